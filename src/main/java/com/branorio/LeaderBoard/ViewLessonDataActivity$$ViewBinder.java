/*
 * Hands the lesson-data screen its toolbar, week label and lesson container by filling the
 * activity's fields. bind looks up each view by id and casts it to the field's type. unbind sets
 * the same three fields back to null, so the activity stops holding the views.
 */
package com.branorio.LeaderBoard;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ViewLessonDataActivity$$ViewBinder<T extends ViewLessonDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string to name the field in its error when the id is
    // not in the layout.
    view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_view, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.current_week_tv, "field 'current_week_tv'");
    target.current_week_tv = finder.castView(view, R.id.current_week_tv, "field 'current_week_tv'");
    view = finder.findRequiredView(source, R.id.lesson_data_ll, "field 'lessonDataLl'");
    target.lessonDataLl = finder.castView(view, R.id.lesson_data_ll, "field 'lessonDataLl'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.current_week_tv = null;
    target.lessonDataLl = null;
  }
}
