/*
 * Binds the rank and prize-amount TextViews of a PrizeDetailAdapter row by id and fails with the
 * field's name if either is absent or of another type. unbind sets both fields back to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class PrizeDetailAdapter$ViewHolder$$ViewBinder<T extends PrizeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.prize_money, "field 'prizeMoney'");
    target.prizeMoney = finder.castView(view, R.id.prize_money, "field 'prizeMoney'");
  }

  @Override public void unbind(T target) {
    target.positionTv = null;
    target.prizeMoney = null;
  }
}
