/*
 * Carries a minimum and maximum entry fee as strings, built either from JSON or from a Parcel, and
 * written back to a Parcel in the same order.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Entry_Fee_List_Model implements Parcelable {

    public String min_fee;
    public String max_fee;



    /**
     * Reads min_fee and then max_fee; this order must match writeToParcel, or the two values come
     * back swapped.
     */
    protected Entry_Fee_List_Model(Parcel in) {
        min_fee = in.readString();
        max_fee = in.readString();
    }

    public static final Creator<Entry_Fee_List_Model> CREATOR = new Creator<Entry_Fee_List_Model>() {
        @Override
        public Entry_Fee_List_Model createFromParcel(Parcel in) {
            return new Entry_Fee_List_Model(in);
        }

        @Override
        public Entry_Fee_List_Model[] newArray(int size) {
            return new Entry_Fee_List_Model[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only two strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(min_fee);
        dest.writeString(max_fee);
    }

    public Entry_Fee_List_Model(JSONObject json) {
        if(json!=null){
            // Missing keys become empty strings; a null JSON object leaves both fields null.
            this.min_fee=json.optString("min_fee","");
            this.max_fee=json.optString("max_fee","");

        }
    }
}
