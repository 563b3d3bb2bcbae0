package com.branorio.Model;

import java.io.Serializable;

/**
 * One notification. content is a JSON string whose values fill the markers in message;
 * notification_type selects the icon and what a tap opens.
 */
public class NotificationMode implements Serializable {

    private String notification_type;
    private String message;
    private String content;
    private String added_date;

    public String getNotification_type() {
        return notification_type;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getAdded_date() {
        return added_date;
    }
}
