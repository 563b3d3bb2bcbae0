/*
 * Wraps a list of PlayerModel entries with an int offset and a boolean is_more_list flag, all
 * plain fields with getters and setters. Unlike the PlayerModel entries it holds, this class is
 * not Serializable.
 */
package com.branorio.Model;

import java.util.ArrayList;

public class PlayerParentModel {

    private int offset;
    private ArrayList<PlayerModel> player_list;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    private boolean is_more_list;


    public ArrayList<PlayerModel> getPlayer_list() {
        return player_list;
    }

    public void setPlayer_list(ArrayList<PlayerModel> player_list) {
        this.player_list = player_list;
    }

    public boolean getIs_more_list() {
        return is_more_list;
    }

    public void setIs_more_list(boolean is_more_list) {
        this.is_more_list = is_more_list;
    }
}
