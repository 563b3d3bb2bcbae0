/*
 * Builds state entries from JSON: the constructor copies two keys from one object, and getList
 * maps an array to a list.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StateModel implements Serializable  {
    //"master_state_id":"1","state_name":"Alabama
    public String master_state_id,state_name;
    public ArrayList<StateModel> mStateModelList = new ArrayList<>();

    public StateModel(JSONObject jsonObject) {
        // A null object leaves both fields null; a missing key yields "" from optString.
        if(jsonObject!=null){
            master_state_id = jsonObject.optString("master_state_id");
            state_name = jsonObject.optString("state_name");

        }
    }
    public static ArrayList<StateModel> getList(JSONArray array){
        ArrayList<StateModel> itemList = new ArrayList<>();
        if(array!=null){
            for(int i = 0; i<array.length(); i++){
                try {
                    itemList.add(new StateModel(array.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return itemList;
    }
}
