/* Stand-in for Google Play services: the result handed to a failed connection's listener. The stand-in client never fails to connect. */
package com.google.android.gms.common;

public class ConnectionResult {
}
