/*
 * Connects FilterScreen's fourteen annotated fields to the views in its inflated layout and sends
 * clicks from five of them to the activity's single onClick. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. For the three tab rows and the two
 * buttons it also attaches a DebouncingOnClickListener that forwards the click to target.onClick.
 * unbind nulls every field again, so bind must run after the layout is set and before any field is
 * read.
 */
package com.branorio.Lobby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class FilterScreen$$ViewBinder<T extends com.branorio.Lobby.FilterScreen> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is missing from the layout, and castView throws if the found
   * view is not the field's type. In both cases the quoted description names the field in the
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.duration_tv, "field 'duration_tv' and method 'onClick'");
    target.duration_tv = finder.castView(view, R.id.duration_tv, "field 'duration_tv'");
    // The same listener shape is repeated for each clickable view; every one calls the same
    // target.onClick, which tells the views apart by id. The debouncing base class drops repeat
    // taps that arrive before the previous click has finished.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_tv, "field 'types_tv' and method 'onClick'");
    target.types_tv = finder.castView(view, R.id.types_tv, "field 'types_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.entries_tv, "field 'entries_tv' and method 'onClick'");
    target.entries_tv = finder.castView(view, R.id.entries_tv, "field 'entries_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // min_tv and max_tv are bound without a listener; they only display the range values that the
    // activity writes into them.
    view = finder.findRequiredView(source, R.id.min_tv, "field 'min_tv'");
    target.min_tv = finder.castView(view, R.id.min_tv, "field 'min_tv'");
    view = finder.findRequiredView(source, R.id.max_tv, "field 'max_tv'");
    target.max_tv = finder.castView(view, R.id.max_tv, "field 'max_tv'");
    // The three selector markers are plain View fields, so the found view is assigned directly
    // without a cast.
    view = finder.findRequiredView(source, R.id.types_selector_view, "field 'types_selector_view'");
    target.types_selector_view = view;
    view = finder.findRequiredView(source, R.id.duration_selector_view, "field 'duration_selector_view'");
    target.duration_selector_view = view;
    view = finder.findRequiredView(source, R.id.entries_selector_view, "field 'entries_selector_view'");
    target.entries_selector_view = view;
    view = finder.findRequiredView(source, R.id.all_clear_btn, "field 'all_clear_btn' and method 'onClick'");
    target.all_clear_btn = finder.castView(view, R.id.all_clear_btn, "field 'all_clear_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_btn, "field 'apply_btn' and method 'onClick'");
    target.apply_btn = finder.castView(view, R.id.apply_btn, "field 'apply_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two lists, the seekbar and the entry layout need no click hookup here;
    // FilterScreen.initViews gives the lists and seekbar their own listeners.
    view = finder.findRequiredView(source, R.id.duration_lv, "field 'duration_lv'");
    target.duration_lv = finder.castView(view, R.id.duration_lv, "field 'duration_lv'");
    view = finder.findRequiredView(source, R.id.types_lv, "field 'types_lv'");
    target.types_lv = finder.castView(view, R.id.types_lv, "field 'types_lv'");
    view = finder.findRequiredView(source, R.id.entry_seekbar, "field 'entry_seekbar'");
    target.entry_seekbar = finder.castView(view, R.id.entry_seekbar, "field 'entry_seekbar'");
    view = finder.findRequiredView(source, R.id.entry_ll, "field 'entry_ll'");
    target.entry_ll = finder.castView(view, R.id.entry_ll, "field 'entry_ll'");
  }

  /**
   * Drops the references to all fourteen bound views so the target no longer holds on to the
   * layout.
   */
  @Override public void unbind(T target) {
    target.duration_tv = null;
    target.types_tv = null;
    target.entries_tv = null;
    target.min_tv = null;
    target.max_tv = null;
    target.types_selector_view = null;
    target.duration_selector_view = null;
    target.entries_selector_view = null;
    target.all_clear_btn = null;
    target.apply_btn = null;
    target.duration_lv = null;
    target.types_lv = null;
    target.entry_seekbar = null;
    target.entry_ll = null;
  }
}
