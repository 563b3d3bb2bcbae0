package com.branorio.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.branorio.Model.FilterModel;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date, number and keyboard helpers. Dates from the server come as "yyyy-MM-dd HH:mm:ss";
 * dates of birth travel as "yyyy-MM-dd".
 */
public class UtilityFunctions {

    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DOB_FORMAT = "yyyy-MM-dd";
    private static final String PREF_FILTER = "filter_pref";
    private static final String KEY_FILTER = "filterModel";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static UtilityFunctions instance;

    public static void initInstance() {
        if (instance == null) {
            instance = new UtilityFunctions();
        }
    }

    public static UtilityFunctions getInstance() {
        initInstance();
        return instance;
    }

    private static Date parse(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setLenient(false);
        try {
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses a server date ("yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd").
     */
    private static Date parseServerDate(String date) {
        Date parsed = parse(date, SERVER_DATE_FORMAT);
        return parsed != null ? parsed : parse(date, DOB_FORMAT);
    }

    private static String format(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    /**
     * Milliseconds since the epoch of a server date, or 0 when it cannot be read.
     */
    public static long CounterSheduleDate(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * Calendar days from the first instant to the second (0 = same day). Both are in
     * milliseconds.
     */
    public static int getDays(long from, long to) {
        // Rounding keeps days with a daylight-saving change (23 or 25 hours) counting as one.
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY_MILLIS);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Re-formats a date from one pattern to another. Text that does not match the input
     * pattern comes back unchanged.
     */
    public static String formateDate(String date, String inputFormat, String outputFormat) {
        Date parsed = parse(date, inputFormat);
        return parsed == null ? date : format(parsed, outputFormat);
    }

    /**
     * Server date as shown in match pickers, e.g. "Sep 07, 05:30 PM".
     */
    public static String dateFormateToShow(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format(parsed, "MMM dd, hh:mm a");
    }

    /**
     * Server date as shown in match lists, e.g. "Sat, Sep 07 - 05:30 PM".
     */
    public static String formateMatchDate(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format(parsed, "EEE, MMM dd - hh:mm a");
    }

    /**
     * Game date of a player's log row, e.g. "09/07".
     */
    public static String formatPLayerLogDate(String date) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format(parsed, "MM/dd");
    }

    /**
     * Turns a picked date "d/M/yyyy" into the date-of-birth form "yyyy-MM-dd".
     */
    public static String formateDOB2Date(String date) {
        Date parsed = parse(date, "d/M/yyyy");
        return parsed == null ? date : format(parsed, DOB_FORMAT);
    }

    /**
     * Date of birth from the server in the form "yyyy-MM-dd"; empty when none is stored.
     */
    public static String formateDOBDate(String date) {
        if (TextUtils.isEmpty(date) || date.equalsIgnoreCase("null") || date.startsWith("0000")) {
            return "";
        }
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format(parsed, DOB_FORMAT);
    }

    /**
     * True for a real "yyyy-MM-dd" date that is not in the future.
     */
    public static boolean isValidDate(String date) {
        Date parsed = parse(date, DOB_FORMAT);
        return parsed != null && !parsed.after(new Date());
    }

    /**
     * At most two decimals, no grouping, e.g. 100 gives "100" and 12.345 gives "12.35".
     */
    public static String formatDecimal(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        return decimalFormat.format(value);
    }

    /**
     * Whole number in the text, or 0 when it is not one.
     */
    public static int parseDataType(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return (int) parseDataType(value, 0);
        }
    }

    /**
     * Number in the text, or defaultValue when it is not one.
     */
    public static double parseDataType(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Hides the keyboard shown for the field. A field not yet looked up (null, as SignUpActivity
     * passes before its views are found) is skipped.
     */
    public static void hideSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Saves the lobby filter so it survives the filter screen.
     */
    public static void setFilterObject(Activity activity, FilterModel filterModel) {
        SharedPreferences preferences = activity.getSharedPreferences(PREF_FILTER, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_FILTER, new Gson().toJson(filterModel)).apply();
    }

    /**
     * Logs the Base64 SHA hash of each signing certificate (the key hash social sign-in setups
     * ask for).
     */
    public static void getAppKeyHash(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            Log.e("KeyHash", "key hash not available", e);
        }
    }
}
