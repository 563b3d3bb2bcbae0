package com.branorio.Model;

import java.io.Serializable;

/**
 * One option of a single-select filter list: its title and whether it is the chosen one.
 */
public class FilterDataModel implements Serializable {

    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
