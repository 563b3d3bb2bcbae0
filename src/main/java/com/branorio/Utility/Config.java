/*
 * Holds app-wide settings: environment, request identifiers, web page paths, server URLs,
 * messages, notification ids and a preferences name. When the class loads, the static block sets
 * SERVICE_URL, UPLOAD_URL and IMAGE_URL from ENVIRONMENT. With "devel", SERVICE_URL equals
 * BASE_URL and the other two keep their field values.
 */
package com.branorio.Utility;

public class Config {
    public static boolean DEBUG = true;

    public static final String ENVIRONMENT = "devel";
    /**
     * Starts empty and is not final, so it can be assigned once a token is known.
     */
    public static String DEVICETOKEN_GCMID = "";
    public static String USER_TYPE_ID = "1";
    public static final String DEVICE_TYPE_ID = "1";
    public static final String LEAGUE_ID = "1";
    public static final String SPORTS_ID = "2";

    // this flag will be define turbo lineup enable/disable
    public static final boolean IS_TURBO_LINEUP_ENABLE = true;

    public static String REMAINING_URL_TERMEANDCONDITION = "termsandconditions";
    public static String REMAINING_URL_RULES = "rules";
    public static String REMAINING_URL_HOW_TO_PLAY = "howtoplay";
    public static String REMAINING_URL_FEEDBACK = "contactus";
    public static String REMAINING_URL_REFERRALPOLICY = "referralpolicy";

    public static String BASE_URL = "https://www.fantasy-app.example/";
    public static String SERVICE_URL;
    public static String UPLOAD_URL = "";
    public static String IMAGE_URL;

    public static final String DEFAULT_SERVICE_ERROR = "Network seems to be busy right now, please try again later.";
    public static final String REQUEST_STOPPED_MSG = "Activity is not running, quitting request";

    // Broadcast reciever calls and topic ids
    // global topic to receive app wide push notifications
    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF = "ah_firebase";

    static {
        if (ENVIRONMENT.equalsIgnoreCase("devel")) {
            SERVICE_URL = BASE_URL;
        } else if (ENVIRONMENT.equalsIgnoreCase("prod")) {
        } else {
            // Any environment other than "devel" or "prod" gets readable placeholder text in all
            // three URLs instead of null or an empty string.
            SERVICE_URL = "SERVICE_URL not set";
            UPLOAD_URL = "UPLOAD_URL not set";
            IMAGE_URL = "IMAGE_URL not set";
        }
    }
}
