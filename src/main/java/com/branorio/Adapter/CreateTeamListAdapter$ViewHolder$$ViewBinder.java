/*
 * Binds each widget field of a team-selection row holder to the matching view in the inflated row
 * by resource ID, and clears them again on unbind. The holder's constructor runs bind once per
 * inflated row. After that the list adapter reads these fields on each getView instead of
 * searching the view tree.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class CreateTeamListAdapter$ViewHolder$$ViewBinder<T extends CreateTeamListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the row layout lacks any of these eighteen IDs, the
   * bind fails at once with the quoted field name in the message. It does not leave a null field
   * for getView to trip over later. castView then casts the found view to the field's declared
   * type, such as ImageView for the player picture or Button for the set-range button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_iv, "field 'playerIv'");
    target.playerIv = finder.castView(view, R.id.player_iv, "field 'playerIv'");
    view = finder.findRequiredView(source, R.id.first_name_tv, "field 'firstNameTv'");
    target.firstNameTv = finder.castView(view, R.id.first_name_tv, "field 'firstNameTv'");
    view = finder.findRequiredView(source, R.id.last_name_tv, "field 'lastNameTv'");
    target.lastNameTv = finder.castView(view, R.id.last_name_tv, "field 'lastNameTv'");
    view = finder.findRequiredView(source, R.id.team_name_tv, "field 'teamNameTv'");
    target.teamNameTv = finder.castView(view, R.id.team_name_tv, "field 'teamNameTv'");
    view = finder.findRequiredView(source, R.id.opp_rank_tv, "field 'oppRankTv'");
    target.oppRankTv = finder.castView(view, R.id.opp_rank_tv, "field 'oppRankTv'");
    view = finder.findRequiredView(source, R.id.last_game_pts_tv, "field 'lastGamePtsTv'");
    target.lastGamePtsTv = finder.castView(view, R.id.last_game_pts_tv, "field 'lastGamePtsTv'");
    view = finder.findRequiredView(source, R.id.avg_pts_tv, "field 'avgPtsTv'");
    target.avgPtsTv = finder.castView(view, R.id.avg_pts_tv, "field 'avgPtsTv'");
    view = finder.findRequiredView(source, R.id.selcted_player_iv, "field 'selctedPlayerIv'");
    target.selctedPlayerIv = finder.castView(view, R.id.selcted_player_iv, "field 'selctedPlayerIv'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
    view = finder.findRequiredView(source, R.id.set_range_tv, "field 'setRangeTv'");
    target.setRangeTv = finder.castView(view, R.id.set_range_tv, "field 'setRangeTv'");
    view = finder.findRequiredView(source, R.id.expected_bonus_tv, "field 'expectedBonusTv'");
    target.expectedBonusTv = finder.castView(view, R.id.expected_bonus_tv, "field 'expectedBonusTv'");
    view = finder.findRequiredView(source, R.id.range_rl, "field 'rangeRl'");
    target.rangeRl = finder.castView(view, R.id.range_rl, "field 'rangeRl'");
    // parentRl gets the row background that marks whether the player can be substituted.
    view = finder.findRequiredView(source, R.id.parent_rl, "field 'parentRl'");
    target.parentRl = finder.castView(view, R.id.parent_rl, "field 'parentRl'");
    view = finder.findRequiredView(source, R.id.set_range_btn, "field 'setRangeBtn'");
    target.setRangeBtn = finder.castView(view, R.id.set_range_btn, "field 'setRangeBtn'");
    view = finder.findRequiredView(source, R.id.info_ib, "field 'infoIb'");
    target.infoIb = finder.castView(view, R.id.info_ib, "field 'infoIb'");
    // The adapter gives these three label views info-toast click listeners, so they must exist in
    // the layout just like the value views.
    view = finder.findRequiredView(source, R.id.opp_rank_lbl_tv, "field 'opp_rank_lbl_tv'");
    target.opp_rank_lbl_tv = finder.castView(view, R.id.opp_rank_lbl_tv, "field 'opp_rank_lbl_tv'");
    view = finder.findRequiredView(source, R.id.last_game_pts_lbl_tv, "field 'last_game_pts_lbl_tv'");
    target.last_game_pts_lbl_tv = finder.castView(view, R.id.last_game_pts_lbl_tv, "field 'last_game_pts_lbl_tv'");
    view = finder.findRequiredView(source, R.id.avg_pts_lbl_tv, "field 'avg_pts_lbl_tv'");
    target.avg_pts_lbl_tv = finder.castView(view, R.id.avg_pts_lbl_tv, "field 'avg_pts_lbl_tv'");
  }

  /**
   * Nulls all eighteen fields so the holder stops referencing the row's views. bind must run again
   * before the holder is used.
   */
  @Override public void unbind(T target) {
    target.playerIv = null;
    target.firstNameTv = null;
    target.lastNameTv = null;
    target.teamNameTv = null;
    target.oppRankTv = null;
    target.lastGamePtsTv = null;
    target.avgPtsTv = null;
    target.selctedPlayerIv = null;
    target.mainRl = null;
    target.setRangeTv = null;
    target.expectedBonusTv = null;
    target.rangeRl = null;
    target.parentRl = null;
    target.setRangeBtn = null;
    target.infoIb = null;
    target.opp_rank_lbl_tv = null;
    target.last_game_pts_lbl_tv = null;
    target.avg_pts_lbl_tv = null;
  }
}
