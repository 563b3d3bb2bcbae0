/*
 * Shared helpers for the app's fragments: comma trimming, resource lookup, underlining, and list
 * filters over fixtures and team lineups. The team filters split a list by its is_turbo_lineup
 * flag, where "1" means turbo. The three-argument filter and removeJoinedTeam also compare teams
 * to a joined list by lineup_master_id. Each filter builds and returns a new list and does not
 * modify the lists it receives.
 */
package com.branorio.Utility;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.TextView;

import com.branorio.Model.FixtureModels;
import com.branorio.Model.TeamListModel;
import com.branorio.R;

import java.util.ArrayList;

public class BaseFragment extends Fragment implements FantasyConstant {
    /**
     * Drops one trailing comma, so "a,b," becomes "a,b". Null, empty or comma-free input is
     * returned as it came.
     */
    public String removeLastChar(String str) {
        if (!TextUtils.isEmpty(str) && str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Returns the resource text, or an empty string when that text is empty. Reading the
     * fragment's resources requires it to be attached.
     */
    public String getAppString(int id) {
        String appStr = "";
        String resString = getResources().getString(id);
        if (!TextUtils.isEmpty(resString)) {
            appStr = getResources().getString(id);
        }
        return appStr;
    }

    /**
     * ORs the underline flag into the current paint flags so other flags stay set.
     */
    public void setUnderline(TextView tx) {
        tx.setPaintFlags(tx.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Keeps the fixtures whose index is checked, so states {true, false, true} return items 0 and
     * 2. mFixtureList needs at least as many items as mCheckedState has entries.
     */
    public ArrayList<FixtureModels> createJsonArray(ArrayList<FixtureModels> mFixtureList, boolean[] mCheckedState) {

        ArrayList<FixtureModels> list = new ArrayList<>();

        for (int i = 0; i < mCheckedState.length; i++) {
            if (mCheckedState[i]) {
                list.add(mFixtureList.get(i));
            }
        }
        return list;
    }

    /**
     * This method will return the type of lineup jioned by user either it is "turbo" or "normal"
     */

    public String getLineUpType(String is_turbo_lineup) {

        // Gives the turbo label unless the flag is null, the text "null" or "0", ignoring case.
        // Both "1" and "2" therefore give turbo.
        return is_turbo_lineup != null
                && !is_turbo_lineup.equalsIgnoreCase("null")
                && !is_turbo_lineup.equalsIgnoreCase("0") ?
                getString(R.string.turbo_lineup) : getString(R.string.normal_lineup);

    }

    /**
     * When isTurbolineUp is "1", keeps only teams whose flag is "1". Otherwise it keeps every team
     * whose flag is not "1", including teams with a null flag, so each team falls into exactly one
     * of the two results.
     */
    public ArrayList<TeamListModel> getFilteredTeamList(ArrayList<TeamListModel> allTeamList, String isTurbolineUp) {

        ArrayList<TeamListModel> filteredTeamList = new ArrayList<>();
        if (isTurbolineUp != null && isTurbolineUp.equalsIgnoreCase("1")) {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (allTeamList.get(i).getIs_turbo_lineup() != null && allTeamList.get(i).getIs_turbo_lineup().equalsIgnoreCase("1")){
                    filteredTeamList.add(allTeamList.get(i));
                }
            }
        } else {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (!"1".equalsIgnoreCase(allTeamList.get(i).getIs_turbo_lineup())) {
                    filteredTeamList.add(allTeamList.get(i));
                }
            }
        }

        return filteredTeamList;
    }


    /**
     * Applies the same turbo split as the two-argument form. When joinedTeamList is non-null it
     * then also drops every team whose lineup_master_id appears in that list; a null
     * joinedTeamList skips that step.
     */
    public ArrayList<TeamListModel> getFilteredTeamList(ArrayList<TeamListModel> allTeamList, String isTurbolineUp, ArrayList<TeamListModel> joinedTeamList) {

        ArrayList<TeamListModel> filteredTeamList = new ArrayList<>();

        if (isTurbolineUp != null && isTurbolineUp.equalsIgnoreCase("1")) {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (allTeamList.get(i).getIs_turbo_lineup() != null && allTeamList.get(i).getIs_turbo_lineup().equalsIgnoreCase("1")) {
                    filteredTeamList.add(allTeamList.get(i));
                }
            }
        } else {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (!"1".equalsIgnoreCase(allTeamList.get(i).getIs_turbo_lineup())) {
                    filteredTeamList.add(allTeamList.get(i));
                }
            }
        }

        ArrayList<TeamListModel> unJoinedTeamList = new ArrayList<>();

        if (joinedTeamList != null) {
            for (int i = 0; i < filteredTeamList.size(); i++) {
                boolean hasJoined = false;
                for (int k = 0; k < joinedTeamList.size(); k++) {
                    // Calls equals on the filtered team's id, so that id must not be null.
                    if (filteredTeamList.get(i).getLineup_master_id().equals(joinedTeamList.get(k).getLineup_master_id())) {
                        hasJoined = true;
                    }

                }
                if (!hasJoined) {
                    unJoinedTeamList.add(filteredTeamList.get(i));
                }
            }
            return unJoinedTeamList;
        }

        return filteredTeamList;
    }

    /**
     * Keeps only the teams of allTeamList whose lineup_master_id also appears in joinedTeams. For
     * example, ids {1, 2, 3} against joined {2} return the team with id 2.
     */
    public ArrayList<TeamListModel> removeJoinedTeam(ArrayList<TeamListModel> allTeamList, ArrayList<TeamListModel> joinedTeams) {

        ArrayList<TeamListModel> matchedTeams = new ArrayList<>();

        for (int i = 0; i < allTeamList.size(); i++) {
            boolean hasJoined = false;
            for (int k = 0; k < joinedTeams.size(); k++) {
                if (allTeamList.get(i).getLineup_master_id().equals(joinedTeams.get(k).getLineup_master_id())) {
                    hasJoined = true;
                }
            }
            if (hasJoined) {
                matchedTeams.add(allTeamList.get(i));
            }
        }

        return matchedTeams;
    }
}
