/*
 * Robolectric tests that drive the main screen's navigation drawer and check which fragment ends
 * up in R.id.fragment_container. A user is signed in either from a stored session or through the
 * login screen. The tests read the drawer's labels from the list items that follow its header
 * rows, then tap a row or the header. drawer() turns a label into a list position by adding the
 * header count to the label's index in labels(), performs the item click, and then afterTap() runs
 * the clock forward before shown() reads the container. Other tests follow the share intent, a
 * profile edit saved to the server and shown again, and a withdrawal whose new balance reaches the
 * drawer header.
 */
package com.branorio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.Dashboard.BaseMainDashboardFragment;
import com.branorio.Finance.WithdrawalFragment;
import com.branorio.LeaderBoard.StandingsLeaderboardFragment;
import com.branorio.LineUp.NotificationFragment;
import com.branorio.Main.ChooseLeagueFragment;
import com.branorio.Main.ContestFragment;
import com.branorio.Main.CreateLeagueFragment;
import com.branorio.Main.FinanceFragment;
import com.branorio.Main.FixtureFragment;
import com.branorio.Main.LessonHistoryFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Main.ProfileFragment;
import com.branorio.Main.ResultFragment;
import com.branorio.Model.NavigationMenuModel;
import com.branorio.Profile.EditProfileActivity;
import com.branorio.Setting.OverViewFragment;
import com.branorio.Setting.SettingFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's drawer: its labels before and after joining a league, the screen each opens,
 * the profile from the drawer header, and the balance line of the header.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest extends AppTest {

    /**
     * The joined menu must equal the nav_drawer_labels array exactly and in order. Every row
     * except invite_freind must put a different fragment instance in the container. Rows that
     * appear in the map must also land on the mapped class, while any other row only has to change
     * the screen.
     */
    @Test
    public void everyLabelOfTheJoinedMenuOpensItsScreen() throws Exception {
        // sam's stored session takes launch() straight to MainActivity, and the label assertion
        // below requires this user to get the full joined menu rather than the three-row one.
        MainActivity main = signedIn("sam@example.com");
        List<String> labels = labels(main);
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.nav_drawer_labels)), labels);
        assertTrue(shown(main) instanceof BaseMainDashboardFragment);
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put(main.getString(R.string.nav_dashboard), BaseMainDashboardFragment.class);
        screens.put(main.getString(R.string.nav_Lobby), FixtureFragment.class);
        screens.put(main.getString(R.string.nav_myleagues), ContestFragment.class);
        screens.put(main.getString(R.string.nav_create_league), CreateLeagueFragment.class);
        screens.put(main.getString(R.string.nav_results), ResultFragment.class);
        screens.put(main.getString(R.string.nav_standings), StandingsLeaderboardFragment.class);
        screens.put(main.getString(R.string.nav_lesson_history), LessonHistoryFragment.class);
        screens.put(main.getString(R.string.nav_notifications), NotificationFragment.class);
        screens.put(main.getString(R.string.add_fund), FinanceFragment.class);
        screens.put(main.getString(R.string.nav_overview), OverViewFragment.class);
        screens.put(main.getString(R.string.nav_settings), SettingFragment.class);
        // containsAll only proves that each mapped label is present, so the menu may hold labels
        // the map leaves out; the loop still taps those.
        assertTrue(labels.containsAll(screens.keySet()));
        assertTrue(labels.contains(main.getString(R.string.invite_freind)));

        // leave the dashboard first, so that every row, the dashboard's included, changes the screen
        drawer(main, R.string.nav_settings);
        // assertNotSame compares by identity, so a row passes as long as a new fragment instance
        // replaces the old one, even when it is of the same class.
        for (String label : labels) {
            if (label.equals(main.getString(R.string.invite_freind))) {
                continue; // shares instead, see below
            }
            Fragment before = shown(main);
            Fragment after = drawer(main, label);
            assertNotSame(label, before, after);
            if (screens.containsKey(label)) {
                assertTrue(label, screens.get(label).isInstance(after));
            }
        }
        // The finance screen's balance line shows sam's 50 with a dollar sign and no decimals; the
        // withdrawal test below takes 20 off it and expects "$30".
        assertEquals("$50", ((FinanceFragment) drawer(main, R.string.add_fund)).getBalance_tv().getText().toString());
        // For a user who has joined a league, a tap on the header opens the profile, whereas
        // before joining it stays on ChooseLeagueFragment.
        assertTrue(header(main) instanceof ProfileFragment);
    }

    /**
     * The invite row starts a chooser that wraps an ACTION_SEND intent whose text carries the code
     * SAM001, and it leaves the very same fragment instance on screen.
     */
    @Test
    public void inviteFriendsOpensTheShareSheetAndStaysPut() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment before = shown(main);
        assertSame(before, drawer(main, R.string.invite_freind));

        // The shadow hands back the intent the tap started without running any activity, so the
        // chooser and its wrapped share intent can be read directly.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SAM001"));
    }

    /**
     * pat has not joined a league, so the menu has three labels. The dashboard row and the header
     * both show ChooseLeagueFragment, and only Overview and Settings reach their own screens.
     */
    @Test
    public void beforeJoiningOnlyOverviewAndSettingsPassTheLeagueGate() throws Exception {
        // pat signs in through the login screen with a password, unlike sam, whose session is
        // stored before launch.
        MainActivity main = loggedIn(this, "pat@example.com", "password4");
        assertEquals(Arrays.asList("Dashboard", "Overview", "Settings"), labels(main));
        assertTrue(shown(main) instanceof ChooseLeagueFragment);

        Fragment overview = drawer(main, R.string.nav_overview);
        assertTrue(overview instanceof OverViewFragment);
        // The first child of the overview's fragment manager must have a non-empty title, which
        // shows that the page was created and bound.
        Fragment firstPage = overview.getChildFragmentManager().getFragments().get(0);
        assertFalse(text(firstPage.getView(), R.id.title_tv).isEmpty());
        assertTrue(drawer(main, R.string.nav_dashboard) instanceof ChooseLeagueFragment);
        assertTrue(drawer(main, R.string.nav_settings) instanceof SettingFragment);
        assertTrue(header(main) instanceof ChooseLeagueFragment);
        // a label that only the joined menu lists is held at the gate as well
        main.setFragment(main.getString(R.string.nav_Lobby), null);
        settle();
        assertTrue(shown(main) instanceof ChooseLeagueFragment);
    }

    /**
     * The header opens the profile with the name in upper case. Its edit item leads to
     * EditProfileActivity, whose update stores the new first name on the server. The dialog's
     * positive button closes the edit screen, and a pause and resume of main makes the same
     * profile fragment show "SAMUEL RIVERS".
     */
    @Test
    public void headerOpensTheProfileWhichRefreshesOnReturnAndEdits() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment profile = header(main);
        assertTrue(profile instanceof ProfileFragment);
        View view = profile.getView();
        assertEquals("SAM RIVERS", text(view, R.id.name_tv));
        assertEquals("sam", text(view, R.id.username_tv));
        assertEquals("sam@example.com", text(view, R.id.vT_profile_email));

        profile.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        // next(main) yields the activity that the edit item started from main, which must be
        // EditProfileActivity.
        Activity edit = next(main);
        assertEquals(EditProfileActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.vE_profile_firstname)).setText("Samuel");
        edit.findViewById(R.id.edit_profile_update_btn).performClick();
        settle();
        // The server keeps the name as typed, "Samuel"; only the profile's display turns it into
        // upper case.
        assertEquals("Samuel", server.userByEmail("sam@example.com").get("first_name").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(edit.isFinishing());

        // back on the main screen, the profile asks the server again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        settle();
        assertEquals("SAMUEL RIVERS", text(profile.getView(), R.id.name_tv));
    }

    /**
     * Withdrawing 20 from a balance of 50 leaves 30 on the server, and both the finance screen's
     * balance line and the drawer header must show it.
     */
    @Test
    public void withdrawingShowsTheNewBalanceInTheDrawerHeader() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        FinanceFragment funds = (FinanceFragment) drawer(main, R.string.add_fund);
        ((TabLayout) funds.getView().findViewById(R.id.contest_tabs)).getTabAt(2).select();
        settle();
        WithdrawalFragment withdrawal = (WithdrawalFragment) funds.getFragment(2);
        View page = withdrawal.getView();
        ((EditText) page.findViewById(R.id.amount_edt)).setText("20");
        page.findViewById(R.id.vB_verify_withdrawal).performClick();
        settle();

        // The delta of 0.001 lets the double comparison pass despite rounding.
        assertEquals(30.0, server.balance("sam@example.com"), 0.001);
        // the pager has left the withdrawal page by the time the new balance comes back
        assertTrue(funds.getBalance_tv().getText().toString().endsWith("30"));
        ListView menu = main.findViewById(R.id.navigation_lv);
        // With header views added, adapter position 0 is the header, and calling getView with no
        // view to reuse binds a fresh one to the current data.
        View header = menu.getAdapter().getView(0, null, menu);
        assertEquals("$30", text(header, R.id.balance_tv));
    }

    // ------------------------------------------------------------------ helpers

    @Test
    public void backOnTheDashboardLeavesAlsoAfterTheScreenIsMadeAgain() throws Exception {
        // setup() runs the activity through create, start and resume. recreate() then destroys it
        // and builds it again, and after that a back press on the dashboard must still finish it.
        storeSession("sam@example.com");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        main.recreate();
        settle();
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
    }

    /**
     * Skips the login screen. The cast fails with a ClassCastException if launch() lands on any
     * screen other than MainActivity.
     */
    private MainActivity signedIn(String email) throws Exception {
        storeSession(email);
        return (MainActivity) launch();
    }

    /** Logs in through the login screen the launcher opens. */
    static MainActivity loggedIn(AppTest test, String email, String password) {
        // Static and given the test, so that other test classes can log in with their own AppTest.
        Activity login = test.launch();
        ((EditText) login.findViewById(R.id.vE_email)).setText(email);
        ((EditText) login.findViewById(R.id.vE_password)).setText(password);
        login.findViewById(R.id.vB_login).performClick();
        test.settle();
        return test.next(login);
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    static void layOut(View list) {
        // EXACTLY specs force a size of 1080 by 1920 pixels whatever the view's layout params are,
        // and layout() at the origin then lets the list create the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static Fragment shown(MainActivity main) {
        // Returns null when nothing has been added to the container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static List<String> labels(MainActivity main) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        List<String> labels = new ArrayList<>();
        // Starting at the header count skips the header rows, which are not NavigationMenuModel
        // items. For example, with one header and three rows, positions 1 to 3 give Dashboard,
        // Overview and Settings.
        for (int position = menu.getHeaderViewsCount(); position < menu.getCount(); position++) {
            labels.add(((NavigationMenuModel) menu.getItemAtPosition(position)).getName());
        }
        return labels;
    }

    /** Taps the drawer row with this label and returns the screen shown afterwards. */
    private Fragment drawer(MainActivity main, int label) {
        return drawer(main, main.getString(label));
    }

    private Fragment drawer(MainActivity main, String label) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        // A missing label has index -1, which gives one less than the header count, and the next
        // assertion catches that. With one header, "Settings" at index 2 maps to position 3.
        int position = labels(main).indexOf(label) + menu.getHeaderViewsCount();
        assertTrue("no drawer row " + label, position >= menu.getHeaderViewsCount());
        // performItemClick fires the list's item listener as a real tap would, using the position
        // as the id and passing no row view.
        menu.performItemClick(null, position, position);
        return afterTap(main);
    }

    /** Taps the drawer header (the user's name and picture). */
    private Fragment header(MainActivity main) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        // The click goes to the root of a freshly bound header view, so the header's click
        // handling must sit on that root.
        menu.getAdapter().getView(0, null, menu).performClick();
        return afterTap(main);
    }

    private Fragment afterTap(MainActivity main) {
        // Two rounds of a 300 ms advance plus settle also run work that the first round posts with
        // a delay of its own, for 600 ms in all before the container is read.
        elapse(300);
        settle();
        elapse(300);
        settle();
        return shown(main);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
