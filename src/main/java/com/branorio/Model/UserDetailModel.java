/*
 * Plain Serializable holder of one user's progress flags and identifiers, with no constructor or
 * logic. It is filled only through its setters, so every int flag reads 0 and every String reads
 * null until it is set. No field depends on another, and setters can be called in any order.
 */
package com.branorio.Model;

import java.io.Serializable;

public class UserDetailModel implements Serializable {

    /**
     * Fixed serialization id, so serialized instances still match this class after recompiling.
     */
    private static final long serialVersionUID = 3659838181382848113L;

    /**
     * The int flags default to 0, so a flag that was never set cannot be told apart from one set
     * to 0.
     */
    private int is_lesson_viewed;
    private int is_league_join;
    private String league_name;
    private String contest_unique_id;

    private String lesson_unique_id;
    /**
     * Read with the other int flags; its meaning comes from the values that callers set.
     */
    private int show_rejoin_button;
    private int is_profile_setup;
    private int is_lineup_setup;
    private int is_lesson_completed;
    /**
     * Unlike the other flags this one is a String, so checks on it need string comparison and must
     * allow for null, which is its value until set.
     */
    private String is_popup;

    public String getIs_popup() {
        return is_popup;
    }

    public void setIs_popup(String is_popup) {
        this.is_popup = is_popup;
    }

    public int getIs_lesson_completed() {
        return is_lesson_completed;
    }

    public void setIs_lesson_completed(int is_lesson_completed) {
        this.is_lesson_completed = is_lesson_completed;
    }

    public int getIs_lineup_setup() {
        return is_lineup_setup;
    }

    public void setIs_lineup_setup(int is_lineup_setup) {
        this.is_lineup_setup = is_lineup_setup;
    }

    public int getIs_profile_setup() {
        return is_profile_setup;
    }

    public void setIs_profile_setup(int is_profile_setup) {
        this.is_profile_setup = is_profile_setup;
    }

    public int getShow_rejoin_button() {
        return show_rejoin_button;
    }

    public void setShow_rejoin_button(int show_rejoin_button) {
        this.show_rejoin_button = show_rejoin_button;
    }

    public String getLesson_unique_id() {
        return lesson_unique_id;
    }

    public void setLesson_unique_id(String lesson_unique_id) {
        this.lesson_unique_id = lesson_unique_id;
    }

    public int getIs_lesson_viewed() {
        return is_lesson_viewed;
    }

    public void setIs_lesson_viewed(int is_lesson_viewed) {
        this.is_lesson_viewed = is_lesson_viewed;
    }

    public int getIs_league_join() {
        return is_league_join;
    }

    public void setIs_league_join(int is_league_join) {
        this.is_league_join = is_league_join;
    }

    public String getContest_unique_id() {
        return contest_unique_id;
    }

    public void setContest_unique_id(String contest_unique_id) {
        this.contest_unique_id = contest_unique_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }
}
