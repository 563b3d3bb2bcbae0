/*
 * Binds ViewAllMatchActivity's back button, title, header layout and list to the views with
 * matching ids. Back-button clicks go through a debouncing listener to the activity's onClick, and
 * unbind clears the same four fields.
 */
package com.branorio.Main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class ViewAllMatchActivity$$ViewBinder<T extends ViewAllMatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, fails here with the quoted field description.
    view = finder.findRequiredView(source, R.id.left_ib, "field 'leftIb' and method 'onClick'");
    target.leftIb = finder.castView(view, R.id.left_ib, "field 'leftIb'");
    // Taps that arrive while a click is still being handled are dropped, so finish runs once per
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.leftIb = null;
    target.titleTv = null;
    target.top = null;
    target.listView = null;
  }
}
