/*
 * Describes one scheduled match as strings parsed from JSON, plus a selection flag, and moves it
 * between Android components as a Parcelable. getList turns a JSON array into a list of these, and
 * the parcel constructor reads nine strings back in the exact order writeToParcel writes them.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesModel implements Parcelable {

    public String season_game_unique_id = "", home = "", away = "";
    public String season_scheduled_date = "", home_team_name = "";
    public String season_scheduled_date_formatted = "", day_name = "", game_date = "", away_team_name = "";
    /**
     * Kept only in memory: it is neither read from JSON nor written to the parcel, so a copy
     * rebuilt from a parcel starts with false.
     */
    public boolean isSelected;

    public static final Creator<MatchesModel> CREATOR = new Creator<MatchesModel>() {
        public MatchesModel createFromParcel(Parcel source) {
            return new MatchesModel(source);
        }

        public MatchesModel[] newArray(int size) {
            return new MatchesModel[size];
        }
    };

    public MatchesModel(Parcel in) {
        this.season_game_unique_id = in.readString();
        this.home = in.readString();
        this.away = in.readString();
        this.season_scheduled_date = in.readString();
        this.season_scheduled_date_formatted = in.readString();
        this.day_name = in.readString();
        this.game_date = in.readString();
        this.home_team_name = in.readString();
        this.away_team_name = in.readString();
    }

    /**
     * A null object keeps every field at its empty-string default; day_name is not read from the
     * JSON here, so it stays "".
     */
    public MatchesModel(JSONObject jsonData) {
        if (jsonData != null) {
            this.season_game_unique_id = (jsonData.optString("season_game_unique_id", ""));
            this.home = (jsonData.optString("home", ""));
            this.away = (jsonData.optString("away", ""));
            this.home_team_name = (jsonData.optString("home_team_name", ""));
            this.season_scheduled_date = (jsonData.optString("season_scheduled_date", ""));
            // Reads the key season_scheduled_date_formated, spelled differently from the field, so
            // a reply that uses only the field's spelling leaves this "".
            this.season_scheduled_date_formatted = (jsonData.optString("season_scheduled_date_formated", ""));
            // The single-argument optString also yields "" when the key is absent, the same as the
            // other fields.
            this.game_date = (jsonData.optString("game_date"));
            this.away_team_name = (jsonData.optString("away_team_name"));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.season_game_unique_id);
        dest.writeString(this.home);
        dest.writeString(this.away);
        dest.writeString(this.season_scheduled_date);
        dest.writeString(this.season_scheduled_date_formatted);
        dest.writeString(this.day_name);
        dest.writeString(this.game_date);
        dest.writeString(this.home_team_name);
        dest.writeString(this.away_team_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null array gives an empty list; an element that is not an object is logged and left out,
     * so positions in the result can shift relative to the array.
     */
    public static ArrayList<MatchesModel> getList(JSONArray jsonArray) {
        ArrayList<MatchesModel> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int object = 0; object < jsonArray.length(); object++) {
                try {
                    list.add(new MatchesModel(jsonArray.getJSONObject(object)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
