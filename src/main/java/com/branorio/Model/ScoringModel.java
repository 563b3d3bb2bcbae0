/*
 * Holds one page of ranking results, a list of contest ranks and a list of user ranks, together
 * with a load-more flag and an offset for paging; it has no logic beyond plain getters and
 * setters.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoringModel implements Serializable {
    private static final long serialVersionUID = 3705834694356178688L;
    private boolean is_load_more;
    private int offset;
    /**
     * Both lists stay null until their setters run, so readers must null-check before iterating.
     */
    private ArrayList<ScoringContestRankModel> contest_rank;
    private ArrayList<ScoringUserRankModel> user_rank;

    public boolean getIs_load_more() {
        return is_load_more;
    }

    public void setIs_load_more(boolean is_load_more) {
        this.is_load_more = is_load_more;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public ArrayList<ScoringContestRankModel> getContest_rank() {
        return contest_rank;
    }

    public void setContest_rank(ArrayList<ScoringContestRankModel> contest_rank) {
        this.contest_rank = contest_rank;
    }

    public ArrayList<ScoringUserRankModel> getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(ArrayList<ScoringUserRankModel> user_rank) {
        this.user_rank = user_rank;
    }
}
