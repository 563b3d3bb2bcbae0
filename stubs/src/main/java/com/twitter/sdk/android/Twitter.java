/* Stand-in for Twitter Kit: no Twitter session is ever made here, so clearing it and logging out are accepted and change nothing. */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;

public class Twitter {
    private static final SessionManager sessionManager = new SessionManager() {
        @Override
        public void clearActiveSession() {
        }
    };

    private Twitter() {
    }

    public static SessionManager getSessionManager() {
        return sessionManager;
    }

    public static void logOut() {
    }
}
