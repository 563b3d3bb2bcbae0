/*
 * Drives the contest join with a balance below the entry fee, then checks that the not-enough-cash
 * dialog's add-cash button opens the main screen on the finance fragment with the fee filled in as
 * the deposit. It uses the inherited fake server and the openMyContests, showTab, inRowOf, settle
 * and next helpers. Each tap is followed by settle so that server replies and dialogs are in place
 * before the next step reads them.
 */
package com.branorio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.branorio.Main.FinanceFragment;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The funds screen reached from a balance too low to join a contest. */
@RunWith(RobolectricTestRunner.class)
public class FinanceAddCashTest extends ContestFlowTest {

    @Test
    public void notEnoughCashOpensTheFundsWithTheEntryFeeToDeposit() throws Exception {
        server.setBalance("alex@example.com", 5);
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        inRowOf(upcoming, "Third Week Cup", R.id.join_btn).performClick();
        settle();
        // The join first raises a dialog that is confirmed with its positive button, and only
        // after that does the not-enough-cash dialog read below appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        AlertDialog cash = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dlg_not_enough_cash), shadowOf(cash).getTitle().toString());
        // A balance still at 5 shows that the refused join charged nothing.
        assertEquals(5.0, server.balance("alex@example.com"), 0.001);
        // "Add cash" goes to the main screen with the entry fee.
        cash.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        MainActivity funds = next(main);
        assertTrue(funds.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FinanceFragment);
        // The pager is expected on index 1, and the field holds 10, the fee that a balance of 5
        // cannot cover.
        assertEquals(1, ((ViewPager) funds.findViewById(R.id.contest_viewpager)).getCurrentItem());
        assertEquals("10", ((EditText) funds.findViewById(R.id.deposit_amount_edt)).getText().toString());
    }
}
