/*
 * Binds the required progressBar view into the target's mLoader as a ProgressBar, failing if that
 * view is absent, and clears mLoader again on unbind.
 */
package com.branorio.Finance;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.branorio.R;

public class WithdrawalFragment$$ViewBinder<T extends WithdrawalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mLoader'");
  }

  @Override public void unbind(T target) {
    target.mLoader = null;
  }
}
