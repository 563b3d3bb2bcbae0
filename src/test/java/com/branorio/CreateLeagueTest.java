/*
 * Drives the create-league form of MainActivity, reached from the drawer, and the join that
 * follows a successful create. Each helper performs one form action: pickLeague and pickMatches
 * choose from list dialogs, type and setPercents fill fields and prize rows, and create taps
 * Create and returns the window text, which assertRefused searches for a validation message. One
 * test fills the whole form and follows the new contest into My leagues. The other adds one field
 * at a time, showing the order in which the rules are checked and that the create request goes out
 * only once every rule is met.
 */
package com.branorio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branorio.Main.CreateLeagueFragment;
import com.branorio.Main.FixtureFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Model.PlayerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a league (a contest of the user's own) and entering it. */
@RunWith(RobolectricTestRunner.class)
public class CreateLeagueTest extends ContestFlowTest {

    private MainActivity openCreateLeague(String email) throws Exception {
        // The session is stored before launch so the app starts with this user, then the drawer
        // item must bring up CreateLeagueFragment.
        storeSession(email);
        MainActivity main = (MainActivity) launch();
        openDrawerItem(main, R.string.nav_create_league);
        assertTrue(shown(main) instanceof CreateLeagueFragment);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment in fragment_container is the screen MainActivity currently shows; after a
        // join it is expected to be FixtureFragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void pickLeague(MainActivity main, int index) {
        main.findViewById(R.id.vL_select_league_layout).performClick();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The row view is built from the adapter and clicked with the index as both position and
        // id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        settle();
    }

    private void pickMatches(MainActivity main, int... indexes) {
        // Several match indexes are tapped in one dialog before its positive button confirms them.
        main.findViewById(R.id.vL_select_matches_layout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i : indexes) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private void setPercents(MainActivity main, String... percents) {
        ViewGroup rows = main.findViewById(R.id.prize_detail_include_ll);
        // The number of percents must equal the number of prize rows, which follows the winner
        // count typed before.
        assertEquals(percents.length, rows.getChildCount());
        for (int i = 0; i < percents.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.winpercent_et)).setText(percents[i]);
        }
    }

    /** Taps Create and returns the message the screen shows. */
    private String create(MainActivity main) {
        main.findViewById(R.id.vB_create).performClick();
        settle();
        return decorText(main);
    }

    private void assertRefused(MainActivity main, int message) {
        String shown = create(main);
        // The failure message carries both the expected text and what was shown, so a refusal with
        // another message reads plainly.
        assertTrue(main.getString(message) + " in " + shown, shown.contains(main.getString(message)));
    }

    @Test
    public void createLeagueForExistingGamesAndEnterIt() throws Exception {
        MainActivity main = openCreateLeague("alex@example.com");
        pickLeague(main, 0);
        // Index 0 is the PRO league.
        assertEquals("PRO", ((TextView) main.findViewById(R.id.league_tv)).getText().toString());
        // The two games of week 3: the server already has a set of them, so its name is taken.
        pickMatches(main, 1, 2);
        EditText collection = main.findViewById(R.id.collection_et);
        assertEquals("Week 3 games", collection.getText().toString());
        // The server's existing set fills the name and locks the field.
        assertFalse(collection.isEnabled());

        type(main, R.id.entry_fees_edt, "10");
        type(main, R.id.minsize_edt, "2");
        type(main, R.id.maxsize_edt, "4");
        // Pool: 2 x 10 less the 10% site rake.
        assertEquals("$18", ((TextView) main.findViewById(R.id.prize_pool_tv)).getText().toString());
        type(main, R.id.winner_edt, "2");
        // 60 + 40 make 100 and pass, where 70 + 20 in the next test are refused.
        setPercents(main, "60", "40");
        ViewGroup rows = main.findViewById(R.id.prize_detail_include_ll);
        // Each prize is its share of the pool: $18 × 60% = $10.8 for the first winner.
        assertEquals("$10.8", ((TextView) rows.getChildAt(0).findViewById(R.id.winPrize_et)).getText().toString());
        type(main, R.id.contest_name_edt, "Friday duel");
        type(main, R.id.content_desc_edt, "Two games, two winners");
        // Create succeeds here, so no message is checked; the join dialog for the new contest
        // opens instead.
        create(main);

        // The new contest is offered with my teams for those games; enter the first.
        AlertDialog teams = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = teams.findViewById(R.id.dlg_team_group);
        // Alex has two teams that fit those games.
        assertEquals(2, group.getChildCount());
        teams.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The toast and the switch to FixtureFragment are checked only after 300 ms more.
        elapse(300);
        assertEquals("You have joined the contest successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(10.0, server.balance("alex@example.com"), 0.001);
        // 901 is the new contest's id on the test server, now holding one team.
        assertEquals(1, server.teamsInContest("901").size());
        assertTrue(shown(main) instanceof FixtureFragment);

        // The new contest is among my upcoming contests with its prize split.
        openDrawerItem(main, R.string.nav_myleagues);
        View upcoming = showTab(main, 1);
        assertEquals("1 Joined", ((TextView) inRowOf(upcoming, "Friday duel", R.id.joined_tv)).getText().toString());
        // The row shows the prize label followed by 18, the pool from $18 above without its dollar
        // sign.
        assertTrue(texts(upcoming).contains(main.getString(R.string.win_prise) + "18"));
    }

    @Test
    public void createChecksEachFieldInTurn() throws Exception {
        MainActivity main = openCreateLeague("alex@example.com");
        // Each assertRefused taps Create with one more field set, so the messages must come in
        // this order: the first missing or wrong field is the one reported.
        assertRefused(main, R.string.select_league_val);
        pickLeague(main, 0);
        assertRefused(main, R.string.select_matches_val);
        // A single game of week 2 has no set yet: the name is free to type.
        pickMatches(main, 0);
        assertTrue(main.findViewById(R.id.collection_et).isEnabled());
        assertRefused(main, R.string.collection_name_val);
        type(main, R.id.collection_et, "Late game");
        assertRefused(main, R.string.entry_fee_val);
        type(main, R.id.entry_fees_edt, "10");
        assertRefused(main, R.string.minimum_size_val);
        type(main, R.id.minsize_edt, "1");
        // 1 is refused: the minimum size must be 2 or more.
        assertRefused(main, R.string.minimum_size_should_be_greaterthen_or_2);
        type(main, R.id.minsize_edt, "3");
        assertRefused(main, R.string.maximum_size_val);
        type(main, R.id.maxsize_edt, "2");
        // A maximum of 2 below the minimum of 3 is refused; 5 passes.
        assertRefused(main, R.string.maximum_size_should_be_greater_then_minimum_size);
        type(main, R.id.maxsize_edt, "5");
        assertRefused(main, R.string.select_prize_val);
        type(main, R.id.winner_edt, "4");
        // 4 winners are refused with min 3 and max 5, while 2 pass.
        assertRefused(main, R.string.winning_not_val);
        type(main, R.id.winner_edt, "2");
        assertRefused(main, R.string.contest_name_val);
        type(main, R.id.contest_name_edt, "Late duel");
        assertRefused(main, R.string.contest_desc_val);
        type(main, R.id.content_desc_edt, "One game");
        setPercents(main, "70", "20");
        // 70 + 20 = 90 falls short of 100, so the split is refused.
        assertRefused(main, R.string.wining_percentage_val);
        // None of the refusals above sent the create request.
        assertFalse(server.requestedPaths().contains("fantasy/contest/contest/create_league_by_user"));

        // A free contest needs no split: one winner, and the server makes it.
        type(main, R.id.entry_fees_edt, "0");
        // A fee of 0 sets the winner count to 1, so the earlier percents no longer apply.
        assertEquals("1", ((TextView) main.findViewById(R.id.winner_edt)).getText().toString());
        // Its prize pool is nothing, not the pool of the fee typed before.
        assertEquals("$0", ((TextView) main.findViewById(R.id.prize_pool_tv)).getText().toString());
        create(main);
        assertTrue(server.requestedPaths().contains("fantasy/contest/contest/create_league_by_user"));
        // alex has no team for that game yet, so the screen asks to make one.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's title says there is no team to join; its positive button opens team
        // creation.
        assertEquals(main.getString(R.string.you_do_not_have_any_team_to_join), shadowOf(ask).getTitle().toString());
        // Its team is picked from the players of that one game alone, NRT's and WST's.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // next(main) is the team screen opened from that dialog, and openSlot on its first row
        // shows the players to choose from.
        ListView rows = openSlot(next(main), R.id.player_container_1_ll).findViewById(R.id.playerList);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Adams", ((PlayerModel) rows.getAdapter().getItem(0)).getLast_name());
        assertEquals("York", ((PlayerModel) rows.getAdapter().getItem(1)).getLast_name());
        // Each row shows the defensive rank of the player's opponent: WST's for Adams, NRT's for York.
        assertEquals("2nd", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.opp_rank_tv)).getText().toString());
        assertEquals("4th", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.opp_rank_tv)).getText().toString());
    }
}
