/*
 * Fills the nine @Bind fields of CompletedScoringActivity from its inflated layout and clears them
 * again. bind looks each id up in source through the finder and casts the view to the field's
 * declared type, while unbind sets the same fields back to null.
 */
package com.branorio.Contest;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class CompletedScoringActivity$$ViewBinder<T extends CompletedScoringActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'mNoDataTV'");
    target.mNoDataTV = finder.castView(view, R.id.nodata_available_tv, "field 'mNoDataTV'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.progressBar, "field 'mLoader'");
    view = finder.findRequiredView(source, R.id.self_iv, "field 'mSelfIV'");
    target.mSelfIV = finder.castView(view, R.id.self_iv, "field 'mSelfIV'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.name_tv, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'mRankTV'");
    target.mRankTV = finder.castView(view, R.id.rank_tv, "field 'mRankTV'");
    view = finder.findRequiredView(source, R.id.point_tv, "field 'mPointTV'");
    target.mPointTV = finder.castView(view, R.id.point_tv, "field 'mPointTV'");
    view = finder.findRequiredView(source, R.id.team_tv, "field 'mTeamTV'");
    target.mTeamTV = finder.castView(view, R.id.team_tv, "field 'mTeamTV'");
  }

  /**
   * Must null exactly the fields that bind assigned, so any new binding needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.genric_rv = null;
    target.mSwipeRL = null;
    target.mNoDataTV = null;
    target.mLoader = null;
    target.mSelfIV = null;
    target.mNameTV = null;
    target.mRankTV = null;
    target.mPointTV = null;
    target.mTeamTV = null;
  }
}
