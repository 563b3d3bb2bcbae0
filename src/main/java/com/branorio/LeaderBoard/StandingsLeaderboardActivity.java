/*
 * Hosts the standings leaderboard as a fragment. A caller builds the launch intent with a filter
 * type and a week. onCreate reads both back and places a StandingsLeaderboardFragment built from
 * them into container_fl.
 */
package com.branorio.LeaderBoard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.branorio.BaseActivity;
import com.branorio.R;

public class StandingsLeaderboardActivity extends BaseActivity {
    StandingsLeaderboardFragment.FILTERTYPE filtertype;
    String weekNumber = "";

    /**
     * The extra keys here must match the ones read in getIntentData. Because this method is static
     * and takes parameters, it does not hide the activity's own getIntent().
     */
    public static Intent getIntent(Context context, StandingsLeaderboardFragment.FILTERTYPE filtertype, String week) {

        Intent intent = new Intent(context, StandingsLeaderboardActivity.class);
        intent.putExtra("filtertype", filtertype);
        intent.putExtra("week", week);
        return intent;
    }

    private void getIntentData() {
        filtertype = (StandingsLeaderboardFragment.FILTERTYPE) getIntent().getExtras().getSerializable("filtertype");
        weekNumber = getIntent().getExtras().getString("week");
        // A missing filter falls back to OVERALL, while the week is passed on as given and may be
        // null.
        if (filtertype == null) {
            filtertype = StandingsLeaderboardFragment.FILTERTYPE.OVERALL;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board_standing);
        // The extras are read before the fragment is created, so the fragment receives the filter
        // and the week.
        getIntentData();
        ButterKnife.bind(this);
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction ft = fragMan.beginTransaction();
        Fragment fragment = null;
        fragment = StandingsLeaderboardFragment.newInstance(weekNumber, filtertype);
        ft.replace(R.id.container_fl, fragment);
        ft.commit();
    }

}
