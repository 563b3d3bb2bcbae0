/*
 * Connects a NewsAdapter.ViewHolder to its row layout: bind finds the title, description and
 * parent views by id in the source and stores each cast view in the matching holder field, and
 * unbind sets those same three fields back to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class NewsAdapter$ViewHolder$$ViewBinder<T extends NewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.parent_ll, "field 'parentLl'");
    target.parentLl = finder.castView(view, R.id.parent_ll, "field 'parentLl'");
  }

  /**
   * Clears every reference set by bind, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.descTv = null;
    target.parentLl = null;
  }
}
