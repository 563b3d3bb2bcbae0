/*
 * Holds three point figures for a player as serializable text (last game, average and total
 * points), each stored and returned unchanged with no parsing or checks.
 */
package com.branorio.Model;

import java.io.Serializable;

public class PlayerSummeryModel implements Serializable {

    /**
     * Fixed version id, so serialized copies stay readable while the field layout is unchanged.
     */
    private static final long serialVersionUID = -4684186872871333875L;
    private String last_game_points;
    private String avg_points;
    private String total_points;

    public String getLast_game_points() {
        return last_game_points;
    }

    public void setLast_game_points(String last_game_points) {
        this.last_game_points = last_game_points;
    }

    public String getAvg_points() {
        return avg_points;
    }

    public void setAvg_points(String avg_points) {
        this.avg_points = avg_points;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

}
