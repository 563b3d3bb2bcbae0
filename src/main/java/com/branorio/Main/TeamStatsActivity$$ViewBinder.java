/*
 * Wires TeamStatsActivity to its layout. bind looks up each required view by resource id, casts it
 * to the field's type and stores it on the target; unbind nulls those same fields again. The
 * status value text and the my-result button also get click listeners that go to the single
 * onViewClicked handler, which tells them apart by view id. bind must run after the activity's
 * content view is set, because the lookups go through the inflated layout.
 */
package com.branorio.Main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class TeamStatsActivity$$ViewBinder<T extends TeamStatsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is missing from the
   * layout. castView fails the same way if the view is not of the field's type, so a renamed id or
   * a changed widget type shows up at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.point_tv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.point_tv, "field 'pointTv'");
    view = finder.findRequiredView(source, R.id.player_iv, "field 'playerIv'");
    target.playerIv = finder.castView(view, R.id.player_iv, "field 'playerIv'");
    view = finder.findRequiredView(source, R.id.player_name_tv, "field 'playerNameTv'");
    target.playerNameTv = finder.castView(view, R.id.player_name_tv, "field 'playerNameTv'");
    view = finder.findRequiredView(source, R.id.player_status_tv, "field 'playerStatusTv' and method 'onViewClicked'");
    target.playerStatusTv = finder.castView(view, R.id.player_status_tv, "field 'playerStatusTv'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap produces one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.player_status_label_tv, "field 'player_status_label_tv'");
    target.player_status_label_tv = finder.castView(view, R.id.player_status_label_tv, "field 'player_status_label_tv'");
    view = finder.findRequiredView(source, R.id.player_points_tv, "field 'playerPointsTv'");
    target.playerPointsTv = finder.castView(view, R.id.player_points_tv, "field 'playerPointsTv'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodataAvailableTv'");
    target.nodataAvailableTv = finder.castView(view, R.id.nodata_available_tv, "field 'nodataAvailableTv'");
    view = finder.findRequiredView(source, R.id.team_stats_rcv, "field 'teamStatsRcv'");
    target.teamStatsRcv = finder.castView(view, R.id.team_stats_rcv, "field 'teamStatsRcv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRl'");
    target.swipeRl = finder.castView(view, R.id.swipe_rl, "field 'swipeRl'");
    // The divider is kept as a plain View, so no cast is needed; the activity uses it as the
    // anchor for the week pop-up.
    view = finder.findRequiredView(source, R.id.div, "field 'div'");
    target.div = view;
    view = finder.findRequiredView(source, R.id.myresult_btn, "field 'myresultBtn' and method 'onViewClicked'");
    target.myresultBtn = finder.castView(view, R.id.myresult_btn, "field 'myresultBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, all eleven, so the activity no longer holds its views; the
   * click listeners on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.pointTv = null;
    target.playerIv = null;
    target.playerNameTv = null;
    target.playerStatusTv = null;
    target.player_status_label_tv = null;
    target.playerPointsTv = null;
    target.nodataAvailableTv = null;
    target.teamStatsRcv = null;
    target.swipeRl = null;
    target.div = null;
    target.myresultBtn = null;
  }
}
