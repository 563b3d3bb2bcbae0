/*
 * Binds the list header holder's pager, contest text and private-contest layout to their views by
 * resource id through the ButterKnife finder, and unbind clears the three fields. A missing id
 * makes the required lookup throw with the quoted field name, so each id must exist in the header
 * layout.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class FixtureAdapter$HeadrViewHolder$$ViewBinder<T extends FixtureAdapter.HeadrViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
    view = finder.findRequiredView(source, R.id.contest_tv, "field 'mContestTV'");
    target.mContestTV = finder.castView(view, R.id.contest_tv, "field 'mContestTV'");
    view = finder.findRequiredView(source, R.id.private_contest_rl, "field 'private_contest_rl'");
    target.private_contest_rl = finder.castView(view, R.id.private_contest_rl, "field 'private_contest_rl'");
  }

  @Override public void unbind(T target) {
    target.view_pager = null;
    target.mContestTV = null;
    target.private_contest_rl = null;
  }
}
