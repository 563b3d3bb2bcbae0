/*
 * Checks the My contests screen of MainActivity: its tabs (0 live, 1 upcoming, 2 completed), the
 * league filter that reloads a tab, and joining an upcoming contest with an existing or a newly
 * built team. Each test signs alex in through openMyContests and finds rows by their visible text.
 * A join is checked on both sides: the row's Joined count and join button, and the balance and
 * contest entries the test server keeps. Taps that start loading are followed by settle() or
 * elapse() before their results are read.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branorio.LineUp.MyTeamActivity;
import com.branorio.LineUp.SelectPlayerActivity;
import com.branorio.Main.FixtureFilterActivity;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My contests: the live, upcoming and completed tabs, the league filter and joining. */
@RunWith(RobolectricTestRunner.class)
public class ContestsTest extends ContestFlowTest {

    @Test
    public void myContestsShowLiveUpcomingAndCompleted() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View live = showTab(main, 0);
        assertNotNull(findText(live, "Second Week Cup"));
        assertTrue(texts(live).contains("alex 1"));
        View upcoming = showTab(main, 1);
        assertNotNull(findText(upcoming, "Third Week Cup"));
        assertNotNull(findText(upcoming, "Free Roll"));
        // The count is of teams entered; it rises to 2 Joined after a join in the tests below.
        assertEquals("1 Joined", ((TextView) inRowOf(upcoming, "Third Week Cup", R.id.joined_tv)).getText().toString());
        View completed = showTab(main, 2);
        assertNotNull(findText(completed, "Opening Cup"));
        // Third Week Cup is upcoming, so the completed tab must not list it; findText gives null
        // when no view has the text.
        assertEquals(null, findText(completed, "Third Week Cup"));
    }

    @Test
    public void filterByLeagueReloadsTheTab() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        // The toolbar hands a tapped item to the activity, which passes it on to the fragments.
        main.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_filter));
        FixtureFilterActivity filter = next(main);
        ListView leagues = filter.findViewById(R.id.series_lv);
        assertEquals(2, leagues.getAdapter().getCount());
        // The second league holds none of the user's contests.
        leagues.performItemClick(leagues.getAdapter().getView(1, null, leagues), 1, 1);
        filter.findViewById(R.id.apply_btn).performClick();
        // Robolectric does not deliver activity results by itself, so the filter's result intent
        // is handed to main with receiveResult.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filter.getIntent(), Activity.RESULT_OK,
                shadowOf(filter).getResultIntent());
        // The clock moves on 500 ms before settling, and only then is the reloaded tab read.
        elapse(500);
        settle();
        assertEquals(null, findText(upcoming, "Third Week Cup"));
        // With no contest left, the tab shows its no-data text.
        assertEquals(View.VISIBLE, upcoming.findViewById(R.id.nodata_available_tv).getVisibility());
        // The live tab keeps its own (empty) filter.
        assertNotNull(findText(showTab(main, 0), "Second Week Cup"));

        // A choice made just before the screen is left loads nothing once it is gone.
        main.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_filter));
        FixtureFilterActivity again = next(main);
        again.findViewById(R.id.apply_btn).performClick();
        shadowOf(main).receiveResult(again.getIntent(), Activity.RESULT_OK, shadowOf(again).getResultIntent());
        // The lobby is opened right after the filter result, and elapse then lets any pending
        // reload run; the test has no assertion and passes as long as nothing fails now that the
        // tab is gone.
        LobbyTest.openLobby(this, main);
        elapse(500);
    }

    @Test
    public void joinUpcomingContestWithAnotherTeamTakesTheFee() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        View join = inRowOf(upcoming, "Third Week Cup", R.id.join_btn);
        // isShown is true only if the view and each of its parents are visible.
        assertTrue(join.isShown());
        join.performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup teams = dialog.findViewById(R.id.dlg_team_group);
        // The team already in this contest is not offered.
        assertEquals(1, teams.getChildCount());
        assertEquals("alex 2", ((RadioButton) teams.getChildAt(0)).getText().toString());
        // Confirming with the single offered team joins the contest and pays its fee.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(10.0, server.balance("alex@example.com"), 0.001);
        assertEquals("2 Joined", ((TextView) inRowOf(upcoming, "Third Week Cup", R.id.joined_tv)).getText().toString());
        // Once the team is entered, this row's join button is no longer shown.
        assertFalse(inRowOf(upcoming, "Third Week Cup", R.id.join_btn).isShown());
    }

    @Test
    public void anUnknownPromoCodeShowsTheServerMessage() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        // A promo code the server does not know gives its own message, not the cash dialog.
        server.setBalance("alex@example.com", 50);
        inRowOf(upcoming, "Third Week Cup", R.id.join_btn).performClick();
        settle();
        AlertDialog teams = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) teams.findViewById(R.id.dlg_promo_code_et)).setText("SAVE10");
        teams.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(decorText(main).contains("This promo code is not valid"));
        // The balance set to 50 before stays 50: a refused join takes no fee.
        assertEquals(50.0, server.balance("alex@example.com"), 0.001);
    }

    @Test
    public void createTeamFromTheJoinDialogBuildsItSlotBySlotAndItsResultJoins() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        inRowOf(upcoming, "Third Week Cup", R.id.join_btn).performClick();
        settle();
        // The neutral button of the join dialog starts team creation rather than joining.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        // The started intent is kept so the team screen's result can later be answered against
        // this same request.
        Intent create = shadowOf(main).getNextStartedActivity();
        MyTeamActivity team = start(create);
        // The create_team title marks creation mode, in contrast to the edit mode of an entered
        // team.
        assertEquals(main.getString(R.string.create_team), ((TextView) team.findViewById(R.id.title_tv)).getText().toString());

        pick(team, R.id.player_container_1_ll, "Owen");
        pick(team, R.id.player_container_2_ll, "Shaw");
        pick(team, R.id.player_container_2_ll, "Reed");
        pick(team, R.id.player_container_3_ll, "Vance");
        pick(team, R.id.player_container_3_ll, "Todd");
        pick(team, R.id.player_container_4_ll, "Ward");
        // A seventh player of one team is refused with the rule's message; the list stays open.
        SelectPlayerActivity backs = openSlot(team, R.id.player_container_2_ll);
        tapPlayer(backs, "Price");
        assertEquals(main.getString(R.string.select_maximum_6_player),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(backs.isFinishing());
        // The player list stayed open after the refusal, so another player can be tapped there;
        // Quinn is accepted and returnTo hands the result back to the team screen.
        tapPlayer(backs, "Quinn");
        returnTo(team, backs);
        pick(team, R.id.player_container_2_ll, "Ross");
        pick(team, R.id.player_container_3_ll, "Moore");
        pick(team, R.id.player_container_3_ll, "Gray");
        pick(team, R.id.player_container_4_ll, "Nash");
        assertEquals("11/11", ((TextView) team.findViewById(R.id.selected_tv)).getText().toString());
        // $ 3 of the salary cap is left with all eleven slots filled.
        assertEquals("$ 3", ((TextView) team.findViewById(R.id.salary_tv)).getText().toString());

        saveWithCaptains(team, "Oli Owen", "Ned Nash");
        // The new lineup's id comes back under lineup_master_id; the server check and the join
        // below both use it.
        String lineupId = shadowOf(team).getResultIntent().getStringExtra("lineup_master_id");
        assertEquals(11, server.team(lineupId).getAsJsonArray("lineup").size());

        // The saved team comes back to the contest list, which joins it.
        shadowOf(main).receiveResult(create, Activity.RESULT_OK, shadowOf(team).getResultIntent());
        settle();
        // The team's return alone makes the join: the fee is taken, the count rises to 2, and
        // contest 503 lists the new lineup.
        assertEquals(10.0, server.balance("alex@example.com"), 0.001);
        assertEquals("2 Joined", ((TextView) inRowOf(upcoming, "Third Week Cup", R.id.joined_tv)).getText().toString());
        assertTrue(server.teamsInContest("503").contains(lineupId));
    }
}
