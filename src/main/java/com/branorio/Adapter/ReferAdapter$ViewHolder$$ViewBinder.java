/*
 * Binds the name, amount and container views of a ReferAdapter row by id onto the holder. Each
 * lookup is required, so a missing or mistyped view fails in bind with the field's name. unbind
 * sets the three fields to null.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class ReferAdapter$ViewHolder$$ViewBinder<T extends ReferAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.amount_tv, "field 'amountTv'");
    target.amountTv = finder.castView(view, R.id.amount_tv, "field 'amountTv'");
    view = finder.findRequiredView(source, R.id.child_rl, "field 'childRl'");
    target.childRl = finder.castView(view, R.id.child_rl, "field 'childRl'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.amountTv = null;
    target.childRl = null;
  }
}
