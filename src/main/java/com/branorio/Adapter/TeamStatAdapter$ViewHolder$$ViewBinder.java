/*
 * Fills the view fields of TeamStatAdapter.ViewHolder from a row layout and clears them again.
 * bind finds each of the sixteen views by id and casts it to the type of the field it is stored
 * in. unbind sets the same sixteen fields back to null. ButterKnife.bind in the holder's
 * constructor reaches this binder, so the ids here must match the @Bind annotations on the holder.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

/**
 * The type bound T lets this binder serve the holder or a subclass of it. It writes each field
 * directly, so those fields cannot be private.
 */
public class TeamStatAdapter$ViewHolder$$ViewBinder<T extends TeamStatAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to castView.
    View view;
    // findRequiredView throws when the id is absent from the layout, with a message that includes
    // the quoted field text. One missing view stops the whole bind.
    view = finder.findRequiredView(source, R.id.player_iv, "field 'playerIv'");
    target.playerIv = finder.castView(view, R.id.player_iv, "field 'playerIv'");
    view = finder.findRequiredView(source, R.id.first_name_tv, "field 'firstNameTv'");
    target.firstNameTv = finder.castView(view, R.id.first_name_tv, "field 'firstNameTv'");
    view = finder.findRequiredView(source, R.id.last_name_tv, "field 'lastNameTv'");
    target.lastNameTv = finder.castView(view, R.id.last_name_tv, "field 'lastNameTv'");
    view = finder.findRequiredView(source, R.id.team_name_tv, "field 'teamNameTv'");
    target.teamNameTv = finder.castView(view, R.id.team_name_tv, "field 'teamNameTv'");
    view = finder.findRequiredView(source, R.id.lineup_pts_tv, "field 'lineupPtsTv'");
    target.lineupPtsTv = finder.castView(view, R.id.lineup_pts_tv, "field 'lineupPtsTv'");
    view = finder.findRequiredView(source, R.id.expected_range_tv, "field 'expectedRangeTv'");
    target.expectedRangeTv = finder.castView(view, R.id.expected_range_tv, "field 'expectedRangeTv'");
    view = finder.findRequiredView(source, R.id.bonus_pts_tv, "field 'bonusPtsTv'");
    target.bonusPtsTv = finder.castView(view, R.id.bonus_pts_tv, "field 'bonusPtsTv'");
    // castView converts to the field's declared type, here RelativeLayout, so a layout whose
    // main_rl is another view class fails at this step.
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.adjust_lineup_point_label_tv, "field 'adjustLineupPointLabelTv'");
    target.adjustLineupPointLabelTv = finder.castView(view, R.id.adjust_lineup_point_label_tv, "field 'adjustLineupPointLabelTv'");
    view = finder.findRequiredView(source, R.id.adjust_lineup_point_tv, "field 'adjustLineupPointTv'");
    target.adjustLineupPointTv = finder.castView(view, R.id.adjust_lineup_point_tv, "field 'adjustLineupPointTv'");
    view = finder.findRequiredView(source, R.id.range_rl, "field 'rangeRl'");
    target.rangeRl = finder.castView(view, R.id.range_rl, "field 'rangeRl'");
    view = finder.findRequiredView(source, R.id.adjust_lineup_point_iv, "field 'adjust_lineup_point_iv'");
    target.adjust_lineup_point_iv = finder.castView(view, R.id.adjust_lineup_point_iv, "field 'adjust_lineup_point_iv'");
    view = finder.findRequiredView(source, R.id.line_up_pts_lbl_tv, "field 'line_up_pts_lbl_tv'");
    target.line_up_pts_lbl_tv = finder.castView(view, R.id.line_up_pts_lbl_tv, "field 'line_up_pts_lbl_tv'");
    view = finder.findRequiredView(source, R.id.bonus_pts_lbl_tv, "field 'bonus_pts_lbl_tv'");
    target.bonus_pts_lbl_tv = finder.castView(view, R.id.bonus_pts_lbl_tv, "field 'bonus_pts_lbl_tv'");
    view = finder.findRequiredView(source, R.id.expected_lbl_tv, "field 'expected_lbl_tv'");
    target.expected_lbl_tv = finder.castView(view, R.id.expected_lbl_tv, "field 'expected_lbl_tv'");
  }

  /**
   * Drops every reference taken in bind so the holder no longer holds the row views. The fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.playerIv = null;
    target.firstNameTv = null;
    target.lastNameTv = null;
    target.teamNameTv = null;
    target.lineupPtsTv = null;
    target.expectedRangeTv = null;
    target.bonusPtsTv = null;
    target.mainRl = null;
    target.positionTv = null;
    target.adjustLineupPointLabelTv = null;
    target.adjustLineupPointTv = null;
    target.rangeRl = null;
    target.adjust_lineup_point_iv = null;
    target.line_up_pts_lbl_tv = null;
    target.bonus_pts_lbl_tv = null;
    target.expected_lbl_tv = null;
  }
}
