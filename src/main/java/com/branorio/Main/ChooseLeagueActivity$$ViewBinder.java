/*
 * Finds each of the thirteen bound views of ChooseLeagueActivity in the source, casts it into the
 * matching field, and wires three buttons to the activity's single onViewClicked handler. bind
 * must run after the layout is set, because every lookup is required and fails when its id is
 * absent. unbind reverses the binding by clearing the same thirteen fields.
 */
package com.branorio.Main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class ChooseLeagueActivity$$ViewBinder<T extends ChooseLeagueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the source. The quoted description names
   * the field and, for buttons, the click method, so the error points at the binding that failed.
   * castView then casts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_tv, "field 'publicTv'");
    target.publicTv = finder.castView(view, R.id.public_tv, "field 'publicTv'");
    view = finder.findRequiredView(source, R.id.league_tv, "field 'leagueTv'");
    target.leagueTv = finder.castView(view, R.id.league_tv, "field 'leagueTv'");
    view = finder.findRequiredView(source, R.id.public_join_button, "field 'publicJoinButton' and method 'onViewClicked'");
    target.publicJoinButton = finder.castView(view, R.id.public_join_button, "field 'publicJoinButton'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, which cuts down on repeated taps reaching onViewClicked. The clicked view is passed
    // on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.private_tv, "field 'privateTv'");
    target.privateTv = finder.castView(view, R.id.private_tv, "field 'privateTv'");
    view = finder.findRequiredView(source, R.id.private_league_tv, "field 'privateLeagueTv'");
    target.privateLeagueTv = finder.castView(view, R.id.private_league_tv, "field 'privateLeagueTv'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    // Shares onViewClicked with the public join and create buttons; the handler tells the three
    // apart by view id.
    view = finder.findRequiredView(source, R.id.league_join_btn, "field 'leagueJoinBtn' and method 'onViewClicked'");
    target.leagueJoinBtn = finder.castView(view, R.id.league_join_btn, "field 'leagueJoinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_rl, "field 'bottomRl'");
    target.bottomRl = finder.castView(view, R.id.bottom_rl, "field 'bottomRl'");
    view = finder.findRequiredView(source, R.id.create_league_lbl, "field 'createLeagueLbl'");
    target.createLeagueLbl = finder.castView(view, R.id.create_league_lbl, "field 'createLeagueLbl'");
    view = finder.findRequiredView(source, R.id.create_league_btn, "field 'createLeagueBtn' and method 'onViewClicked'");
    target.createLeagueBtn = finder.castView(view, R.id.create_league_btn, "field 'createLeagueBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.loading_view = finder.castView(view, R.id.loading_view, "field 'loading_view'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
    target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.publicTv = null;
    target.leagueTv = null;
    target.publicJoinButton = null;
    target.privateTv = null;
    target.privateLeagueTv = null;
    target.codeEt = null;
    target.leagueJoinBtn = null;
    target.bottomRl = null;
    target.createLeagueLbl = null;
    target.createLeagueBtn = null;
    target.loading_view = null;
    target.rl_2 = null;
    target.rl_1 = null;
  }
}
