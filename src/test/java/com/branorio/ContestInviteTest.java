package com.branorio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.LineUp.MyTeamActivity;
import com.branorio.Main.MainActivity;
import com.facebook.share.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Inviting friends to an upcoming contest and listing my teams in it. */
@RunWith(RobolectricTestRunner.class)
public class ContestInviteTest extends ContestFlowTest {

    @Test
    public void inviteFriendBySearchCopyCodeAndShare() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        // inRowOf finds the invite button in the same row as the contest's title.
        inRowOf(upcoming, "Third Week Cup", R.id.invite_btn).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The invite dialog opens with the contest code already filled in.
        assertEquals("CT503", ((EditText) root.findViewById(R.id.invite_code_etv)).getText().toString());

        // Copy code puts the contest code on the clipboard.
        root.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CT503", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Share hands the contest link to the Facebook share dialog.
        ShareDialog.clearLastShown();
        // The last shown share dialog was cleared just before, so the content checked next can
        // only come from this tap.
        root.findViewById(R.id.share_fb_btn).performClick();
        assertTrue(ShareDialog.getLastShown().getContentUrl().toString().contains("contest=503"));
        assertTrue(ShareDialog.getLastShown().getContentDescription().contains("Contest Code CT503 "));

        // A comma typed first is no name to search for.
        ((EditText) root.findViewById(R.id.user_name_etv)).setText(",");

        // Search (after the typing pause), pick the user, write a message and send.
        ((EditText) root.findViewById(R.id.user_name_etv)).setText("sam");
        // Moving the clock a second passes the typing pause so the search request is sent, and
        // settle waits for its answer.
        elapse(1000);
        settle();
        View sam = findText(root.findViewById(R.id.user_rv), "sam@example.com");
        assertNotNull("search shows sam", sam);
        // Walks up from the matched email text to the row layout, whose click selects the user.
        while (sam.getId() != R.id.user_ll) {
            sam = (View) sam.getParent();
        }
        sam.performClick();
        settle();
        // Once a user is picked, the Facebook share button is disabled.
        assertFalse(root.findViewById(R.id.share_fb_btn).isEnabled());
        // Sending with the message still empty only raises the text_val toast and sends nothing.
        root.findViewById(R.id.share_tv).performClick();
        assertEquals(main.getString(R.string.text_val), ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.add_message_etv)).setText("Play with me");
        root.findViewById(R.id.share_tv).performClick();
        settle();
        // The count in the toast matches the one user picked, and the dialog closes after sending.
        assertEquals("Invitation sent to 1 person", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The server recorded one mail to the user, and its text carries both the message and the
        // contest code.
        List<com.google.gson.JsonObject> mails = server.mailsTo("sam@example.com");
        assertEquals(1, mails.size());
        assertTrue(mails.get(0).get("text").getAsString().contains("Play with me"));
        assertTrue(mails.get(0).get("text").getAsString().contains("CT503"));
    }

    @Test
    public void teamsButtonListsMyTeamsInTheContest() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        inRowOf(upcoming, "Third Week Cup", R.id.edit_btn).performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        // The dialog lists only the team entered in this contest.
        assertEquals(1, list.getAdapter().getCount());
        // Only the team entered in this contest, not the other team for the same games.
        assertEquals("alex 1", list.getAdapter().getItem(0).toString());
        // Tapping it opens that team for editing, loaded from the server.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Settling lets the chosen team's load from the server finish before the started editing
        // screen is opened.
        settle();
        MyTeamActivity team = next(main);
        assertEquals(main.getString(R.string.edit), ((TextView) team.findViewById(R.id.title_tv)).getText().toString());
        // The editing screen loaded the team through the user lineup request.
        assertTrue(server.requestedPaths().contains("fantasy/lineup/lineup/user_line_up"));
    }
}
