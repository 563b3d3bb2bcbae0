/*
 * A reduced view of a season-long game that holds only its unique id, name and three season week
 * markers, all as strings. It has no logic beyond getters and setters, so the fields start null
 * and nothing checks that the week values are consistent.
 */
package com.branorio.Model;

import java.io.Serializable;

public class SeasonLongGameModel implements Serializable {
    /**
     * Changing this id stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 5047302325847021821L;
    private String season_current_week;
    private String season_end_week;
    private String season_week;
    private String game_unique_id;
    private String game_name;

    public String getSeason_current_week() {
        return season_current_week;
    }

    public void setSeason_current_week(String season_current_week) {
        this.season_current_week = season_current_week;
    }

    public String getSeason_end_week() {
        return season_end_week;
    }

    public void setSeason_end_week(String season_end_week) {
        this.season_end_week = season_end_week;
    }

    public String getSeason_week() {
        return season_week;
    }

    public void setSeason_week(String season_week) {
        this.season_week = season_week;
    }

    public String getGame_unique_id() {
        return game_unique_id;
    }

    public void setGame_unique_id(String game_unique_id) {
        this.game_unique_id = game_unique_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
}
