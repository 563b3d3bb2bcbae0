/*
 * Holds one team entry as three text values (a lineup id, a season game id and a team name), set
 * and read through plain accessors with no checks.
 */
package com.branorio.Model;

import java.io.Serializable;

public class MyTeamModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after the class is recompiled, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 7190735577316909378L;
    private String lineup_master_id;
    private String season_game_uid;
    private String team_name;


    public String getLineup_master_id() {
        return lineup_master_id;
    }

    public void setLineup_master_id(String lineup_master_id) {
        this.lineup_master_id = lineup_master_id;
    }

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
