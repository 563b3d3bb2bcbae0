/*
 * Builds a user profile from a server JSON response and can write it into an Android Parcel. The
 * JSON constructor reads the "user_profile" object into personal, contact, location, verification
 * and onboarding fields, then the "user_bank_detail" object into bank fields, turning a JSON null
 * into an empty string. Fields start as empty strings, except league_name,
 * playing_another_fantasy, played_fantasy and member_since, which stay null unless "user_profile"
 * is present, and is_lesson_completed, which starts at 0. writeToParcel emits a fixed subset of
 * fields in a fixed order.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ProfileModel implements Parcelable {
    /**
     * These empty-string defaults are what a field keeps when its JSON object is missing, so
     * readers get "" rather than null for them.
     */
    public String user_id = "";
    public String user_unique_id = "";
    public String first_name = "";
    public String last_name = "";
    public String user_name = "";
    public String dob = "";
    public String gender = "";

    public String email = "";
    public String image = "";
    public String address = "";
    public String master_country_id = "";
    public String master_state_id = "";
    public String city = "";
    public String school_name = "";
    public String grade = "";
    public String zip_code = "";
    public String balance = "";
    public String phone_no = "";
    public String phone_verfied = "";
    public String added_date = "";
    public String pan_no = "";
    public String pan_verified = "";
    public String status = "";
    public String referral_code = "";
    public String is_notification = "";
    public String zip = "";
    public String contest_access_type = "";
    public String bank_name = "";
    public String ac_number = "";
    public String ifsc_code = "";
    public String micr_code = "";
    /**
     * Null until the JSON constructor finds "user_profile"; after that always a string, possibly
     * empty.
     */
    public String league_name;
    /**
     * The only int field; it is written to a parcel as its decimal text.
     */
    public int is_lesson_completed;

    public String playing_another_fantasy;
    public String played_fantasy;
    public String member_since;


    protected ProfileModel(Parcel in) {
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel; newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<ProfileModel> CREATOR = new Creator<ProfileModel>() {
        @Override
        public ProfileModel createFromParcel(Parcel in) {
            return new ProfileModel(in);
        }

        @Override
        public ProfileModel[] newArray(int size) {
            return new ProfileModel[size];
        }
    };

    /**
     * A null argument leaves every field at its default; each nested object is checked on its own,
     * so a response with only bank details still fills the bank fields.
     */
    public ProfileModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optJSONObject returns null when the key is absent or holds a non-object, and the
            // whole profile block is then skipped.
            JSONObject jsonUser = jsonObject.optJSONObject("user_profile");
            if (jsonUser != null) {
                // optString turns a JSON null into the text "null", so each field is read first
                // and blanked when it equals that text; e.g. {"city": null} gives city "", and a
                // missing key gives "" straight from optString.
                is_notification = jsonUser.optString("is_notification");
                if (jsonUser.optString("is_notification").equalsIgnoreCase("null")) {
                    is_notification = "";
                }
                // The two ids take optString's value as is, so a JSON null here stays as the text
                // "null".
                user_id = jsonUser.optString("user_id", "");
                user_unique_id = jsonUser.optString("user_unique_id", "");
                if (jsonUser.optString("first_name").equals("null")) {
                    first_name = "";
                } else {
                    first_name = jsonUser.optString("first_name", "");
                }
                // From here each profile field follows one pattern: a value equal to "null" in any
                // letter case, such as "NULL", becomes "", and anything else is kept as returned.
                if (jsonUser.optString("last_name").equalsIgnoreCase("null")) {
                    last_name = "";
                } else {
                    last_name = jsonUser.optString("last_name", "");
                }
                if (jsonUser.optString("user_name").equalsIgnoreCase("null")) {
                    user_name = "";
                } else {
                    user_name = jsonUser.optString("user_name", "");
                }

                if (jsonUser.optString("dob").equalsIgnoreCase("null")) {
                    dob = "";
                } else {
                    dob = jsonUser.optString("dob", "");
                }
                if (jsonUser.optString("gender").equalsIgnoreCase("null")) {
                    gender = "";
                } else {
                    gender = jsonUser.optString("gender", "");
                }
                // league_name is set only here, so it is non-null exactly when "user_profile" was
                // present.
                if (jsonUser.optString("league_name").equalsIgnoreCase("null")) {
                    league_name = "";
                } else {
                    league_name = jsonUser.optString("league_name", "");
                }
                if (jsonUser.optString("email").equalsIgnoreCase("null")) {
                    email = "";
                } else {
                    email = jsonUser.optString("email", "");
                }
                // "zip_code" is read into zip here and again into zip_code further down, so both
                // fields always end with the same value.
                if (jsonUser.optString("zip_code").equalsIgnoreCase("null")) {
                    zip = "";
                } else {
                    zip = jsonUser.optString("zip_code", "");
                }
                // The image also falls back to "" for an empty string; a non-empty value is stored
                // unchanged.
                if (!jsonUser.optString("image").equalsIgnoreCase("null") && !jsonUser.optString("image").equalsIgnoreCase("")) {
                    image = jsonUser.optString("image", "");
                } else {
                    image = "";
                }
                if (jsonUser.optString("address").equalsIgnoreCase("null")) {
                    address = "";
                } else {
                    address = jsonUser.optString("address", "");
                }
                if (jsonUser.optString("master_country_id").equalsIgnoreCase("null")) {
                    master_country_id = "";
                } else {
                    master_country_id = jsonUser.optString("master_country_id", "");
                }
                if (jsonUser.optString("master_state_id").equalsIgnoreCase("null")) {
                    master_state_id = "";
                } else {
                    master_state_id = jsonUser.optString("master_state_id", "");
                }
                if (jsonUser.optString("city").equalsIgnoreCase("null")) {
                    city = "";
                } else {
                    city = jsonUser.optString("city", "");
                }
                // balance stays text; any number in it is not parsed here.
                if (jsonUser.optString("balance").equalsIgnoreCase("null")) {
                    balance = "";
                } else {
                    balance = jsonUser.optString("balance", "");
                }
                // Keys are matched exactly, so phone_no and phone_verfied must keep the response's
                // spellings.
                if (jsonUser.optString("phone_no").equalsIgnoreCase("null")) {
                    phone_no = "";
                } else {
                    phone_no = jsonUser.optString("phone_no", "");
                }
                if (jsonUser.optString("phone_verfied").equalsIgnoreCase("null")) {
                    phone_verfied = "";
                } else {
                    phone_verfied = jsonUser.optString("phone_verfied", "");
                }
                if (jsonUser.optString("added_date").equalsIgnoreCase("null")) {
                    added_date = "";
                } else {
                    added_date = jsonUser.optString("added_date", "");
                }

                if (jsonUser.optString("pan_no").equalsIgnoreCase("null")) {
                    pan_no = "";
                } else {
                    pan_no = jsonUser.optString("pan_no", "");
                }

                if (jsonUser.optString("pan_verified").equalsIgnoreCase("null")) {
                    pan_verified = "";
                } else {
                    pan_verified = jsonUser.optString("pan_verified", "");
                }

                if (jsonUser.optString("status").equalsIgnoreCase("null")) {
                    status = "";
                } else {
                    status = jsonUser.optString("status", "");
                }
                if (jsonUser.optString("referral_code").equalsIgnoreCase("null")) {
                    referral_code = "";
                } else {
                    referral_code = jsonUser.optString("referral_code", "");
                }

                if (jsonUser.optString("school_name").equalsIgnoreCase("null")) {
                    school_name = "";
                } else {
                    school_name = jsonUser.optString("school_name", "");
                }
                if (jsonUser.optString("grade").equalsIgnoreCase("null")) {
                    grade = "";
                } else {
                    grade = jsonUser.optString("grade", "");
                }
                if (jsonUser.optString("zip_code").equalsIgnoreCase("null")) {
                    zip_code = "";
                } else {
                    zip_code = jsonUser.optString("zip_code", "");
                }

                if (jsonUser.optString("playing_another_fantasy").equalsIgnoreCase("null")) {
                    playing_another_fantasy = "";
                } else {
                    playing_another_fantasy = jsonUser.optString("playing_another_fantasy", "");
                }
                if (jsonUser.optString("played_fantasy").equalsIgnoreCase("null")) {
                    played_fantasy = "";
                } else {
                    played_fantasy = jsonUser.optString("played_fantasy", "");
                }
                if (jsonUser.optString("member_since").equalsIgnoreCase("null")) {
                    member_since = "";
                } else {
                    member_since = jsonUser.optString("member_since", "");
                }
                if (jsonUser.optString("contest_access_type").equalsIgnoreCase("null")) {
                    contest_access_type = "";
                } else {
                    contest_access_type = jsonUser.optString("contest_access_type", "");
                }
                // optInt coerces numeric strings, so "1" or 1 gives 1 and a missing, null or
                // non-numeric value gives 0; both branches yield that same number.
                if (jsonUser.optInt("is_lesson_completed", 0) == 0) {
                    is_lesson_completed = 0;
                } else {
                    is_lesson_completed = jsonUser.optInt("is_lesson_completed", 0);
                }
            }

            // Bank details sit in a sibling object of "user_profile", so they are read even when
            // the profile block is absent.
            JSONObject jsonBank = jsonObject.optJSONObject("user_bank_detail");
            if (jsonBank != null) {
                // Same null-to-empty rule as the profile fields; a missing "user_bank_detail"
                // leaves all four as "".
                if (jsonBank.optString("bank_name").equalsIgnoreCase("null")) {
                    bank_name = "";
                } else {
                    bank_name = jsonBank.optString("bank_name", "");
                }
                if (jsonBank.optString("ac_number").equalsIgnoreCase("null")) {
                    ac_number = "";
                } else {
                    ac_number = jsonBank.optString("ac_number", "");
                }
                if (jsonBank.optString("ifsc_code").equalsIgnoreCase("null")) {
                    ifsc_code = "";
                } else {
                    ifsc_code = jsonBank.optString("ifsc_code", "");
                }
                if (jsonBank.optString("micr_code").equalsIgnoreCase("null")) {
                    micr_code = "";
                } else {
                    micr_code = jsonBank.optString("micr_code", "");
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-six values as strings in this fixed order, and code reading the parcel
        // must take them in the same order; fields such as school_name, grade, zip_code, status
        // and referral_code are not written.
        dest.writeString(user_id);
        dest.writeString(user_unique_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(user_name);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(email);
        dest.writeString(image);
        dest.writeString(address);
        dest.writeString(master_country_id);
        dest.writeString(master_state_id);
        dest.writeString(city);
        dest.writeString(balance);
        dest.writeString(phone_no);
        dest.writeString(phone_verfied);
        dest.writeString(added_date);
        dest.writeString(pan_no);
        dest.writeString(pan_verified);
        // league_name may be null here if no profile block was read; Parcel.writeString accepts
        // null.
        dest.writeString(league_name);

        dest.writeString(bank_name);
        dest.writeString(ac_number);
        dest.writeString(ifsc_code);
        dest.writeString(micr_code);
        dest.writeString(contest_access_type);
        // The int goes in as decimal text, e.g. 1 becomes "1", so a reader must parse it back.
        dest.writeString(String.valueOf(is_lesson_completed));
    }
}
