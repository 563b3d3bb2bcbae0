/*
 * ButterKnife binder for the profile fragment: bind looks up the progress bar by id and casts it
 * into the fragment's mLoader field, and unbind sets that field back to null.
 */
package com.branorio.Profile;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.branorio.R;

public class BasicInfoFragment$$ViewBinder<T extends BasicInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.progressBar, "field 'mLoader'");
  }

  @Override public void unbind(T target) {
    target.mLoader = null;
  }
}
