package com.branorio;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branorio.Contest.CompletedScoringActivity;
import com.branorio.Contest.ScoringActivity;
import com.branorio.LineUp.SoccerTeamPreviewActivity;
import com.branorio.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live scoring and final standings of my contests, and the team preview they open. */
@RunWith(RobolectricTestRunner.class)
public class ContestScoringTest extends ContestFlowTest {

    /** Taps the shown row that holds the text; such lists report taps through a touch listener. */
    private void tapRow(RecyclerView list, String text) {
        View child = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                child = list.getChildAt(i);
            }
        }
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The text of every row of the list, in order, as the adapter draws them. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join(" ", texts(holder.itemView)));
        }
        return out;
    }

    @Test
    public void liveScoringRanksSwitchesTeamAndOpensPreview() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View live = showTab(main, 0);
        ((View) findText(live, "alex 1").getParent()).performClick();
        ScoringActivity scoring = next(main);
        assertEquals("Second Week Cup", scoring.getSupportActionBar().getTitle().toString());
        RecyclerView ranks = scoring.findViewById(R.id.genric_rv);
        List<String> rows = rows(ranks);
        // All three teams by score; my own rows stay blank, as my team shows above the list.
        assertEquals(3, rows.size());
        assertEquals("2 Sam Rivers 37.1", rows.get(1).trim());
        TextView team = scoring.findViewById(R.id.team_tv);
        assertEquals("alex 1", team.getText().toString());
        String firstRank = ((TextView) scoring.findViewById(R.id.rank_tv)).getText().toString();

        // The team name opens my teams in this contest; picking the other one shows its rank.
        team.performClick();
        PopupWindow popup = shadowOf((android.app.Application) app).getLatestPopupWindow();
        ListView teams = popup.getContentView().findViewById(R.id.popup_lv);
        assertEquals(2, teams.getAdapter().getCount());
        teams.performItemClick(teams.getAdapter().getView(1, null, teams), 1, 0);
        settle();
        assertEquals("alex 2", team.getText().toString());
        assertEquals("1", firstRank);
        assertEquals("3", ((TextView) scoring.findViewById(R.id.rank_tv)).getText().toString());
        SoccerTeamPreviewActivity mine = next(scoring);
        assertEquals("alex 2", mine.getSupportActionBar().getTitle().toString());

        // A row of the ranking opens that team, another player's included.
        tapRow(ranks, "Sam Rivers");
        SoccerTeamPreviewActivity preview = next(scoring);
        assertEquals("sam 1", preview.getSupportActionBar().getTitle().toString());
        List<String> players = texts(preview.findViewById(R.id.preview_players_ll));
        assertTrue(players.contains("Pat Price"));
        assertEquals(View.GONE, preview.findViewById(R.id.nodata_available_tv).getVisibility());
    }

    @Test
    public void completedStandingsShowFinalRanks() throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View completed = showTab(main, 2);
        ((View) findText(completed, "alex 1").getParent()).performClick();
        CompletedScoringActivity standings = next(main);
        RecyclerView ranks = standings.findViewById(R.id.genric_rv);
        List<String> rows = rows(ranks);
        // sam won the first prize; my team came second.
        assertEquals(2, rows.size());
        assertEquals("1 Sam Rivers 91.6 30", rows.get(0).trim());
        assertEquals("2", ((TextView) standings.findViewById(R.id.rank_tv)).getText().toString());
        assertEquals("alex 1", ((TextView) standings.findViewById(R.id.team_tv)).getText().toString());
    }
}
