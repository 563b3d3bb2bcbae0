package com.branorio.Model;

import java.io.Serializable;

/**
 * One question of a lesson. is_optional "2" is a multiple-choice question answered with one of
 * its options, "1" a question answered in free text. my_answer holds the user's answer,
 * correct_answer and is_correct come back once the lesson is marked.
 */
public class QuestionsQuickModelQuestions implements Serializable {

    private String lesson_question_id;
    private String question_title;
    private String is_optional;
    private String my_answer;
    private String correct_answer;
    private String is_correct;
    private Options[] options;

    public String getLesson_question_id() {
        return lesson_question_id;
    }

    public String getQuestion_title() {
        return question_title;
    }

    public String getIs_optional() {
        return is_optional;
    }

    public String getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(String my_answer) {
        this.my_answer = my_answer;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public String getIs_correct() {
        return is_correct;
    }

    public Options[] getOptions() {
        return options;
    }

    /**
     * One answer a multiple-choice question offers.
     */
    public static class Options implements Serializable {

        private String id;
        private String lesson_question_option_id;
        private String title;

        public String getId() {
            return id;
        }

        public String getLesson_question_option_id() {
            return lesson_question_option_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
