/*
 * Holds country and state lists parsed from JSON responses. Each parse method finds the payload
 * object under the "data" or "Data" key and reads one array from it. It then appends one
 * CountryModel or StateModel per element to a public list. Neither method clears its list, so a
 * second call keeps the earlier entries and adds the new ones after them.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllProfileDataModel implements Serializable {

    public ArrayList<CountryModel> countryArrayList = new ArrayList<>();
    public ArrayList<StateModel> stateArrayList = new ArrayList<>();

    public void parseCountrylist(JSONObject jsonObject) {
        JSONObject object_data;
        // The response must carry an object under one of these keys. Otherwise object_data is null
        // and the optJSONArray call below throws a NullPointerException.
        if (jsonObject.has("data"))
            object_data = jsonObject.optJSONObject("data");
        else if (jsonObject.has("Data"))
            object_data = jsonObject.optJSONObject("Data");
        else
            object_data = jsonObject.optJSONObject("data");
        // A missing "country" array also leaves array_country null, so length() throws. An empty
        // array adds nothing.
        JSONArray array_country = object_data.optJSONArray("country");
        for (int i = 0; i < array_country.length(); i++) {
            JSONObject object1 = array_country.optJSONObject(i);
            countryArrayList.add(new CountryModel(object1));
        }
    }

    /**
     * Uses the same payload lookup and preconditions as parseCountrylist, but reads the "state"
     * array into stateArrayList.
     */
    public void parseStatelist(JSONObject jsonObject) {
        JSONObject object_data;
        if (jsonObject.has("data"))
            object_data = jsonObject.optJSONObject("data");
        else if (jsonObject.has("Data"))
            object_data = jsonObject.optJSONObject("Data");
        else
            object_data = jsonObject.optJSONObject("data");
        JSONArray array_country = object_data.optJSONArray("state");
        for (int i = 0; i < array_country.length(); i++) {
            JSONObject object1 = array_country.optJSONObject(i);
            stateArrayList.add(new StateModel(object1));
        }
    }

}
