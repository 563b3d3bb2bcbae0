/*
 * Holds a daily game's unique id and name as a serializable pair with a fixed serialVersionUID;
 * both fields start null, and their setters accept any value.
 */
package com.branorio.Model;

import java.io.Serializable;

public class DailyGameModel implements Serializable {

	private static final long serialVersionUID = -7616734309261521083L;
	private String game_unique_id ;
	private String game_name ;
	public String getGame_unique_id() {
		return game_unique_id;
	}
	public void setGame_unique_id(String game_unique_id) {
		this.game_unique_id = game_unique_id;
	}
	public String getGame_name() {
		return game_name;
	}
	public void setGame_name(String game_name) {
		this.game_name = game_name;
	}

}
