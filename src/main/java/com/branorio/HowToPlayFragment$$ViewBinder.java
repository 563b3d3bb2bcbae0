/*
 * Connects the title, menu button and web view fields of HowToPlayFragment to views in the
 * inflated root, and sends clicks on the left_ib button to the fragment's onClick. unbind nulls
 * the fields so the fragment no longer refers to the destroyed views.
 */
package com.branorio;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HowToPlayFragment$$ViewBinder<T extends HowToPlayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.left_ib, "field 'menu_iv' and method 'onClick'");
    target.menu_iv = finder.castView(view, R.id.left_ib, "field 'menu_iv'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap toggles the drawer only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.title_tv = null;
    target.menu_iv = null;
    target.webView = null;
  }
}
