/*
 * Binds the eleven fields of NotEnoughCashDialogActivity to the views of its inflated layout and
 * routes clicks on the three amount rows to the activity's onClick. bind finds each required view
 * by id, casts it to the field's type and stores it on target. unbind clears every one of those
 * fields.
 */
package com.branorio.Lobby;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class NotEnoughCashDialogActivity$$ViewBinder<T extends com.branorio.Lobby.NotEnoughCashDialogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type, and
   * the quoted text names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goal_icon_iv, "field 'goalIconIv'");
    target.goalIconIv = finder.castView(view, R.id.goal_icon_iv, "field 'goalIconIv'");
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'");
    view = finder.findRequiredView(source, R.id.chooselineup_type_tv, "field 'chooselineupTypeTv'");
    target.chooselineupTypeTv = finder.castView(view, R.id.chooselineup_type_tv, "field 'chooselineupTypeTv'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.balance_tv, "field 'balanceTv'");
    target.balanceTv = finder.castView(view, R.id.balance_tv, "field 'balanceTv'");
    view = finder.findRequiredView(source, R.id.entry_fee_tv, "field 'entryFeeTv'");
    target.entryFeeTv = finder.castView(view, R.id.entry_fee_tv, "field 'entryFeeTv'");
    // Only the three amount rows get a listener; each forwards to the same target.onClick, which
    // picks the row by view id. The debouncing base class drops repeat taps that come before the
    // previous click has been handled.
    view = finder.findRequiredView(source, R.id.amount_99_ll, "field 'amount99Ll' and method 'onClick'");
    target.amount99Ll = finder.castView(view, R.id.amount_99_ll, "field 'amount99Ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amount_199_ll, "field 'amount199Ll' and method 'onClick'");
    target.amount199Ll = finder.castView(view, R.id.amount_199_ll, "field 'amount199Ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amount_299_ll, "field 'amount299Ll' and method 'onClick'");
    target.amount299Ll = finder.castView(view, R.id.amount_299_ll, "field 'amount299Ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // turboRl and add_fund_btn are bound here without any click hookup.
    view = finder.findRequiredView(source, R.id.turbo_rl, "field 'turboRl'");
    target.turboRl = finder.castView(view, R.id.turbo_rl, "field 'turboRl'");
    view = finder.findRequiredView(source, R.id.add_fund_btn, "field 'add_fund_btn'");
    target.add_fund_btn = finder.castView(view, R.id.add_fund_btn, "field 'add_fund_btn'");
  }

  /**
   * Nulls all eleven view references so the activity no longer holds the layout after unbinding.
   */
  @Override public void unbind(T target) {
    target.goalIconIv = null;
    target.topRl = null;
    target.chooselineupTypeTv = null;
    target.textView3 = null;
    target.balanceTv = null;
    target.entryFeeTv = null;
    target.amount99Ll = null;
    target.amount199Ll = null;
    target.amount299Ll = null;
    target.turboRl = null;
    target.add_fund_btn = null;
  }
}
