/*
 * Stand-in for the PayPal SDK's payment screen: an activity that finishes at once. It always
 * answers unpaid (RESULT_CANCELED), or RESULT_EXTRAS_INVALID when the payment or the
 * configuration is missing.
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PayPalPayment payment = intent.getParcelableExtra(EXTRA_PAYMENT);
        PayPalConfiguration configuration = intent.getParcelableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION);
        setResult(payment == null || configuration == null ? RESULT_EXTRAS_INVALID : RESULT_CANCELED);
        finish();
    }
}
