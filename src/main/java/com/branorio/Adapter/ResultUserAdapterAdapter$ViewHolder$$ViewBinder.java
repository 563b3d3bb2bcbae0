/*
 * Copies view references from an inflated result row into the thirteen fields of
 * ResultUserAdapterAdapter.ViewHolder, and releases them again. ButterKnife.bind in the holder's
 * constructor leads here, so bind must finish before onBindViewHolder reads any field. unbind
 * clears the same fields in the same order.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ResultUserAdapterAdapter$ViewHolder$$ViewBinder<T extends ResultUserAdapterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and fails binding if it
   * is absent, then castView converts the view to the field's declared type. The quoted field name
   * only labels the error message in either failure, so it must match the field for the message to
   * name the right member.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_iv, "field 'userIv'");
    target.userIv = finder.castView(view, R.id.user_iv, "field 'userIv'");
    view = finder.findRequiredView(source, R.id.rank_tv, "field 'rankTv'");
    target.rankTv = finder.castView(view, R.id.rank_tv, "field 'rankTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.points_tv, "field 'pointsTv'");
    target.pointsTv = finder.castView(view, R.id.points_tv, "field 'pointsTv'");
    view = finder.findRequiredView(source, R.id.right_ll, "field 'rightLl'");
    target.rightLl = finder.castView(view, R.id.right_ll, "field 'rightLl'");
    view = finder.findRequiredView(source, R.id.quick_check_tv, "field 'quickCheckTv'");
    target.quickCheckTv = finder.castView(view, R.id.quick_check_tv, "field 'quickCheckTv'");
    view = finder.findRequiredView(source, R.id.line_up_pts_tv, "field 'lineUpPtsTv'");
    target.lineUpPtsTv = finder.castView(view, R.id.line_up_pts_tv, "field 'lineUpPtsTv'");
    view = finder.findRequiredView(source, R.id.bonus_tv, "field 'bonusTv'");
    target.bonusTv = finder.castView(view, R.id.bonus_tv, "field 'bonusTv'");
    view = finder.findRequiredView(source, R.id.one_tv, "field 'one_tv'");
    target.one_tv = finder.castView(view, R.id.one_tv, "field 'one_tv'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
    // The last three ids bind the label views that ResultUserAdapterAdapter uses as info taps for
    // bonus, lineup and quick check points.
    view = finder.findRequiredView(source, R.id.bonus_pts, "field 'bonus_pts'");
    target.bonus_pts = finder.castView(view, R.id.bonus_pts, "field 'bonus_pts'");
    view = finder.findRequiredView(source, R.id.line_up_pts, "field 'line_up_pts'");
    target.line_up_pts = finder.castView(view, R.id.line_up_pts, "field 'line_up_pts'");
    view = finder.findRequiredView(source, R.id.quick_check_pts, "field 'quick_check_pts'");
    target.quick_check_pts = finder.castView(view, R.id.quick_check_pts, "field 'quick_check_pts'");
  }

  /**
   * Nulls every reference that bind set, so the holder stops keeping the row's views. A field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.userIv = null;
    target.rankTv = null;
    target.userNameTv = null;
    target.pointsTv = null;
    target.rightLl = null;
    target.quickCheckTv = null;
    target.lineUpPtsTv = null;
    target.bonusTv = null;
    target.one_tv = null;
    target.mainRl = null;
    target.bonus_pts = null;
    target.line_up_pts = null;
    target.quick_check_pts = null;
  }
}
