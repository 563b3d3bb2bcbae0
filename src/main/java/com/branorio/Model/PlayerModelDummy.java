/*
 * Holds a lighter player record as a serializable bean. Most values are Strings with plain getters
 * and setters, and two identifiers are typed Object. Each instance also keeps a selection flag and
 * the IDs chosen as captain and vice-captain. No method computes anything: every getter returns
 * exactly what its setter stored, or null (false for isSelected) if nothing was set.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or changing members alters that value and makes previously serialized instances fail to
 * deserialize.
 */
public class PlayerModelDummy implements Serializable {

    /**
     * These two fields are Object, so they can hold a number or a string. Readers need an
     * instanceof check before casting them.
     */
    private Object trending_id, player_salary_master_id;
    /**
     * Sixteen String fields, all null until set. Numeric-looking ones such as salary,
     * fantasy_point, height and weight stay as raw text and are never parsed here.
     */
    private String player_team, team_id, position, height, salary, fantasy_point, weight, full_name, team_abbreviation, player_unique_id, league_id, season_game_unique_id, season_scheduled_date, match_name, injury_status, position_desc;


    public String getSelectedCaptainID() {
        return selectedCaptainID;
    }

    public void setSelectedCaptainID(String selectedCaptainID) {
        this.selectedCaptainID = selectedCaptainID;
    }

    public String getSelectedVICECaptainID() {
        return selectedVICECaptainID;
    }

    public void setSelectedVICECaptainID(String selectedVICECaptainID) {
        this.selectedVICECaptainID = selectedVICECaptainID;
    }

    /**
     * The captain and vice-captain IDs are stored per instance with no check that they differ or
     * match any player field, so setting both to the same value is accepted as is.
     */
    private String selectedCaptainID;
    private String selectedVICECaptainID;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * isSelected is package-private, starts false and is not transient, so its current value is
     * kept when the object is serialized.
     */
    boolean isSelected = false;

    public String getInjury_status() {
        return injury_status;
    }

    public void setInjury_status(String injury_status) {
        this.injury_status = injury_status;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getFantasy_point() {
        return fantasy_point;
    }

    public void setFantasy_point(String fantasy_point) {
        this.fantasy_point = fantasy_point;
    }

    public Object getTrending_id() {
        return trending_id;
    }

    public void setTrending_id(Object trending_id) {
        this.trending_id = trending_id;
    }

    public String getSeason_scheduled_date() {
        return season_scheduled_date;
    }

    public void setSeason_scheduled_date(String season_scheduled_date) {
        this.season_scheduled_date = season_scheduled_date;
    }

    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getSeason_game_unique_id() {
        return season_game_unique_id;
    }

    public void setSeason_game_unique_id(String season_game_unique_id) {
        this.season_game_unique_id = season_game_unique_id;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPlayer_team() {
        return player_team;
    }

    public void setPlayer_team(String player_team) {
        this.player_team = player_team;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public Object getPlayer_salary_master_id() {
        return player_salary_master_id;
    }

    public void setPlayer_salary_master_id(Object player_salary_master_id) {
        this.player_salary_master_id = player_salary_master_id;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

}
