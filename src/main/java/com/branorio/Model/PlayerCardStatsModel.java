/*
 * Carries one player's per-game statistics as a plain serializable bean. Every value is stored as
 * a String and exposed through a matching getter and setter pair, with no parsing, validation or
 * defaults; this includes counts and rates. The fields cover cricket-style figures (runs, fours,
 * sixes, wickets, overs, maiden overs, strike rates) and gridiron-style figures (yards,
 * touchdowns, interceptions, fumbles lost). They also hold identifiers for the player, team, game,
 * league and format. A field that is never set stays null, so callers reading a number must handle
 * null and non-numeric text themselves.
 */
package com.branorio.Model;

import java.io.Serializable;

public class PlayerCardStatsModel implements Serializable {
    /**
     * Fixed stream version identifier. Keeping it unchanged lets serialized instances be read back
     * after compatible edits to the class; changing it makes previously serialized data fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7281202679888528186L;

    /**
     * All twenty-six stats fields share this one declaration and are Strings. A strike rate of
     * 145.5 therefore arrives and is returned as the text "145.5", and converting it is left to
     * the caller.
     */
    private String format,interceptions, minutes, yards, fumbles_lost, player_uid, away, batting_sixes, format_text, bowling_wickets, bowling_maiden_overs, batting_strike_rate, batting_runs, season_game_uid, player_team, home, score, normal_score, batting_fours, bonus_score, touchdowns, season_scheduled_dates, league_id, bowling_overs, game_date, bowling_strike_rate;


    /**
     * game_date is kept as raw text, with no date parsing or format check here, so its format is
     * whatever the setter last received.
     */
    public String getGame_date() {
        return game_date;
    }

    public void setGame_date(String game_date) {
        this.game_date = game_date;
    }

    public String getInterceptions() {
        return interceptions;
    }

    public void setInterceptions(String interceptions) {
        this.interceptions = interceptions;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getYards() {
        return yards;
    }

    public void setYards(String yards) {
        this.yards = yards;
    }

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

    public String getBatting_sixes() {
        return batting_sixes;
    }

    public void setBatting_sixes(String batting_sixes) {
        this.batting_sixes = batting_sixes;
    }

    public String getFormat_text() {
        return format_text;
    }

    public void setFormat_text(String format_text) {
        this.format_text = format_text;
    }

    public String getBowling_wickets() {
        return bowling_wickets;
    }

    public void setBowling_wickets(String bowling_wickets) {
        this.bowling_wickets = bowling_wickets;
    }

    /**
     * format and format_text are independent fields, so setting one does not update the other.
     */
    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getBowling_maiden_overs() {
        return bowling_maiden_overs;
    }

    public void setBowling_maiden_overs(String bowling_maiden_overs) {
        this.bowling_maiden_overs = bowling_maiden_overs;
    }

    public String getBowling_strike_rate() {
        return bowling_strike_rate;
    }

    public void setBowling_strike_rate(String bowling_strike_rate) {
        this.bowling_strike_rate = bowling_strike_rate;
    }

    public String getBatting_runs() {
        return batting_runs;
    }

    public void setBatting_runs(String batting_runs) {
        this.batting_runs = batting_runs;
    }

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public String getBatting_strike_rate() {
        return batting_strike_rate;
    }

    public void setBatting_strike_rate(String batting_strike_rate) {
        this.batting_strike_rate = batting_strike_rate;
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

    /**
     * score, normal_score and bonus_score are stored separately and never combined in this class,
     * so any total has to be computed by the caller from the three strings.
     */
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

    public String getBatting_fours() {
        return batting_fours;
    }

    public void setBatting_fours(String batting_fours) {
        this.batting_fours = batting_fours;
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

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    /**
     * bowling_overs is kept verbatim as text, so a value is returned exactly as it was set and is
     * never converted into another unit or numeric type.
     */
    public String getBowling_overs() {
        return bowling_overs;
    }

    public void setBowling_overs(String bowling_overs) {
        this.bowling_overs = bowling_overs;
    }
}
