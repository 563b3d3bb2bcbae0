/* Stand-in for Twitter Kit: the manager of the signed-in Twitter session. */
package com.twitter.sdk.android.core;

public interface SessionManager {

    void clearActiveSession();
}
