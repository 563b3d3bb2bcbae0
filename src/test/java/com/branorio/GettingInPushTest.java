/*
 * Hands push messages to the messaging service and follows the notification it posts: its text,
 * the SplashActivity its tap launches and the screen that splash opens next. receivePush builds
 * the message, starts the service and reads the posted notification. tap replays the
 * notification's content intent through the splash and returns the activity started after it.
 * Whether a session is stored, and the fake server's current week, decide where the splash leads.
 */
package com.branorio;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.branorio.Auth.LoginActivity;
import com.branorio.Auth.SplashActivity;
import com.branorio.LeaderBoard.StandingsLeaderboardFragment;
import com.branorio.LineUp.CreateTeamActivity;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Getting in: a push message, its notification and the screen its tap opens. */
@RunWith(RobolectricTestRunner.class)
public class GettingInPushTest extends AppTest {

    @Test
    public void standingsPushOpensTheStandings() throws Exception {
        storeSession("sam@example.com");
        // With type "4", the tap is expected to land on MainActivity showing the standings
        // fragment.
        Notification notification = receivePush("4", "The week's standings are in");
        assertEquals("The week's standings are in",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Activity main = tap(notification);
        assertEquals(MainActivity.class, main.getClass());
        Fragment shown = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof StandingsLeaderboardFragment);
    }

    @Test
    public void lineupPushOpensTheSavedLineupOfTheWeek() throws Exception {
        // Week 1: sam has viewed and finished its lesson and saved a lineup.
        server.setCurrentWeek("1");
        storeSession("sam@example.com");
        // With type "2", the tap is expected to open the lineup screen in update mode, after
        // fetching the saved lineup and showing the week.
        Activity screen = tap(receivePush("2", "Your lineup is waiting"));
        assertEquals(CreateTeamActivity.class, screen.getClass());
        assertEquals(screen.getString(R.string.update_lineup),
                ((TextView) screen.findViewById(R.id.done_btn)).getText().toString());
        assertTrue(server.requestedPaths().contains("fantasy/lineup/lineup/user_line_up"));
        assertTrue(GettingInTest.Alerts.showing(screen.getWindow().getDecorView(),
                screen.getString(R.string.week) + " 1"));
    }

    @Test
    public void pushTappedWhileLoggedOutOpensLogin() throws Exception {
        // The server refuses the week's user detail without a session; the splash goes on to login.
        Activity splash = start(shadowOf(receivePush("4", "The week's standings are in").contentIntent).getSavedIntent());
        settle();
        // The one-second elapse lets a delayed splash step run before the next screen is read.
        elapse(1000);
        assertEquals(LoginActivity.class, next(splash).getClass());
    }

    /** Hands a push message to the messaging service as the push service does. */
    private Notification receivePush(String type, String body) {
        Intent push = new Intent();
        // The message is a JSON string in the "body" extra, and type and body are spliced in
        // unescaped, so they must not contain quotes.
        push.putExtra("body", "{\"type\":\"" + type + "\",\"body\":\"" + body + "\"}");
        // startCommand(0, 1) delivers the intent as a system start would, with no flags and start
        // id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read under id 100; null here means the service posted nothing under
        // that id.
        Notification notification = shadowOf(manager).getNotification(100);
        assertNotNull("no notification posted", notification);
        return notification;
    }

    /** Taps the notification: the splash's push path runs and opens the screen it routes to. */
    private Activity tap(Notification notification) {
        // getSavedIntent reads the intent wrapped in the PendingIntent without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        Activity splash = start(opened);
        // The splash may start its next screen only after a server reply, so the test waits until
        // a started activity is listed.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash);
    }
}
