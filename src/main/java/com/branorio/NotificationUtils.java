package com.branorio;

/**
 * Holder for notification helpers of the push message service. The service posts its
 * notifications itself and needs nothing from it.
 */
public class NotificationUtils {
}
