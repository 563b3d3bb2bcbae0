/*
 * Binds the four views of one popup row to the fields of LeaguePopupWindowAdapter.ViewHolder,
 * looking each id up in source and casting it to the field's type, and unbind clears them again.
 */
package com.branorio.Contest;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class CompletedScoringActivity$LeaguePopupWindowAdapter$ViewHolder$$ViewBinder<T extends CompletedScoringActivity.LeaguePopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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

  /**
   * Clears the same four fields that bind set, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.subTitleTv = null;
    target.selectedIv = null;
    target.fullRl = null;
  }
}
