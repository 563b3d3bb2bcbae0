package com.branorio.Model;

import java.io.Serializable;

/**
 * Serializable holder for one user's standings row: name, school, league, image, scores and ranks,
 * all stored as Strings. There is no logic. Rank values come in current and previous pairs for
 * league and overall, plus a previous week rank, a previous rank and a plain rank. Scores and
 * ranks are text, so sorting or arithmetic needs parsing first. No serialVersionUID is declared,
 * so Java derives one from the class structure, and any change to fields or methods changes it for
 * instances serialized earlier.
 */
public class UserModel implements Serializable {

    public String getCurrent_overall_rank() {
        return current_overall_rank;
    }

    public void setCurrent_overall_rank(String current_overall_rank) {
        this.current_overall_rank = current_overall_rank;
    }

    public String getPrevious_week_rank() {
        return previous_week_rank;
    }

    public void setPrevious_week_rank(String previous_week_rank) {
        this.previous_week_rank = previous_week_rank;
    }

    public String getPrevious_league_rank() {
        return previous_league_rank;
    }

    public void setPrevious_league_rank(String previous_league_rank) {
        this.previous_league_rank = previous_league_rank;
    }

    public String getCurrent_league_rank() {
        return current_league_rank;
    }

    public void setCurrent_league_rank(String current_league_rank) {
        this.current_league_rank = current_league_rank;
    }

    public String getPrevious_overall_rank() {
        return previous_overall_rank;
    }

    public void setPrevious_overall_rank(String previous_overall_rank) {
        this.previous_overall_rank = previous_overall_rank;
    }

    public String getUser_unique_id() {
        return user_unique_id;
    }

    public void setUser_unique_id(String user_unique_id) {
        this.user_unique_id = user_unique_id;
    }

    /**
     * Fields are declared among the accessors, but this ordering has no effect on behavior.
     */
    private String user_unique_id;
    private String remaining_player;

    public String getRemaining_player() {
        return remaining_player;
    }

    public void setRemaining_player(String remaining_player) {
        this.remaining_player = remaining_player;
    }

    /**
     * Kept separate from the league, overall and week previous ranks; its getter and setter touch
     * only this field.
     */
    private String previous_rank;

    public String getPrevious_rank() {
        return previous_rank;
    }

    public void setPrevious_rank(String previous_rank) {
        this.previous_rank = previous_rank;
    }

    private String school_name;
    /**
     * The only field with an initial value, so getLeague_name returns "" instead of null on a
     * fresh instance unless set to null.
     */
    private String league_name = "";

    private String quick_point;
    private String image;
    /**
     * Scores are Strings, so "10" and "9" sort as text with "10" first; compare numerically only
     * after parsing.
     */
    private String lineup_score;
    private String bonus_score;
    private String total_score;
    private String user_name;
    private String rank;
    /**
     * Current and previous ranks are stored side by side so the same row can show movement, for
     * example previous "5" and current "3".
     */
    private String current_league_rank;
    private String current_overall_rank;

    private String previous_week_rank;


    private String previous_league_rank;


    private String previous_overall_rank;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getQuick_point() {
        return quick_point;
    }

    public void setQuick_point(String quick_point) {
        this.quick_point = quick_point;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLineup_score() {
        return lineup_score;
    }

    public void setLineup_score(String lineup_score) {
        this.lineup_score = lineup_score;
    }

    public String getBonus_score() {
        return bonus_score;
    }

    public void setBonus_score(String bonus_score) {
        this.bonus_score = bonus_score;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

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

}
