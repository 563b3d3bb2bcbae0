/*
 * Binds the title text view, selection icon and row layout of FixtureFilterAdapter's row holder by
 * view id, failing with the quoted field name if any required view is absent. It nulls all three
 * fields on unbind so the holder stops referring to the views.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class FixtureFilterAdapter$ViewHolder$$ViewBinder<T extends FixtureFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.selected_iv, "field 'selectedIv'");
    target.selectedIv = finder.castView(view, R.id.selected_iv, "field 'selectedIv'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.selectedIv = null;
    target.mainRl = null;
  }
}
