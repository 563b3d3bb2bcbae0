package com.branorio;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's drawer: its labels before and after joining a league, the screen each opens,
 * the profile from the drawer header, and the balance line of the header.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest extends AppTest {

    @Test
    public void everyLabelOfTheJoinedMenuOpensItsScreen() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        assertEquals(Arrays.asList("Dashboard", "Lobby", "My Leagues", "Create League", "Results", "Standings",
                "Lesson History", "Notifications", "Add Fund", "Invite Friends", "Overview", "Settings"), labels(main));
        assertTrue(shown(main) instanceof BaseMainDashboardFragment);

        assertTrue(drawer(main, R.string.nav_Lobby) instanceof FixtureFragment);
        assertTrue(drawer(main, R.string.nav_myleagues) instanceof ContestFragment);
        assertTrue(drawer(main, R.string.nav_create_league) instanceof CreateLeagueFragment);
        assertTrue(drawer(main, R.string.nav_results) instanceof ResultFragment);
        assertTrue(drawer(main, R.string.nav_standings) instanceof StandingsLeaderboardFragment);
        assertTrue(drawer(main, R.string.nav_lesson_history) instanceof LessonHistoryFragment);
        assertTrue(drawer(main, R.string.nav_notifications) instanceof NotificationFragment);
        Fragment funds = drawer(main, R.string.add_fund);
        assertTrue(funds instanceof FinanceFragment);
        assertEquals("$50", ((FinanceFragment) funds).getBalance_tv().getText().toString());
        assertTrue(drawer(main, R.string.nav_overview) instanceof OverViewFragment);
        assertTrue(drawer(main, R.string.nav_settings) instanceof SettingFragment);
        assertTrue(drawer(main, R.string.nav_dashboard) instanceof BaseMainDashboardFragment);
        assertTrue(header(main) instanceof ProfileFragment);
    }

    @Test
    public void inviteFriendsOpensTheShareSheetAndStaysPut() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment before = shown(main);
        assertTrue(drawer(main, R.string.invite_freind) == before);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SAM001"));
    }

    @Test
    public void beforeJoiningOnlyOverviewAndSettingsPassTheLeagueGate() throws Exception {
        MainActivity main = signedIn("pat@example.com");
        assertEquals(Arrays.asList("Dashboard", "Overview", "Settings"), labels(main));
        assertTrue(shown(main) instanceof ChooseLeagueFragment);

        assertTrue(drawer(main, R.string.nav_overview) instanceof OverViewFragment);
        assertTrue(drawer(main, R.string.nav_dashboard) instanceof ChooseLeagueFragment);
        assertTrue(drawer(main, R.string.nav_settings) instanceof SettingFragment);
        assertTrue(header(main) instanceof ChooseLeagueFragment);
        // a label that only the joined menu lists is held at the gate as well
        main.setFragment(main.getString(R.string.nav_Lobby), null);
        settle();
        assertTrue(shown(main) instanceof ChooseLeagueFragment);
    }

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
        Activity edit = next(main);
        assertEquals(EditProfileActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.vE_profile_firstname)).setText("Samuel");
        edit.findViewById(R.id.edit_profile_update_btn).performClick();
        settle();
        assertEquals("Samuel", server.userByEmail("sam@example.com").get("first_name").getAsString());

        // back on the main screen, the profile asks the server again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        settle();
        assertEquals("SAMUEL RIVERS", text(profile.getView(), R.id.name_tv));
    }

    @Test
    public void withdrawingShowsTheNewBalanceInTheDrawerHeader() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        FinanceFragment funds = (FinanceFragment) drawer(main, R.string.add_fund);
        ViewPager pager = funds.contest_viewpager;
        pager.setCurrentItem(2);
        settle();
        WithdrawalFragment withdrawal = (WithdrawalFragment) funds.getFragment(2);
        View page = withdrawal.getView();
        ((EditText) page.findViewById(R.id.amount_edt)).setText("20");
        page.findViewById(R.id.vB_verify_withdrawal).performClick();
        settle();

        assertEquals(30.0, server.balance("sam@example.com"), 0.001);
        System.out.println("PATHS " + server.requestedPaths() + " funds=" + funds.getBalance_tv().getText() + " bonus=" + funds.getBonus_tv().getText());
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("mBalanceTV");
        f.setAccessible(true);
        System.out.println("PAGER " + pager.getWidth() + " added=" + withdrawal.isAdded() + " detached=" + withdrawal.isDetached() + " item=" + pager.getCurrentItem());
        System.out.println("BAL " + f.get(main) + " " + ((TextView) f.get(main)).getText());
        ListView menu = main.findViewById(R.id.navigation_lv);
        View header = menu.getAdapter().getView(0, null, menu);
        assertEquals("$30", text(header, R.id.balance_tv));
    }

    // ------------------------------------------------------------------ helpers

    private MainActivity signedIn(String email) throws Exception {
        storeSession(email);
        return (MainActivity) launch();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> labels(MainActivity main) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        List<String> labels = new ArrayList<>();
        for (int position = menu.getHeaderViewsCount(); position < menu.getCount(); position++) {
            labels.add(((NavigationMenuModel) menu.getItemAtPosition(position)).getName());
        }
        return labels;
    }

    /** Taps the drawer row with this label and returns the screen shown afterwards. */
    private Fragment drawer(MainActivity main, int label) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        int position = labels(main).indexOf(main.getString(label)) + menu.getHeaderViewsCount();
        assertTrue("no drawer row " + main.getString(label), position >= menu.getHeaderViewsCount());
        menu.performItemClick(null, position, position);
        return afterTap(main);
    }

    /** Taps the drawer header (the user's name and picture). */
    private Fragment header(MainActivity main) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        menu.getAdapter().getView(0, null, menu).performClick();
        return afterTap(main);
    }

    private Fragment afterTap(MainActivity main) {
        elapse(300);
        settle();
        elapse(300);
        settle();
        return shown(main);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
