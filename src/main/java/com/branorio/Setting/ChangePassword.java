/*
 * Screen for changing the account password, with three password fields, an eye toggle for each
 * that switches its text between masked and plain, and an update button. Pressing update runs the
 * inputs through a fixed chain of checks, hashes the current and new passwords with MD5Util.md5
 * and posts them through BaseRequest, which is given mLoader as its loader view. A success alert
 * closes the activity once it is dismissed, and a failure alert shows the server's message.
 * ButterKnife fills mLoader and current_password_layout, while initView looks up every other view
 * by id.
 */
package com.branorio.Setting;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.MD5Util;
import com.google.gson.JsonObject;
import com.tapadoo.alerter.OnHideAlertListener;

public class ChangePassword extends BaseActivity implements View.OnClickListener
{

    TextInputLayout input_layout_current_password, input_layout_new_password, input_layout_confirm_passsword;
    EditText vE_current_confpassword, vE_new_password, vE_cnf_password;
    ImageView vT_current_password_eye, vT_new_password_eye, vT_confpassword_eye;
    ImageButton vT_currentpassword_icon, vT_new_password_icon, vT_cnfpassword_icon;
    /**
     * Each flag records whether its matching field currently shows plain text. onClick passes the
     * old value to showpassword and then flips it.
     */
    public boolean ispasswordeye_visible_1 = false;
    public boolean ispasswordeye_visible_2 = false;
    public boolean ispasswordeye_visible_3 = false;
    /**
     * A new request object is created for each update attempt.
     */
    BaseRequest baseRequest;
    SessionParam mSessionParam;
    @Bind(R.id.current_password_layout)
    LinearLayout current_password_layout;
    /**
     * mPassword and moPassword hold the trimmed new and current passwords, and both are
     * overwritten with their hashes just before the request is sent.
     */
    String mPassword;
    String moPassword;
    Button vB_update;
    @Bind(R.id.loader)
    RelativeLayout mLoader;
    String mCPassword;


    private Toolbar toolbar;

