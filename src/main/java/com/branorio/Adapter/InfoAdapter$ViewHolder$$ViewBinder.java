/*
 * Fills the five view fields of an InfoAdapter.ViewHolder from the views under source through
 * ButterKnife, and clears them on unbind. bind requires each id to be present and of the field's
 * declared type, one RelativeLayout and four TextViews, and fails with the quoted field name
 * otherwise. unbind nulls exactly the fields bind set, so the holder keeps none of the row's views
 * afterwards.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.branorio.R;

public class InfoAdapter$ViewHolder$$ViewBinder<T extends InfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.salarycap_tv, "field 'salarycap_tv'");
    target.salarycap_tv = finder.castView(view, R.id.salarycap_tv, "field 'salarycap_tv'");
  }

  @Override public void unbind(T target) {
    target.topRl = null;
    target.statusTv = null;
    target.titleTv = null;
    target.scoreTv = null;
    target.salarycap_tv = null;
  }
}
