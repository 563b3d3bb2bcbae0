/*
 * Team picker screen with one tab per team, showing the selected team's players in a
 * TeamPlayerFragment below the tabs. onCreate fills mTeamList with seven teams of fifteen players
 * each, giving every player the same team, position and salary values, and then builds the tabs
 * from that list. Tabs and list share positions, so selecting tab k shows mTeamList.get(k).
 */
package com.branorio.Teams;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branorio.BaseActivity;
import com.branorio.Model.TeamListModel;
import com.branorio.Model.TeamPlayerModel;
import com.branorio.R;

import java.util.ArrayList;

public class SelectTeamActivity extends BaseActivity implements View.OnClickListener {


    ImageView back_iv;
    TextView title_tv;
    ArrayList<TeamListModel> mTeamList = new ArrayList<>();
    private TabLayout tabLayout;
    Button join_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team);
        // initViews has to run before setTabs, which uses the tabLayout assigned here.
        initViews();
        SetHeader();
        // Ids and names come from the loop index. For example, i = 2 gives the id "2" and the name
        // "Team 2", and player k gets the id "k" and the name "PLAYER k".
        for (int i = 0; i < 7; i++) {
            TeamListModel teamListModel = new TeamListModel();
            teamListModel.setTema_id("" + i);
            teamListModel.setTema_name("Team " + i);
            ArrayList<TeamPlayerModel> last = new ArrayList<>();
            for (int k = 0; k < 15; k++) {
                TeamPlayerModel teamPlayerModel = new TeamPlayerModel();
                teamPlayerModel.setPlayer_id("" + k);
                teamPlayerModel.setPlayer_name("PLAYER " + k);
                teamPlayerModel.setPlayer_team("KKR");
                teamPlayerModel.setPlayer_position("BAT");
                teamPlayerModel.setPlayer_salary("5.6");
                last.add(teamPlayerModel);
            }
            teamListModel.setPlayers(last);
            mTeamList.add(teamListModel);
        }

        setTabs();
    }

    /**
     * Adds one tab per team in list order and then shows the first team. An empty list produces
     * neither tabs nor a fragment.
     */
    private void setTabs() {
        if (mTeamList.size() != 0) {
            for (int k = 0; k < mTeamList.size(); k++) {
                tabLayout.addTab(tabLayout.newTab().setText(mTeamList.get(k).getTeam_name()));
            }
            changeFragment(0);
        }
    }

    /**
     * An index outside mTeamList is caught and leaves the current fragment in place. replace swaps
     * out whatever fragment is in container_fl, so only one team's players are shown at a time.
     */
    private void changeFragment(int position) {

        TeamListModel teamPlayerModel = null;
        try {
            teamPlayerModel = mTeamList.get(position);
        } catch (Exception e) {

        }

        if (teamPlayerModel != null) {
            Fragment fragment = TeamPlayerFragment.newInstance(teamPlayerModel);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_fl, fragment);
            ft.commit();
        }
    }

    private void initViews() {
        join_btn = (Button) findViewById(R.id.join_btn);
        join_btn.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // A tab's position equals its team's index in the list, because setTabs adds the tabs in
        // list order.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * left_ib serves as the back button, and onClick closes the screen when it is tapped.
     */
    private void SetHeader() {
        back_iv = (ImageView) findViewById(R.id.left_ib);
        title_tv = (TextView) findViewById(R.id.title_tv);
        back_iv.setOnClickListener(this);
        title_tv.setText(getResources().getString(R.string.select_team));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.left_ib:
                finish();
                break;

        }
    }
}
