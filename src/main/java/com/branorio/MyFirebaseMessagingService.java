/*
 * Turns incoming push messages into a system notification that opens SplashActivity, passing the
 * message's type and text as extras. There are two entry points: onMessageReceived parses either
 * the data map or the notification body as JSON and hands the object to getJsonDate, while
 * handleIntent reads the raw intent extras itself and builds the notification inline from a "body"
 * extra. Both paths read "type" and "body" from the JSON and apply the same sound, colour,
 * priority and icon settings. Both also post under Config.NOTIFICATION_ID, so a new notification
 * replaces the one before it. Parse failures inside each path are caught and logged.
 */
package com.branorio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.branorio.Auth.SplashActivity;
import com.branorio.Utility.Config;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    private NotificationUtils notificationUtils;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "remoteMessagegetData: " + "" + remoteMessage.getData());
        Log.d(TAG, "remoteMessage: " + "" + remoteMessage.toString());

        /*** check Data Payload ***/
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            try {
                // The string form of the data map is parsed as a JSON object, and getJsonDate then
                // expects a nested "body" object inside it.
                JSONObject obj = new JSONObject(remoteMessage.getData().toString());
                getJsonDate(obj);

            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }

        /*** check Notification Body ***/
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getData().toString());
            // The notification body text itself must be a JSON object with a nested "body" object.
            // A plain-text body makes the constructor throw, and only the log line below runs. A
            // message carrying both data and a notification runs both blocks, and the second post
            // replaces the first because both use the same ID.
            try {
                JSONObject json = new JSONObject(remoteMessage.getNotification().getBody());
                getJsonDate(json);

            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Reads the delivered intent directly instead of going through RemoteMessage. Every extra is
     * logged, and only an extra whose key is "body", in any letter case, leads to a notification.
     */
    @Override
    public void handleIntent(Intent intent) {
        Log.i("MIS","MIS TEST");
        Bundle extras = intent.getExtras();
        // The cast keeps only the low 32 bits of the clock, so the value can be negative; for
        // example, 1700000000000 becomes -807049216. Calls made at different milliseconds get
        // different request codes, so each PendingIntent is distinct and FLAG_UPDATE_CURRENT does
        // not overwrite the extras of an earlier notification.
        int requestID = (int) System.currentTimeMillis();

        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                Log.d(TAG, String.format("%s %s (%s)", key,
                        value.toString(), value.getClass().getName()));

                if (key.equalsIgnoreCase("body")) {
                    String json = value.toString(); // You get String object in value.
                    System.out.println("json_"+json);

                    try {
                        JSONObject obj = new JSONObject(json);
                        // optString gives "" for a missing key, so JSON without "type" or "body"
                        // still posts a notification, with empty text.
                        String notification_type = obj.optString("type");
                        String messageBody = obj.optString("body");

                        Intent mSplIntent = new Intent(getApplicationContext(), SplashActivity.class);
                        // CLEAR_TOP together with SINGLE_TOP reuses a SplashActivity already at
                        // the top of the task instead of stacking a new one, and delivers these
                        // extras through onNewIntent.
                        mSplIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mSplIntent.putExtra("frompush", true);
                        mSplIntent.putExtra("notification_type",notification_type);
                        mSplIntent.putExtra("messageBody", messageBody);

                        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, mSplIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/raw/notification");
                        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(getApplicationContext())
                                .setContentTitle(getString(R.string.app_name))
                                .setContentText(messageBody)
                                .setAutoCancel(true).setSound(alarmSound);

                        notificationBuilder.setContentIntent(pendingIntent);
                        // Colour, high priority and an empty vibration pattern are applied only
                        // from Lollipop up. The small icon is set in both branches because the
                        // system rejects a notification that has none.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            notificationBuilder.setColor(getResources().getColor(R.color.tool_color));
                            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                            notificationBuilder.setVibrate(new long[]{});
                            notificationBuilder.setSmallIcon(R.drawable.app_logo);
                        } else {
                            notificationBuilder.setSmallIcon(R.drawable.app_logo);
                        }
                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.notify(Config.NOTIFICATION_ID, notificationBuilder.build());

                    } catch (Throwable t) {
                        // Any failure from parsing through posting lands here, and nothing is
                        // shown for that extra.
                        Log.e("My App", "Could not parse malformed JSON: \"" + json + "\"");
                    }
                }
            }
        }
    }

    /**
     * Expects an object whose "body" member is itself an object holding "type" and "body". For
     * example, {"body":{"type":"x","body":"Hi"}} gives type "x" and text "Hi".
     */
    private void getJsonDate(JSONObject json) {
        try {
            JSONObject data = null;

            /*** check body ***/
            try {
                data = json.getJSONObject("body");
            }catch (JSONException e) {
                e.printStackTrace();
            }

            String notification_type = data.optString("type");
            String messageBody = data.optString("body");

            Intent mSplIntent = new Intent(getApplicationContext(), SplashActivity.class);
            mSplIntent.putExtra("frompush", true);
            mSplIntent.putExtra("notification_type",notification_type);
            mSplIntent.putExtra("messageBody", messageBody);

            // Uses the fixed request code 100 with FLAG_CANCEL_CURRENT. Each call cancels the
            // previous PendingIntent for this intent and creates a new one, so a tap on an older
            // notification no longer fires, and only the latest extras are delivered.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 100 /* Request code */, mSplIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/raw/notification");
            NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(messageBody)
                    .setAutoCancel(true).setSound(alarmSound)
                    .setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setColor(getResources().getColor(R.color.tool_color));
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setSmallIcon(R.drawable.app_logo);
            } else {
                notificationBuilder.setSmallIcon(R.drawable.app_logo);
            }
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The same ID as handleIntent, so whichever path posts last owns the single visible
            // notification.
            notificationManager.notify(Config.NOTIFICATION_ID, notificationBuilder.build());

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

}
