/*
 * Serializable Gson bean for one collection: its name, league, game count, scheduled date, game
 * uids, countdown values, contests and matches. Gson maps the JSON key "match_list" into the
 * matches field and the key "matches" into matches1. The two lists are therefore filled
 * independently, and whichever key a response lacks leaves its list null.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectionListModel implements Serializable {

    private static final long serialVersionUID = -1224103175172611606L;
    private String collection_name;
    private String league_id;
    private String season_game_count;
    private String season_scheduled_date;
    /**
     * Kept as an array rather than a list. Gson fills it from a JSON array of strings, and it
     * stays null when the key is absent.
     */
    private String[] season_game_uids;
    private String collection_master_id;
    private long game_starts_in;
    private long today;
    /**
     * contests has no initializer, so getContests returns null when the response omits the key.
     */
    private ArrayList<ContestModel> contests;
    /**
     * The annotation overrides the field name for Gson. The field called matches reads the key
     * "match_list" and is exposed through getMatch_list and setMatch_list, not through a
     * getMatches method.
     */
    @SerializedName("match_list")
    private ArrayList<CollectionListMatchListModel> matches;
    /**
     * The key "matches" fills this separate list. A caller that must handle both spellings has to
     * check getMatch_list and getMatches1.
     */
    @SerializedName("matches")
    private ArrayList<CollectionListMatchListModel> matches1;





    public ArrayList<CollectionListMatchListModel> getMatches1() {
        return matches1;
    }

    public void setMatches1(ArrayList<CollectionListMatchListModel> matches1) {
        this.matches1 = matches1;
    }

    public ArrayList<ContestModel> getContests() {
        return contests;
    }

    public void setContests(ArrayList<ContestModel> contests) {
        this.contests = contests;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it alter this model.
     */
    public ArrayList<CollectionListMatchListModel> getMatch_list() {
        return matches;
    }

    public void setMatch_list(ArrayList<CollectionListMatchListModel> matches) {
        this.matches = matches;
    }

    public String[] getSeason_game_uids() {
        return season_game_uids;
    }

    public void setSeason_game_uids(String[] season_game_uids) {
        this.season_game_uids = season_game_uids;
    }

    public String getCollection_master_id() {
        return collection_master_id;
    }

    public void setCollection_master_id(String collection_master_id) {
        this.collection_master_id = collection_master_id;
    }

    public long getGame_starts_in() {
        return game_starts_in;
    }

    public void setGame_starts_in(long game_starts_in) {
        this.game_starts_in = game_starts_in;
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        this.today = today;
    }

    public String getSeason_scheduled_date() {
        return season_scheduled_date;
    }

    public void setSeason_scheduled_date(String season_scheduled_date) {
        this.season_scheduled_date = season_scheduled_date;
    }

    public String getSeason_game_count() {
        return season_game_count;
    }

    public void setSeason_game_count(String season_game_count) {
        this.season_game_count = season_game_count;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

}
