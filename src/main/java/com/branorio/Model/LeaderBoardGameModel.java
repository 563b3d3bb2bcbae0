/*
 * Groups one season-long leaderboard response: a game detail, a list of user rows and the list of
 * season weeks, each bound to its JSON key by @SerializedName and exposed through getters and
 * setters.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderBoardGameModel implements Serializable {

    @SerializedName("game_detail")
    SeasonLongGameDetail seasonLongGameDetail;

    /**
     * Both lists start empty, so a response without user_detail or season_weeks yields empty
     * lists, not null; a missing game_detail leaves seasonLongGameDetail null.
     */
    @SerializedName("user_detail")
    ArrayList<SeasonLongUserDetail> seasonLongUserDetails = new ArrayList<>();

    @SerializedName("season_weeks")
    ArrayList<String> seasons = new ArrayList<>();

    public ArrayList<SeasonLongUserDetail> getSeasonLongUserDetails() {
        return seasonLongUserDetails;
    }

    public void setSeasonLongUserDetails(ArrayList<SeasonLongUserDetail> seasonLongUserDetails) {
        this.seasonLongUserDetails = seasonLongUserDetails;
    }

    public ArrayList<String> getSeasons() {
        return seasons;
    }

    public void setSeasons(ArrayList<String> seasons) {
        this.seasons = seasons;
    }

    public SeasonLongGameDetail getSeasonLongGameDetail() {
        return seasonLongGameDetail;
    }

    public void setSeasonLongGameDetail(SeasonLongGameDetail seasonLongGameDetail) {
        this.seasonLongGameDetail = seasonLongGameDetail;
    }
}
