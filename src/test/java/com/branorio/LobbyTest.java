/*
 * Robolectric tests of the main screen's lobby and leaderboard: listing, sorting, searching,
 * filtering and paging sets of games, ranking players by league, and the quick join from a
 * featured contest page. Tests seed the inherited server, store a session and launch the main
 * screen. Screens are then opened through drawer, which clicks a navigation row and runs several
 * rounds of clock advance and settle. The static helpers drawer, openLobby, laidOut, row,
 * scrollToEnd and post are also used by LobbyLeagueTest and other tests to reach screens and read
 * rows. post acts as a second user's app, sending signups and joins straight to the server over
 * HTTP.
 */
package com.branorio;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branorio.Adapter.DwLeaderBoardAdapter;
import com.branorio.Adapter.SlLeaderBoardAdapter;
import com.branorio.Contest.LeaderBoardFragment;
import com.branorio.Lobby.LobbyLeagueActivity;
import com.branorio.Main.FixtureFilterActivity;
import com.branorio.Main.FixtureFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Model.FilterItemsModel;
import com.branorio.Model.DailyUserDetail;
import com.branorio.Model.LeagueSeriesModel;
import com.branorio.Model.NavigationMenuModel;
import com.branorio.Model.SeasonLongUserDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import com.branorio.server.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lobby (the drawer's lobby entry): open sets of games with their featured contests, search,
 * filter, paging and quick join.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest extends AppTest {

    /** Taps the drawer row with this label and waits for the screen's loads. */
    static Fragment drawer(AppTest test, MainActivity main, int label) {
        // Skips the header views and compares each menu row's name with the label's string. Every
        // matching row is clicked, because the loop does not stop at the first match.
        ListView menu = main.findViewById(R.id.navigation_lv);
        for (int position = menu.getHeaderViewsCount(); position < menu.getCount(); position++) {
            if (((NavigationMenuModel) menu.getItemAtPosition(position)).getName().equals(main.getString(label))) {
                menu.performItemClick(null, position, position);
            }
        }
        // Three rounds of a 300 ms clock advance followed by settle give loads that start one
        // after another time to finish before the fragment is read.
        for (int i = 0; i < 3; i++) {
            test.elapse(300);
            test.settle();
        }
        // The screen that the click put into fragment_container; the caller casts or checks its
        // type.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the lobby from the drawer. */
    static Fragment openLobby(AppTest test, MainActivity main) {
        return drawer(test, main, R.string.nav_Lobby);
    }

    /** Lays the list out on a phone-sized screen so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 1920 give the list a real size. Without a layout pass, a
        // RecyclerView creates no view holders, so there would be no rows to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row view at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Lays the list out, scrolls, and lays it out again, so the scroll takes effect and the
        // target position is bound. A position that is never bound leaves
        // findViewHolderForAdapterPosition with null.
        laidOut(list);
        list.scrollToPosition(position);
        laidOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end of the list, as a user's fling does. */
    static void scrollToEnd(RecyclerView list) {
        laidOut(list);
        // 100000 px is more than any list here can scroll, so the list reaches its end and its
        // scroll listeners see the bottom, as they would after a fling.
        list.scrollBy(0, 100000);
        laidOut(list);
    }

    /**
     * One client is shared by every post call in every test.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Sends a request to the server as another user's app would. */
    static void post(StandInServer server, String path, String json, String sessionKey) throws Exception {
        // The session key goes in a session_key header; the signup call passes an empty key.
        Request request = new Request.Builder().url(server.baseUrl() + path).header("session_key", sessionKey)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response. The assert shows the whole body as its message
        // when the response_code 200 is missing.
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"response_code\":200"));
        }
    }

    /** Names of the sets of games the lobby lists (row 0 is the featured header). */
    private static List<String> fixtureNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Starts at 1 to skip the featured header, so names.get(0) is the first set of games.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.contest_name_tv)).getText().toString());
        }
        return names;
    }

    private MainActivity main() throws Exception {
        // The session is stored before launch so that the main screen starts signed in as this
        // user.
        storeSession("sam@example.com");
        return (MainActivity) launch();
    }

    @Test
    public void lobbyListsOpenGamesWithFeaturedContestsAndOpensAContestList() throws Exception {
        MainActivity main = main();
        Fragment lobby = openLobby(this, main);
        assertTrue(lobby instanceof FixtureFragment);
        RecyclerView list = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        // The order of the three sets of games as the seed provides them, shown without any sort
        // chosen.
        assertEquals(List.of("Week 3 games", "Sunday early game", "Sunday night game"), fixtureNames(list));
        ViewPager banner = row(list, 0).findViewById(R.id.view_pager);
        // The featured header's pager holds three contest pages.
        assertEquals(3, banner.getAdapter().getCount());

        row(list, 1).findViewById(R.id.main_layout).performClick();
        // peekNextStartedActivity reads the started intent without consuming it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(LobbyLeagueActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchAsksTheServerForMatchingGames() throws Exception {
        // Adds a set named Derby games under league 1 with game G31. Unsearched, it shows third
        // among the four.
        server.addCollection("1", "Derby games", "G31");
        MainActivity main = main();
        Fragment lobby = openLobby(this, main);
        RecyclerView list = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        assertEquals(List.of("Week 3 games", "Sunday early game", "Derby games", "Sunday night game"), fixtureNames(list));

        // Selects the search action as the options menu would, which brings up the search toolbar
        // and its text field.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_search));
        Toolbar searchBar = lobby.getView().findViewById(R.id.searchtoolbar);
        EditText field = searchBar.findViewById(R.id.search_src_text);
        field.setText("derby");
        // The clock is moved 500 ms before settling, so a search that waits on the clock after
        // typing gets to run.
        elapse(500);
        settle();
        assertEquals(List.of("Derby games"), fixtureNames(list));
    }

    /** Picks the row at this position from the lobby's sort menu and waits for the list to load again. */
    private void sortBy(MainActivity main, int position) {
        // Opens the sort popup, then clicks its row at this position using a freshly built view
        // for that row.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_sort));
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_lv);
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, 0);
        settle();
    }

    @Test
    public void aChosenSortOrdersTheGames() throws Exception {
        MainActivity main = main();
        RecyclerView list = openLobby(this, main).getView().findViewById(R.id.card_recycler_view_vertical);
        // The rows chosen are 1, 3, 4 and 0. Row 4 gives back the seed's default order, while row
        // 0 yields an order different from it.
        sortBy(main, 1);
        assertEquals(List.of("Sunday early game", "Week 3 games", "Sunday night game"), fixtureNames(list));
        sortBy(main, 3);
        assertEquals(List.of("Sunday night game", "Week 3 games", "Sunday early game"), fixtureNames(list));
        sortBy(main, 4);
        assertEquals(List.of("Week 3 games", "Sunday early game", "Sunday night game"), fixtureNames(list));
        sortBy(main, 0);
        assertEquals(List.of("Week 3 games", "Sunday night game", "Sunday early game"), fixtureNames(list));
    }

    @Test
    public void filterByLeagueReloadsTheSearchWithTheChosenLeague() throws Exception {
        // Two derby sets in leagues 2 and 1 join the three seeded sets, so five are listed before
        // searching.
        server.addCollection("2", "Other league derby games", "G31");
        server.addCollection("1", "Derby games", "G31");
        MainActivity main = main();
        Fragment lobby = openLobby(this, main);
        RecyclerView list = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        assertEquals(5, fixtureNames(list).size());
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_search));
        ((EditText) lobby.getView().findViewById(R.id.search_src_text)).setText("derby");
        elapse(500);
        settle();

        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_filter));
        // The filter is started for a result; start builds that activity from the captured intent.
        Intent toFilter = shadowOf(main).getNextStartedActivityForResult().intent;
        FixtureFilterActivity filter = start(toFilter);
        assertEquals("Series", ((TextView) filter.findViewById(R.id.series_tv)).getText().toString());
        ListView leagues = filter.findViewById(R.id.series_lv);
        // Finds the position of the league whose id is "1". If several rows match, the last one
        // wins; if none does, first stays at -1.
        int first = -1;
        for (int i = 0; i < leagues.getAdapter().getCount(); i++) {
            FilterItemsModel item = (FilterItemsModel) leagues.getAdapter().getItem(i);
            if (((LeagueSeriesModel) item.getMainObject()).getLeague_id().equals("1")) {
                first = i;
            }
        }
        leagues.performItemClick(leagues.getAdapter().getView(first, null, leagues), first, 0);
        // The row view is built again after the click, so the tick reflects the selection made on
        // it.
        ImageView tick = leagues.getAdapter().getView(first, null, leagues).findViewById(R.id.selector_iv);
        assertEquals(View.VISIBLE, tick.getVisibility());
        assertNotNull(tick.getDrawable());
        filter.findViewById(R.id.apply_btn).performClick();
        // The filter's result code and data are handed back to the main screen, as if the filter
        // had returned.
        shadowOf(main).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        elapse(500);
        settle();
        // The search for "derby" is combined with league 1, so only the league 1 set remains.
        assertEquals(List.of("Derby games"), fixtureNames(list));
    }

    @Test
    public void scrollingARefreshedSearchToTheEndLoadsItsNextPage() throws Exception {
        // Twenty-one matching sets is one more than the first page of 20 holds.
        for (int i = 0; i < 21; i++) {
            server.addCollection("1", "Maple games " + i, "G31");
        }
        MainActivity main = main();
        Fragment lobby = openLobby(this, main);
        RecyclerView list = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_search));
        ((EditText) lobby.getView().findViewById(R.id.search_src_text)).setText("maple");
        elapse(500);
        settle();
        // One featured header row plus a full first page of 20.
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        ((SwipeRefreshLayout.OnRefreshListener) WeeklyResultsTest.field(
                lobby.getView().findViewById(R.id.swipe_rl), "mListener")).onRefresh();
        // The refresh is fired by calling the swipe layout's mListener field through
        // WeeklyResultsTest.field, as a pull-down would. The search is then loaded again from its
        // first page before paging is tried.
        settle();

        scrollToEnd(list);
        settle();
        List<String> names = fixtureNames(list);
        // After paging, all 21 maple sets are listed: the 20 of the refreshed first page followed
        // by the one left over.
        assertEquals(21, names.size());
        assertEquals("Maple games 0", names.get(0));
        assertEquals("Maple games 20", names.get(20));
    }

    @Test
    public void leaderboardRanksPlayersOfALeagueAndSwitchesLeague() throws Exception {
        MainActivity main = main();
        Fragment board = drawer(this, main, R.string.nav_leaderboard);
        assertTrue(board instanceof LeaderBoardFragment);
        View root = board.getView();
        assertEquals("Pro League", ((TextView) root.findViewById(R.id.name_tv)).getText().toString());
        RecyclerView list = root.findViewById(R.id.genric_rv);
        List<String> names = new ArrayList<>();
        // Starting from Double.MAX_VALUE, each row's points must be no more than the previous
        // row's. Ties are allowed.
        double last = Double.MAX_VALUE;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            names.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            double points = Double.parseDouble(((TextView) row.findViewById(R.id.point_tv)).getText().toString());
            assertTrue(points <= last);
            last = points;
        }
        JsonObject sam = server.userByEmail("sam@example.com");
        JsonObject alex = server.userByEmail("alex@example.com");
        // Exactly two players are ranked, and each name is built from the server's first and last
        // name for that email.
        assertEquals(2, names.size());
        assertTrue(names.contains(sam.get("first_name").getAsString() + " " + sam.get("last_name").getAsString()));
        assertTrue(names.contains(alex.get("first_name").getAsString() + " " + alex.get("last_name").getAsString()));

        // Position 1 of the league popup is College League. It has no entries in the seed, so the
        // list is empty and the no-data text shows.
        pickLeague(root, 1);
        assertEquals("College League", ((TextView) root.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.nodata_available_tv).getVisibility());
    }

    @Test
    public void dailyAndSeasonLeaderboardRowsShowRankNameAndScore() {
        FrameLayout parent = new FrameLayout(app);
        // The adapters are built and bound by hand, with no screen launched, so only the row
        // binding is tested.
        DwLeaderBoardAdapter daily = new DwLeaderBoardAdapter(app);
        daily.setList(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{\"name\":\"Ann\",\"rank\":\"1\",\"total_score\":\"12\"}", DailyUserDetail.class))));
        RecyclerView.ViewHolder row = daily.onCreateViewHolder(parent, 0);
        daily.onBindViewHolder(row, 0);
        // A rank of 1 shows with st and a rank of 12 with th. Daily rows show total_score and
        // season rows show week_score.
        assertEquals("Ann 1st 12", leaderboardRow(row.itemView));

        SlLeaderBoardAdapter season = new SlLeaderBoardAdapter(app);
        season.setList(new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "{\"name\":\"Bo\",\"rank\":\"12\",\"week_score\":\"7\"}", SeasonLongUserDetail.class))));
        row = season.onCreateViewHolder(parent, 0);
        season.onBindViewHolder(row, 0);
        assertEquals("Bo 12th 7", leaderboardRow(row.itemView));
    }

    private static String leaderboardRow(View row) {
        // The rank and its ordinal are joined with no space, so rank 12 reads 12th.
        return ((TextView) row.findViewById(R.id.user_name_tv)).getText() + " "
                + ((TextView) row.findViewById(R.id.rank_tv)).getText()
                + ((TextView) row.findViewById(R.id.rank_odinal_tv)).getText() + " "
                + ((TextView) row.findViewById(R.id.win_play_tv)).getText();
    }

    /** Picks the league at this position from the leaderboard's league menu. */
    private void pickLeague(View root, int position) {
        // Tapping the league name opens the league popup, and its list is taken from the latest
        // popup window.
        root.findViewById(R.id.name_tv).performClick();
        PopupWindow leagues = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = leagues.getContentView().findViewById(R.id.popup_lv);
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, 0);
        settle();
    }

    @Test
    public void scrollingTheChosenLeaguesLeaderboardToTheEndLoadsItsNextPage() throws Exception {
        String college = server.addCollection("2", "College games", "G31");
        // Three contests are added to the new league 2 set, whose returned id is college.
        List<String> contests = server.addContests(college, 3, "0");
        for (int i = 0; i < 21; i++) {
            String email = "player" + i + "@example.com";
            post(server, "user/auth/signup", "{\"email\":\"" + email + "\",\"password\":\"x\"}", "");
            String team = server.addTeam(email, college, "Team " + i, "101", "102", "108", "104", "105", "111", "107", "115");
            // i / 9 spreads the players over the contests: players 0 to 8 join contest 0, 9 to 17
            // join contest 1, and 18 to 20 join contest 2. That makes 21 ranked players, one more
            // than a page.
            post(server, "fantasy/contest/contest/join_game", "{\"contest_id\":\"" + contests.get(i / 9)
                    + "\",\"lineup_master_id\":\"" + team + "\",\"promo_code\":\"\"}", server.sessionFor(email));
        }
        MainActivity main = main();
        Fragment board = drawer(this, main, R.string.nav_leaderboard);
        pickLeague(board.getView(), 1);
        RecyclerView list = board.getView().findViewById(R.id.genric_rv);
        // The first page holds 20 of the 21 players; scrolling to the end brings in the 21st. The
        // league name must still read College League afterwards.
        assertEquals(20, list.getAdapter().getItemCount());

        scrollToEnd(list);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("College League", ((TextView) board.getView().findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void quickJoinFromAFeaturedContestEntersTheChosenTeam() throws Exception {
        // The same eight-player C3 team that LobbyLeagueTest uses, so Free Roll's join can enter
        // it.
        String team = server.addTeam("sam@example.com", "C3", "Sam week 3",
                "101", "102", "108", "104", "105", "111", "107", "115");
        MainActivity main = main();
        Fragment lobby = openLobby(this, main);
        RecyclerView list = lobby.getView().findViewById(R.id.card_recycler_view_vertical);
        ViewPager banner = row(list, 0).findViewById(R.id.view_pager);
        // The banner is measured and laid out at 1080 by 600 on its own, so its pages exist as
        // child views.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 600);
        View page = null;
        // The pager's children are searched by league name rather than by index. If no page shows
        // Free Roll, page stays null.
        for (int i = 0; i < banner.getChildCount(); i++) {
            TextView name = banner.getChildAt(i).findViewById(R.id.league_name_tv);
            if (name.getText().toString().equals("Free Roll")) {
                page = banner.getChildAt(i);
            }
        }
        page.findViewById(R.id.parent_rl).performClick();
        settle();

        AlertDialog teams = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The chooser lists the user's teams by name, and the one seeded team is first.
        assertEquals("Sam week 3", teams.getListView().getAdapter().getItem(0).toString());
        shadowOf(teams).clickOnItem(0);
        settle();
        assertTrue(server.requestedPaths().contains("fantasy/contest/contest/join_game"));
        assertTrue(server.teamsInContest("504").contains(team));
        View window = main.getWindow().getDecorView();
        // Both the success title and the join message must show in the main window, as checked by
        // GettingInTest.Alerts.
        assertTrue(GettingInTest.Alerts.showing(window, main.getString(R.string.dlg_alert_success)));
        assertTrue(GettingInTest.Alerts.showing(window, "You have joined the contest successfully"));
    }
}
