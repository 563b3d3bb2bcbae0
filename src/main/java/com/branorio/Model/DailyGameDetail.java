/*
 * Carries the details of one daily game as a serializable bean of string fields. These cover the
 * name, cancel and uncapped flags, entry fee, dates and season weeks, league identifiers, size and
 * join count, prize data, selected matches and site rake. Every value, numbers and flags included,
 * is held as a String and passed through its getter and setter unchanged, so parsing and range
 * checks fall to callers.
 */
package com.branorio.Model;

import java.io.Serializable;

public class DailyGameDetail implements Serializable {

	/**
	 * Declared explicitly so Java serialization does not compute a version from the class shape;
	 * changing it makes previously serialized objects fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = -6382665571761647743L;
	/**
	 * Every field starts as null, so a getter for a field that was never set returns null, not an
	 * empty string.
	 */
	private String game_name ;
	/**
	 * The cancel and uncapped flags are text, so callers compare strings rather than booleans, and
	 * no set of allowed values is enforced.
	 */
	private String is_cancel ;
	/**
	 * Fee, size, joined count, prize pool and rake are strings, so any arithmetic on them needs
	 * parsing first, with null or non-numeric text handled by the caller.
	 */
	private String entry_fee ;
	private String league_duration_id ;
	private String is_uncapped ;
	/**
	 * Dates are raw text with no enforced format, so any parsing must agree with the format the
	 * data arrives in.
	 */
	private String season_scheduled_date ;
	private String season_current_week ;
	private String buckets ;
	private String status ;
	private String game_date ;
	private String league_id ;
	private String league_salary_cap_id ;
	private String size ;
	private String total_user_joined ;
	private String prize_distributed ;
	private String player_salary_master_id ;
	private String league_number_of_winner_id ;
	private String selected_matches ;
	private String site_rake ;
	/**
	 * game_unique_id also appears in DailyGameModel, but the two classes share no type, so moving
	 * a value between them means copying it field by field.
	 */
	private String game_unique_id;
	private String season_end_week;
	private String season_week;
	private String league_drafting_styles_id;
	private String prize_description;
	/**
	 * prize_pool, prize_distributed and prize_description are independent strings; nothing here
	 * ties them to each other or to entry_fee and size.
	 */
	private String prize_pool;

	/**
	 * Each accessor below simply reads or writes its own field. Their order does not follow the
	 * field list, so look them up by name.
	 */
	public String getLeague_drafting_styles_id() {
		return league_drafting_styles_id;
	}

	public void setLeague_drafting_styles_id(String league_drafting_styles_id) {
		this.league_drafting_styles_id = league_drafting_styles_id;
	}

	public String getPrize_pool() {
		return prize_pool;
	}

	public void setPrize_pool(String prize_pool) {
		this.prize_pool = prize_pool;
	}

	public String getSeason_week() {
		return season_week;
	}
	public void setSeason_week(String season_week) {
		this.season_week = season_week;
	}
	public String getGame_name() {
		return game_name;
	}
	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}
	public String getIs_cancel() {
		return is_cancel;
	}
	public void setIs_cancel(String is_cancel) {
		this.is_cancel = is_cancel;
	}
	public String getEntry_fee() {
		return entry_fee;
	}
	public void setEntry_fee(String entry_fee) {
		this.entry_fee = entry_fee;
	}
	public String getLeague_duration_id() {
		return league_duration_id;
	}
	public void setLeague_duration_id(String league_duration_id) {
		this.league_duration_id = league_duration_id;
	}
	public String getIs_uncapped() {
		return is_uncapped;
	}
	public void setIs_uncapped(String is_uncapped) {
		this.is_uncapped = is_uncapped;
	}
	public String getSeason_scheduled_date() {
		return season_scheduled_date;
	}
	public void setSeason_scheduled_date(String season_scheduled_date) {
		this.season_scheduled_date = season_scheduled_date;
	}
	public String getSeason_current_week() {
		return season_current_week;
	}
	public void setSeason_current_week(String season_current_week) {
		this.season_current_week = season_current_week;
	}
	public String getBuckets() {
		return buckets;
	}
	public void setBuckets(String buckets) {
		this.buckets = buckets;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getGame_date() {
		return game_date;
	}
	public void setGame_date(String game_date) {
		this.game_date = game_date;
	}
	public String getLeague_id() {
		return league_id;
	}
	public void setLeague_id(String league_id) {
		this.league_id = league_id;
	}
	public String getLeague_salary_cap_id() {
		return league_salary_cap_id;
	}
	public void setLeague_salary_cap_id(String league_salary_cap_id) {
		this.league_salary_cap_id = league_salary_cap_id;
	}
	public String getPrize_distributed() {
		return prize_distributed;
	}
	public void setPrize_distributed(String prize_distributed) {
		this.prize_distributed = prize_distributed;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getTotal_user_joined() {
		return total_user_joined;
	}
	public void setTotal_user_joined(String total_user_joined) {
		this.total_user_joined = total_user_joined;
	}
	public String getPrize_description() {
		return prize_description;
	}
	public void setPrize_description(String prize_description) {
		this.prize_description = prize_description;
	}
	public String getPlayer_salary_master_id() {
		return player_salary_master_id;
	}
	public void setPlayer_salary_master_id(String player_salary_master_id) {
		this.player_salary_master_id = player_salary_master_id;
	}
	public String getSeason_end_week() {
		return season_end_week;
	}
	public void setSeason_end_week(String season_end_week) {
		this.season_end_week = season_end_week;
	}
	public String getLeague_number_of_winner_id() {
		return league_number_of_winner_id;
	}
	public void setLeague_number_of_winner_id(String league_number_of_winner_id) {
		this.league_number_of_winner_id = league_number_of_winner_id;
	}
	public String getSite_rake() {
		return site_rake;
	}
	public void setSite_rake(String site_rake) {
		this.site_rake = site_rake;
	}
	public String getSelected_matches() {
		return selected_matches;
	}
	public void setSelected_matches(String selected_matches) {
		this.selected_matches = selected_matches;
	}
	public String getGame_unique_id() {
		return game_unique_id;
	}
	public void setGame_unique_id(String game_unique_id) {
		this.game_unique_id = game_unique_id;
	}
}
