/*
 * Fills the two TextView fields of a ViewAllMatchAdapter.ViewHolder by finding each required view
 * by id in the source and casting it, and sets them back to null on unbind.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ViewAllMatchAdapter$ViewHolder$$ViewBinder<T extends ViewAllMatchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only a description that ButterKnife uses in its error if the view
    // is absent.
    view = finder.findRequiredView(source, R.id.match_name_tv, "field 'match_name_tv'");
    target.match_name_tv = (TextView) finder.castView(view, R.id.match_name_tv, "field 'match_name_tv'");
    view = finder.findRequiredView(source, R.id.match_date_tv, "field 'match_date_tv'");
    target.match_date_tv = (TextView) finder.castView(view, R.id.match_date_tv, "field 'match_date_tv'");
  }

  /**
   * Clearing both fields leaves the holder with no references to the bound views.
   */
  @Override public void unbind(T target) {
    target.match_name_tv = null;
    target.match_date_tv = null;
  }
}
