/*
 * Builds country records from JSON: the constructor copies three string keys, and getList turns an
 * array into a list holding one record per readable element.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryModel implements Serializable {

    /**
     * Each instance gets its own empty list, and neither the constructor nor getList fills it.
     */
    public ArrayList<CountryModel> mCountryList = new ArrayList<>();

    public String master_country_id;

    public String abbr;

    public String country_name;

    public CountryModel(JSONObject json) {
        if (json != null) {
            // optString gives an empty string for a missing key, so fields are never null here; a
            // null object leaves all three fields null.
            master_country_id = json.optString("master_country_id");
            abbr = json.optString("abbr");
            country_name = json.optString("country_name");
        }
    }


    public static ArrayList<CountryModel> getList(JSONArray array) {
        ArrayList<CountryModel> items = new ArrayList<>();
        // A null array yields an empty list, not null.
        if (array != null){
            for (int i = 0; i < array.length(); i++) {
                try {
                    items.add(new CountryModel(array.getJSONObject(i)));
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return items;
    }
}
