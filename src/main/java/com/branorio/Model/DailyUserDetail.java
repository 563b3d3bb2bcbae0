package com.branorio.Model;

import java.io.Serializable;

/**
 * One row of the daily leaderboard. Rank and score are kept as the strings received.
 */
public class DailyUserDetail implements Serializable {

    private String name;
    private String image;
    private String rank;
    private String total_score;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRank() {
        return rank;
    }

    public String getTotal_score() {
        return total_score;
    }
}
