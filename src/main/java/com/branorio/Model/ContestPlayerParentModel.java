/*
 * Wraps a response object and, at construction, turns its "opponent_lineup" array into
 * ContestPlayerModel entries. It uses its own copy of the loop from ContestPlayerModel.getList.
 * The constructor calls optJSONArray on the argument, so it needs a non-null object. A missing or
 * non-array key gives an empty list.
 */
package com.branorio.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContestPlayerParentModel {

    JSONObject jsonObject;

    public ArrayList<ContestPlayerModel> playerModelArrayList = new ArrayList<>();

    public ContestPlayerParentModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;

        // Replaces the initial empty list with a freshly built one, so playerModelArrayList is
        // never null after construction.
        playerModelArrayList=getList(jsonObject.optJSONArray("opponent_lineup"));
    }

    private ArrayList<ContestPlayerModel> getList(JSONArray jsonArray) {
        ArrayList<ContestPlayerModel> list = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                list.add(new ContestPlayerModel(jsonObject));
            }
        }
        return list;
    }

    public ArrayList<ContestPlayerModel> getPlayerModelArrayList() {
        return playerModelArrayList;
    }

    public void setPlayerModelArrayList(ArrayList<ContestPlayerModel> playerModelArrayList) {
        this.playerModelArrayList = playerModelArrayList;
    }
}
