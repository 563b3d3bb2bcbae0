/* Stand-in for Google sign-in: the sign-in intent opens the stand-in account chooser (GoogleSignInActivity), and its result is read back into an account or a cancelled status. */
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class Auth {
    private static final int SIGN_IN_CANCELLED = 12501;

    public static final Object GOOGLE_SIGN_IN_API = new Object();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), GoogleSignInActivity.class);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra(GoogleSignInActivity.EXTRA_ID) == null) {
                return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED, "Sign-in cancelled"));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(
                    data.getStringExtra(GoogleSignInActivity.EXTRA_ID),
                    data.getStringExtra(GoogleSignInActivity.EXTRA_ID_TOKEN),
                    data.getStringExtra(GoogleSignInActivity.EXTRA_EMAIL));
            return new GoogleSignInResult(account, new Status(0, null));
        }

        @Override
        public void signOut(GoogleApiClient client) {
            // The stand-in chooser keeps no signed-in state, so there is nothing to forget.
        }
    };

    private Auth() {
    }
}
