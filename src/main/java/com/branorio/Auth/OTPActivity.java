/*
 * Runs the phone OTP verification screen. One of the static factories builds the launching intent,
 * and its extras decide between a login flow, a signup flow and a profile flow that reports a
 * result. getIntentData copies the matching extras into fields, and initViews shows the target
 * phone number. Verify posts the typed code, and the success handler uses those fields to choose
 * the next step: close with RESULT_OK, open MainActivity, or ask for a user name in a dialog whose
 * request must succeed before MainActivity opens. Each API call replaces the shared baseRequest
 * field.
 */
package com.branorio.Auth;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.BaseActivity;
import com.branorio.ErrorLayout;
import com.branorio.Functions;
import com.branorio.Main.MainActivity;
import com.branorio.Main.ProfileFragment;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.JsonObject;

public class OTPActivity extends BaseActivity {

    @Bind(R.id.left_ib)
    ImageButton leftIb;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.otp_et)
    EditText otpEt;
    @Bind(R.id.verify_btn)
    Button verifyBtn;
    @Bind(R.id.activity_otp)
    RelativeLayout activityOtp;
    @Bind(R.id.resend_tv)
    TextView resendTv;
    @Bind(R.id.info_tv)
    TextView infoTv;

    private ErrorLayout errorLayout;
    /**
     * Holds the most recent request. Each of the three API calls overwrites it, and the resend
     * success handler reads its message field.
     */
    private BaseRequest baseRequest;
    private String sessionkey;
    String mobileNumber;
    private String password;
    private String email;
    SessionParam mSessionParam;
    /**
     * Holds ProfileFragment's class name when the activity is started through getIntent_, and an
     * empty string from the other two factories. callAPIVerify compares it before checking
     * isFromLogin.
     */
    private String from;

    boolean isFromLogin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        // Must run before initViews, which reads the phone number from these extras.
        getIntentData();
        initViews();
    }

    public void getIntentData() {
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        from = getIntent().getStringExtra("from");
        // Only one group of extras is read. In the login flow mobileNumber, password and email
        // stay null; otherwise mSessionParam and sessionkey stay null.
        if (isFromLogin) {
            mSessionParam = (SessionParam) getIntent().getExtras().get("SessionParam");
            sessionkey = getIntent().getStringExtra("sessionkey");
        } else {
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            password = getIntent().getStringExtra("password");
            email = getIntent().getStringExtra("email");
        }

    }

    /**
     * Signup-flow intent: carries the typed mobile number, email and password instead of a
     * SessionParam.
     */
    public static Intent getIntent(Context ctx, boolean isFromLogin, String mobileNumber, String email,
                                   String password) {
        Intent intent = new Intent(ctx, OTPActivity.class);
        intent.putExtra("mobileNumber", mobileNumber);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("isFromLogin", isFromLogin);
        // from is set to an empty string rather than left out, so callAPIVerify can call
        // equalsIgnoreCase on it and fall through to the isFromLogin checks.
        intent.putExtra("from", "");
        return intent;
    }

    public static Intent getIntent(Context ctx, boolean isFromLogin, SessionParam mSessionParam,
                                   String sessionKey) {
        Intent intent = new Intent(ctx, OTPActivity.class);
        intent.putExtra("isFromLogin", isFromLogin);
        intent.putExtra("SessionParam", mSessionParam);
        intent.putExtra("sessionkey", sessionKey);
        intent.putExtra("from", "");
        return intent;
    }

    /**
     * Same extras as the overload above, except that from names ProfileFragment. On a successful
     * verify this makes the screen mark the phone verified and return RESULT_OK instead of opening
     * MainActivity.
     */
    public static Intent getIntent_(Context ctx, boolean isFromLogin, SessionParam mSessionParam,
                                    String sessionKey) {
        Intent intent = new Intent(ctx, OTPActivity.class);
        intent.putExtra("isFromLogin", isFromLogin);
        intent.putExtra("SessionParam", mSessionParam);
        intent.putExtra("sessionkey", sessionKey);
        intent.putExtra("from", ProfileFragment.class.getName());
        return intent;
    }

    public void initViews() {
        titleTv.setText(getAppString(R.string.mobile_verification));
        // The session's phone number wins when a SessionParam was passed; otherwise the number
        // from the signup extras is shown.
        infoTv.setText(getAppString(R.string.your_otp_is_sent_to) + " "
                + (mSessionParam != null ? mSessionParam.phone_no : mobileNumber));
        errorLayout = new ErrorLayout(findViewById(R.id.error_rl));
        otpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the left icon to the selected variant as soon as any character is present
                // and back when the field is emptied.
                if (otpEt.getText().toString().length() > 0) {
                    otpEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bankname_selected, 0, 0, 0);
                } else {
                    otpEt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bankname, 0, 0, 0);
                }
            }
        });
    }

    @OnClick({R.id.resend_tv, R.id.info_tv, R.id.verify_btn, R.id.left_ib})
    public void onClick(View view) {
        // info_tv clicks arrive here too but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.verify_btn:
                // The length test runs on the raw text and the trim happens only afterwards. For
                // example, "12" shows the error, and "1234 " passes the test and is sent as
                // "1234".
                if (otpEt.getText().toString().length() < 4) {
                    errorLayout.showError(getAppString(R.string.enter_a_valid_otp), true);
                } else {
                    callAPIVerify(otpEt.getText().toString().trim());
                }
                break;

            case R.id.resend_tv:
                // Resend posts the phone number from the SessionParam, not the mobileNumber extra.
                callAPIResendOtp(mSessionParam.phone_no);
                break;

            case R.id.left_ib:
                finish();
                break;
        }
    }

    private void callAPIVerify(String otp) {
        baseRequest = new BaseRequest<>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The profile flow is checked first, so a profile launch with isFromLogin true
                // never reaches the login branch.
                if (from.equalsIgnoreCase(ProfileFragment.class.getName())) {
                    mSessionParam.persistData(OTPActivity.this, "phone_verfied", "1");
                    setResult(RESULT_OK);
                    finish();
                } else if (isFromLogin) {

                    // An empty user name defers saving the session key to callAPISetUsername,
                    // which stores it only once the name is accepted.
                    if (mSessionParam.user_name.equals("")) {
                        showSetUserNameDialog(sessionkey, mSessionParam);
                    } else {
                        // The session key is stored before the session data and the verified flag.
                        // Then the existing activities are finished before MainActivity is
                        // started.
                        SessionParam.setSaveSessionKey(OTPActivity.this, sessionkey);
                        mSessionParam.persistData(OTPActivity.this);
                        mSessionParam.persistData(OTPActivity.this, "phone_verfied", "1");
                        finishAllActivities();
                        Intent mainactivity = new Intent(OTPActivity.this, MainActivity.class);
                        startActivity(mainactivity);
                        finish();
                    }
                } else {
                    mSessionParam.persistData(OTPActivity.this, "phone_verfied", "1");
                    showSetUserNameDialog(sessionkey, mSessionParam);

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Shows the server's message in the in-layout error area. Network failures below
                // leave the screen unchanged, with no message.
                errorLayout.showError(message, true);

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject otpJson = Functions.getInstance().getJsonObject("otp", otp);
        // All three requests use request code 1, and none of the callbacks checks it.
        baseRequest.callAPIPost(1, otpJson, getAppString(R.string.api_validate_otp));
    }

    private void callAPIResendOtp(String phone_no) {
        baseRequest = new BaseRequest<>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Reads the message from the baseRequest field at callback time, not from a
                // captured local.
                Toast.makeText(OTPActivity.this, baseRequest.message, Toast.LENGTH_SHORT).show();
            }

            // Resend failures, whether from the server or the network, produce no feedback.
            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        JsonObject otpJson = Functions.getInstance().getJsonObject("phone_no", phone_no);
        baseRequest.callAPIPost(1, otpJson, getAppString(R.string.api_resend_opt));
    }

    /**
     * Builds the user-name dialog. It is prefilled from the session, and submitting it hands the
     * trimmed name and referral code to callAPISetUsername. The dialog is passed along so it can
     * be dismissed on success.
     */
    public void showSetUserNameDialog(final String SessionKey, final SessionParam mSessionParam) {
        final Dialog alertbox = new Dialog(this);
        alertbox.setContentView(R.layout.dialog_set_user_name);
        alertbox.setCancelable(true);
        // Back can cancel the dialog, but a tap outside it cannot.
        alertbox.setCanceledOnTouchOutside(false);

        final EditText username_et, code_et;
        Button submit_btn;
        TextView dob_tv;
        username_et = (EditText) alertbox.findViewById(R.id.username_et);
        code_et = (EditText) alertbox.findViewById(R.id.code_et);
        submit_btn = (Button) alertbox.findViewById(R.id.submit_btn);
        dob_tv = (TextView) alertbox.findViewById(R.id.dob_tv);

        username_et.setText(mSessionParam.user_name);
        dob_tv.setText(UtilityFunctions.formateDOBDate(mSessionParam.dob));

        // The formatted birth date is hidden straight away. callAPISetUsername still sends the raw
        // dob from the session, not this view's text.
        dob_tv.setVisibility(View.GONE);

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The test runs on untrimmed text. For example, "" shows the first message, "a"
                // shows the second, and " ab " passes and is sent as "ab".
                if (username_et.getText().toString().length() <= 0) {
                    Toast.makeText(mContext, getString(R.string.team_name_validation), Toast.LENGTH_SHORT).show();
                } else if (username_et.getText().toString().length() < 2) {
                    Toast.makeText(mContext, getString(R.string.team_name_validation2), Toast.LENGTH_SHORT).show();
                } else {
                    callAPISetUsername(SessionKey, mSessionParam, username_et.getText().toString().trim(), code_et.getText()
                            .toString().trim(), mSessionParam.dob, alertbox);
                }

            }
        });

        // The window's current attributes are copied first, so only width and height change. This
        // happens before show, giving a full-width dialog.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = alertbox.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        alertbox.show();
    }

    /**
     * Posts the chosen user name, the session's birth date and the optional referral code. Only on
     * success does it save the session, mark the phone verified, store the new name and open
     * MainActivity.
     */
    private void callAPISetUsername(final String SessionKey, final SessionParam mSessionParam, final String username,
                                    String code,
                                    final String dob, final Dialog dialog) {
        baseRequest = new BaseRequest<Object>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The new user name is persisted after the whole SessionParam, so the stored name
                // is the one just accepted. The verified flag is stored the same way.
                SessionParam.setSaveSessionKey(OTPActivity.this, SessionKey);
                mSessionParam.persistData(OTPActivity.this);
                mSessionParam.persistData(OTPActivity.this, "phone_verfied", "1");
                mSessionParam.persistData(OTPActivity.this, "user_name", username);
                // The dialog is dismissed before the activities are finished and MainActivity is
                // started.
                dialog.dismiss();
                finishAllActivities();
                startActivity(new Intent(OTPActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

                // Both server and network failures keep the dialog open and show a long toast, so
                // the user can edit the name and submit again.
                Toast.makeText(OTPActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Toast.makeText(OTPActivity.this, message, Toast.LENGTH_LONG).show();

            }
        });

        JsonObject jsonObject = Functions
                .getInstance()
                .getJsonObject("user_name", username, "dob", dob,
                        "referral_code", code);
        // The session key goes with this request directly because in the login path it has not
        // been saved yet; it is stored only in the success handler above.
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_update_username),
                SessionKey);
    }
}
