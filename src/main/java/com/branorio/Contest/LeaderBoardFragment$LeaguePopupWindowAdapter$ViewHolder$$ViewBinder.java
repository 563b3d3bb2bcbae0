/*
 * Binds the four views of one league popup row into its ViewHolder and nulls them again on unbind.
 */
package com.branorio.Contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class LeaderBoardFragment$LeaguePopupWindowAdapter$ViewHolder$$ViewBinder<T extends com.branorio.Contest.LeaderBoardFragment.LeaguePopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout must contain all four ids, even the ones the
    // adapter never fills.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv'");
    target.subTitleTv = (TextView) finder.castView(view, R.id.sub_title_tv, "field 'subTitleTv'");
    view = finder.findRequiredView(source, R.id.selected_iv, "field 'selectedIv'");
    target.selectedIv = (ImageView) finder.castView(view, R.id.selected_iv, "field 'selectedIv'");
    view = finder.findRequiredView(source, R.id.full_rl, "field 'fullRl'");
    target.fullRl = (RelativeLayout) finder.castView(view, R.id.full_rl, "field 'fullRl'");
  }

  /**
   * Mirrors bind field for field, so the holder stops holding the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.subTitleTv = null;
    target.selectedIv = null;
    target.fullRl = null;
  }
}
