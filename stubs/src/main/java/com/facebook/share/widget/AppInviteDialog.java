/* Stand-in for the Facebook SDK's app invite dialog: made for a fragment; it is never asked to show anything. */
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

public class AppInviteDialog {
    private final Fragment fragment;

    public AppInviteDialog(Fragment fragment) {
        this.fragment = fragment;
    }
}
