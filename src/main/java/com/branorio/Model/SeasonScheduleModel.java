/*
 * Describes one scheduled fixture in a season: the home and away sides with their logos, week,
 * year, dates, status and type, plus a time difference and a day difference. Values are stored
 * exactly as set and returned unchanged. Nothing is computed here, so the difference values must
 * be worked out before their setters are called.
 */
package com.branorio.Model;

import java.io.Serializable;

public class SeasonScheduleModel implements Serializable {
    /**
     * Serialization id; altering it prevents reading instances saved with the current value.
     */
    private static final long serialVersionUID = -7307740525915546653L;
    /**
     * scheduled_date and season_scheduled_date are two separate strings; setting one leaves the
     * other untouched.
     */
    private String scheduled_date;
    private String away;
    private String season_scheduled_date;
    private String week;
    private String year;
    /**
     * home_logo and away_logo hold whatever string is supplied; the class does not check or load
     * them.
     */
    private String home_logo;
    private String season_id;
    private String season_game_uid;
    private String type;
    private String home;
    private String status;
    private String away_logo;
    /**
     * Kept as a String while day_difference is an int, so the two read differently when never set:
     * this one is null, the other 0.
     */
    private String time_difference;
    /**
     * The default 0 cannot be told apart from a value explicitly set to 0.
     */
    private int day_difference;

    public String getAway_logo() {
        return away_logo;
    }

    public void setAway_logo(String away_logo) {
        this.away_logo = away_logo;
    }

    public int getDay_difference() {
        return day_difference;
    }

    public void setDay_difference(int day_difference) {
        this.day_difference = day_difference;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSeason_scheduled_date() {
        return season_scheduled_date;
    }

    public void setSeason_scheduled_date(String season_scheduled_date) {
        this.season_scheduled_date = season_scheduled_date;
    }

    public String getTime_difference() {
        return time_difference;
    }

    public void setTime_difference(String time_difference) {
        this.time_difference = time_difference;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScheduled_date() {
        return scheduled_date;
    }

    public void setScheduled_date(String scheduled_date) {
        this.scheduled_date = scheduled_date;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getHome_logo() {
        return home_logo;
    }

    public void setHome_logo(String home_logo) {
        this.home_logo = home_logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
