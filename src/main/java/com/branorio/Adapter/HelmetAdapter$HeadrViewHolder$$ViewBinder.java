/*
 * Binds and clears the single image_view field of a HelmetAdapter.HeadrViewHolder: bind finds the
 * required view with id image_view under source and casts it to ImageView, and unbind sets the
 * field back to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branorio.R;

public class HelmetAdapter$HeadrViewHolder$$ViewBinder<T extends HelmetAdapter.HeadrViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'image_view'");
    target.image_view = finder.castView(view, R.id.image_view, "field 'image_view'");
  }

  @Override public void unbind(T target) {
    target.image_view = null;
  }
}
