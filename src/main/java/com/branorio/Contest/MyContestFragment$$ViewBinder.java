/*
 * Connects the five view fields of MyContestFragment to views in the layout it inflates, and later
 * clears them. ButterKnife.bind in the fragment's onCreateView runs bind with the root view as the
 * source. unbind sets the fields back to null.
 */
package com.branorio.Contest;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class MyContestFragment$$ViewBinder<T extends com.branorio.Contest.MyContestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView looks up each id and fails with an error naming the quoted field if it is
    // missing. castView turns the result into the field's type.
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    target.bottom_loader_rl = finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    target.nodata_available_tv = finder.castView(view, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.card_recycler_view_vertical, "field 'card_recycler_view_vertical'");
    target.card_recycler_view_vertical = finder.castView(view, R.id.card_recycler_view_vertical, "field 'card_recycler_view_vertical'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the fragment's hold on the views. Any access after this needs a
    // new bind.
    target.mSwipeRL = null;
    target.bottom_loader_rl = null;
    target.nodata_available_tv = null;
    target.progressBar = null;
    target.card_recycler_view_vertical = null;
  }
}
