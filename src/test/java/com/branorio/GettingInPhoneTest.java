/*
 * Walks one phone check end to end, from edit profile's verify-phone link into the one-time-code
 * screen and back. On the way it covers a code too short to send, a resend, a wrong code refused
 * by the server and finally the right code. The fake server's lastOtp gives the code it issued,
 * and its user record, the stored session and the link's visibility are checked along the way.
 * openEditProfile reaches edit profile through the drawer, fragment finds a showing fragment by
 * type, and assertShownInOtp waits for an exact visible text in the code screen.
 */
package com.branorio;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.Auth.OTPActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Main.ProfileFragment;
import com.branorio.Profile.BasicInfoFragment;
import com.branorio.Profile.EditProfileActivity;
import com.branorio.Session.SessionParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Getting in: checking a phone number with a one-time code, from edit profile's verify-phone. */
@RunWith(RobolectricTestRunner.class)
public class GettingInPhoneTest extends AppTest {

    @Test
    public void verifyPhoneWithTheIssuedCode() throws Exception {
        storeSession("kim@example.com");
        EditProfileActivity edit = openEditProfile();
        BasicInfoFragment basic = fragment(edit, BasicInfoFragment.class);
        View page = basic.getView();
        // Waiting for the link first keeps the number and the click from landing on the page
        // before it is ready.
        waitFor(() -> page.findViewById(R.id.verify_phone_tv).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.vE_profile_phone_number)).setText("5550109999");
        page.findViewById(R.id.verify_phone_tv).performClick();
        // Every screen started earlier is listed too, so wait for the code screen itself.
        waitFor(() -> OTPActivity.class.getName().equals(
                shadowOf(edit).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        // Unlike peek, getNext takes the request off the list, and its intent is kept so that
        // receiveResult can answer it at the end.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        OTPActivity otp = start(request.intent);
        // The server is expected to have issued a code as soon as the code screen opened.
        String first = server.lastOtp("5550109999");
        assertNotNull(first);

        ((EditText) otp.findViewById(R.id.otp_et)).setText("12");
        otp.findViewById(R.id.verify_btn).performClick();
        assertShownInOtp(otp, otp.getString(R.string.enter_a_valid_otp));
        assertFalse(server.requestedPaths().contains("user/auth/validate_otp"));
        // Letting the error display run out keeps the next message check from seeing this one.
        elapse(ErrorLayout.LENGTH_LONG);

        otp.findViewById(R.id.resend_tv).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("A verification code has been sent to 5550109999"));
        // The code is read again after the resend, because the resend may have issued a new one.
        String code = server.lastOtp("5550109999");

        ((EditText) otp.findViewById(R.id.otp_et)).setText(code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.verify_btn).performClick();
        assertShownInOtp(otp, "The code is not correct");
        // The wrong code leaves the user's phone_verfied flag at "0".
        assertEquals("0", server.userByEmail("kim@example.com").get("phone_verfied").getAsString());

        ((EditText) otp.findViewById(R.id.otp_et)).setText(code);
        otp.findViewById(R.id.verify_btn).performClick();
        waitFor(otp::isFinishing);
        // Success finishes the code screen with RESULT_OK; the server then holds the number and
        // the flag "1", and so does the stored session.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertEquals("1", server.userByEmail("kim@example.com").get("phone_verfied").getAsString());
        assertEquals("5550109999", server.userByEmail("kim@example.com").get("phone_no").getAsString());
        assertEquals("1", new SessionParam(app).phone_verfied);

        // Back on edit profile, the reloaded profile no longer offers the check.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, null);
        // The link is expected to go GONE, which is stricter than merely not visible.
        waitFor(() -> page.findViewById(R.id.verify_phone_tv).getVisibility() == View.GONE);
    }

    /** Drawer header, then the profile's edit action, as a user taps them. */
    private EditProfileActivity openEditProfile() {
        // The session was stored before this call, so launch is expected to open MainActivity.
        MainActivity main = (MainActivity) launch();
        ListView menu = main.findViewById(R.id.navigation_lv);
        // Position 0 of the drawer list is its header; the header view is built from the adapter
        // and clicked directly to open the profile.
        View header = menu.getAdapter().getView(0, null, menu);
        assertNotNull(header.findViewById(R.id.user_name_tv));
        header.performClick();
        settle();
        ProfileFragment profile = fragment(main, ProfileFragment.class);
        // The edit action is delivered as an options-panel menu selection, the way a toolbar tap
        // arrives.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_edit));
        assertNotNull(profile);
        Activity edit = next(main);
        assertEquals(EditProfileActivity.class, edit.getClass());
        return (EditProfileActivity) edit;
    }

    /**
     * Returns the first fragment of the requested type in the activity's support fragment manager,
     * in list order, and fails the test if there is none.
     */
    private <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    private void assertShownInOtp(Activity otp, String text) {
        waitFor(() -> findText(otp.getWindow().getDecorView(), text) != null);
    }

    /**
     * Depth-first search from the given view. An invisible view hides its whole subtree, a
     * TextView must match the text exactly, and the first match in child order is returned; null
     * means no match.
     */
    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
