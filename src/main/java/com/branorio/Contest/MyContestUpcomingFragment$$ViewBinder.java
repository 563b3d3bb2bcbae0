/*
 * Looks up the five views that MyContestUpcomingFragment binds, casts each to its field's type and
 * assigns it on the target. unbind sets the same five fields back to null so the fragment stops
 * holding them.
 */
package com.branorio.Contest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class MyContestUpcomingFragment$$ViewBinder<T extends MyContestUpcomingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    target.mSwipeRL = null;
    target.bottom_loader_rl = null;
    target.nodata_available_tv = null;
    target.progressBar = null;
    target.card_recycler_view_vertical = null;
  }
}
