/*
 * Gives the captain-selection screen its nine views by filling the activity's fields. It also
 * routes taps on the edit icon and the done button to the activity's onViewClicked. Each lookup
 * passes a description naming the field, and for clickable views the method too, so a missing id
 * is reported by name. unbind clears all nine fields again.
 */
package com.branorio.LineUp;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

public class CaptainViceCaptainActivity$$ViewBinder<T extends CaptainViceCaptainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.toolbarView = finder.castView(view, R.id.toolbar_view, "field 'toolbarView'");
    view = finder.findRequiredView(source, R.id.headerll, "field 'headerll'");
    target.headerll = finder.castView(view, R.id.headerll, "field 'headerll'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.teamname_tv, "field 'teamnameTv'");
    target.teamnameTv = finder.castView(view, R.id.teamname_tv, "field 'teamnameTv'");
    view = finder.findRequiredView(source, R.id.teamname_et, "field 'teamnameEt'");
    target.teamnameEt = finder.castView(view, R.id.teamname_et, "field 'teamnameEt'");
    view = finder.findRequiredView(source, R.id.edit_iv, "field 'editIv' and method 'onViewClicked'");
    target.editIv = finder.castView(view, R.id.edit_iv, "field 'editIv'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap does not call onViewClicked twice back to back.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes the tapped view so onViewClicked can branch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.team_rl, "field 'teamRl'");
    target.teamRl = finder.castView(view, R.id.team_rl, "field 'teamRl'");
    view = finder.findRequiredView(source, R.id.done_btn, "field 'doneBtn' and method 'onViewClicked'");
    target.doneBtn = finder.castView(view, R.id.done_btn, "field 'doneBtn'");
    // The done button goes to the same onViewClicked method as the edit icon.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.genric_rv, "field 'genricRv'");
    target.genricRv = finder.castView(view, R.id.genric_rv, "field 'genricRv'");
  }

  /**
   * Clears every field bound in bind, so the activity no longer points at the views.
   */
  @Override public void unbind(T target) {
    target.toolbarView = null;
    target.headerll = null;
    target.top = null;
    target.teamnameTv = null;
    target.teamnameEt = null;
    target.editIv = null;
    target.teamRl = null;
    target.doneBtn = null;
    target.genricRv = null;
  }
}
