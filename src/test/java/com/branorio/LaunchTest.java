/*
 * Checks where the app lands at launch. With no stored session it opens LoginActivity; after
 * storeSession it opens MainActivity with a DrawerLayout and a drawer menu that has entries.
 */
package com.branorio;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import com.branorio.Auth.LoginActivity;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void freshInstallOpensLogin() {
        Activity screen = launch();
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void storedSessionOpensMainWithDrawer() throws Exception {
        storeSession("sam@example.com");
        Activity screen = launch();
        assertEquals(MainActivity.class, screen.getClass());
        assertNotNull(screen.findViewById(R.id.drawer_layout));
        assertTrue(screen.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        ListView menu = screen.findViewById(R.id.navigation_lv);
        // A count above zero shows only that the menu was filled, not which entries it holds.
        assertTrue(menu.getAdapter().getCount() > 0);
    }
}
