/*
 * Holds fixture filter selections as three lists of string ids, for leagues, teams and sports,
 * which can be replaced, cleared together or tested for the default state.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterFixtureModel implements Serializable {
    public ArrayList<String> league_ids = new ArrayList<>();
    public ArrayList<String> team_uids = new ArrayList<>();
    public ArrayList<String> sports_ids = new ArrayList<>();

    public ArrayList<String> getLeague_ids() {
        return league_ids;
    }

    public void setLeague_ids(ArrayList<String> league_ids) {
        this.league_ids = league_ids;
    }

    public ArrayList<String> getTeam_uid() {
        return team_uids;
    }

    /**
     * Setters keep the list passed in, not a copy, so clearAll later empties the caller's list
     * too; a null list makes isDefault or clearAll throw.
     */
    public void setTeam_uid(ArrayList<String> team_uid) {
        this.team_uids = team_uid;
    }

    public ArrayList<String> getSports_id() {
        return sports_ids;
    }

    public void setSports_id(ArrayList<String> sports_id) {
        this.sports_ids = sports_id;
    }

    /**
     * Only the league list is checked, so a filter holding team or sport ids but no league ids
     * still counts as default.
     */
    public boolean isDefault() {
        return league_ids.size() == 0;
    }

    public void clearAll() {
        league_ids.clear();
        team_uids.clear();
        sports_ids.clear();
    }

    @Override
    public String toString() {
        // Returns a fixed string that does not reflect the selections.
        return "FilterBy [mSearchKeyword=" + "" + "]";
    }
}
