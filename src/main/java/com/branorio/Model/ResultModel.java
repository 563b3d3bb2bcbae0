package com.branorio.Model;

import java.io.Serializable;

/**
 * One "how did you hear about us" answer offered at sign up.
 */
public class ResultModel implements Serializable {

    private String master_hear_aboutus_id;
    private String text;

    public String getMaster_hear_aboutus_id() {
        return master_hear_aboutus_id;
    }

    public String getText() {
        return text;
    }
}
