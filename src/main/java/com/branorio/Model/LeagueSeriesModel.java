/*
 * Holds a league's abbreviation, game time, id, uid and a format string, stored as Strings and
 * exposed through getters and setters.
 */
package com.branorio.Model;

import java.io.Serializable;

public class LeagueSeriesModel implements Serializable {

    /**
     * Fixed so Java serialization stays compatible when fields are added; changing it breaks
     * reading instances serialized before.
     */
    private static final long serialVersionUID = -946662566935723179L;

    private String league_abbr;
    /**
     * game_time is kept as raw text; nothing here parses or formats it.
     */
    private String game_time;
    private String league_id;
    private String format_str;
    private String league_uid;

    public String getFormat_str() {
        return format_str;
    }

    public void setFormat_str(String format_str) {
        this.format_str = format_str;
    }

    public String getLeague_uid() {
        return league_uid;
    }

    public void setLeague_uid(String league_uid) {
        this.league_uid = league_uid;
    }

    public String getLeague_abbr() {
        return league_abbr;
    }

    public void setLeague_abbr(String league_abbr) {
        this.league_abbr = league_abbr;
    }

    public String getGame_time() {
        return game_time;
    }

    public void setGame_time(String game_time) {
        this.game_time = game_time;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }
}
