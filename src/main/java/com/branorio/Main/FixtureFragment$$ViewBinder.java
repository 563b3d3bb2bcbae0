/*
 * Copies seven views from an inflated layout into FixtureFragment's fields and clears them again.
 * bind looks up each view by its resource id and casts it to the field's type. ButterKnife's
 * required lookup fails with an error naming the field if the view is absent. unbind sets the same
 * fields back to null.
 */
package com.branorio.Main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class FixtureFragment$$ViewBinder<T extends FixtureFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is done in two steps: findRequiredView fetches the view, and castView converts it
   * to the field's type. The quoted field name is used only in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.card_recycler_view_vertical, "field 'recyclerView_vertical'");
    target.recyclerView_vertical = (RecyclerView) finder.castView(view, R.id.card_recycler_view_vertical, "field 'recyclerView_vertical'");
    view = (View) finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = (View) finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    target.bottom_loader_rl = (RelativeLayout) finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    view = (View) finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    target.nodata_available_tv = (TextView) finder.castView(view, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    view = (View) finder.findRequiredView(source, R.id.div1, "field 'mDiv1'");
    // mDiv1 is declared as a plain View, so it is assigned without a cast.
    target.mDiv1 = view;
    view = (View) finder.findRequiredView(source, R.id.searchtoolbar, "field 'searchtoolbar'");
    target.searchtoolbar = (Toolbar) finder.castView(view, R.id.searchtoolbar, "field 'searchtoolbar'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mLoader'");
  }

  /**
   * Clears every field that bind set, so the fragment stops referring to those views.
   */
  @Override public void unbind(T target) {
    target.recyclerView_vertical = null;
    target.mSwipeRL = null;
    target.bottom_loader_rl = null;
    target.nodata_available_tv = null;
    target.mDiv1 = null;
    target.searchtoolbar = null;
    target.mLoader = null;
  }
}
