/*
 * Binds OTPActivity's views. bind looks up seven required views by id in the source and casts each
 * into the matching activity field. It also sends clicks on four of them (back button, verify
 * button, resend text and info text) to the activity's single onClick through debouncing
 * listeners. unbind clears the same seven fields.
 */
package com.branorio.Auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

// Generated code from Butter Knife. Do not modify!
public class OTPActivity$$ViewBinder<T extends com.branorio.Auth.OTPActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. Each listener is attached to the view just found,
   * which is the same object stored in the field. Each quoted description names the field, and the
   * method where one is bound, so a missing id or a wrong view type can be reported against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.left_ib, "field 'leftIb' and method 'onClick'");
    target.leftIb = (ImageButton) finder.castView(view, R.id.left_ib, "field 'leftIb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing listener suppresses rapid repeat clicks before handing the click to
        // doClick. The activity then tells the four clickable views apart by id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.otp_et, "field 'otpEt'");
    target.otpEt = (EditText) finder.castView(view, R.id.otp_et, "field 'otpEt'");
    view = (View) finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'onClick'");
    target.verifyBtn = (Button) finder.castView(view, R.id.verify_btn, "field 'verifyBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.activity_otp, "field 'activityOtp'");
    target.activityOtp = (RelativeLayout) finder.castView(view, R.id.activity_otp, "field 'activityOtp'");
    view = (View) finder.findRequiredView(source, R.id.resend_tv, "field 'resendTv' and method 'onClick'");
    target.resendTv = (TextView) finder.castView(view, R.id.resend_tv, "field 'resendTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'onClick'");
    target.infoTv = (TextView) finder.castView(view, R.id.info_tv, "field 'infoTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.leftIb = null;
    target.titleTv = null;
    target.otpEt = null;
    target.verifyBtn = null;
    target.activityOtp = null;
    target.resendTv = null;
    target.infoTv = null;
  }
}
