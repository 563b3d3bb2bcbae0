/*
 * Looks up the title, subtitle and container views of a RangePopupWindowAdapter row by id and
 * casts them into the holder's fields. Each lookup is required, so a missing or mistyped view
 * fails in bind with the field's name. unbind sets all three fields to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class RangePopupWindowAdapter$ViewHolder$$ViewBinder<T extends RangePopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv'");
    target.subTitleTv = finder.castView(view, R.id.sub_title_tv, "field 'subTitleTv'");
    view = finder.findRequiredView(source, R.id.full_rl, "field 'fullRl'");
    target.fullRl = finder.castView(view, R.id.full_rl, "field 'fullRl'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.subTitleTv = null;
    target.fullRl = null;
  }
}
