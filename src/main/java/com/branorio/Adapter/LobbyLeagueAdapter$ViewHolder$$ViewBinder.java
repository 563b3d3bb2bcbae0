/*
 * Binds each view field of a lobby league row holder to the view with the matching id found under
 * source, and later clears those fields again. bind looks up each id with findRequiredView, which
 * fails when the layout lacks that id, then casts the result to the field's declared type. The
 * quoted string names the field in that failure message. unbind nulls the same seventeen fields,
 * so the holder stops referencing the row's views.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

/**
 * The type parameter accepts LobbyLeagueAdapter.ViewHolder or any subclass, so every assignment
 * below writes fields declared on that holder.
 */
public class LobbyLeagueAdapter$ViewHolder$$ViewBinder<T extends LobbyLeagueAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; LobbyLeagueAdapter's holder passes its itemView
   * through ButterKnife.bind(this, itemView). The fields are filled one by one, so a missing id
   * stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each found view is stored in the target
    // field right after it is cast.
    View view;
    view = finder.findRequiredView(source, R.id.contest_name_tv, "field 'contestNameTv'");
    target.contestNameTv = finder.castView(view, R.id.contest_name_tv, "field 'contestNameTv'");
    view = finder.findRequiredView(source, R.id.min_tv, "field 'minTv'");
    target.minTv = finder.castView(view, R.id.min_tv, "field 'minTv'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.max_tv, "field 'maxTv'");
    target.maxTv = finder.castView(view, R.id.max_tv, "field 'maxTv'");
    view = finder.findRequiredView(source, R.id.joined_tv, "field 'joinedTv'");
    target.joinedTv = finder.castView(view, R.id.joined_tv, "field 'joinedTv'");
    view = finder.findRequiredView(source, R.id.progresss_rl, "field 'progresssRl'");
    target.progresssRl = finder.castView(view, R.id.progresss_rl, "field 'progresssRl'");
    view = finder.findRequiredView(source, R.id.contest_date_tv, "field 'contestDateTv'");
    target.contestDateTv = finder.castView(view, R.id.contest_date_tv, "field 'contestDateTv'");
    view = finder.findRequiredView(source, R.id.contest_prize_tv, "field 'contestPrizeTv'");
    target.contestPrizeTv = finder.castView(view, R.id.contest_prize_tv, "field 'contestPrizeTv'");
    view = finder.findRequiredView(source, R.id.guaranteed_ib, "field 'guaranteedIb'");
    target.guaranteedIb = finder.castView(view, R.id.guaranteed_ib, "field 'guaranteedIb'");
    view = finder.findRequiredView(source, R.id.multiple_ib, "field 'multipleIb'");
    // multipleIb is declared as a TextView in the holder, so this cast expects a TextView (or a
    // subclass) at R.id.multiple_ib.
    target.multipleIb = finder.castView(view, R.id.multiple_ib, "field 'multipleIb'");
    view = finder.findRequiredView(source, R.id.team_tv, "field 'teamTv'");
    target.teamTv = finder.castView(view, R.id.team_tv, "field 'teamTv'");
    view = finder.findRequiredView(source, R.id.turbo_tv, "field 'turboTv'");
    target.turboTv = finder.castView(view, R.id.turbo_tv, "field 'turboTv'");
    view = finder.findRequiredView(source, R.id.entry_fee_label_tv, "field 'entryFeeLabelTv'");
    target.entryFeeLabelTv = finder.castView(view, R.id.entry_fee_label_tv, "field 'entryFeeLabelTv'");
    view = finder.findRequiredView(source, R.id.entry_fee_tv, "field 'entryFeeTv'");
    target.entryFeeTv = finder.castView(view, R.id.entry_fee_tv, "field 'entryFeeTv'");
    view = finder.findRequiredView(source, R.id.join_tv, "field 'joinTv'");
    target.joinTv = finder.castView(view, R.id.join_tv, "field 'joinTv'");
    view = finder.findRequiredView(source, R.id.right_rl, "field 'rightRl'");
    target.rightRl = finder.castView(view, R.id.right_rl, "field 'rightRl'");
    view = finder.findRequiredView(source, R.id.main_rl, "field 'mainRl'");
    target.mainRl = finder.castView(view, R.id.main_rl, "field 'mainRl'");
  }

  /**
   * Clears every field that bind set, in the same order, without touching the views themselves.
   */
  @Override public void unbind(T target) {
    target.contestNameTv = null;
    target.minTv = null;
    target.progressBar = null;
    target.maxTv = null;
    target.joinedTv = null;
    target.progresssRl = null;
    target.contestDateTv = null;
    target.contestPrizeTv = null;
    target.guaranteedIb = null;
    target.multipleIb = null;
    target.teamTv = null;
    target.turboTv = null;
    target.entryFeeLabelTv = null;
    target.entryFeeTv = null;
    target.joinTv = null;
    target.rightRl = null;
    target.mainRl = null;
  }
}
