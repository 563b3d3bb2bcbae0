/*
 * Holds one contest's detail as parsed from a server response: flat contest, schedule and prize
 * fields, plus lists of scoring rules, joined users, teams, matches and prize tiers. Gson fills
 * the fields reflectively, matching JSON keys to field names or to the @SerializedName values, and
 * the getters and setters just read and replace them. Nearly every value, including counts, fees
 * and flags, is kept as the raw String received, so callers must parse it before doing arithmetic.
 * The one derived value is getAbbr, which builds a display label from home and away.
 */
package com.branorio.Model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GameDetailModel implements Serializable {

    /**
     * Fixed so Java serialization does not derive a version id from the class shape; adding fields
     * keeps old serialized instances readable, while changing this number makes them fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -914346311292578376L;

    /**
     * Flag-like and numeric fields here stay Strings exactly as sent; parsing one with
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so check before
     * converting.
     */
    private String is_auto_recurring;
    private String is_feature;
    private String collection_master_id;
    private String master_contest_type_desc;
    private String is_cancel;
    private String is_prize_distributed;
    private String added_date;
    private String season_scheduled_date;
    private String contest_id;
    private String status;
    private String site_rake;
    private String season_game_uid;
    private String scheduled_date;
    private String sports_id;
    private String salary_cap;
    private String guaranteed_prize;
    private String contest_unique_id;
    private String size;
    private String minimum_size;
    private String contest_name;
    private String drafting_styles_desc;
    /**
     * Paging state for a list response: is_load_more defaults to false and next_offset to 0, so a
     * response without these keys reads as false and 0.
     */
    private boolean is_load_more;
    private int next_offset;
    private String entry_fee;
    /**
     * Bound to the JSON key scoring_rules; the initializer means a response without that key still
     * gives an empty list rather than null, because Gson runs the no-argument constructor before
     * setting fields.
     */
    @SerializedName("scoring_rules")
    private ArrayList<GameDetailScoringRulesModel> scoringRulesArrayList = new ArrayList<>();
    /**
     * Unlike the annotated lists, users, teamList and prizedistibutiondetail have no initializer,
     * so they are null when the response lacks their keys; check for null before iterating.
     */
    private ArrayList<GameDetailUsersModel> users;
    /**
     * Bound to the key teams. As with every list here, its element type must itself implement
     * Serializable, or serializing this model throws NotSerializableException once the list holds
     * elements.
     */
    @SerializedName("teams")
    private ArrayList<TeamListModel> teamList;
    /**
     * Bound to the key match_list and, like scoringRulesArrayList, starts empty; setMatchArrayList
     * can still replace it with null.
     */
    @SerializedName("match_list")
    private ArrayList<CollectionListMatchListModel> matchArrayList = new ArrayList<>();
    private String season_week;
    private String today_date;
    /**
     * A long, so a missing key gives 0; its unit is whatever the server sends, as nothing here
     * converts it.
     */
    private long game_starts_in;
    private String is_uncapped;
    private String is_turbo_lineup;
    private String player_salary_master_id;
    private String multiple_lineup;
    private String is_quick_contest;
    private String prize_pool;
    /**
     * Gson binds by field name, so the JSON key for this list is prizedistibutiondetail; the
     * accessor names getPrize_distibution_detail and setPrize_distibution_detail do not affect
     * that binding.
     */
    private ArrayList<GameDetailPrizeDistibutionDetailModel> prizedistibutiondetail;
    private String contest_description;
    private String total_user_joined;
    private String league_id;
    /**
     * home and away have no accessors in this class; they are set only by deserialization and read
     * only by getAbbr.
     */
    private String home;
    private String away;
    /**
     * Defaults to 0 when the key is absent; setIs_joined changes only this in-memory copy.
     */
    private int is_joined = 0;

    
    public String getIs_turbo_lineup() {
        return is_turbo_lineup;
    }

    public void setIs_turbo_lineup(String is_turbo_lineup) {
        this.is_turbo_lineup = is_turbo_lineup;
    }

    public String getContest_description() {
        return contest_description;
    }

    public void setContest_description(String contest_description) {
        this.contest_description = contest_description;
    }

    public String getCollection_master_id() {
        return collection_master_id;
    }

    public void setCollection_master_id(String collection_master_id) {
        this.collection_master_id = collection_master_id;
    }

    public String getSalary_cap() {
        return salary_cap;
    }

    public void setSalary_cap(String salary_cap) {
        this.salary_cap = salary_cap;
    }

    /**
     * Returns the live list, not a copy; changes made through it alter this model.
     */
    public ArrayList<GameDetailScoringRulesModel> getScoringRulesArrayList() {
        return scoringRulesArrayList;
    }

    public void setScoringRulesArrayList(ArrayList<GameDetailScoringRulesModel> scoringRulesArrayList) {
        this.scoringRulesArrayList = scoringRulesArrayList;
    }

    public ArrayList<CollectionListMatchListModel> getMatchArrayList() {
        return matchArrayList;
    }

    public void setMatchArrayList(ArrayList<CollectionListMatchListModel> matchArrayList) {
        this.matchArrayList = matchArrayList;
    }

    public int getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(int is_joined) {
        this.is_joined = is_joined;
    }

    public String getSports_id() {
        return sports_id;
    }

    public void setSports_id(String sports_id) {
        this.sports_id = sports_id;
    }

    public String getToday_date() {
        return today_date;
    }

    public void setToday_date(String today_date) {
        this.today_date = today_date;
    }

    public long getGame_starts_in() {
        return game_starts_in;
    }

    public void setGame_starts_in(long game_starts_in) {
        this.game_starts_in = game_starts_in;
    }

    public String getMultiple_lineup() {
        return multiple_lineup;
    }

    public void setMultiple_lineup(String multiple_lineup) {
        this.multiple_lineup = multiple_lineup;
    }

    public String getMinimum_size() {
        return minimum_size;
    }

    public void setMinimum_size(String minimum_size) {
        this.minimum_size = minimum_size;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getIs_quick_contest() {
        return is_quick_contest;
    }

    public void setIs_quick_contest(String is_quick_contest) {
        this.is_quick_contest = is_quick_contest;
    }

    /**
     * Builds an upper-case matchup label; with home "abc" and away "xyz" it returns "ABC vs XYZ".
     * toUpperCase uses the device's default locale, so some letters, such as i, can map
     * differently under some locales.
     */
    public String getAbbr() {
        // Both sides are required: TextUtils.isEmpty is true for null or empty, so a null team
        // never reaches toUpperCase.
        if (!TextUtils.isEmpty(home) && !TextUtils.isEmpty(away))
            return home.toUpperCase() + " vs " + away.toUpperCase();

        // Returns an empty string rather than null when either team is missing, so callers need no
        // null check.
        return "";
    }

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public ArrayList<TeamListModel> getTeamList() {
        return teamList;
    }

    public void setTeamList(ArrayList<TeamListModel> teamList) {
        this.teamList = teamList;
    }

    public String getContest_name() {
        return contest_name;
    }

    public void setContest_name(String contest_name) {
        this.contest_name = contest_name;
    }

    public String getIs_uncapped() {
        return is_uncapped;
    }

    public void setIs_uncapped(String is_uncapped) {
        this.is_uncapped = is_uncapped;
    }

    public String getEntry_fee() {
        return entry_fee;
    }

    public void setEntry_fee(String entry_fee) {
        this.entry_fee = entry_fee;
    }

    public String getTotal_user_joined() {
        return total_user_joined;
    }

    public void setTotal_user_joined(String total_user_joined) {
        this.total_user_joined = total_user_joined;
    }

    public String getScheduled_date() {
        return scheduled_date;
    }

    public void setScheduled_date(String scheduled_date) {
        this.scheduled_date = scheduled_date;
    }

    public String getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getIs_prize_distributed() {
        return is_prize_distributed;
    }

    public void setIs_prize_distributed(String is_prize_distributed) {
        this.is_prize_distributed = is_prize_distributed;
    }

    public boolean getIs_load_more() {
        return is_load_more;
    }

    public void setIs_load_more(boolean is_load_more) {
        this.is_load_more = is_load_more;
    }

    public String getSeason_week() {
        return season_week;
    }

    public void setSeason_week(String season_week) {
        this.season_week = season_week;
    }

    public String getMaster_contest_type_desc() {
        return master_contest_type_desc;
    }

    public void setMaster_contest_type_desc(String master_contest_type_desc) {
        this.master_contest_type_desc = master_contest_type_desc;
    }

    public String getGuaranteed_prize() {
        return guaranteed_prize;
    }

    public void setGuaranteed_prize(String guaranteed_prize) {
        this.guaranteed_prize = guaranteed_prize;
    }

    /**
     * Returns the list Gson filled from the prizedistibutiondetail key, or null if that key was
     * absent.
     */
    public ArrayList<GameDetailPrizeDistibutionDetailModel> getPrize_distibution_detail() {
        return prizedistibutiondetail;
    }

    public void setPrize_distibution_detail(ArrayList<GameDetailPrizeDistibutionDetailModel> prize_distibution_detail) {
        this.prizedistibutiondetail = prize_distibution_detail;
    }

    public String getDrafting_styles_desc() {
        return drafting_styles_desc;
    }

    public void setDrafting_styles_desc(String drafting_styles_desc) {
        this.drafting_styles_desc = drafting_styles_desc;
    }

    public int getNext_offset() {
        return next_offset;
    }

    public void setNext_offset(int next_offset) {
        this.next_offset = next_offset;
    }

    public String getPrize_pool() {
        return prize_pool;
    }

    public void setPrize_pool(String prize_pool) {
        this.prize_pool = prize_pool;
    }

    public String getContest_unique_id() {
        return contest_unique_id;
    }

    public void setContest_unique_id(String contest_unique_id) {
        this.contest_unique_id = contest_unique_id;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getSeason_scheduled_date() {
        return season_scheduled_date;
    }

    public void setSeason_scheduled_date(String season_scheduled_date) {
        this.season_scheduled_date = season_scheduled_date;
    }

    public String getContest_id() {
        return contest_id;
    }

    public void setContest_id(String contest_id) {
        this.contest_id = contest_id;
    }

    public String getIs_auto_recurring() {
        return is_auto_recurring;
    }

    public void setIs_auto_recurring(String is_auto_recurring) {
        this.is_auto_recurring = is_auto_recurring;
    }

    public String getIs_feature() {
        return is_feature;
    }

    public void setIs_feature(String is_feature) {
        this.is_feature = is_feature;
    }

    public ArrayList<GameDetailUsersModel> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<GameDetailUsersModel> users) {
        this.users = users;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSite_rake() {
        return site_rake;
    }

    public void setSite_rake(String site_rake) {
        this.site_rake = site_rake;
    }

    public String getPlayer_salary_master_id() {
        return player_salary_master_id;
    }

    public void setPlayer_salary_master_id(String player_salary_master_id) {
        this.player_salary_master_id = player_salary_master_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
