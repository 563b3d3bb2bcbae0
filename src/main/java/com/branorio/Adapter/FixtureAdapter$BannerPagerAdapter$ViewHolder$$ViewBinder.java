/*
 * Connects the ten widget fields of a featured-contest banner page holder to views in a page
 * layout, and releases them again. bind runs each lookup through the ButterKnife finder, which
 * finds a view by resource id in the source and casts it to the field's type. unbind sets the same
 * fields back to null, so a field added to the holder needs a matching line in each method.
 */
package com.branorio.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.branorio.R;

public class FixtureAdapter$BannerPagerAdapter$ViewHolder$$ViewBinder<T extends FixtureAdapter.BannerPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws an exception naming the quoted field when the id is absent from
   * the source. One missing view stops the bind, and the fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_iv, "field 'bgIv'");
    target.bgIv = finder.castView(view, R.id.bg_iv, "field 'bgIv'");
    view = finder.findRequiredView(source, R.id.league_type_tv, "field 'leagueTypeTv'");
    target.leagueTypeTv = finder.castView(view, R.id.league_type_tv, "field 'leagueTypeTv'");
    view = finder.findRequiredView(source, R.id.satus_tv, "field 'satusTv'");
    target.satusTv = finder.castView(view, R.id.satus_tv, "field 'satusTv'");
    view = finder.findRequiredView(source, R.id.progress_tv, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.progress_tv, "field 'progressTv'");
    view = finder.findRequiredView(source, R.id.seekBarDistance, "field 'seekBarDistance'");
    target.seekBarDistance = finder.castView(view, R.id.seekBarDistance, "field 'seekBarDistance'");
    view = finder.findRequiredView(source, R.id.left_ll, "field 'leftLl'");
    target.leftLl = finder.castView(view, R.id.left_ll, "field 'leftLl'");
    view = finder.findRequiredView(source, R.id.league_name_tv, "field 'leagueNameTv'");
    target.leagueNameTv = finder.castView(view, R.id.league_name_tv, "field 'leagueNameTv'");
    view = finder.findRequiredView(source, R.id.date_time_tv, "field 'dateTimeTv'");
    target.dateTimeTv = finder.castView(view, R.id.date_time_tv, "field 'dateTimeTv'");
    view = finder.findRequiredView(source, R.id.entry_fee_tv, "field 'entryFeeTv'");
    target.entryFeeTv = finder.castView(view, R.id.entry_fee_tv, "field 'entryFeeTv'");
    view = finder.findRequiredView(source, R.id.parent_rl, "field 'parentRl'");
    target.parentRl = finder.castView(view, R.id.parent_rl, "field 'parentRl'");
  }

  /**
   * Clearing the references drops the holder's hold on the page views it was bound to.
   */
  @Override public void unbind(T target) {
    target.bgIv = null;
    target.leagueTypeTv = null;
    target.satusTv = null;
    target.progressTv = null;
    target.seekBarDistance = null;
    target.leftLl = null;
    target.leagueNameTv = null;
    target.dateTimeTv = null;
    target.entryFeeTv = null;
    target.parentRl = null;
  }
}
