package com.branorio.Model;

import java.io.Serializable;

/**
 * One media link of a lesson, opened in the web view dialog.
 */
public class MediaLinkModel implements Serializable {

    private String link;

    public String getLink() {
        return link;
    }
}
