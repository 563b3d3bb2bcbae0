package com.branorio.Model;

import java.io.Serializable;

/**
 * One entry of the navigation drawer. The name is the label shown and the key the screen is
 * chosen by; icon is a drawable resource id, 0 when the entry has none.
 */
public class NavigationMenuModel implements Serializable {

    private String name;
    private int icon;

    public NavigationMenuModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
