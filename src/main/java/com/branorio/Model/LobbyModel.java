/*
 * Holds paging and sort settings for a list of contests, parsed from JSON, and can be parcelled
 * together with its contest list. getList builds one model per element of a JSON array, and the
 * parcel constructor reads an int, then four strings, then the list, mirroring writeToParcel.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LobbyModel implements Parcelable {

    public String sort_field = "";
    public String sort_order = "";
    public String isloadmore = "";
    public String total = "";
    public int offset = 0;
    public ArrayList<ContestModel> contestModelsList;


    /**
     * Raw Creator type, so the framework gets LobbyModel objects without compile-time generic
     * checks.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LobbyModel createFromParcel(Parcel in) {
            return new LobbyModel(in);
        }

        @Override
        public LobbyModel[] newArray(int size) {
            return new LobbyModel[size];
        }
    };

    public LobbyModel(Parcel in) {
        this.offset = in.readInt();
        this.sort_field = in.readString();
        this.sort_order = in.readString();
        this.isloadmore = in.readString();
        this.total = in.readString();
        // Items are rebuilt with ContestModel's class loader; a null list written by writeToParcel
        // is read back as null.
        this.contestModelsList = in.readArrayList(ContestModel.class.getClassLoader());
    }


    /**
     * contestModelsList is not touched here and stays null; the JSON key is is_load_more, while
     * the field is named isloadmore.
     */
    public LobbyModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.offset = jsonObject.optInt("offset", 0);
            this.sort_field = jsonObject.optString("sort_field", "");
            this.sort_order = jsonObject.optString("sort_order", "");
            this.isloadmore = jsonObject.optString("is_load_more", "");
            this.total = (jsonObject.optString("total", ""));
        }
    }

    /**
     * An element that is not a JSON object throws, is logged and skipped, so the result can be
     * shorter than the array; a null array gives an empty list, never null.
     */
    public static ArrayList<LobbyModel> getList(JSONArray jsonArray) {
        ArrayList<LobbyModel> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int object = 0; object < jsonArray.length(); object++) {
                try {
                    list.add(new LobbyModel(jsonArray.getJSONObject(object)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.offset);
        dest.writeString(this.sort_field);
        dest.writeString(this.sort_order);
        dest.writeString(this.isloadmore);
        dest.writeString(this.total);
        dest.writeList(this.contestModelsList);
    }
}
