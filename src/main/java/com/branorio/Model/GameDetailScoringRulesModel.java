/*
 * Holds one scoring rule from a contest's scoring_rules array: its points, rule and category ids,
 * format and position, all as Strings with plain getters and setters.
 */
package com.branorio.Model;

import java.io.Serializable;

public class GameDetailScoringRulesModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable when fields are added; the
     * enclosing contest model can only be serialized if this class is too.
     */
    private static final long serialVersionUID = -101032926854266565L;

    /**
     * score_points stays text; parse it before summing.
     */
    private String score_points;
    private String master_scoring_id;
    private String master_scoring_category_id;
    private String format;
    private String score_position;

    public String getScore_points() {
        return score_points;
    }

    public void setScore_points(String score_points) {
        this.score_points = score_points;
    }

    public String getMaster_scoring_id() {
        return master_scoring_id;
    }

    public void setMaster_scoring_id(String master_scoring_id) {
        this.master_scoring_id = master_scoring_id;
    }

    public String getMaster_scoring_category_id() {
        return master_scoring_category_id;
    }

    public void setMaster_scoring_category_id(String master_scoring_category_id) {
        this.master_scoring_category_id = master_scoring_category_id;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getScore_position() {
        return score_position;
    }

    public void setScore_position(String score_position) {
        this.score_position = score_position;
    }
}
