/*
 * Serializable row of a contest ranking: contest name, entry fee, prize pool, a user's team and
 * lineup ids, names, image, rank, score, winner flag, prize won, and an array of
 * ScoringContestRankPrizeDetailsModel. Everything is kept as text except the prize array, and only
 * getStatus converts a value.
 */
package com.branorio.Model;

import java.io.Serializable;

public class ScoringContestRankModel implements Serializable {
    /**
     * Fixed version id; changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -5106363411621666942L;

    private String contest_name;
    private String entry_fee;
    /**
     * Starts as "" so getStatus always has a string to parse; that case still yields 0.
     */
    private String status = "";
    private String team_name;
    /**
     * When not null, serializing this object also serializes the array, which needs its element
     * type to be serializable; its accessors are named getPrize_details and setPrize_details.
     */
    private ScoringContestRankPrizeDetailsModel[] prizeDetails;
    private String current_rank;
    private String user_id;
    private String lineup_master_id;
    private String total_score;
    private String first_name;
    private String last_name;
    private String user_name;
    private String prize_pool;
    /**
     * Starts as "" rather than null, so callers get an empty string before any set.
     */
    private String lineup_master_contest_id = "";
    private String image;
    private String is_winner;
    private String won_prize;

    public String getWon_prize() {
        return won_prize;
    }

    public void setWon_prize(String won_prize) {
        this.won_prize = won_prize;
    }

    /**
     * Parses the text as a base-10 int and returns 0 on any exception: "2" gives 2, while "",
     * null, " 2" or "abc" give 0, so a stored 0 cannot be told apart from a parse failure.
     */
    public int getStatus() {
        int i = 0;
        try {
            i = Integer.parseInt(status);
        } catch (Exception e) {
        }
        return i;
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

    public ScoringContestRankPrizeDetailsModel[] getPrize_details() {
        return prizeDetails;
    }

    /**
     * Keeps the caller's array itself, so later changes to its elements show here.
     */
    public void setPrize_details(ScoringContestRankPrizeDetailsModel[] prize_details) {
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

    /**
     * Rank and score stay text; sorting or comparing them numerically is left to callers.
     */
    public String getCurrent_rank() {
        return current_rank;
    }

    public void setCurrent_rank(String current_rank) {
        this.current_rank = current_rank;
    }
}
