/* Stand-in for Google sign-in: the account a sign-in answered with. */
package com.google.android.gms.auth.api.signin;

/**
 * Returns exactly the id, id token and e-mail its constructor was given.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
