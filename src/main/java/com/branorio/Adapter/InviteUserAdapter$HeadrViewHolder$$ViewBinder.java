/*
 * Connects the five views of an invite user row to an InviteUserAdapter.HeadrViewHolder through
 * ButterKnife. bind looks up user_iv, user_tv, user_email_tv, user_ll and tick_rl under source,
 * requires each to exist, and casts each to the field's declared type (ImageView, TextView,
 * LinearLayout or RelativeLayout), failing with the quoted field name otherwise. unbind sets the
 * same five fields back to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branorio.R;

public class InviteUserAdapter$HeadrViewHolder$$ViewBinder<T extends InviteUserAdapter.HeadrViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_iv, "field 'user_iv'");
    target.user_iv = finder.castView(view, R.id.user_iv, "field 'user_iv'");
    view = finder.findRequiredView(source, R.id.user_tv, "field 'user_tv'");
    target.user_tv = finder.castView(view, R.id.user_tv, "field 'user_tv'");
    view = finder.findRequiredView(source, R.id.user_email_tv, "field 'user_email_tv'");
    target.user_email_tv = finder.castView(view, R.id.user_email_tv, "field 'user_email_tv'");
    view = finder.findRequiredView(source, R.id.user_ll, "field 'user_ll'");
    target.user_ll = finder.castView(view, R.id.user_ll, "field 'user_ll'");
    view = finder.findRequiredView(source, R.id.tick_rl, "field 'tick_rl'");
    target.tick_rl = finder.castView(view, R.id.tick_rl, "field 'tick_rl'");
  }

  @Override public void unbind(T target) {
    target.user_iv = null;
    target.user_tv = null;
    target.user_email_tv = null;
    target.user_ll = null;
    target.tick_rl = null;
  }
}
