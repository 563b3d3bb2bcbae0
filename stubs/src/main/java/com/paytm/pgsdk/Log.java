/* Stand-in for the Paytm payment SDK's logger: writes to the Android log. */
package com.paytm.pgsdk;

public class Log {

    private Log() {
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
