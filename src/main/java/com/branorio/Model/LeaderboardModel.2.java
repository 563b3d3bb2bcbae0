package com.branorio.Model;

/**
 * One leaderboard row. Counts and averages are strings, so sorting on them orders by text, for
 * example "100" before "99"; parse them first.
 */
public class LeaderboardModel {
    private String skills;
    private String winning_avg;
    private String user_image;
    private String user_id;
    private String total_wins;
    private String total_playeds;
    /**
     * First and last name are separate and either may be null, so check both before joining them
     * for display.
     */
    private String last_name;
    private String total_score;
    /**
     * Getters return the stored strings unchanged, with no trimming or defaults.
     */
    private String first_name;

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getWinning_avg() {
        return winning_avg;
    }

    public void setWinning_avg(String winning_avg) {
        this.winning_avg = winning_avg;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal_wins() {
        return total_wins;
    }

    public void setTotal_wins(String total_wins) {
        this.total_wins = total_wins;
    }

    public String getTotal_playeds() {
        return total_playeds;
    }

    public void setTotal_playeds(String total_playeds) {
        this.total_playeds = total_playeds;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
}
