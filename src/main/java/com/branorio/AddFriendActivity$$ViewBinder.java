/*
 * Connects the four annotated view fields of AddFriendActivity to their views by resource id, and
 * clears them again. bind must run after the layout is set, because every lookup is required and
 * fails when its id is missing from the layout. unbind nulls the same fields so the activity no
 * longer holds the views.
 */
package com.branorio;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.branorio.Widget.ContactsCompletionView;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the field in the error raised when the view is absent.
    view = finder.findRequiredView(source, R.id.email_ll, "field 'email_ll'");
    target.email_ll = finder.castView(view, R.id.email_ll, "field 'email_ll'");
    view = finder.findRequiredView(source, R.id.user_name_etv, "field 'user_name_etv'");
    target.user_name_etv = finder.castView(view, R.id.user_name_etv, "field 'user_name_etv'");
    view = finder.findRequiredView(source, R.id.user_rv, "field 'user_rv'");
    target.user_rv = finder.castView(view, R.id.user_rv, "field 'user_rv'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Nulls each field that bind sets; when a field is added, both methods must change together.
   */
  @Override public void unbind(T target) {
    target.email_ll = null;
    target.user_name_etv = null;
    target.user_rv = null;
    target.progressBar = null;
  }
}
