/*
 * Binds the title text view and the full-row layout of FilterPopupAdapter's row holder by view id,
 * failing with the quoted field name if a required view is missing, and clears both fields again
 * on unbind.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class FilterPopupAdapter$ViewHolder$$ViewBinder<T extends FilterPopupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.full_rl, "field 'fullRl'");
    target.fullRl = finder.castView(view, R.id.full_rl, "field 'fullRl'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.fullRl = null;
  }
}
