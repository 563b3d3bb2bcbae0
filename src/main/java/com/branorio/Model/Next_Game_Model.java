/*
 * Carries the next contest's timing data (an id, dates, a day count, a start countdown and a today
 * value), all as strings. It can be built from JSON or passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order, because a Parcel is read back by position.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Next_Game_Model implements Parcelable {
    String contest_unique_id;
    String season_scheduled_date;
    String contest_date;
    String days;
    String game_starts_in;
    String today;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field means
     * inserting it at the same position in both methods.
     */
    protected Next_Game_Model(Parcel in) {
        contest_unique_id = in.readString();
        season_scheduled_date = in.readString();
        contest_date = in.readString();
        days = in.readString();
        game_starts_in = in.readString();
        today = in.readString();
    }
    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contest_unique_id);
        dest.writeString(season_scheduled_date);
        dest.writeString(contest_date);
        dest.writeString(days);
        dest.writeString(game_starts_in);
        dest.writeString(today);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, and newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<Next_Game_Model> CREATOR = new Creator<Next_Game_Model>() {
        @Override
        public Next_Game_Model createFromParcel(Parcel in) {
            return new Next_Game_Model(in);
        }

        @Override
        public Next_Game_Model[] newArray(int size) {
            return new Next_Game_Model[size];
        }
    };

    public Next_Game_Model(JSONObject jsonObject) {
        // A null object leaves every field null, while a key missing from a non-null object gives
        // "".
        if(jsonObject != null){
            contest_unique_id = jsonObject.optString("contest_unique_id","");
            season_scheduled_date = jsonObject.optString("season_scheduled_date","");
            contest_date = jsonObject.optString("contest_date","");
            days = jsonObject.optString("days","");
            game_starts_in = jsonObject.optString("game_starts_in","");
            today = jsonObject.optString("today","");
        }
    }
}
