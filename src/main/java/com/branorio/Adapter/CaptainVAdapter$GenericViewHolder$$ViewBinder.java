/*
 * Copies the eleven views of a captain row into a CaptainVAdapter GenericViewHolder and clears
 * them again. Each id is found with findRequiredView, which fails when the layout lacks it, and
 * every view except the divider is cast to its field's type. unbind nulls the same fields, so the
 * two methods must list the same ones.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class CaptainVAdapter$GenericViewHolder$$ViewBinder<T extends CaptainVAdapter.GenericViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_position_tv, "field 'mainPositionTv'");
    target.mainPositionTv = finder.castView(view, R.id.main_position_tv, "field 'mainPositionTv'");
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.player_full_name_tv, "field 'playerFullNameTv'");
    target.playerFullNameTv = finder.castView(view, R.id.player_full_name_tv, "field 'playerFullNameTv'");
    view = finder.findRequiredView(source, R.id.point_tv, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.point_tv, "field 'pointTv'");
    view = finder.findRequiredView(source, R.id.point_factor_tv, "field 'pointFactorTv'");
    target.pointFactorTv = finder.castView(view, R.id.point_factor_tv, "field 'pointFactorTv'");
    view = finder.findRequiredView(source, R.id.points_only_tv, "field 'pointsOnlyTv'");
    target.pointsOnlyTv = finder.castView(view, R.id.points_only_tv, "field 'pointsOnlyTv'");
    view = finder.findRequiredView(source, R.id.max_points_tv_ll, "field 'maxPointsTvLl'");
    target.maxPointsTvLl = finder.castView(view, R.id.max_points_tv_ll, "field 'maxPointsTvLl'");
    view = finder.findRequiredView(source, R.id.captain_tv, "field 'captainTv'");
    target.captainTv = finder.castView(view, R.id.captain_tv, "field 'captainTv'");
    view = finder.findRequiredView(source, R.id.vice_captain_tv, "field 'viceCaptainTv'");
    target.viceCaptainTv = finder.castView(view, R.id.vice_captain_tv, "field 'viceCaptainTv'");
    view = finder.findRequiredView(source, R.id.captainv_ll, "field 'captainvLl'");
    target.captainvLl = finder.castView(view, R.id.captainv_ll, "field 'captainvLl'");
    view = finder.findRequiredView(source, R.id.devider, "field 'devider'");
    // The divider field is a plain View, so no cast is needed.
    target.devider = view;
  }

  /**
   * Drops the holder's references to the row views that bind set.
   */
  @Override public void unbind(T target) {
    target.mainPositionTv = null;
    target.positionTv = null;
    target.playerFullNameTv = null;
    target.pointTv = null;
    target.pointFactorTv = null;
    target.pointsOnlyTv = null;
    target.maxPointsTvLl = null;
    target.captainTv = null;
    target.viceCaptainTv = null;
    target.captainvLl = null;
    target.devider = null;
  }
}
