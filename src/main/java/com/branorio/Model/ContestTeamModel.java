/*
 * Holds one team's standing in a contest as a serializable bean: string identifiers, a winner flag
 * kept as a string, an integer rank, score, previous rank and winner place, and a team name.
 * Values only enter and leave through the paired getters and setters, which store and return what
 * they are given with no checks, so callers decide what every value means.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class ContestTeamModel implements Serializable {

    /**
     * String fields start as null and int fields as 0 until their setters run, so a fresh object
     * reads rank 0 and score 0 rather than reporting them as absent.
     */
    private String lineup_master_contest_id ;
    private String is_winner ;
    private int game_rank ;
    private String lineup_master_id ;
    private int total_score ;
    private int last_rank;
    private int winner_place;
    private String team_name ;

    public String getLineup_master_contest_id() {
        return lineup_master_contest_id;
    }

    public void setLineup_master_contest_id(String lineup_master_contest_id) {
        this.lineup_master_contest_id = lineup_master_contest_id;
    }

    public String getIs_winner() {
        return is_winner;
    }

    public void setIs_winner(String is_winner) {
        this.is_winner = is_winner;
    }

    public int getGame_rank() {
        return game_rank;
    }

    public void setGame_rank(int game_rank) {
        this.game_rank = game_rank;
    }

    public String getLineup_master_id() {
        return lineup_master_id;
    }

    public void setLineup_master_id(String lineup_master_id) {
        this.lineup_master_id = lineup_master_id;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getLast_rank() {
        return last_rank;
    }

    public void setLast_rank(int last_rank) {
        this.last_rank = last_rank;
    }

    public int getWinner_place() {
        return winner_place;
    }

    public void setWinner_place(int winner_place) {
        this.winner_place = winner_place;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
