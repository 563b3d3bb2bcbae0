/*
 * Binds the activity's join button, progress bar and list view into its fields, and sends
 * join-button clicks to the activity's onClick. unbind nulls the same three fields. Each lookup is
 * required, so a missing id fails the bind with a message naming the field.
 */
package com.branorio.Lobby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class GameDetailActivity$$ViewBinder<T extends com.branorio.Lobby.GameDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.join_btn, "field 'joinBtn' and method 'onClick'");
    target.joinBtn = finder.castView(view, R.id.join_btn, "field 'joinBtn'");
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.progressBar, "field 'mLoader'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.joinBtn = null;
    target.mLoader = null;
    target.listView = null;
  }
}
