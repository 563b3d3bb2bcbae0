/*
 * Checks the week-1 results on the dashboard, a user's team stats with the player card opened from
 * it, and the league's weekly and overall standings. Each test first moves the server's current
 * week back to 1. Further league members are added by posting straight to the server with OkHttp,
 * outside the app under test. pull fires a swipe refresh through the layout's private listener,
 * count tallies the request paths the server logged, and rowOf binds results rows one by one to
 * find a user.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.branorio.LineUp.GameLogFragment;
import com.branorio.LineUp.NewsFragment;
import com.branorio.LineUp.PlayerCardActivity;
import com.branorio.Main.TeamStatsActivity;
import com.branorio.Model.NavigationMenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Results of the week on the dashboard, a user's team stats and player cards, and the standings.
 * Week 1 is played: sam and alex of the open league both have a lineup and a quick check for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyResultsTest extends AppTest {

    /**
     * Compared with server.requestedPaths, which the server logs without the leading slash or
     * query, so the path is written the same way.
     */
    static final String LEADER_BOARD = "fantasy/leaderboard/leaderboard/get_leader_board";

    @Test
    public void resultsShowMyCardTheLeagueAndTheWinners() throws Exception {
        server.setCurrentWeek("1");
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");
        View root = main.getWindow().getDecorView();

        assertEquals(View.VISIBLE, main.findViewById(R.id.result_rl).getVisibility());
        assertEquals("sam", WeeklyGameTest.text(main.findViewById(R.id.main_data_rl), R.id.user_name_tv));
        assertEquals("Open League", WeeklyGameTest.text(root, R.id.result_title_tv));
        RecyclerView league = main.findViewById(R.id.result_rv);
        assertEquals(2, league.getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.weekly_ll)).getChildCount());

        TabLayout tabs = main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.overall_ll).getVisibility());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.overall_ll)).getChildCount());

        // A pull must cause exactly one more leader-board request. The list still has two rows
        // afterwards, so the reload replaces rows rather than adding to them.
        int before = count(LEADER_BOARD);
        pull(main.findViewById(R.id.mail_srl));
        assertEquals(before + 1, count(LEADER_BOARD));
        assertEquals(2, league.getAdapter().getItemCount());
    }

    @Test
    public void teamStatsOfAUserThenMyResultAndAPlayerCard() throws Exception {
        server.setCurrentWeek("1");
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");
        RecyclerView league = main.findViewById(R.id.result_rv);
        View alexRow = rowOf(league, "alex");

        // Tapping a user's name first opens a dialog titled with the week; only its positive
        // button opens that user's team stats.
        alexRow.findViewById(R.id.user_name_tv).performClick();
        AlertDialog pager = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Week 1", shadowOf(pager).getTitle().toString());
        pager.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        TeamStatsActivity stats = next(main);
        assertEquals("alex", WeeklyGameTest.text(stats.getWindow().getDecorView(), R.id.player_name_tv));
        RecyclerView lineup = stats.findViewById(R.id.team_stats_rcv);
        assertEquals(8, lineup.getAdapter().getItemCount());

        stats.onOptionsItemSelected(new RoboMenuItem(R.id.action_right));
        // The week popup is reached through the activity's private popupWindow field, as the test
        // has no other handle on it.
        PopupWindow weeks = (PopupWindow) field(stats, "popupWindow");
        ListView list = weeks.getContentView().findViewById(R.id.popup_lv);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        settle();
        assertEquals("WEEK 1", WeeklyGameTest.text(stats.getSupportActionBar().getCustomView(), R.id.sub_header_tv));

        WeeklyGameTest.click(this, stats, R.id.myresult_btn);
        assertEquals("sam", WeeklyGameTest.text(stats.getWindow().getDecorView(), R.id.player_name_tv));

        RecyclerView mine = stats.findViewById(R.id.team_stats_rcv);
        // Row 0 is created and bound by hand, so its views exist and can be clicked whatever the
        // list has laid out.
        RecyclerView.ViewHolder holder = mine.getAdapter().createViewHolder(mine, mine.getAdapter().getItemViewType(0));
        mine.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.last_name_tv).performClick();
        PlayerCardActivity card = next(stats);
        assertEquals("Alex Adams", WeeklyGameTest.text(card.getWindow().getDecorView(), R.id.username_tv));
        // Opened from team stats, the card has no add or remove button, unlike a card opened from
        // the lineup screen.
        assertEquals(View.GONE, card.findViewById(R.id.add_remove_button).getVisibility());
        assertEquals(2, ((TabLayout) card.findViewById(R.id.player_tabs)).getTabCount());
        int pages = 0;
        // The game log and news pages both keep their rows in a list with the id gamelog_rv; pages
        // counts that both were found.
        for (Fragment page : card.getSupportFragmentManager().getFragments()) {
            if (page instanceof GameLogFragment || page instanceof NewsFragment) {
                // one game played, one news item
                RecyclerView rows = page.getView().findViewById(R.id.gamelog_rv);
                assertEquals(page.getClass().getSimpleName(), 1, rows.getAdapter().getItemCount());
                pages++;
                if (page instanceof GameLogFragment) {
                    // minutes, yards, touchdowns and interceptions of his week 1 game
                    RecyclerView.ViewHolder game = rows.getAdapter().createViewHolder(rows, 0);
                    rows.getAdapter().bindViewHolder(game, 0);
                    View row = game.itemView;
                    assertEquals("60 44 1 0", WeeklyGameTest.text(row, R.id.min_tv) + " " + WeeklyGameTest.text(row, R.id.y_tv)
                            + " " + WeeklyGameTest.text(row, R.id.td_tv) + " " + WeeklyGameTest.text(row, R.id.as_tv));
                }
            }
        }
        assertEquals(2, pages);
        card.findViewById(R.id.detail_stats).performClick();
        Intent news = shadowOf(card).getNextStartedActivity();
        // The server builds the news link from its base URL, "news/", the player id and ".html",
        // so 101 is this player's id.
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(server.baseUrl() + "news/101.html", news.getStringExtra("url"));
    }

    @Test
    public void leagueStandingsFromTheDrawer() throws Exception {
        server.setCurrentWeek("1");
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");

        ListView drawer = main.findViewById(R.id.navigation_lv);
        // The standings item is found by its shown name rather than its place in the drawer; the
        // loop clicks every item that matches.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            if (item instanceof NavigationMenuModel
                    && app.getString(R.string.nav_standings).equals(((NavigationMenuModel) item).getName())) {
                drawer.performItemClick(null, i, 0);
            }
        }
        elapse(300);
        settle();

        assertEquals(app.getString(R.string.nav_standings), WeeklyGameTest.text(main.getWindow().getDecorView(), R.id.header_tv));
        RecyclerView standings = main.findViewById(R.id.standings_rv);
        assertEquals(2, standings.getAdapter().getItemCount());
    }

    @Test
    public void weeklyAndOverallStandingsFromTheDashboard() throws Exception {
        server.setCurrentWeek("1");
        // Four more members take week 1's quick check, which gives six users who played week 1
        // together with sam and alex.
        for (String name : new String[]{"casey", "drew", "eden", "flynn"}) {
            joinAndTakeWeekOneQuickCheck(name);
        }
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");

        ViewGroup weekly = main.findViewById(R.id.weekly_ll);
        assertEquals(6, weekly.getChildCount());
        assertEquals("1+", WeeklyGameTest.text(weekly.getChildAt(5), R.id.count_tv));
        weekly.getChildAt(5).performClick();
        Activity week = next(main);
        assertEquals("Week 1", WeeklyGameTest.text(week.getWindow().getDecorView(), R.id.header_tv));
        assertEquals(6, ((RecyclerView) week.findViewById(R.id.standings_rv)).getAdapter().getItemCount());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        ViewGroup overall = main.findViewById(R.id.overall_ll);
        assertEquals("2+", WeeklyGameTest.text(overall.getChildAt(5), R.id.count_tv));
        overall.getChildAt(5).performClick();
        Activity all = next(main);
        assertEquals(app.getString(R.string.overall_leaderboard), WeeklyGameTest.text(all.getWindow().getDecorView(), R.id.header_tv));
        // The overall list holds seven against the weekly six. The server's leaderBoard keeps only
        // users with a lineup or quick-check points in a weekly board, but every league member in
        // the overall one.
        assertEquals(7, ((RecyclerView) all.findViewById(R.id.standings_rv)).getAdapter().getItemCount());
    }

    @Test
    public void leagueListLoadsTheNextPageAtItsEnd() throws Exception {
        server.setCurrentWeek("1");
        // Nine more members make eleven with sam and alex, while the server's leader board returns
        // ten rows when no limit is sent.
        for (int i = 1; i <= 9; i++) {
            joinAndTakeWeekOneQuickCheck("player" + i);
        }
        Activity main = WeeklyGameTest.openDashboard(this, "sam@example.com");
        RecyclerView league = main.findViewById(R.id.result_rv);
        assertEquals(10, league.getAdapter().getItemCount());

        main.findViewById(R.id.drawer_handle).performClick();
        settle();
        league.scrollToPosition(9);
        settle();

        // Scrolling to the tenth row makes the list ask for the next page, which brings the
        // eleventh.
        assertEquals(11, league.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ steps

    /** Another user signs up, joins the open league and takes week 1's quick check. */
    void joinAndTakeWeekOneQuickCheck(String name) throws Exception {
        String email = name + "@example.com";
        post("user/auth/signup", "{\"email\":\"" + email + "\",\"password\":\"x\",\"user_name\":\"" + name + "\"}", "");
        String key = server.sessionFor(email);
        post("fantasy/contest/contest/join_contest", "{\"contest_unique_id\":\"PUBLIC1\"}", key);
        // The server refuses a quick check for a week whose lesson the user has not viewed, so the
        // view is marked first.
        post("fantasy/lesson/lesson/set_lesson_viewed", "{\"week\":\"1\"}", key);
        // The server refuses a submission unless every question has an answer. These users have no
        // lineup, so a weekly board lists them only if the answers earn points above zero.
        post("fantasy/lesson/lesson/submit_lesson", "{\"lesson_unique_id\":\"LSN1\",\"answers\":["
                + "{\"lesson_question_id\":\"11\",\"my_answer\":\"111\"},"
                + "{\"lesson_question_id\":\"12\",\"my_answer\":\"6\"}]}", key);
    }

    void post(String path, String json, String sessionKey) throws Exception {
        post(this, path, json, sessionKey);
    }

    /** A request another user's app makes to the server. */
    static void post(AppTest test, String path, String json, String sessionKey) throws Exception {
        // The session key travels in a session_key header, where the server looks for it; signup
        // is sent with an empty key because it needs no session.
        Request request = new Request.Builder().url(test.server.baseUrl() + path).header("session_key", sessionKey)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // The server answers refusals with HTTP 200 as well and puts the code in the body, so
            // success is checked in the text. The body is also the failure message.
            assertTrue(body, body.contains("\"response_code\":200"));
        }
    }

    int count(String path) {
        // Counts exact matches only, so a path logged in any other form is not counted.
        int n = 0;
        for (String p : server.requestedPaths()) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** A pull on the list, as the swipe layout reports it. */
    void pull(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing(true) alone does not call the refresh listener, so the listener is read
        // from the private mListener field and called directly, as a finished pull would.
        SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field(layout, "mListener");
        layout.setRefreshing(true);
        listener.onRefresh();
        settle();
    }

    /** The bound row of the results list that shows this user name. */
    static View rowOf(RecyclerView list, String userName) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound in turn; the first whose user_name_tv equals the name
            // is returned, bound to that position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (userName.equals(WeeklyGameTest.text(holder.itemView, R.id.user_name_tv))) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row for " + userName);
    }

    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        // getDeclaredField sees only a class's own fields, so the search climbs through
        // superclasses and finds a field declared higher up. setAccessible lets a private field be
        // read.
        while (type != null) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new AssertionError("no field " + name);
    }
}
