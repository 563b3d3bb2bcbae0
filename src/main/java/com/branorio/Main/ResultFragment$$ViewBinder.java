/*
 * Binds the view fields of a ResultFragment by looking up each layout id in the given source and
 * casting it to the field's type, then clears those same fields on unbind. bind has to run before
 * the fragment reads any of these fields. After unbind, every one of them is null again.
 */
package com.branorio.Main;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class ResultFragment$$ViewBinder<T extends com.branorio.Main.ResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted field description when the id
    // is missing from the source, so every listed view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.point_tv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.point_tv, "field 'pointTv'");
    view = finder.findRequiredView(source, R.id.player_iv, "field 'playerIv'");
    target.playerIv = finder.castView(view, R.id.player_iv, "field 'playerIv'");
    view = finder.findRequiredView(source, R.id.player_name_tv, "field 'playerNameTv'");
    target.playerNameTv = finder.castView(view, R.id.player_name_tv, "field 'playerNameTv'");
    view = finder.findRequiredView(source, R.id.player_status_tv, "field 'playerStatusTv'");
    target.playerStatusTv = finder.castView(view, R.id.player_status_tv, "field 'playerStatusTv'");
    view = finder.findRequiredView(source, R.id.player_points_tv, "field 'playerPointsTv'");
    target.playerPointsTv = finder.castView(view, R.id.player_points_tv, "field 'playerPointsTv'");
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'");
    view = finder.findRequiredView(source, R.id.team_stats_rcv, "field 'teamStatsRcv'");
    target.teamStatsRcv = finder.castView(view, R.id.team_stats_rcv, "field 'teamStatsRcv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRl'");
    target.swipeRl = finder.castView(view, R.id.swipe_rl, "field 'swipeRl'");
    // div is declared as a plain View, so the found view is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.div, "field 'div'");
    target.div = view;
    view = finder.findRequiredView(source, R.id.total_pts, "field 'total_pts'");
    target.total_pts = finder.castView(view, R.id.total_pts, "field 'total_pts'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodataAvailableTv'");
    target.nodataAvailableTv = finder.castView(view, R.id.nodata_available_tv, "field 'nodataAvailableTv'");
    view = finder.findRequiredView(source, R.id.myresult_btn, "field 'myresultBtn'");
    target.myresultBtn = finder.castView(view, R.id.myresult_btn, "field 'myresultBtn'");
  }

  /**
   * Nulls the same twelve fields that bind assigned, so the fragment holds no view references
   * after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.pointTv = null;
    target.playerIv = null;
    target.playerNameTv = null;
    target.playerStatusTv = null;
    target.playerPointsTv = null;
    target.topRl = null;
    target.teamStatsRcv = null;
    target.swipeRl = null;
    target.div = null;
    target.total_pts = null;
    target.nodataAvailableTv = null;
    target.myresultBtn = null;
  }
}
