/*
 * Holds a single title string with a getter and setter.
 */
package com.branorio.Model;

public class SettingModel {

    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
