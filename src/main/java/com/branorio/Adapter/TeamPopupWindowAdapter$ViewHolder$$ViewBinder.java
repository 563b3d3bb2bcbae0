/*
 * Fills the four @Bind fields of TeamPopupWindowAdapter.ViewHolder from a row view when
 * ButterKnife.bind runs in the holder's constructor. It fails with an exception naming the field
 * if any id is missing from the layout. unbind sets the fields back to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class TeamPopupWindowAdapter$ViewHolder$$ViewBinder<T extends com.branorio.Adapter.TeamPopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv'");
    target.subTitleTv = finder.castView(view, R.id.sub_title_tv, "field 'subTitleTv'");
    view = finder.findRequiredView(source, R.id.selected_iv, "field 'selectedIv'");
    target.selectedIv = finder.castView(view, R.id.selected_iv, "field 'selectedIv'");
    view = finder.findRequiredView(source, R.id.full_rl, "field 'fullRl'");
    target.fullRl = finder.castView(view, R.id.full_rl, "field 'fullRl'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the row views be collected even while the holder is still
    // reachable.
    target.titleTv = null;
    target.subTitleTv = null;
    target.selectedIv = null;
    target.fullRl = null;
  }
}
