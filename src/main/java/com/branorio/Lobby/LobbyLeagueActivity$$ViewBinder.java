/*
 * Wires the lobby league screen's views into a LobbyLeagueActivity. bind finds each required view
 * by id in the source and casts it into the matching field of the target. It also attaches
 * debounced click listeners that forward taps on create_tv and header to the target's onClick.
 * unbind clears the same ten fields, so the activity keeps no views after unbinding.
 */
package com.branorio.Lobby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class LobbyLeagueActivity$$ViewBinder<T extends LobbyLeagueActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null, so a layout
    // missing any of these ids stops the bind here.
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRl'");
    target.swipeRl = finder.castView(view, R.id.swipe_rl, "field 'swipeRl'");
    view = finder.findRequiredView(source, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    target.nodata_available_tv = finder.castView(view, R.id.nodata_available_tv, "field 'nodata_available_tv'");
    view = finder.findRequiredView(source, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    target.bottom_loader_rl = finder.castView(view, R.id.bottom_loader_rl, "field 'bottom_loader_rl'");
    view = finder.findRequiredView(source, R.id.team_count_tv, "field 'team_count_tv'");
    target.team_count_tv = finder.castView(view, R.id.team_count_tv, "field 'team_count_tv'");
    // The description names both the field and onClick because this view is stored and also given
    // a click listener.
    view = finder.findRequiredView(source, R.id.create_tv, "field 'create_tv' and method 'onClick'");
    target.create_tv = finder.castView(view, R.id.create_tv, "field 'create_tv'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team_data_ll, "field 'team_data_ll'");
    target.team_data_ll = finder.castView(view, R.id.team_data_ll, "field 'team_data_ll'");
    view = finder.findRequiredView(source, R.id.sliding_drawer, "field 'sliding_drawer_m'");
    target.sliding_drawer_m = finder.castView(view, R.id.sliding_drawer, "field 'sliding_drawer_m'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.progressBar, "field 'mLoader'");
    // Header is only looked up to receive a click listener, which is why no field is assigned and
    // unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.header, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; the two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tabs = null;
    target.recycleView = null;
    target.swipeRl = null;
    target.nodata_available_tv = null;
    target.bottom_loader_rl = null;
    target.team_count_tv = null;
    target.create_tv = null;
    target.team_data_ll = null;
    target.sliding_drawer_m = null;
    target.mLoader = null;
  }
}
