/*
 * Checks that a name is one or more characters, each an ASCII letter or an Arabic letter.
 */
package com.branorio.Utility;

import android.util.Log;

public class PaternUtils {


    public static boolean checkFirstAndLastNamePattern(String inputString) {
        boolean isValid = inputString.matches("^[A-Za-z\\u0621-\\u064A]+$");
        Log.e("TEst", "test " + isValid);
        return isValid;
    }


}
