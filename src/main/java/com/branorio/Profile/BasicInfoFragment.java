/*
 * Shows and edits the user's basic profile. onCreateView finds the views, attaches text watchers
 * and fetches the profile, and the reply fills the form through setValues, which then resolves the
 * saved country and, a second later, the saved state against lists from the server. Gender, birth
 * date, country and state are picked in dialogs that write shared String fields. The static
 * mUpdateButton given to setButton validates the typed text with isSaveProfile and posts
 * everything to the update endpoint. Picked images return through onSingleImageSelected and are
 * sent as multipart uploads, and a successful OTP screen result reloads the profile.
 */
package com.branorio.Profile;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Auth.OTPActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Main.MainActivity;
import com.branorio.Model.AllProfileDataModel;
import com.branorio.Model.CountryModel;
import com.branorio.Model.ProfileData;
import com.branorio.Model.ProfileModel;
import com.branorio.Model.StateModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.PaternUtils;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Utility.ValidationUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Profile page fragment built on the media picker base class. It handles its own view clicks in
 * onClick. Its own TextWatcher methods stay empty, and separate watchers attached to each field do
 * the tracking.
 */
public class BasicInfoFragment extends MediaPickerFragment implements View.OnClickListener, TextWatcher {
    /**
     * Bundle key under which newInstance stores the page index.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Puts the page index in the arguments bundle rather than in a field, so the value survives
     * when Android recreates the fragment from its arguments.
     */
    public static Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);

        BasicInfoFragment fragment = new BasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by ButterKnife.bind in onCreateView. It is passed as the loader view to every request
     * that does not run in background mode.
     */
    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    /**
     * Form inputs, all assigned in initValues. setValues writes them from the loaded profile, and
     * isSaveProfile reads them back into the String fields below.
     */
    EditText vE_profile_username, vE_profile_phone_number, vE_profile_email, vE_profile_address, vE_profile_firstname, vE_profile_lastname, vE_profile_city, vE_profile_pancard, vE_profile_ZIP;
    ProfileData profileData;
    CheckBox checkBox;
    /**
     * vE_profile_gender, country_tv and state_tv are TextViews that only the pickers or setValues
     * fill; the user never types into them.
     */
    TextView verify_tv, verify_email_tv, verify_phone_tv, dob_tv, upload_pan_card_tv, max_size_tv, title_tv, vE_profile_gender, country_tv, state_tv;
    Button vB_save;
    LinearLayout vL_pancard, country_layout, state_layout, gender_layout, upload_layout;
    /**
     * Field icons that the text watchers and pickers switch between their plain and selected
     * drawables.
     */
    ImageButton mCountryIB, mStateIB, mCityIB, mZipIB, vI_firstname, vi_email, vI_user, vI_dob, vI_contact, vI_location, vI_pancard, vI_gender, back;
    /**
     * Current form values. dob, gender and zip start as empty strings, so isSaveProfile can trim
     * gender before any choice is made. The selected country and state ids stay null until a
     * picker or setValues fills them.
     */
    String username, phone_no, email, address, first_name, lastname, city, file_name, dob = "", selected_country, selected_state, selected_country_id, selected_state_id, gender = "", zip = "", path;
    /**
     * Country and state ids from the loaded profile. An empty value means none was saved, and the
     * country and state callbacks then open a picker instead of matching a saved id.
     */
    String master_country_id = "", master_state_id = "";
    private String is_edit_profile;
    /**
     * Latest country and state lists from the server. The picker callbacks index these fields with
     * the clicked id when the click happens, so the list shown must still be the one stored here.
     */
    ArrayList<CountryModel> mCountryModelArrayList = new ArrayList<>();
    ArrayList<StateModel> mStateModelArrayList = new ArrayList<>();
    /**
     * Index reached by the matching loops in callCountryAPI and callStateApi. When no entry
     * matches, it ends equal to the list size.
     */
    int country_pos = 0, state_pos = 0;
    TextView mGenderLabelTV, mCountryLabelTV, mStateLabelTV;
    /**
     * Today's date, captured in onCreateView; datePicker computes its own year, month and day in
     * local variables instead.
     */
    private int year, month, day;
    String pan_no = "";
    /**
     * Static, so it is shared by every instance of this fragment. It is assigned in setButton and
     * cleared in onDestroy, and while it is set each text watcher recolors it.
     */
    public static Button mUpdateButton;
    AllProfileDataModel stateDataModel;
    /**
     * Holds only the most recent request, because every call method replaces it. Callbacks
     * therefore cannot rely on it still being their own request, which is why callVerifyApi keeps
     * its request in a local variable.
     */
    private BaseRequest baseRequest;

    /**
     * Filled in onCreateView with three fixed options. The gender dialog maps its clicked id back
     * into this list, so index 1 gives Female.
     */
    ArrayList<String> genderlist = new ArrayList<>();
    /**
     * Set to profileimage or pancard by the click that opens the image chooser.
     * onSingleImageSelected compares it case-insensitively to route the picked file, and any other
     * value drops the pick.
     */
    String Image_type = "";
    private SessionParam mUserSessionParam;
    ImageView vI_profileimage;
    private FloatingActionButton mEditPicFB;
    private String mFileTemp;

    // field-filled flags that drive the update button state
    private boolean isFirstName = false, isLastName = false, isUserName = false,
            isGender = false, isEmail = false, isPhone = false, isProfileUpdating = false,
            isAddress = false, isCountry = false, isState = false,
            isCity = false, isZIPCode = false;
    TextInputLayout input_profile_layout_username, input_profile_layout_firstname, input_profile_layout_lastname, input_profile_layout_email,
            input_layout_profile_phone_number, input_profile_layout_city,
            input_profile_layout_address, input_profile_layout_pancard, input_gender_layout, input_profile_layout_zip;
    /**
     * Pattern MMM dd, yyyy renders 5 January 2000 as Jan 05, 2000 when the default locale is
     * English.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Last profile parsed by callAllProfileDataApi. setValues reads its verification flags and
     * image directly, so it must be assigned before setValues runs.
     */
    ProfileModel mpProfileModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the static button so that watchers from a destroyed instance stop styling it;
     * enableDisableButton returns early while the button is null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mUpdateButton = null;
    }
    /**
     * Takes the host's shared button only while EditProfileActivity.CurrentPage is 0. On any other
     * page the button is neither stored nor given this fragment's click handler, so the flag-based
     * recoloring never reaches it.
     */
    public void setButton(Button btn) {
        if (EditProfileActivity.CurrentPage == 0) {
            mUpdateButton = btn;
            mUpdateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isSaveProfile refreshes the typed String fields before the call. Gender, dob
                    // and the country and state ids are not refreshed there; they hold whatever
                    // the dialogs or setValues last wrote.
                    if (isSaveProfile()) {
                        CallEditProfileApi(first_name, lastname, email, username, gender, dob, selected_country_id, selected_state_id, phone_no, address, city, pan_no, zip);
                    }
                }
            });
        }
    }

    public void handelButtonClick() {
    }

    /**
     * Only recolors the button: blue when the first name, last name, username, gender, email and
     * phone flags are all set, grey otherwise. It never blocks clicks, so saving still depends on
     * isSaveProfile. The address, city, zip, country and state flags are not consulted.
     */
    private void enableDisableButton() {
        if (mUpdateButton == null) return;
        if (isFirstName && isLastName && isUserName && isGender && isEmail && isPhone) {
            mUpdateButton.setBackgroundResource(R.drawable.blue_button_selector);
        } else {
            mUpdateButton.setBackgroundResource(R.drawable.grey_ractangle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            // initValues must run before textChangeListener, because the watchers dereference the
            // views it assigns. ButterKnife.bind then fills mLoader.
            View root = inflater.inflate(R.layout.fragment_basic_info, container, false);
            initValues(root);
            ButterKnife.bind(this, root);
            textChangeListener();
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);

            // The order here fixes the dialog indices that the gender picker maps back into this
            // list.
            genderlist.add("Male");
            genderlist.add("Female");
            genderlist.add("Other");
            loadDataFromCache();
            // The save button in this layout starts disabled; saving goes through the button
            // passed to setButton.
            vB_save.setClickable(false);
            vB_save.setEnabled(false);
            // Fetched on every view creation. The reply fills the form through setValues.
            callAllProfileDataApi();
        return root;
    }


    /**
     * Creates the session wrapper for this fragment; no view is filled from it here.
     */
    private void loadDataFromCache() {
        mUserSessionParam = new SessionParam(getActivity());
    }
    /**
     * Called at the end of setValues to give the loaded username the heading text color.
     */
    void enableBlankField() {
        vE_profile_username.setTextColor(getResources().getColor(R.color.heading));
    }

    /**
     * Looks up each view by id and routes the row and button clicks to onClick. The pan-card and
     * upload rows start hidden. The verify links are not wired here; setValues wires them once a
     * profile has loaded.
     */
    private void initValues(View root) {
        mEditPicFB = (FloatingActionButton) root.findViewById(R.id.fab);
        mEditPicFB.setOnClickListener(this);

        mGenderLabelTV = (TextView) root.findViewById(R.id.vE_profile_gender_label);
        mCountryLabelTV = (TextView) root.findViewById(R.id.vE_profile_country_label);
        mStateLabelTV = (TextView) root.findViewById(R.id.vE_profile_state_label);

        vE_profile_firstname = (EditText) root.findViewById(R.id.vE_profile_firstname);
        vE_profile_lastname = (EditText) root.findViewById(R.id.vE_profile_lastname);
        vE_profile_email = (EditText) root.findViewById(R.id.vE_profile_email);
        vE_profile_username = (EditText) root.findViewById(R.id.vE_profile_username);
        vE_profile_phone_number = (EditText) root.findViewById(R.id.vE_profile_phone_number);
        dob_tv = (TextView) root.findViewById(R.id.dob_tv);
        vE_profile_city = (EditText) root.findViewById(R.id.vE_profile_city);
        vE_profile_address = (EditText) root.findViewById(R.id.vE_profile_address);
        vE_profile_pancard = (EditText) root.findViewById(R.id.vE_profile_pancard);
        vE_profile_gender = (TextView) root.findViewById(R.id.vE_profile_gender);
        checkBox = (CheckBox) root.findViewById(R.id.send_me_push_notification_cb);
        vE_profile_ZIP = (EditText) root.findViewById(R.id.vE_profile_zip);
        country_tv = (TextView) root.findViewById(R.id.vE_profile_country);
        state_tv = (TextView) root.findViewById(R.id.state_tv);
        verify_tv = (TextView) root.findViewById(R.id.verify_tv);
        verify_email_tv = (TextView) root.findViewById(R.id.verify_email_tv);
        upload_pan_card_tv = (TextView) root.findViewById(R.id.upload_pan_card_tv);
        max_size_tv = (TextView) root.findViewById(R.id.max_size_tv);
        verify_phone_tv = (TextView) root.findViewById(R.id.verify_phone_tv);

        vI_firstname = (ImageButton) root.findViewById(R.id.vI_firstname);
        vi_email = (ImageButton) root.findViewById(R.id.vi_email);
        vI_user = (ImageButton) root.findViewById(R.id.vI_user);
        vI_dob = (ImageButton) root.findViewById(R.id.vI_dob);
        vI_contact = (ImageButton) root.findViewById(R.id.vI_contact);
        vI_location = (ImageButton) root.findViewById(R.id.vI_location);
        vI_pancard = (ImageButton) root.findViewById(R.id.vI_pancard);
        mCountryIB = (ImageButton) root.findViewById(R.id.vI_country);
        mStateIB = (ImageButton) root.findViewById(R.id.vI_state);
        mCityIB = (ImageButton) root.findViewById(R.id.vI_city);
        mZipIB = (ImageButton) root.findViewById(R.id.vI_zip);
        vL_pancard = (LinearLayout) root.findViewById(R.id.vL_pancard);

        input_profile_layout_username = (TextInputLayout) root.findViewById(R.id.input_profile_layout_username);
        input_profile_layout_firstname = (TextInputLayout) root.findViewById(R.id.input_profile_layout_firstname);
        input_profile_layout_lastname = (TextInputLayout) root.findViewById(R.id.input_profile_layout_lastname);
        input_profile_layout_email = (TextInputLayout) root.findViewById(R.id.input_profile_layout_email);
        input_layout_profile_phone_number = (TextInputLayout) root.findViewById(R.id.input_layout_profile_phone_number);
        input_profile_layout_pancard = (TextInputLayout) root.findViewById(R.id.input_profile_layout_pancard);
        input_profile_layout_city = (TextInputLayout) root.findViewById(R.id.input_profile_layout_city);
        vI_profileimage = (ImageView) root.findViewById(R.id.vI_profileimage);

        country_layout = (LinearLayout) root.findViewById(R.id.country_layout);
        state_layout = (LinearLayout) root.findViewById(R.id.state_layout);
        upload_layout = (LinearLayout) root.findViewById(R.id.upload_layout);
        gender_layout = (LinearLayout) root.findViewById(R.id.gender_layout);

        upload_layout.setOnClickListener(this);

        country_layout.setOnClickListener(this);
        state_layout.setOnClickListener(this);
        dob_tv.setOnClickListener(this);
        vI_profileimage.setOnClickListener(this);
        gender_layout.setOnClickListener(this);
        vB_save = (Button) root.findViewById(R.id.vB_save);
        textChangeListener();
        vB_save.setOnClickListener(this);
        vL_pancard.setVisibility(View.GONE);
        upload_layout.setVisibility(View.GONE);
    }

    /**
     * Dispatches clicks from the views registered in initValues and setValues. Ids with no case,
     * such as vB_save and vI_profileimage, do nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dob_tv:
                datePicker();
                break;

            case R.id.fab:
                // Image_type tells onSingleImageSelected which upload to run once the picker
                // returns.
                Image_type = "profileimage";
                // code for profile image
                chooseImageDialog("", getString(R.string.add_profile_picture), getActivity(), false);
                break;

            case R.id.gender_layout:
                // The picked entry is read from genderlist with the callback's id argument. It
                // sets both the visible text and the gender field that the update request sends.
                Dialogs.showListSelection(getActivity(), R.string.select_gender, new OnItemClickAdapter() {
                    @Override
                    public void onClick(int position, int id, String adapter) {
                        vE_profile_gender.setText(genderlist.get(id));
                        mGenderLabelTV.setVisibility(View.VISIBLE);
                        // Sets the flag the button color depends on and recolors at once. The
                        // watcher on the gender view is empty, so nothing else would do it.
                        isGender = true;
                        gender = genderlist.get(id);
                        vE_profile_gender.setTextColor(getResources().getColor(R.color.black_color_));
                        enableDisableButton();
                    }
                }, genderlist);
                break;

            case R.id.verify_email_tv:
                // Reads the field directly at click time. Input of only spaces, such as "  ",
                // trims to length 0 and shows the required alert. A malformed address also stops
                // with an alert, and no request is sent.
                email = vE_profile_email.getText().toString();
                if (email.trim().length() <= 0) {
                    Dialogs.Alert(getActivity(), getString(R.string.email_required), Dialogs.AlertType.Error);
                } else if (!ValidationUtil.isValidEmail(email)) {
                    Dialogs.Alert(getActivity(), getString(R.string.valid_email), Dialogs.AlertType.Error);
                } else {
                    callVerifyApi();
                }
                break;

            case R.id.verify_phone_tv:
                // Length is counted after trimming. " 12345 " is 5 characters and fails the
                // 10-character minimum; only 10 or more characters reach the OTP resend request.
                phone_no = vE_profile_phone_number.getText().toString();
                if (phone_no.trim().length() <= 0) {
                    Dialogs.Alert(getActivity(), getString(R.string.phone_number_required), Dialogs.AlertType.Error);
                } else if (phone_no.trim().length() < 10) {
                    Dialogs.Alert(getActivity(), getString(R.string.val_phone_number), Dialogs.AlertType.Error);
                } else {
                    callAPIResendOtp(phone_no.trim());
                }
                break;
            case R.id.country_layout:
                // Passing true opens the country picker even when the profile already has a saved
                // country.
                callCountryAPI(true);
                break;
            case R.id.state_layout:
                // The state list needs a country id. A null id, an empty id or the literal text
                // null skips the request without any message.
                if (selected_country_id != null && selected_country_id.length() > 0 && !selected_country_id.equalsIgnoreCase("null"))
                    callStateApi(true);
                break;
            case R.id.upload_layout:
                // Opens the same chooser as the profile picture. Only Image_type differs, and it
                // sends the result to the pan-card upload.
                Image_type = "pancard";
                chooseImageDialog("", getString(R.string.UPLOAD), getActivity(), false);
                break;
        }
    }

    /**
     * Asks the server to resend an OTP to the given number. On success it opens the OTP screen
     * with request code 135, which onActivityResult watches in order to reload the profile.
     * Failures show the server or network message in an alert.
     */
    private void callAPIResendOtp(String phone_no) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                SessionParam sessionParam = new SessionParam(getActivity());
                // Started from the fragment rather than the activity, so the result with code 135
                // is delivered to this fragment's onActivityResult.
                startActivityForResult(OTPActivity.getIntent_(getActivity(), true, sessionParam, sessionParam.session_key), 135);
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {
                Dialogs.Alert(getActivity(), mResposeKey, Dialogs.AlertType.Error);
            }
        });
        // The body carries only phone_no; the endpoint path comes from a string resource.
        JsonObject object = Functions.getInstance().getJsonObject("phone_no", phone_no);
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_resend_opt));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only the OTP screen (request code 135) returning RESULT_OK causes a full profile
        // reload, which overwrites unsaved edits in the fields.
        if (Activity.RESULT_OK == resultCode && requestCode == 135) {
            callAllProfileDataApi();
        }
    }

    /**
     * Copies each typed field into its String field and clears four layout errors. It then runs
     * the checks in order, alerts only on the first one that fails, and returns true only when all
     * of them pass. Gender is read from the field the gender dialog sets, not from a view.
     */
    public boolean isSaveProfile() {
        boolean isValid = false;
        first_name = vE_profile_firstname.getText().toString();
        lastname = vE_profile_lastname.getText().toString();
        email = vE_profile_email.getText().toString();
        username = vE_profile_username.getText().toString();
        phone_no = vE_profile_phone_number.getText().toString();
        city = vE_profile_city.getText().toString();
        address = vE_profile_address.getText().toString();
        input_profile_layout_firstname.setError(null);
        input_profile_layout_lastname.setError(null);
        // Only the pan number and the zip are stored trimmed. The other fields keep any
        // surrounding spaces, and the checks below trim them only to measure length.
        pan_no = vE_profile_pancard.getText().toString().trim();
        zip = vE_profile_ZIP.getText().toString().trim();
        input_profile_layout_city.setError(null);
        input_profile_layout_username.setError(null);

        if (first_name.trim().length() <= 0) {
            Dialogs.Alert(getActivity(), getString(R.string.first_name_required), Dialogs.AlertType.Error);
        } else if (first_name.trim().length() < 2) {
            Dialogs.Alert(getActivity(), getString(R.string.val_minimum_character_first_name), Dialogs.AlertType.Error);
        } else if (lastname.trim().length() < 2) {
            Dialogs.Alert(getActivity(), getString(R.string.val_minimum_character_last_name), Dialogs.AlertType.Error);
        } else if (!PaternUtils.checkFirstAndLastNamePattern(first_name.trim())) {
            Dialogs.Alert(getActivity(), getString(R.string.firstname_only_characters), Dialogs.AlertType.Error);
        } else if (lastname.trim().length() <= 0) {
            Dialogs.Alert(getActivity(), getString(R.string.lastname_required), Dialogs.AlertType.Error);
        } else if (lastname.trim().length() < 2) {
            Dialogs.Alert(getActivity(), getString(R.string.val_minimum_character), Dialogs.AlertType.Error);
        } else if (!PaternUtils.checkFirstAndLastNamePattern(lastname.trim())) {
            Dialogs.Alert(getActivity(), getString(R.string.lastname_only_characters), Dialogs.AlertType.Error);
        } else if (username.trim().length() <= 0) {
            Dialogs.Alert(getActivity(), getString(R.string.username_required), Dialogs.AlertType.Error);
        } else if (username.trim().length() <= 2) {
            Dialogs.Alert(getActivity(), getString(R.string.val_minimum_3_character_username), Dialogs.AlertType.Error);
        } else if (gender.trim().length() == 0) {
            Dialogs.Alert(getActivity(), getString(R.string.val_gender), Dialogs.AlertType.Error);
        } else if (email.trim().length() <= 0) {
            Dialogs.Alert(getActivity(), getString(R.string.email_required), Dialogs.AlertType.Error);
        } else if (!ValidationUtil.isValidEmail(email)) {
            Dialogs.Alert(getActivity(), getString(R.string.valid_email), Dialogs.AlertType.Error);
        } else if (phone_no.trim().length() <= 0) {
            Dialogs.Alert(getActivity(), getString(R.string.phone_number_required), Dialogs.AlertType.Error);
        } else {
            isValid = true;
        }
        return isValid;
    }


    /**
     * Switches the process-wide default locale to English while the dialog is open. The saved
     * locale is restored when a date is set, when the dialog is dismissed or when it is cancelled.
     */
    public void datePicker() {
        final Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        Calendar mcurrentTime = Calendar.getInstance(Locale.ENGLISH);
        int year = mcurrentTime.get(Calendar.YEAR);
        // The dialog opens at today minus 15 years, while setMaxDate below allows no date later
        // than today minus 18 years.
        year = year - 15;
        int month = mcurrentTime.get(Calendar.MONTH);
        int day = mcurrentTime.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mTimePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                new Date();
                vI_dob.setImageResource(R.drawable.ic_dob_selected);
                // Builds d/M/yyyy with a 1-based month, because DatePicker months are 0-based.
                // Picking 5 March 2000 gives "5/3/2000" before formateDOB2Date reformats it. The
                // result is both shown and kept in dob for the update request.
                String dates = UtilityFunctions.formateDOB2Date(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                dob_tv.setText(dates);
                dob = dates;
                // Restores the locale saved before the dialog opened, because Locale.setDefault
                // changes it for the whole process.
                Locale.setDefault(locale);
            }
        }, year, month, day);
        mTimePicker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Locale.setDefault(locale);
            }
        });
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Locale.setDefault(locale);
            }
        });
        // The latest selectable date is the current moment moved back 18 years on a calendar in
        // the default time zone.
        Date dt = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        cal.add(Calendar.YEAR, -18);
        dt = cal.getTime();
        mTimePicker.getDatePicker().setMaxDate(dt.getTime());
        mTimePicker.show();
    }

    /**
     * Fills the form from a parsed profile. Several checks read mpProfileModel rather than the
     * parameter; callAllProfileDataApi passes that same object, so the two agree. Once the views
     * are set, the saved country is resolved at once and the saved state after one second.
     */
    private void setValues(ProfileModel profileData) {
        if (profileData != null) {
            vE_profile_firstname.setText(profileData.first_name);
            // Places the cursor after the loaded first name.
            vE_profile_firstname.setSelection(profileData.first_name.length());
            vE_profile_lastname.setText(profileData.last_name);
            // An empty email leaves the field blank and enables it. A present email is shown, and
            // the field's enabled state stays as the layout set it.
            if (!TextUtils.isEmpty(profileData.email)) {
                vE_profile_email.setText(profileData.email);
            } else {
                vE_profile_email.setEnabled(true);
            }
            // Only the string 1, in any case, checks the notification box; null or any other value
            // unchecks it.
            if (profileData.is_notification != null && profileData.is_notification.equalsIgnoreCase("1")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // A status of 1 hides the email verify link, and any other value shows it.
            if (mpProfileModel.status.equalsIgnoreCase("1")) {
                verify_email_tv.setVisibility(View.GONE);
            } else {
                verify_email_tv.setVisibility(View.VISIBLE);
            }
            vE_profile_username.setText(profileData.user_name);
            vE_profile_phone_number.setText(profileData.phone_no);
            // Only 1 hides and 0 shows the phone verify link; any other value leaves the link as
            // it was.
            if (mpProfileModel.phone_verfied.equalsIgnoreCase("1")) {
                verify_phone_tv.setVisibility(View.GONE);
            } else if (mpProfileModel.phone_verfied.equalsIgnoreCase("0")) {
                verify_phone_tv.setVisibility(View.VISIBLE);
            }
            vE_profile_ZIP.setText(profileData.zip);
            //  --------- set gender -----------
            if (!TextUtils.isEmpty(profileData.gender)) {
                vE_profile_gender.setText(profileData.gender);
                // A loaded gender also sets the gender field and its flag, so isSaveProfile
                // accepts it and the button can turn blue without the dialog being opened.
                gender = profileData.gender;
                isGender = true;
                vE_profile_gender.setTextColor(getResources().getColor(R.color.black_color_));
                mGenderLabelTV.setVisibility(View.VISIBLE);
            } else {
                // Without a saved gender the text keeps its hint color, the label is hidden, and
                // isGender keeps its previous value.
                vE_profile_gender.setTextColor(getResources().getColor(R.color.filter_text_color));
                mGenderLabelTV.setVisibility(View.INVISIBLE);
            }
            //  --------- set gender -----------

            vE_profile_pancard.setText(profileData.pan_no);
            // verify_tv is always hidden here. The two verify links get their click listener only
            // at this point, once a profile has loaded.
            verify_tv.setVisibility(View.GONE);
            verify_phone_tv.setOnClickListener(this);
            verify_email_tv.setOnClickListener(this);
            dob_tv.setText(UtilityFunctions.formateDOBDate(profileData.dob));
            // dob is stored in the same form as displayed, and that string is what the update
            // request sends.
            dob = UtilityFunctions.formateDOBDate(profileData.dob);
            vE_profile_city.setText(profileData.city);
            vE_profile_address.setText(profileData.address);
            enableBlankField();
            // These ids decide below whether the country and state are resolved. When profileData
            // is null they keep their previous values, which start as empty strings.
            master_country_id = profileData.master_country_id;
            master_state_id = profileData.master_state_id;
            // Loading User Images with Profile
            if (!profileData.image.equalsIgnoreCase("")) {
                if (!TextUtils.isEmpty(mpProfileModel.image)) {
                    vI_profileimage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Functions.getInstance().displayImagePlain(getActivity(), mpProfileModel.image, false, vI_profileimage);
                } else {
                    vI_profileimage.setImageResource(R.drawable.ic_profile_img);
                    vI_profileimage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            } else {
                vI_profileimage.setImageResource(R.drawable.ic_profile_img);
                vI_profileimage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        // With a saved country, the country request runs with false, which matches the id and
        // labels it without opening a dialog.
        if (!master_country_id.equalsIgnoreCase("")) {
            selected_country_id = master_country_id;
            callCountryAPI(false);
        }
        // The saved state is resolved on a one-second timer rather than after the country reply.
        // The two requests are therefore ordered only by this delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!master_state_id.equalsIgnoreCase("")) {
                    selected_state_id = master_state_id;
                    callStateApi(false);
                }
            }
        }, 1000);
    }

    /**
     * Posts the given values as the update body, plus is_notification from the checkbox (1 when
     * checked, 0 otherwise). A null reply does nothing, and network failures are not reported.
     */
    private void CallEditProfileApi(String first_name, String lastname, String email, String username, String gender, String dob, String selected_country_id, String selected_state_id, String phone_no, String address, String city, String pan_no, String zipCode) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                if (requestObject != null) {
                    // The user_profile object in the reply replaces the stored session data before
                    // the success dialog shows.
                    SessionParam mSessionParam = new SessionParam(((JSONObject) requestObject).optJSONObject("user_profile"));
                    mSessionParam.persistData(getActivity());
                    Dialogs.showOkDialog(getActivity(), getString(R.string.success), getString(R.string.profile_updated), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes the host activity once the user taps OK.
                            getActivity().finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {

            }
        });

        // Keys and values alternate in the arguments. The country and state ids are whatever the
        // pickers or setValues last set, and they may be null or empty.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("first_name", first_name,
                "last_name", lastname,
                "email", email,
                "user_name", username,
                "gender", gender,
                "dob", dob,
                "master_country_id", selected_country_id,
                "master_state_id", selected_state_id,
                "phone_no", phone_no,
                "address", address,
                "city", city,
                "zip_code", zipCode,
                "pan_no", pan_no
        );
        jsonObject.addProperty("is_notification", checkBox.isChecked() ? "1" : "0");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_update_profile));
    }

    /**
     * The fragment's own TextWatcher methods are empty; the watchers attached in
     * textChangeListener do all field tracking.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Called by the media picker base class with the picked file. Image_type, set by the click
     * that opened the chooser, picks the pan-card or the profile-image upload. A null bitmap skips
     * the upload altogether.
     */
    @Override
    protected void onSingleImageSelected(int starterCode, File fileUri, String imagPath, Bitmap bitmap) {
        if (Image_type.equalsIgnoreCase("pancard")) {
            if (bitmap != null) {
                path = imagPath;
                mFileTemp = fileUri.getPath();
                System.out.println("Path: " + mFileTemp);
                UploadPandCard(fileUri);
            }
        } else if (Image_type.equalsIgnoreCase("profileimage")) {
            if (bitmap != null) {
                path = imagPath;
                mFileTemp = fileUri.getPath();
                System.out.println("Path: " + mFileTemp);
                // Shows the picked bitmap right away; the image from the server replaces it when
                // the upload succeeds.
                vI_profileimage.setImageBitmap(bitmap);
                UploadProfileImage(fileUri);

            }
        }
    }

    /**
     * Video captures and cancelled picks leave the form untouched.
     */
    @Override
    protected void onVideoCaptured(String videoPath) {

    }

    @Override
    protected void onMediaPickCanceled(MediaPicker reqCode) {

    }

    private void UploadProfileImage(File fileProfileImagePath) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                try {
                    SessionParam mSessionParam = new SessionParam(getActivity());
                    JSONObject jsonObject = (JSONObject) requestObject;
                    mSessionParam.image = jsonObject.optString("image_path");
                    mSessionParam.persistData(getActivity());
                    Functions.getInstance().displayImagePlain(getActivity(), mSessionParam.image, false, vI_profileimage);
                    // The host cast sits in its own try, so a host that is not MainActivity does
                    // not undo the session update and display above.
                    try {
                        ((MainActivity) getActivity()).update_DataImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {
                Dialogs.Alert(getActivity(), mResposeKey, Dialogs.AlertType.Error);
            }
        });

        RequestBody file_name = RequestBody.create(MediaType.parse("image/*"), fileProfileImagePath);
        MultipartBody.Part uploadProfilePic = MultipartBody.Part.createFormData("userfile", fileProfileImagePath.getName(), file_name);
        baseRequest.callAPIPostImage(1, uploadProfilePic, "user/my_profile/do_upload");
    }

    /**
     * Uploads the pan-card image as the part panfile. On success the returned image_path is
     * written into the session's image field, the same field the profile upload writes. Failures
     * and network errors show nothing.
     */
    private void UploadPandCard(final File file) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                try {
                    SessionParam mSessionParam = new SessionParam(getActivity());
                    JSONObject jsonObject = (JSONObject) requestObject;
                    mSessionParam.image = jsonObject.optString("image_path");
                    mSessionParam.persistData(getActivity());
                    ((MainActivity) getActivity()).update_DataImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {

            }
        });
        RequestBody file_name = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part panCardImage = MultipartBody.Part.createFormData("panfile", file.getName(), file_name);
        baseRequest.callAPIPostImage(1, panCardImage, "user/my_profile/do_upload_pan");
    }

    /**
     * The positive button picks from the gallery and the negative button uses the camera, each
     * through the base class's cropper. The chosen image arrives later in onSingleImageSelected.
     */
    private void chooseImageDialog(String title, String message, Context context, final boolean redirectToPreviousScreen) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getString(R.string.existing_picture), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PickMedia(MediaPicker.GelleryWithCropper);
            }
        });
        alertDialog.setNegativeButton(getString(R.string.take_picture), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PickMedia(MediaPicker.CameraWithCropper);
            }
        });
        alertDialog.show();
    }
    /**
     * Runs in background mode without a loader view. It is called from onCreateView and after a
     * successful OTP return, so any unsaved edits in the form are replaced by the server copy.
     */
    private void callAllProfileDataApi() {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                if (requestObject != null) {
                    // mpProfileModel is assigned before setValues, which reads it directly.
                    mpProfileModel = new ProfileModel((JSONObject) requestObject);
                    SessionParam mSessionParam = new SessionParam(((JSONObject) requestObject).optJSONObject("user_profile"));
                    mSessionParam.persistData(getActivity());
                    setValues(mpProfileModel);
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject();
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_profile));
    }

    /**
     * Requests an email confirmation. The request is kept in a final local because the success
     * toast reads that request's message, and another call may replace baseRequest before the
     * reply arrives.
     */
    private void callVerifyApi() {
        final BaseRequest verifyRequest = new BaseRequest(getActivity(), this);
        baseRequest = verifyRequest;
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                if (requestObject != null) {
                    // Reads the message from verifyRequest, the request that produced this reply,
                    // not from baseRequest.
                    Toast.makeText(getActivity(), verifyRequest.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject();
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_send_email_confirmation));
    }

    /**
     * Fetches the country list and, on a non-empty reply, takes one of three paths. With no saved
     * country id it opens the picker. With a saved id and b false it labels the matching country
     * without a dialog. With b true it opens the picker. Any pick clears the selected state, so a
     * state must be chosen again.
     */
    private void callCountryAPI(final boolean b) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                if (requestObject != null) {
                    JSONArray mJsonArray = ((JSONObject) requestObject).optJSONArray("country_list");
                    mCountryModelArrayList = CountryModel.getList(mJsonArray);
                    // A missing or empty list, or a null result from getList, ends here with no
                    // dialog and no label change.
                    if (mCountryModelArrayList != null && mCountryModelArrayList.size() > 0) {
                        // An empty master_country_id means the profile had no country, so the
                        // picker opens whatever b is.
                        if (master_country_id.equalsIgnoreCase("")) {
                            ArrayList<String> items = new ArrayList<>();
                            for (int i = 0; i < mCountryModelArrayList.size(); i++) {
                                items.add(mCountryModelArrayList.get(i).country_name);
                            }
                            Dialogs.showListSelection(getActivity(), R.string.select_country, new OnItemClickAdapter() {
                                @Override
                                public void onClick(int position, int id, String adapter) {
                                    // The id from the callback indexes the list stored at that
                                    // moment. Both the name and the id come from that one entry.
                                    selected_country = mCountryModelArrayList.get(id).country_name;
                                    selected_country_id = mCountryModelArrayList.get(id).master_country_id;
                                    country_tv.setText(selected_country);
                                    mCountryIB.setImageResource(R.drawable.ic_country_selected);
                                    mCountryLabelTV.setVisibility(View.VISIBLE);
                                    // empty state
                                    selected_state = "";
                                    selected_state_id = "";
                                    state_tv.setText(getResources().getString(R.string.state));
                                    country_tv.setTextColor(getResources().getColor(R.color.black_color_));
                                    state_tv.setTextColor(getResources().getColor(R.color.filter_text_color));
                                    mStateIB.setImageResource(R.drawable.ic_state);
                                    mStateLabelTV.setVisibility(View.INVISIBLE);
                                    isCountry = true;
                                    enableDisableButton();
                                }
                            }, items);
                        } else {
                            if (!b) {
                                // Linear search that counts the entries before the first
                                // case-insensitive id match. With ids 5 and 9 and selected id 9,
                                // country_pos ends at 1. With no match it ends at the list size,
                                // the get below throws, and the catch leaves the label unchanged.
                                country_pos = 0;
                                for (CountryModel d : mCountryModelArrayList) {
                                    if (d.master_country_id != null && d.master_country_id.equalsIgnoreCase(selected_country_id)) {
                                        System.out.println("Index is " + country_pos);
                                        break;
                                    } else {
                                        country_pos++;
                                    }
                                }
                                try {
                                    selected_country = mCountryModelArrayList.get(country_pos).country_name;
                                    selected_country_id = mCountryModelArrayList.get(country_pos).master_country_id;
                                    country_tv.setText(selected_country);
                                    mCountryIB.setImageResource(R.drawable.ic_country_selected);
                                    mCountryLabelTV.setVisibility(View.VISIBLE);
                                    country_tv.setTextColor(getResources().getColor(R.color.black_color_));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Resets the state visuals to their unpicked look. callStateApi,
                                // run a second later from setValues, restores them when a saved
                                // state matches.
                                try {
                                    state_tv.setTextColor(getResources().getColor(R.color.filter_text_color));
                                    mStateIB.setImageResource(R.drawable.ic_state);
                                    mStateLabelTV.setVisibility(View.INVISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ArrayList<String> items = new ArrayList<>();
                                for (int i = 0; i < mCountryModelArrayList.size(); i++) {
                                    items.add(mCountryModelArrayList.get(i).country_name);
                                }
                                // Reached when b is true because the country row was tapped; it
                                // opens the picker even though a saved country exists.
                                Dialogs.showListSelection(getActivity(), R.string.select_country, new OnItemClickAdapter() {
                                    @Override
                                    public void onClick(int position, int id, String adapter) {
                                        selected_country = mCountryModelArrayList.get(id).country_name;
                                        selected_country_id = mCountryModelArrayList.get(id).master_country_id;
                                        country_tv.setText(selected_country);
                                        // empty state
                                        selected_state = "";
                                        selected_state_id = "";
                                        state_tv.setText(getResources().getString(R.string.state));
                                        mCountryIB.setImageResource(R.drawable.ic_country_selected);
                                        mCountryLabelTV.setVisibility(View.VISIBLE);
                                        country_tv.setTextColor(getResources().getColor(R.color.black_color_));
                                        state_tv.setTextColor(getResources().getColor(R.color.filter_text_color));
                                        mStateIB.setImageResource(R.drawable.ic_state);
                                        mStateLabelTV.setVisibility(View.INVISIBLE);
                                        isCountry = true;
                                        enableDisableButton();
                                    }
                                }, items);

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject();
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_country_list));
    }

    /**
     * Fetches the states for selected_country_id and takes the same three paths as callCountryAPI,
     * keyed on master_state_id and b. Only a first-time pick moves focus to the city field
     * afterwards.
     */
    private void callStateApi(final boolean b) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String mResposeKey, Object requestObject) {
                if (requestObject != null) {
                    JSONArray mJsonArray = ((JSONObject) requestObject).optJSONArray("state_list");
                    mStateModelArrayList = StateModel.getList(mJsonArray);
                    if (mStateModelArrayList != null && mStateModelArrayList.size() > 0) {
                        // An empty master_state_id means the profile had no state, so the picker
                        // opens whatever b is.
                        if (master_state_id.equalsIgnoreCase("")) {

                            ArrayList<String> items = new ArrayList<>();

                            for (int i = 0; i < mStateModelArrayList.size(); i++) {
                                items.add(mStateModelArrayList.get(i).state_name);
                            }

                            Dialogs.showListSelection(getActivity(), R.string.select_state, new OnItemClickAdapter() {
                                @Override
                                public void onClick(int position, int id, String adapter) {
                                    selected_state = mStateModelArrayList.get(id).state_name;
                                    selected_state_id = mStateModelArrayList.get(id).master_state_id;
                                    state_tv.setText(selected_state);
                                    mStateIB.setImageResource(R.drawable.ic_state_selected);
                                    mStateLabelTV.setVisibility(View.VISIBLE);
                                    state_tv.setTextColor(getResources().getColor(R.color.black_color_));
                                    isState = true;
                                    enableDisableButton();
                                    vE_profile_city.requestFocus();
                                }
                            }, items);

                        } else {
                            if (!b) {
                                // Same linear search as for countries, matching master_state_id
                                // case-insensitively against selected_state_id.
                                state_pos = 0;
                                for (StateModel d : mStateModelArrayList) {
                                    if (d.master_state_id != null && d.master_state_id.equalsIgnoreCase(selected_state_id)) {
                                        System.out.println("Index is " + state_pos);
                                        break;
                                    } else {
                                        state_pos++;
                                    }
                                }
                                // These size checks take the place of the try used for countries.
                                // With no match, state_pos equals the size, the selection fields
                                // keep their previous values, and the label shows the previous
                                // selected_state, which may be null.
                                if (mStateModelArrayList.size() > state_pos) {
                                    selected_state = mStateModelArrayList.get(state_pos).state_name;
                                }
                                if (mStateModelArrayList.size() > state_pos) {
                                    selected_state_id = mStateModelArrayList.get(state_pos).master_state_id;
                                }
                                state_tv.setText(selected_state);
                                state_tv.setTextColor(getResources().getColor(R.color.black_color_));
                                mStateIB.setImageResource(R.drawable.ic_state_selected);
                                mStateLabelTV.setVisibility(View.VISIBLE);
                            } else {

                                ArrayList<String> items = new ArrayList<>();

                                for (int i = 0; i < mStateModelArrayList.size(); i++) {
                                    items.add(mStateModelArrayList.get(i).state_name);
                                }

                                Dialogs.showListSelection(getActivity(), R.string.select_state, new OnItemClickAdapter() {
                                    @Override
                                    public void onClick(int position, int id, String adapter) {
                                        selected_state = mStateModelArrayList.get(id).state_name;
                                        selected_state_id = mStateModelArrayList.get(id).master_state_id;
                                        state_tv.setText(selected_state);
                                        mStateIB.setImageResource(R.drawable.ic_state_selected);
                                        mStateLabelTV.setVisibility(View.VISIBLE);
                                        state_tv.setTextColor(getResources().getColor(R.color.black_color_));
                                        isState = true;
                                        enableDisableButton();
                                    }
                                }, items);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String mResposeKey, String requestObject) {
                Dialogs.Alert(getActivity(), requestObject, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String mResposeKey) {

            }
        });
        // selected_country_id is read when the request is built, so the request uses the country
        // picked or resolved before this call.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("master_country_id", selected_country_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_state_list));
    }
    /**
     * Attaches one watcher per field. The first name, last name, email, phone and username
     * watchers set the flags that enableDisableButton reads. The address, city and zip watchers
     * set their flags true on any edit, even one that empties the field. The gender and pan-card
     * watchers do nothing.
     */
    void textChangeListener() {

        vE_profile_firstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls from setValues also trigger these watchers, so a loaded profile
                // updates the icons and flags without any typing.
                if (vE_profile_firstname.getText().toString().length() > 0) {
                    vI_firstname.setImageResource(R.drawable.ic_fullname_selected);
                    isFirstName = true;
                } else {
                    vI_firstname.setImageResource(R.drawable.ic_fullname);
                    isFirstName = false;
                }
                enableDisableButton();
            }
        });
        vE_profile_lastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The last name has no icon to swap, so only its flag changes.
                if (vE_profile_lastname.getText().toString().length() > 0) {
                    isLastName = true;
                } else {
                    isLastName = false;
                }
                enableDisableButton();
            }
        });

        vE_profile_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vE_profile_email.getText().toString().length() > 0) {
                    vi_email.setImageResource(R.drawable.ic_email_selected);
                    isEmail = true;
                } else {
                    vi_email.setImageResource(R.drawable.ic_email);
                    isEmail = false;
                }
                enableDisableButton();
            }
        });


        vE_profile_gender.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        vE_profile_pancard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        vE_profile_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vE_profile_phone_number.getText().toString().length() > 0) {
                    vI_contact.setImageResource(R.drawable.ic_mobile_selected);
                    isPhone = true;
                } else {
                    vI_contact.setImageResource(R.drawable.ic_mobile);
                    isPhone = false;
                }
                enableDisableButton();
            }
        });

        dob_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The date field only swaps its icon and has no flag, so the birth date never
                // affects the button color.
                if (dob_tv.getText().toString().length() > 0) {
                    vI_dob.setImageResource(R.drawable.ic_dob_selected);
                } else {
                    vI_dob.setImageResource(R.drawable.ic_dob);
                }
            }
        });
        vE_profile_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vE_profile_address.getText().toString().length() > 0) {
                    vI_location.setImageResource(R.drawable.ic_location_selected);
                } else {
                    vI_location.setImageResource(R.drawable.ic_location);
                }
                // Set after either branch, so the flag stays true once the address has been edited
                // or loaded, even if it is empty.
                isAddress = true;
                enableDisableButton();
            }
        });

        vE_profile_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vE_profile_city.getText().toString().length() > 0) {
                    mCityIB.setImageResource(R.drawable.ic_city_selected);
                } else {
                    mCityIB.setImageResource(R.drawable.ic_city);
                }
                // Like the address flag, isCity is set whatever the text, and isZIPCode in the
                // next watcher works the same way.
                isCity = true;
                enableDisableButton();
            }
        });

        vE_profile_ZIP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vE_profile_ZIP.getText().toString().length() > 0) {
                    mZipIB.setImageResource(R.drawable.ic_zip_selected);
                } else {
                    mZipIB.setImageResource(R.drawable.ic_zip);
                }
                isZIPCode = true;
                enableDisableButton();
            }
        });
        vE_profile_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sets isUserName by whether the field has text, then recolors the button.
                isUserName = vE_profile_username.getText().toString().length() > 0;
                enableDisableButton();
            }
        });
    }

}
