/*
 * Looks up each view that ProfileFragment displays in an inflated hierarchy and stores it in the
 * fragment's matching field, then clears those same fields again. ButterKnife calls bind when the
 * fragment binds to its root view and unbind when it unbinds, so the two methods must stay in
 * step: every field assigned in bind is set back to null in unbind, twenty-five fields in all.
 * Each lookup pairs a resource id with a field description, which ButterKnife puts into its error
 * message when the view is absent or has the wrong type.
 */
package com.branorio.Main;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.R;

/**
 * T is bounded by ProfileFragment so the methods can write its fields directly. Those fields are
 * package-private or protected and the binder is in the same package, so making any of them
 * private would stop this from compiling.
 */
public class ProfileFragment$$ViewBinder<T extends com.branorio.Main.ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails with the quoted description if the id is
   * not in source, and castView converts the found view to the field's declared type, failing with
   * the same description on a mismatch. The shared local view is reused for every pair, so adding
   * a field means adding both lines with the same id and description, plus a matching null in
   * unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_left_ib1, "field 'vT_LeftIB'");
    target.vT_LeftIB = finder.castView(view, R.id.profile_left_ib1, "field 'vT_LeftIB'");
    view = finder.findRequiredView(source, R.id.profile_right_ib1, "field 'vT_RightIB'");
    target.vT_RightIB = finder.castView(view, R.id.profile_right_ib1, "field 'vT_RightIB'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTV'");
    target.usernameTV = finder.castView(view, R.id.username_tv, "field 'usernameTV'");
    view = finder.findRequiredView(source, R.id.vT_profile_email, "field 'vT_profile_email'");
    target.vT_profile_email = finder.castView(view, R.id.vT_profile_email, "field 'vT_profile_email'");
    view = finder.findRequiredView(source, R.id.vT_profile_address, "field 'vT_profile_address'");
    target.vT_profile_address = finder.castView(view, R.id.vT_profile_address, "field 'vT_profile_address'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'address_rl'");
    target.address_rl = finder.castView(view, R.id.address_rl, "field 'address_rl'");
    view = finder.findRequiredView(source, R.id.dob_tv, "field 'mDOBTv'");
    target.mDOBTv = finder.castView(view, R.id.dob_tv, "field 'mDOBTv'");
    view = finder.findRequiredView(source, R.id.gender_tv, "field 'mGenderTv'");
    target.mGenderTv = finder.castView(view, R.id.gender_tv, "field 'mGenderTv'");
    view = finder.findRequiredView(source, R.id.verify_email_iv, "field 'emailVerifiedIV'");
    target.emailVerifiedIV = finder.castView(view, R.id.verify_email_iv, "field 'emailVerifiedIV'");
    view = finder.findRequiredView(source, R.id.league_name_rl, "field 'league_name_rl'");
    target.league_name_rl = finder.castView(view, R.id.league_name_rl, "field 'league_name_rl'");
    view = finder.findRequiredView(source, R.id.profile_iv, "field 'mProfileIV'");
    target.mProfileIV = finder.castView(view, R.id.profile_iv, "field 'mProfileIV'");
    view = finder.findRequiredView(source, R.id.profile_scroll, "field 'mParentNSView'");
    target.mParentNSView = finder.castView(view, R.id.profile_scroll, "field 'mParentNSView'");
    view = finder.findRequiredView(source, R.id.schoolname_tv, "field 'schoolnameTv'");
    target.schoolnameTv = finder.castView(view, R.id.schoolname_tv, "field 'schoolnameTv'");
    view = finder.findRequiredView(source, R.id.grade_tv, "field 'gradeTv'");
    target.gradeTv = finder.castView(view, R.id.grade_tv, "field 'gradeTv'");
    view = finder.findRequiredView(source, R.id.member_since_tv, "field 'member_since_tv'");
    target.member_since_tv = finder.castView(view, R.id.member_since_tv, "field 'member_since_tv'");
    view = finder.findRequiredView(source, R.id.vT_profile_currently_play, "field 'vT_profile_currently_play'");
    target.vT_profile_currently_play = finder.castView(view, R.id.vT_profile_currently_play, "field 'vT_profile_currently_play'");
    view = finder.findRequiredView(source, R.id.league_tv, "field 'league_tv'");
    target.league_tv = finder.castView(view, R.id.league_tv, "field 'league_tv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = finder.castView(view, R.id.name_tv, "field 'name_tv'");
    view = finder.findRequiredView(source, R.id.vT_profile_haveyouplayed, "field 'vT_profile_haveyouplayed'");
    target.vT_profile_haveyouplayed = finder.castView(view, R.id.vT_profile_haveyouplayed, "field 'vT_profile_haveyouplayed'");
    view = finder.findRequiredView(source, R.id.mobilenumber_rl, "field 'mobilenumber_rl'");
    target.mobilenumber_rl = finder.castView(view, R.id.mobilenumber_rl, "field 'mobilenumber_rl'");
    // The fragment declares mobilenumber_tv as an EditText, so this cast needs the layout's view
    // with that id to be an EditText.
    view = finder.findRequiredView(source, R.id.mobilenumber_tv, "field 'mobilenumber_tv'");
    target.mobilenumber_tv = finder.castView(view, R.id.mobilenumber_tv, "field 'mobilenumber_tv'");
    view = finder.findRequiredView(source, R.id.vT_profile_lineup_remainder, "field 'vT_profile_lineup_remainder'");
    target.vT_profile_lineup_remainder = finder.castView(view, R.id.vT_profile_lineup_remainder, "field 'vT_profile_lineup_remainder'");
    view = finder.findRequiredView(source, R.id.lineup_remainder_rl, "field 'lineup_remainder_rl'");
    target.lineup_remainder_rl = finder.castView(view, R.id.lineup_remainder_rl, "field 'lineup_remainder_rl'");
    // The loader field is declared as a plain View, so the found view is assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loader'");
    target.loader = view;
    view = finder.findRequiredView(source, R.id.top_, "field 'top'");
    target.top = finder.castView(view, R.id.top_, "field 'top'");
  }

  /**
   * Drops the references stored by bind so the fragment no longer holds views from a hierarchy
   * that is going away; the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.vT_LeftIB = null;
    target.vT_RightIB = null;
    target.usernameTV = null;
    target.vT_profile_email = null;
    target.vT_profile_address = null;
    target.address_rl = null;
    target.mDOBTv = null;
    target.mGenderTv = null;
    target.emailVerifiedIV = null;
    target.league_name_rl = null;
    target.mProfileIV = null;
    target.mParentNSView = null;
    target.schoolnameTv = null;
    target.gradeTv = null;
    target.member_since_tv = null;
    target.vT_profile_currently_play = null;
    target.league_tv = null;
    target.name_tv = null;
    target.vT_profile_haveyouplayed = null;
    target.mobilenumber_rl = null;
    target.mobilenumber_tv = null;
    target.vT_profile_lineup_remainder = null;
    target.lineup_remainder_rl = null;
    target.loader = null;
    target.top = null;
  }
}
