/*
 * Salary cap entry built from JSON, singly or as a list via getList, and passed between Android
 * components as a Parcel holding salary_cap then league_salary_cap_id.
 */
package com.branorio.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryCapModel implements Parcelable {
    public String salary_cap = "";
    public String league_salary_cap_id = "";
    /**
     * Never set by either constructor, so it stays "" unless assigned directly.
     */
    public String duration_id = "";


    /**
     * Reads the two strings in the order writeToParcel writes them; swapping either side would
     * cross the values.
     */
    public SalaryCapModel(Parcel in) {
        salary_cap = in.readString();
        league_salary_cap_id = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public SalaryCapModel createFromParcel(Parcel in) {
            return new SalaryCapModel(in);
        }

        @Override
        public SalaryCapModel[] newArray(int size) {
            return new SalaryCapModel[size];
        }
    };

    /**
     * Missing keys fall back to ""; a null object leaves both fields at "".
     */
    public SalaryCapModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            salary_cap = jsonObject.optString("salary_cap", "");
            league_salary_cap_id = jsonObject.optString("league_salary_cap_id", "");
        }
    }


    /**
     * Converts elements in order and skips one that is not a JSON object after printing its stack
     * trace, e.g. three elements with a number in the middle give two items; a null array gives an
     * empty list.
     */
    public static ArrayList<SalaryCapModel> getList(JSONArray jsonArray) {
        ArrayList<SalaryCapModel> salaryCapModels = new ArrayList<>();
        if (jsonArray != null) {
            int i = 0;
            while (i < jsonArray.length()) {
                try {
                    salaryCapModels.add(new SalaryCapModel(jsonArray.getJSONObject(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return salaryCapModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(salary_cap);
        dest.writeString(league_salary_cap_id);
    }
}
