/*
 * Stand-in for the Facebook SDK's share dialog: link content can always be shown; what a dialog
 * is asked to show is recorded.
 *
 * Hooks: ShareDialog.getLastShown() returns the last ShareLinkContent shown (null when none);
 * ShareDialog.clearLastShown() forgets it.
 */
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private static ShareLinkContent lastShown;

    private final Fragment fragment;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void show(ShareLinkContent content) {
        synchronized (ShareDialog.class) {
            lastShown = content;
        }
    }

    public static synchronized ShareLinkContent getLastShown() {
        return lastShown;
    }

    public static synchronized void clearLastShown() {
        lastShown = null;
    }
}
