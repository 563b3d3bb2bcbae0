/*
 * Sets up process-wide services when the application starts: crash reporting, the UtilityFunctions
 * singleton, multidex, Firebase Analytics and the Facebook SDK. attachBaseContext runs before
 * onCreate and gives Glide's ViewTarget a dedicated tag id. Glide then stores its request under
 * that id and leaves each view's default tag free for other code.
 */
package com.branorio.Utility;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.branorio.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

public class BaseApplication extends Application {
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        initSingletons();
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // enable firebase analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // 20 seconds of session duration
        firebaseAnalytics.setMinimumSessionDuration(20000);
        // Logs an app-open event each time the process starts, with an empty parameter bundle.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, new Bundle());
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
    }

    /**
     * Called from onCreate after Crashlytics is registered. It initialises UtilityFunctions and
     * then installs multidex support; subclasses may override it.
     */
    protected void initSingletons() {
        UtilityFunctions.initInstance();
        MultiDex.install(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ViewTarget.setTagId(R.id.tw__app_name);
    }
}
