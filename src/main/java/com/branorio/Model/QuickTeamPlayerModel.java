/*
 * Serializable record of one player for a quick team: display name, unique player id and team id,
 * all stored and returned as given.
 */
package com.branorio.Model;

import java.io.Serializable;

public class QuickTeamPlayerModel implements Serializable {
    /**
     * Fixed version id keeps serialized instances readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 6726683300004268631L;

    private String name;
    private String player_unique_id;
    private String player_team_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    public String getPlayer_team_id() {
        return player_team_id;
    }

    public void setPlayer_team_id(String player_team_id) {
        this.player_team_id = player_team_id;
    }
}
