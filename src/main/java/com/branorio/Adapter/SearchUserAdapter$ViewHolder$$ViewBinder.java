/*
 * Fills the title_tv, sub_tv and main_layout fields of SearchUserAdapter.ViewHolder from a row's
 * views. Binding fails when an id is missing or has the wrong type. unbind clears the three fields
 * again.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class SearchUserAdapter$ViewHolder$$ViewBinder<T extends SearchUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.sub_tv, "field 'sub_tv'");
    target.sub_tv = finder.castView(view, R.id.sub_tv, "field 'sub_tv'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = finder.castView(view, R.id.main_layout, "field 'main_layout'");
  }

  /**
   * Drops the three view references so the holder stops holding the row's views.
   */
  @Override public void unbind(T target) {
    target.title_tv = null;
    target.sub_tv = null;
    target.main_layout = null;
  }
}
