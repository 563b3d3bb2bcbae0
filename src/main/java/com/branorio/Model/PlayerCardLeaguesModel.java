/*
 * Holds one league entry for a player card: the player's uid plus a team abbreviation and team
 * name, stored as text with plain accessors.
 */
package com.branorio.Model;

import java.io.Serializable;

public class PlayerCardLeaguesModel implements Serializable {

    private static final long serialVersionUID = 3924199373049939979L;
    private String player_uid;
    /**
     * This field is named team_abbr, while PlayerCardDetailModel uses team_abbreviation. Under
     * Gson's default naming, the two read different JSON keys.
     */
    private String team_abbr;
    private String team_name;

    public String getPlayer_uid() {
        return player_uid;
    }

    public void setPlayer_uid(String player_uid) {
        this.player_uid = player_uid;
    }

    public String getTeam_abbr() {
        return team_abbr;
    }

    public void setTeam_abbr(String team_abbr) {
        this.team_abbr = team_abbr;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
