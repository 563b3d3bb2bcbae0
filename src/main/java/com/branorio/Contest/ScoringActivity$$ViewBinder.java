/*
 * Binds the nine views of the scoring screen to the fields of a ScoringActivity. bind looks up
 * each id in the source as a required view and casts it to the field's declared type. unbind nulls
 * the same nine fields. bind must run after the layout holding these ids is in place, because a
 * missing required view makes the lookup fail with the quoted field description.
 */
package com.branorio.Contest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;
import com.branorio.Widget.CirculerImageView;

public class ScoringActivity$$ViewBinder<T extends ScoringActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the string argument is only the description used in
    // the error when an id is absent or its view has another type.
    View view;
    // field 'genric_rv'
    view = (View) finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = (RecyclerView) finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    // field 'mSwipeRL'
    view = (View) finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    // field 'mNoDataTV'
    view = (View) finder.findRequiredView(source, R.id.nodata_available_tv, "field 'mNoDataTV'");
    target.mNoDataTV = (TextView) finder.castView(view, R.id.nodata_available_tv, "field 'mNoDataTV'");
    // field 'mLoader'
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mLoader'");
    // field 'mSelfIV'
    view = (View) finder.findRequiredView(source, R.id.self_iv, "field 'mSelfIV'");
    target.mSelfIV = (CirculerImageView) finder.castView(view, R.id.self_iv, "field 'mSelfIV'");
    // field 'mNameTV'
    view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'mNameTV'");
    target.mNameTV = (TextView) finder.castView(view, R.id.name_tv, "field 'mNameTV'");
    // field 'mRankTV'
    view = (View) finder.findRequiredView(source, R.id.rank_tv, "field 'mRankTV'");
    target.mRankTV = (TextView) finder.castView(view, R.id.rank_tv, "field 'mRankTV'");
    // field 'mPointTV'
    view = (View) finder.findRequiredView(source, R.id.point_tv, "field 'mPointTV'");
    target.mPointTV = (TextView) finder.castView(view, R.id.point_tv, "field 'mPointTV'");
    // field 'mTeamTV'
    view = (View) finder.findRequiredView(source, R.id.team_tv, "field 'mTeamTV'");
    target.mTeamTV = (TextView) finder.castView(view, R.id.team_tv, "field 'mTeamTV'");
  }

  /**
   * Clears every field that bind fills, so the activity stops holding these views; a field added
   * to bind must also be nulled here.
   */
  @Override
  public void unbind(T target) {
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
