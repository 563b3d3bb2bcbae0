/*
 * Connects six views of a layout to the matching fields of a NotificationActivity, and clears them
 * again. bind finds each view by id and casts it to the field's type before assigning it directly
 * to the target. unbind sets the same six fields back to null.
 */
package com.branorio.LineUp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class NotificationActivity$$ViewBinder<T extends com.branorio.LineUp.NotificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field description is what the finder reports if an id is missing or the cast fails,
   * so a layout without one of these ids stops binding with that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    target.nodata_available_tv = finder.castView(view, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'mSwipeRL'");
    target.mSwipeRL = finder.castView(view, R.id.swipe_rl, "field 'mSwipeRL'");
    view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    target.bottom_loader_rl = finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.toolbarView = finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = finder.findRequiredView(source, R.id.loader, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loader, "field 'progressBar'");
  }

  /**
   * After this, the target no longer holds the views, and any later access to these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.genric_rv = null;
    target.nodata_available_tv = null;
    target.mSwipeRL = null;
    target.bottom_loader_rl = null;
    target.toolbarView = null;
    target.progressBar = null;
  }
}
