/*
 * Mutable holder for one player's id, name, team, position and salary, each stored as a String and
 * each settable, so a row can be filled field by field.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * One player of a team list.
 */
public class TeamPlayerModel implements Serializable {

    private String player_id;
    private String player_name;
    private String player_team;
    private String player_position;
    /**
     * The salary is a String, so sorting or summing salaries needs parsing first, and a
     * non-numeric value would fail there, not here.
     */
    private String player_salary;

    /**
     * The id can be set, but this class has no getter for it.
     */
    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPlayer_team() {
        return player_team;
    }

    public void setPlayer_team(String player_team) {
        this.player_team = player_team;
    }

    public String getPlayer_position() {
        return player_position;
    }

    public void setPlayer_position(String player_position) {
        this.player_position = player_position;
    }

    public String getPlayer_salary() {
        return player_salary;
    }

    public void setPlayer_salary(String player_salary) {
        this.player_salary = player_salary;
    }
}
