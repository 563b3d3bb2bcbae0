/*
 * Binds the two annotated view fields of ChangePassword from its inflated layout and clears them
 * again on unbind.
 */
package com.branorio.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.branorio.R;

public class ChangePassword$$ViewBinder<T extends ChangePassword> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to the field's type, with the quoted
   * field name used in the error when the lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mLoader = (RelativeLayout) finder.castView(view, R.id.loader, "field 'mLoader'");
    view = (View) finder.findRequiredView(source, R.id.current_password_layout, "field 'current_password_layout'");
    target.current_password_layout = (LinearLayout) finder.castView(view, R.id.current_password_layout, "field 'current_password_layout'");
  }

  @Override public void unbind(T target) {
    target.mLoader = null;
    target.current_password_layout = null;
  }
}
