/*
 * Wires each widget field of a player-row holder to its view in the inflated row by resource ID,
 * and clears those fields again on unbind. bind runs when the holder is built, and unbind drops
 * the references so the holder no longer keeps the views.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class ContestPlayerAdapter$ViewHolder$$ViewBinder<T extends ContestPlayerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a row layout missing any of these IDs fails at
   * bind time instead of leaving a null field. castView then casts to the field's declared type,
   * and the quoted field name goes into the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.formation_tv, "field 'formationTv'");
    target.formationTv = finder.castView(view, R.id.formation_tv, "field 'formationTv'");
    view = finder.findRequiredView(source, R.id.captain_vcaptain_tv, "field 'captainVcaptainTv'");
    target.captainVcaptainTv = finder.castView(view, R.id.captain_vcaptain_tv, "field 'captainVcaptainTv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.comp1_tv, "field 'comp1Tv'");
    target.comp1Tv = finder.castView(view, R.id.comp1_tv, "field 'comp1Tv'");
    view = finder.findRequiredView(source, R.id.comp2_tv, "field 'comp2Tv'");
    target.comp2Tv = finder.castView(view, R.id.comp2_tv, "field 'comp2Tv'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.right_layout, "field 'rightLayout'");
    target.rightLayout = finder.castView(view, R.id.right_layout, "field 'rightLayout'");
    view = finder.findRequiredView(source, R.id.full_rl, "field 'fullRl'");
    target.fullRl = finder.castView(view, R.id.full_rl, "field 'fullRl'");
  }

  /**
   * Sets every field bound above back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.formationTv = null;
    target.captainVcaptainTv = null;
    target.userNameTv = null;
    target.comp1Tv = null;
    target.comp2Tv = null;
    target.scoreTv = null;
    target.rightLayout = null;
    target.fullRl = null;
  }
}
