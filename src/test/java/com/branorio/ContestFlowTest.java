package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.LineUp.MyTeamActivity;
import com.branorio.LineUp.SelectPlayerActivity;
import com.branorio.Main.ContestFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Model.PlayerModel;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the contest tests: the drawer, the My leagues tabs, finding rows and picking players. */
public abstract class ContestFlowTest extends AppTest {

    /** Logs in the seeded user and opens "My leagues" from the drawer. */
    protected MainActivity openMyContests(String email) throws Exception {
        storeSession(email);
        MainActivity main = (MainActivity) launch();
        openDrawerItem(main, R.string.nav_myleagues);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ContestFragment);
        return main;
    }

    /** Taps a drawer entry of the main screen by its label. */
    protected void openDrawerItem(MainActivity main, int label) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        String text = main.getString(label);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (texts(row).contains(text)) {
                menu.performItemClick(row, i, menu.getAdapter().getItemId(i));
                elapse(300);
                settle();
                elapse(300);
                return;
            }
        }
        throw new AssertionError("no drawer item " + text);
    }

    /** Taps a tab of the My leagues screen and returns the page's view. */
    protected View showTab(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.contest_tabs);
        tabs.getTabAt(index).select();
        settle();
        ViewPager pager = main.findViewById(R.id.contest_viewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return page.getView();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The TextView showing exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id in the row that shows the text (the nearest ancestor holding it). */
    protected static View inRowOf(View page, String text, int id) {
        View at = findText(page, text);
        assertNotNull("no row showing " + text, at);
        ViewParent parent = at.getParent();
        while (parent instanceof View) {
            View found = ((View) parent).findViewById(id);
            if (found != null) {
                return found;
            }
            parent = parent.getParent();
        }
        throw new AssertionError("no view in the row of " + text);
    }

    /** The captain dialog's row of the player with this full name. */
    protected static View row(RecyclerView rows, String fullName) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            if (fullName.equals(((TextView) child.findViewById(R.id.player_full_name_tv)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row for " + fullName);
    }

    /** Save → the captain dialog: names the captain and vice-captain and confirms. */
    protected void saveWithCaptains(MyTeamActivity team, String captain, String vice) {
        team.findViewById(R.id.submit_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView rows = dialog.findViewById(R.id.dlg_captain_rv);
        row(rows, captain).findViewById(R.id.captain_tv).performClick();
        row(rows, vice).findViewById(R.id.vice_captain_tv).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Every text on the screen, banners included, joined by "|". */
    protected static String decorText(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** Taps the first empty slot of the formation row and picks the player from its list. */
    protected void pick(MyTeamActivity team, int row, String lastName) {
        SelectPlayerActivity list = openSlot(team, row);
        tapPlayer(list, lastName);
        returnTo(team, list);
    }

    protected SelectPlayerActivity openSlot(MyTeamActivity team, int row) {
        ViewGroup slots = team.findViewById(row);
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (slots.getChildAt(i).getTag() == null) {
                slots.getChildAt(i).performClick();
                return next(team);
            }
        }
        throw new AssertionError("no empty slot");
    }

    protected static void tapPlayer(SelectPlayerActivity list, String lastName) {
        ListView players = list.findViewById(R.id.playerList);
        for (int i = 0; i < players.getAdapter().getCount(); i++) {
            if (lastName.equals(((PlayerModel) players.getAdapter().getItem(i)).getLast_name())) {
                players.getAdapter().getView(i, null, players).findViewById(R.id.last_name_tv).performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + lastName);
    }

    protected void returnTo(MyTeamActivity team, SelectPlayerActivity list) {
        assertTrue(list.isFinishing());
        shadowOf(team).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), null);
        settle();
    }
}
