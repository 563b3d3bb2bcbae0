/*
 * Turns notification entries from an org.json response into objects: the constructor copies each
 * known key into a public field, and getList applies it to every element of an array. Missing
 * string keys become empty strings and missing numbers become 0.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationModel implements Serializable {
    public String notification_id;
    public String notification_type_id;
    public String notification_type;
    public String receiver_user_id;
    public String sender_user_id;
    public String notification;
    public String game_unique_id;
    public String is_read;
    public String core_message;
    public String message;
    public String game_name;
    public String season_end_week;
    public String user_name;
    public String date;
    public String player_name;
    public long game_starts_in = 0;
    public long today = 0;

    /**
     * With a null object every String field stays null and both longs stay at their initial 0;
     * optLong falls back to 0 when the value is missing or cannot be read as a number.
     */
    public InvitationModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            notification_id = jsonObject.optString("notification_id", "");
            notification_type_id = jsonObject.optString("notification_type_id", "");
            notification_type = jsonObject.optString("notification_type", "");
            receiver_user_id = jsonObject.optString("receiver_user_id", "");
            sender_user_id = jsonObject.optString("sender_user_id", "");
            notification = jsonObject.optString("notification", "");
            game_unique_id = jsonObject.optString("game_unique_id", "");
            is_read = jsonObject.optString("is_read", "");
            core_message = jsonObject.optString("core_message", "");
            message = jsonObject.optString("message", "");
            game_name = jsonObject.optString("game_name", "");
            season_end_week = jsonObject.optString("season_end_week", "");
            user_name = jsonObject.optString("user_name", "");
            date = jsonObject.optString("date", "");
            player_name = jsonObject.optString("player_name", "");
            game_starts_in = jsonObject.optLong("game_starts_in", 0);
            today = jsonObject.optLong("today", 0);
        }
    }

    /**
     * Always returns a non-null list in array order; a null array yields an empty list.
     */
    public static ArrayList<InvitationModel> getList(JSONArray jsonArray) {
        ArrayList<InvitationModel> arrayList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // getJSONObject throws when an element is not an object, so that element is
                    // logged and skipped; an array of three with one string element gives two
                    // models.
                    arrayList.add(new InvitationModel(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return arrayList;
    }


}
