/*
 * Represents one player entry as a serializable bean that mixes player identity, team, lineup,
 * contest and ranking data with a few display flags. Almost every value is a String with a plain
 * getter and setter. Six fields are typed Object so they accept whatever value is assigned, and
 * adjusted_pts and allow_substitution are ints. Only isSetRange does any work: it parses the text
 * in is_set_range and treats positive integers as true. The player role is reachable through two
 * accessor pairs, and nested stats live in a public player_stats list that also has accessors.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerModel implements Serializable {
    /**
     * Fixed stream version identifier. Serialized instances stay readable only while this value is
     * unchanged; altering it causes InvalidClassException when older serialized data is read.
     */
    private static final long serialVersionUID = -3784577425037534863L;
    /**
     * These String fields all start as null and are never checked here. Numeric-looking values
     * such as salary, avg_pts or last_game_pts must be parsed by the caller, who also has to
     * handle null or empty text.
     */
    private String season_game_uid, my_lineup_id, max_point, min_point, bonus_pts, bonus_added, team_uid, added_date, break_down, home, away, match_status, sports_id, lineup_master_contest_id, lineup_id, lineup_order, image, opponent_rank, score, last_game_pts, avg_pts, jersey, roster_category_id, date_modified, salary, team_name, player_status, nick_name, injury, position, first_name, team_league_id, player_unique_id, last_name, date_added, player_team_id, player_id, contest_id, team_abbr, middle_name, master_lineup_position_id, bye_week, league_id, created_date, collection_master_id, user_id, player_salary, lineup_master_id, week, fee_refund, full_name, rank_number, winner_place, team_id, injury_status, is_turbo_lineup, captain, player_uid, team_abbreviation;

    /**
     * Declared as Object, these six fields accept any value, for example an Integer in one
     * instance and a String in another. Readers should test the runtime type with instanceof
     * before casting, or a ClassCastException follows.
     */
    private Object position_formation, last_rank, game_rank, total_score, jersey_number, turbo_lineup_type;

    /**
     * is_set_range is public and starts null. It can be written directly or through setRange, and
     * isSetRange is the only method that interprets it.
     */
    public String is_set_range;

    /**
     * These flags are Strings rather than booleans, so their meaning depends entirely on the
     * stored text; nothing in this class converts or compares them.
     */
    private  String is_winner, is_club_mail_send, is_rule_violate, is_quick_lineup;


    /**
     * adjusted_pts is an int, so it reads as 0 when never set rather than null.
     */
    private int allow_substitution = 0,adjusted_pts;//allow_substitution=0 > disable,allow_substitution=1>enable
    /**
     * is_substituted starts as the text "0" rather than null, so reading it before any set returns
     * "0".
     */
    private String is_substituted = "0";

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public int getAdjusted_pts() {
        return adjusted_pts;
    }

    public void setAdjusted_pts(int adjusted_pts) {
        this.adjusted_pts = adjusted_pts;
    }

    public String getBreak_down() {
        return break_down;
    }

    public void setBreak_down(String break_down) {
        this.break_down = break_down;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    /**
     * Returns true only when is_set_range parses as an integer above zero. Any parse failure
     * leaves rangeInt at 0 and gives false, because the exception is swallowed; this covers null,
     * empty text and decimals such as "1.0". For example "2" gives true, while "0", "-3" and "yes"
     * all give false.
     */
    public boolean isSetRange() {
        int rangeInt=0;
        try {
            rangeInt=Integer.parseInt(is_set_range);
        }catch (Exception e){}
        if (rangeInt > 0)
            return true;
        else
            return false;
    }

    /**
     * This pair reads and writes allow_substitution even though the accessor names spell it
     * subsitute. Any property name derived from these accessors therefore differs from the field
     * name.
     */
    public int getAllow_subsitute() {
        return allow_substitution;
    }

    public void setAllow_subsitute(int allow_subsitute) {
        this.allow_substitution = allow_subsitute;
    }

    /**
     * setRange writes the same is_set_range field that isSetRange parses, so setRange("1") makes
     * isSetRange return true and setRange(null) makes it return false.
     */
    public void setRange(String range){
        this.is_set_range=range;
    }

    public String getIs_substituted() {
        return is_substituted;
    }

    public void setIs_substituted(String is_substituted) {
        this.is_substituted = is_substituted;
    }

    public String getBonus_pts() {
        return bonus_pts;
    }

    public void setBonus_pts(String bonus_pts) {
        this.bonus_pts = bonus_pts;
    }

    public String getMin_point() {
        return min_point;
    }

    public void setMin_point(String min_point) {
        this.min_point = min_point;
    }

    public String getMax_point() {
        return max_point;
    }

    public void setMax_point(String max_point) {
        this.max_point = max_point;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOpponent_rank() {
        return opponent_rank;
    }

    public void setOpponent_rank(String opponent_rank) {
        this.opponent_rank = opponent_rank;
    }

    public String getAvg_pts() {
        return avg_pts;
    }

    public void setAvg_pts(String avg_pts) {
        this.avg_pts = avg_pts;
    }

    public String getLast_game_pts() {
        return last_game_pts;
    }

    public void setLast_game_pts(String last_game_pts) {
        this.last_game_pts = last_game_pts;
    }

    public String getJersey() {
        return jersey;
    }

    public void setJersey(String jersey) {
        this.jersey = jersey;
    }

    public String getRoster_category_id() {
        return roster_category_id;
    }

    public void setRoster_category_id(String roster_category_id) {
        this.roster_category_id = roster_category_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * getPlayer_rol and setPlayer_rol share the player_role field with getPlayer_role and
     * setPlayer_role, so a value set through either pair is visible through the other.
     */
    public String getPlayer_rol() {
        return player_role;
    }

    public void setPlayer_rol(String player_rol) {
        this.player_role = player_rol;
    }

    /**
     * isSelected is package-private and not transient, so it starts false and is written out along
     * with the rest of the object when serialized.
     */
    boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getInjury_status() {
        return injury_status;
    }

    public void setInjury_status(String injury_status) {
        this.injury_status = injury_status;
    }

    public String getPlayer_uid() {
        return player_uid;
    }

    public void setPlayer_uid(String player_uid) {
        this.player_uid = player_uid;
    }

    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPlayer_team_id() {
        return player_team_id;
    }

    public void setPlayer_team_id(String player_team_id) {
        this.player_team_id = player_team_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPlayer_status() {
        return player_status;
    }

    public void setPlayer_status(String player_status) {
        this.player_status = player_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getInjury() {
        return injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getTeam_league_id() {
        return team_league_id;
    }

    public void setTeam_league_id(String team_league_id) {
        this.team_league_id = team_league_id;
    }

    public String getFee_refund() {
        return fee_refund;
    }

    public void setFee_refund(String fee_refund) {
        this.fee_refund = fee_refund;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getIs_quick_lineup() {
        return is_quick_lineup;
    }

    public void setIs_quick_lineup(String is_quick_lineup) {
        this.is_quick_lineup = is_quick_lineup;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    /**
     * jersey_number is an Object field separate from the String jersey, so setting one leaves the
     * other unchanged and they can disagree.
     */
    public Object getJersey_number() {
        return jersey_number;
    }

    public void setJersey_number(Object jersey_number) {
        this.jersey_number = jersey_number;
    }

    public String getLineup_master_contest_id() {
        return lineup_master_contest_id;
    }

    public void setLineup_master_contest_id(String lineup_master_contest_id) {
        this.lineup_master_contest_id = lineup_master_contest_id;
    }

    public String getBonus_added() {
        return bonus_added;
    }

    public void setBonus_added(String bonus_added) {
        this.bonus_added = bonus_added;
    }

    public String getWinner_place() {
        return winner_place;
    }

    public void setWinner_place(String winner_place) {
        this.winner_place = winner_place;
    }

    public String getContest_id() {
        return contest_id;
    }

    public void setContest_id(String contest_id) {
        this.contest_id = contest_id;
    }

    public String getTeam_abbr() {
        return team_abbr;
    }

    public void setTeam_abbr(String team_abbr) {
        this.team_abbr = team_abbr;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getMaster_lineup_position_id() {
        return master_lineup_position_id;
    }

    public void setMaster_lineup_position_id(String master_lineup_position_id) {
        this.master_lineup_position_id = master_lineup_position_id;
    }

    public String getIs_club_mail_send() {
        return is_club_mail_send;
    }

    public void setIs_club_mail_send(String is_club_mail_send) {
        this.is_club_mail_send = is_club_mail_send;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_winner() {
        return is_winner;
    }

    public void setIs_winner(String is_winner) {
        this.is_winner = is_winner;
    }

    public String getLineup_order() {
        return lineup_order;
    }

    public void setLineup_order(String lineup_order) {
        this.lineup_order = lineup_order;
    }

    public String getIs_turbo_lineup() {
        return is_turbo_lineup;
    }

    public void setIs_turbo_lineup(String is_turbo_lineup) {
        this.is_turbo_lineup = is_turbo_lineup;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCollection_master_id() {
        return collection_master_id;
    }

    public void setCollection_master_id(String collection_master_id) {
        this.collection_master_id = collection_master_id;
    }

    public String getRank_number() {
        return rank_number;
    }

    public void setRank_number(String rank_number) {
        this.rank_number = rank_number;
    }

    /**
     * last_rank, like game_rank and total_score, is returned as a bare Object, so callers must
     * cast it to whatever type was stored.
     */
    public Object getLast_rank() {
        return last_rank;
    }

    public void setLast_rank(Object last_rank) {
        this.last_rank = last_rank;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }

    public Object getTurbo_lineup_type() {
        return turbo_lineup_type;
    }

    public void setTurbo_lineup_type(Object turbo_lineup_type) {
        this.turbo_lineup_type = turbo_lineup_type;
    }

    public Object getPosition_formation() {
        return position_formation;
    }

    public void setPosition_formation(Object position_formation) {
        this.position_formation = position_formation;
    }

    public Object getTotal_score() {
        return total_score;
    }

    public void setTotal_score(Object total_score) {
        this.total_score = total_score;
    }

    public String getMy_lineup_id() {
        return my_lineup_id;
    }

    public void setMy_lineup_id(String my_lineup_id) {
        this.my_lineup_id = my_lineup_id;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getSeason_game_uid() {
        return season_game_uid;
    }

    public void setSeason_game_uid(String season_game_uid) {
        this.season_game_uid = season_game_uid;
    }

    public String getLineup_id() {
        return lineup_id;
    }

    public void setLineup_id(String lineup_id) {
        this.lineup_id = lineup_id;
    }

    public String getSports_id() {
        return sports_id;
    }

    public void setSports_id(String sports_id) {
        this.sports_id = sports_id;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public Object getGame_rank() {
        return game_rank;
    }

    public void setGame_rank(Object game_rank) {
        this.game_rank = game_rank;
    }

    public String getIs_rule_violate() {
        return is_rule_violate;
    }

    public void setIs_rule_violate(String is_rule_violate) {
        this.is_rule_violate = is_rule_violate;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getBye_week() {
        return bye_week;
    }

    public void setBye_week(String bye_week) {
        this.bye_week = bye_week;
    }

    public String getLineup_master_id() {
        return lineup_master_id;
    }

    public void setLineup_master_id(String lineup_master_id) {
        this.lineup_master_id = lineup_master_id;
    }

    public String getPlayer_salary() {
        return player_salary;
    }

    public void setPlayer_salary(String player_salary) {
        this.player_salary = player_salary;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getTeam_uid() {
        return team_uid;
    }

    public void setTeam_uid(String team_uid) {
        this.team_uid = team_uid;
    }

    /**
     * Static accessor for the class-wide serialVersionUID constant; it returns the same value
     * regardless of any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    /**
     * player_stats is public and starts null, so callers must null-check it before iterating. When
     * the object is serialized, each element of a non-null list is serialized too, which only
     * succeeds if the element type is serializable.
     */
    public ArrayList<PlayerCardSoccerStatesModel> player_stats;

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public boolean isFirstTeam() {
        return isFirstTeam;
    }

    public void setFirstTeam(boolean firstTeam) {
        isFirstTeam = firstTeam;
    }

    /**
     * These public flags default to header false, footer false and first-team true. A freshly
     * created player therefore counts as first-team until setFirstTeam(false) is called, and the
     * flags can be written directly as well as through the setters.
     */
    public boolean isHeader=false,isFooter=false,isFirstTeam=true;

    public String getPlayer_role() {
        return player_role;
    }

    public void setPlayer_role(String player_role) {
        this.player_role = player_role;
    }

    /**
     * player_role defaults to the text "0", so both role getters return "0" until either setter
     * runs.
     */
    String player_role="0";

    /**
     * Returns the list reference held in player_stats, not a copy, so adding or removing elements
     * through the result changes this object's list.
     */
    public ArrayList<PlayerCardSoccerStatesModel> getPlayer_stats() {
        return player_stats;
    }

    public void setPlayer_stats(ArrayList<PlayerCardSoccerStatesModel> player_stats) {
        this.player_stats = player_stats;
    }
}
