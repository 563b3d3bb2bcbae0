/*
 * Serializable carrier of two strings, a contest type description and its league contest type id,
 * whose getters and setters store and return values unchanged.
 */
package com.branorio.Model;

import java.io.Serializable;

public class PrizesModel implements Serializable {
    /**
     * Fixed id keeps serialized instances compatible while the fields stay the same.
     */
    private static final long serialVersionUID = -6613423015971416245L;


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
