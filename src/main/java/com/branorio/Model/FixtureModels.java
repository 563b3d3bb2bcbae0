/*
 * Represents one fixture as a serializable bean: sport and league identifiers, home and away team
 * ids, names and flags, week values, scheduling text, a format, a match status, a numeric game
 * time and a season-long flag. Everything passes through plain getters and setters with no checks.
 * Only season_game_uid starts non-null, as "0", and isSeasionLong starts false; every other object
 * field starts null.
 */
package com.branorio.Model;

import java.io.Serializable;

public class FixtureModels <T> implements Serializable {

	/**
	 * Fixed so that serialized fixtures stay readable across compatible field changes.
	 */
	private static final long serialVersionUID = -8580725012328310320L;

	private String sports_id 	;
	private String league_abbr 	;
	private String league_name 	;
	/**
	 * Each side has its own uid, display name and flag string, and the setters never check them
	 * against each other.
	 */
	private String home_uid 	;
	private String away_uid 	;
	private String home 		;
	private String away 		;
	private String week 		;
	/**
	 * Starts as "0", so a fixture with no id assigned reads a zero id rather than null; the setter
	 * can still store null.
	 */
	private String season_game_uid 		= "0";
	private String season_scheduled_date 	;
	private String format 		;
	private String format_str 		;
	private String match_status 		;
	private String league_id 		;
	private String home_flag 		;
	private String away_flag 		;
	/**
	 * game_time is the only numeric field here; it starts at 0, and nothing checks its unit or
	 * range.
	 */
	private long game_time 		;
	/**
	 * today is text, not a date, so comparing it with game_time or the schedule dates needs
	 * conversion by the caller.
	 */
	private String today ;
	/**
	 * Package-private rather than private, so classes in this package can read or write it
	 * directly as well as through its accessors.
	 */
	String league_schedule_date ;
	private String api_week ;
	private String league_uid;

	/**
	 * Also package-private; the accessor pair isSeasionLong/setSeasionLong forms a bean boolean
	 * property named seasionLong.
	 */
	boolean isSeasionLong=false;

	public boolean isSeasionLong() {
		return isSeasionLong;
	}

	public void setSeasionLong(boolean seasionLong) {
		isSeasionLong = seasionLong;
	}

	public String getLeague_schedule_date() {
		return league_schedule_date;
	}

	public void setLeague_schedule_date(String league_schedule_date) {
		this.league_schedule_date = league_schedule_date;
	}

	public String getToday() {
		return today;
	}

	public void setToday(String today) {
		this.today = today;
	}

	public long getGame_time() {
		return game_time;
	}

	public void setGame_time(long game_time) {
		this.game_time = game_time;
	}

	public String getLeague_uid() {
		return league_uid;
	}

	public void setLeague_uid(String league_uid) {
		this.league_uid = league_uid;
	}

	public String getFormat_str() {
		return format_str;
	}

	public void setFormat_str(String format_str) {
		this.format_str = format_str;
	}

	public String getAway_flag() {
		return away_flag;
	}

	public void setAway_flag(String away_flag) {
		this.away_flag = away_flag;
	}

	public String getMatch_status() {
		return match_status;
	}

	public void setMatch_status(String match_status) {
		this.match_status = match_status;
	}

	public String getLeague_abbr() {
		return league_abbr;
	}

	public void setLeague_abbr(String league_abbr) {
		this.league_abbr = league_abbr;
	}

	public String getHome_flag() {
		return home_flag;
	}

	public void setHome_flag(String home_flag) {
		this.home_flag = home_flag;
	}

	public String getLeague_name() {
		return league_name;
	}

	public void setLeague_name(String league_name) {
		this.league_name = league_name;
	}

	public String getApi_week() {
		return api_week;
	}
	public void setApi_week(String api_week) {
		this.api_week = api_week;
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
	public String getSeason_scheduled_date() {
		return season_scheduled_date;
	}
	public void setSeason_scheduled_date(String season_scheduled_date) {
		this.season_scheduled_date = season_scheduled_date;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getHome_uid() {
		return home_uid;
	}
	public void setHome_uid(String home_uid) {
		this.home_uid = home_uid;
	}
	public String getAway_uid() {
		return away_uid;
	}
	public void setAway_uid(String away_uid) {
		this.away_uid = away_uid;
	}
	public String getSeason_game_uid() {
		return season_game_uid;
	}
	public void setSeason_game_uid(String season_game_uid) {
		this.season_game_uid = season_game_uid;
	}
	public String getSports_id() {
		return sports_id;
	}
	public void setSports_id(String sports_id) {
		this.sports_id = sports_id;
	}
	public String getLeague_id() {
		return league_id;
	}
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}
	public String getHome() {
		return home;
	}
	public void setHome(String home) {
		this.home = home;
	}
}
