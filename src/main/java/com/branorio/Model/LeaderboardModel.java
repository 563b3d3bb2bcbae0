/*
 * Serializable bean for one leaderboard row: rank, user name and image, lineup, bonus, quick and
 * total scores, remaining players and week. A second group adds per-user skills, win average, win
 * and play totals, user id and first and last name. Every field is a string behind a plain get/set
 * pair that starts null. No values are computed or checked, so callers parse and combine them.
 */
package com.branorio.Model;

import java.io.Serializable;

public class LeaderboardModel implements Serializable {

	/**
	 * The serial number is fixed so serialized rows keep deserializing after compatible edits to
	 * the class.
	 */
	private static final long serialVersionUID = -5362330504532103641L;

	private String quick_point;
	private String remaining_player;
	/**
	 * Scores are stored exactly as received. No total is derived here, so total_score need not
	 * equal lineup_score plus bonus_score.
	 */
	private String lineup_score;
	private String week;
	private String bonus_score;
	private String user_image;
	private String user_name;
	/**
	 * rank is taken as given and not recomputed from any score, so a list of rows may hold
	 * duplicate or missing ranks.
	 */
	private String rank;
	private String total_score;

	public String getQuick_point() {
		return quick_point;
	}

	public void setQuick_point(String quick_point) {
		this.quick_point = quick_point;
	}

	public String getRemaining_player() {
		return remaining_player;
	}

	public void setRemaining_player(String remaining_player) {
		this.remaining_player = remaining_player;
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

    /*
     * Counts and averages are strings, so sorting on them orders by text, for
     * example "100" before "99"; parse them first.
     */
    private String skills;
    private String winning_avg;
    /**
     * user_id sits only in the second field group. A row filled from the first group alone carries
     * user_name and rank but no id.
     */
    private String user_id;
    private String total_wins;
    private String total_playeds;
    /**
     * first_name and last_name are kept apart from user_name. Nothing here builds one from the
     * other, so display code must choose which to show and handle nulls.
     */
    private String last_name;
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

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }
}
