/*
 * Parses one trending-players response, keeping its "total" as a string and replacing the player
 * list with the parsed "trending_players" array.
 */
package com.branorio.Model;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrandingPlayerParentModel {

    String totalRecord;

    public ArrayList<TrandingPlayerModel> trandingPlayerModelArrayList = new ArrayList<>();

    /**
     * A null object leaves both fields as they were.
     */
    public void parseNewData(JSONObject jsonObject) {
        if (jsonObject != null) {

            totalRecord = jsonObject.optString("total", "");
            trandingPlayerModelArrayList = TrandingPlayerModel.getList(jsonObject.optJSONArray("trending_players"));
        }
    }
}
