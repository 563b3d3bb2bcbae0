package com.branorio;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host: the stand-in server on loopback, the launcher activity of the
 * manifest under Robolectric, the splash's delay run through, and the screen that then shows.
 * Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends AppTest {

    @Test
    public void start() {
        Activity screen = launch();
        System.out.println("Screen showing: " + screen.getClass().getSimpleName()
                + " (" + screen.getClass().getName() + ")");
    }
}
