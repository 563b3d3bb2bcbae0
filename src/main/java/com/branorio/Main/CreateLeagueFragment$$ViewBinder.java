/*
 * Connects a CreateLeagueFragment to its inflated layout for ButterKnife. bind finds each required
 * view by id, casts it to the type of the matching field and stores it on the target. unbind later
 * clears those same fields. Five of the views also get click listeners that all forward to the
 * target's single onViewClicked method, which tells them apart by view id. bind must run once the
 * layout exists and before any bound field is read.
 */
package com.branorio.Main;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;
import com.branorio.Widget.MultilangEditText;

public class CreateLeagueFragment$$ViewBinder<T extends CreateLeagueFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view variable. findRequiredView fails with an error that includes
   * the quoted description if the id is absent from the layout. castView converts the view to the
   * declared field type. As a result, a layout missing one of these ids stops binding at that step
   * instead of leaving a silently null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.toolbarView = finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = finder.findRequiredView(source, R.id.league_tv, "field 'leagueTv'");
    target.leagueTv = finder.castView(view, R.id.league_tv, "field 'leagueTv'");
    // The description names both the field and onViewClicked because this view is bound as a field
    // and also as a click source. The listener is attached to the same view object that was just
    // cast.
    view = finder.findRequiredView(source, R.id.vL_select_league_layout, "field 'vLSelectLeagueLayout' and method 'onViewClicked'");
    target.vLSelectLeagueLayout = finder.castView(view, R.id.vL_select_league_layout, "field 'vLSelectLeagueLayout'");
    // ButterKnife's DebouncingOnClickListener suppresses clicks that arrive in rapid succession,
    // so a double tap does not open the picker dialog twice. target is captured as a final
    // parameter, so the listener keeps calling the fragment it was bound to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.matches_tv, "field 'matchesTv'");
    target.matchesTv = finder.castView(view, R.id.matches_tv, "field 'matchesTv'");
    view = finder.findRequiredView(source, R.id.vL_select_matches_layout, "field 'vLSelectMatchesLayout' and method 'onViewClicked'");
    target.vLSelectMatchesLayout = finder.castView(view, R.id.vL_select_matches_layout, "field 'vLSelectMatchesLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collection_et, "field 'collectionEt'");
    target.collectionEt = finder.castView(view, R.id.collection_et, "field 'collectionEt'");
    view = finder.findRequiredView(source, R.id.input_layout_email, "field 'inputLayoutEmail'");
    target.inputLayoutEmail = finder.castView(view, R.id.input_layout_email, "field 'inputLayoutEmail'");
    view = finder.findRequiredView(source, R.id.entry_fees_edt, "field 'entryFeesEdt'");
    target.entryFeesEdt = finder.castView(view, R.id.entry_fees_edt, "field 'entryFeesEdt'");
    view = finder.findRequiredView(source, R.id.slary_cap_edt, "field 'slaryCapEdt'");
    target.slaryCapEdt = finder.castView(view, R.id.slary_cap_edt, "field 'slaryCapEdt'");
    view = finder.findRequiredView(source, R.id.minsize_edt, "field 'minsizeEdt'");
    target.minsizeEdt = finder.castView(view, R.id.minsize_edt, "field 'minsizeEdt'");
    view = finder.findRequiredView(source, R.id.maxsize_edt, "field 'maxsizeEdt'");
    target.maxsizeEdt = finder.castView(view, R.id.maxsize_edt, "field 'maxsizeEdt'");
    view = finder.findRequiredView(source, R.id.prize_pool_tv, "field 'prizePoolTv'");
    target.prizePoolTv = finder.castView(view, R.id.prize_pool_tv, "field 'prizePoolTv'");
    view = finder.findRequiredView(source, R.id.winner_edt, "field 'noOfWinnerET'");
    target.noOfWinnerET = finder.castView(view, R.id.winner_edt, "field 'noOfWinnerET'");
    view = finder.findRequiredView(source, R.id.contest_name_edt, "field 'contestNameEdt'");
    target.contestNameEdt = finder.castView(view, R.id.contest_name_edt, "field 'contestNameEdt'");
    view = finder.findRequiredView(source, R.id.content_desc_edt, "field 'contentDescEdt'");
    target.contentDescEdt = finder.castView(view, R.id.content_desc_edt, "field 'contentDescEdt'");
    view = finder.findRequiredView(source, R.id.prize_detail_include_ll, "field 'prizeDetailIncludeLl'");
    target.prizeDetailIncludeLl = finder.castView(view, R.id.prize_detail_include_ll, "field 'prizeDetailIncludeLl'");
    view = finder.findRequiredView(source, R.id.prize_detail_ll, "field 'prizeDetailLl'");
    target.prizeDetailLl = finder.castView(view, R.id.prize_detail_ll, "field 'prizeDetailLl'");
    view = finder.findRequiredView(source, R.id.scrollView6, "field 'scrollView6'");
    target.scrollView6 = finder.castView(view, R.id.scrollView6, "field 'scrollView6'");
    // The create button uses the same debounced path, which limits repeated taps from running the
    // validate-and-submit branch twice in a row.
    view = finder.findRequiredView(source, R.id.vB_create, "field 'vBCreate' and method 'onViewClicked'");
    target.vBCreate = finder.castView(view, R.id.vB_create, "field 'vBCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.message_tv, "field 'messageTv'");
    target.messageTv = finder.castView(view, R.id.message_tv, "field 'messageTv'");
    view = finder.findRequiredView(source, R.id.info_iv1, "field 'mInfoIV' and method 'onViewClicked'");
    target.mInfoIV = finder.castView(view, R.id.info_iv1, "field 'mInfoIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toggler_tv is made clickable here even though the fragment hides it most of the time. Its
    // visibility is driven by the size-field text watchers, not by binding.
    view = finder.findRequiredView(source, R.id.toggler_tv, "field 'toggler_tv' and method 'onViewClicked'");
    target.toggler_tv = finder.castView(view, R.id.toggler_tv, "field 'toggler_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_ll, "field 'header_ll'");
    target.header_ll = finder.castView(view, R.id.header_ll, "field 'header_ll'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment keeps no references to
   * views of a destroyed layout. The click listeners stay on the views themselves and are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.toolbarView = null;
    target.leagueTv = null;
    target.vLSelectLeagueLayout = null;
    target.matchesTv = null;
    target.vLSelectMatchesLayout = null;
    target.collectionEt = null;
    target.inputLayoutEmail = null;
    target.entryFeesEdt = null;
    target.slaryCapEdt = null;
    target.minsizeEdt = null;
    target.maxsizeEdt = null;
    target.prizePoolTv = null;
    target.noOfWinnerET = null;
    target.contestNameEdt = null;
    target.contentDescEdt = null;
    target.prizeDetailIncludeLl = null;
    target.prizeDetailLl = null;
    target.scrollView6 = null;
    target.vBCreate = null;
    target.progressBar = null;
    target.messageTv = null;
    target.mInfoIV = null;
    target.toggler_tv = null;
    target.header_ll = null;
  }
}
