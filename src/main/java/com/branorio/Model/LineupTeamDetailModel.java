/*
 * Holds one match's team details as nine strings read from a JSON object, and passes them between
 * Android components as a Parcelable. The JSON constructor fills each field from the key of the
 * same name, while the parcel constructor and writeToParcel move the same nine strings in one
 * fixed order.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class LineupTeamDetailModel implements Parcelable {

    public String home_id;
    public String away_id;
    public String season_game_unique_id;
    public String home;
    public String away;
    public String season_scheduled_date;
    public String season_scheduled_date_formatted;
    public String home_team_name;
    public String away_team_name;

    public static final Parcelable.Creator<LineupTeamDetailModel> CREATOR = new Parcelable.Creator<LineupTeamDetailModel>() {
        @Override
        public LineupTeamDetailModel createFromParcel(Parcel source) {
            return new LineupTeamDetailModel(source);
        }

        @Override
        public LineupTeamDetailModel[] newArray(int size) {
            return new LineupTeamDetailModel[size];
        }
    };

    /**
     * Protected, so code outside this package and its subclasses rebuilds instances from a parcel
     * only through CREATOR.
     */
    protected LineupTeamDetailModel(Parcel in) {
        this.home_id = in.readString();
        this.away_id = in.readString();
        this.season_game_unique_id = in.readString();
        this.home = in.readString();
        this.away = in.readString();
        this.season_scheduled_date = in.readString();
        this.season_scheduled_date_formatted = in.readString();
        this.home_team_name = in.readString();
        this.away_team_name = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor; swapping two lines would
        // silently swap those fields on the receiving side.
        dest.writeString(this.home_id);
        dest.writeString(this.away_id);
        dest.writeString(this.season_game_unique_id);
        dest.writeString(this.home);
        dest.writeString(this.away);
        dest.writeString(this.season_scheduled_date);
        dest.writeString(this.season_scheduled_date_formatted);
        dest.writeString(this.home_team_name);
        dest.writeString(this.away_team_name);
    }


    public LineupTeamDetailModel(JSONObject jsonObject) {
        // A null object leaves every field null, while a present object gives each missing key an
        // empty string, so callers may see either null or "" for absent data.
        if (jsonObject != null) {
            this.home_id = jsonObject.optString("home_id", "");
            this.away_id = jsonObject.optString("away_id", "");
            this.season_game_unique_id = jsonObject.optString("season_game_unique_id", "");
            this.home = jsonObject.optString("home", "");
            this.away = jsonObject.optString("away", "");
            this.season_scheduled_date = jsonObject.optString("season_scheduled_date", "");
            this.season_scheduled_date_formatted = jsonObject.optString("season_scheduled_date_formatted", "");
            this.home_team_name = jsonObject.optString("home_team_name", "");
            this.away_team_name = jsonObject.optString("away_team_name", "");
        }
    }
}
