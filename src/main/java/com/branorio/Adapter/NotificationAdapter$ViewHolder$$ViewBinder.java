/*
 * Wires a NotificationAdapter.ViewHolder to its row. bind finds the icon, title, date and two
 * layout views by id in the source and assigns each cast view to the holder field of the same
 * name. unbind later nulls those same five fields. The ids and field names here must match the
 * ones the holder declares.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class NotificationAdapter$ViewHolder$$ViewBinder<T extends NotificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.invitation_title_tv, "field 'invitationTitleTv'");
    target.invitationTitleTv = finder.castView(view, R.id.invitation_title_tv, "field 'invitationTitleTv'");
    view = finder.findRequiredView(source, R.id.invitation_date_tv, "field 'invitationDateTv'");
    target.invitationDateTv = finder.castView(view, R.id.invitation_date_tv, "field 'invitationDateTv'");
    view = finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.main_ll, "field 'mainLl'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
  }

  /**
   * Resets all five references assigned in bind, leaving the holder with no view references until
   * it is bound again.
   */
  @Override public void unbind(T target) {
    target.iconIv = null;
    target.invitationTitleTv = null;
    target.invitationDateTv = null;
    target.mainLl = null;
    target.mainRl = null;
  }
}
