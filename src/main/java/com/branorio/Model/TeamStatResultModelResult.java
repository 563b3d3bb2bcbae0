/*
 * Holds a lineup's statistics for one week: user name and image, quick, bonus, lineup and total
 * scores, rank, player counts and the lineup's player list. The score and count fields start as
 * "0", so their getters return a usable string before any setter runs. Week, rank, user_name,
 * user_image and lineup_detail stay null until set.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape; adding or removing
 * members changes it and breaks reading of earlier serialized instances.
 */
public class TeamStatResultModelResult implements Serializable {
    private String user_image;
    private String remaining_player="0";
    private String quick_point="0";
    private String bonus_score="0";
    private String lineup_score="0";
    /**
     * Only total_score and total_players get the "0" default on this line; week and rank start
     * null.
     */
    private String week, total_score="0", rank, total_players="0";
    private String user_name;

    public String getRemaining_player() {
        return remaining_player;
    }

    public void setRemaining_player(String remaining_player) {
        this.remaining_player = remaining_player;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getQuick_point() {
        return quick_point;
    }

    public void setQuick_point(String quick_point) {
        this.quick_point = quick_point;
    }

    public String getLineup_score() {
        return lineup_score;
    }

    public void setLineup_score(String lineup_score) {
        this.lineup_score = lineup_score;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getBonus_score() {
        return bonus_score;
    }

    public void setBonus_score(String bonus_score) {
        this.bonus_score = bonus_score;
    }

    public ArrayList<PlayerModel> getLineup_detail() {
        return lineup_detail;
    }

    public void setLineup_detail(ArrayList<PlayerModel> lineup_detail) {
        this.lineup_detail = lineup_detail;
    }

    /**
     * Declared after its accessors but behaves like any other field; it is null until
     * setLineup_detail runs.
     */
    private ArrayList<PlayerModel> lineup_detail;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_players() {
        return total_players;
    }

    public void setTotal_players(String total_players) {
        this.total_players = total_players;
    }
}
