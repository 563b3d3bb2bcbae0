/*
 * Covers getting into the app from LoginActivity against the fake server: sign-up with its field
 * checks, the terms page, e-mail login, Facebook and Google login, and the forgotten password.
 * Social accounts are set on the LoginManager and GoogleSignInActivity classes and reset by
 * clearAccounts after each test. Tests drive views with click and type, wait with settle, waitFor
 * or nextAfterReply, and then check the screen, the server's records and the stored SessionParam.
 * Alerts finds an exact visible text anywhere in a window, and the push test uses it as well.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.branorio.Auth.ForgotActivity;
import com.branorio.Auth.LoginActivity;
import com.branorio.Auth.SignUpActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Session.SessionParam;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Getting in: launch, sign up, log in (e-mail, Facebook, Google) and the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class GettingInTest extends AppTest {

    /**
     * The accounts are set through static calls, so clearing them after every test stops one
     * test's account from reaching the next.
     */
    @After
    public void clearAccounts() {
        LoginManager.clearAccount();
        GoogleSignInActivity.clearAccount();
    }

    @Test
    public void appStartSubscribesToThePushTopic() throws Exception {
        // The static topics set is emptied by reflection first, so the check below sees only what
        // this launch subscribed.
        Field field = FirebaseMessaging.class.getDeclaredField("topics");
        field.setAccessible(true);
        ((Set<?>) field.get(null)).clear();
        launch();
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("global"));
    }

    @Test
    public void signUpWithEmailCreatesTheUserAndLogsIn() {
        SignUpActivity signUp = openSignUp();
        fillGoodForm(signUp, "robin@example.com");
        // A short password is refused on the device: the message shows and no user is created on
        // the server.
        type(signUp, R.id.vE_password, "short");
        click(signUp, R.id.vB_signup);
        assertShown(signUp, signUp.getString(R.string.val_password));
        assertNull(server.userByEmail("robin@example.com"));

        type(signUp, R.id.vE_password, "password9");
        click(signUp, R.id.vB_signup);
        settle();
        JsonObject user = server.userByEmail("robin@example.com");
        assertEquals("robin", user.get("user_name").getAsString());
        // The choice that fillGoodForm picks is expected to be stored as id "1".
        assertEquals("1", user.get("master_hear_aboutus_id").getAsString());
        assertEquals("5550101234", user.get("phone_no").getAsString());
        String welcomeText = signUp.getString(R.string.Congratulations_you_ve_officially_signed_up_to_play_GM_Genius_Log_in__to_get_started_);
        // The welcome dialog appears only after the server reply, so the test waits until the
        // latest dialog carries exactly this message before clicking it.
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
                && welcomeText.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the welcome is expected to open MainActivity, logged in as the new user.
        Activity main = nextAfterReply(signUp);
        assertEquals(MainActivity.class, main.getClass());
        assertLoggedIn("robin@example.com");
    }

    @Test
    public void signUpShowsEachFieldCheckInTurn() {
        // Each sign-up click shows only the first failing check, so fixing one field at a time
        // walks the checks in order: e-mail, user name, password, phone, birthday, terms, then
        // how-you-heard.
        SignUpActivity signUp = openSignUp();
        checkShows(signUp, R.string.email_required);
        type(signUp, R.id.vE_email, "robin@example");
        checkShows(signUp, R.string.valid_email);
        type(signUp, R.id.vE_email, "robin@example.com");
        checkShows(signUp, R.string.user_name_req);
        type(signUp, R.id.user_name_et, "robin");
        checkShows(signUp, R.string.password_required);
        type(signUp, R.id.vE_password, "pass");
        checkShows(signUp, R.string.val_password);
        type(signUp, R.id.vE_password, "password9");
        type(signUp, R.id.mobile_et, "55501");
        click(signUp, R.id.vB_signup);
        assertShown(signUp, "Phone number must be exact 10 digit");
        // An empty phone passes, so the phone is optional, but a non-empty phone must have ten
        // digits.
        type(signUp, R.id.mobile_et, "");
        checkShows(signUp, R.string.valid_date);
        pickBirthday(signUp);
        checkShows(signUp, R.string.please_accept);
        click(signUp, R.id.check_2);
        checkShows(signUp, R.string.hwd_validation);
        // Choosing Other reveals a text box that must also be filled.
        pickHeardFrom(signUp, "Other");
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.etMessageBox).getVisibility());
        // Letting the earlier banner time out keeps the next check from passing on the message
        // still on screen from the previous click.
        elapse(3500);
        checkShows(signUp, R.string.hwd_validation);
        // None of the failed attempts sent a sign-up request to the server.
        assertFalse(server.requestedPaths().contains("user/auth/signup"));

        type(signUp, R.id.etMessageBox, "A poster at school");
        click(signUp, R.id.vB_signup);
        settle();
        // The text typed for Other reaches the server as other_text.
        assertEquals("A poster at school", server.userByEmail("robin@example.com").get("other_text").getAsString());
    }

    @Test
    public void signUpWithATakenEmailShowsTheRefusal() {
        SignUpActivity signUp = openSignUp();
        // The server already holds this e-mail, so the sign-up is refused and no screen opens.
        fillGoodForm(signUp, "sam@example.com");
        click(signUp, R.id.vB_signup);
        settle();
        assertShown(signUp, "This email is already registered");
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void termsLinkOpensTheWebScreen() {
        SignUpActivity signUp = openSignUp();
        click(signUp, R.id.term_condition_tv);
        Activity web = next(signUp);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(signUp.getString(R.string.conditions_header), web.getIntent().getStringExtra("title"));
        // The web screen is expected to load the terms page under the fake server's base URL.
        assertEquals(server.baseUrl() + "terms_and_condition.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void logInWithEmailAndPassword() {
        Activity login = launch();
        // Empty fields fail on the device, e-mail first and then password, before any request is
        // sent.
        click(login, R.id.vB_login);
        assertShown(login, login.getString(R.string.email_required));
        type(login, R.id.vE_email, "sam@example.com");
        click(login, R.id.vB_login);
        assertShown(login, login.getString(R.string.password_required));
        // A wrong password does reach the server; its refusal shows and no screen is started.
        type(login, R.id.vE_password, "password2");
        click(login, R.id.vB_login);
        settle();
        assertShown(login, "Invalid email or password");
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.vE_password, "password1");
        click(login, R.id.vB_login);
        assertEquals(MainActivity.class, nextAfterReply(login).getClass());
        assertLoggedIn("sam@example.com");
        // The session also keeps the user name from the login reply.
        assertEquals("sam", new SessionParam(app).user_name);
    }

    @Test
    public void facebookAccountTheServerKnowsLogsIn() {
        // The server already knows this account's e-mail, so the login succeeds without any
        // sign-up request.
        LoginManager.setAccount("fb-sam-1", "sam@example.com", "Sam Rivers");
        Activity login = launch();
        click(login, R.id.fb_lon_ib);
        assertEquals(MainActivity.class, nextAfterReply(login).getClass());
        assertLoggedIn("sam@example.com");
        assertFalse(server.requestedPaths().contains("user/auth/signup"));
    }

    @Test
    public void newFacebookAccountIsSignedUpThenLoggedIn() {
        // An unknown Facebook account is signed up with its id first and then logged in, and the
        // isFB preference is set to "1".
        LoginManager.setAccount("fb-new-7", "lee@example.com", "Lee Park");
        Activity login = launch();
        click(login, R.id.fb_lon_ib);
        assertEquals(MainActivity.class, nextAfterReply(login).getClass());
        JsonObject user = server.userByEmail("lee@example.com");
        assertEquals("fb-new-7", user.get("facebook_id").getAsString());
        assertLoggedIn("lee@example.com");
        assertEquals("1", SessionParam.getPrefData(app, "isFB"));
    }

    @Test
    public void googleAccountTheServerKnowsLogsIn() {
        GoogleSignInActivity.setAccount("g-kim-1", "kim@example.com");
        Activity login = launch();
        chooseGoogleAccount(login);
        assertEquals(MainActivity.class, nextAfterReply(login).getClass());
        assertLoggedIn("kim@example.com");
    }

    @Test
    public void googleAccountTheServerDoesNotKnowIsRefused() {
        // Unlike an unknown Facebook account, an unknown Google account is refused and no user is
        // created.
        GoogleSignInActivity.setAccount("g-new-3", "lee@example.com");
        Activity login = launch();
        chooseGoogleAccount(login);
        assertShown(login, "No account is linked to this Google login");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.userByEmail("lee@example.com"));
    }

    @Test
    public void cancelledSocialSignInStaysOnLogin() {
        // With no account set, both sign-ins count as cancelled: nothing starts, no login request
        // is sent and the session key stays empty.
        Activity login = launch();
        click(login, R.id.fb_lon_ib);
        settle();
        chooseGoogleAccount(login);
        settle();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(server.requestedPaths().contains("user/auth/login"));
        assertEquals("", SessionParam.getSessionKey(app));
    }

    @Test
    public void forgottenPasswordAnswersFromTheServer() {
        Activity login = launch();
        click(login, R.id.vT_forgot_password);
        Activity forgot = next(login);
        assertEquals(ForgotActivity.class, forgot.getClass());
        // A malformed address fails on the device before any request.
        type(forgot, R.id.forgot_email_edt, "sam@example");
        click(forgot, R.id.forgot_send_btn);
        assertShown(forgot, forgot.getString(R.string.valid_email));
        // An unknown address reaches the server; the refusal shows and the screen stays open.
        type(forgot, R.id.forgot_email_edt, "nobody@example.com");
        click(forgot, R.id.forgot_send_btn);
        settle();
        assertShown(forgot, "No account found with this email");
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.forgot_email_edt, "sam@example.com");
        click(forgot, R.id.forgot_send_btn);
        settle();
        assertShown(forgot, "A link to reset your password has been sent to sam@example.com");
        // The server records exactly one reset mail for this user.
        assertEquals(1, server.mailsTo("sam@example.com").size());
        // Once the success banner's time has passed, the screen finishes itself.
        elapse(3500);
        assertTrue(forgot.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    private SignUpActivity openSignUp() {
        // With no session stored, launch shows login; the sign-up link is tapped and the screen it
        // starts is returned.
        Activity login = launch();
        click(login, R.id.signup_tv);
        return next(login);
    }

    /**
     * Fills every field with values that pass all device checks, and only the e-mail varies, so a
     * test can choose a new address or one that is taken.
     */
    private void fillGoodForm(SignUpActivity signUp, String email) {
        type(signUp, R.id.vE_email, email);
        type(signUp, R.id.user_name_et, "robin");
        type(signUp, R.id.vE_password, "password9");
        type(signUp, R.id.mobile_et, "5550101234");
        pickBirthday(signUp);
        click(signUp, R.id.check_2);
        pickHeardFrom(signUp, "A friend");
    }

    private void pickBirthday(Activity signUp) {
        click(signUp, R.id.dob_et);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, as in Calendar, and the date is taken through the
        // dialog's own positive button, as a user would do it.
        picker.updateDate(2005, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Opens the "how did you hear" list, which holds the server's choices, and taps one. */
    private void pickHeardFrom(Activity signUp, String choice) {
        click(signUp, R.id.hwd_et);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(list).getItems();
        // Four server choices are expected. Items are matched by text, so a choice that is absent
        // leaves the field unchanged and the last assert fails.
        assertEquals(4, items.length);
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(choice)) {
                shadowOf(list).clickOnItem(i);
            }
        }
        assertEquals(choice, ((EditText) signUp.findViewById(R.id.hwd_et)).getText().toString());
    }

    private void chooseGoogleAccount(Activity login) {
        click(login, R.id.gp_lon_ib);
        // Google sign-in is expected to start the chooser for a result, and that request is kept
        // so it can be answered.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The chooser is also on the list of started screens; it is handled here.
        shadowOf(login).getNextStartedActivity();
        // The chooser is built and set up fully so that its result code and intent, based on the
        // account given to setAccount, can be handed back to login.
        GoogleSignInActivity chooser = Robolectric.buildActivity(GoogleSignInActivity.class, request.intent).setup().get();
        Intent result = shadowOf(chooser).getResultIntent();
        shadowOf(login).receiveResult(request.intent, shadowOf(chooser).getResultCode(), result);
    }

    private void assertLoggedIn(String email) {
        // A non-empty session key together with the stored e-mail means the login completed.
        assertFalse(SessionParam.getSessionKey(app).isEmpty());
        assertEquals(email, new SessionParam(app).email);
    }

    /**
     * Taps sign-up and expects the given string resource to be shown.
     */
    private void checkShows(Activity activity, int message) {
        click(activity, R.id.vB_signup);
        assertShown(activity, activity.getString(message));
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Idling the main looper runs the work the tap posted, so its effects are visible to the
        // next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Unlike click, this does not idle the looper.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fails unless a view in the activity's window shows exactly this text. */
    void assertShown(Activity activity, String text) {
        waitFor(() -> Alerts.showing(activity.getWindow().getDecorView(), text));
    }

    /** Waits for the screen that a server reply makes the activity open, and opens it. */
    <A extends Activity> A nextAfterReply(Activity from) {
        // peek leaves the started intent on the list, and next then takes it and opens the
        // activity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Reads the banners that Dialogs.Alert puts in an activity's window. */
    static final class Alerts {
        /**
         * Depth-first search: an invisible view hides its subtree, a TextView must match the text
         * exactly, and the search returns true at the first match.
         */
        static boolean showing(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (showing(group.getChildAt(i), text)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
