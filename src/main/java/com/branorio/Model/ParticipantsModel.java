/*
 * Parses a JSON array of contest participants into a list holding each user's id, full name and
 * image. Every field defaults to "" and optString never returns null here, so the fields are never
 * null.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParticipantsModel implements Serializable {
    public String user_id = "";
    public String fullname = "";
    public String image = "";

    public ParticipantsModel(JSONObject jsonObject) {
        if(jsonObject != null){
            user_id = jsonObject.optString("user_id","");
            fullname = jsonObject.optString("fullname","");
            image = jsonObject.optString("image","");
        }
    }

    /**
     * Returns an empty list for a null array. A non-object element makes getJSONObject throw
     * JSONException; the stack trace is printed and that element is skipped, so [obj, "x", obj]
     * gives two entries.
     */
    public static ArrayList<ParticipantsModel> getList(JSONArray participantsArray) {
        ArrayList<ParticipantsModel> list = new ArrayList<>();
        if(participantsArray != null){
            for (int i =0;i<participantsArray.length();i++){
                try {
                    list.add(new ParticipantsModel(participantsArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * The class implements only Serializable, so this is an ordinary method that always returns 0
     * and overrides nothing.
     */
    public int describeContents() {
        return 0;
    }

}
