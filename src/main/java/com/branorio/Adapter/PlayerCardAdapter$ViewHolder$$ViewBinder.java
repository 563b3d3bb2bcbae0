/*
 * Fills the eight TextView fields of a PlayerCardAdapter row holder from its inflated row view,
 * and clears them again. bind looks up each view by resource id in source and casts it to the
 * field's declared type. The quoted field name is used in the error raised when an id is missing
 * or its view has another type. unbind sets the same eight fields back to null so the holder stops
 * holding the row's views.
 */
package com.branorio.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

public class PlayerCardAdapter$ViewHolder$$ViewBinder<T extends PlayerCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so a row layout lacking any one of them fails at bind time rather
   * than leaving a null field for getView to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vT_opponent, "field 'vTOpponent'");
    target.vTOpponent = finder.castView(view, R.id.vT_opponent, "field 'vTOpponent'");
    view = finder.findRequiredView(source, R.id.vT_opponent_name, "field 'vTOpponentName'");
    target.vTOpponentName = finder.castView(view, R.id.vT_opponent_name, "field 'vTOpponentName'");
    view = finder.findRequiredView(source, R.id.vT_runs, "field 'vTRuns'");
    target.vTRuns = finder.castView(view, R.id.vT_runs, "field 'vTRuns'");
    view = finder.findRequiredView(source, R.id.vT_run_value, "field 'vTRunValue'");
    target.vTRunValue = finder.castView(view, R.id.vT_run_value, "field 'vTRunValue'");
    view = finder.findRequiredView(source, R.id.vT_wickets, "field 'vTWickets'");
    target.vTWickets = finder.castView(view, R.id.vT_wickets, "field 'vTWickets'");
    view = finder.findRequiredView(source, R.id.vT_wickets_value, "field 'vTWicketsValue'");
    target.vTWicketsValue = finder.castView(view, R.id.vT_wickets_value, "field 'vTWicketsValue'");
    view = finder.findRequiredView(source, R.id.vT_FP, "field 'vTFP'");
    target.vTFP = finder.castView(view, R.id.vT_FP, "field 'vTFP'");
    view = finder.findRequiredView(source, R.id.vT_FP_value, "field 'vTFPValue'");
    target.vTFPValue = finder.castView(view, R.id.vT_FP_value, "field 'vTFPValue'");
  }

  @Override public void unbind(T target) {
    target.vTOpponent = null;
    target.vTOpponentName = null;
    target.vTRuns = null;
    target.vTRunValue = null;
    target.vTWickets = null;
    target.vTWicketsValue = null;
    target.vTFP = null;
    target.vTFPValue = null;
  }
}
