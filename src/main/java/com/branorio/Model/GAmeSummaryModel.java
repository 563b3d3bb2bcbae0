/*
 * Builds per-game statistic summaries from JSON. The constructor copies twelve keys, from minutes
 * through game_date, as strings, and getList maps an array to a list in the same order.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GAmeSummaryModel implements Serializable {

    public String minutes;
    public String goals;
    public String assist;
    public String goals_conceded;
    public String penalty_save;
    public String yellow_card;
    public String saves;
    public String clean_sheet;
    public String own_goals;
    public String red_card;
    public String win;
    public String game_date;


    public GAmeSummaryModel(JSONObject json){
        if(json!=null){
            // Each key falls back to an empty string, so stats arrive as text such as "2" or ""; a
            // null object leaves all twelve fields null.
            minutes=json.optString("minutes","");
            goals=json.optString("goals","");
            assist=json.optString("assist","");
            goals_conceded=json.optString("goals_conceded","");
            penalty_save=json.optString("penalty_save","");
            yellow_card=json.optString("yellow_card","");
            saves=json.optString("saves","");
            clean_sheet=json.optString("clean_sheet","");
            own_goals=json.optString("own_goals","");
            red_card=json.optString("red_card","");
            win=json.optString("win","");
            game_date=json.optString("game_date","");
        }
    }

    public static ArrayList<GAmeSummaryModel>getList(JSONArray json){
        ArrayList<GAmeSummaryModel>list=new ArrayList<>();
        // A null array gives an empty list, not null.
        if(json!=null){
            for(int i=0;i<json.length();i++){
                // optJSONObject returns null for a non-object element, and the constructor then
                // leaves every field null. The list therefore gets exactly one entry per array
                // element.
                JSONObject object=json.optJSONObject(i);
                list.add(new GAmeSummaryModel(object));
            }
        }
        return list;
    }
}
