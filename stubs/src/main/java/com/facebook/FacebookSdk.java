/* Stand-in for the Facebook SDK: initialisation is accepted; the stand-ins need no setup. */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
