/*
 * Holds one league's listing data: ids, abbreviation, name, schedule date, status and several
 * flags, all as Strings with paired getters and setters and no other logic. It does not implement
 * Serializable, unlike the neighbouring detail models, so Java serialization cannot write it.
 */
package com.branorio.Model;

public class LeaderBoardLeagueModel {

    /**
     * Every field stays null until set, whether by deserialization or by its setter; nothing here
     * supplies defaults.
     */
    private String status;
    private String league_schedule_date;
    private String is_promote;
    /**
     * Held as text even though it reads as a count; Integer.parseInt on it throws
     * NumberFormatException when it is null or not numeric.
     */
    private String max_player_per_team;
    private String league_uid;
    private String league_abbr;
    private String league_id;
    private String league_name;
    /**
     * Flag text is returned unchanged; callers decide which values mean on or off.
     */
    private String show_global_leaderboard;

    public String getLeague_uid() {
        return league_uid;
    }

    public void setLeague_uid(String league_uid) {
        this.league_uid = league_uid;
    }

    public String getMax_player_per_team() {
        return max_player_per_team;
    }

    public void setMax_player_per_team(String max_player_per_team) {
        this.max_player_per_team = max_player_per_team;
    }

    public String getIs_promote() {
        return is_promote;
    }

    public void setIs_promote(String is_promote) {
        this.is_promote = is_promote;
    }

    public String getLeague_abbr() {
        return league_abbr;
    }

    public void setLeague_abbr(String league_abbr) {
        this.league_abbr = league_abbr;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getLeague_schedule_date() {
        return league_schedule_date;
    }

    public void setLeague_schedule_date(String league_schedule_date) {
        this.league_schedule_date = league_schedule_date;
    }

    public String getShow_global_leaderboard() {
        return show_global_leaderboard;
    }

    public void setShow_global_leaderboard(String show_global_leaderboard) {
        this.show_global_leaderboard = show_global_leaderboard;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
