/*
 * Stand-in for Google sign-in's account chooser: an activity that finishes at once, with
 * RESULT_OK and the account put in through setAccount (a new id token each time), or with
 * RESULT_CANCELED when no account was put in.
 *
 * Hooks: GoogleSignInActivity.setAccount(String id, String email) puts an account in;
 * GoogleSignInActivity.clearAccount() takes it out.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class GoogleSignInActivity extends Activity {
    public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.id";
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.api.signin.idToken";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.email";

    private static String accountId;
    private static String accountEmail;

    public static synchronized void setAccount(String id, String email) {
        accountId = id;
        accountEmail = email;
    }

    public static synchronized void clearAccount() {
        accountId = null;
        accountEmail = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id;
        String email;
        synchronized (GoogleSignInActivity.class) {
            id = accountId;
            email = accountEmail;
        }
        if (id == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_ID, id);
            data.putExtra(EXTRA_ID_TOKEN, UUID.randomUUID().toString());
            data.putExtra(EXTRA_EMAIL, email);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
