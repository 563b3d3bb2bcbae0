/*
 * Connects MyTeamActivity's annotated view fields to the views in its layout and routes three of
 * those views' clicks to its onClick. bind looks up each required id through the finder, casts the
 * view to the field's type and stores it on the target. unbind clears the same fields. bind must
 * run before the activity reads any of these fields.
 */
package com.branorio.LineUp;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.branorio.R;

/**
 * T can be MyTeamActivity or a subclass of it, so the same binder serves both.
 */
public class MyTeamActivity$$ViewBinder<T extends com.branorio.LineUp.MyTeamActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and target is the activity whose fields are
   * set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn.
    View view;
    // findRequiredView fails with this description when the id is not in the layout, so every
    // bound id must exist.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
    // castView fails with the description when the view is not of the field's type, a Button here.
    target.submit_btn = finder.castView(view, R.id.submit_btn, "field 'submit_btn'");
    // The submit, formation-image and back buttons all go to the single onClick, which switches on
    // the view id. DebouncingOnClickListener collapses rapid repeated taps into one call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id; the description names the field.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.progressBar, "field 'mLoader'");
    // The four row containers are bound in order 1 to 4, the same order the activity fills them
    // in.
    view = finder.findRequiredView(source, R.id.player_container_1_ll, "field 'player_container_1_ll'");
    target.player_container_1_ll = finder.castView(view, R.id.player_container_1_ll, "field 'player_container_1_ll'");
    view = finder.findRequiredView(source, R.id.player_container_2_ll, "field 'player_container_2_ll'");
    target.player_container_2_ll = finder.castView(view, R.id.player_container_2_ll, "field 'player_container_2_ll'");
    view = finder.findRequiredView(source, R.id.player_container_3_ll, "field 'player_container_3_ll'");
    target.player_container_3_ll = finder.castView(view, R.id.player_container_3_ll, "field 'player_container_3_ll'");
    view = finder.findRequiredView(source, R.id.player_container_4_ll, "field 'player_container_4_ll'");
    target.player_container_4_ll = finder.castView(view, R.id.player_container_4_ll, "field 'player_container_4_ll'");
    // Each text field is bound by its own id.
    view = finder.findRequiredView(source, R.id.selected_tv, "field 'selectedTv'");
    target.selectedTv = finder.castView(view, R.id.selected_tv, "field 'selectedTv'");
    view = finder.findRequiredView(source, R.id.salary_tv, "field 'salaryTv'");
    target.salaryTv = finder.castView(view, R.id.salary_tv, "field 'salaryTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The formation image is both stored in a field and given a click handler, like the submit
    // button.
    view = finder.findRequiredView(source, R.id.selected_formation_iv, "field 'selectedFormationIv' and method 'onClick'");
    target.selectedFormationIv = finder.castView(view, R.id.selected_formation_iv, "field 'selectedFormationIv'");
    // Clicks go to the same onClick as submit, and the view's id tells them apart.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The formation frame and both formation rows are bound in the order they are declared in the
    // activity.
    view = finder.findRequiredView(source, R.id.formation_fl, "field 'formationFl'");
    target.formationFl = finder.castView(view, R.id.formation_fl, "field 'formationFl'");
    view = finder.findRequiredView(source, R.id.formation_ll, "field 'formationLl'");
    target.formationLl = finder.castView(view, R.id.formation_ll, "field 'formationLl'");
    view = finder.findRequiredView(source, R.id.main_formation_ll, "field 'mainFormationLl'");
    target.mainFormationLl = finder.castView(view, R.id.main_formation_ll, "field 'mainFormationLl'");
    // The back button is the third and last view given a click handler.
    view = finder.findRequiredView(source, R.id.left_ib, "field 'left_ib' and method 'onClick'");
    target.left_ib = finder.castView(view, R.id.left_ib, "field 'left_ib'");
    // As with the others, the handler passes the clicked view on to target.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound view reference so the views are not held after unbinding. Click listeners
   * set on the views are left in place.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order bind set them; any field added to bind also needs
    // clearing here.
    target.submit_btn = null;
    target.mLoader = null;
    target.player_container_1_ll = null;
    target.player_container_2_ll = null;
    target.player_container_3_ll = null;
    target.player_container_4_ll = null;
    target.selectedTv = null;
    target.salaryTv = null;
    target.titleTv = null;
    target.selectedFormationIv = null;
    target.formationFl = null;
    target.formationLl = null;
    target.mainFormationLl = null;
    target.left_ib = null;
  }
}
