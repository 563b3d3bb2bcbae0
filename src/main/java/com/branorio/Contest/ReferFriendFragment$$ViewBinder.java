/*
 * Binds the fragment's send button, email text view, personal note field and progress bar from the
 * inflated layout, and clears them again on unbind. Each lookup goes through findRequiredView, so
 * a missing id fails with the quoted field name in its message.
 */
package com.branorio.Contest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ReferFriendFragment$$ViewBinder<T extends ReferFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_btn, "field 'send_btn'");
    target.send_btn = finder.castView(view, R.id.send_btn, "field 'send_btn'");
    view = finder.findRequiredView(source, R.id.email_tv, "field 'email_tv'");
    target.email_tv = finder.castView(view, R.id.email_tv, "field 'email_tv'");
    view = finder.findRequiredView(source, R.id.add_personal_edt, "field 'add_personal_edt'");
    target.add_personal_edt = finder.castView(view, R.id.add_personal_edt, "field 'add_personal_edt'");
    // The progressBar id feeds the field named mLoader, so the description quotes the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.progressBar, "field 'mLoader'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the fragment keeps no view references after unbinding.
    target.send_btn = null;
    target.email_tv = null;
    target.add_personal_edt = null;
    target.mLoader = null;
  }
}
