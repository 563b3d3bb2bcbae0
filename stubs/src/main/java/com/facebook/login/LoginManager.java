/*
 * Stand-in for the Facebook SDK's login: a login answers on the main looper, to the callback
 * registered by then, with the account put in through setAccount (a new access token each time),
 * or as cancelled when no account was put in.
 *
 * Hooks: LoginManager.setAccount(String id, String email, String name) puts an account in;
 * LoginManager.clearAccount() takes it out.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;
    private static JSONObject account;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static synchronized void setAccount(String id, String email, String name) {
        JSONObject profile = new JSONObject();
        try {
            profile.put("id", id);
            profile.put("email", email);
            profile.put("name", name);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        account = profile;
    }

    public static synchronized void clearAccount() {
        account = null;
    }

    private static synchronized JSONObject currentAccount() {
        return account;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> target = callback;
                if (target == null) {
                    return;
                }
                JSONObject profile = currentAccount();
                if (profile == null) {
                    target.onCancel();
                } else {
                    target.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString(), profile)));
                }
            }
        });
    }
}
