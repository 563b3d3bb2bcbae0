/*
 * Shows a scrollable list of player stat records handed in at creation, or a "no record" message
 * when there are none. newInstance packs a page number under ARG_PAGE and the record list under
 * "list" into the fragment's arguments. onCreateView reads the list back, wires a RecyclerView to
 * a GameLogAdapter with a vertical linear layout, and picks whether the empty-state text is shown.
 * The fragment must be built through newInstance (or given equivalent arguments), because
 * onCreateView reads the arguments without checking them.
 */
package com.branorio.LineUp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Adapter.GameLogAdapter;
import com.branorio.Model.PlayerCardStatsModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class GameLogFragment extends BaseFragment {

    public static final String ARG_PAGE = "ARG_PAGE";

    private Context mContext;
    private GameLogAdapter mGameLogAdapter;
    private RecyclerView mGameLogRV;
    private TextView mNoRecordTV;
    /**
     * Replaced in onCreateView by whatever the arguments hold, which can be null, so the empty
     * initial list is not what is shown.
     */
    ArrayList<PlayerCardStatsModel> list_original = new ArrayList<>();
    /**
     * Both values go into the arguments Bundle, so they come back when the system recreates the
     * fragment; putSerializable means every element must be serializable for the Bundle to be
     * saved.
     */
    public static Fragment newInstance(int page, ArrayList<PlayerCardStatsModel> list) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        GameLogFragment fragment = new GameLogFragment();
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.game_log_fragment, container, false);
        mContext = getActivity();
        // getArguments returns null if setArguments was never called, which would throw here; the
        // unchecked cast assumes the "list" entry is the ArrayList stored by newInstance.
        list_original = (ArrayList<PlayerCardStatsModel>) getArguments().getSerializable("list");
        mGameLogAdapter = new GameLogAdapter(mContext);
        mNoRecordTV = (TextView) rootView.findViewById(R.id.no_record_tv);
        mGameLogRV = (RecyclerView) rootView.findViewById(R.id.gamelog_rv);
        mGameLogRV.setLayoutManager(new LinearLayoutManager(mContext));
        mGameLogRV.setAdapter(mGameLogAdapter);

        // Three outcomes: a null list leaves the adapter empty and shows the message, an empty
        // list is passed on and shows the message, and a non-empty list is passed on and hides it.
        if(list_original!=null){
            if (list_original.size()>0) {
                mGameLogAdapter.setList(list_original);
                mNoRecordTV.setVisibility(View.GONE);
            } else {
                mGameLogAdapter.setList(list_original);
                mNoRecordTV.setVisibility(View.VISIBLE);
            }
        }else {
            mNoRecordTV.setVisibility(View.VISIBLE);
        }

        // The font is applied whether or not the message ends up visible.
        FontLoader.setLemonTypeface(mNoRecordTV);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
