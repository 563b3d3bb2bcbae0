package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.branorio.LineUp.CreateTeamActivity;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weekly game on the dashboard: the week's state, the lesson, the quick check and the way on to
 * the lineup screen, and the scoring rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyGameTest extends AppTest {

    /**
     * Paths that the tests look up in server.requestedPaths() to tell whether the app called the
     * lesson endpoints.
     */
    static final String LESSON_VIEWED = "fantasy/lesson/lesson/set_lesson_viewed";
    static final String SUBMIT_LESSON = "fantasy/lesson/lesson/submit_lesson";

    @Test
    public void dashboardShowsTheWeeksLessonStep() throws Exception {
        View root = openDashboard("sam@example.com").getWindow().getDecorView();

        assertEquals("Current Week 2", text(root, R.id.header_tv));
        assertEquals("Salary caps and value", text(root, R.id.lesson_title_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lesson_sw).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.continue_btn).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.quick_quize_sw).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.result_rl).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.lesson_iv).getVisibility());
    }

    @Test
    public void weekWithoutLessonShowsTheServersMessage() throws Exception {
        // Set before launch so that the dashboard loads week 4, which has no lesson, and shows the
        // server's message instead.
        server.setCurrentWeek("4");
        View root = openDashboard("sam@example.com").getWindow().getDecorView();

        assertEquals("Current Week 4", text(root, R.id.header_tv));
        TextView message = root.findViewById(R.id.no_lesson_found_tv);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("No lesson is available for this week yet.", message.getText().toString());
    }

    @Test
    public void lessonMediaAndDocumentOpen() throws Exception {
        Activity main = openDashboard("sam@example.com");
        ViewGroup lessons = main.findViewById(R.id.lesson_data_ll);

        // media row, document row, video row, then the "I have learnt" box
        lessons.getChildAt(0).performClick();
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web.isShowing());
        WebView webView = findView(web.getWindow().getDecorView(), WebView.class);
        assertEquals(server.baseUrl() + "media/salary-cap-1.html", shadowOf(webView).getLastLoadedUrl());
        web.dismiss();

        TextView file = lessons.getChildAt(1).findViewById(R.id.file_tv);
        assertEquals("salary-cap.pdf", file.getText().toString());
        file.performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // Request ids are not known to the test, so ids 0 to 2 are tried and the loop stops at the
        // first one that exists; if the only request has id 1, id 0 gives null and id 1 ends the
        // loop.
        for (long id = 0; request == null && id < 3; id++) {
            request = shadowOf(downloads).getRequest(id);
        }
        assertEquals(server.baseUrl() + "docs/salary-cap.pdf", shadowOf(request).getUri().toString());
        // Only the file name at the end of the destination is checked, not its folder.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/salary-cap.pdf"));

        lessons.getChildAt(2).performClick();
        WebView video = findView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        assertEquals(server.baseUrl() + "videos/salary-cap.html", shadowOf(video).getLastLoadedUrl());
    }

    @Test
    public void learntLessonMovesOnToTheQuickCheck() throws Exception {
        Activity main = openDashboard("sam@example.com");

        click(main, R.id.continue_btn);
        assertFalse("continue without the tick does nothing", server.requestedPaths().contains(LESSON_VIEWED));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lesson_sw).getVisibility());

        click(main, R.id.confirm_tv);
        click(main, R.id.continue_btn);

        assertTrue(server.requestedPaths().contains(LESSON_VIEWED));
        assertEquals(View.VISIBLE, main.findViewById(R.id.quick_quize_sw).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lesson_iv).getVisibility());
        ViewGroup questions = main.findViewById(R.id.quick_check_data_ll);
        assertEquals(3, questions.getChildCount());
        assertEquals("A salary cap limits what?", text(questions.getChildAt(0), R.id.q_tv));
    }

    @Test
    public void reopenedAppResumesAtTheQuickCheck() throws Exception {
        studyLesson(openDashboard("sam@example.com"));

        Activity main = launch();

        assertEquals("A salary cap limits what?", text(((ViewGroup) main.findViewById(R.id.quick_check_data_ll)).getChildAt(0), R.id.q_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.quick_quize_sw).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lesson_sw).getVisibility());
        assertEquals(app.getString(R.string.submit_go_to_lineup), text(main.getWindow().getDecorView(), R.id.submit_q_btn));
    }

    @Test
    public void quickCheckIsScoredAndOpensTheLineup() throws Exception {
        Activity main = openDashboard("sam@example.com");
        studyLesson(main);

        CreateTeamActivity lineup = answerQuickCheck(main);

        assertEquals("2", lineup.getIntent().getStringExtra("week"));
        assertTrue(server.requestedPaths().contains(SUBMIT_LESSON));
        // the reloaded quick check is the completed one
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_qiuze_view_tv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.quick_check_iv).getVisibility());
        ViewGroup questions = main.findViewById(R.id.quick_check_data_ll);
        assertTrue(((CheckBox) questions.getChildAt(0).findViewById(R.id.option_2_cb)).isChecked());
        assertFalse(((CheckBox) questions.getChildAt(0).findViewById(R.id.option_1_cb)).isChecked());
        assertEquals("Kicker", text(questions.getChildAt(2), R.id.answer_et));
    }

    @Test
    public void unansweredQuestionKeepsTheQuickCheckOpen() throws Exception {
        Activity main = openDashboard("sam@example.com");
        studyLesson(main);
        ViewGroup questions = main.findViewById(R.id.quick_check_data_ll);
        questions.getChildAt(0).findViewById(R.id.option_2_cb).performClick();
        questions.getChildAt(1).findViewById(R.id.option_1_cb).performClick();

        click(main, R.id.submit_q_btn);
        assertEquals(app.getString(R.string.please_fill_all_answer), ShadowToast.getTextOfLatestToast());

        click(main, R.id.lineup_click_rl);
        assertFalse(server.requestedPaths().contains(SUBMIT_LESSON));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scoringRulesOpenInTheWebScreen() throws Exception {
        Activity main = openDashboard("sam@example.com");

        click(main, R.id.scoring_rules_tv);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getString(R.string.scoring_and_rules), intent.getStringExtra("title"));
        assertEquals(server.baseUrl() + "rules-and-scoring.html", intent.getStringExtra("url"));
    }

    // ------------------------------------------------------------------ steps shared with the lineup tests

    Activity openDashboard(String email) throws Exception {
        return openDashboard(this, email);
    }

    /** Logs the user in as a stored session and opens the dashboard, the screen after login. */
    static Activity openDashboard(AppTest test, String email) throws Exception {
        // The stored session skips login. The class is asserted before settle() so that a wrong
        // screen fails fast, and settle() then lets the dashboard's loads finish.
        test.storeSession(email);
        Activity main = test.launch();
        assertEquals(MainActivity.class, main.getClass());
        test.settle();
        return main;
    }

    void studyLesson(Activity main) {
        studyLesson(this, main);
    }

    /** Ticks "I have learnt" and continues to the quick check. */
    static void studyLesson(AppTest test, Activity main) {
        // The tick must come before continue, since continue alone does nothing.
        click(test, main, R.id.confirm_tv);
        click(test, main, R.id.continue_btn);
    }

    CreateTeamActivity answerQuickCheck(Activity main) {
        return answerQuickCheck(this, main);
    }

    /** Answers the week 2 quick check, confirms the submit and follows on to the lineup screen. */
    static CreateTeamActivity answerQuickCheck(AppTest test, Activity main) {
        // Week 2's answers are option 2 for the first question, option 1 for the second and
        // "Kicker" typed into the third.
        ViewGroup questions = main.findViewById(R.id.quick_check_data_ll);
        questions.getChildAt(0).findViewById(R.id.option_2_cb).performClick();
        questions.getChildAt(1).findViewById(R.id.option_1_cb).performClick();
        ((EditText) questions.getChildAt(2).findViewById(R.id.answer_et)).setText("Kicker");
        click(test, main, R.id.submit_q_btn);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked so that the positive button pressed is the submit confirmation
        // and not some other dialog.
        assertEquals(main.getString(R.string.are_you_sure_want___), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        test.settle();
        // next(main) yields the lineup screen that the confirmed submit started.
        return test.next(main);
    }

    void click(Activity activity, int id) {
        click(this, activity, id);
    }

    static void click(AppTest test, Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails with its resource entry name. settle() after the click lets the
        // work it triggers finish before the caller checks.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        test.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** True when a shown view under root holds exactly this text (alert banners among them). */
    static boolean shows(View root, String wanted) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there; the
        // visibility of ancestors above root is not checked.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The text must match exactly, so a longer text containing wanted does not count.
        if (root instanceof TextView && wanted.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), wanted)) {
                    return true;
                }
            }
        }
        return false;
    }

    static <V extends View> V findView(View root, Class<V> type) {
        // Depth first in child order, checking root itself before its children; returns the first
        // match, or null when none is found.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
