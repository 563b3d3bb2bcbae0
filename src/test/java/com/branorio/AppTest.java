package com.branorio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import RetroFit.ApiClient;

import com.branorio.LineUp.LineupHandler;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Config;
import com.branorio.server.StandInServer;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: a fresh stand-in server on loopback that Config.SERVICE_URL
 * and Config.BASE_URL point at, and ways to let the app's requests and timers run.
 */
public abstract class AppTest {
    protected StandInServer server;
    protected Context app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        Config.SERVICE_URL = server.baseUrl();
        Config.BASE_URL = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // Butter Knife's click listeners let one click through until the main looper runs again;
        // a test that ended right after a click would leave the next test's clicks ignored.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // A team screen left open when a test ends is never destroyed, so the lineup it holds
        // (its formation included) would pass to the next test.
        LineupHandler.instance = null;
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The host makes a new application for each test in one process; Glide lets the
        // application set its view tag id once per process only.
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : false);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(10);
        }
        fail("condition not met in time");
    }

    /**
     * Runs the main looper until no request has reached the server for a quarter second and every
     * answer the app asked for has been handed to the main looper.
     */
    protected void settle() {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.requestedPaths().size();
            if (now != seen || callsInFlight() > 0) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 250) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            sleep(10);
        }
    }

    /** The app's requests whose answers have not yet been posted to the main looper. */
    private static int callsInFlight() {
        try {
            Field field = ApiClient.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected void elapse(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Stores the session of a seeded user as a login would. */
    protected void storeSession(String email) throws Exception {
        JsonObject user = server.userByEmail(email);
        // a login's profile brings the real balance as "balance"
        user.addProperty("balance", user.get("real_amount").getAsString());
        new SessionParam(new JSONObject(user.toString())).persistData(app);
        SessionParam.setSaveSessionKey(app, server.sessionFor(email));
    }

    /** Starts the launcher activity and lets the splash run its course. */
    protected Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(intent);
        elapse(1500);
        elapse(1000);
        settle();
        return next(splash);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A start(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the activity started last. */
    protected <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
