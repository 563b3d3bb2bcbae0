/*
 * Holds twelve string values, each read from the JSON key that matches its field name, and carries
 * them between Android components as a Parcelable. Instances come from either the JSON constructor
 * or CREATOR, and the parcel read and write sides list the twelve fields in one shared order.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LineupTeamListModel implements Parcelable {

    public String t20;
    public String t11;
    public String t80;
    public String t4;
    public String t56;
    public String t45;
    public String t6;
    public String t110;
    public String t57;
    public String t35;
    public String t21;
    public String t13;


    /**
     * The Android framework calls this to rebuild single instances and arrays when it reads
     * parcels.
     */
    public static final Parcelable.Creator<LineupTeamListModel> CREATOR = new Parcelable.Creator<LineupTeamListModel>() {
        @Override
        public LineupTeamListModel createFromParcel(Parcel source) {
            return new LineupTeamListModel(source);
        }

        @Override
        public LineupTeamListModel[] newArray(int size) {
            return new LineupTeamListModel[size];
        }
    };

    /**
     * Reads fields by position, so this sequence must stay identical to writeToParcel; a new field
     * has to be added at the same place in both.
     */
    protected LineupTeamListModel(Parcel in) {
        this.t20 = in.readString();
        this.t11 = in.readString();
        this.t80 = in.readString();
        this.t4 = in.readString();
        this.t56 = in.readString();
        this.t45 = in.readString();
        this.t6 = in.readString();
        this.t110 = in.readString();
        this.t57 = in.readString();
        this.t35 = in.readString();
        this.t21 = in.readString();
        this.t13 = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.t20);
        dest.writeString(this.t11);
        dest.writeString(this.t80);
        dest.writeString(this.t4);
        dest.writeString(this.t56);
        dest.writeString(this.t45);
        dest.writeString(this.t6);
        dest.writeString(this.t110);
        dest.writeString(this.t57);
        dest.writeString(this.t35);
        dest.writeString(this.t21);
        dest.writeString(this.t13);
    }


    /**
     * Non-string JSON values are converted to their text form, so a number 5 becomes "5"; an
     * absent key yields "", and a null object leaves all twelve fields null.
     */
    public LineupTeamListModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.t20 = jsonObject.optString("t20", "");
            this.t11 = jsonObject.optString("t11", "");
            this.t80 = jsonObject.optString("t80", "");
            this.t4 = jsonObject.optString("t4", "");
            this.t56 = jsonObject.optString("t56", "");
            this.t45 = jsonObject.optString("t45", "");
            this.t6 = jsonObject.optString("t6", "");
            this.t110 = jsonObject.optString("t110", "");
            this.t57 = jsonObject.optString("t57", "");
            this.t35 = jsonObject.optString("t35", "");
            this.t21 = jsonObject.optString("t21", "");
            this.t13 = jsonObject.optString("t13", "");
        }
    }
}
