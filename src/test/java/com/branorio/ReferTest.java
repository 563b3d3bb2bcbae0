/*
 * Robolectric tests of the refer-a-friend screens reached from the main drawer. open() stores
 * sam's session, launches MainActivity and taps the row through LobbyTest.drawer. The refer screen
 * has two tabs: the code page with its share button and the paged list of referred friends.
 * signUpReferredBy() posts straight to the server so that referred users exist before the list
 * loads. The invite-by-email test serves contact cursors through the shadow content resolver,
 * drives the AddFriendActivity picker, hands its result back to the screen by hand, and checks the
 * mails the server records.
 */
package com.branorio;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branorio.Contest.ReferFriendFragment;
import com.branorio.Main.MainActivity;
import com.branorio.referfriend.ReferDetailFragment;
import com.branorio.referfriend.ReferFragment;
import com.branorio.referfriend.ReferParentFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refer a friend from the drawer: the referral code and sharing it, the friends who joined with
 * it (paged); and the drawer's invitations by e-mail to friends picked from the contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferTest extends AppTest {

    /** Opens the drawer row with this label; returns the screen it shows. */
    private Fragment open(int label) throws Exception {
        // Each call stores the session and launches a new MainActivity, so every test starts from
        // a fresh screen.
        storeSession("sam@example.com");
        MainActivity main = (MainActivity) launch();
        return LobbyTest.drawer(this, main, label);
    }

    private ReferParentFragment openRefer() throws Exception {
        Fragment screen = open(R.string.nav_refer_friend);
        // The tab count is asserted before the cast, so a screen with a different number of tabs
        // fails on the count.
        assertEquals(2, ((TabLayout) screen.getView().findViewById(R.id.contest_tabs)).getTabCount());
        return (ReferParentFragment) screen;
    }

    /** Taps a tab and returns the page it shows. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(ReferParentFragment screen, int index, Class<F> type) {
        // After selecting the tab, 100 ms plus settle lets the pager create the page. The page is
        // then found by its type rather than by its index in the child list.
        TabLayout tabs = screen.getView().findViewById(R.id.contest_tabs);
        tabs.getTabAt(index).select();
        elapse(100);
        settle();
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return (F) page;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Signs a new user up at the server who enters the referral code, as the sign-up screens do. */
    private void signUpReferredBy(String code, String name) throws Exception {
        String email = name + "@example.com";
        // Sign-up sends an empty user name and an empty session. The following update_username
        // call carries the referral code and the new user's session, as the sign-up screens do.
        LobbyTest.post(server, "user/auth/signup", "{\"email\":\"" + email + "\",\"password\":\"x\",\"user_name\":\"\"}", "");
        JsonObject user = server.userByEmail(email);
        LobbyTest.post(server, "user/auth/update_username", "{\"user_name\":\"" + name + "\",\"referral_code\":\"" + code + "\"}",
                server.sessionFor(email));
        // referred_by holds the referrer's user_id, not the code, so it is compared with sam's id.
        assertEquals(server.userByEmail("sam@example.com").get("user_id").getAsString(),
                server.userByEmail(user.get("email").getAsString()).get("referred_by").getAsString());
    }

    @Test
    public void myCodeIsShownAndSharedWithIt() throws Exception {
        // The code page shows SAM001, and the share button starts a chooser whose wrapped intent's
        // text contains it.
        ReferParentFragment screen = openRefer();
        ReferFragment code = tab(screen, 0, ReferFragment.class);
        assertEquals("SAM001", ((TextView) code.getView().findViewById(R.id.refer_code_tv)).getText().toString());

        code.getView().findViewById(R.id.share_btn).performClick();
        // The fragment starts the chooser through its host activity, so the intent is read from
        // that activity's shadow.
        Intent chooser = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SAM001"));
    }

    @Test
    public void referralsListEveryFriendWhoJoinedPageByPage() throws Exception {
        // 21 referred sign-ups are one more than the first page holds. The list shows 20 rows at
        // first and 21 after scrolling to the end loads the next page.
        for (int i = 0; i < 21; i++) {
            signUpReferredBy("SAM001", "friend" + i);
        }
        ReferParentFragment screen = openRefer();
        ReferDetailFragment referrals = tab(screen, 1, ReferDetailFragment.class);
        RecyclerView list = referrals.getView().findViewById(R.id.card_recycler_view_vertical);
        assertEquals(20, list.getAdapter().getItemCount());

        LobbyTest.scrollToEnd(list);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        // Rows follow sign-up order, with friend0 at row 0 and friend20 at row 20.
        assertEquals("friend0", ((TextView) LobbyTest.row(list, 0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("friend20", ((TextView) LobbyTest.row(list, 20).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void inviteByEmailGoesToTheFriendsPickedFromTheContacts() throws Exception {
        // Granting the contact permissions up front lets the picker read contacts without a
        // runtime prompt.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // One contact with id "7" and two e-mail rows, Robin and Bin, are served as the results
        // for the two content URIs.
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(ContactsContract.Contacts._ID));
        contacts.setResults(new Object[][]{{"7"}});
        RoboCursor emails = new RoboCursor();
        emails.setColumnNames(Arrays.asList(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.DATA));
        emails.setResults(new Object[][]{{"Robin", "robin@example.com"}, {"Bin", "bin@example.com"}});
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.Contacts.CONTENT_URI, contacts);
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Email.CONTENT_URI, emails);

        ReferFriendFragment screen = (ReferFriendFragment) open(R.string.nav_invite_email);
        screen.getView().findViewById(R.id.email_tv).performClick();
        // The fragment starts the picker for a result. start() runs that intent as an
        // AddFriendActivity, and the same intent is later needed to deliver the result back.
        Intent toPicker = shadowOf(screen.getActivity()).getNextStartedActivityForResult().intent;
        AddFriendActivity picker = start(toPicker);
        RecyclerView people = picker.findViewById(R.id.user_rv);
        // Waiting until two rows are present lets the contacts finish loading before any row is
        // tapped.
        waitFor(() -> people.getAdapter().getItemCount() == 2);
        LobbyTest.row(people, 0).findViewById(R.id.user_ll).performClick();
        elapse(100);
        // Bin is picked and then unticked: only Bin's own address leaves, not Robin's that holds it.
        LobbyTest.row(people, 1).findViewById(R.id.user_ll).performClick();
        elapse(100);
        // A second tap on the same row unticks Bin.
        LobbyTest.row(people, 1).findViewById(R.id.user_ll).performClick();
        elapse(100);
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // The picker's result code and intent are passed to the screen's activity by hand, which
        // makes the fragment receive the pick.
        shadowOf(screen.getActivity()).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        TextView to = screen.getView().findViewById(R.id.email_tv);
        assertTrue(to.getText().toString().contains("robin@example.com"));
        ((EditText) screen.getView().findViewById(R.id.add_personal_edt)).setText("Come and play");
        screen.getView().findViewById(R.id.send_btn).performClick();
        settle();
        List<JsonObject> mails = server.mailsTo("robin@example.com");
        assertEquals(1, mails.size());
        assertTrue(server.mailsTo("bin@example.com").isEmpty());
        assertTrue(mails.get(0).get("text").getAsString().contains("Come and play"));
        assertTrue(mails.get(0).get("text").getAsString().contains("SAM001"));
        // A successful send empties the To field.
        assertEquals("", to.getText().toString());

        // The toolbar's back arrow leaves the picker without handing a pick back.
        contacts.moveToPosition(-1);
        emails.moveToPosition(-1);
        to.performClick();
        AddFriendActivity again = start(shadowOf(screen.getActivity()).getNextStartedActivityForResult().intent);
        RecyclerView offered = again.findViewById(R.id.user_rv);
        waitFor(() -> offered.getAdapter().getItemCount() == 2);
        LobbyTest.row(offered, 1).findViewById(R.id.user_ll).performClick();
        elapse(100);
        // The home item cancels the picker even though a row was ticked.
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void sendingWithNoFriendShowsTheServersRefusal() throws Exception {
        Fragment screen = open(R.string.nav_invite_email);
        screen.getView().findViewById(R.id.send_btn).performClick();
        settle();
        assertTrue(decorText(screen.getActivity().getWindow().getDecorView()).contains("Please enter at least one email"));
    }

    /**
     * Walks the tree depth first and appends every TextView's text followed by a newline,
     * including views that are not visible.
     */
    static String decorText(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(decorText(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
