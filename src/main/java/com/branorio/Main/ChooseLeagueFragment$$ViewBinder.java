/*
 * Connects each view in the league-choice layout to its matching field on a ChooseLeagueFragment,
 * and wires three buttons to that fragment's onViewClicked. bind looks up every view by ID in the
 * given source and stores it on the target. unbind clears the same fields, so bind must come first
 * and each field is usable only between the two calls. Each lookup is required, so a layout
 * missing any of these IDs fails during bind. The quoted text passed with each lookup names the
 * field, and the method where one is wired, for use in that failure's message.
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

/**
 * Typed on the fragment class so every field assignment below resolves at compile time against
 * ChooseLeagueFragment's package-visible fields.
 */
public class ChooseLeagueFragment$$ViewBinder<T extends ChooseLeagueFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters only where a button is found: the listener is attached to the same view just
   * found, before view is reused for the next lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.public_tv, "field 'publicTv'");
    target.publicTv = finder.castView(view, R.id.public_tv, "field 'publicTv'");
    view = finder.findRequiredView(source, R.id.league_tv, "field 'leagueTv'");
    target.leagueTv = finder.castView(view, R.id.league_tv, "field 'leagueTv'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.public_join_button, "field 'publicJoinButton' and method 'onViewClicked'");
    target.publicJoinButton = finder.castView(view, R.id.public_join_button, "field 'publicJoinButton'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one's handling
    // has finished, so a quick double tap cannot send the same join request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.private_tv, "field 'privateTv'");
    target.privateTv = finder.castView(view, R.id.private_tv, "field 'privateTv'");
    view = finder.findRequiredView(source, R.id.private_league_tv, "field 'privateLeagueTv'");
    target.privateLeagueTv = finder.castView(view, R.id.private_league_tv, "field 'privateLeagueTv'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.league_join_btn, "field 'leagueJoinBtn' and method 'onViewClicked'");
    target.leagueJoinBtn = finder.castView(view, R.id.league_join_btn, "field 'leagueJoinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    // No cast is needed here because the loading_view field is declared as a plain View.
    target.loading_view = view;
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
    target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
    view = finder.findRequiredView(source, R.id.default1_tv, "field 'default1_tv'");
    target.default1_tv = finder.castView(view, R.id.default1_tv, "field 'default1_tv'");
    view = finder.findRequiredView(source, R.id.support1_tv, "field 'support1_tv'");
    target.support1_tv = finder.castView(view, R.id.support1_tv, "field 'support1_tv'");
  }

  /**
   * Sets to null exactly the fields that bind assigned, so the fragment keeps no view references
   * after its view is gone.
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
    target.default1_tv = null;
    target.support1_tv = null;
  }
}
