package com.branorio.Model;

import java.io.Serializable;

/**
 * One participant of a game: name, picture, how many teams joined and current rank.
 */
public class GameDetailUsersModel implements Serializable {

    private String user_name;
    private String image;
    private String user_join_count;
    private String user_rank;

    public String getUser_name() {
        return user_name;
    }

    public String getImage() {
        return image;
    }

    public String getUser_join_count() {
        return user_join_count;
    }

    public String getUser_rank() {
        return user_rank;
    }
}
