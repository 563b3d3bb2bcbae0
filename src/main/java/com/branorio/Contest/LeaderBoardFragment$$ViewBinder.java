/*
 * Fills the leaderboard fragment's six view fields from its inflated layout and clears them again
 * on unbind. For each field, bind looks up the resource id through the finder and then casts the
 * view to the field's type. unbind nulls the same fields, so the fragment stops holding those
 * views once its layout is gone.
 */
package com.branorio.Contest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class LeaderBoardFragment$$ViewBinder<T extends com.branorio.Contest.LeaderBoardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = (RecyclerView) finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'mNoDataTV'");
    target.mNoDataTV = (TextView) finder.castView(view, R.id.nodata_available_tv, "field 'mNoDataTV'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mLoader'");
    view = finder.findRequiredView(source, R.id.self_iv, "field 'mSelfIV'");
    target.mSelfIV = (ImageView) finder.castView(view, R.id.self_iv, "field 'mSelfIV'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'mNameTV'");
    target.mNameTV = (TextView) finder.castView(view, R.id.name_tv, "field 'mNameTV'");
  }

  /**
   * Clears exactly the fields that bind sets, so any binding added above needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.genric_rv = null;
    target.mSwipeRL = null;
    target.mNoDataTV = null;
    target.mLoader = null;
    target.mSelfIV = null;
    target.mNameTV = null;
  }
}
