/*
 * Groups everything shown on a player card (game log stats, news items, profile detail, league
 * entries and a summary) into one Serializable object whose fields Gson fills from JSON. Each
 * nested list or object comes from the key matching its field name or its @SerializedName value.
 * Any key absent from the JSON leaves its field null.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerCardModel implements Serializable {

    private static final long serialVersionUID = 6945515340425877284L;
    @SerializedName("player_game_log")
    private ArrayList<PlayerCardStatsModel> player_stats;

    private ArrayList<NewModel> player_news;

    private PlayerCardDetailModel player_detail;

    private ArrayList<PlayerCardLeaguesModel> player_leagues;

    /**
     * The annotation repeats the field's own name, so the key stays "player_summary" even if the
     * field is renamed.
     */
    @SerializedName("player_summary")
    private PlayerSummeryModel player_summary;

    public ArrayList<PlayerCardStatsModel> getPlayer_stats() {
        return player_stats;
    }

    public void setPlayer_stats(ArrayList<PlayerCardStatsModel> player_stats) {
        this.player_stats = player_stats;
    }

    public ArrayList<NewModel> getPlayer_news() {
        return player_news;
    }

    public void setPlayer_news(ArrayList<NewModel> player_news) {
        this.player_news = player_news;
    }

    public PlayerCardDetailModel getPlayer_detail() {
        return player_detail;
    }

    public void setPlayer_detail(PlayerCardDetailModel player_detail) {
        this.player_detail = player_detail;
    }

    public ArrayList<PlayerCardLeaguesModel> getPlayer_leagues() {
        return player_leagues;
    }

    public void setPlayer_leagues(ArrayList<PlayerCardLeaguesModel> player_leagues) {
        this.player_leagues = player_leagues;
    }

    public PlayerSummeryModel getPlayer_summary() {
        return player_summary;
    }

    public void setPlayer_summary(PlayerSummeryModel player_summary) {
        this.player_summary = player_summary;
    }
}
