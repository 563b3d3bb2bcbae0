/*
 * Holds one lesson's fields as plain strings, plus a completion flag and a list of media links,
 * with a getter and setter for each field and no parsing or checks of its own. Implementing
 * Serializable lets it be written with Java object serialization, so every field type here,
 * including the MediaLinkModel elements in the list, must itself be serializable for that to
 * succeed.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonDataModel implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 8006765787890465200L;

    private String lesson_video;

    private String lesson_unique_id;
    private String visibility_text;
    private String date_create;
    private String lesson_document;
    private String lesson_title;

    private String week;
    private String visibility;
    /**
     * Stored as an int rather than a boolean, and stays 0 until a setter is called.
     */
    private int is_completed;

    private ArrayList<MediaLinkModel> media_link;

    public ArrayList<MediaLinkModel> getMedia_link() {
        return media_link;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here, and null is accepted.
     */
    public void setMedia_link(ArrayList<MediaLinkModel> media_link) {
        this.media_link = media_link;
    }

    public String getLesson_video() {
        return lesson_video;
    }

    public void setLesson_video(String lesson_video) {
        this.lesson_video = lesson_video;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getDate_create() {
        return date_create;
    }

    public void setDate_create(String date_create) {
        this.date_create = date_create;
    }

    public String getLesson_document() {
        return lesson_document;
    }

    public void setLesson_document(String lesson_document) {
        this.lesson_document = lesson_document;
    }

    public String getLesson_title() {
        return lesson_title;
    }

    public void setLesson_title(String lesson_title) {
        this.lesson_title = lesson_title;
    }

    public String getLesson_unique_id() {
        return lesson_unique_id;
    }

    public void setLesson_unique_id(String lesson_unique_id) {
        this.lesson_unique_id = lesson_unique_id;
    }

    public String getVisibility_text() {
        return visibility_text;
    }

    public void setVisibility_text(String visibility_text) {
        this.visibility_text = visibility_text;
    }

    public int getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(int is_completed) {
        this.is_completed = is_completed;
    }
}
