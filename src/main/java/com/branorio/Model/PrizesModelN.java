/*
 * Serializable carrier for one prize row: a position-or-percentage value and a places value, plus
 * the same contest type description and league contest type id pair that PrizesModel holds. Every
 * accessor stores or returns its string as given.
 */
package com.branorio.Model;

import java.io.Serializable;

public class PrizesModelN implements Serializable {
    /**
     * Fixed version id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 7430415948373238343L;

    /**
     * Both values are kept as text; any numeric meaning is left to callers.
     */
    private String position_or_percentage;
    private String places;

    public String getPosition_or_percentage() {
        return position_or_percentage;
    }

    public void setPosition_or_percentage(String position_or_percentage) {
        this.position_or_percentage = position_or_percentage;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    private String master_contest_type_desc;
    private String league_contest_type_id;



    public String getLeague_contest_type_id() {
        return league_contest_type_id;
    }

    public void setLeague_contest_type_id(String league_contest_type_id) {
        this.league_contest_type_id = league_contest_type_id;
    }

    public String getMaster_contest_type_desc() {
        return master_contest_type_desc;
    }

    public void setMaster_contest_type_desc(String master_contest_type_desc) {
        this.master_contest_type_desc = master_contest_type_desc;
    }


}
