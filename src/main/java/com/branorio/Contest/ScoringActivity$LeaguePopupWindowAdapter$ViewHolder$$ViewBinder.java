/*
 * Binds the four views of one row in the team picker popup. Each id is looked up as a required
 * view under the row passed as source and cast to its field type, and unbind nulls the same four
 * fields.
 */
package com.branorio.Contest;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ScoringActivity$LeaguePopupWindowAdapter$ViewHolder$$ViewBinder<T extends ScoringActivity.LeaguePopupWindowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The ViewHolder constructor calls this with the freshly inflated row, so ids are searched only
   * inside that row.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // field 'titleTv'
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // field 'subTitleTv'
    view = (View) finder.findRequiredView(source, R.id.sub_title_tv, "field 'subTitleTv'");
    target.subTitleTv = (TextView) finder.castView(view, R.id.sub_title_tv, "field 'subTitleTv'");
    // field 'selectedIv'
    view = (View) finder.findRequiredView(source, R.id.selected_iv, "field 'selectedIv'");
    target.selectedIv = (ImageView) finder.castView(view, R.id.selected_iv, "field 'selectedIv'");
    // field 'fullRl'
    view = (View) finder.findRequiredView(source, R.id.full_rl, "field 'fullRl'");
    target.fullRl = (RelativeLayout) finder.castView(view, R.id.full_rl, "field 'fullRl'");
  }

  @Override
  public void unbind(T target) {
    target.titleTv = null;
    target.subTitleTv = null;
    target.selectedIv = null;
    target.fullRl = null;
  }
}
