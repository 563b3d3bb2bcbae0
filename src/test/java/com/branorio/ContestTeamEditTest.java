/*
 * Drives the edit-team screen of an upcoming contest and checks both what it shows and what the
 * test server keeps. Every test starts from openTeam, which goes from My leagues to the upcoming
 * tab, taps the contest's edit button and picks the first team in the dialog, ending on a
 * MyTeamActivity in edit mode. The tests then read formation rows through names, tap captain,
 * formation and delete controls, and check the counter, the salary left and the submit button. Two
 * tests end by reading the lineup stored by the server field, so what was saved is checked, not
 * only the screen.
 */
package com.branorio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.branorio.LineUp.MyTeamActivity;
import com.branorio.Main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a team entered in an upcoming contest: the formation screen, its slots, captain and vice-captain. */
@RunWith(RobolectricTestRunner.class)
public class ContestTeamEditTest extends ContestFlowTest {

    /**
     * Roles are checked on the server's copy of the lineup rather than on the screen, so both the
     * dialog's handling of taps and the save request are covered.
     */
    @Test
    public void editTeamPicksCaptainAndViceCaptainAndTheServerKeepsThem() throws Exception {
        MyTeamActivity team = openTeam("Third Week Cup");
        // The team's players stand on the formation rows by position.
        assertEquals(Arrays.asList("Owen"), names(team, R.id.player_container_1_ll));
        // Rows hold 1, 4, 4 and 2 players, which is the 4-4-2 shape the picker test treats as this
        // team's formation.
        assertEquals(Arrays.asList("Reed", "Cole", "Quinn", "Ross"), names(team, R.id.player_container_2_ll));
        assertEquals(Arrays.asList("Moore", "Vance", "Gray", "Fox"), names(team, R.id.player_container_3_ll));
        assertEquals(Arrays.asList("Ward", "Nash"), names(team, R.id.player_container_4_ll));
        // 11/11 means every slot is filled; the other tests show the submit button disabled at
        // 10/11.
        assertEquals("11/11", ((TextView) team.findViewById(R.id.selected_tv)).getText().toString());

        team.findViewById(R.id.submit_btn).performClick();
        // Submit opens the captain dialog, read here as the latest dialog before anything else can
        // replace it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView rows = dialog.findViewById(R.id.dlg_captain_rv);
        // Saving without a captain is refused and keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refusal is looked for in the text under the activity's window, not among the
        // dialog's rows.
        assertTrue(decorText(team).contains(team.getString(R.string.select_captain_validation)));
        assertTrue(dialog.isShowing());
        // Owen is made captain, Nash vice-captain, then Nash captain and Reed vice-captain: the
        // later taps must move the roles, leaving Nash captain, Reed vice-captain and Owen with
        // none.
        row(rows, "Oli Owen").findViewById(R.id.captain_tv).performClick();
        row(rows, "Ned Nash").findViewById(R.id.vice_captain_tv).performClick();
        row(rows, "Ned Nash").findViewById(R.id.captain_tv).performClick();
        row(rows, "Ray Reed").findViewById(R.id.vice_captain_tv).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // Finishing with RESULT_OK is how the edit screen hands the saved team back to its caller.
        assertTrue(team.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(team).getResultCode());
        // The last taps win: one captain and one vice-captain, kept with the team's players.
        JsonObject saved = server.team(server.teamsInContest("503").get(0));
        // The lineup array is turned into two maps keyed by player_id; a repeated id would
        // overwrite an entry and make roles hold fewer than 11.
        Map<String, String> roles = new HashMap<>();
        Map<String, String> positions = new HashMap<>();
        for (JsonElement e : saved.getAsJsonArray("lineup")) {
            String id = e.getAsJsonObject().get("player_id").getAsString();
            roles.put(id, e.getAsJsonObject().get("player_role").getAsString());
            positions.put(id, e.getAsJsonObject().get("position").getAsString());
        }
        // Each player keeps a position code such as QB or TE in the saved lineup.
        assertEquals("QB", positions.get("115"));
        assertEquals("TE", positions.get("114"));
        assertEquals(11, roles.size());
        // Role 1 is the captain and 2 the vice-captain, so 114 must be Nash and 117 Reed after the
        // taps above; 0 means no role.
        assertEquals("1", roles.get("114"));
        assertEquals("2", roles.get("117"));
        assertEquals("0", roles.get("115"));
        assertEquals("0", roles.get("124"));
    }

