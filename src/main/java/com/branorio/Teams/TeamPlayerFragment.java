/*
 * Fragment that lists the players of one team. The team arrives through the fragment arguments set
 * in newInstance and is read back in onViewCreated. Its player list is then given to a
 * TeamPlayerListAdapter that backs the ListView.
 */
package com.branorio.Teams;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branorio.Adapter.TeamPlayerListAdapter;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.TeamListModel;
import com.branorio.R;

public class TeamPlayerFragment extends Fragment {

    ListView vLv_matches;
    private TeamPlayerListAdapter teamPlayerListAdapter;
    TeamListModel teamListModel;

    public TeamPlayerFragment() {

    }

    /**
     * Stores the team under the key teamPlayerModel in an arguments Bundle, which the framework
     * keeps when it recreates the fragment. getIntentData reads the team back from the same key.
     */
    public static Fragment newInstance(TeamListModel teamPlayerModel) {

        Bundle args = new Bundle();
        args.putSerializable("teamPlayerModel", teamPlayerModel);
        TeamPlayerFragment fragment = new TeamPlayerFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        vLv_matches = (ListView) view.findViewById(R.id.vLv_matches);
        // The team has to be read before initViews, which passes its players to the adapter.
        getIntentData();
        initViews();


    }

    private void getIntentData() {
        teamListModel = (TeamListModel) getArguments().getSerializable("teamPlayerModel");
    }


    private void initViews() {
        teamPlayerListAdapter = new TeamPlayerListAdapter(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {

            }
        });
        vLv_matches.setAdapter(teamPlayerListAdapter);

        teamPlayerListAdapter.setList(teamListModel.getPlayers());




    }


}
