/*
 * Shows the signed-in user's profile on a collapsing-toolbar screen and refreshes it from the
 * server each time the fragment resumes. onCreateView binds the views, builds the session from the
 * activity, and sets up the toolbar and the collapse listener. onResume posts the profile request,
 * and its success callback rebuilds the session from the response, persists it and fills the views
 * through setProfileData. mSessionParam is shared by the toolbar name, the collapse listener and
 * setProfileData, and it is replaced after every successful fetch. The options menu opens the
 * navigation drawer or starts the edit screen, and onDestroyView releases the bound views.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Model.ProfileModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Setting.SettingFragment;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;
import com.branorio.Utility.PhoneNumberTextWatcher;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class ProfileFragment extends BaseFragment {
    @Bind(R.id.address_rl)
    RelativeLayout address_rl;
    @Bind(R.id.grade_tv)
    TextView gradeTv;
    @Bind(R.id.schoolname_tv)
    TextView schoolnameTv;
    @Bind(R.id.verify_email_iv)
    protected ImageView emailVerifiedIV;
    @Bind(R.id.gender_tv)
    protected TextView mGenderTv;
    @Bind(R.id.dob_tv)
    protected TextView mDOBTv;

    @Bind(R.id.profile_iv)
    protected ImageView mProfileIV;
    @Bind(R.id.profile_right_ib1)
    ImageButton vT_RightIB;
    @Bind(R.id.profile_left_ib1)
    ImageButton vT_LeftIB;
    @Bind(R.id.username_tv)
    TextView usernameTV;
    @Bind(R.id.loading_view)
    View loader;
    @Bind(R.id.vT_profile_email)
    TextView vT_profile_email;
    @Bind(R.id.vT_profile_address)
    TextView vT_profile_address;
    @Bind(R.id.vT_profile_currently_play)
    TextView vT_profile_currently_play;
    @Bind(R.id.vT_profile_haveyouplayed)
    TextView vT_profile_haveyouplayed;
    @Bind(R.id.vT_profile_lineup_remainder)
    TextView vT_profile_lineup_remainder;
    @Bind(R.id.lineup_remainder_rl)
    RelativeLayout lineup_remainder_rl;
    @Bind(R.id.member_since_tv)
    TextView member_since_tv;
    @Bind(R.id.profile_scroll)
    NestedScrollView mParentNSView;
    @Bind(R.id.top_)
    CoordinatorLayout top;
    @Bind(R.id.mobilenumber_tv)
    EditText mobilenumber_tv;
    @Bind(R.id.league_tv)
    TextView league_tv;
    @Bind(R.id.league_name_rl)
    RelativeLayout league_name_rl;
    @Bind(R.id.mobilenumber_rl)
    RelativeLayout mobilenumber_rl;
    @Bind(R.id.name_tv)
    TextView name_tv;

    Drawable ic_verified, ic_not_verified;

    private ActionBar mActionBar;
    private Toolbar toolbar;
    private SessionParam mSessionParam;
    BaseRequest baseRequest;
    ProfileModel mpProfileModel;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Kept between fetches so setProfileData can detach the previous watcher before it attaches a
     * new one.
     */
    private PhoneNumberTextWatcher mPhoneWatcher;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pro_new, container, false);
        // Order matters here: views must be bound before initToolBar writes name_tv, and
        // mSessionParam must exist before initToolBar reads the first and last name from it.
        ButterKnife.bind(this, rootView);
        mSessionParam = new SessionParam(getActivity());
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are not invoked
        // for this fragment.
        setHasOptionsMenu(true);
        initToolBar(rootView);
        ic_verified = getContext().getResources().getDrawable(R.drawable.ic_completed);
        ic_not_verified = getContext().getResources().getDrawable(R.drawable.ic_pending);
        manageToolbarOnCollapse(rootView);
        return rootView;
    }

    /**
     * Installs the fragment's toolbar as the activity's action bar, so the host must be an
     * AppCompatActivity. The action bar title is left empty and the title-cased name goes into
     * name_tv instead; setProfileData later overwrites it in upper case.
     */
    private void initToolBar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        String fName = Functions.getInstance().toTitleCase(mSessionParam.first_name);
        String lName = Functions.getInstance().toTitleCase(mSessionParam.last_name);
        mActionBar.setTitle("");
        name_tv.setText(fName + " " + lName);
        FontLoader.setLemonTypeface(name_tv);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.profile_menu, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item first hides the keyboard and closes the drawers, which requires the host to
        // be MainActivity. done stays true for the two handled items and otherwise takes the
        // superclass result.
        boolean done = true;
        ((MainActivity) getActivity()).hideSoftKeyboard(getActivity());
        ((MainActivity) getActivity()).mDrawerLayout.closeDrawers();

        switch (item.getItemId()) {

            case android.R.id.home: {

                mActionBar.invalidateOptionsMenu();
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);

                }
                break;

            }

            // Opens the edit screen in MyProfileActivity. On return, onResume fetches the profile
            // again, so edits appear without extra code here.
            case R.id.action_edit: {
                startActivity(MyProfileActivity.getIntent(getActivity(), SettingFragment.class.getName(), false, ""));
                break;
            }
            default:
                done = super.onOptionsItemSelected(item);
                break;
        }
        return done;
    }

    //Logic to collapsing toolbar
    private void manageToolbarOnCollapse(View rootView) {
        // Sets the text styles and the lemon-milk asset typeface for both title states, and
        // registers a listener that shows the name only while the app bar is fully collapsed.
        collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded down to minus the total scroll range
                // when collapsed. The range is read once, on the first callback, and then cached.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Example: with a range of 300, an offset of -300 sums to 0 and sets the
                // title-cased name, and a later offset of -299 clears it. isShow makes the
                // clearing happen once after each collapse rather than on every scroll step.
                if (scrollRange + verticalOffset == 0) {
                    String fName = Functions.getInstance().toTitleCase(mSessionParam.first_name);
                    String lName = Functions.getInstance().toTitleCase(mSessionParam.last_name);

                    collapsingToolbarLayout.setTitle(fName + " " + lName);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle("");
                    isShow = false;
                }
            }
        });
        Typeface typeface_ = Typeface.createFromAsset(getActivity().getAssets(), "lemon-milk.ttf");
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface_);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface_);
    }

    /**
     * Posts the profile request with request code 1 and the JSON body from Functions. flag goes to
     * setRunInBackground, and loader is passed as the request's loader view; onResume passes
     * false.
     */
    private void CallProfileApi(boolean flag) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(loader);
        baseRequest.setRunInBackground(flag);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                // A null payload leaves the views and the session unchanged. Otherwise the full
                // payload feeds ProfileModel, while only its user_profile object feeds the
                // session, which is persisted before the views are filled.
                if (dataObject != null) {
                    JSONObject response = (JSONObject) dataObject;
                    // This reassigns the field, so setProfileData and the collapsed title read
                    // the fetched values.
                    mSessionParam = new SessionParam(response.optJSONObject("user_profile"));
                    mSessionParam.persistData(getActivity());
                    mpProfileModel = new ProfileModel((JSONObject) dataObject);
                    setProfileData(mpProfileModel);
                }
            }

            // Both failure callbacks do nothing, so the views keep what the layout or the last
            // successful fetch put there.
            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        JsonObject object = Functions.getInstance().getJsonObject();
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_profile));
    }


    private void setProfileData(ProfileModel mpProfileModel) {
        // An empty user_name keeps the current username text rather than clearing it.
        if (!TextUtils.isEmpty(mpProfileModel.user_name))
            usernameTV.setText(mpProfileModel.user_name);
        mDOBTv.setText(mpProfileModel.dob);
        mGenderTv.setText(mpProfileModel.gender);
        schoolnameTv.setText(mpProfileModel.school_name);
        gradeTv.setText(mpProfileModel.grade);
        // The league row follows league_join from the session rebuilt in onSuccess, not from the
        // model; "0" hides the row and any other value shows it with the model's league name.
        if (mSessionParam.league_join.equals("0")) {
            league_name_rl.setVisibility(View.GONE);
        } else {
            league_name_rl.setVisibility(View.VISIBLE);
            league_tv.setText(mpProfileModel.league_name);
        }
        name_tv.setText(mpProfileModel.first_name.toUpperCase() + " " + mpProfileModel.last_name.toUpperCase());
        // Each of these three flags shows Yes only for "1", ignoring case, and No for every other
        // value.
        vT_profile_currently_play.setText(mpProfileModel.playing_another_fantasy.equalsIgnoreCase("1") ? "Yes" : "No");
        vT_profile_haveyouplayed.setText(mpProfileModel.played_fantasy.equalsIgnoreCase("1") ? "Yes" : "No");
        vT_profile_lineup_remainder.setText(mpProfileModel.is_notification.equalsIgnoreCase("1") ? "Yes" : "No");
        // Removing the previous watcher first keeps one formatter on the field across repeated
        // resumes. Attaching the new one before setText lets the stored number pass through it.
        if (mPhoneWatcher != null)
            mobilenumber_tv.removeTextChangedListener(mPhoneWatcher);
        mPhoneWatcher = new PhoneNumberTextWatcher(mobilenumber_tv);
        mobilenumber_tv.addTextChangedListener(mPhoneWatcher);
        mobilenumber_tv.setText(mpProfileModel.phone_no);

        // An empty phone number hides the whole mobile row.
        if (TextUtils.isEmpty(mpProfileModel.phone_no)) {
            mobilenumber_rl.setVisibility(View.GONE);

        } else {
            mobilenumber_rl.setVisibility(View.VISIBLE);
        }

        // The email is filled in and shown only when it is non-empty; a status of "2" then hides
        // the verified icon, and any other status shows it.
        if (!TextUtils.isEmpty(mpProfileModel.email)) {
            vT_profile_email.setText(mpProfileModel.email);
            vT_profile_email.setVisibility(View.VISIBLE);
            if (mpProfileModel.status.equalsIgnoreCase("2")) {
                emailVerifiedIV.setVisibility(View.INVISIBLE);
            } else {
                emailVerifiedIV.setVisibility(View.VISIBLE);
            }
        }
        // This block writes the same emailVerifiedIV after the email block, so it decides the icon
        // whenever phone_verfied is not the literal text "null". For example, status "1" first
        // shows the icon, then phone_verfied "0" hides it.
        if (!mpProfileModel.phone_verfied.equalsIgnoreCase("null")) {
            if (mpProfileModel.phone_verfied.equalsIgnoreCase("0")) {
                emailVerifiedIV.setVisibility(View.INVISIBLE);
            } else {
                emailVerifiedIV.setVisibility(View.VISIBLE);
            }
        }

        vT_profile_address.setText(mpProfileModel.address);
        Spannable refferal_span = new SpannableString(getActivity().getResources().getString(R.string.Referral_Code));
        member_since_tv.setText(mpProfileModel.member_since);
        refferal_span.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Loads the profile image into mProfileIV as a circle through the app's ImageLoader.
        ImageLoader.displayImageCircle(getActivity(), mpProfileModel.image, mProfileIV, true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreateView and each return from
        // the edit screen, so the profile is fetched whenever the fragment comes back to the
        // foreground.
        CallProfileApi(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views through the binder's unbind; those fields stay null until
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }

}
