/* Stand-in for Firebase Analytics: settings and events are accepted and nothing is sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }

    public void setMinimumSessionDuration(long milliseconds) {
    }

    /**
     * Drops the event, unlike Firebase Analytics, which records it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }

    public static class Event {
        public static final String APP_OPEN = "app_open";
    }
}
