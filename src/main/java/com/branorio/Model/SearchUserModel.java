/*
 * Holder for one user search result whose identity and name fields are read-only, while the
 * invitation flag is the one value the screen changes.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * One user found by the user search. inviteFriend marks the users picked for an invitation.
 */
public class SearchUserModel implements Serializable {

    private String user_id;
    private String user_name;
    private String first_name;
    private String last_name;
    private String email;
    /**
     * Starts false for every new instance and changes only through setInviteFriend, so a picked
     * user stays marked only while this same object is kept.
     */
    private boolean inviteFriend;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public boolean isInviteFriend() {
        return inviteFriend;
    }

    /**
     * Flips the flag in place, so every list holding this object sees the change.
     */
    public void setInviteFriend(boolean inviteFriend) {
        this.inviteFriend = inviteFriend;
    }
}
