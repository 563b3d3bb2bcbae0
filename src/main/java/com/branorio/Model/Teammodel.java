/*
 * Holds a team's name, abbreviation, id and year; the constructor fills only the name and
 * team_abbr, leaving the rest null until their setters are called.
 */
package com.branorio.Model;

import java.io.Serializable;

public class Teammodel implements Serializable {
    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public Teammodel(String team_name, String team_abbr) {
        this.team_name = team_name;
        this.team_abbr = team_abbr;

    }

    /**
     * team_abbr and team_abbreviation are separate fields with separate accessors; setting one
     * leaves the other unchanged, and the constructor touches only team_abbr.
     */
    String team_name, team_abbr, team_id, year,team_abbreviation;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_abbr() {
        return team_abbr;
    }

    public void setTeam_abbr(String team_abbr) {
        this.team_abbr = team_abbr;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
