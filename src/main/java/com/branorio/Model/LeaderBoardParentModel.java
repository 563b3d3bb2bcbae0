/*
 * Holds a leaderboard response that carries two parallel sections, one for the dw side and one for
 * the sl side. Each side has a game detail, a list of user rows and three String paging values:
 * offset, load_more and total. It also holds dw_games and sl_games lists, a season_weeks list and
 * a raw JSONObject. Annotated fields take their JSON keys from @SerializedName; the rest bind by
 * their own field names.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class LeaderBoardParentModel {
    /**
     * Paging values are Strings as sent; parse them before using them as numbers, since null or
     * blank text makes Integer.parseInt throw.
     */
    String game_dw_users_load_more;
    String game_sl_users_offset;
    String game_sl_users_load_more;
    String game_dw_users_offset;
    String game_dw_users_total;
    String game_sl_users_total;

    public String getGame_dw_users_load_more() {
        return game_dw_users_load_more;
    }

    public void setGame_dw_users_load_more(String game_dw_users_load_more) {
        this.game_dw_users_load_more = game_dw_users_load_more;
    }

    /**
     * Bound to dw_game_detail; with no initializer it stays null when the key is absent, as does
     * seasonLongGameModel.
     */
    @SerializedName("dw_game_detail")
    DailyGameDetail dailyGameModel;

    @SerializedName("sl_game_detail")
    SeasonLongGameDetail seasonLongGameModel;

    /**
     * These user lists, and the three unannotated lists below, start empty, so a missing key
     * yields an empty list instead of null.
     */
    @SerializedName("dw_user_detail")
    ArrayList<DailyUserDetail> dailyUserDetails = new ArrayList<>();

    @SerializedName("sl_user_detail")
    ArrayList<SeasonLongUserDetail> seasonLongUserDetails = new ArrayList<>();
    ArrayList<DailyGameModel> dw_games = new ArrayList<>();
    ArrayList<SeasonLongGameModel> sl_games = new ArrayList<>();
    ArrayList<String> season_weeks = new ArrayList<>();
    /**
     * Has no initializer, so it is null until assigned.
     */
    JSONObject jsonObject;


    public ArrayList<DailyGameModel> getDw_games() {
        return dw_games;
    }

    public void setDw_games(ArrayList<DailyGameModel> dw_games) {
        this.dw_games = dw_games;
    }

    public ArrayList<SeasonLongGameModel> getSl_games() {
        return sl_games;
    }

    public void setSl_games(ArrayList<SeasonLongGameModel> sl_games) {
        this.sl_games = sl_games;
    }

    public ArrayList<String> getSeason_weeks() {
        return season_weeks;
    }

    public void setSeason_weeks(ArrayList<String> season_weeks) {
        this.season_weeks = season_weeks;
    }

    /**
     * Returns the live list; adding to it changes this model's data.
     */
    public ArrayList<DailyUserDetail> getDailyUserDetails() {
        return dailyUserDetails;
    }

    public void setDailyUserDetails(ArrayList<DailyUserDetail> dailyUserDetails) {
        this.dailyUserDetails = dailyUserDetails;
    }

    public ArrayList<SeasonLongUserDetail> getSeasonLongUserDetails() {
        return seasonLongUserDetails;
    }

    public void setSeasonLongUserDetails(ArrayList<SeasonLongUserDetail> seasonLongUserDetails) {
        this.seasonLongUserDetails = seasonLongUserDetails;
    }

    public DailyGameDetail getDailyGameModel() {
        return dailyGameModel;
    }

    public void setDailyGameModel(DailyGameDetail dailyGameModel) {
        this.dailyGameModel = dailyGameModel;
    }

    public SeasonLongGameDetail getSeasonLongGameModel() {
        return seasonLongGameModel;
    }

    public void setSeasonLongGameModel(SeasonLongGameDetail seasonLongGameModel) {
        this.seasonLongGameModel = seasonLongGameModel;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * The sl paging getters and setters mirror the dw ones; each pair reads or replaces one String
     * field.
     */
    public String getGame_sl_users_total() {
        return game_sl_users_total;
    }

    public void setGame_sl_users_total(String game_sl_users_total) {
        this.game_sl_users_total = game_sl_users_total;
    }

    public String getGame_sl_users_offset() {
        return game_sl_users_offset;
    }

    public void setGame_sl_users_offset(String game_sl_users_offset) {
        this.game_sl_users_offset = game_sl_users_offset;
    }

    public String getGame_sl_users_load_more() {
        return game_sl_users_load_more;
    }

    public void setGame_sl_users_load_more(String game_sl_users_load_more) {
        this.game_sl_users_load_more = game_sl_users_load_more;
    }

    public String getGame_dw_users_total() {
        return game_dw_users_total;
    }

    public void setGame_dw_users_total(String game_dw_users_total) {
        this.game_dw_users_total = game_dw_users_total;
    }

    public String getGame_dw_users_offset() {
        return game_dw_users_offset;
    }

    public void setGame_dw_users_offset(String game_dw_users_offset) {
        this.game_dw_users_offset = game_dw_users_offset;
    }
}
