package com.branorio.Model;

import java.io.Serializable;

/**
 * One row of the season-long leaderboard. Rank and score are kept as the strings received.
 */
public class SeasonLongUserDetail implements Serializable {

    private String name;
    private String image;
    private String rank;
    private String week_score;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRank() {
        return rank;
    }

    public String getWeek_score() {
        return week_score;
    }
}
