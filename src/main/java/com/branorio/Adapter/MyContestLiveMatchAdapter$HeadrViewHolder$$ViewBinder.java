/*
 * Copies six views out of a live-match header layout, including the logo image, into the matching
 * fields of the holder, and clears them again on unbind. Every lookup is a required one, so a
 * layout missing any of these ids fails during binding, with an error naming the field, instead of
 * leaving that field null.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class MyContestLiveMatchAdapter$HeadrViewHolder$$ViewBinder<T extends MyContestLiveMatchAdapter.HeadrViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_ll, "field 'mContainerLL'");
    target.mContainerLL = finder.castView(view, R.id.container_ll, "field 'mContainerLL'");
    view = finder.findRequiredView(source, R.id.parent_ll, "field 'mParentLL'");
    target.mParentLL = finder.castView(view, R.id.parent_ll, "field 'mParentLL'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'leagueNameTV'");
    target.leagueNameTV = finder.castView(view, R.id.league_name_tv, "field 'leagueNameTV'");
    view = finder.findRequiredView(source, R.id.prisepool_tv, "field 'prisepoolTV'");
    target.prisepoolTV = finder.castView(view, R.id.prisepool_tv, "field 'prisepoolTV'");
    view = finder.findRequiredView(source, R.id.matches_tv, "field 'matchesTV'");
    target.matchesTV = finder.castView(view, R.id.matches_tv, "field 'matchesTV'");
    view = finder.findRequiredView(source, R.id.logo_iv, "field 'mTeamLogo'");
    // castView gives the view the field's declared type, here an ImageView, so the header can load
    // the league logo into it.
    target.mTeamLogo = finder.castView(view, R.id.logo_iv, "field 'mTeamLogo'");
  }

  /**
   * Nulling every bound field releases the holder's references to the row's views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mContainerLL = null;
    target.mParentLL = null;
    target.leagueNameTV = null;
    target.prisepoolTV = null;
    target.matchesTV = null;
    target.mTeamLogo = null;
  }
}
