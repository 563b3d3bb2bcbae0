/*
 * Links the lesson-history row holder's container and two buttons to the views with matching ids,
 * casting each to its field's type. unbind nulls all three again. A missing or mistyped view makes
 * the lookup fail with the quoted field name in the message.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.branorio.R;

public class LessonHistoryAdapter$ViewHolder$$ViewBinder<T extends LessonHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_rl, "field 'dataRl'");
    target.dataRl = finder.castView(view, R.id.data_rl, "field 'dataRl'");
    view = finder.findRequiredView(source, R.id.view_all_btn, "field 'viewAllBtn'");
    target.viewAllBtn = finder.castView(view, R.id.view_all_btn, "field 'viewAllBtn'");
    view = finder.findRequiredView(source, R.id.check_btn, "field 'checkBtn'");
    target.checkBtn = finder.castView(view, R.id.check_btn, "field 'checkBtn'");
  }

  @Override public void unbind(T target) {
    target.dataRl = null;
    target.viewAllBtn = null;
    target.checkBtn = null;
  }
}
