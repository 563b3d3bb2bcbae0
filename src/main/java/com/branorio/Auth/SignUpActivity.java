/*
 * Runs the sign-up screen. When its views are set up it loads a pick list from the server. It then
 * gathers email, user name, password, an optional phone, a birth date and a pick-list choice,
 * checks them in a fixed order, and posts them with a device token. A successful sign-up shows a
 * dialog whose OK button logs in with the same email and the MD5-hashed password. A successful
 * login saves the session and opens the main screen; a failed one goes back to the login screen.
 */
package com.branorio.Auth;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Main.MainActivity;
import com.branorio.Model.ResultModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Config;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.MD5Util;
import com.branorio.Utility.PhoneNumberTextWatcher;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Utility.ValidationUtil;
import com.branorio.WebViewActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Handles every view registered with this in initValues through one switch on the view id.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_iv;
    private EditText user_name_et, dob_et, hwd_et;
    private ImageButton vI_email, vI_password, mBackIB;
    private EditText vE_email, vE_password, mobile_et, etMessageBox;
    private TextView term_condition_tv, mLoginTV, resident_tv, signing_tv, title_tv;
    private Button vB_signup;
    /**
     * These are read fresh from the fields on each sign-up tap, and mPassword is then overwritten
     * with its MD5 hash before it is sent.
     */
    private String mPassword, mEmail, phone_no;
    /**
     * Id of the chosen pick-list entry. It is set together with hwd_et's text in the list dialog
     * and sent as master_hear_aboutus_id.
     */
    String master_id;
    private BaseRequest baseRequest;
    private View et_view;
    private ImageView vI_dob, mAgreeToGM, mCheck_Resident, vI_mobile;
    private String mServerFormatDate;
    private int mDay;
    private int mMonth;
    private int mYear;
    private boolean isDateSelectedFuture;
    /**
     * Filled by CallhwdApi's response; while it is empty, tapping hwd_et opens no dialog.
     */
    ArrayList<ResultModel> lst_result = new ArrayList<>();
    /**
     * Holds the formatted birth date from the picker. It stays empty until a date is set, and an
     * empty value fails the sign-up check.
     */
    private String dob = "";
    /**
     * Passed to LoginActivity when the login after sign-up fails.
     */
    private int type = 1;
    /**
     * Static, so it outlives a single screen; true means the password is currently shown as plain
     * text.
     */
    public static boolean ispasswordeye_visible = false;
    ImageView vT_password_eyeIV;
    String email = "", user_name;
    /**
     * Toggled by the terms checkbox or its label; sign-up is refused while this is false.
     */
    boolean isAcceptTerms = false;
    /**
     * Toggled by the resident checkbox or its label.
     */
    boolean isResident = false;
    /**
     * Filled from the launch intent and sent with sign-up; getStringExtra leaves these null when
     * the intent has no such extras.
     */
    String facebook_id = "", facebook_access_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setcolorLollipop();
        setContentView(R.layout.signup_activity);
        ButterKnife.bind(this);
        UtilityFunctions.hideSoftKeyboard(vE_email);
        // Reset because the flag is static and may still be true from an earlier instance, while a
        // new password field starts masked.
        ispasswordeye_visible = false;
        // Must run before getIntentData, which writes into the vE_email view looked up here.
        initValues();
        getIntentData();
        initHeaderView();
    }

    /**
     * Runs after initValues, so these listeners replace the ones set there on the same back and
     * login views; both of those views now just finish this activity.
     */
    private void initHeaderView() {
        ImageButton back_ib = (ImageButton) findViewById(R.id.back_ib);
        TextView header_tv = (TextView) findViewById(R.id.header_tv);
        TextView login_tv = (TextView) findViewById(R.id.login_tv);
        back_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header_tv.setText(getAppString(R.string.sign_up));
        FontLoader.setLemonTypeface(header_tv);
    }

    /**
     * An email passed in is shown and locked against editing; an empty or missing one leaves the
     * field open.
     */
    private void getIntentData() {
        email = getIntent().getStringExtra("email");
        facebook_id = getIntent().getStringExtra("socialID");
        facebook_access_token = getIntent().getStringExtra("facebook_access_token");

        if (!TextUtils.isEmpty(email)) {
            vE_email.setText(email);
            vE_email.setEnabled(false);
        }
    }


    /**
     * Looks up views, wires click handlers and starts the pick-list request, so the list can
     * arrive before the user taps hwd_et.
     */
    private void initValues() {

        mBackIB = (ImageButton) findViewById(R.id.back_ib);
        mLoginTV = (TextView) findViewById(R.id.login_tv);
        signing_tv = (TextView) findViewById(R.id.signing_tv);
        resident_tv = (TextView) findViewById(R.id.resident_tv);
        vB_signup = (Button) findViewById(R.id.vB_signup);
        mCheck_Resident = (ImageView) findViewById(R.id.check_1);
        mAgreeToGM = (ImageView) findViewById(R.id.check_2);
        FontLoader.setLemonTypeface(vB_signup);
        vB_signup.setOnClickListener(this);
        vE_email = (EditText) findViewById(R.id.vE_email);
        vE_password = (EditText) findViewById(R.id.vE_password);
        user_name_et = (EditText) findViewById(R.id.user_name_et);
        dob_et = (EditText) findViewById(R.id.dob_et);
        hwd_et = (EditText) findViewById(R.id.hwd_et);
        vE_email.requestFocus();

        vT_password_eyeIV = (ImageView) findViewById(R.id.vT_password_eye);
        vI_email = (ImageButton) findViewById(R.id.vT_email_icon);
        vI_password = (ImageButton) findViewById(R.id.vT_password_icon);
        vI_dob = (ImageView) findViewById(R.id.vI_dob);

        term_condition_tv = (TextView) findViewById(R.id.term_condition_tv);
        vI_mobile = (ImageView) findView(R.id.vI_mobile);
        mobile_et = (EditText) findViewById(R.id.mobile_et);
        etMessageBox = (EditText) findViewById(R.id.etMessageBox);
        et_view = findViewById(R.id.et_view);
        // Formats the phone field as it is typed; the sign-up check strips the dashes before
        // counting characters.
        mobile_et.addTextChangedListener(new PhoneNumberTextWatcher(mobile_et));


        vT_password_eyeIV.setOnClickListener(this);
        term_condition_tv.setOnClickListener(this);
        // Adds an underline to the terms link while keeping the paint flags already set.
        term_condition_tv.setPaintFlags(term_condition_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // These reads only give starting values; the sign-up tap reads the fields again.
        mPassword = vE_password.getText().toString().trim();

        user_name = user_name_et.getText().toString().trim();

        mLoginTV.setOnClickListener(this);
        mBackIB.setOnClickListener(this);
        dob_et.setOnClickListener(this);
        hwd_et.setOnClickListener(this);
        resident_tv.setOnClickListener(this);
        signing_tv.setOnClickListener(this);
        mCheck_Resident.setOnClickListener(this);
        mAgreeToGM.setOnClickListener(this);


        vE_email.addTextChangedListener(new TextWatcher() {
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

        vE_password.addTextChangedListener(new TextWatcher() {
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

        // The list is requested once per screen and not retried, so a failed request leaves the
        // pick list empty.
        CallhwdApi();
    }

    /**
     * Unlike showpassword, this also resets the input type to plain text. True masks the text and
     * false shows it, and in both cases the cursor moves to the end.
     */
    public void PasswordVisible(boolean password_visible) {
        if (password_visible) {
            vE_password.setTransformationMethod(new PasswordTransformationMethod());
            vE_password.setSelection(vE_password.length());
            vE_password.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            vE_password.setTransformationMethod(null);
            vE_password.setSelection(vE_password.length());
            vE_password.setInputType(InputType.TYPE_CLASS_TEXT);

        }
    }

    /**
     * Builds the launch intent whose extras getIntentData reads; passing an email prefills and
     * locks the email field.
     */
    public static Intent getIntent(Context context, String email, String socialID, String facebook_access_token) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("socialID", socialID);
        intent.putExtra("facebook_access_token", facebook_access_token);
        return intent;
    }

    /**
     * The default locale is switched to English while the picker is open. It is restored on date
     * set, dismiss or cancel, so every exit path must put it back.
     */
    public void datePicker() {

        final Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);

        Calendar mcurrentTime = Calendar.getInstance(Locale.ENGLISH);
        int year = mcurrentTime.get(Calendar.YEAR);
        // Opens the picker 13 years back: if today is day D of month M in year Y, it starts at
        // D/M/(Y-13), which is also the latest date allowed.
        year = year - 13;
        int month = mcurrentTime.get(Calendar.MONTH);
        int day = mcurrentTime.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog mTimePicker = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                Date dateObj = new Date();


                // monthOfYear is zero-based, so picking the 5th of March in year Y builds "5/3/Y"
                // before it is formatted.
                String dates = UtilityFunctions.formateDOB2Date(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                dob_et.setText(dates);
                dob = dates;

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

        // Users must be at least 13 years old
        Date dt = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        cal.add(Calendar.YEAR, -13);
        dt = cal.getTime();

        // Caps the picker at today minus 13 years, so later birth dates can't be picked while
        // earlier ones stay open.
        mTimePicker.getDatePicker().setMaxDate(dt.getTime());
        mTimePicker.show();
    }

    @Override
    public void onClick(View v) {
        // Several ids share one case, so a checkbox and its label toggle the same flag.
        switch (v.getId()) {
            case R.id.back_ib:
                UtilityFunctions.hideSoftKeyboard(vE_email);
                finish();
                break;
            case R.id.left_ib:
                finish();
                break;
            case R.id.vT_password_eye:
                // The flag is passed before it flips. True hides the text and sets the flag false;
                // false shows the text and sets it true, which keeps the flag and the icon in
                // step.
                if (ispasswordeye_visible) {
                    showpassword(ispasswordeye_visible, vE_password);
                    ispasswordeye_visible = false;
                    vT_password_eyeIV.setImageResource(R.drawable.ic_eye);
                } else {
                    showpassword(ispasswordeye_visible, vE_password);
                    ispasswordeye_visible = true;
                    vT_password_eyeIV.setImageResource(R.drawable.ic_eye_selected);
                }
                break;
            case R.id.login_tv:
                UtilityFunctions.hideSoftKeyboard(vE_email);
                startActivity(LoginActivity.getIntent(mContext, 2));
                break;
            case R.id.dob_et:
                datePicker();
                break;
            case R.id.hwd_et:

                // Does nothing until CallhwdApi has filled the list.
                if (lst_result != null && lst_result.size() > 0) {
                    // These are parallel lists, so the index j returned by the dialog picks both
                    // the shown text and its id.
                    final ArrayList<String> list = new ArrayList<>();
                    final ArrayList<String> list_ids = new ArrayList<>();
                    for (ResultModel resultModel : lst_result) {
                        list.add(resultModel.getText());
                        list_ids.add(resultModel.getMaster_hear_aboutus_id());
                    }


                    Dialogs.showListSelection(this, R.string.hwd, new OnItemClickAdapter() {
                        @Override
                        public void onClick(int requestCode, int j, String string) {
                            hwd_et.setText(list.get(j));
                            master_id = list_ids.get(j);
                            Log.e("master_id", master_id);
                            // Choosing an entry whose text is "other", in any letter case, reveals
                            // the free-text box that sign-up then requires.
                            if (hwd_et.getText().toString().equalsIgnoreCase("other")) {
                                etMessageBox.setVisibility(View.VISIBLE);
                                et_view.setVisibility(View.VISIBLE);
                            } else {
                                etMessageBox.setVisibility(View.GONE);
                                et_view.setVisibility(View.GONE);
                            }
                        }
                    }, list);
                }
                break;
            case R.id.check_1:
            case R.id.resident_tv:
                // Only the checkbox background reflects this state; it is not part of the sign-up
                // request.
                if (isResident) {
                    isResident = false;
                    mCheck_Resident.setBackgroundResource(R.drawable.ic_uncheck_box);
                } else {
                    isResident = true;
                    mCheck_Resident.setBackgroundResource(R.drawable.ic_check_orange);
                }
                break;
            case R.id.check_2:
            case R.id.signing_tv:
                if (isAcceptTerms) {
                    isAcceptTerms = false;
                    mAgreeToGM.setBackgroundResource(R.drawable.ic_uncheck_box);
                } else {
                    isAcceptTerms = true;
                    mAgreeToGM.setBackgroundResource(R.drawable.ic_check_orange);
                }
                break;
            case R.id.term_condition_tv:
                // Opens the terms page, built from the base URL, in the in-app web view.
                startActivity(WebViewActivity.getIntent(this, Config.BASE_URL + "terms_and_condition.html", getString(R.string.conditions_header)));
                break;
            case R.id.vB_signup:
                // The checks run in this order and only the first failure is shown; nothing is
                // sent until all of them pass.
                mPassword = vE_password.getText().toString().trim();
                mEmail = vE_email.getText().toString().trim();
                user_name = user_name_et.getText().toString().trim();
                phone_no = mobile_et.getText().toString().trim();

                if (mEmail.trim().length() <= 0) {
                    Dialogs.Alert(this, getString(R.string.email_required), Dialogs.AlertType.Error);

                } else if (!ValidationUtil.isValidEmail(mEmail)) {
                    Dialogs.Alert(this, getString(R.string.valid_email), Dialogs.AlertType.Error);
                } else if (user_name.trim().length() <= 0) {
                    Dialogs.Alert(this, getString(R.string.user_name_req), Dialogs.AlertType.Error);
                } else if (mPassword.trim().length() <= 0) {
                    Dialogs.Alert(this, getString(R.string.password_required), Dialogs.AlertType.Error);
                } else if (mPassword.trim().length() < 8) {
                    Dialogs.Alert(this, getString(R.string.val_password), Dialogs.AlertType.Error);
                } else if (!TextUtils.isEmpty(phone_no) && phone_no.replace("-", "").length() != 10) {
                    Dialogs.Alert(this, "Phone number must be exact 10 digit", Dialogs.AlertType.Error);
                } else if (dob.trim().length() <= 0) {
                    Dialogs.Alert(this, getString(R.string.valid_date), Dialogs.AlertType.Error);
                } else if (!UtilityFunctions.isValidDate(dob)) {
                    Dialogs.Alert(this, getString(R.string.valid_date), Dialogs.AlertType.Error);
                } else if (!isAcceptTerms) {
                    Dialogs.Alert(this, getString(R.string.please_accept), Dialogs.AlertType.Error);
                } else if (TextUtils.isEmpty(hwd_et.getText().toString())) {
                    Dialogs.Alert(this, getString(R.string.hwd_validation), Dialogs.AlertType.Error);
                } else if (hwd_et.getText().toString().equalsIgnoreCase("other")) {
                    if (TextUtils.isEmpty(etMessageBox.getText().toString())) {
                        Dialogs.Alert(this, getString(R.string.hwd_validation), Dialogs.AlertType.Error);
                    } else {
                        // The password is hashed with MD5 before sending, and the login that
                        // follows sends this same hash.
                        mPassword = MD5Util.md5(mPassword);
                        CallSignUpApi(mEmail, user_name, dob, mPassword, phone_no.replace("-", ""), master_id, etMessageBox.getText().toString());
                    }
                } else {
                    mPassword = MD5Util.md5(mPassword);
                    CallSignUpApi(mEmail, user_name, dob, mPassword, phone_no.replace("-", ""), master_id, etMessageBox.getText().toString());
                }

                break;
        }
    }

    /**
     * Sends the sign-up request on its own BaseRequest, and the listener only reacts when the
     * response carries data.
     */
    private void CallSignUpApi(final String mEmail, String user_name, String dob, final String mPassword, String phone_no, String master_id, String s) {
        baseRequest = new BaseRequest(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null) {
                    // Disabling the button blocks a second sign-up while the success dialog is
                    // showing.
                    vB_signup.setEnabled(false);

                    Dialogs.showOkDialog(SignUpActivity.this, "", getAppString(R.string.Congratulations_you_ve_officially_signed_up_to_play_GM_Genius_Log_in__to_get_started_), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs in with the same email and the already-hashed password, so the
                            // user goes straight into the app.
                            Call_Login_API(mEmail, mPassword);
                        }
                    });

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(SignUpActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(SignUpActivity.this, message, Dialogs.AlertType.Error);
            }
        });

        // The token may be null before Firebase registration finishes; a fixed string is sent in
        // that case so that device_id is never empty.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        if (refreshedToken == null || refreshedToken.length() <= 0) {
            refreshedToken = "abcd";
        }
        // Clears the free text unless "other" is the current choice, so text typed before the
        // choice was changed is not sent.
        if (!hwd_et.getText().toString().equalsIgnoreCase("other")) {
            s = "";
        }
        // Arguments are key-value pairs in order; an empty string goes out as phone_no when no
        // phone was given.
        JsonObject jsonObject = Functions.getInstance().getJsonObject(
                "device_id", refreshedToken,
                "device_type", "1",
                "dob", dob,
                "email", mEmail,
                "password", mPassword,
                "user_name", user_name,
                "facebook_id", facebook_id,
                "facebook_access_token", facebook_access_token,
                "phone_no", phone_no,
                "master_hear_aboutus_id", master_id,
                "other_text", s

        );

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_signup));
    }

    /**
     * Requests the pick-list entries with an empty body and stores them in lst_result for the
     * hwd_et dialog.
     */
    private void CallhwdApi() {

        baseRequest = new BaseRequest(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null) {
                    JSONObject jsonObject = (JSONObject) dataObject;
                    if (jsonObject != null) {
                        // Each element of result becomes a ResultModel; a missing array reaches
                        // getDataList as null, since optJSONArray returns null for absent keys.
                        lst_result = baseRequest.getDataList(jsonObject.optJSONArray("result"), ResultModel.class);
                    }


                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(SignUpActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(SignUpActivity.this, message, Dialogs.AlertType.Error);
            }
        });


        JsonObject jsonObject = Functions.getInstance().getJsonObject(

        );

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_hwd));
    }

    /**
     * Takes the current visibility flag: true masks the text and false clears the mask, and the
     * cursor stays at the end either way. The parameters shadow the fields of the same names.
     */
    private void showpassword(boolean ispasswordeye_visible, EditText vE_password) {
        if (ispasswordeye_visible) {
            vE_password.setTransformationMethod(new PasswordTransformationMethod());
            vE_password.setSelection(vE_password.length());
        } else {
            vE_password.setTransformationMethod(null);
            vE_password.setSelection(vE_password.length());

        }
    }

    /**
     * Expects the password already hashed, which is how sign-up passes it.
     */
    public void Call_Login_API(final String Username, final String Password) {
        baseRequest = new BaseRequest(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null) {
                    // The session is built from user_profile, and the session key is stored and
                    // the profile saved before MainActivity starts.
                    SessionParam mSessionParam = new SessionParam(((JSONObject) dataObject).optJSONObject("user_profile"));
                    String session_key = ((JSONObject) dataObject).optString("session_key");
                    SessionParam.setSaveSessionKey(SignUpActivity.this, session_key);
                    mSessionParam.persistData(SignUpActivity.this);
                    finishAllActivities();
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(SignUpActivity.this, message, Dialogs.AlertType.Error);
                // On either kind of failure the user is sent to the login screen with type, and
                // this screen closes.
                startActivity(LoginActivity.getIntent(mContext, type));
                finish();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(SignUpActivity.this, message, Dialogs.AlertType.Error);
                startActivity(LoginActivity.getIntent(mContext, type));
                finish();
            }
        });

        // Uses the same token fallback as sign-up, so device_id is never empty.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        if (refreshedToken == null || refreshedToken.length() <= 0) {
            refreshedToken = "abcd";
        }

        JsonObject jsonObject = Functions.getInstance().getJsonObject(

                "device_type", "1",
                "device_id", refreshedToken,
                "email", Username,
                "password", Password

        );

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_login));
    }


    /**
     * OK both dismisses the dialog and closes this screen; the dialog is made non-cancelable after
     * show, so the back key can't close it without OK.
     */
    private void showMessageDialog(final String messageText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SignUpActivity.this);
        builder.setTitle(getString(R.string.success));
        builder.setMessage(messageText);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);

    }


    /**
     * Launches with only a Type extra, so getIntentData finds no email and leaves the email field
     * editable, and the social fields stay null.
     */
    public static Intent getIntent(Context context, int Type) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("Type", Type);
        return intent;
    }
}
