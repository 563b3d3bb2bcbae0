/*
 * Holds four string values under the keys GK, DF, MF and FW, read from a JSON object, and is
 * parcelable across Android components; the parcel constructor and writeToParcel use the same
 * field order.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class MaxPositionModel implements Parcelable {
    private String GK;
    private String DF;
    private String MF;
    private String FW;

    public static final Creator<MaxPositionModel> CREATOR = new Creator<MaxPositionModel>() {
        @Override
        public MaxPositionModel createFromParcel(Parcel in) {
            return new MaxPositionModel(in);
        }

        @Override
        public MaxPositionModel[] newArray(int size) {
            return new MaxPositionModel[size];
        }
    };

    protected MaxPositionModel(Parcel in) {
        GK = in.readString();
        DF = in.readString();
        MF = in.readString();
        FW = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's reads, because values are matched by
        // position.
        dest.writeString(GK);
        dest.writeString(DF);
        dest.writeString(MF);
        dest.writeString(FW);
    }


    /**
     * A null object leaves all four fields null, while a present object maps each absent key to
     * "".
     */
    public MaxPositionModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.GK = jsonObject.optString("GK", "");
            this.DF = jsonObject.optString("DF", "");
            this.MF = jsonObject.optString("MF", "");
            this.FW = jsonObject.optString("FW", "");
        }
    }
}
