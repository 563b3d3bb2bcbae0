/*
 * Connects the leaderboard row holder's six view fields to the views in the row that have matching
 * ids, and clears them again. bind looks up each id with findRequiredView and then casts the view
 * to the field's type. If a view is missing or has the wrong type, the quoted field name goes into
 * the error message. unbind sets every field back to null, so the holder stops referencing the
 * row's views.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;
import com.branorio.Widget.CirculerImageView;

public class LeaderBoardAdapter$GenericViewHolder$$ViewBinder<T extends LeaderBoardAdapter.GenericViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_iv, "field 'user_img'");
    target.user_img = finder.castView(view, R.id.user_iv, "field 'user_img'");
    view = finder.findRequiredView(source, R.id.index_tv, "field 'mIndexTV'");
    target.mIndexTV = finder.castView(view, R.id.index_tv, "field 'mIndexTV'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.title_tv, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.winning_tv, "field 'mWinningTV'");
    target.mWinningTV = finder.castView(view, R.id.winning_tv, "field 'mWinningTV'");
    view = finder.findRequiredView(source, R.id.point_tv, "field 'mPointTV'");
    target.mPointTV = finder.castView(view, R.id.point_tv, "field 'mPointTV'");
    view = finder.findRequiredView(source, R.id.main_ll, "field 'mMainLL'");
    target.mMainLL = finder.castView(view, R.id.main_ll, "field 'mMainLL'");
  }

  /**
   * Must mirror bind field for field; a field added to bind also needs to be nulled here.
   */
  @Override public void unbind(T target) {
    target.user_img = null;
    target.mIndexTV = null;
    target.mTitleTV = null;
    target.mWinningTV = null;
    target.mPointTV = null;
    target.mMainLL = null;
  }
}
