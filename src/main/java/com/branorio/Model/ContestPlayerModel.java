/*
 * Holds one lineup player read from an org.json object, with every field a public string that
 * defaults to "". The constructor copies known keys with optString. Static helpers turn a JSON
 * array into a list of these models, or into a list of plain strings. Nothing is parsed into
 * numbers, so salary, score and points stay text.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContestPlayerModel implements Serializable {


    public String player_unique_id = "";
    public String full_name = "";
    public String score = "";
    public String position = "";
    public String league_lineup_position_id = "";
    public String player_salary = "";
    public String team_abbreviation = "";
    public String is_captain = "";
    public String team_id = "";
    public String lineup_position_name = "";
    public String season_game_unique_id = "";
    public String game_date = "";
    public String player_salary_master_id = "";
    public String position_tab_label = "";
    public String player_team = "";
    public String match_name = "";
    public String fantasy_point = "";
    public String tab_position = "";
    public String tab_position_order = "";

    public ContestPlayerModel(JSONObject jsonObject) {
        // A null object leaves every field at its empty-string default instead of throwing.
        if (jsonObject != null) {
            // optString returns "" for a missing key and the text form of numbers. A salary of 9.5
            // therefore arrives as "9.5".
            player_unique_id = jsonObject.optString("player_unique_id");
            full_name = jsonObject.optString("full_name");
            score = jsonObject.optString("score");
            position = jsonObject.optString("position");
            league_lineup_position_id = jsonObject.optString("league_lineup_position_id");
            player_salary = jsonObject.optString("player_salary");
            team_abbreviation = jsonObject.optString("team_abbreviation");
            team_id = jsonObject.optString("team_id");
            lineup_position_name = jsonObject.optString("lineup_position_name");
            season_game_unique_id = jsonObject.optString("season_game_unique_id");
            game_date = jsonObject.optString("game_date");
            player_salary_master_id = jsonObject.optString("player_salary_master_id");
            position_tab_label = jsonObject.optString("position_tab_label");
            player_team = jsonObject.optString("player_team");
            match_name = jsonObject.optString("match_name");
            fantasy_point = jsonObject.optString("fantasy_point");
            tab_position = jsonObject.optString("tab_position");
            tab_position_order = jsonObject.optString("tab_position_order");
        }
    }

    /**
     * Builds one model per array slot, so the list size always equals the array length. A slot
     * that is not an object yields null from optJSONObject and so an all-empty model. A null array
     * returns an empty list.
     */
    public static ArrayList<ContestPlayerModel> getList(JSONArray jsonArray) {
        ArrayList<ContestPlayerModel> list = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                list.add(new ContestPlayerModel(jsonObject));
            }
        }
        return list;
    }

    /**
     * Reads each slot as text, so [101, "x7"] becomes ["101", "x7"]. A null array returns an empty
     * list rather than null.
     */
    public static ArrayList<String> getSeasonList(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String game_unique_id = jsonArray.optString(i);
                list.add(game_unique_id);
            }
        }
        return list;
    }
}
