package com.branorio.Model;

import java.io.Serializable;

/**
 * One row of a filter selection list. mainObject is the league or team the row stands for;
 * isSelected is read and written directly by the list that shows it.
 */
public class FilterItemsModel implements Serializable {

    public boolean isSelected;
    private Object mainObject;

    public Object getMainObject() {
        return mainObject;
    }

    public void setMainObject(Object mainObject) {
        this.mainObject = mainObject;
    }
}
