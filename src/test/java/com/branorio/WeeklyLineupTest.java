/*
 * Drives the weekly lineup screen in Robolectric against the server held in the inherited server
 * field. Each test reaches CreateTeamActivity through the dashboard, the week's lesson and its
 * quick check, or through a saved lineup, and then works on it only through the helpers at the
 * end. page opens a position's tab and finds that page's fragment. row and item look a player up
 * by last name in that page's list adapter. pick taps the player's tick and runs the main looper,
 * so the tap's effects land before the next assertion. Results are read from on-screen text, from
 * the latest AlertDialog, from the activity's result and from the player ids the server stored.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.branorio.Dashboard.DashboardFragment;
import com.branorio.LineUp.CreateTeamActivity;
import com.branorio.LineUp.CreateTeamFragment;
import com.branorio.Model.PlayerModel;
import com.branorio.Profile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The week's lineup: the positions and games, picking players under the screen's rules, the point
 * range, the save, and the saved lineup coming back for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyLineupTest extends AppTest {

    /**
     * Tab order of the lineup screen: page clicks the child of custumTab at a position's index
     * here, so this order must match the tabs. A name not listed gives index -1, getChildAt
     * returns null and the click fails with a NullPointerException.
     */
    static final String[] POSITIONS = {"QB", "RB", "WR", "TE"};

    @Test
    public void newLineupTakesPlayersAndIsSaved() throws Exception {
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");
        WeeklyGameTest.studyLesson(this, main);
        CreateTeamActivity lineup = WeeklyGameTest.answerQuickCheck(this, main);

        // The lineup is for week 2, the same week the stored ids are later read for through
        // server.weeklyLineup.
        assertEquals("Week 2", WeeklyGameTest.text(lineup.getSupportActionBar().getCustomView(), R.id.header_tv));
        assertEquals(4, ((ViewGroup) lineup.findViewById(R.id.custumTab)).getChildCount());
        assertEquals(2, ((RecyclerView) lineup.findViewById(R.id.game_list_rcv)).getAdapter().getItemCount());
        // The salary text starts at "$ 100" and drops by each pick's salary. Adams takes 18 (100
        // to 82) and pickEight's other seven take 72 more, leaving 10, so the eight cost 90 in
        // all.
        assertEquals("$ 100", salary(lineup));

        pick(lineup, "QB", "Adams");
        assertEquals("$ 82", salary(lineup));
        pickEight(lineup);
        assertEquals("$ 10", salary(lineup));
        // pickEight checks that Done is still disabled at seven picks; it is enabled only here, at
        // 8/8.
        assertEquals("8/8", WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.selected_tv));
        assertTrue(lineup.findViewById(R.id.done_btn).isEnabled());

        // Done does not save at once: it opens a confirm dialog with sure_lineup, and only its
        // positive button sends the lineup.
        lineup.findViewById(R.id.done_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.sure_lineup), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // This is the message the server's lineup handler returns on a successful save, so its
        // appearance shows the save went through.
        assertTrue(WeeklyGameTest.shows(lineup.getWindow().getDecorView(), "Your lineup has been saved"));
        // The finish and the result are asserted only after 3500 ms of elapsed time, so the screen
        // is expected to close some time after the message rather than at once.
        elapse(3500);

        assertTrue(lineup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lineup).getResultCode());
        // The result carries the saved lineup's id; the server counts these up from nextLineupId,
        // so the id is never empty.
        Intent result = shadowOf(lineup).getResultIntent();
        assertFalse(result.getStringExtra("lineup_master_id").isEmpty());
        // Sorted before the comparison because the server stores players in the order the app
        // sends them, which need not be the pick order.
        List<String> saved = server.weeklyLineup("sam@example.com", "2");
        Collections.sort(saved);
        assertEquals(Arrays.asList("101", "103", "105", "106", "107", "123", "124", "127"), saved);

        // Delivers the lineup screen's result to the dashboard as its onActivityResult would
        // receive it, so the dashboard can show the result panel and lineup icon checked below.
        shadowOf(main).receiveResult(lineup.getIntent(), Activity.RESULT_OK, result);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.result_rl).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lineup_iv).getVisibility());
        // all three quick-check answers were right
        assertEquals("30", WeeklyGameTest.text(main.findViewById(R.id.main_data_rl), R.id.quick_check_tv));
    }

    @Test
    public void picksAreRefusedOverTheRulesAndRefundedOnRemoval() throws Exception {
        CreateTeamActivity lineup = openNewLineup();

        // Adams fills the only QB place, so York is refused with a message naming the position and
        // its limit, and his model stays unselected.
        pick(lineup, "QB", "Adams");
        pick(lineup, "QB", "York");
        assertEquals("You cannot select more than 1 QB.", lastAlert());
        assertFalse(selected(lineup, "QB", "York"));

        pick(lineup, "RB", "Brown");
        pick(lineup, "RB", "Clark");
        pick(lineup, "WR", "Davis");
        pick(lineup, "WR", "Evans");
        pick(lineup, "WR", "Fox");
        // One QB, two RB and three WR are now taken; together they cost 79, leaving 21.
        assertEquals("$ 21", salary(lineup));
        // With six taken, a tight end is refused with select_maximum_6_player, yet the running
        // back Bell is accepted right after. The refusal therefore depends on the position as well
        // as on the count.
        pick(lineup, "TE", "Green");
        assertEquals(app.getString(R.string.select_maximum_6_player), lastAlert());
        assertFalse(selected(lineup, "TE", "Green"));

        pick(lineup, "RB", "Bell");
        // Bell costs 15 (21 to 6).
        assertEquals("$ 6", salary(lineup));
        // Hart costs 9, more than the 6 left, so the salary alert is shown and he stays
        // unselected.
        pick(lineup, "TE", "Hart");
        assertEquals(app.getString(R.string.you_do_not_have_sufficient_salary_to_add_the_player), lastAlert());
        assertFalse(selected(lineup, "TE", "Hart"));

        // Tapping a selected player again removes him and refunds his salary: Fox gives back 8 (6
        // to 14). Hart then fits and leaves 5 (14 minus 9).
        pick(lineup, "WR", "Fox");
        assertFalse(selected(lineup, "WR", "Fox"));
        assertEquals("$ 14", salary(lineup));
        pick(lineup, "TE", "Hart");
        assertTrue(selected(lineup, "TE", "Hart"));
        assertEquals("$ 5", salary(lineup));
        // Seven picks: one QB, three RB, two WR and one TE.
        assertEquals("7/8", WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.selected_tv));
    }

    @Test
    public void eachPositionStopsAtItsMaximumSoNoNinthIsTaken() throws Exception {
        CreateTeamActivity lineup = openNewLineup();
        pick(lineup, "RB", "Clark");
        pick(lineup, "RB", "Cole");
        pick(lineup, "RB", "Bell");
        pick(lineup, "WR", "Fox");
        pick(lineup, "WR", "Gray");
        pick(lineup, "WR", "Evans");
        pick(lineup, "TE", "Green");

        // one place is left and only the quarterback's position has room
        pick(lineup, "TE", "Hart");
        assertEquals("You cannot select more than 1 TE.", lastAlert());
        assertFalse(selected(lineup, "TE", "Hart"));

        // The one free place goes to the quarterback, which fills the lineup and enables Done.
        pick(lineup, "QB", "Adams");
        assertTrue(selected(lineup, "QB", "Adams"));
        assertTrue(lineup.findViewById(R.id.done_btn).isEnabled());
        // At 8/8 any further tap is refused, so the count never passes the lineup size.
        pick(lineup, "TE", "Hart");
        assertFalse(selected(lineup, "TE", "Hart"));
        assertEquals("8/8", WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.selected_tv));
    }

    @Test
    public void incompleteProfileIsAskedForBeforeTheSave() throws Exception {
        // The server's signup stores no first or last name, and weeklyUserDetail reports
        // is_profile_setup as 1 only when both are set. This user's profile therefore counts as
        // incomplete.
        WeeklyResultsTest.post(this, "user/auth/signup", "{\"email\":\"casey@example.com\",\"password\":\"x\",\"user_name\":\"casey\"}", "");
        // The server's lineup handler refuses a weekly lineup from a user who has joined no
        // league. The user therefore joins the public league first, using a key from
        // server.sessionFor.
        WeeklyResultsTest.post(this, "fantasy/contest/contest/join_contest", "{\"contest_unique_id\":\"PUBLIC1\"}",
                server.sessionFor("casey@example.com"));
        Activity main = WeeklyGameTest.openDashboard(this, "casey@example.com");
        WeeklyGameTest.studyLesson(this, main);
        CreateTeamActivity lineup = WeeklyGameTest.answerQuickCheck(this, main);
        pickEight(lineup);

        // With the profile incomplete, Done opens EditProfileActivity instead of the confirm
        // dialog, and nothing is stored yet.
        lineup.findViewById(R.id.done_btn).performClick();
        Activity profile = next(lineup);
        assertEquals(EditProfileActivity.class, profile.getClass());
        assertTrue(server.weeklyLineup("casey@example.com", "2").isEmpty());
        // The profile screen is closed without anything being filled in, and its result is handed
        // back with no data; the lineup screen still goes on to the confirm dialog.
        profile.finish();
        shadowOf(lineup).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), null);
        settle();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.sure_lineup), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(8, server.weeklyLineup("casey@example.com", "2").size());
    }

    @Test
    public void resetEmptiesTheLineupAndGivesTheSalaryBack() throws Exception {
        CreateTeamActivity lineup = openNewLineup();
        pick(lineup, "QB", "Adams");
        pick(lineup, "RB", "Brown");
        // Adams at 18 plus Brown at 15 leaves 67.
        assertEquals("$ 67", salary(lineup));

        lineup.findViewById(R.id.reset_btn).performClick();
        settle();

        // After reset the count is back to zero and the salary reads in the "100/100" form rather
        // than the opening "$ 100"; a new pick shows the "$ " form again.
        assertEquals("0/8", WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.selected_tv));
        assertFalse(selected(lineup, "QB", "Adams"));
        assertEquals("100/100", salary(lineup));
        // York also costs 18, so the whole budget came back with the reset.
        pick(lineup, "QB", "York");
        assertEquals("$ 82", salary(lineup));
    }

    @Test
    public void pointRangeShowsTheExpectedBonus() throws Exception {
        CreateTeamActivity lineup = openNewLineup();
        pick(lineup, "QB", "Adams");

        row(lineup, "QB", "Adams").findViewById(R.id.set_range_btn).performClick();
        settle();
        AlertDialog range = ShadowAlertDialog.getLatestAlertDialog();
        ((Spinner) range.findViewById(R.id.dlg_range_min_sp)).setSelection(2);
        ((Spinner) range.findViewById(R.id.dlg_range_max_sp)).setSelection(4);
        range.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        View adams = row(lineup, "QB", "Adams");
        assertEquals("Range: 10-20", ((TextView) adams.findViewById(R.id.set_range_tv)).getText().toString());
        // 6.7 matches the server's expectedBonus: 100 / (20 - 10 + 5) = 6.67, rounded to one
        // decimal.
        assertEquals("Expected Bonus: 6.7", ((TextView) adams.findViewById(R.id.expected_bonus_tv)).getText().toString());
    }

    @Test
    public void savedLineupComesBackForEditing() throws Exception {
        // as on a fresh start of the app, no quick check is held yet
        DashboardFragment.questionsQuickModel = null;
        Activity main = WeeklyGameTest.openDashboard(this, "alex@example.com");
        // This user already has a saved week-2 lineup, so the result panel shows without any
        // lesson being studied here.
        assertEquals(View.VISIBLE, main.findViewById(R.id.result_rl).getVisibility());

        WeeklyGameTest.click(this, main, R.id.lineup_click_rl);
        CreateTeamActivity lineup = next(main);

        // Editing shows update_lineup on the Done button. It loads all eight saved picks, with the
        // salary in the "x/100" form.
        assertEquals(app.getString(R.string.update_lineup), WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.done_btn));
        assertEquals("8/8", WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.selected_tv));
        assertEquals("11/100", salary(lineup));
        assertTrue(selected(lineup, "RB", "Cole"));

        // Cole is removed and Bell takes his place, keeping eight players.
        pick(lineup, "RB", "Cole");
        pick(lineup, "RB", "Bell");
        assertTrue(selected(lineup, "RB", "Bell"));
        lineup.findViewById(R.id.done_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // An edit is confirmed with a different message than a new lineup.
        assertEquals(app.getString(R.string.are_you_sure_want_to_edit_lineup), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        elapse(3500);

        assertTrue(lineup.isFinishing());
        List<String> saved = server.weeklyLineup("alex@example.com", "2");
        // The swap shows in the stored ids: 123 is now in and 124 is out.
        assertTrue(saved.contains("123"));
        assertFalse(saved.contains("124"));
    }

    @Test
    public void playersAreFoundBySearchAndByGame() throws Exception {
        CreateTeamActivity lineup = openNewLineup();
        // All four quarterbacks of the week, in the order the list shows them.
        assertEquals(Arrays.asList("Adams", "Hill", "Owen", "York"), names(lineup, "QB"));

        lineup.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        // Lower-case text still finds York.
        lineup.getTxtSearch().setText("york");
        elapse(500);
        settle();
        elapse(500);
        settle();
        assertEquals(Arrays.asList("York"), names(lineup, "QB"));

        // The search is cleared, with the same waiting, so the game filter starts from the full
        // list.
        lineup.getTxtSearch().setText("");
        elapse(500);
        settle();
        elapse(500);
        settle();
        lineup.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        AlertDialog games = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 of the game filter list leaves only Adams and York among the quarterbacks.
        shadowOf(games).clickOnItem(2);
        settle();
        assertEquals(Arrays.asList("Adams", "York"), names(lineup, "QB"));
    }

    @Test
    public void playerCardAddsThePlayerToTheLineup() throws Exception {
        CreateTeamActivity lineup = openNewLineup();

        row(lineup, "QB", "York").findViewById(R.id.info_ib).performClick();
        Activity card = next(lineup);
        assertEquals("Zac York", WeeklyGameTest.text(card.getWindow().getDecorView(), R.id.username_tv));
        View button = card.findViewById(R.id.add_remove_button);
        assertEquals(View.VISIBLE, button.getVisibility());
        // On a card opened from the lineup the add button is shown, and tapping it finishes the
        // card with a result.
        button.performClick();
        assertTrue(card.isFinishing());

        // That result goes back to the lineup screen, which then selects York and charges his 18.
        shadowOf(lineup).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        settle();
        assertTrue(selected(lineup, "QB", "York"));
        assertEquals("$ 82", salary(lineup));
    }

    // ------------------------------------------------------------------ steps

    /** Takes sam through this week's lesson and quick check to a new lineup. */
    CreateTeamActivity openNewLineup() throws Exception {
        // The server refuses a quick check for a week whose lesson was not viewed, so the lesson
        // is studied before answerQuickCheck, which returns the lineup screen.
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");
        WeeklyGameTest.studyLesson(this, main);
        return WeeklyGameTest.answerQuickCheck(this, main);
    }

    /** Fills the lineup with eight players of the two teams whose game is still to come. */
    void pickEight(CreateTeamActivity lineup) {
        // Picks toggle, so Adams is tapped only when not yet chosen;
        // newLineupTakesPlayersAndIsSaved picks him first, and a second tap would remove him.
        if (!selected(lineup, "QB", "Adams")) {
            pick(lineup, "QB", "Adams");
        }
        pick(lineup, "RB", "Clark");
        pick(lineup, "RB", "Cole");
        pick(lineup, "WR", "Fox");
        pick(lineup, "WR", "Gray");
        pick(lineup, "WR", "Evans");
        pick(lineup, "TE", "Green");
        // Seven picks (one QB, two RB, three WR, one TE) must leave Done disabled; Bell, the third
        // RB, makes eight.
        assertFalse(lineup.findViewById(R.id.done_btn).isEnabled());
        pick(lineup, "RB", "Bell");
    }

    static String lastAlert() {
        // This reads the latest dialog of any kind, so after a tap that shows nothing new it still
        // returns the previous message. Each refusal check therefore expects its own alert.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    boolean selected(CreateTeamActivity lineup, String position, String lastName) {
        // Reads the adapter's PlayerModel rather than a row view, so the answer follows the model
        // after the last pick.
        return item(lineup, position, lastName).isSelected();
    }

    PlayerModel item(CreateTeamActivity lineup, String position, String lastName) {
        // page runs first, so the position's tab is open and its list is loaded before the adapter
        // is searched; the first player with that last name wins.
        Adapter adapter = ((ListView) page(lineup, position).getView().findViewById(R.id.playerList)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (lastName.equals(((PlayerModel) adapter.getItem(i)).getLast_name())) {
                return (PlayerModel) adapter.getItem(i);
            }
        }
        throw new AssertionError("no row for " + lastName + " on " + position);
    }

    List<String> names(CreateTeamActivity lineup, String position) {
        Adapter adapter = ((ListView) page(lineup, position).getView().findViewById(R.id.playerList)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((PlayerModel) adapter.getItem(i)).getLast_name());
        }
        return names;
    }

    static String salary(CreateTeamActivity lineup) {
        return WeeklyGameTest.text(lineup.getWindow().getDecorView(), R.id.salary_tv);
    }

    /** Opens the position's page through its tab; waits for its players only when it has none yet. */
    CreateTeamFragment page(CreateTeamActivity lineup, String position) {
        ViewGroup tabs = lineup.findViewById(R.id.custumTab);
        tabs.getChildAt(Arrays.asList(POSITIONS).indexOf(position)).performClick();
        // Runs what the tab click posted to the main looper, so the page's fragment can be
        // attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CreateTeamFragment page = shownPage(lineup, position);
        // Waits only when the page is missing or its list is still empty, so pages opened before
        // are not waited for again.
        if (page == null || ((ListView) page.getView().findViewById(R.id.playerList)).getAdapter().getCount() == 0) {
            settle();
            page = shownPage(lineup, position);
        }
        assertNotNull("no page for " + position, page);
        return page;
    }

    static CreateTeamFragment shownPage(CreateTeamActivity lineup, String position) {
        for (Fragment f : lineup.getSupportFragmentManager().getFragments()) {
            // Several CreateTeamFragment pages can be attached at once; the wanted one has a
            // created view and a tabName argument equal to the position. A page without arguments
            // would fail here with a NullPointerException.
            if (f instanceof CreateTeamFragment && f.getView() != null
                    && position.equals(f.getArguments().getString("tabName"))) {
                return (CreateTeamFragment) f;
            }
        }
        return null;
    }

    /** The row of the player with this last name on the position's page, as the list shows it. */
    View row(CreateTeamActivity lineup, String position, String lastName) {
        ListView list = page(lineup, position).getView().findViewById(R.id.playerList);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (lastName.equals(((PlayerModel) adapter.getItem(i)).getLast_name())) {
                // Builds a fresh row from the adapter rather than finding one on screen, so the
                // row exists even when not laid out. Taps on it act through the listeners the
                // adapter sets in getView.
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no row for " + lastName + " on " + position);
    }

    /** Taps the player's tick on the position's page. */
    void pick(CreateTeamActivity lineup, String position, String lastName) {
        row(lineup, position, lastName).findViewById(R.id.selcted_player_iv).performClick();
        // Idling after the tap lets the pick's work on the main looper finish before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
