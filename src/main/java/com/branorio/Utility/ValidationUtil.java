/*
 * Checks that an email is non-empty and matches Android's standard email address pattern.
 */
package com.branorio.Utility;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtil {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
