/*
 * Pairs a session key string with a LoginUserProfileModel, exposed through plain getters and
 * setters that do no null checks and make no copies.
 */
package com.branorio.Model;

public class LoginModel {
    private String session_key;
    private LoginUserProfileModel user_profile;

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public LoginUserProfileModel getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(LoginUserProfileModel user_profile) {
        this.user_profile = user_profile;
    }
}
