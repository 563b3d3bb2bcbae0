/*
 * Fills the six view fields of SeasionSheduledAdapter.ViewHolder from a list_item_game row and
 * nulls them in unbind. The fields are two team logos, the title, the top layout, the date and the
 * root layout.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class SeasionSheduledAdapter$ViewHolder$$ViewBinder<T extends SeasionSheduledAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails binding when its id is absent from source or the view cannot be cast to the
   * field type. The layout must therefore contain every id listed here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_home_iv, "field 'teamHomeIv'");
    target.teamHomeIv = finder.castView(view, R.id.team_home_iv, "field 'teamHomeIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.team_away_iv, "field 'teamAwayIv'");
    target.teamAwayIv = finder.castView(view, R.id.team_away_iv, "field 'teamAwayIv'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.top_ll, "field 'topLl'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
  }

  /**
   * Clears the six references in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.teamHomeIv = null;
    target.titleTv = null;
    target.teamAwayIv = null;
    target.topLl = null;
    target.dateTv = null;
    target.mainRl = null;
  }
}
