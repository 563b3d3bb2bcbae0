/*
 * Finds the level and prize TextViews of a PrizePullAdapter row by id and stores them on the
 * holder, failing with the field's name if either is missing or has another type. unbind clears
 * both fields.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class PrizePullAdapter$ViewHolder$$ViewBinder<T extends PrizePullAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.prize_tv, "field 'prizeTv'");
    target.prizeTv = finder.castView(view, R.id.prize_tv, "field 'prizeTv'");
  }

  @Override public void unbind(T target) {
    target.levelTv = null;
    target.prizeTv = null;
  }
}
