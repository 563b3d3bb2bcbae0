/*
 * Holds one game-log row of player statistics as twenty-one text fields, each with a plain getter
 * and setter and no parsing. The fields cover soccer-style stats (goals, assists, yellow and red
 * cards, goals against, minutes) and football-style stats (touchdowns, yards, interceptions,
 * fumbles lost), along with ids, home and away values, scores and a schedule date. Any field that
 * is never set stays null.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field therefore makes previously serialized rows unreadable.
 */
public class PlayerCardSoccerStatesModel implements Serializable {


    private String assists;

    /**
     * away and home are stored independently as text, and neither is derived from the other or
     * from player_team.
     */
    private String away;

    private String bonus_score;

    /**
     * format is free text, and nothing here checks it against the other fields.
     */
    private String format;

    private String fumbles_lost;

    private String goal_against;

    private String goals;

    private String home;

    private String interceptions;

    private String league_id;

    private String minutes;

    /**
     * score, normal_score and bonus_score are separate strings, and score is not computed from the
     * other two here. With normal "10" and bonus "2", score holds whatever was set, not "12".
     */
    private String normal_score;

    private String player_team;

    private String player_uid;

    /**
     * Card counts, goals and other tallies are text, so "10" compares below "9". Parse them before
     * sorting or adding.
     */
    private String red_cards;

    private String score;

    private String season_game_uid;

    /**
     * The schedule date is kept as text, so ordering rows by it compares characters, not dates.
     */
    private String season_scheduled_dates;

    private String touchdowns;

    private String yards;

    private String yellow_cards;

    /**
     * The accessors appear in a different order from the fields, but each one reads or writes only
     * the field of its own name.
     */
    public String getTouchdowns() {
        return touchdowns;
    }

    public void setTouchdowns(String touchdowns) {
        this.touchdowns = touchdowns;
    }

    public String getFumbles_lost() {
        return fumbles_lost;
    }

    public void setFumbles_lost(String fumbles_lost) {
        this.fumbles_lost = fumbles_lost;
    }

    public String getInterceptions() {
        return interceptions;
    }

    public void setInterceptions(String interceptions) {
        this.interceptions = interceptions;
    }

    public String getYards() {
        return yards;
    }

    public void setYards(String yards) {
        this.yards = yards;
    }

    public String getPlayer_uid() {
        return player_uid;
    }

    public void setPlayer_uid(String player_uid) {
        this.player_uid = player_uid;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getYellow_cards() {
        return yellow_cards;
    }

    public void setYellow_cards(String yellow_cards) {
        this.yellow_cards = yellow_cards;
    }

    public String getRed_cards() {
        return red_cards;
    }

    public void setRed_cards(String red_cards) {
        this.red_cards = red_cards;
    }

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public String getPlayer_team() {
        return player_team;
    }

    public void setPlayer_team(String player_team) {
        this.player_team = player_team;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNormal_score() {
        return normal_score;
    }

    public void setNormal_score(String normal_score) {
        this.normal_score = normal_score;
    }

    public String getBonus_score() {
        return bonus_score;
    }

    public void setBonus_score(String bonus_score) {
        this.bonus_score = bonus_score;
    }

    public String getSeason_scheduled_dates() {
        return season_scheduled_dates;
    }

    public void setSeason_scheduled_dates(String season_scheduled_dates) {
        this.season_scheduled_dates = season_scheduled_dates;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getGoal_against() {
        return goal_against;
    }

    public void setGoal_against(String goal_against) {
        this.goal_against = goal_against;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }
}