    @Test
    public void pickingAFormationReshapesTheRows() throws Exception {
        MyTeamActivity team = openTeam("Third Week Cup");
        // Tapping the current formation's image opens the picker of other formations.
        team.findViewById(R.id.selected_formation_iv).performClick();
        LinearLayout picker = team.findViewById(R.id.formation_ll);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // The picker leaves out the team's formation, 4-4-2.
        assertEquals(6, picker.getChildCount());
        // 3-5-2: the row of four drops its last player, the midfield gains an open slot.
        View threeFiveTwo = null;
        // Each picker entry carries its FormationModel in the view tag, so 3-5-2 is found by that
        // tag and not by its place in the picker.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if ("3-5-2".equals(((com.branorio.Model.FormationModel) picker.getChildAt(i).getTag()).getFormation())) {
                threeFiveTwo = picker.getChildAt(i).findViewById(R.id.formation_iv);
            }
        }
        // Picking a formation closes the picker and rebuilds the rows at once; the checks follow
        // with no settle call.
        threeFiveTwo.performClick();
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(Arrays.asList("Reed", "Cole", "Quinn"), names(team, R.id.player_container_2_ll));
        // The new open slot shows the position code WR where a name would be.
        assertEquals(Arrays.asList("Moore", "Vance", "Gray", "Fox", "WR"), names(team, R.id.player_container_3_ll));
        assertEquals(Arrays.asList("Ward", "Nash"), names(team, R.id.player_container_4_ll));
        // Ross's $5 comes back, and the team is one short of saving.
        assertEquals("10/11", ((TextView) team.findViewById(R.id.selected_tv)).getText().toString());
        // Salary left rises from $ 2 to $ 7 by Ross's $5.
        assertEquals("$ 7", ((TextView) team.findViewById(R.id.salary_tv)).getText().toString());
        assertFalse(team.findViewById(R.id.submit_btn).isEnabled());
        // The picker now leaves out 3-5-2 and offers 4-4-2.
        elapse(100);
        // The picker is opened again and its children are read anew, so it must now be built
        // around the formation in use.
        team.findViewById(R.id.selected_formation_iv).performClick();
        List<String> offered = new java.util.ArrayList<>();
        for (int i = 0; i < picker.getChildCount(); i++) {
            offered.add(((com.branorio.Model.FormationModel) picker.getChildAt(i).getTag()).getFormation());
        }
        assertTrue(offered.contains("4-4-2") && !offered.contains("3-5-2"));
    }

    @Test
    public void deletingAPlayerLeavesHisSlotToFillAgain() throws Exception {
        // A 5-3-2 team that spends the whole cap.
        MyTeamActivity team = openTeam("Free Roll");
        TextView count = team.findViewById(R.id.selected_tv);
        TextView money = team.findViewById(R.id.salary_tv);
        assertEquals("$ 0", money.getText().toString());
        ((ViewGroup) team.findViewById(R.id.player_container_2_ll)).getChildAt(0).findViewById(R.id.delete_iv).performClick();
        // The deleted slot stays first in its row and shows its position code RB; the other four
        // players keep their places.
        assertEquals(Arrays.asList("RB", "Clark", "Shaw", "Ross", "Quinn"), names(team, R.id.player_container_2_ll));
        assertEquals("10/11", count.getText().toString());
        // The removed player's $15 comes back: $ 0 becomes $ 15.
        assertEquals("$ 15", money.getText().toString());
        assertFalse(team.findViewById(R.id.submit_btn).isEnabled());

        // Price fills the freed RB slot, and his cost spends the cap to $ 0 again.
        pick(team, R.id.player_container_2_ll, "Price");
        assertEquals(Arrays.asList("Price", "Clark", "Shaw", "Ross", "Quinn"), names(team, R.id.player_container_2_ll));
        assertEquals("11/11", count.getText().toString());
        assertEquals("$ 0", money.getText().toString());
        saveWithCaptains(team, "Zac York", "Pat Price");
        String saved = server.team(server.teamsInContest("504").get(0)).toString();
        // The saved JSON is searched as text: 116 must be there and 109 gone, so the removed
        // player is dropped and not kept beside the new one.
        assertTrue(saved.contains("\"player_id\":\"116\"") && !saved.contains("\"player_id\":\"109\""));
        assertTrue(saved.contains("\"formation\":\"5-3-2\""));
    }

    /** My leagues → the upcoming contest's teams button → the team entered in it. */
    private MyTeamActivity openTeam(String contest) throws Exception {
        MainActivity main = openMyContests("alex@example.com");
        View upcoming = showTab(main, 1);
        // The edit button of the contest's row opens a dialog of the user's teams in it; the first
        // one is chosen.
        inRowOf(upcoming, contest, R.id.edit_btn).performClick();
        settle();
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        settle();
        MyTeamActivity team = next(main);
        // The edit title tells this mode apart from the create-team mode opened from the join
        // dialog.
        assertEquals(team.getString(R.string.edit), ((TextView) team.findViewById(R.id.title_tv)).getText().toString());
        return team;
    }

    /** The names shown in one formation row. */
    private static List<String> names(Activity activity, int row) {
        // Each child is one slot; its name_tv shows a last name when filled or a position code
        // when open, so open slots are listed too.
        ViewGroup container = activity.findViewById(row);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            out.add(((TextView) container.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return out;
    }
}
