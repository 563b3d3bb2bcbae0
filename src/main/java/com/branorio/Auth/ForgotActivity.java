/*
 * Password reset screen: it checks the entered e-mail on the device, posts it through BaseRequest,
 * and shows the answer in an alert. A tap on the send button runs onClick, which passes a valid
 * address to callForgotPasswordApi. That method's listener either shows the server message and
 * closes the screen once the alert hides, or shows the error text.
 */
package com.branorio.Auth;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.R;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.ValidationUtil;
import com.google.gson.JsonObject;
import com.tapadoo.alerter.OnHideAlertListener;

/**
 * Asks the server to send a password reset to the entered e-mail and shows the server's answer.
 * A successful request closes the screen once the message is gone.
 */
public class ForgotActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEmailEdt;
    private ProgressBar mLoader;
    /**
     * Kept in a field so the success listener can read its message; each send replaces it with a
     * new request.
     */
    private BaseRequest baseRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and views below are looked up, or findViewById
        // returns null.
        setContentView(R.layout.activity_forgot);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.scr_forgot_title));

        mEmailEdt = (EditText) findViewById(R.id.forgot_email_edt);
        mLoader = (ProgressBar) findViewById(R.id.progressBar);
        findViewById(R.id.forgot_send_btn).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        String email = mEmailEdt.getText().toString().trim();
        // The empty check comes first, so a blank field gets the required-field message rather
        // than the invalid-format one.
        if (email.length() == 0) {
            Dialogs.Alert(this, getString(R.string.email_required), Dialogs.AlertType.Error);
        } else if (!ValidationUtil.isValidEmail(email)) {
            Dialogs.Alert(this, getString(R.string.valid_email), Dialogs.AlertType.Error);
        } else {
            hideSoftKeyboard(this);
            callForgotPasswordApi(email);
        }
    }

    private void callForgotPasswordApi(String email) {
        // Built with the activity only, so an answer arriving after the screen is finishing or
        // destroyed is dropped and no alert opens.
        baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // baseRequest.message already holds the envelope's message, which BaseRequest sets
                // before onSuccess runs.
                Dialogs.Alert(ForgotActivity.this, baseRequest.message, Dialogs.AlertType.Success, new OnHideAlertListener() {
                    @Override
                    public void onHide() {
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(ForgotActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(ForgotActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        // Sends the trimmed e-mail under the "email" key.
        JsonObject object = Functions.getInstance().getJsonObject("email", email);
        // Request code 1 is not checked by the listener; the stored session key goes with the
        // post.
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_forgot_password));
    }
}
