package com.branorio.Profile;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.branorio.R;

/**
 * Looks up the view with id progressBar in the source, fails at bind time if it is missing or is
 * not a ProgressBar, and stores it in the fragment's mLoader; unbind sets mLoader back to null.
 */
public class BankAccountDetailsFragment$$ViewBinder<T extends BankAccountDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mLoader'");
  }

  @Override
  public void unbind(T target) {
    target.mLoader = null;
  }
}
