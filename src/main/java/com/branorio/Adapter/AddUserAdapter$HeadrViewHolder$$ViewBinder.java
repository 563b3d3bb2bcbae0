/*
 * Copies the four views of an AddUserAdapter row into a HeadrViewHolder and clears them again.
 * bind finds each id with findRequiredView, which fails when the layout lacks it, then casts the
 * view to the field's type.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class AddUserAdapter$HeadrViewHolder$$ViewBinder<T extends AddUserAdapter.HeadrViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_iv, "field 'user_iv'");
    target.user_iv = finder.castView(view, R.id.user_iv, "field 'user_iv'");
    view = finder.findRequiredView(source, R.id.user_email_tv, "field 'user_email_tv'");
    target.user_email_tv = finder.castView(view, R.id.user_email_tv, "field 'user_email_tv'");
    view = finder.findRequiredView(source, R.id.user_ll, "field 'user_ll'");
    target.user_ll = finder.castView(view, R.id.user_ll, "field 'user_ll'");
    view = finder.findRequiredView(source, R.id.tick_rl, "field 'tick_rl'");
    target.tick_rl = finder.castView(view, R.id.tick_rl, "field 'tick_rl'");
  }

  /**
   * Nulls exactly the fields bind set, so a new bound field needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.user_iv = null;
    target.user_email_tv = null;
    target.user_ll = null;
    target.tick_rl = null;
  }
}
