/*
 * Binds every view that ContestDetailActivity declares with @Bind by looking up each layout id and
 * casting it into the matching activity field, then clears all those fields again in unbind. Seven
 * of the ids also get a debounced click listener that forwards the clicked view to the activity's
 * single onClick(View) method, which switches on the view id. bind must run after the activity's
 * content view is set, because every lookup is required and fails when the id is missing from the
 * layout.
 */
package com.branorio.Contest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

/**
 * Typed on T so that a subclass of ContestDetailActivity reuses the same bindings; the twenty-five
 * fields it writes must keep their package-level access in the activity.
 */
public class ContestDetailActivity$$ViewBinder<T extends ContestDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so the click listener for an id has to be attached
    // right after that id's lookup and before the next lookup replaces the view.
    View view;
    // findRequiredView fails with this description string when the id is absent from the source,
    // so the text names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.contest_title_tv, "field 'contestTitleTv'");
    target.contestTitleTv = finder.castView(view, R.id.contest_title_tv, "field 'contestTitleTv'");
    view = finder.findRequiredView(source, R.id.selected_week_tv, "field 'weekTextView'");
    target.weekTextView = finder.castView(view, R.id.selected_week_tv, "field 'weekTextView'");
    view = finder.findRequiredView(source, R.id.player_name_tv, "field 'playerNameTv'");
    target.playerNameTv = finder.castView(view, R.id.player_name_tv, "field 'playerNameTv'");
    view = finder.findRequiredView(source, R.id.player_pos_tv, "field 'playerPosTv'");
    target.playerPosTv = finder.castView(view, R.id.player_pos_tv, "field 'playerPosTv'");
    view = finder.findRequiredView(source, R.id.player_pos_ordinal_tv, "field 'playerPosOrdinalTv'");
    target.playerPosOrdinalTv = finder.castView(view, R.id.player_pos_ordinal_tv, "field 'playerPosOrdinalTv'");
    // The description mentions both the field and 'onClick' because this view is looked up once
    // and used for both the field assignment and the listener below.
    view = finder.findRequiredView(source, R.id.opponent_name_tv, "field 'opponentNameTv' and method 'onClick'");
    target.opponentNameTv = finder.castView(view, R.id.opponent_name_tv, "field 'opponentNameTv'");
    // DebouncingOnClickListener passes only one click through when taps come in rapid succession,
    // so a double tap does not open OpponentActivity twice; doClick then hands the view to
    // target.onClick, which tells the sources apart by getId().
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.opponent_pos_tv, "field 'opponentPosTv'");
    target.opponentPosTv = finder.castView(view, R.id.opponent_pos_tv, "field 'opponentPosTv'");
    view = finder.findRequiredView(source, R.id.opponent_pos_ordinal_tv, "field 'opponent_pos_ordinal_tv'");
    target.opponent_pos_ordinal_tv = finder.castView(view, R.id.opponent_pos_ordinal_tv, "field 'opponent_pos_ordinal_tv'");
    view = finder.findRequiredView(source, R.id.player_img, "field 'playerImg'");
    target.playerImg = finder.castView(view, R.id.player_img, "field 'playerImg'");
    view = finder.findRequiredView(source, R.id.opponent_img, "field 'opponentImg'");
    target.opponentImg = finder.castView(view, R.id.opponent_img, "field 'opponentImg'");
    view = finder.findRequiredView(source, R.id.parent_opponent_rl, "field 'parent_opponent_rl' and method 'onClick'");
    target.parent_opponent_rl = finder.castView(view, R.id.parent_opponent_rl, "field 'parent_opponent_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.parent_player_rl, "field 'parent_player_rl' and method 'onClick'");
    target.parent_player_rl = finder.castView(view, R.id.parent_player_rl, "field 'parent_player_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.player_indigator, "field 'player_indigator'");
    // The field is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    target.player_indigator = view;
    view = finder.findRequiredView(source, R.id.opponent_indigator, "field 'opponent_indigator'");
    target.opponent_indigator = view;
    view = finder.findRequiredView(source, R.id.parent_opponent_default_rl, "field 'parent_opponent_default_rl' and method 'onClick'");
    target.parent_opponent_default_rl = finder.castView(view, R.id.parent_opponent_default_rl, "field 'parent_opponent_default_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.week_layout, "field 'week_layout' and method 'onClick'");
    target.week_layout = finder.castView(view, R.id.week_layout, "field 'week_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button goes through the same onClick dispatch as the panels rather than through a
    // listener of its own.
    view = finder.findRequiredView(source, R.id.left_ib, "field 'left_ib' and method 'onClick'");
    target.left_ib = finder.castView(view, R.id.left_ib, "field 'left_ib'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The RecyclerView is only bound here; its layout manager and adapter are set later in the
    // activity's init.
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genric_rv'");
    target.genric_rv = finder.castView(view, R.id.genric_rv, "field 'genric_rv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.player_sal_tv, "field 'player_sal_tv'");
    target.player_sal_tv = finder.castView(view, R.id.player_sal_tv, "field 'player_sal_tv'");
    view = finder.findRequiredView(source, R.id.opponent_sal_tv, "field 'opponent_sal_tv'");
    target.opponent_sal_tv = finder.castView(view, R.id.opponent_sal_tv, "field 'opponent_sal_tv'");
    view = finder.findRequiredView(source, R.id.team_name_tv, "field 'team_name_tv' and method 'onClick'");
    target.team_name_tv = finder.castView(view, R.id.team_name_tv, "field 'team_name_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The refresh listener is attached in init, so pull-to-refresh does nothing until bind has run
    // and init has been called.
    view = finder.findRequiredView(source, R.id.swipe_rl, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_rl, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.player_rl, "field 'player_rl'");
    target.player_rl = finder.castView(view, R.id.player_rl, "field 'player_rl'");
    view = finder.findRequiredView(source, R.id.opponent_rl, "field 'opponent_rl'");
    target.opponent_rl = finder.castView(view, R.id.opponent_rl, "field 'opponent_rl'");
  }

  /**
   * Sets each field bound above back to null, one for one, so the activity stops referencing the
   * inflated views; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.contestTitleTv = null;
    target.weekTextView = null;
    target.playerNameTv = null;
    target.playerPosTv = null;
    target.playerPosOrdinalTv = null;
    target.opponentNameTv = null;
    target.opponentPosTv = null;
    target.opponent_pos_ordinal_tv = null;
    target.playerImg = null;
    target.opponentImg = null;
    target.parent_opponent_rl = null;
    target.parent_player_rl = null;
    target.player_indigator = null;
    target.opponent_indigator = null;
    target.parent_opponent_default_rl = null;
    target.week_layout = null;
    target.left_ib = null;
    target.genric_rv = null;
    target.title_tv = null;
    target.player_sal_tv = null;
    target.opponent_sal_tv = null;
    target.team_name_tv = null;
    target.swipeRefreshLayout = null;
    target.player_rl = null;
    target.opponent_rl = null;
  }
}
