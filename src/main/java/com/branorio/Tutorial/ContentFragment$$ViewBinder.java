/*
 * Connects the three views of a ContentFragment's layout to its fields and releases them again.
 * bind looks up each required view by id in the source and casts it into the matching field.
 * unbind nulls the same three fields, so the fragment may read them only between the two calls.
 */
package com.branorio.Tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ContentFragment$$ViewBinder<T extends ContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'mDescTv'");
    target.mDescTv = finder.castView(view, R.id.desc_tv, "field 'mDescTv'");
    view = finder.findRequiredView(source, R.id.swipe_iv, "field 'mSwipeIv'");
    target.mSwipeIv = finder.castView(view, R.id.swipe_iv, "field 'mSwipeIv'");
  }

  @Override public void unbind(T target) {
    target.mTitleTv = null;
    target.mDescTv = null;
    target.mSwipeIv = null;
  }
}
