package com.branorio.Session;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Iterator;

/**
 * The signed-in user's profile and session key, kept in the private preferences file
 * "Profile_Session". Each profile field is stored under its own name; the session key under
 * "Profile_Session_Key". Other screens keep small values (balance, flags) in the same file through
 * {@link #setPrefData} / {@link #getPrefData}.
 */
public class SessionParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String PREF_NAME = "Profile_Session";
    /**
     * Preference key of the session key. An empty stored key means no one is signed in.
     */
    private static final String SESSION_KEY = "Profile_Session_Key";

    /**
     * The profile fields, in the order they are read and stored.
     */
    private static final String[] PROFILE_KEYS = {"user_id", "user_unique_id", "user_name", "first_name",
            "last_name", "email", "phone_no", "dob", "image", "status", "phone_verfied", "referral_code",
            "league_join", "contest_unique_id", "contest_access_type", "is_message_shown", "message_text"};

    public String user_id = "";
    public String user_unique_id = "";
    public String user_name = "";
    public String first_name = "";
    public String last_name = "";
    public String email = "";
    public String phone_no = "";
    public String dob = "";
    public String image = "";
    public String status = "";
    public String phone_verfied = "";
    public String referral_code = "";
    public String league_join = "";
    public String contest_unique_id = "";
    public String contest_access_type = "";
    public String is_message_shown = "";
    public String message_text = "";
    public String session_key = "";
    public String isFB = "";
    /**
     * The real balance of a server profile, stored under "Balance" as the balance answers are;
     * "" (nothing stored) for a session read back from the preferences.
     */
    private String balance = "";

    /**
     * Reads the stored session.
     */
    public SessionParam(Context context) {
        SharedPreferences preferences = getPreferences(context);
        for (String key : PROFILE_KEYS) {
            setField(key, preferences.getString(key, ""));
        }
        session_key = preferences.getString(SESSION_KEY, "");
        isFB = preferences.getString("isFB", "");
    }

    /**
     * Takes the profile from a server "user_profile" object. Nothing is stored until
     * {@link #persistData(Context)} is called.
     */
    public SessionParam(JSONObject user_profile) {
        if (user_profile != null) {
            for (String key : PROFILE_KEYS) {
                setField(key, user_profile.optString(key, ""));
            }
            balance = user_profile.optString("balance", "");
        }
    }

    /**
     * Stores every profile field of this object, and the balance that a server profile brought
     * (the session key is stored separately, see {@link #setSaveSessionKey}).
     */
    public void persistData(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        for (String key : PROFILE_KEYS) {
            editor.putString(key, getField(key));
        }
        if (!balance.isEmpty()) {
            editor.putString("Balance", balance);
        }
        editor.commit();
    }

    /**
     * Stores one profile value, e.g. ("phone_verfied", "1"), and updates this object with it.
     */
    public void persistData(Context context, String key, String value) {
        setPrefData(context, key, value);
        setField(key, value);
    }

    /**
     * Stores the fields of a bank detail object, each under its own name.
     */
    public void updateBankDetail(FragmentActivity activity, JSONObject bank_detail) {
        if (bank_detail == null) {
            return;
        }
        SharedPreferences.Editor editor = getPreferences(activity).edit();
        Iterator<String> keys = bank_detail.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, bank_detail.optString(key, ""));
        }
        editor.commit();
    }

    /**
     * A stored value, or "" when there is none.
     */
    public static String getPrefData(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setPrefData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * The stored session key, or "" when no one is signed in.
     */
    public static String getSessionKey(Context context) {
        return getPreferences(context).getString(SESSION_KEY, "");
    }

    /**
     * Stores the session key; an empty key signs the user out.
     */
    public static void setSaveSessionKey(Context context, String sessionKey) {
        getPreferences(context).edit().putString(SESSION_KEY, sessionKey).commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String getField(String key) {
        switch (key) {
            case "user_id": return user_id;
            case "user_unique_id": return user_unique_id;
            case "user_name": return user_name;
            case "first_name": return first_name;
            case "last_name": return last_name;
            case "email": return email;
            case "phone_no": return phone_no;
            case "dob": return dob;
            case "image": return image;
            case "status": return status;
            case "phone_verfied": return phone_verfied;
            case "referral_code": return referral_code;
            case "league_join": return league_join;
            case "contest_unique_id": return contest_unique_id;
            case "contest_access_type": return contest_access_type;
            case "is_message_shown": return is_message_shown;
            case "message_text": return message_text;
            default: return "";
        }
    }

    private void setField(String key, String value) {
        switch (key) {
            case "user_id": user_id = value; break;
            case "user_unique_id": user_unique_id = value; break;
            case "user_name": user_name = value; break;
            case "first_name": first_name = value; break;
            case "last_name": last_name = value; break;
            case "email": email = value; break;
            case "phone_no": phone_no = value; break;
            case "dob": dob = value; break;
            case "image": image = value; break;
            case "status": status = value; break;
            case "phone_verfied": phone_verfied = value; break;
            case "referral_code": referral_code = value; break;
            case "league_join": league_join = value; break;
            case "contest_unique_id": contest_unique_id = value; break;
            case "contest_access_type": contest_access_type = value; break;
            case "is_message_shown": is_message_shown = value; break;
            case "message_text": message_text = value; break;
            default: break;
        }
    }
}
