/*
 * Serializable bean tying one season game uid to a collection through collection_master_id. It
 * carries its own collection_season_id and added and modified date strings. Every field is a
 * string behind a plain get/set pair, and none is validated or converted.
 */
package com.branorio.Model;

import java.io.Serializable;

public class CollectionListSeasonModel implements Serializable {

	/**
	 * The serial number is fixed so serialized copies keep deserializing after compatible edits to
	 * the class.
	 */
	private static final long serialVersionUID = -4658519812727892835L;
	private String collection_master_id;
	private String added_date;
	private String season_game_uid;
	private String modified_date;
	private String collection_season_id;

	public String getCollection_master_id() {
		return collection_master_id;
	}

	public void setCollection_master_id(String collection_master_id) {
		this.collection_master_id = collection_master_id;
	}

	public String getAdded_date() {
		return added_date;
	}

	public void setAdded_date(String added_date) {
		this.added_date = added_date;
	}

	public String getSeason_game_uid() {
		return season_game_uid;
	}

	public void setSeason_game_uid(String season_game_uid) {
		this.season_game_uid = season_game_uid;
	}

	public String getModified_date() {
		return modified_date;
	}

	public void setModified_date(String modified_date) {
		this.modified_date = modified_date;
	}

	public String getCollection_season_id() {
		return collection_season_id;
	}

	public void setCollection_season_id(String collection_season_id) {
		this.collection_season_id = collection_season_id;
	}

}
