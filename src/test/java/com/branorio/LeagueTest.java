/*
 * Drives the choose-league screen shown to a logged-in user who is in no league, against the fake
 * server. It covers joining the public league, joining a private league by code, creating a league
 * and inviting a user, copying the drawer's league code and opening the support mail.
 * MainDrawerTest supplies login, the shown fragment, the drawer labels and RecyclerView layout,
 * while banner gathers every visible text so a test can look for an alert within it. After a
 * successful join the old MainActivity finishes, and afterBanner returns the new one the app
 * restarts on.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branorio.Main.ChooseLeagueFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Session.SessionParam;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining a league from the choose-league screen: the public league, a private one by its code,
 * a new private league with its invitations, the league code in the drawer and the support mail.
 */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest extends AppTest {

    @Test
    public void joiningThePublicLeagueRestartsOnTheFullMenu() throws Exception {
        MainActivity main = MainDrawerTest.loggedIn(this, "pat@example.com", "password4");
        assertTrue(MainDrawerTest.shown(main) instanceof ChooseLeagueFragment);

        main.findViewById(R.id.public_join_button).performClick();
        settle();
        // The collected texts double as the failure message, so a failing run prints what was on
        // screen.
        assertTrue(banner(main), banner(main).contains("You have joined Open League"));
        MainActivity joined = afterBanner(main);

        // The user record holds the public league's code, and the session marks league_join as
        // "1".
        assertEquals("PUBLIC1", server.userByEmail("pat@example.com").get("contest_unique_id").getAsString());
        assertEquals("1", new SessionParam(app).league_join);
        // The restarted screen shows the full drawer from nav_drawer_labels instead of the
        // choose-league screen.
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.nav_drawer_labels)),
                MainDrawerTest.labels(joined));
        assertFalse(MainDrawerTest.shown(joined) instanceof ChooseLeagueFragment);
    }

    @Test
    public void privateLeagueJoinsByItsCodeOnly() throws Exception {
        MainActivity main = MainDrawerTest.loggedIn(this, "pat@example.com", "password4");
        EditText code = main.findViewById(R.id.code_et);

        main.findViewById(R.id.league_join_btn).performClick();
        settle();
        // An empty code is refused on the device and no join request is sent.
        assertTrue(banner(main).contains(app.getString(R.string.please_enter_league_code)));
        assertFalse(server.requestedPaths().contains("fantasy/contest/contest/join_contest"));

        code.setText("NOSUCH");
        main.findViewById(R.id.league_join_btn).performClick();
        settle();
        assertTrue(banner(main), banner(main).contains("No private league has this code"));
        // An unknown code leaves the user in no league, with an empty code on the server.
        assertEquals("", server.userByEmail("pat@example.com").get("contest_unique_id").getAsString());

        // A code with surrounding spaces still joins, and the server stores it without the spaces.
        code.setText(" FRIENDS1 ");
        main.findViewById(R.id.league_join_btn).performClick();
        settle();
        MainActivity joined = afterBanner(main);
        assertEquals("FRIENDS1", server.userByEmail("pat@example.com").get("contest_unique_id").getAsString());
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.nav_drawer_labels)),
                MainDrawerTest.labels(joined));
        // the join stores no access type; the profile the main screen fetches on resume shows the code line
        TextView line = joined.findViewById(R.id.league_code_tv);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertTrue(line.getText().toString().endsWith("-FRIENDS1"));
    }

    @Test
    public void newPrivateLeagueIsCreatedAndFriendsInvited() throws Exception {
        MainActivity main = MainDrawerTest.loggedIn(this, "pat@example.com", "password4");
        main.findViewById(R.id.create_league_btn).performClick();
        // The create button opens a name dialog, and its positive button sends the typed name.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.dlg_league_name_et)).setText("Study Group");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String code = server.userByEmail("pat@example.com").get("contest_unique_id").getAsString();
        // The server is expected to make a six-character code for the new league.
        assertEquals(6, code.length());
        assertTrue(banner(main).contains("Your league Study Group has been created"));
        // The creation banner runs out first, and the invite question dialog is read after that.
        elapse(3500);
        settle();

        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to invite others ?", shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite.isShowing());
        EditText codeField = invite.findViewById(R.id.invite_code_etv);
        // The invite dialog is expected to be filled in with the new league's code.
        assertEquals(code, codeField.getText().toString());

        // copy the code, share through Facebook
        invite.findViewById(R.id.copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Clearing the record first means the check below sees only this tap's share dialog.
        ShareDialog.clearLastShown();
        invite.findViewById(R.id.share_fb_btn).performClick();
        assertNotNull(ShareDialog.getLastShown());

        // search a user at the server and pick them
        ((EditText) invite.findViewById(R.id.user_name_etv)).setText("alex");
        // A second passes after typing, so that a delayed search can run before the results are
        // read.
        elapse(1000);
        settle();
        RecyclerView users = invite.findViewById(R.id.user_rv);
        // The list is laid out before its child rows are read.
        MainDrawerTest.layOut(users);
        // Exactly one user is expected to match "alex", and tapping that row picks the user.
        assertEquals(1, users.getAdapter().getItemCount());
        users.getChildAt(0).findViewById(R.id.user_ll).performClick();
        settle();

        // no message, then a message
        invite.findViewById(R.id.share_tv).performClick();
        // Sharing with an empty message shows a toast and sends nothing.
        assertEquals(app.getString(R.string.text_val), ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.add_message_etv)).setText("Join us");
        invite.findViewById(R.id.share_tv).performClick();
        settle();

        List<JsonObject> mails = server.mailsTo("alex@example.com");
        // Exactly one mail goes to the picked user, and it carries the league code.
        assertEquals(1, mails.size());
        assertTrue(mails.get(0).get("text").getAsString().contains(code));
        assertEquals("Invitation sent to 1 person", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class, next(main).getClass());
    }

    @Test
    public void leagueCodeLineCopiesMyPrivateCode() throws Exception {
        MainActivity main = MainDrawerTest.loggedIn(this, "kim@example.com", "password3");
        // This user is in a private league, so the line ends with -FRIENDS1, and tapping it copies
        // only the code.
        TextView line = main.findViewById(R.id.league_code_tv);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertTrue(line.getText().toString().endsWith("-FRIENDS1"));
        line.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("FRIENDS1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast());

        // a public league has no code to hand out
        SessionParam.setSaveSessionKey(app, "");
        MainActivity other = MainDrawerTest.loggedIn(this, "sam@example.com", "password1");
        assertEquals(View.GONE, other.findViewById(R.id.league_code_tv).getVisibility());

        // nor has a user in no league
        SessionParam.setSaveSessionKey(app, "");
        MainActivity none = MainDrawerTest.loggedIn(this, "pat@example.com", "password4");
        assertEquals(View.GONE, none.findViewById(R.id.league_code_tv).getVisibility());
    }

    @Test
    public void supportLineWritesAMailToSupport() throws Exception {
        MainActivity main = MainDrawerTest.loggedIn(this, "pat@example.com", "password4");
        main.findViewById(R.id.support1_tv).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // The support line starts a mailto view intent addressed to support.
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().toString().contains("to=support@leaguehub.example"));
    }

    // ------------------------------------------------------------------ helpers

    /** Lets the success banner run out and opens the main screen the app restarts on. */
    private MainActivity afterBanner(MainActivity main) {
        // After the banner's 3.5 seconds the screen is expected to have finished and started a new
        // MainActivity.
        elapse(3500);
        settle();
        assertTrue(main.isFinishing());
        return next(main);
    }

    /** Every text of the activity's window, where the alert banner shows. */
    static String banner(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown requires the view and all of its ancestors to be visible, so hidden texts are
        // skipped; a newline after each text keeps neighbouring texts from running together.
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
