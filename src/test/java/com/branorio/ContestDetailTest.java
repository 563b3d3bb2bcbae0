package com.branorio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.Lobby.GameDetailActivity;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contest details opened from an upcoming contest, and joining from there. */
@RunWith(RobolectricTestRunner.class)
public class ContestDetailTest extends ContestFlowTest {

    private GameDetailActivity openDetails(MainActivity main, String contest) {
        View upcoming = showTab(main, 1);
        ((View) findText(upcoming, contest).getParent()).performClick();
        settle();
        return next(main);
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    @Test
    public void detailsShowInfoParticipantsAndPrizes() throws Exception {
        server.setBalance("sam@example.com", 50);
        MainActivity main = openMyContests("alex@example.com");
        GameDetailActivity detail = openDetails(main, "Third Week Cup");
        assertEquals("Third Week Cup", detail.getSupportActionBar().getTitle().toString());
        assertEquals("$10", ((TextView) detail.findViewById(R.id.entrty_fee_tv)).getText().toString());
        assertEquals("$35", ((TextView) detail.findViewById(R.id.prize_pool_tv)).getText().toString());
        assertEquals("1/4", ((TextView) detail.findViewById(R.id.participent_tv)).getText().toString());
        // Both games of the set are listed, so there is no "view all".
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.match_ll)).getChildCount());

        TabLayout tabs = detail.findViewById(R.id.tabs);
        ListView list = detail.findViewById(R.id.listView);
        tabs.getTabAt(1).select();
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("alex"));
        tabs.getTabAt(2).select();
        assertEquals(2, rows(list).size());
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
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(10.0, server.balance("alex@example.com"), 0.001);
        assertTrue(detail.isFinishing());
    }
}
