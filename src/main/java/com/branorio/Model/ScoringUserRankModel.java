/*
 * Carries one user's ranking row for a contest: identity, team and lineup ids, rank, score, fee
 * and prize values, all kept as strings, plus an optional array of prize details. Only getStatus
 * converts anything, turning the stored status text into an int; every other member is a plain
 * getter and setter pair.
 */
package com.branorio.Model;

import java.io.Serializable;

public class ScoringUserRankModel implements Serializable {
    /**
     * Deserializing previously stored instances fails with InvalidClassException if this id
     * changes.
     */
    private static final long serialVersionUID = -6728639849600226383L;

    private String user_id;
    private String first_name;
    private String last_name;
    private String lineup_master_id;
    /**
     * Defaults to an empty string, so the getter returns "" rather than null when the value was
     * never set.
     */
    private String lineup_master_contest_id = "";
    private String team_name;
    private String image;
    private String current_rank;
    private String prize_pool;
    private String entry_fee;
    private String total_score;
    private String contest_name;
    /**
     * Exposed through getPrize_details and setPrize_details, whose names differ from this field's;
     * the array is stored and returned by reference, not copied.
     */
    private ScoringUserRankPrizeDetailsModel[] prizeDetails;
    /**
     * Starts as an empty string, which getStatus reads as 0.
     */
    private String status = "";
    private String user_name;
    private String is_winner;

    /**
     * Parses status with Integer.parseInt and swallows any exception, so bad input yields 0: "3"
     * returns 3, while "" (the default), "2.5" or " 3" throw NumberFormatException inside the try
     * and return 0. A stored "0" therefore cannot be told apart from an unparseable value.
     */
    public int getStatus() {
        int status_int = 0;
        try{
        status_int=Integer.parseInt(status);}catch (Exception e){}
        return status_int;
    }

    public String getLineup_master_contest_id() {
        return lineup_master_contest_id;
    }

    public void setLineup_master_contest_id(String lineup_master_contest_id) {
        this.lineup_master_contest_id = lineup_master_contest_id;
    }

    public String getIs_winner() {
        return is_winner;
    }

    public void setIs_winner(String is_winner) {
        this.is_winner = is_winner;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContest_name() {
        return contest_name;
    }

    public void setContest_name(String contest_name) {
        this.contest_name = contest_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEntry_fee() {
        return entry_fee;
    }

    public void setEntry_fee(String entry_fee) {
        this.entry_fee = entry_fee;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public ScoringUserRankPrizeDetailsModel[] getPrize_details() {
        return prizeDetails;
    }

    public void setPrize_details(ScoringUserRankPrizeDetailsModel[] prize_details) {
        this.prizeDetails = prize_details;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLineup_master_id() {
        return lineup_master_id;
    }

    public void setLineup_master_id(String lineup_master_id) {
        this.lineup_master_id = lineup_master_id;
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

    public String getPrize_pool() {
        return prize_pool;
    }

    public void setPrize_pool(String prize_pool) {
        this.prize_pool = prize_pool;
    }

    public String getCurrent_rank() {
        return current_rank;
    }

    public void setCurrent_rank(String current_rank) {
        this.current_rank = current_rank;
    }
}
