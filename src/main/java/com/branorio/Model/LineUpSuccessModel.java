/*
 * Turns a JSON reply about joining a lineup, plus a separate message, into string fields that can
 * be passed between Android components as a Parcelable. Numbers and booleans from the JSON are
 * stored as their text form, and the parcel constructor reads the six strings back in the same
 * order writeToParcel writes them.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LineUpSuccessModel implements Parcelable {

    public String lineup_master_id = "";
    public String total_user_joined = "";
    public String user_already_joined = "";
    public String new_lineup = "";
    public String user_current_balance = "";
    public String message = "";


    public static final Parcelable.Creator<LineUpSuccessModel> CREATOR = new Parcelable.Creator<LineUpSuccessModel>() {
        public LineUpSuccessModel createFromParcel(Parcel source) {
            return new LineUpSuccessModel(source);
        }

        public LineUpSuccessModel[] newArray(int size) {
            return new LineUpSuccessModel[size];
        }
    };

    /**
     * With a null object only the message is set, and the other fields keep their empty-string
     * defaults; keys that are missing or cannot be parsed fall back to 0 or false, so
     * total_user_joined becomes "0" and user_already_joined becomes "false".
     */
    public LineUpSuccessModel(JSONObject mJsonObject, String message) {
        if (mJsonObject != null) {
            this.lineup_master_id = String.valueOf(mJsonObject.optInt("lineup_master_id", 0));
            this.total_user_joined = String.valueOf(mJsonObject.optInt("total_user_joined", 0));
            this.user_already_joined = String.valueOf(mJsonObject.optBoolean("user_already_joined", false));
            this.new_lineup = String.valueOf(mJsonObject.optBoolean("new_lineup", false));
            this.user_current_balance = String.valueOf(mJsonObject.optInt("user_current_balance", 0));
        }
        this.message = message;
    }

    public LineUpSuccessModel(Parcel in) {
        this.lineup_master_id = in.readString();
        this.total_user_joined = in.readString();
        this.user_already_joined = in.readString();
        this.new_lineup = in.readString();
        this.user_current_balance = in.readString();
        this.message = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor, because fields are read back by
        // position, not by name.
        dest.writeString(this.lineup_master_id);
        dest.writeString(this.total_user_joined);
        dest.writeString(this.user_already_joined);
        dest.writeString(this.new_lineup);
        dest.writeString(this.user_current_balance);
        dest.writeString(this.message);
    }
}
