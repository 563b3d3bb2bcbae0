/*
 * Ties the fixture row holder's nineteen view fields to views of a row layout by resource id, and
 * clears them on unbind. bind pulls each view through the finder's required lookup, which throws
 * naming the quoted field when the id is missing, then casts it to the declared field type. The
 * holder's countDownTimer is not a view and is left to the adapter. unbind nulls every field that
 * bind set, so the two methods must stay in step.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class FixtureAdapter$ViewHolder$$ViewBinder<T extends FixtureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order, and the first missing id aborts the rest; fields set before the failure
   * keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // toBorder is declared as a plain View, so the found view is stored without a cast; boBorder
    // below works the same way.
    view = finder.findRequiredView(source, R.id.to_border, "field 'toBorder'");
    target.toBorder = view;
    view = finder.findRequiredView(source, R.id.contest_name_tv, "field 'contestNameTv'");
    target.contestNameTv = finder.castView(view, R.id.contest_name_tv, "field 'contestNameTv'");
    view = finder.findRequiredView(source, R.id.match_tv, "field 'matchTv'");
    target.matchTv = finder.castView(view, R.id.match_tv, "field 'matchTv'");
    view = finder.findRequiredView(source, R.id.home_team_tv, "field 'homeTeamTv'");
    target.homeTeamTv = finder.castView(view, R.id.home_team_tv, "field 'homeTeamTv'");
    view = finder.findRequiredView(source, R.id.home_team_iv, "field 'homeTeamIv'");
    target.homeTeamIv = finder.castView(view, R.id.home_team_iv, "field 'homeTeamIv'");
    view = finder.findRequiredView(source, R.id.away_team_iv, "field 'awayTeamIv'");
    target.awayTeamIv = finder.castView(view, R.id.away_team_iv, "field 'awayTeamIv'");
    view = finder.findRequiredView(source, R.id.away_team_tv, "field 'awayTeamTv'");
    target.awayTeamTv = finder.castView(view, R.id.away_team_tv, "field 'awayTeamTv'");
    view = finder.findRequiredView(source, R.id.vs_tv, "field 'vsTv'");
    target.vsTv = finder.castView(view, R.id.vs_tv, "field 'vsTv'");
    view = finder.findRequiredView(source, R.id.single_match_rl, "field 'singleMatchRl'");
    target.singleMatchRl = finder.castView(view, R.id.single_match_rl, "field 'singleMatchRl'");
    view = finder.findRequiredView(source, R.id.vI_arow, "field 'vIArow'");
    target.vIArow = finder.castView(view, R.id.vI_arow, "field 'vIArow'");
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'");
    view = finder.findRequiredView(source, R.id.fixed_rl, "field 'fixedRl'");
    target.fixedRl = finder.castView(view, R.id.fixed_rl, "field 'fixedRl'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'leagueNameTv'");
    target.leagueNameTv = finder.castView(view, R.id.league_name_tv, "field 'leagueNameTv'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.timer_tv, "field 'timerTv'");
    target.timerTv = finder.castView(view, R.id.timer_tv, "field 'timerTv'");
    view = finder.findRequiredView(source, R.id.timer_rl, "field 'timerRl'");
    target.timerRl = finder.castView(view, R.id.timer_rl, "field 'timerRl'");
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'bottomRl'");
    target.bottomRl = finder.castView(view, R.id.bottom_rl, "field 'bottomRl'");
    view = finder.findRequiredView(source, R.id.bo_border, "field 'boBorder'");
    target.boBorder = view;
    // mainLayout is the row's clickable root; the adapter makes it visible and attaches the lobby
    // click on each bind.
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
  }

  /**
   * Only the view references from bind are cleared here; any running countdown on the holder is
   * untouched.
   */
  @Override public void unbind(T target) {
    target.toBorder = null;
    target.contestNameTv = null;
    target.matchTv = null;
    target.homeTeamTv = null;
    target.homeTeamIv = null;
    target.awayTeamIv = null;
    target.awayTeamTv = null;
    target.vsTv = null;
    target.singleMatchRl = null;
    target.vIArow = null;
    target.topRl = null;
    target.fixedRl = null;
    target.leagueNameTv = null;
    target.dateTv = null;
    target.timerTv = null;
    target.timerRl = null;
    target.bottomRl = null;
    target.boBorder = null;
    target.mainLayout = null;
  }
}
