/*
 * Copies view references from an inflated game log row into the fields of a
 * GameLogAdapter.ViewHolder through ButterKnife, and clears them again. bind looks up each of the
 * fourteen ids under source and casts each view into the matching field, so the holder's fields
 * are set only after bind returns. unbind nulls the same fourteen fields afterwards.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branorio.R;

public class GameLogAdapter$ViewHolder$$ViewBinder<T extends GameLogAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each pair of calls first finds the view by id, where findRequiredView fails with an error
   * naming the quoted field if the id is absent under source. castView then converts the view to
   * the field's declared type and fails the same way on a type mismatch.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_date_tv, "field 'gameDateTv'");
    target.gameDateTv = finder.castView(view, R.id.game_date_tv, "field 'gameDateTv'");
    view = finder.findRequiredView(source, R.id.game_name_tv, "field 'gameNameTv'");
    target.gameNameTv = finder.castView(view, R.id.game_name_tv, "field 'gameNameTv'");
    view = finder.findRequiredView(source, R.id.date_rl, "field 'dateRl'");
    target.dateRl = finder.castView(view, R.id.date_rl, "field 'dateRl'");
    view = finder.findRequiredView(source, R.id.min_label_tv, "field 'minLabelTv'");
    target.minLabelTv = finder.castView(view, R.id.min_label_tv, "field 'minLabelTv'");
    view = finder.findRequiredView(source, R.id.min_tv, "field 'minTv'");
    target.minTv = finder.castView(view, R.id.min_tv, "field 'minTv'");
    view = finder.findRequiredView(source, R.id.gf_label_tv, "field 'gfLabelTv'");
    target.gfLabelTv = finder.castView(view, R.id.gf_label_tv, "field 'gfLabelTv'");
    view = finder.findRequiredView(source, R.id.y_tv, "field 'yTv'");
    target.yTv = finder.castView(view, R.id.y_tv, "field 'yTv'");
    view = finder.findRequiredView(source, R.id.td_label_tv, "field 'tdLabelTv'");
    target.tdLabelTv = finder.castView(view, R.id.td_label_tv, "field 'tdLabelTv'");
    view = finder.findRequiredView(source, R.id.td_tv, "field 'tdTv'");
    target.tdTv = finder.castView(view, R.id.td_tv, "field 'tdTv'");
    view = finder.findRequiredView(source, R.id.as_label_tv, "field 'asLabelTv'");
    target.asLabelTv = finder.castView(view, R.id.as_label_tv, "field 'asLabelTv'");
    view = finder.findRequiredView(source, R.id.as_tv, "field 'asTv'");
    target.asTv = finder.castView(view, R.id.as_tv, "field 'asTv'");
    view = finder.findRequiredView(source, R.id.fp_label_tv, "field 'fpLabelTv'");
    target.fpLabelTv = finder.castView(view, R.id.fp_label_tv, "field 'fpLabelTv'");
    view = finder.findRequiredView(source, R.id.fp_tv, "field 'fpTv'");
    target.fpTv = finder.castView(view, R.id.fp_tv, "field 'fpTv'");
    // scorLl is cast to LinearLayout and dateRl to RelativeLayout, while the other twelve fields
    // are TextViews, so each cast follows the field's declared type.
    view = finder.findRequiredView(source, R.id.scor_ll, "field 'scorLl'");
    target.scorLl = finder.castView(view, R.id.scor_ll, "field 'scorLl'");
  }

  /**
   * Drops each reference that bind set, so the holder no longer keeps the row's views reachable,
   * and any of these fields read after this is null.
   */
  @Override public void unbind(T target) {
    target.gameDateTv = null;
    target.gameNameTv = null;
    target.dateRl = null;
    target.minLabelTv = null;
    target.minTv = null;
    target.gfLabelTv = null;
    target.yTv = null;
    target.tdLabelTv = null;
    target.tdTv = null;
    target.asLabelTv = null;
    target.asTv = null;
    target.fpLabelTv = null;
    target.fpTv = null;
    target.scorLl = null;
  }
}
