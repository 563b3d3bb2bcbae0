package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.LineUp.MyTeamActivity;
import com.branorio.Lobby.GameDetailActivity;
import com.branorio.Lobby.LobbyLeagueActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Main.ViewAllMatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contest details opened from an upcoming contest, and joining from there. */
@RunWith(RobolectricTestRunner.class)
public class ContestDetailTest extends ContestFlowTest {

    /**
     * Opens the named contest's details from the upcoming page by tapping the row that holds its
     * title text.
     */
    private GameDetailActivity openDetails(MainActivity main, String contest) {
        // Tab index 1 is the upcoming page of My leagues.
        View upcoming = showTab(main, 1);
        ((View) findText(upcoming, contest).getParent()).performClick();
        // Settling first lets any request the tap started finish before the newly started screen
        // is built.
        settle();
        return next(main);
    }

    /**
     * Reads each data row's shown texts joined by one space, so a row showing "-2" and
     * "Interception thrown" reads "-2 Interception thrown".
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Starting at the header count skips header rows, which the list's adapter also counts;
        // getView with no recycled view builds each row afresh.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    @Test
    public void detailsShowInfoParticipantsAndPrizes() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        GameDetailActivity detail = openDetails(main, "Third Week Cup");
        // The title comes from the action bar, and the fee, pool and participants ("joined/size")
        // from their text views.
        assertEquals("Third Week Cup", detail.getSupportActionBar().getTitle().toString());
        assertEquals("$10", ((TextView) detail.findViewById(R.id.entrty_fee_tv)).getText().toString());
        assertEquals("$35", ((TextView) detail.findViewById(R.id.prize_pool_tv)).getText().toString());
        assertEquals("1/4", ((TextView) detail.findViewById(R.id.participent_tv)).getText().toString());
        // Both games of the set are listed, so there is no "view all".
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.match_ll)).getChildCount());

        // Info lists the scoring rules, participants the users in it, prize pool the split.
        TabLayout tabs = detail.findViewById(R.id.tabs);
        ListView list = detail.findViewById(R.id.listView);
        // The info tab is selected when the screen opens, so the list first holds the four scoring
        // rules.
        assertEquals(4, rows(list).size());
        assertTrue(rows(list).get(0).contains("Touchdown"));
        assertEquals("-2 Interception thrown", rows(list).get(3));
        // Selecting a tab refills the same ListView, so its rows are read again after each select.
        tabs.getTabAt(1).select();
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("alex"));
        tabs.getTabAt(2).select();
        assertEquals(2, rows(list).size());
        // The prize split's two rows, $25 and $10, add up to the $35 pool shown above.
        assertTrue(rows(list).get(0).contains("$25"));
        assertTrue(rows(list).get(1).contains("$10"));
    }

    @Test
    public void joinFromDetailsTakesTheFeeAndCloses() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        GameDetailActivity detail = openDetails(main, "Third Week Cup");
        View join = detail.findViewById(R.id.join_btn);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        settle();
        // Join asks for confirmation in an alert dialog, and its positive button confirms.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The $10 entry fee has been taken from the user's server-side balance, leaving 10.
        assertEquals(10.0, server.balance("alex@example.com"), 0.001);
        // A successful join finishes the details screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withNoTeamDetailsCreateOneAndItsResultJoins() throws Exception {
        // kim has no team for the week 3 games; she opens a contest from the lobby.
        LobbyLeagueActivity league = LobbyLeagueTest.openWeek3(this, "kim@example.com");
        RecyclerView contests = league.findViewById(R.id.recycleView);
        // Row 1 of the lobby's contest list is the one asserted below to be "Free Roll".
        LobbyTest.row(contests, 1).findViewById(R.id.main_rl).performClick();
        GameDetailActivity detail = next(league);
        assertEquals("Free Roll", detail.getSupportActionBar().getTitle().toString());

        detail.findViewById(R.id.join_btn).performClick();
        settle();
        // The first dialog reports that the user has no team to join with.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(detail.getString(R.string.you_do_not_have_any_team_to_join), shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // A second dialog follows, and accepting it leads to team creation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The team screen's intent is captured here and not run; the result is fed back by hand
        // below.
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyTeamActivity.class.getName(), create.getComponent().getClassName());

        // Building the team slot by slot is ContestsTest's; here the screen hands back a team
        // saved at the server.
        String team = server.addTeam("kim@example.com", "C3", "kim 1",
                "122", "109", "103", "111", "105", "127", "128", "107");
        // Delivering RESULT_OK with the saved team's lineup_master_id stands for the team screen
        // finishing, and the details screen joins the contest with that team.
        shadowOf(detail).receiveResult(create, Activity.RESULT_OK,
                new Intent().putExtra("lineup_master_id", team));
        settle();
        // The join reaches the server as contest 504 now listing the returned team.
        assertTrue(server.teamsInContest("504").contains(team));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void viewAllListsEveryMatchOfALargeSet() throws Exception {
        // Staff add a set of four games; its contest is opened from the lobby.
        server.addCollection("1", "Four games", "G21", "G22", "G31", "G32");
        // The collection is added before login, so the lobby's first load already includes it.
        storeSession("sam@example.com");
        MainActivity main = (MainActivity) launch();
        Fragment lobby = LobbyTest.openLobby(this, main);
        RecyclerView fixtures = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        // Row 1 of the lobby's fixtures is the new four-game set.
        View set = LobbyTest.row(fixtures, 1);
        assertTrue(texts(set).contains("Four games"));
        // A set of several games shows no teams.
        assertFalse(set.findViewById(R.id.vs_tv).isShown());
        set.findViewById(R.id.main_layout).performClick();
        LobbyLeagueActivity league = next(main);
        RecyclerView contests = league.findViewById(R.id.recycleView);
        // Row 0 is the set's contest.
        LobbyTest.row(contests, 0).findViewById(R.id.main_rl).performClick();
        GameDetailActivity detail = next(league);
        // Three games show on the details; the button lists all four.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.match_ll)).getChildCount());
        View viewAll = detail.findViewById(R.id.viewall_bt);
        // With more games than the details list, the view-all button is shown.
        assertEquals(View.VISIBLE, viewAll.getVisibility());
        viewAll.performClick();
        ViewAllMatchActivity all = next(detail);
        // The view-all screen lists all four games of the set.
        assertEquals(4, ((ListView) all.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
