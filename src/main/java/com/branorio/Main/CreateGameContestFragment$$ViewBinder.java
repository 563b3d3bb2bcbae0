/*
 * Copies views out of the inflated layout into the fragment's view fields, then clears them again.
 * bind looks up each resource id through the ButterKnife finder and casts the view to the field's
 * declared type, so those fields can only be used after bind has run. unbind sets every field that
 * bind assigned back to null, so the fragment holds no view references once its view is gone. Both
 * methods cover the same nineteen fields, one for one.
 */
package com.branorio.Main;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;
import com.branorio.Widget.MultilangEditText;

/**
 * The binder is generic over the fragment type, so subclasses of the fragment get the same
 * bindings. It writes directly to the fragment's package-visible fields, which is why those fields
 * cannot be private.
 */
public class CreateGameContestFragment$$ViewBinder<T extends com.branorio.Main.CreateGameContestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is absent from source, the finder throws and reports
   * the quoted field description, so the layout must contain all nineteen ids. In this fragment,
   * source is the root view passed to ButterKnife.bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused as a scratch holder for each lookup before its cast.
    View view;
    // The third argument only labels the error message; it plays no part in finding the view.
    view = (View) finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    // castView checks the found view against the field type, so a layout element of a different
    // class fails here rather than later at first use.
    target.toolbarView = (Toolbar) finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = (View) finder.findRequiredView(source, R.id.league_tv, "field 'leagueTv'");
    target.leagueTv = (TextView) finder.castView(view, R.id.league_tv, "field 'leagueTv'");
    view = (View) finder.findRequiredView(source, R.id.vL_select_league_layout, "field 'vLSelectLeagueLayout'");
    target.vLSelectLeagueLayout = (LinearLayout) finder.castView(view, R.id.vL_select_league_layout, "field 'vLSelectLeagueLayout'");
    view = (View) finder.findRequiredView(source, R.id.matches_tv, "field 'matchesTv'");
    target.matchesTv = (TextView) finder.castView(view, R.id.matches_tv, "field 'matchesTv'");
    view = (View) finder.findRequiredView(source, R.id.vL_select_matches_layout, "field 'vLSelectMatchesLayout'");
    target.vLSelectMatchesLayout = (LinearLayout) finder.castView(view, R.id.vL_select_matches_layout, "field 'vLSelectMatchesLayout'");
    view = (View) finder.findRequiredView(source, R.id.collection_et, "field 'collectionEt'");
    // The layout must declare the custom edit text type at collection_et; any other view class
    // there fails this cast.
    target.collectionEt = (MultilangEditText) finder.castView(view, R.id.collection_et, "field 'collectionEt'");
    view = (View) finder.findRequiredView(source, R.id.input_layout_email, "field 'inputLayoutEmail'");
    target.inputLayoutEmail = (TextInputLayout) finder.castView(view, R.id.input_layout_email, "field 'inputLayoutEmail'");
    view = (View) finder.findRequiredView(source, R.id.entry_fees_edt, "field 'entryFeesEdt'");
    target.entryFeesEdt = (MultilangEditText) finder.castView(view, R.id.entry_fees_edt, "field 'entryFeesEdt'");
    view = (View) finder.findRequiredView(source, R.id.minsize_edt, "field 'minsizeEdt'");
    target.minsizeEdt = (MultilangEditText) finder.castView(view, R.id.minsize_edt, "field 'minsizeEdt'");
    view = (View) finder.findRequiredView(source, R.id.maxsize_edt, "field 'maxsizeEdt'");
    target.maxsizeEdt = (MultilangEditText) finder.castView(view, R.id.maxsize_edt, "field 'maxsizeEdt'");
    view = (View) finder.findRequiredView(source, R.id.prize_pool_tv, "field 'prizePoolTv'");
    target.prizePoolTv = (TextView) finder.castView(view, R.id.prize_pool_tv, "field 'prizePoolTv'");
    view = (View) finder.findRequiredView(source, R.id.contest_name_edt, "field 'contestNameEdt'");
    target.contestNameEdt = (MultilangEditText) finder.castView(view, R.id.contest_name_edt, "field 'contestNameEdt'");
    view = (View) finder.findRequiredView(source, R.id.content_desc_edt, "field 'contentDescEdt'");
    target.contentDescEdt = (MultilangEditText) finder.castView(view, R.id.content_desc_edt, "field 'contentDescEdt'");
    view = (View) finder.findRequiredView(source, R.id.prize_detail_include_ll, "field 'prizeDetailIncludeLl'");
    target.prizeDetailIncludeLl = (LinearLayout) finder.castView(view, R.id.prize_detail_include_ll, "field 'prizeDetailIncludeLl'");
    view = (View) finder.findRequiredView(source, R.id.prize_detail_ll, "field 'prizeDetailLl'");
    target.prizeDetailLl = (LinearLayout) finder.castView(view, R.id.prize_detail_ll, "field 'prizeDetailLl'");
    view = (View) finder.findRequiredView(source, R.id.scrollView6, "field 'scrollView6'");
    target.scrollView6 = (ScrollView) finder.castView(view, R.id.scrollView6, "field 'scrollView6'");
    view = (View) finder.findRequiredView(source, R.id.vB_create, "field 'vBCreate'");
    // The fragment also looks up vB_create by hand into a second field, and both fields refer to
    // this same button.
    target.vBCreate = (Button) finder.castView(view, R.id.vB_create, "field 'vBCreate'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // This binds the id progressBar, which is a different id from progress_bar, the view the
    // fragment looks up separately as its loader.
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.message_tv, "field 'messageTv'");
    target.messageTv = (TextView) finder.castView(view, R.id.message_tv, "field 'messageTv'");
  }

  /**
   * ButterKnife.unbind calls this from the fragment's onDestroyView; after that, any late callback
   * that touches these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.toolbarView = null;
    target.leagueTv = null;
    target.vLSelectLeagueLayout = null;
    target.matchesTv = null;
    target.vLSelectMatchesLayout = null;
    target.collectionEt = null;
    target.inputLayoutEmail = null;
    target.entryFeesEdt = null;
    target.minsizeEdt = null;
    target.maxsizeEdt = null;
    target.prizePoolTv = null;
    target.contestNameEdt = null;
    target.contentDescEdt = null;
    target.prizeDetailIncludeLl = null;
    target.prizeDetailLl = null;
    target.scrollView6 = null;
    target.vBCreate = null;
    target.progressBar = null;
    target.messageTv = null;
  }
}
