/*
 * Serializable Gson bean for one contest: identity, name, fee, prize pool and size strings,
 * scheduling and countdown values, joined counts, the prize distribution list, the team list and
 * the user's joined teams. Apart from plain get/set pairs, isJoined is the only method with logic,
 * reading user_joined_count as an integer. JoinedTeams is a small inner holder used by the
 * join_teams list. Only user_join_count and the prize list start with values, and every other
 * reference field starts null.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContestModel implements Serializable {

    /**
     * The serial number is fixed so serialized contests keep deserializing after compatible edits
     * to the class.
     */
    private static final long serialVersionUID = -7430213074509228775L;

    /**
     * Starts as "" rather than null, so getUser_join_count returns "" when the key is absent. It
     * is a separate field from user_joined_count and total_user_joined, and no code here links the
     * three.
     */
    private String user_join_count="";
    /**
     * Gson looks for the key spelled exactly "prize_distibution_detail". Changing the annotation
     * text stops the list from being filled. When the key is absent, the initial empty list
     * remains.
     */
    @SerializedName("prize_distibution_detail")
    private ArrayList<GameDetailPrizeDistibutionDetailModel> prizeDistibutionDetailModelArrayList = new ArrayList<>();
    private String feature_image;
    private String home_flag;
    private String total_user_joined;
    private String lineup_master_id;
    private String collection_master_id;
    private String size;
    private String user_id;
    private String minimum_size;
    /**
     * Flag-like fields such as is_turbo_lineup, is_feature and is_uncapped are strings, so callers
     * compare text rather than booleans.
     */
    private String is_turbo_lineup;
    private String is_feature;
    private String guaranteed_prize;
    private String contest_name;
    private String season_scheduled_date;
    private String entry_fee;
    private String is_uncapped;
    private String league_id;
    private String prize_pool;
    private String season_game_uid;
    private String contest_access_type;
    private String contest_id;
    private String contest_date;
    private String multiple_lineup;
    private String game_date;
    private String contest_unique_id;
    private String turbo_contest_type;
    private String turbo_contest_str;
    private String user_joined_count;
    /**
     * is_joined is a stored int from the response. isJoined() never reads it, so the two can
     * disagree.
     */
    private int is_joined;
    private long game_starts_in;
    private long today;
    /**
     * days is a plain int that defaults to 0 when absent. Nothing here computes it from
     * game_starts_in or today.
     */
    private int days;
    /**
     * Unlike the other fields, teams is package-private, so classes in com.branorio.Model can
     * reach it directly. Gson still maps it from the "teams" key.
     */
    ArrayList<TeamListModel> teams;

    public String getHome_flag() {
        return home_flag;
    }

    public void setHome_flag(String home_flag) {
        this.home_flag = home_flag;
    }

    private ArrayList<JoinedTeams> join_teams;

    public ArrayList<JoinedTeams> getJoin_teams() {
        return join_teams;
    }

    public void setJoin_teams(ArrayList<JoinedTeams> join_teams) {
        this.join_teams = join_teams;
    }

    public String getFeature_image() {
        return feature_image;
    }

    public void setFeature_image(String feature_image) {
        this.feature_image = feature_image;
    }

    public long getGame_starts_in() {
        return game_starts_in;
    }

    public void setGame_starts_in(long game_starts_in) {
        this.game_starts_in = game_starts_in;
    }

    public String getIs_feature() {
        return is_feature;
    }

    public void setIs_feature(String is_feature) {
        this.is_feature = is_feature;
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getGame_date() {
        return game_date;
    }

    public void setGame_date(String game_date) {
        this.game_date = game_date;
    }

    public String getCollection_master_id() {
        return collection_master_id;
    }

    public void setCollection_master_id(String collection_master_id) {
        this.collection_master_id = collection_master_id;
    }

    public String getTurbo_contest_type() {
        return turbo_contest_type;
    }

    public void setTurbo_contest_type(String turbo_contest_type) {
        this.turbo_contest_type = turbo_contest_type;
    }

    public String getTurbo_contest_str() {
        return turbo_contest_str;
    }

    public void setTurbo_contest_str(String turbo_contest_str) {
        this.turbo_contest_str = turbo_contest_str;
    }

    public String getUser_join_count() {
        return user_join_count;
    }

    public void setUser_join_count(String user_join_count) {
        this.user_join_count = user_join_count;
    }

    /**
     * As a non-static inner class, each instance can hold a reference to its enclosing
     * ContestModel. Java serialization writes that reference along with the team when it is set.
     */
    public class JoinedTeams implements Serializable {

        public String getContest_id() {
            return contest_id;
        }

        public void setContest_id(String contest_id) {
            this.contest_id = contest_id;
        }

        /**
         * This public field shadows the outer contest_id inside JoinedTeams, so getContest_id here
         * returns the team's own value.
         */
        public String contest_id;

        public String getLineup_master_id() {
            return lineup_master_id;
        }

        public void setLineup_master_id(String lineup_master_id) {
            this.lineup_master_id = lineup_master_id;
        }

        public String lineup_master_id;

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String team_name;
    }


    /**
     * Returns the held list itself, so callers that add or remove entries change this contest's
     * prize distribution.
     */
    public ArrayList<GameDetailPrizeDistibutionDetailModel> getPrizeDistibutionDetailModelArrayList() {
        return prizeDistibutionDetailModelArrayList;
    }

    public void setPrizeDistibutionDetailModelArrayList(ArrayList<GameDetailPrizeDistibutionDetailModel> prizeDistibutionDetailModelArrayList) {
        this.prizeDistibutionDetailModelArrayList = prizeDistibutionDetailModelArrayList;
    }

    public String getUser_joined_count() {
        return user_joined_count;
    }

    /**
     * Derives membership from user_joined_count only. A null count gives false. Text that
     * Integer.parseInt rejects, such as "" or "2.0", leaves myvalue at 0 and gives false. "3"
     * gives true, and "0" or "-1" give false.
     */
    public boolean isJoined()
    {
        boolean isJoined = false;
        if(user_joined_count!=null)
        {
            int myvalue = 0;
            // Any parse failure is swallowed, so the method never throws and an unreadable count
            // is treated as 0.
            try{
                myvalue = Integer.parseInt(user_joined_count);
            }catch (Exception ex)
            {

            }
            // Only a strictly positive count counts as joined.
            isJoined=myvalue<=0?false:true;
        }
        return  isJoined;
    }

    public void setUser_joined_count(String user_joined_count) {
        this.user_joined_count = user_joined_count;
    }

    /**
     * Returns the stored int as received, which is independent of isJoined().
     */
    public int getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(int is_joined) {
        this.is_joined = is_joined;
    }


    public ArrayList<TeamListModel> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<TeamListModel> teams) {
        this.teams = teams;
    }

    public String getLineup_master_id() {
        return lineup_master_id;
    }

    public void setLineup_master_id(String lineup_master_id) {
        this.lineup_master_id = lineup_master_id;
    }

    public String getIs_turbo_lineup() {
        return is_turbo_lineup;
    }

    public void setIs_turbo_lineup(String is_turbo_lineup) {
        this.is_turbo_lineup = is_turbo_lineup;
    }

    public String getContest_access_type() {
        return contest_access_type;
    }

    public void setContest_access_type(String contest_access_type) {
        this.contest_access_type = contest_access_type;
    }

    public String getContest_name() {
        return contest_name;
    }

    public void setContest_name(String contest_name) {
        this.contest_name = contest_name;
    }

    public String getMinimum_size() {
        return minimum_size;
    }

    public void setMinimum_size(String minimum_size) {
        this.minimum_size = minimum_size;
    }

    public String getSeason_scheduled_date() {
        return season_scheduled_date;
    }

    public void setSeason_scheduled_date(String season_scheduled_date) {
        this.season_scheduled_date = season_scheduled_date;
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

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public String getContest_id() {
        return contest_id;
    }

    public void setContest_id(String contest_id) {
        this.contest_id = contest_id;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getContest_date() {
        return contest_date;
    }

    public void setContest_date(String contest_date) {
        this.contest_date = contest_date;
    }

    public String getMultiple_lineup() {
        return multiple_lineup;
    }

    public void setMultiple_lineup(String multiple_lineup) {
        this.multiple_lineup = multiple_lineup;
    }

    public String getGuaranteed_prize() {
        return guaranteed_prize;
    }

    public void setGuaranteed_prize(String guaranteed_prize) {
        this.guaranteed_prize = guaranteed_prize;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getPrize_pool() {
        return prize_pool;
    }

    public void setPrize_pool(String prize_pool) {
        this.prize_pool = prize_pool;
    }

    /**
     * contest_unique_id is kept apart from contest_id, and no code here relates the two.
     */
    public String getContest_unique_id() {
        return contest_unique_id;
    }

    public void setContest_unique_id(String contest_unique_id) {
        this.contest_unique_id = contest_unique_id;
    }

}
