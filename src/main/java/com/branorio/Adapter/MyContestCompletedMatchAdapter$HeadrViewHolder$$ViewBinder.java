/*
 * Copies five views out of a completed-match header layout into the matching fields of the holder,
 * and clears those fields again on unbind. Each lookup is a required one, so a layout that lacks
 * any of these ids fails during binding, with an error naming the field, rather than leaving that
 * field null.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class MyContestCompletedMatchAdapter$HeadrViewHolder$$ViewBinder<T extends MyContestCompletedMatchAdapter.HeadrViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mContainerLL'");
    // castView turns the found view into the field's declared type, here a LinearLayout; the
    // quoted field name only serves the error text.
    target.mContainerLL = finder.castView(view, R.id.container_ll, "field 'mContainerLL'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'leagueNameTV'");
    target.leagueNameTV = finder.castView(view, R.id.league_name_tv, "field 'leagueNameTV'");
    view = finder.findRequiredView(source, R.id.prisepool_tv, "field 'prisepoolTV'");
    target.prisepoolTV = finder.castView(view, R.id.prisepool_tv, "field 'prisepoolTV'");
    view = finder.findRequiredView(source, R.id.matches_tv, "field 'matchesTV'");
    target.matchesTV = finder.castView(view, R.id.matches_tv, "field 'matchesTV'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'mTopLL'");
    target.mTopLL = finder.castView(view, R.id.top_ll, "field 'mTopLL'");
  }

  /**
   * Nulling all five fields lets the holder drop its references to the row's views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mContainerLL = null;
    target.leagueNameTV = null;
    target.prisepoolTV = null;
    target.matchesTV = null;
    target.mTopLL = null;
  }
}
