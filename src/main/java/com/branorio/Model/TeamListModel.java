/*
 * Represents one user lineup with its ids, captain and vice-captain, winner and turbo values kept
 * as strings, ranks and score, a player list and a local selected flag. Through @SerializedName,
 * Gson uses the JSON key "players" for playersList; the other fields use their own names.
 * Everything is plain state with getters and setters, so no value is derived or checked here.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamListModel  implements Serializable{

    /**
     * Changing this id breaks deserialization of instances already serialized.
     */
    private static final long serialVersionUID = 7978410215892707918L;
    /**
     * captain and vice_captain are stored as plain strings; nothing checks that they name players
     * in playersList.
     */
    private String team_name, tema_id, lineup_master_id, season_game_uid, lineup_master_contest_id,captain,vice_captain;
    /**
     * Package-private, so other classes in com.branorio.Model can write these three fields without
     * the setters.
     */
    String already_taken,is_turbo_lineup,turbo_lineup_type;
    private String is_winner;
    private int game_rank;
    /**
     * Gson reads and writes this list under the JSON key "players" instead of the field name.
     */
    @SerializedName("players")
    private ArrayList<TeamPlayerModel> playersList;
    /**
     * Defaults to false and is changed only through setSelected; it is not transient, so it is
     * serialized with the rest of the object.
     */
    private boolean isSelected = false;
    /**
     * A double, unlike the string scores in the other models here, so callers can compute with it
     * directly.
     */
    private double total_score;
    /**
     * game_rank, last_rank and winner_place are primitive ints that read 0 until set, so 0 cannot
     * distinguish an unset rank from a real value.
     */
    private int last_rank;
    private int winner_place;

    public int getGame_rank() {
        return game_rank;
    }

    public void setGame_rank(int game_rank) {
        this.game_rank = game_rank;
    }

    public String getLineup_master_contest_id() {
        return lineup_master_contest_id;
    }

    public void setLineup_master_contest_id(String lineup_master_contest_id) {
        this.lineup_master_contest_id = lineup_master_contest_id;
    }

    public double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(double total_score) {
        this.total_score = total_score;
    }

    public int getLast_rank() {
        return last_rank;
    }

    public void setLast_rank(int last_rank) {
        this.last_rank = last_rank;
    }

    public int getWinner_place() {
        return winner_place;
    }

    public void setWinner_place(int winner_place) {
        this.winner_place = winner_place;
    }

    public String getIs_winner() {
        return is_winner;
    }

    public void setIs_winner(String is_winner) {
        this.is_winner = is_winner;
    }

    public String getAlready_taken() {
        return already_taken;
    }

    public void setAlready_taken(String already_taken) {
        this.already_taken = already_taken;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    public String getVice_captain() {
        return vice_captain;
    }

    public void setVice_captain(String vice_captain) {
        this.vice_captain = vice_captain;
    }

    public String getIs_turbo_lineup() {
        return is_turbo_lineup;
    }

    public void setIs_turbo_lineup(String is_turbo_lineup) {
        this.is_turbo_lineup = is_turbo_lineup;
    }

    public String getTurbo_lineup_type() {
        return turbo_lineup_type;
    }

    public void setTurbo_lineup_type(String turbo_lineup_type) {
        this.turbo_lineup_type = turbo_lineup_type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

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

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTema_name(String tema_name) {
        this.team_name = tema_name;
    }

    public ArrayList<TeamPlayerModel> getPlayers() {
        return playersList;
    }

    public void setPlayers(ArrayList<TeamPlayerModel> players) {
        this.playersList = players;
    }

    public String getTema_id() {
        return tema_id;
    }

    public void setTema_id(String tema_id) {
        this.tema_id = tema_id;
    }
}
