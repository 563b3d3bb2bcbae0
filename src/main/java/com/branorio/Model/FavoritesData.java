/*
 * Holds one favourite team's id, abbreviation, name, market, league id and year as strings in a
 * serializable bean, each starting null and set through plain setters.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized version is derived from the class and changes
 * with any field edit.
 */
public class FavoritesData implements Serializable {
    private String team_id;
    private String team_abbr;
    private String team_name;
    private String team_market;
    private String league_id;
    /**
     * year is a string, so comparing or sorting by it is textual unless the caller parses it.
     */
    private String year;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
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

    public String getTeam_market() {
        return team_market;
    }

    public void setTeam_market(String team_market) {
        this.team_market = team_market;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
