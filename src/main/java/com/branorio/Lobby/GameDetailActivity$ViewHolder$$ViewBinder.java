/*
 * Binds the views of the contest header into a ViewHolder. Fourteen required views, from the
 * description and fee text to the tab strip and view-all button, are looked up in the source view,
 * cast to their field types and stored. Only viewall_bt gets a click listener, which forwards to
 * the holder's onClick. unbind clears every field that bind set.
 */
package com.branorio.Lobby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class GameDetailActivity$ViewHolder$$ViewBinder<T extends com.branorio.Lobby.GameDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated header view handed to the ViewHolder constructor. findRequiredView
   * throws with the quoted description if the id is absent from it. castView fails if the found
   * view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_description_tv, "field 'gameDescriptionTv'");
    target.gameDescriptionTv = finder.castView(view, R.id.game_description_tv, "field 'gameDescriptionTv'");
    view = finder.findRequiredView(source, R.id.entrty_fee_tv, "field 'entrtyFeeTv'");
    target.entrtyFeeTv = finder.castView(view, R.id.entrty_fee_tv, "field 'entrtyFeeTv'");
    view = finder.findRequiredView(source, R.id.prize_pool_tv, "field 'prizePoolTv'");
    target.prizePoolTv = finder.castView(view, R.id.prize_pool_tv, "field 'prizePoolTv'");
    view = finder.findRequiredView(source, R.id.participent_label_tv, "field 'participentLabelTv'");
    target.participentLabelTv = finder.castView(view, R.id.participent_label_tv, "field 'participentLabelTv'");
    view = finder.findRequiredView(source, R.id.participent_tv, "field 'participentTv'");
    target.participentTv = finder.castView(view, R.id.participent_tv, "field 'participentTv'");
    view = finder.findRequiredView(source, R.id.participent_ll, "field 'participentLl'");
    target.participentLl = finder.castView(view, R.id.participent_ll, "field 'participentLl'");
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
    view = finder.findRequiredView(source, R.id.match_ll, "field 'matchLl'");
    target.matchLl = finder.castView(view, R.id.match_ll, "field 'matchLl'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    // The description names both the field and the method, because this one view serves both.
    view = finder.findRequiredView(source, R.id.viewall_bt, "field 'viewall_bt' and method 'onClick'");
    target.viewall_bt = finder.castView(view, R.id.viewall_bt, "field 'viewall_bt'");
    // The debouncing listener drops rapid repeat taps, so one tap opens the match list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the holder no longer references the header views, so any later use of its fields
   * meets null.
   */
  @Override public void unbind(T target) {
    target.gameDescriptionTv = null;
    target.entrtyFeeTv = null;
    target.prizePoolTv = null;
    target.participentLabelTv = null;
    target.participentTv = null;
    target.participentLl = null;
    target.leagueNameTv = null;
    target.dateTv = null;
    target.timerTv = null;
    target.timerRl = null;
    target.bottomRl = null;
    target.matchLl = null;
    target.tabs = null;
    target.viewall_bt = null;
  }
}
