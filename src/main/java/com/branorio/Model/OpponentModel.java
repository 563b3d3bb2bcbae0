/*
 * Turns each element of a JSON array of contest opponents into an object with ten text fields.
 * getList walks the array, and the constructor copies each key with "" as the fallback.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpponentModel implements Serializable {

    public String name;
    public String image;
    public String user_id;
    public String lineup_master_id;
    public String lineup_master_sl_id;
    public String email;
    public String total_score;
    public String week_score;
    public String rank;
    public String is_winner;

    /**
     * When given null, every field stays null. When given a non-null object, each missing key
     * gives "".
     */
    public OpponentModel(JSONObject jsonObject) {
        if (jsonObject != null){
            name = jsonObject.optString("name","");
            image = jsonObject.optString("image","");
            user_id = jsonObject.optString("user_id","");
            lineup_master_id = jsonObject.optString("lineup_master_id","");
            lineup_master_sl_id = jsonObject.optString("lineup_master_sl_id","");
            email = jsonObject.optString("email","");
            total_score = jsonObject.optString("total_score","");
            week_score = jsonObject.optString("week_score","");
            rank = jsonObject.optString("rank","");
            is_winner = jsonObject.optString("is_winner","");
        }
    }

    /**
     * Always returns a list, which is empty for a null array. Each index adds one entry:
     * optJSONObject gives null for a non-object element, and that still yields an OpponentModel
     * with null fields, so [obj, 5, obj] produces three entries.
     */
    public static ArrayList<OpponentModel> getList(JSONArray jsonArray) {
        ArrayList<OpponentModel> modelArrayList = new ArrayList<>();
        if (jsonArray != null){
            for (int i = 0;i<jsonArray.length();i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                modelArrayList.add(new OpponentModel(jsonObject));
            }
        }
        return modelArrayList;
    }
}
