/*
 * Connects PlayerCardActivity's view fields and its onClick method to the views of a laid-out
 * source. bind looks up each view by id through the Finder, casts it to the field's type and
 * stores it on the target. It then attaches click listeners that all forward to target.onClick,
 * which switches on the view id. unbind clears the stored fields again. Every lookup is required,
 * so bind only succeeds once the content view holding all these ids is in place, which is why the
 * activity calls ButterKnife.bind right after setContentView.
 */
package com.branorio.LineUp;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;
import com.branorio.Widget.CirculerImageView;

/**
 * The type parameter lets this binder fill any subclass of PlayerCardActivity, since it touches
 * only the inherited fields and onClick.
 */
public class PlayerCardActivity$$ViewBinder<T extends com.branorio.LineUp.PlayerCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with an error naming the quoted field when
   * the id is absent from source, and castView fails the same way when the found view is not of
   * the field's type. A layout change that drops or retypes one of these views therefore breaks
   * binding when the screen opens, not later. The single local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_tabs, "field 'playerTabs'");
    target.playerTabs = finder.<TabLayout>castView(view, R.id.player_tabs, "field 'playerTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.<NestedScrollView>castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.username_abr_tv, "field 'usernameAbrTv'");
    target.usernameAbrTv = finder.<TextView>castView(view, R.id.username_abr_tv, "field 'usernameAbrTv'");
    view = finder.findRequiredView(source, R.id.profile_iv, "field 'profileIv'");
    target.profileIv = finder.<CirculerImageView>castView(view, R.id.profile_iv, "field 'profileIv'");
    view = finder.findRequiredView(source, R.id.cover_img_iv, "field 'coverImgIv'");
    target.coverImgIv = finder.<ImageView>castView(view, R.id.cover_img_iv, "field 'coverImgIv'");
    view = finder.findRequiredView(source, R.id.user_abr_tv, "field 'userAbrTv'");
    target.userAbrTv = finder.<TextView>castView(view, R.id.user_abr_tv, "field 'userAbrTv'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv'");
    target.usernameTv = finder.<TextView>castView(view, R.id.username_tv, "field 'usernameTv'");
    view = finder.findRequiredView(source, R.id.teamname_tv, "field 'teamnameTv'");
    target.teamnameTv = finder.<TextView>castView(view, R.id.teamname_tv, "field 'teamnameTv'");
    view = finder.findRequiredView(source, R.id.next_game_tv, "field 'nextGameTv'");
    target.nextGameTv = finder.<TextView>castView(view, R.id.next_game_tv, "field 'nextGameTv'");
    view = finder.findRequiredView(source, R.id.cover_rl, "field 'coverRl'");
    target.coverRl = finder.<RelativeLayout>castView(view, R.id.cover_rl, "field 'coverRl'");
    view = finder.findRequiredView(source, R.id.last_game_label_tv, "field 'lastGameLabelTv'");
    target.lastGameLabelTv = finder.<TextView>castView(view, R.id.last_game_label_tv, "field 'lastGameLabelTv'");
    view = finder.findRequiredView(source, R.id.last_game_tv, "field 'lastGameTv'");
    target.lastGameTv = finder.<TextView>castView(view, R.id.last_game_tv, "field 'lastGameTv'");
    view = finder.findRequiredView(source, R.id.avg_label_tv, "field 'avgLabelTv'");
    target.avgLabelTv = finder.<TextView>castView(view, R.id.avg_label_tv, "field 'avgLabelTv'");
    view = finder.findRequiredView(source, R.id.avg_pts_tv, "field 'avgPtsTv'");
    target.avgPtsTv = finder.<TextView>castView(view, R.id.avg_pts_tv, "field 'avgPtsTv'");
    view = finder.findRequiredView(source, R.id.median_label_tv, "field 'medianLabelTv'");
    target.medianLabelTv = finder.<TextView>castView(view, R.id.median_label_tv, "field 'medianLabelTv'");
    // The description names both the field and onClick, so an error for this id reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.add_remove_button, "field 'addRemoveButton' and method 'onClick'");
    target.addRemoveButton = finder.<Button>castView(view, R.id.add_remove_button, "field 'addRemoveButton'");
    // ButterKnife's debouncing listener lets one click through. It then ignores further clicks on
    // any debounced view until a re-enable it posts to the main thread has run, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.<TextView>castView(view, R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.user_iv, "field 'user_iv'");
    target.user_iv = finder.<ImageView>castView(view, R.id.user_iv, "field 'user_iv'");
    view = finder.findRequiredView(source, R.id.player_name_ll, "field 'playerNameLl'");
    target.playerNameLl = finder.<LinearLayout>castView(view, R.id.player_name_ll, "field 'playerNameLl'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.<CollapsingToolbarLayout>castView(view, R.id.toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.<AppBarLayout>castView(view, R.id.app_bar, "field 'appBar'");
    // Same pattern as the add/remove button: the view is both stored in a field and given the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.detail_stats, "field 'detail_stats' and method 'onClick'");
    target.detail_stats = finder.<TextView>castView(view, R.id.detail_stats, "field 'detail_stats'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // These three ids are bound only for the click handler; no field stores them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.avg_label_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_game_label_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_label_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 23 fields that bind filled, so the activity stops holding those views; the
   * click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.playerTabs = null;
    target.viewpager = null;
    target.scrollView = null;
    target.usernameAbrTv = null;
    target.profileIv = null;
    target.coverImgIv = null;
    target.userAbrTv = null;
    target.usernameTv = null;
    target.teamnameTv = null;
    target.nextGameTv = null;
    target.coverRl = null;
    target.lastGameLabelTv = null;
    target.lastGameTv = null;
    target.avgLabelTv = null;
    target.avgPtsTv = null;
    target.medianLabelTv = null;
    target.addRemoveButton = null;
    target.totalTv = null;
    target.user_iv = null;
    target.playerNameLl = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.detail_stats = null;
  }
}
