/*
 * Holds contest filter state: selected duration ids, selected type ids, and a minimum and maximum
 * entry value. It can test whether the filter is in its default state and reset everything to that
 * state.
 */
package com.branorio.Model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterModel implements Serializable {


	String PREF_NAME="FilterModel";
	private ArrayList<String> selected_duration_IDS = new ArrayList<>();
	private ArrayList<String> selected_Types_IDS = new ArrayList<>();
	private long minEntry = 0;
	private long maxEntry = 0;

	public ArrayList<String> getSelected_Types_IDS() {
		return selected_Types_IDS;
	}

	public void setSelected_Types_IDS(ArrayList<String> selected_Types_IDS) {
		this.selected_Types_IDS = selected_Types_IDS;
	}

	public long getMaxEntry() {
		return maxEntry;
	}

	public void setMaxEntry(long maxEntry) {
		this.maxEntry = maxEntry;
	}

	public long getMinEntry() {
		return minEntry;
	}

	public void setMinEntry(long minEntry) {
		this.minEntry = minEntry;
	}

	/**
	 * Gives the same starting state as the no-argument constructor, empty lists and both entries
	 * at 0, because the field initializers already set it.
	 */
	public FilterModel(Context context){

	}
	public FilterModel(){
		selected_duration_IDS.clear();
		selected_Types_IDS.clear();
		minEntry = 0;
		maxEntry = 0;
	}

	public ArrayList<String> getSelected_duration_IDS() {
		return selected_duration_IDS;
	}

	public void setSelected_duration_IDS(ArrayList<String> selected_duration_IDS) {
		this.selected_duration_IDS = selected_duration_IDS;
	}

	/**
	 * Default means no ids are selected, minEntry is at most 2, and maxEntry is 0 or 500000; for
	 * example, min 2 with max 500000 is default, while min 0 with max 100 is not.
	 */
	public boolean isDefault() {
		return selected_duration_IDS.size() == 0 && selected_Types_IDS.size()==0 && minEntry<=2 && ((maxEntry==500000) ||  (maxEntry==0) );
	}

	/**
	 * Resets to the constructor's state, which isDefault reports as true, since 0 passes both
	 * entry checks.
	 */
	public void clearAll() {
		selected_duration_IDS.clear();
		selected_Types_IDS.clear();
		minEntry = 0;
		maxEntry = 0;
	}


	@Override
	public String toString() {
		return "FilterBy [mSearchKeyword=" + "" + "]";
	}


}
