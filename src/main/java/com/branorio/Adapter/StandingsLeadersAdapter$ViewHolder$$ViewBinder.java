/*
 * Connects the @Bind fields of StandingsLeadersAdapter.ViewHolder to views in an inflated row when
 * ButterKnife.bind is called for that holder. bind looks up each id with findRequiredView and
 * casts the result to the field's type. The description string names the field in the exception
 * thrown when an id is missing. unbind sets all nine fields back to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class StandingsLeadersAdapter$ViewHolder$$ViewBinder<T extends com.branorio.Adapter.StandingsLeadersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup means a layout without any one of these ids fails at bind time, not later
    // through a null field.
    view = finder.findRequiredView(source, R.id.user_iv, "field 'userIv'");
    target.userIv = finder.castView(view, R.id.user_iv, "field 'userIv'");
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rankTv'");
    target.rankTv = finder.castView(view, R.id.rank_tv, "field 'rankTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.points_tv, "field 'pointsTv'");
    target.pointsTv = finder.castView(view, R.id.points_tv, "field 'pointsTv'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
    view = finder.findRequiredView(source, R.id.team_name_tv, "field 'team_name_tv'");
    target.team_name_tv = finder.castView(view, R.id.team_name_tv, "field 'team_name_tv'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'league_name_tv'");
    target.league_name_tv = finder.castView(view, R.id.league_name_tv, "field 'league_name_tv'");
    view = finder.findRequiredView(source, R.id.arrow_up_down_iv, "field 'arrow_up_down_iv'");
    target.arrow_up_down_iv = finder.castView(view, R.id.arrow_up_down_iv, "field 'arrow_up_down_iv'");
    // The view with id rank_ll is cast to RelativeLayout because that is how mRankLl is declared,
    // so the element with that id must be a RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.rank_ll, "field 'mRankLl'");
    target.mRankLl = finder.castView(view, R.id.rank_ll, "field 'mRankLl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the row's views be released while the holder object itself
    // still exists.
    target.userIv = null;
    target.rankTv = null;
    target.userNameTv = null;
    target.pointsTv = null;
    target.mainRl = null;
    target.team_name_tv = null;
    target.league_name_tv = null;
    target.arrow_up_down_iv = null;
    target.mRankLl = null;
  }
}
