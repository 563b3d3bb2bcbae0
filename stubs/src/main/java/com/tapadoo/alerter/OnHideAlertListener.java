/* Stand-in for the Alerter library: told when an alert banner hides. */
package com.tapadoo.alerter;

public interface OnHideAlertListener {

    void onHide();
}
