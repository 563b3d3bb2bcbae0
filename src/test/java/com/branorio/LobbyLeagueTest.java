/*
 * Robolectric tests for the screen that opens when the second lobby row is tapped: the contest
 * list, its paging, the user's teams, joining a contest and the deposit offered when cash runs
 * short. Each test seeds the shared server first, then calls openWeek3, and finally checks both
 * the rendered views and the server's own records. openWeek3 stores a session, launches the main
 * screen, opens the lobby through the drawer and follows the row click to the contest screen. Any
 * seeding must therefore happen before openWeek3. contestNames and contestRow read rows through
 * LobbyTest.row, which lays the list out so that rows exist to be read.
 */
package com.branorio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.branorio.Lobby.LobbyLeagueActivity;
import com.branorio.Main.MainActivity;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contests of one set of games, opened from a lobby row: the list with paging, my teams,
 * joining, and not enough cash with a deposit through PayPal.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyLeagueTest extends AppTest {

    /**
     * Uses the same user that week3Team and setBalance seed, so the signed-in session owns the
     * seeded team and balance.
     */
    private LobbyLeagueActivity openWeek3() throws Exception {
        return openWeek3(this, "sam@example.com");
    }

    /** Signed in as this user: the lobby → the week 3 set's contests. */
    static LobbyLeagueActivity openWeek3(AppTest test, String email) throws Exception {
        // The order matters: the session is stored before launch, and the lobby is opened before
        // its rows are read.
        test.storeSession(email);
        MainActivity main = (MainActivity) test.launch();
        Fragment lobby = LobbyTest.openLobby(test, main);
        RecyclerView fixtures = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        // Position 1 is the first set of games, because position 0 of the lobby list is the
        // featured header.
        LobbyTest.row(fixtures, 1).findViewById(R.id.main_layout).performClick();
        return test.next(main);
    }

    private static RecyclerView contests(LobbyLeagueActivity screen) {
        return screen.findViewById(R.id.recycleView);
    }

    private static List<String> contestNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every adapter position is visited, not just the visible ones; row scrolls each position
        // into view so it has a view holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) LobbyTest.row(list, i).findViewById(R.id.contest_name_tv)).getText().toString());
        }
        return names;
    }

    private static View contestRow(RecyclerView list, String name) {
        // A name that is not listed gives an index of -1, and row then finds no holder for it.
        int i = contestNames(list).indexOf(name);
        return LobbyTest.row(list, i);
    }

    private String week3Team() {
        // Adds a team of eight player ids to collection C3 for the signed-in user. The returned id
        // is what the teamsInContest checks look for.
        return server.addTeam("sam@example.com", "C3", "Sam week 3",
                "101", "102", "108", "104", "105", "111", "107", "115");
    }

    @Test
    public void showsTheOpenContestsOfTheGamesAndMyTeams() throws Exception {
        week3Team();
        LobbyLeagueActivity screen = openWeek3();
        assertEquals(List.of("Third Week Cup", "Free Roll"), contestNames(contests(screen)));
        // The seed guarantees the Third Week Cup's prizes alone, and only its row carries the mark.
        ImageView guaranteed = contestRow(contests(screen), "Third Week Cup").findViewById(R.id.guaranteed_ib);
        assertEquals(View.VISIBLE, guaranteed.getVisibility());
        assertNotNull(guaranteed.getDrawable());
        assertEquals(View.GONE, contestRow(contests(screen), "Free Roll").findViewById(R.id.guaranteed_ib).getVisibility());
        // The 17:00 kick-off reads on the 12-hour clock, with its PM.
        assertEquals("Sun, Sep 20, 05:00 PM", ((TextView) contestRow(contests(screen), "Third Week Cup")
                .findViewById(R.id.contest_date_tv)).getText().toString());
        // The count of one matches the single team that week3Team added.
        assertEquals("My Team (1)", ((TextView) screen.findViewById(R.id.team_count_tv)).getText().toString());
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.team_data_ll)).getChildCount());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageOfContests() throws Exception {
        // The seed already has two contests on C3, so this brings the total to 22.
        List<String> added = server.addContests("C3", 20, "0");
        LobbyLeagueActivity screen = openWeek3();
        RecyclerView list = contests(screen);
        // Only the first page of 20 is loaded at first, although 22 contests exist.
        assertEquals(20, list.getAdapter().getItemCount());

        LobbyTest.scrollToEnd(list);
        settle();
        List<String> names = contestNames(list);
        // After the end is reached, 22 rows are listed: the two seeded contests first, then the 20
        // added ones, so the last added name sits at index 21.
        assertEquals(22, names.size());
        assertEquals("Third Week Cup", names.get(0));
        assertEquals("Contest " + added.get(19), names.get(21));
    }

    @Test
    public void joiningAFreeContestEntersTheChosenTeam() throws Exception {
        String team = week3Team();
        LobbyLeagueActivity screen = openWeek3();
        contestRow(contests(screen), "Free Roll").findViewById(R.id.join_tv).performClick();

        AlertDialog join = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirms with the promo field left empty.
        join.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("You have joined the contest successfully", ShadowToast.getTextOfLatestToast());
        // 504 is the contest id these checks use for Free Roll.
        assertTrue(server.teamsInContest("504").contains(team));
    }

    @Test
    public void aJoinTheServerRefusesShowsItsReason() throws Exception {
        String team = week3Team();
        LobbyLeagueActivity screen = openWeek3();
        contestRow(contests(screen), "Free Roll").findViewById(R.id.join_tv).performClick();

        AlertDialog join = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) join.findViewById(R.id.dlg_promo_code_et)).setText("SPRING");
        // The same join as above, but the dialog now carries the promo code SPRING, which the
        // server refuses.
        join.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The refusal text is searched in the window's whole view tree via ReferTest.decorText,
        // not read from a toast.
        assertTrue(ReferTest.decorText(screen.getWindow().getDecorView()).contains("This promo code is not valid"));
        // A refused join must not enter the team.
        assertFalse(server.teamsInContest("504").contains(team));
    }

    @Test
    public void notEnoughCashOffersADepositThatPayPalLeavesUnpaid() throws Exception {
        String team = week3Team();
        // A balance of 5 leaves too little for the Third Week Cup, so its join opens the cash
        // dialog instead of the join dialog.
        server.setBalance("sam@example.com", 5);
        LobbyLeagueActivity screen = openWeek3();
        contestRow(contests(screen), "Third Week Cup").findViewById(R.id.join_tv).performClick();

        Dialog cash = ShadowDialog.getLatestDialog();
        assertTrue(cash.isShowing());
        assertEquals("Balance: $5", ((TextView) cash.findViewById(R.id.balance_tv)).getText().toString());
        assertTrue(((TextView) cash.findViewById(R.id.price2_tv)).getText().toString().endsWith("20"));
        // ll_two selects the second amount, the one whose price text ends in 20, before add_btn
        // asks for the deposit.
        cash.findViewById(R.id.ll_two).performClick();
        cash.findViewById(R.id.add_btn).performClick();
        settle();
        // The deposit order is requested from the server before PayPal is started.
        assertTrue(server.requestedPaths().contains("user/finance/deposit"));

        Intent toPayPal = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), toPayPal.getComponent().getClassName());
        // PayPal is started but never used, so the result it hands back carries no payment.
        PaymentActivity payPal = start(toPayPal);
        shadowOf(screen).receiveResult(toPayPal, shadowOf(payPal).getResultCode(), shadowOf(payPal).getResultIntent());
        settle();

        // With no payment, no order status update is sent, the balance stays at 5, the team is not
        // entered, and the cash dialog stays open.
        assertFalse(server.requestedPaths().contains("user/finance/update_order_status"));
        assertEquals(5.0, server.balance("sam@example.com"), 0.001);
        assertFalse(server.teamsInContest("503").contains(team));
        assertTrue(cash.isShowing());
    }
}
