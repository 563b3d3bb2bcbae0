/*
 * Pairs a language abbreviation with its display name; both are set once in the constructor and
 * there are no setters, so an instance does not change.
 */
package com.branorio.Model;

public class LanguageModel {

    private int mLanguageId;

    private String mLanguageAbbrivation;
    private String mLanguageName;


    public LanguageModel(String languageAbbrivation, String languageName) {
        mLanguageAbbrivation = languageAbbrivation;
        mLanguageName = languageName;
    }

    public int getmLanguageId() {
        return mLanguageId;
    }

    public String getmLanguageAbbrivation() {
        return mLanguageAbbrivation;
    }

    public String getmLanguageName() {
        return mLanguageName;
    }
}
