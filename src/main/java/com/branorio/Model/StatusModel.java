/*
 * Parses a status response object into status, offset and total_record strings plus a participant
 * list, and getList maps a JSON array into such objects, skipping elements that are not objects.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusModel implements Serializable {
    public int describeContents() {
        return 0;
    }

    public String status="",offset="",total_record="";
    public ArrayList<ParticipantsModel> participantsModels;
    public StatusModel(JSONObject jsonObject) {
        if(jsonObject!=null) {
            // The "" fallback covers missing keys; with a null object, the field initialisers' ""
            // values remain.
            status = jsonObject.optString("status", "");
            offset = jsonObject.optString("offset", "");
            total_record = jsonObject.optString("total_record", "");

            // optJSONArray passes null when the key is missing or is not an array; with a null
            // object, the list stays null.
            participantsModels = ParticipantsModel.getList(jsonObject.optJSONArray("participants_detail"));

        }
    }

    public static ArrayList<StatusModel> getList(JSONArray array){
        ArrayList<StatusModel> itemList = new ArrayList<>();
        if(array!=null){
            for(int i = 0; i <array.length(); i++){
                try {
                    itemList.add(new StatusModel(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return itemList;
    }
}
