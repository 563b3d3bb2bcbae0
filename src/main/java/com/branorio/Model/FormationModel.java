/*
 * Describes one lineup formation option: a position index, the formation text and its lineup
 * formation id, all set at construction and replaceable afterwards through setters.
 */
package com.branorio.Model;

import java.io.Serializable;

public class FormationModel implements Serializable {
    private static final long serialVersionUID = -304493761648609042L;
    /**
     * The initial 0 is always overwritten, because the only constructor assigns position.
     */
    private int position = 0;
    private String formation ;
    private String lineup_formation_id ;

    /**
     * The positon parameter feeds position; nothing checks its range or whether the strings are
     * null.
     */
    public FormationModel(int positon, String formation, String lineup_formation_id) {
        this.position = positon;
        this.formation = formation;
        this.lineup_formation_id = lineup_formation_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLineup_formation_id() {
        return lineup_formation_id;
    }

    public void setLineup_formation_id(String lineup_formation_id) {
        this.lineup_formation_id = lineup_formation_id;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }
}
