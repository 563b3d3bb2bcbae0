/*
 * Holds one player news item as text: analysis, headline, notes, a timestamp string and a link,
 * with plain accessors and no parsing or validation.
 */
package com.branorio.Model;

import java.io.Serializable;

public class NewModel implements Serializable {
    private static final long serialVersionUID = -832079709851376064L;
    /**
     * Analysis, Headline and Notes start with capitals. When Gson fills these fields under default
     * naming, the JSON keys must match that casing exactly.
     */
    private String Analysis;
    private String Headline;
    private String Notes;
    /**
     * date_time is kept as text, and no date parsing happens in this class.
     */
    private String date_time;
    private String link;

    public String getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(String analysis) {
        Analysis = analysis;
    }

    public String getHeadline() {
        return Headline;
    }

    public void setHeadline(String headline) {
        Headline = headline;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }
}
