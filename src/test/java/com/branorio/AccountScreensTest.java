/*
 * Drives the account screens end to end under Robolectric. Each test stores a signed-in session,
 * launches the main screen, reaches a screen through the drawer or the settings list, acts on its
 * views as a user would, then checks both the views and the records the server object holds.
 * Drawer and settings rows are found by their label, not by their position. Every test reads the
 * same seeded users, weeks, lessons and balances as fixed facts, so a change to that data can
 * break several tests. The helpers at the bottom also send taps, wait for posted work to settle
 * and search the view tree for shown text.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.branorio.Auth.LoginActivity;
import com.branorio.Auth.OTPActivity;
import com.branorio.LeaderBoard.QuizeResultActivity;
import com.branorio.LeaderBoard.ViewLessonDataActivity;
import com.branorio.Lobby.GameDetailActivity;
import com.branorio.Main.FinanceFragment;
import com.branorio.Main.FixtureFragment;
import com.branorio.Main.HelmetSelectionActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Main.ResultFragment;
import com.branorio.Profile.EditProfileActivity;
import com.branorio.Session.SessionParam;
import com.branorio.Setting.ChangePassword;
import com.branorio.Setting.SettingFragment;
import com.branorio.Utility.Config;
import com.branorio.Utility.MD5Util;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Results, lesson history, profile editing, settings, funds and notifications, each reached from
 * the drawer of the main screen as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTest {

    // ------------------------------------------------------------------ results

    @Test
    public void resultsShowTheCurrentWeekThenAPickedWeek() throws Exception {
        // The session is stored before launch, so the main screen opens already signed in.
        MainActivity main = signedIn("sam@example.com");
        ResultFragment results = (ResultFragment) drawer(main, R.string.nav_results);
        View view = results.getView();
        // text returns the first shown text that starts with the prefix, so this reads the week
        // label the results screen chose by itself, which is the current week, 2.
        assertEquals("WEEK 2", text(main, "WEEK "));
        // sam has no lineup in week 2.
        assertEquals(View.VISIBLE, view.findViewById(R.id.nodata_available_tv).getVisibility());

        // The right action item opens the week picker as a popup window. The test reads the
        // private popupWindow field because the popup's list lives in its own window, outside the
        // activity's view tree.
        shadowOf(main).clickMenuItem(R.id.action_right);
        ListView weeks = ((PopupWindow) field(results, "popupWindow")).getContentView().findViewById(R.id.popup_lv);
        // Two weeks exist so far. The label checked after the click shows that row 0 is week 1.
        assertEquals(2, weeks.getAdapter().getCount());
        weeks.performItemClick(null, 0, 0);
        // Lets the chosen week's lineup load before the views are read.
        settle();

        assertEquals("WEEK 1", text(main, "WEEK "));
        assertEquals(View.GONE, view.findViewById(R.id.nodata_available_tv).getVisibility());
        RecyclerView rows = view.findViewById(R.id.team_stats_rcv);
        // The row count is compared with what the server holds for that week, so a change to the
        // seeded lineup needs no change here.
        assertEquals(server.weeklyLineup("sam@example.com", "1").size(), rows.getAdapter().getItemCount());
        assertEquals("sam", ((TextView) view.findViewById(R.id.player_name_tv)).getText().toString());
        // A past week shows its quick-check points, though the current week hid the line.
        TextView status = view.findViewById(R.id.player_status_tv);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString().startsWith(main.getString(R.string.quick_check_pts)));
    }

    // ------------------------------------------------------------------ lesson history

    @Test
    public void lessonHistoryListsPastLessonsAndReopensOne() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment history = drawer(main, R.string.nav_lesson_history);
        RecyclerView list = history.getView().findViewById(R.id.setting_list);
        // Current week 2: the lessons of weeks 2 and 1, newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        // getChildAt works here only because both rows are laid out on screen; RecyclerView
        // creates no child views for rows that are off screen.
        View week2 = list.getChildAt(0);
        View week1 = list.getChildAt(1);
        assertTrue(shows(week2, "Week 2"));
        assertTrue(shows(week1, "Week 1"));
        // Only a lesson whose quiz is done can show its result.
        assertFalse(week2.findViewById(R.id.check_btn).isEnabled());
        assertTrue(week1.findViewById(R.id.check_btn).isEnabled());

        // View all opens that row's lesson in its own activity; next(main) returns the activity
        // the main screen started, typed as the assignment asks.
        week1.findViewById(R.id.view_all_btn).performClick();
        ViewLessonDataActivity lesson = next(main);
        assertEquals(app.getString(R.string.week) + " 1",
                ((TextView) lesson.findViewById(R.id.current_week_tv)).getText().toString());
        // Two media links, the document and the video.
        ViewGroup rows = lesson.findViewById(R.id.lesson_data_ll);
        // The count covers every child of the lesson layout, not only the two links, so it changes
        // with the layout as well as with the data.
        assertEquals(4, rows.getChildCount());
        assertTrue(shows(rows, "depth-chart.pdf"));
    }

    @Test
    public void aCompletedLessonShowsItsQuizResult() throws Exception {
        // This user has finished the week 1 quiz, so that row's check button is enabled and can
        // open the result.
        MainActivity main = signedIn("alex@example.com");
        Fragment history = drawer(main, R.string.nav_lesson_history);
        RecyclerView list = history.getView().findViewById(R.id.setting_list);
        // Row 1 is week 1 because the list runs newest first, as the lesson history test shows.
        View week1 = list.getChildAt(1);
        assertTrue(shows(week1, "Week 1"));
        week1.findViewById(R.id.check_btn).performClick();
        QuizeResultActivity quiz = next(main);

        // alex answered the first question wrong and the second right.
        assertEquals("1/2", ((TextView) quiz.findViewById(R.id.correct_tv)).getText().toString());
        assertEquals("10", ((TextView) quiz.findViewById(R.id.total_points_tv)).getText().toString());
        ViewGroup questions = quiz.findViewById(R.id.lesson_data_ll);
        assertEquals(2, questions.getChildCount());
        View first = questions.getChildAt(0);
        // The user ticked options 1 and 2, but only option 1 carries a right mark, which makes the
        // first answer wrong.
        assertTrue(((CheckBox) first.findViewById(R.id.option_1_cb)).isChecked());
        assertEquals(View.VISIBLE, first.findViewById(R.id.right_1_iv).getVisibility());
        assertTrue(((CheckBox) first.findViewById(R.id.option_2_cb)).isChecked());
        assertEquals(View.GONE, first.findViewById(R.id.right_2_iv).getVisibility());
        assertFalse(((CheckBox) first.findViewById(R.id.option_3_cb)).isChecked());
        View second = questions.getChildAt(1);
        // The second question takes a typed answer; its right mark shows that 6 was correct, which
        // gives 1 of 2.
        assertEquals("6", ((TextView) second.findViewById(R.id.answer_et)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.right_iv).getVisibility());
    }

    // ------------------------------------------------------------------ edit profile

    @Test
    public void editProfileChecksTheFieldsTakesCountryAndStateFromTheServerAndSaves() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        // tapRow scrolls the settings list to the row with this label, so the row's position does
        // not matter.
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_edit_profile);
        EditProfileActivity edit = next(main);
        // Gives the editor time to fill its fields from the server before they are read.
        elapse(1000);
        settle();
        EditText first = edit.findViewById(R.id.vE_profile_firstname);
        EditText user = edit.findViewById(R.id.vE_profile_username);
        EditText email = edit.findViewById(R.id.vE_profile_email);
        TextView country = edit.findViewById(R.id.vE_profile_country);
        TextView state = edit.findViewById(R.id.state_tv);
        View save = edit.findViewById(R.id.edit_profile_update_btn);
        assertEquals("Sam", first.getText().toString());
        assertEquals("United States", country.getText().toString());
        assertEquals("California", state.getText().toString());

        // Each bad value is tried alone, in the order the test expects the checks: an empty first
        // name, a one-letter first name, a two-letter username, then an email without a domain
        // ending. A later error can only show once the earlier fields pass.
        first.setText("");
        save.performClick();
        assertTrue(shows(edit, app.getString(R.string.first_name_required)));
        first.setText("S");
        save.performClick();
        assertTrue(shows(edit, app.getString(R.string.val_minimum_character_first_name)));
        first.setText("Samuel");
        user.setText("sa");
        save.performClick();
        assertTrue(shows(edit, app.getString(R.string.val_minimum_3_character_username)));
        user.setText("sam");
        email.setText("sam@example");
        save.performClick();
        assertTrue(shows(edit, app.getString(R.string.valid_email)));
        email.setText("sam@example.com");
        // None of the refused saves reached the server.
        assertFalse(server.requestedPaths().contains("user/my_profile/update_profile"));

        edit.findViewById(R.id.country_layout).performClick();
        settle();
        // Row 1 of the country list is Canada. Row 1 of the state list offered after that choice
        // is Quebec.
        pickFromList(1);
        assertEquals("Canada", country.getText().toString());
        edit.findViewById(R.id.state_layout).performClick();
        settle();
        pickFromList(1);
        assertEquals("Quebec", state.getText().toString());

        save.performClick();
        settle();
        JsonObject saved = server.userByEmail("sam@example.com");
        assertEquals("Samuel", saved.get("first_name").getAsString());
        // The server stores ids, not names: the chosen country and state are saved as 2 and 12.
        assertEquals("2", saved.get("master_country_id").getAsString());
        assertEquals("12", saved.get("master_state_id").getAsString());
        // The session is updated as well, so other screens read the new name without another
        // request.
        assertEquals("Samuel", new SessionParam(app).first_name);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.profile_updated), shadowOf(done).getMessage().toString());
        // Confirming the success dialog closes the editor.
        press(done, AlertDialog.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void photoFromTheGalleryIsUploadedAndShownInTheDrawer() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        ListView menu = main.findViewById(R.id.navigation_lv);
        // The first drawer child is tapped directly, because drawer() starts after the header
        // rows. The screen it shows has the edit action used next.
        menu.getChildAt(0).performClick();
        elapse(300);
        settle();
        shadowOf(main).clickMenuItem(R.id.action_edit);
        EditProfileActivity edit = next(main);

        edit.findViewById(R.id.fab).performClick();
        // The positive button of the photo source dialog leads to a content picker, as the
        // GET_CONTENT intent checked next shows.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The picked content uri is backed by the bytes decoded from PNG, so the upload reads real
        // image data.
        shadowOf(edit.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(Base64.getDecoder().decode(PNG)));
        // receiveResult plays the picker's answer back into the editor, as if the user had picked
        // this picture.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        settle();

        String image = server.userByEmail("sam@example.com").get("image").getAsString();
        // The server keeps the upload under its uploads path and returns a full URL, and the
        // session stores that same string.
        assertTrue(image.startsWith(server.baseUrl() + "uploads/"));
        assertEquals(image, new SessionParam(app).image);
        // Back on the main screen the drawer header loads the new picture from the server.
        edit.finish();
        // Pausing and resuming the main screen makes it refresh the drawer header. waitFor then
        // polls until the server has been asked for the image's path.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> server.requestedPaths().contains(image.substring(server.baseUrl().length())));
    }

    @Test
    public void verifyEmailAndPhoneFromEditProfile() throws Exception {
        // This user starts with a confirmed email, so at first no verify link shows.
        MainActivity main = signedIn("kim@example.com");
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_edit_profile);
        EditProfileActivity edit = next(main);
        // A confirmed address has no verify link; a new one must be confirmed.
        assertFalse(edit.findViewById(R.id.verify_email_tv).isShown());
        ((EditText) edit.findViewById(R.id.vE_profile_email)).setText("kim.lee@example.com");
        ((EditText) edit.findViewById(R.id.vE_profile_phone_number)).setText("5550100003");
        edit.findViewById(R.id.edit_profile_update_btn).performClick();
        settle();
        // The success dialog is closed so that the editor can be opened again with the saved
        // values.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);

        tapRow(drawer(main, R.string.nav_settings), R.string.scr_edit_profile);
        edit = next(main);
        View verifyEmail = edit.findViewById(R.id.verify_email_tv);
        // The changed email is unconfirmed, so the reopened editor offers the verify link.
        assertTrue(verifyEmail.isShown());
        verifyEmail.performClick();
        settle();
        assertEquals(1, server.mailsTo("kim.lee@example.com").size());
        assertEquals("A confirmation email has been sent to kim.lee@example.com", ShadowToast.getTextOfLatestToast());

        EditText phone = edit.findViewById(R.id.vE_profile_phone_number);
        View verifyPhone = edit.findViewById(R.id.verify_phone_tv);
        assertTrue(verifyPhone.isShown());
        // Nine digits fail the phone check. Ten digits go through, create an OTP at the server,
        // and start the OTP screen for a result.
        phone.setText("555010000");
        verifyPhone.performClick();
        assertTrue(shows(edit, app.getString(R.string.val_phone_number)));
        phone.setText("5550100003");
        verifyPhone.performClick();
        settle();
        assertTrue(server.lastOtp("5550100003") != null);
        assertEquals(OTPActivity.class.getName(),
                shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void bankDetailsAreSavedAtTheServerAndShownAgain() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_edit_profile);
        EditProfileActivity edit = next(main);
        ((ViewPager) edit.findViewById(R.id.edit_profile_viewpager)).setCurrentItem(1);
        settle();
        ((EditText) edit.findViewById(R.id.vE_bankname)).setText("First Savings");
        ((EditText) edit.findViewById(R.id.vE_acno)).setText("000123456789");
        ((EditText) edit.findViewById(R.id.vE_micr)).setText("400002011");
        ((EditText) edit.findViewById(R.id.vE_ifsc)).setText("FSBK0000123");
        // Saving from the bank page sends only the bank details and then closes the editor.
        edit.findViewById(R.id.edit_profile_update_btn).performClick();
        settle();
        JsonObject saved = server.userByEmail("sam@example.com");
        assertEquals("First Savings", saved.get("bank_name").getAsString());
        assertEquals("000123456789", saved.get("ac_number").getAsString());
        assertEquals("FSBK0000123", saved.get("ifsc_code").getAsString());
        // The basic info page did not save along with it.
        assertFalse(server.requestedPaths().contains("user/my_profile/update_profile"));
        assertTrue(edit.isFinishing());

        // Opened again, the bank page shows what the server holds.
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_edit_profile);
        edit = next(main);
        ((ViewPager) edit.findViewById(R.id.edit_profile_viewpager)).setCurrentItem(1);
        settle();
        assertEquals("First Savings", ((EditText) edit.findViewById(R.id.vE_bankname)).getText().toString());
        assertEquals("FSBK0000123", ((EditText) edit.findViewById(R.id.vE_ifsc)).getText().toString());
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void changePasswordChecksThenChangesItAtTheServer() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment settings = drawer(main, R.string.nav_settings);
        assertTrue(settings instanceof SettingFragment);
        tapRow(settings, R.string.change_password);
        ChangePassword screen = next(main);

        EditText current = screen.findViewById(R.id.vE_current_password);
        EditText fresh = screen.findViewById(R.id.vE_new_password);
        EditText confirm = screen.findViewById(R.id.vE_cnf_password);
        View update = screen.findViewById(R.id.vB_Update);

        // Each click stops at the first rule that fails, in this order: current password given,
        // new password given, new password long enough, confirmation matching. The assertion below
        // shows that no request was sent while any rule failed.
        update.performClick();
        assertTrue(shows(screen, app.getString(R.string.current_password_required)));
        current.setText("password1");
        update.performClick();
        assertTrue(shows(screen, app.getString(R.string.new_password_required)));
        fresh.setText("short");
        update.performClick();
        assertTrue(shows(screen, app.getString(R.string.new_val_password)));
        fresh.setText("newsecret1");
        confirm.setText("newsecret2");
        update.performClick();
        assertTrue(shows(screen, app.getString(R.string.val_match_password)));
        assertFalse(server.requestedPaths().contains("user/my_profile/change_password"));

        // A wrong current password: the server refuses and says why.
        current.setText("wrongpass");
        confirm.setText("newsecret1");
        update.performClick();
        settle();
        assertTrue(server.requestedPaths().contains("user/my_profile/change_password"));
        // The server stores the MD5Util hash of the password, so the check compares hashes rather
        // than plain text.
        assertEquals(MD5Util.md5("password1"), server.userByEmail("sam@example.com").get("password").getAsString());
        assertTrue(shows(screen, "Current password is not correct"));
        assertFalse(screen.isFinishing());

        current.setText("password1");
        update.performClick();
        settle();
        assertEquals(MD5Util.md5("newsecret1"), server.userByEmail("sam@example.com").get("password").getAsString());
        // The screen closes itself some time after success; three seconds covers that delay.
        elapse(3000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helmetPickedFromTheServersListIsSavedAndShown() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_setting_helmet);
        HelmetSelectionActivity helmets = next(main);
        RecyclerView grid = helmets.findViewById(R.id.genric_rv);
        // The server offers four helmets; the picture of item 1 is the one saved as the user's
        // image.
        assertEquals(4, grid.getAdapter().getItemCount());

        grid.getChildAt(1).findViewById(R.id.image_view).performClick();
        settle();
        String image = server.userByEmail("sam@example.com").get("image").getAsString();
        assertTrue(image.endsWith("static/helmets/blue.png"));
        assertEquals(image, new SessionParam(app).image);
        // The activity returns RESULT_OK to its caller, closes, and confirms with a toast.
        assertEquals(Activity.RESULT_OK, shadowOf(helmets).getResultCode());
        assertTrue(helmets.isFinishing());
        assertEquals("Image updated successfully", ShadowToast.getTextOfLatestToast());
        // Back on the main screen the drawer header loads the chosen helmet.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> server.requestedPaths().contains("static/helmets/blue.png"));
    }

    @Test
    public void settingsOpenTheWebPagesThatConfigNames() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        // rows and pages are parallel arrays: each settings label pairs with the Config path that
        // its page must load under the server's base URL.
        int[] rows = {R.string.scr_setting_how_to_play, R.string.scr_setting_rules, R.string.conditions_header,
                R.string.scr_setting_referral_policy, R.string.scr_setting_contact_us};
        String[] pages = {Config.REMAINING_URL_HOW_TO_PLAY, Config.REMAINING_URL_RULES,
                Config.REMAINING_URL_TERMEANDCONDITION, Config.REMAINING_URL_REFERRALPOLICY,
                Config.REMAINING_URL_FEEDBACK};
        for (int i = 0; i < rows.length; i++) {
            // The drawer is used again on every pass because tapping a row replaces the settings
            // screen with the web page.
            tapRow(drawer(main, R.string.nav_settings), rows[i]);
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertTrue(page instanceof HowToPlayFragment);
            WebView web = page.getView().findViewById(R.id.webView);
            // The shadow WebView records the last URL it was asked to load, so the page is checked
            // by that URL.
            assertEquals(server.baseUrl() + pages[i], shadowOf(web).getLastLoadedUrl());
            assertEquals(app.getString(rows[i]),
                    ((TextView) page.getView().findViewById(R.id.title_tv)).getText().toString());
        }
    }

    @Test
    public void logOutFromSettingsLeavesTheAppOnLoginAndEndsTheQuickCheck() throws Exception {
        // The weekly game helpers take this test as context. This user studies the lesson and
        // finishes the quick check before logging out.
        MainActivity main = (MainActivity) WeeklyGameTest.openDashboard(this, "kim@example.com");
        WeeklyGameTest.studyLesson(this, main);
        WeeklyGameTest.answerQuickCheck(this, main);
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_setting_log_out);
        // Logging out finishes the main screen and starts login, and a fresh launch also lands on
        // login.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, next(main).getClass());
        assertEquals(LoginActivity.class, launch().getClass());

        // sam has not viewed the lesson, so kim's completed quick check opens no lineup for him
        Activity sams = WeeklyGameTest.openDashboard(this, "sam@example.com");
        // For the second user the lineup card starts nothing, so one user's finished quick check
        // does not carry over to another account.
        WeeklyGameTest.click(this, sams, R.id.lineup_click_rl);
        assertEquals(null, shadowOf(sams).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ finance

    @Test
    public void fundsShowTheBalanceAndAnUnpaidDepositLeavesIt() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment funds = drawer(main, R.string.add_fund);
        View view = funds.getView();
        assertEquals("$50", ((TextView) view.findViewById(R.id.balance)).getText().toString());
        assertEquals("$10", ((TextView) view.findViewById(R.id.bonus)).getText().toString());
        // The funds pager starts on page 1, not page 0.
        assertEquals(1, ((ViewPager) view.findViewById(R.id.contest_viewpager)).getCurrentItem());

        view.findViewById(R.id.deposit_btn).performClick();
        // An empty amount is refused before any deposit request is made.
        assertTrue(shows(view, app.getString(R.string.amount_validation)));
        assertFalse(server.requestedPaths().contains("user/finance/deposit"));
        ((EditText) view.findViewById(R.id.deposit_amount_edt)).setText("25");
        view.findViewById(R.id.deposit_btn).performClick();
        settle();

        // PayPal answers unpaid: no order is settled and the balance stays.
        ShadowActivity.IntentForResult pay = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The payment activity is built from the intent the app sent. Here it finishes with
        // RESULT_CANCELED, and that result is handed back to the main screen as the user's answer.
        PaymentActivity payPal = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payPal).getResultCode());
        shadowOf(main).receiveResult(pay.intent, shadowOf(payPal).getResultCode(), shadowOf(payPal).getResultIntent());
        settle();
        // A cancelled payment updates no order, so both the server's balance and the shown balance
        // stay at 50.
        assertFalse(server.requestedPaths().contains("user/finance/update_order_status"));
        assertEquals(50.0, server.balance("sam@example.com"), 0);
        assertEquals("$50", ((TextView) view.findViewById(R.id.balance)).getText().toString());
    }

    @Test
    public void withdrawTakesTheAmountOffAtTheServerAndListsIt() throws Exception {
        MainActivity main = signedIn("sam@example.com");
        Fragment funds = drawer(main, R.string.add_fund);
        View view = funds.getView();
        ((TabLayout) view.findViewById(R.id.contest_tabs)).getTabAt(2).select();
        settle();
        View withdraw = view.findViewById(R.id.vB_verify_withdrawal);
        withdraw.performClick();
        assertTrue(shows(view, app.getString(R.string.amount_validation)));
        assertFalse(server.requestedPaths().contains("user/finance/withdraw"));

        // The bank tab is chosen in place of the online wallet.
        view.findViewById(R.id.bank_view).performClick();
        // Choosing the bank option turns its label white and sets the wallet label to the
        // unselected colour.
        assertEquals(app.getResources().getColor(R.color.white), ((TextView) view.findViewById(R.id.bank_tv)).getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.entry_prize_entries), ((TextView) view.findViewById(R.id.paypal_tv)).getCurrentTextColor());
        ((EditText) view.findViewById(R.id.amount_edt)).setText("20");
        withdraw.performClick();
        settle();
        // 50 minus 20 leaves 30 at the server. After the withdrawal the pager goes back to page 0.
        assertEquals(30.0, server.balance("sam@example.com"), 0);
        assertEquals(app.getString(R.string.rupess) + "30", ((TextView) view.findViewById(R.id.balance)).getText().toString());
        assertEquals(0, ((ViewPager) view.findViewById(R.id.contest_viewpager)).getCurrentItem());

        // The funds screen opened again shows the new balance and the withdrawal, newest first.
        view = drawer(main, R.string.add_fund).getView();
        RecyclerView history = view.findViewById(R.id.transactions_rv);
        assertEquals(1, history.getAdapter().getItemCount());
        View row = history.getChildAt(0);
        assertEquals("Withdrawal", ((TextView) row.findViewById(R.id.transcation_label)).getText().toString());
        assertEquals(app.getString(R.string.debit), ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.amount_tv)).getText().toString().endsWith("20"));
        assertEquals("$30", ((TextView) view.findViewById(R.id.balance)).getText().toString());
    }

    @Test
    public void withdrawNeedsAVerifiedPhone() throws Exception {
        MainActivity main = signedIn("kim@example.com");
        // The balance is raised so that only the missing phone verification can block the
        // withdrawal.
        server.setBalance("kim@example.com", 40);
        View view = drawer(main, R.string.add_fund).getView();
        ((TabLayout) view.findViewById(R.id.contest_tabs)).getTabAt(2).select();
        settle();
        ((EditText) view.findViewById(R.id.amount_edt)).setText("10");
        view.findViewById(R.id.vB_verify_withdrawal).performClick();
        assertTrue(shows(view, app.getString(R.string.phone_verification_validation)));
        // After the message the page waits before opening the profile editor; 2.5 seconds covers
        // that wait.
        elapse(2500);
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(server.requestedPaths().contains("user/finance/withdraw"));
        assertEquals(40.0, server.balance("kim@example.com"), 0);

        // Left before the profile opens, the page neither opens it nor fails.
        view.findViewById(R.id.vB_verify_withdrawal).performClick();
        drawer(main, R.string.nav_Lobby);
        elapse(2500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FixtureFragment);
    }

    @Test
    public void withdrawNeedsAConfirmedEmail() throws Exception {
        // The new email address is unconfirmed, and that is what blocks the withdrawal. The
        // balance is then looked up under the new address.
        MainActivity main = signedIn("alex@example.com");
        tapRow(drawer(main, R.string.nav_settings), R.string.scr_edit_profile);
        EditProfileActivity edit = next(main);
        ((EditText) edit.findViewById(R.id.vE_profile_email)).setText("alex.stone@example.com");
        edit.findViewById(R.id.edit_profile_update_btn).performClick();
        settle();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);

        View view = drawer(main, R.string.add_fund).getView();
        ((TabLayout) view.findViewById(R.id.contest_tabs)).getTabAt(2).select();
        settle();
        ((EditText) view.findViewById(R.id.amount_edt)).setText("10");
        view.findViewById(R.id.vB_verify_withdrawal).performClick();
        assertTrue(shows(view, app.getString(R.string.email_verification_validation)));
        elapse(2500);
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(server.requestedPaths().contains("user/finance/withdraw"));
        assertEquals(20.0, server.balance("alex.stone@example.com"), 0);
    }

    // ------------------------------------------------------------------ notifications

    @Test
    public void notificationsPageInAndOpenTheScreenTheirTypeNames() throws Exception {
        // Twenty-one notifications are seeded: the contest one first, then nineteen lesson ones,
        // then the amount one last. Placeholders in braces are filled from each notification's
        // JSON data.
        server.addNotification("sam@example.com", "3", "You joined {{contest_name}}",
                "{\"contest_unique_id\":\"CT502\",\"contest_id\":\"502\",\"contest_name\":\"Second Week Cup\"}");
        for (int i = 0; i < 19; i++) {
            server.addNotification("sam@example.com", "2", "Lesson " + i + " is ready", "{}");
        }
        server.addNotification("sam@example.com", "6", "{{amount}} was added to your account", "{\"amount\":\"15\"}");
        MainActivity main = signedIn("sam@example.com");
        Fragment notifications = drawer(main, R.string.nav_notifications);
        RecyclerView list = notifications.getView().findViewById(R.id.genric_rv);
        // The first page holds 20 items, newest first, so the amount notification is on top and
        // the contest one is not loaded yet.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(shows(list.getChildAt(0), "15 was added to your account"));

        // The end of the first page brings the next one.
        list.scrollToPosition(19);
        elapse(100);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollToPosition(20);
        elapse(100);
        View contest = list.findViewHolderForAdapterPosition(20).itemView;
        assertTrue(shows(contest, "You joined Second Week Cup"));
        // A type 3 notification opens the contest detail with the ids taken from its data; the
        // title comes from the contest detail request.
        contest.findViewById(R.id.main_ll).performClick();
        Intent detail = shadowOf(main).peekNextStartedActivity();
        assertEquals("502", detail.getStringExtra("contest_id"));
        assertEquals("CT502", detail.getStringExtra("contest_unique_id"));
        GameDetailActivity game = next(main);
        assertEquals("Second Week Cup", game.getSupportActionBar().getTitle().toString());
        assertTrue(server.requestedPaths().contains("fantasy/contest/contest/get_contest_detail"));

        list.scrollToPosition(0);
        elapse(100);
        // The type 6 notification on top shows the funds screen inside the main screen rather than
        // starting an activity.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_ll).performClick();
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FinanceFragment);
    }

    // ------------------------------------------------------------------ helpers

    private static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=";

    /** Presses a button of the dialog. */
    private void press(AlertDialog dialog, int which) {
        // elapse(0) gives work posted by the click a chance to run before press returns.
        dialog.getButton(which).performClick();
        elapse(0);
    }

    /** Picks a row of the list dialog that is showing. */
    private void pickFromList(int row) {
        // The latest AlertDialog is the list that the last click opened; clickOnItem taps the
        // given row.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(row);
        settle();
    }

    private MainActivity signedIn(String email) throws Exception {
        storeSession(email);
        return (MainActivity) launch();
    }

    /** Taps the drawer row with this label and returns the screen it shows. */
    private Fragment drawer(MainActivity main, int label) {
        ListView menu = main.findViewById(R.id.navigation_lv);
        String name = main.getString(label);
        // The loop starts after the header rows, so positions line up with the adapter items.
        // Labels are compared without regard to case.
        for (int position = menu.getHeaderViewsCount(); position < menu.getCount(); position++) {
            Object row = menu.getItemAtPosition(position);
            if (row != null && name.equalsIgnoreCase(nameOf(row))) {
                // performItemClick with a null view still reaches the list's item click listener.
                // The waits let the drawer close and the new fragment be committed before it is
                // read from the container.
                menu.performItemClick(null, position, position);
                elapse(300);
                settle();
                elapse(300);
                return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            }
        }
        // The message names the label, so a renamed menu entry is easy to spot.
        throw new AssertionError("no drawer row " + name);
    }

    private static String nameOf(Object row) {
        // This cast works only while the drawer adapter's items are NavigationMenuModel objects.
        return ((com.branorio.Model.NavigationMenuModel) row).getName();
    }

    /** Scrolls the settings list to the row with this title and taps it. */
    private void tapRow(Fragment settings, int title) {
        RecyclerView list = settings.getView().findViewById(R.id.setting_list);
        String name = settings.getString(title);
        // Off-screen rows have no view holder, so each position is scrolled into view and given
        // time to lay out before its holder is looked up.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            elapse(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && shows(holder.itemView, name)) {
                // A real touch is sent instead of performClick, so the tap goes through the list's
                // own touch handling.
                tap(list, holder.itemView);
                settle();
                return;
            }
        }
        throw new AssertionError("no settings row " + name);
    }

    /** A finger down and up on the middle of a row of the list. */
    protected static void tap(RecyclerView list, View row) {
        // The coordinates are relative to the list, because a row's left and top give its position
        // inside its parent.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event comes 50 ms after the down event, well under the long-press timeout, so the
        // pair counts as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Events taken from obtain go back to the pool after use.
        down.recycle();
        up.recycle();
    }

    /** Whether a shown text view in the screen's window holds this text. */
    protected static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View root, String text) {
        for (TextView view : texts(root)) {
            // Only views on screen count, because isShown needs the view and all its ancestors to
            // be visible. A match can be any substring of the text.
            if (view.isShown() && view.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of the first shown text view in the screen that starts with the prefix. */
    protected static String text(Activity screen, String prefix) {
        for (TextView view : texts(screen.getWindow().getDecorView())) {
            if (view.isShown() && view.getText().toString().startsWith(prefix)) {
                return view.getText().toString();
            }
        }
        // Gives null when no shown text starts with the prefix.
        return null;
    }

    /**
     * Walks the tree depth first, so the texts come in layout order. TextView subclasses such as
     * Button and EditText are included.
     */
    private static List<TextView> texts(View root) {
        List<TextView> list = new ArrayList<>();
        if (root instanceof TextView) {
            list.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                list.addAll(texts(group.getChildAt(i)));
            }
        }
        return list;
    }

    /**
     * Reads a private field declared on the object's own class. getDeclaredField does not find an
     * inherited field and throws NoSuchFieldException for it.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
