/*
 * Read-only holder for one referral row: four String fields with getters and no setters, so the
 * values come only from whatever fills the fields directly.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * One referred friend and the bonus cash the referral earned.
 */
public class RefferalModel implements Serializable {

    private String user_name;
    private String first_name;
    private String last_name;
    /**
     * The bonus stays a String here; any sum or comparison has to parse it first.
     */
    private String friend_bonus_cash;

    public String getUser_name() {
        return user_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getFriend_bonus_cash() {
        return friend_bonus_cash;
    }
}
