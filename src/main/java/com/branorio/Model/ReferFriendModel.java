package com.branorio.Model;

import java.io.Serializable;

/**
 * One contact a friend invitation can go to. The email identifies the contact: two models with
 * the same email, whatever its case, are the same contact, so a chip added for an email is found
 * again from the contact list's model.
 */
public class ReferFriendModel implements Serializable {

    private String name;
    private String email;
    private boolean selected;

    public ReferFriendModel(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReferFriendModel) || email == null) {
            return false;
        }
        return email.equalsIgnoreCase(((ReferFriendModel) o).email);
    }

    @Override
    public int hashCode() {
        return email == null ? 0 : email.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return email;
    }
}
