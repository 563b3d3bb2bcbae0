/*
 * Holds one trending-player record as ten string fields and turns a JSON array into a list of such
 * records. getList walks the array by index, reads each object's keys with optString and passes
 * the values by position to the ten-argument constructor. TrandingPlayerParentModel feeds it the
 * "trending_players" array of a response. The setters let callers change any field after parsing,
 * and the class is Serializable, so every field must stay serializable.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrandingPlayerModel implements Serializable {

    /**
     * Fixed stream id that Java serialization compares against serialized data, so it stays the
     * same when the class is recompiled.
     */
    private static final long serialVersionUID = -7800807747205299719L;

    /**
     * All ten parameters are Strings taken by position, so swapping two arguments still compiles
     * and silently puts the values in the wrong fields; the order here must match the order of
     * keys read in getList.
     */
    public TrandingPlayerModel(String team_abbreviation, String title, String modified_date, String trending_id, String description, String team_name, String image, String player_unique_id, String last_updated,
                               String player_full_name) {
        this.team_abbreviation = team_abbreviation;
        this.title = title;
        this.modified_date = modified_date;
        this.trending_id = trending_id;
        this.description = description;
        this.team_name = team_name;
        this.image = image;
        this.player_unique_id = player_unique_id;
        this.last_updated = last_updated;
        this.player_full_name = player_full_name;

    }

    private String team_abbreviation;
    private String title;
    private String modified_date;
    private String trending_id;
    private String description;
    private String team_name;
    private String image;
    private String player_unique_id;
    private String last_updated;
    private String player_full_name;

    public String getTeam_abbreviation() {
        return team_abbreviation;
    }

    public void setTeam_abbreviation(String team_abbreviation) {
        this.team_abbreviation = team_abbreviation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getTrending_id() {
        return trending_id;
    }

    public void setTrending_id(String trending_id) {
        this.trending_id = trending_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlayer_unique_id() {
        return player_unique_id;
    }

    public void setPlayer_unique_id(String player_unique_id) {
        this.player_unique_id = player_unique_id;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public String getPlayer_full_name() {
        return player_full_name;
    }

    public void setPlayer_full_name(String player_full_name) {
        this.player_full_name = player_full_name;
    }


    /**
     * Returns a new list every time, and an empty list rather than null when the array is null, so
     * callers can iterate without checking.
     */
    public static ArrayList<TrandingPlayerModel> getList(JSONArray jsonArray) {
        ArrayList<TrandingPlayerModel> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);


                // optString gives an empty string for a missing key and the string form of a
                // non-string value, so {"trending_id": 42} yields "42" and an absent "image"
                // yields "".
                list.add(new TrandingPlayerModel(
                        jsonObject.optString("team_abbreviation"),
                        jsonObject.optString("title"),
                        jsonObject.optString("modified_date"),
                        jsonObject.optString("trending_id"),
                        jsonObject.optString("description"),
                        jsonObject.optString("team_name"),
                        jsonObject.optString("image"),
                        jsonObject.optString("player_unique_id"),
                        jsonObject.optString("last_updated"),
                        jsonObject.optString("player_full_name")

                ));
            }
        }
        return list;
    }


}
