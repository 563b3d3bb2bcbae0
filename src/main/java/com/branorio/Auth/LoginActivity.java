/*
 * Runs the login screen, which signs a user in by one of three routes: email and password,
 * Facebook, or Google. Each route ends in Call_Login_API, which posts a JSON body to the login
 * endpoint with a type code (0 email, 1 Facebook, 2 Google) that picks its fields. On success it
 * stores the returned profile and session key, finishes the open activities and opens
 * MainActivity. Facebook and Google results come back through onActivityResult, which hands them
 * to the Facebook callback manager or to handleGSignInResult. The social email is shared through
 * mSocialEmail, which the social callbacks set before the login body is built, and a failed
 * Facebook login leads to a sign-up request that repeats the Facebook login on success.
 */
package com.branorio.Auth;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Main.MainActivity;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.MD5Util;
import com.branorio.Utility.UtilityFunctions;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code for the Google sign-in intent; onActivityResult matches on it to tell the
     * Google result apart from any other result.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Static, so it outlives a single activity instance, which is why onCreate resets it. True
     * means the password is currently shown as plain text.
     */
    public static boolean ispassword_visible = false;
    GoogleSignInOptions googleSignInOptions;
    /**
     * mSocialEmail holds the email from the last Facebook or Google callback, and it is what the
     * social login bodies send, not Call_Login_API's email parameter.
     */
    private String email = "",mSocialEmail = "";
    private TextInputLayout input_layout_email, input_layout_password;
    private String password;
    private EditText vE_email, vE_password;
    private BaseRequest baseRequest;
    private ImageButton password_image_button, user_name_image_button;
    private Button vB_login;
    private TextView vT_forgot_password;
    private ImageView vT_password_eye;
    private CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Read from the launching intent's Type extra, default 1; inside Call_Login_API the parameter
     * of the same name shadows this field.
     */
    private int type = 1;
    private String serverId = "";
    private ImageButton mFBButton, mGPButton;
    private RelativeLayout mParentRL;
    private TextView mSignUpTV;
    private AccessToken mFBAccessToken;
    /**
     * Month-name date pattern: in an English locale, 5 March 2000 formats as Mar 05, 2000.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
    String test = "{\n  \"key_1\": \"competition_manager_list\",\n  \"key_2\": \"competition_manager_list\",\n  \"key_f\": 0,\n  \"key_3\": \"competition_manager_list\",\n  \"arr\": [\n    {\n      \"key_1\": \"competition_manager_list\",\n      \"key_2\": \"competition_manager_list\"\n    },\n    {\n      \"key_1\": \"competition_manager_list\",\n      \"key_2\": \"competition_manager_list\"\n    },\n    {\n      \"key_1\": \"competition_manager_list\",\n      \"key_2\": \"competition_manager_list\"\n    },\n    {\n      \"key_1\": \"competition_manager_list\",\n      \"key_2\": \"competition_manager_list\"\n    }\n  ]\n}";

    /**
     * Null or empty input returns false before the pattern runs, since TextUtils.isEmpty accepts
     * null; otherwise the whole string must match Android's EMAIL_ADDRESS pattern.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setcolorLollipop();
        // The layout must be set before ButterKnife.bind and initializeValues, since both look up
        // views inside it.
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        initializeValues();
        // Clears any value left in the static flag by an earlier instance, so the eye toggle
        // starts from the not-visible state.
        ispassword_visible = false;
        // The Google client is built before any click because the Google button passes
        // mGoogleApiClient straight to getSignInIntent.
        initGPlus();
        type = getIntent().getIntExtra("Type", 1);
        FontLoader.setLemonTypeface(vB_login);
    }

    /**
     * Requests an ID token for the client ID held in the g_plus_id string, plus the profile and
     * email scopes, so a successful result carries the ID, ID token and email read in
     * handleGSignInResult. enableAutoManage ties the client's connection to this activity's
     * lifecycle and reports connection failures to onConnectionFailed.
     */
    private void initGPlus() {
        //Setting the email and profile  scope of the google plus session
        serverId = getResources().getString(R.string.g_plus_id);
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(serverId)
                .requestScopes(new Scope("profile"))
                .requestScopes(new Scope("https://www.googleapis.com/auth/userinfo.email"))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by googleSignInOptions.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();


    }

    /**
     * On success copies the account email into mSocialEmail and logs in with type 2, sending the
     * ID token as google_access_token and the account ID as google_id. The login runs when at
     * least one of the two is non-empty. On failure only the status message is logged; the user
     * sees no alert.
     */
    private void handleGSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            String mGoogleIDStr = acct.getId();
            String mGoogleAccessTokenStr = acct.getIdToken();
            mSocialEmail = acct.getEmail();
            if (!TextUtils.isEmpty(mGoogleIDStr) || !TextUtils.isEmpty(mGoogleAccessTokenStr))
                Call_Login_API("","",2,mGoogleAccessTokenStr,mGoogleIDStr);
        } else {
            String error = result.getStatus().getStatusMessage();
            Log.i("G Plaus Error", "Error " + error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once initFB has created the callback manager, every result is forwarded to it; this is
        // how the Facebook login result reaches the callback registered there.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGSignInResult(result);
        } else if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }
    }

    //Initialize Facebook sdk for social login
    private void initFB() {
        // Runs on each Facebook button tap: it makes a new callback manager, starts the login
        // asking for public_profile and email, then registers the callback on that manager. The
        // result arrives later through onActivityResult, which forwards it to callbackManager.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.i("Facebook Login ", loginResult.toString());
                mFBAccessToken = loginResult.getAccessToken();
                // After login, a Graph me request fetches the user's fields with the new access
                // token; the login API call happens only in its completion callback, once the ID
                // and email are known.
                GraphRequest request = GraphRequest.newMeRequest(
                        mFBAccessToken,
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject graphUser,
                                    GraphResponse response) {
                                // A null graphUser ends the flow without any message. optString
                                // returns an empty string for a missing field, so a user who
                                // shares no email leaves mSocialEmail empty.
                                if (graphUser != null) {
                                    String UserSocialID = graphUser.optString("id");
                                    mSocialEmail = graphUser.optString("email");
                                    String mBirthday = graphUser.optString("birthday");
                                    // Marks the session as Facebook-based, both on a new
                                    // SessionParam object and in stored preferences under the isFB
                                    // key.
                                    new SessionParam(LoginActivity.this).isFB = "1";
                                    SessionParam.setPrefData(LoginActivity.this,"isFB","1");
                                    Call_Login_API(mSocialEmail,"",1,mFBAccessToken.getToken(),UserSocialID);
                                }
                            }
                        });

                Bundle parameters = new Bundle();
                // The Graph API returns only the fields listed here; id and email are the ones
                // read in onCompleted.
                parameters.putString("fields", "id,name,email,birthday,gender,first_name,last_name,picture");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                Log.i("Facebook Login ", "Canceled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.i("Facebook Login ", "Exception: " + error.toString());
            }
        });
    }

    /*
      * layout Initialization
      */
    private void initializeValues() {
        // Looks up the views and makes this activity the click listener for the login button,
        // social icons, eye toggle, forgot-password link and sign-up link.
        mParentRL = (RelativeLayout) findViewById(R.id.sv_child_rl);
        mGPButton = (ImageButton) findViewById(R.id.gp_lon_ib);
        mFBButton = (ImageButton) findViewById(R.id.fb_lon_ib);
        mGPButton.setOnClickListener(this);
        mFBButton.setOnClickListener(this);
        mSignUpTV = (TextView) findViewById(R.id.signup_tv);

        user_name_image_button = (ImageButton) findViewById(R.id.user_name_image_button);
        user_name_image_button.setImageResource(R.drawable.ic_email);
        password_image_button = (ImageButton) findViewById(R.id.password_image_button);
        password_image_button.setImageResource(R.drawable.ic_password);

        vT_password_eye = (ImageView) findViewById(R.id.vT_password_eye);
        vT_forgot_password = (TextView) findViewById(R.id.vT_forgot_password);
        input_layout_email = (TextInputLayout) findViewById(R.id.input_layout_email);
        input_layout_password = (TextInputLayout) findViewById(R.id.input_layout_password);
        vE_email = (EditText) findViewById(R.id.vE_email);
        vE_password = (EditText) findViewById(R.id.vE_password);
        vB_login = (Button) findViewById(R.id.vB_login);
        vT_forgot_password.setOnClickListener(this);
        vB_login.setOnClickListener(this);
        vT_password_eye.setOnClickListener(this);
        mSignUpTV.setOnClickListener(this);
        // updateColor runs once here for the fields' starting text and again after every edit
        // through the watchers added below.
        updateColor(user_name_image_button, vE_email);
        updateColor(password_image_button, vE_password);
        vE_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateColor(user_name_image_button, vE_email);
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
                updateColor(password_image_button, vE_password);
            }
        });
        vE_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key or the IME Done action submits, but only when both trimmed
                // fields are non-empty; unlike the login button, empty fields show no alert here.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if (vE_email.getText().toString().trim().length() > 0 && vE_password.getText().toString().trim().length() > 0) {
                        submitForm();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows a date dialog and writes the picked date into textView. The default locale is switched
     * to English while the dialog is open and put back on date set, dismiss or cancel, so the
     * app's locale is not left changed.
     */
    public void datePicker(final TextView textView) {
        final Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.ENGLISH);
        Calendar mcurrentTime = Calendar.getInstance(Locale.ENGLISH);
        int year = mcurrentTime.get(Calendar.YEAR) - 15;
        int month = mcurrentTime.get(Calendar.MONTH);
        int day = mcurrentTime.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog mTimePicker;
        mTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date selectedDate = new Date();

                // DatePicker months are zero-based, hence the +1: 5 March 2000 arrives as
                // monthOfYear 2 and is passed on as 5/3/2000.
                String dates = UtilityFunctions.formateDOB2Date(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                textView.setText(dates);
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
        // The latest selectable date is today's date moved back 18 years, so no later birth date
        // can be picked.
        Date dt = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int yearToIncreament = -18;
        cal.add(Calendar.YEAR, yearToIncreament);
        dt = cal.getTime();
        mTimePicker.getDatePicker().setMaxDate(dt.getTime());
        mTimePicker.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches on the clicked view's ID; an ID with no case does nothing.
        switch (v.getId()) {
            case R.id.back_ib:
                finish();
                break;
            case R.id.left_ib:
                finish();
                break;
            case R.id.vT_password_eye:
                // PasswordVisible(true) masks the text, so when the password is shown this masks
                // it again and flips the flag and eye icon back.
                if (ispassword_visible) {
                    PasswordVisible(true);
                    ispassword_visible = false;
                    vT_password_eye.setImageResource(R.drawable.ic_eye);
                } else {
                    PasswordVisible(false);
                    ispassword_visible = true;
                    vT_password_eye.setImageResource(R.drawable.ic_eye_selected);
                }
                break;
            case R.id.vT_forgot_password:
                intent = new Intent(this, ForgotActivity.class);
                startActivity(intent);
                break;
            case R.id.vB_login:
                // The login button checks only that the trimmed email, then the trimmed password,
                // is non-empty, alerting on the first one missing; the email format is not checked
                // here.
                if (vE_email.getText().toString().trim().length() > 0) {
                    if (vE_password.getText().toString().trim().length() > 0) {
                        submitForm();
                    } else {
                        Dialogs.Alert(this, getString(R.string.password_required), Dialogs.AlertType.Error);
                    }
                } else {
                    Dialogs.Alert(this, getString(R.string.email_required), Dialogs.AlertType.Error);
                }
                break;
            case R.id.fb_lon_ib:
                // Each tap starts a fresh Facebook login with a new callback manager.
                initFB();
                break;
            case R.id.gp_lon_ib:
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                // The result comes back to onActivityResult under RC_SIGN_IN.
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            case R.id.signup_tv:
                startActivity(SignUpActivity.getIntent(mContext,2));
                break;
        }
    }

    /**
     * Send Login API Request along with Login Credentials
     */
    private void submitForm() {
        // Trims both fields and replaces the password with its MD5Util.md5 hash before sending,
        // then logs in with type 0 and an empty token and social ID. The trimmed email and hashed
        // password also stay in the email and password fields.
        email = vE_email.getText().toString().trim();
        password = vE_password.getText().toString().trim();
        password = MD5Util.md5(password);
        Call_Login_API(email, password, 0, "", "");
    }

    /**
     * Empty, like the two methods below: the fields use the anonymous watchers added in
     * initializeValues instead of these.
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
     * Clears both field errors, then shows at most one: an email error when the email is empty or
     * malformed, in which case the password is not checked, or else a password error when the
     * password is empty. Only when both pass does the button turn tool_selector_color and the
     * method return true; otherwise it turns button_color and returns false.
     */
    private boolean checkValidation() {
        boolean flag = false;
        String email = vE_email.getText().toString().trim();
        String password = vE_password.getText().toString().trim();
        input_layout_email.setErrorEnabled(true);
        input_layout_password.setErrorEnabled(true);
        input_layout_email.setError(null);
        input_layout_password.setError(null);
        if (!email.isEmpty() && isValidEmail(email)) {
            if (password.isEmpty()) {
                input_layout_password.setError(getString(R.string.err_msg_password));
                vB_login.setBackgroundColor(getResources().getColor(R.color.button_color));
            } else {
                vB_login.setBackgroundColor(getResources().getColor(R.color.tool_selector_color));
                flag = true;
            }
        } else {
            input_layout_email.setError(getString(R.string.err_msg_email));
            vB_login.setBackgroundColor(getResources().getColor(R.color.button_color));
        }
        return flag;

    }

    /**
     * Returns true for a non-empty, well-formed email and turns the field's error display off;
     * otherwise it sets the email error and moves focus to the field.
     */
    private boolean validateEmail() {
        boolean flag = false;
        String email = vE_email.getText().toString().trim();
        if (email.isEmpty() || !isValidEmail(email)) {
            input_layout_email.setError(getString(R.string.err_msg_email));
            requestFocus(vE_email);
        } else {
            input_layout_email.setErrorEnabled(false);
            flag = true;
        }
        return flag;
    }

    /**
     * Same pattern as validateEmail for the password, checking only that the trimmed text is
     * non-empty.
     */
    private boolean validatePassword() {
        boolean flag = false;
        if (vE_password.getText().toString().trim().isEmpty()) {
            input_layout_password.setError(getString(R.string.err_msg_password));
            requestFocus(vE_password);
        } else {
            input_layout_password.setErrorEnabled(false);
            flag = true;
        }
        return flag;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * True masks the text and false shows it plain; either way the cursor is then moved to the end
     * of the text.
     */
    public void PasswordVisible(boolean password_visible) {
        if (password_visible) {
            vE_password.setTransformationMethod(new PasswordTransformationMethod());
            vE_password.setSelection(vE_password.length());
        } else {
            vE_password.setTransformationMethod(null);
            vE_password.setSelection(vE_password.length());
        }
    }

    /**
     * Login API call back handle
     */
    public void Call_Login_API(final String email, final String password,final int type,final String token,final String socialid) {
        // The type argument picks the body: 0 sends email and hashed password, 1 sends
        // mSocialEmail with the Facebook ID and token, 2 sends mSocialEmail with the Google ID and
        // ID token. Each call replaces baseRequest with a new one whose listener is attached
        // before the post.
        baseRequest = new BaseRequest<JSONObject>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver<JSONObject>() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, JSONObject dataObject) {
                // A success with no data object does nothing. Otherwise the user_profile object
                // and session_key are saved first, and finishAllActivities runs before
                // MainActivity starts.
                if (dataObject != null) {
                    SessionParam mSessionParam  = new SessionParam(dataObject.optJSONObject("user_profile"));
                    String session_key = dataObject.optString("session_key");
                    SessionParam.setSaveSessionKey(LoginActivity.this, session_key);
                    mSessionParam.persistData(LoginActivity.this);
                    finishAllActivities();
                    startActivity(new Intent(mContext, MainActivity.class));
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // When a Facebook login is refused, a Facebook sign-up is tried with the same
                // email, token and ID; refused email and Google logins show the returned message.
                if (type == 1){
                    CallSignUpApiFB(email,token,socialid);
                }else {
                    Dialogs.Alert(LoginActivity.this, message, Dialogs.AlertType.Error);
                }
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(LoginActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        // The Firebase instance token is sent as device_id; when it is null or empty, the fixed
        // string abcd is sent instead.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken == null || refreshedToken.length() <= 0) {
            refreshedToken = "abcd";
        }
        JsonObject object = null;
        if (type == 0){
            // Arguments are given as key, value pairs, and device_type is the string 1 in all
            // three bodies.
            object = Functions.getInstance().getJsonObject("device_type","1","device_id",refreshedToken,"email",email,"password",password);
        }else if (type == 1){
            object = Functions.getInstance().getJsonObject("device_id",refreshedToken,"device_type","1","email",mSocialEmail,"facebook_id",socialid,"facebook_access_token",token);
        }else if (type == 2){
            object = Functions.getInstance().getJsonObject("device_id",refreshedToken,"device_type","1","email",mSocialEmail,"google_id",socialid,"google_access_token",token);
        }
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_login));
    }

    /**
     * Builds the launch intent; onCreate reads the Type extra back, defaulting to 1.
     */
    public static Intent getIntent(Context context,int type){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("Type", type);
        return intent;
    }

    /**
     * Empty: connection failures that enableAutoManage reports for the Google client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Registers a Facebook user at the sign-up endpoint, sending the Facebook ID and token with
     * empty dob, password and user_name. A success with a data object calls Call_Login_API with
     * type 1 again, using mSocialEmail rather than mEmail, and if that login is refused this
     * method runs again. Other failures show the returned message or the network message.
     */
    private void CallSignUpApiFB(String mEmail,final String facebook_access_token,final String facebook_id) {

        baseRequest = new BaseRequest<JSONObject>(this);

        baseRequest.setBaseRequestListner(new RequestReceiver<JSONObject>() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, JSONObject dataObject) {
                if (dataObject != null) {
                    // Sets isFB on a newly built SessionParam before logging in again.
                    new SessionParam(LoginActivity.this).isFB = "1";
                    Call_Login_API(mSocialEmail,"",1,facebook_access_token,facebook_id);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(LoginActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(LoginActivity.this, message, Dialogs.AlertType.Error);
            }
        });

        // Same device ID rule as in Call_Login_API: the Firebase token, or the fixed string abcd
        // when it is null or empty.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken == null || refreshedToken.length() <= 0) {
            refreshedToken = "abcd";
        }
        JsonObject object = Functions.getInstance().getJsonObject("device_id", refreshedToken, "device_type", "1", "dob","","email",mEmail,"password","","user_name","","facebook_id",facebook_id,"facebook_access_token", facebook_access_token);

        baseRequest.callAPIPost(1, object, getAppString(R.string.api_signup));
    }
}
