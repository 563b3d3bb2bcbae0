/*
 * Serializable holder for one lesson and its quiz: lesson id, title, document, video, week and
 * visibility as text, counts of questions, correct answers and points, a completion flag, and the
 * list of QuestionsQuickModelQuestions. Accessors only store and return values; none of the counts
 * is computed from the list, so callers must keep them in step.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionsQuickModel implements Serializable {
    /**
     * Fixed version id; changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = -749753212963686136L;
    private String lesson_unique_id;
    private String lesson_title;
    private String lesson_document;
    private String visibility;
    private String week;
    private String lesson_video;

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

    public String getLesson_document() {
        return lesson_document;
    }

    public void setLesson_document(String lesson_document) {
        this.lesson_document = lesson_document;
    }

    private String my_answer;

    public int getTotal_points() {
        return total_points;
    }

    public void setTotal_points(int total_points) {
        this.total_points = total_points;
    }

    public int getTotal_correct() {
        return total_correct;
    }

    public void setTotal_correct(int total_correct) {
        this.total_correct = total_correct;
    }

    /**
     * Ints default to 0 until set, so an unset lesson reports zero points and zero correct
     * answers.
     */
    private int total_points;
    private int total_correct;

    public String getLesson_title() {
        return lesson_title;
    }

    public void setLesson_title(String lesson_title) {
        this.lesson_title = lesson_title;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    private int total_question;

    public ArrayList<QuestionsQuickModelQuestions> getQuestions() {
        return Questions;
    }

    public void setQuestions(ArrayList<QuestionsQuickModelQuestions> questions) {
        // Stores the caller's list itself, so later edits to that list show here; a non-null list
        // also needs QuestionsQuickModelQuestions to be serializable for this object to serialize.
        Questions = questions;
    }

    private ArrayList<QuestionsQuickModelQuestions> Questions;

    public String getLesson_unique_id() {
        return lesson_unique_id;
    }

    public void setLesson_unique_id(String lesson_unique_id) {
        this.lesson_unique_id = lesson_unique_id;
    }

    public int getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(int is_completed) {
        this.is_completed = is_completed;
    }

    /**
     * Plain int as given by the setter; no value range is enforced.
     */
    private int is_completed;
}
