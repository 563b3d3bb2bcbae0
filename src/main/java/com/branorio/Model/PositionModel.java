/*
 * Describes a lineup position with player-count limits, either filled by Gson from JSON or built
 * directly through the constructor.
 */
package com.branorio.Model;

import com.google.gson.annotations.SerializedName;

public class PositionModel {
    /**
     * Gson maps JSON "number_of_players" into min_limit and "max_player_per_position" into
     * max_limit.
     */
    @SerializedName("number_of_players")
    public int min_limit;
    @SerializedName("max_player_per_position")
    public int max_limit;
    public String position_name;
    public String position;

    public String position_display_name;
    public String master_lineup_position_id;


    public PositionModel(int max_limit, int min_limit, String position) {
        this.max_limit = max_limit;
        this.min_limit = min_limit;
        this.position = position;
    }
}
