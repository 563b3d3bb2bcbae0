/*
 * Holds a player's profile for a player card (names, team, position, salary, injury and ownership
 * details) as nineteen text fields, each with one getter and one setter. Nothing is parsed or
 * checked: values are stored exactly as given, and every field is null until it is set.
 * PlayerCardModel holds one of these as its player_detail field. When Gson builds it there, each
 * field is filled from the JSON key of the same name under default naming, because no field
 * carries @SerializedName.
 */
package com.branorio.Model;

import java.io.Serializable;

public class PlayerCardDetailModel implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances, including those nested inside a
     * PlayerCardModel, be read back after recompiling, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -4263176559070598794L;
    private String image;
    private String next_game;
    /**
     * owned_percentage and salary are strings, so sorting them as text gives wrong orders. For
     * example, "1000".compareTo("900") is negative because '1' comes before '9', which puts "900"
     * after "1000". Parse them to numbers before sorting or summing.
     */
    private String owned_percentage;
    /**
     * injury_status and injury are independent fields. Setting one does not change the other.
     */
    private String injury_status;
    /**
     * player_uid, player_id and player_team_id are three separate identifiers. A caller must use
     * the one its lookup expects, because nothing here maps one to another.
     */
    private String player_uid;
    private String team_abbreviation;
    private String last_name;
    private String salary;
    private String sports_id;
    private String team_name;
    private String player_team_id;
    private String player_id;
    /**
     * full_name is stored as given, not built from first_name and last_name, so the three values
     * can disagree if they are set separately.
     */
    private String full_name;
    private String player_status;
    private String nick_name;
    private String injury;
    private String position;
    private String first_name;
    private String team_league_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNext_game() {
        return next_game;
    }

    public void setNext_game(String next_game) {
        this.next_game = next_game;
    }

    public String getOwned_percentage() {
        return owned_percentage;
    }

    public void setOwned_percentage(String owned_percentage) {
        this.owned_percentage = owned_percentage;
    }

    public String getInjury_status() {
        return injury_status;
    }

    public void setInjury_status(String injury_status) {
        this.injury_status = injury_status;
    }

    public String getPlayer_uid() {
        return player_uid;
    }

    public void setPlayer_uid(String player_uid) {
        this.player_uid = player_uid;
    }

    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSports_id() {
        return sports_id;
    }

    public void setSports_id(String sports_id) {
        this.sports_id = sports_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPlayer_team_id() {
        return player_team_id;
    }

    public void setPlayer_team_id(String player_team_id) {
        this.player_team_id = player_team_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPlayer_status() {
        return player_status;
    }

    public void setPlayer_status(String player_status) {
        this.player_status = player_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getTeam_league_id() {
        return team_league_id;
    }

    public void setTeam_league_id(String team_league_id) {
        this.team_league_id = team_league_id;
    }
}