    /**
     * setContentView has to come before ButterKnife.bind and initView, because both look up views
     * in the inflated layout and would find none without it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setcolorLollipop();
        setContentView(R.layout.change_password_layout);
        ButterKnife.bind(this);
        mSessionParam = new SessionParam(this);
        initView();
        initToolBar();

    }

    /**
     * Makes the layout's toolbar the support action bar, so the up arrow it enables reaches
     * onOptionsItemSelected as android.R.id.home.
     */
    private void initToolBar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        final ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(getString(R.string.change_password));
    }

    /**
     * The up arrow behaves like the back key and reports the item as handled. Any other item is
     * left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean mBoolean = true;
        int id = item.getItemId();

        switch (id)
        {
            case android.R.id.home:
                onBackPressed();
                break;


            default:
                mBoolean = super.onOptionsItemSelected(item);

        }
        return mBoolean;
    }


    /**
     * Every click source is routed to this activity's onClick, which tells them apart by view id.
     */
    private void initView()
    {
        vT_current_password_eye = (ImageView) findViewById(R.id.vT_current_password_eye);
        vT_new_password_eye = (ImageView) findViewById(R.id.vT_new_password_eye);
        vT_confpassword_eye = (ImageView) findViewById(R.id.vT_confpassword_eye);
        vT_current_password_eye.setOnClickListener(this);
        vT_new_password_eye.setOnClickListener(this);
        vT_confpassword_eye.setOnClickListener(this);
        vT_currentpassword_icon = (ImageButton) findViewById(R.id.vT_currentpassword_icon);
        vT_new_password_icon = (ImageButton) findViewById(R.id.vT_new_password_icon);
        vT_cnfpassword_icon = (ImageButton) findViewById(R.id.vT_cnfpassword_icon);

        vB_update = (Button) findViewById(R.id.vB_Update);
        vB_update.setOnClickListener(this);
        vE_current_confpassword = (EditText) findViewById(R.id.vE_current_password);
        vE_new_password = (EditText) findViewById(R.id.vE_new_password);
        vE_cnf_password = (EditText) findViewById(R.id.vE_cnf_password);
        input_layout_current_password = (TextInputLayout) findViewById(R.id.currentinput_layout_password);
        input_layout_new_password = (TextInputLayout) findViewById(R.id.input_layout_new_password);
        input_layout_confirm_passsword = (TextInputLayout) findViewById(R.id.input_layout_confirm_passsword);

        // Each watcher calls updateColor after every edit, passing the icon that belongs to the
        // edited field.
        vE_current_confpassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateColor(vT_currentpassword_icon, vE_current_confpassword);
            }
        });

        vE_new_password.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateColor(vT_new_password_icon, vE_new_password);
            }
        });

        vE_cnf_password.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                updateColor(vT_cnfpassword_icon, vE_cnf_password);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            // Example: with the flag false the field is masked, so showpassword(false, ...)
            // removes the mask, the flag becomes true and the selected eye icon is shown. A second
            // tap reverses all three steps.
            case R.id.vT_current_password_eye:
                if (ispasswordeye_visible_1)
                {
                    showpassword(ispasswordeye_visible_1, vE_current_confpassword);
                    ispasswordeye_visible_1 = false;
                    vT_current_password_eye.setImageResource(R.drawable.ic_eye);
                } else
                {
                    showpassword(ispasswordeye_visible_1, vE_current_confpassword);
                    ispasswordeye_visible_1 = true;
                    vT_current_password_eye.setImageResource(R.drawable.ic_eye_selected);
                }
                break;
            // This is the same toggle for the new-password field, using its own flag and icon.
            case R.id.vT_new_password_eye:

                if (ispasswordeye_visible_2)
                {
                    showpassword(ispasswordeye_visible_2, vE_new_password);
                    ispasswordeye_visible_2 = false;
                    vT_new_password_eye.setImageResource(R.drawable.ic_eye);
                } else
                {
                    showpassword(ispasswordeye_visible_2, vE_new_password);
                    ispasswordeye_visible_2 = true;
                    vT_new_password_eye.setImageResource(R.drawable.ic_eye_selected);
                }
                break;
            case R.id.vT_confpassword_eye:
                if (ispasswordeye_visible_3)
                {
                    showpassword(ispasswordeye_visible_3, vE_cnf_password);
                    ispasswordeye_visible_3 = false;
                    vT_confpassword_eye.setImageResource(R.drawable.ic_eye);
                } else
                {
                    showpassword(ispasswordeye_visible_3, vE_cnf_password);
                    ispasswordeye_visible_3 = true;
                    vT_confpassword_eye.setImageResource(R.drawable.ic_eye_selected);
                }

                break;

            // Both values are trimmed, so leading and trailing spaces are neither checked nor
            // sent.
            case R.id.vB_Update:

                mPassword = vE_new_password.getText().toString().trim();
                moPassword = vE_current_confpassword.getText().toString().trim();

                // The checks run in this order and only the first one that fails raises an alert:
                // empty current password, empty new password, new password under 8 characters,
                // then new and confirm passwords that differ. Example: "abc1234" has 7 characters
                // and stops at the length check, while "  abcd1234 " trims to 8 characters and
                // passes it.
                if (vE_current_confpassword.getText().toString().trim().length() <= 0)
                {
                    Dialogs.Alert(this, getString(R.string
                            .current_password_required), Dialogs.AlertType.Error);
                } else if (vE_new_password.getText().toString().trim().length() <= 0)
                {
                    Dialogs.Alert(this, getString(R.string
                            .new_password_required), Dialogs.AlertType.Error);
                } else if (vE_new_password.getText().toString().trim().length() < 8)
                {
                    Dialogs.Alert(this, getString(R.string
                            .new_val_password), Dialogs.AlertType.Error);
                } else if (!vE_new_password.getText().toString().trim().equals(vE_cnf_password.getText().toString().trim()))
                {
                    Dialogs.Alert(this, getString(R.string.val_match_password),
                            Dialogs.AlertType.Error);
                } else
                {
                    // Only these hashed values are put into the request body.
                    mPassword = MD5Util.md5(mPassword);
                    moPassword = MD5Util.md5(moPassword);
                    CallChangePasswordAPI(moPassword, mPassword);
                }
                break;
            case R.id.left_ib:
                finish();
        }
    }

    /**
     * Builds a request that uses mLoader as its loader view and wires up the result callbacks. It
     * then posts the hashed old and new passwords as a JSON body, with the keys old_password and
     * password, to the change-password endpoint under request code 1.
     */
    private void CallChangePasswordAPI(String moPassword, String mPassword)
    {
        baseRequest = new BaseRequest<>(this);
        baseRequest.setLoaderView(mLoader);

        baseRequest.setBaseRequestListner(new RequestReceiver()
        {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject)
            {
                // On success the message held by baseRequest is shown. The activity finishes only
                // when that alert is hidden, so the user sees the result before the screen closes.
                Dialogs.Alert(ChangePassword.this, baseRequest.message,
                        Dialogs.AlertType.Success, new OnHideAlertListener()
                        {
                            @Override
                            public void onHide()
                            {
                                ChangePassword.this.finish();
                            }
                        }
                );
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message)
            {
                // A null message falls back to the text Error, so the alert still has text.
                Dialogs.Alert(ChangePassword.this, message == null ? "Error" : message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message)
            {

            }
        });

        // Keys and values are passed to getJsonObject as alternating arguments.
        JsonObject object = Functions.getInstance().getJsonObject("old_password", moPassword, "password", mPassword);
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_change_password));

    }

    /**
     * The argument is the state before the tap. True means the text is visible now, so the
     * password mask is put back, and false removes the mask. In both cases the caret is then
     * placed after the last character.
     */
    private void showpassword(boolean ispasswordeye_visible, EditText editText)
    {
        if (ispasswordeye_visible)
        {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setSelection(editText.length());
        } else
        {
            editText.setTransformationMethod(null);
            editText.setSelection(editText.length());
        }
    }
}
