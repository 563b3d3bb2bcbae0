/*
 * Describes a season-long game: entry fee, prize and rake values, league configuration ids, season
 * week markers, dates and participation counts. Almost every value is held as a String exactly as
 * supplied, with only game_starts_in and today typed as long. Nothing is parsed or validated here,
 * so callers do any numeric conversion and must handle null for fields never set. Each field has a
 * matching getter and setter, and no method reads any other field.
 */
package com.branorio.Model;

import java.io.Serializable;

public class SeasonLongGameDetail implements Serializable {
    /**
     * Fixed serialization id; altering it breaks reading of instances serialized under the current
     * value.
     */
    private static final long serialVersionUID = 6728958878083664396L;

    /**
     * Stored as text, so comparisons or sums need parsing by the caller; a value such as "10.50"
     * would need Double.parseDouble, since Integer.parseInt would throw on it.
     */
    private String entry_fee;
    private String game_name;
    private String buckets;
    private String player_salary_master_id;
    /**
     * A count kept as a String; unlike game_starts_in, it is null rather than 0 when never set.
     */
    private String total_user_joined;
    private String size;
    /**
     * Dates, here and in season_scheduled_date, are kept as unparsed strings, so any format check
     * or time-zone handling happens in the caller.
     */
    private String game_date;
    private String site_rake;
    /**
     * Stored as raw text; unlike ScoringUserRankModel, this class offers no int conversion of it.
     */
    private String status;
    private String season_end_week;
    private String game_unique_id;
    private String selected_matches;
    /**
     * The three week markers season_current_week, season_end_week and season_week are independent
     * strings; nothing here keeps them ordered or consistent with each other.
     */
    private String season_current_week;
    private String prize_distributed;
    /**
     * Primitive long, so it reads 0 until setGame_starts_in runs, and that default cannot be told
     * apart from an explicit zero.
     */
    private long game_starts_in;
    private String season_scoring_week;
    private String prize_description;
    private String prize_pool;
    /**
     * The league_*_id fields are identifier strings that this class never resolves or checks.
     */
    private String league_duration_id;
    private String season_scheduled_date;
    private String league_drafting_styles_id;
    private String season_week;
    /**
     * is_uncapped and is_cancel are Strings, not booleans, so callers must compare text, and null
     * means the value was never supplied.
     */
    private String is_uncapped;
    private String league_salary_cap_id;
    private String is_cancel;
    private String league_number_of_winner_id;
    private String league_id;
    /**
     * Like game_starts_in, a primitive long that defaults to 0; the two are stored separately, and
     * no method here derives one from the other.
     */
    private long today;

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

    public long getGame_starts_in() {
        return game_starts_in;
    }

    public void setGame_starts_in(long game_starts_in) {
        this.game_starts_in = game_starts_in;
    }

    public String getSeason_week() {
        return season_week;
    }

    public void setSeason_week(String season_week) {
        this.season_week = season_week;
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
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

    public String getSeason_scoring_week() {
        return season_scoring_week;
    }

    public void setSeason_scoring_week(String season_scoring_week) {
        this.season_scoring_week = season_scoring_week;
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
