/*
 * Connects the result screen's six view fields to their layout views and releases them again. bind
 * looks up each view id in the source and casts it into the matching field of the target activity.
 * unbind sets those same fields back to null, so the activity no longer holds the views.
 */
package com.branorio.LeaderBoard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class QuizeResultActivity$$ViewBinder<T extends QuizeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so a layout
    // missing any of these six ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_view, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lesson_data_ll, "field 'lessonDataLl'");
    target.lessonDataLl = finder.castView(view, R.id.lesson_data_ll, "field 'lessonDataLl'");
    view = finder.findRequiredView(source, R.id.current_week_tv, "field 'currentWeekTv'");
    target.currentWeekTv = finder.castView(view, R.id.current_week_tv, "field 'currentWeekTv'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
    view = finder.findRequiredView(source, R.id.correct_tv, "field 'correctTv'");
    target.correctTv = finder.castView(view, R.id.correct_tv, "field 'correctTv'");
    view = finder.findRequiredView(source, R.id.total_points_tv, "field 'totalPointsTv'");
    target.totalPointsTv = finder.castView(view, R.id.total_points_tv, "field 'totalPointsTv'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.lessonDataLl = null;
    target.currentWeekTv = null;
    target.rightIv = null;
    target.correctTv = null;
    target.totalPointsTv = null;
  }
}
