/*
 * Plain serializable bean describing one match in a collection: home and away sides with their uid
 * and flag values, plus league, sport, schedule, status, week and format fields, each behind a
 * get/set pair. Instances sit in CollectionListModel's match lists, whose @SerializedName
 * annotations show Gson filling these objects. Gson matches each underscored field name to a JSON
 * key of the same spelling. Nothing in the class parses, converts or validates a value.
 */
package com.branorio.Model;

import java.io.Serializable;

public class CollectionListMatchListModel implements Serializable {

    /**
     * The serial number is fixed so serialized copies keep deserializing after compatible edits.
     * Changing it makes earlier serialized objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5434553612920035852L;
    private String home;
    private String away;
    private String away_flag;
    private String away_uid;
    private String home_uid;
    private String season_scheduled_date;
    private String season_game_uid;
    /**
     * game_starts_in and today are the only non-string fields. When their key is absent they stay
     * at 0, so 0 can't be told apart from a missing value.
     */
    private long game_starts_in;
    private long today;
    private String league_name;
    private String sports_id;
    private String match_status;
    /**
     * Counts, ids and dates such as max_player_per_team, week and season_scheduled_date are kept
     * as strings. Callers must parse them, and each is null when its key is absent.
     */
    private String max_player_per_team;
    private String week;
    private String image;
    private String league_abbr;
    private String api_week;
    /**
     * format and format_str are stored independently. Nothing here derives one from the other, so
     * they can disagree.
     */
    private String format;
    private String home_flag;
    private String format_str;
    private String league_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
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

    public String getMax_player_per_team() {
        return max_player_per_team;
    }

    public void setMax_player_per_team(String max_player_per_team) {
        this.max_player_per_team = max_player_per_team;
    }

    /**
     * The countdown is returned exactly as stored. No arithmetic against today happens in this
     * class, so any remaining-time calculation belongs to callers.
     */
    public long getGame_starts_in() {
        return game_starts_in;
    }

    public void setGame_starts_in(long game_starts_in) {
        this.game_starts_in = game_starts_in;
    }

    public String getAway_flag() {
        return away_flag;
    }

    public void setAway_flag(String away_flag) {
        this.away_flag = away_flag;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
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

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getApi_week() {
        return api_week;
    }

    public void setApi_week(String api_week) {
        this.api_week = api_week;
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

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
    }

    public String getHome_uid() {
        return home_uid;
    }

    public void setHome_uid(String home_uid) {
        this.home_uid = home_uid;
    }

    public String getFormat_str() {
        return format_str;
    }

    public void setFormat_str(String format_str) {
        this.format_str = format_str;
    }

    /**
     * league_id also exists on CollectionListModel and ContestModel. Nothing here keeps those
     * copies in step.
     */
    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }
}
