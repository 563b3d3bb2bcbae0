/*
 * Lists contest collections fetched from the server in a vertical list, with pull-to-refresh and a
 * league filter. onCreateView binds the views, reads the status argument and creates an empty
 * filter. onViewCreated attaches the adapter and makes the first request. CallLobbyListApi posts
 * either the filter body or an empty body, depending on status, and its listener fills the adapter
 * and shows or hides the no-data text. A result from the filter screen replaces the filter and
 * reloads the list after a short delay.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.MyContestCompletedMatchAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Main.FixtureFilterActivity;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.FilterFixtureModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyContestCompletedFragment extends BaseFragment {
    @Bind(R.id.card_recycler_view_vertical)
    RecyclerView card_recycler_view_vertical;
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;
    @Bind(R.id.nodata_available_tv)
    TextView nodata_available_tv;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout mSwipeRL;



    /**
     * Created in onViewCreated; each successful response gives it a new list.
     */
    private MyContestCompletedMatchAdapter adapter;
    /**
     * Replaced on every CallLobbyListApi call; the success listener reads the response from
     * whichever request this field holds at that moment.
     */
    private BaseRequest baseRequest;
    /**
     * Empty until getIntentData copies the "status" argument. The value "3" switches
     * CallLobbyListApi to the other endpoint.
     */
    String status = "";
    /**
     * Holds the league selection. It is created empty in onCreateView and replaced by the filter
     * screen's result, and it must exist before CallLobbyListApi iterates its league ids.
     */
    private FilterFixtureModel filterFixtureModel;
    /**
     * Opens the filter screen with the current filter. Request code 100 is the value
     * onActivityResult checks before accepting the result.
     */
    public void callFilterScreen() {
        Intent intent = FixtureFilterActivity.getIntent(getActivity(), filterFixtureModel, null);
        startActivityForResult(intent, 100);
    }



    public MyContestCompletedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Stores status in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so getIntentData can read it back.
     */
    public static Fragment newInstance(String status) {
        Bundle b = new Bundle();
        b.putString("status", status);
        Fragment fragment = new MyContestCompletedFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.my_contest, container, false);
        // Binding must come before the RecyclerView and SwipeRefreshLayout calls below, because
        // those fields stay null until the binder fills them.
        ButterKnife.bind(this, rootView);
        getIntentData();
        RecyclerView.LayoutManager layoutManager_vertical = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        card_recycler_view_vertical.setLayoutManager(layoutManager_vertical);
        InitializeHeader(rootView);
        // Created here so that it exists before onViewCreated starts the first request, which
        // reads its league ids.
        filterFixtureModel = new FilterFixtureModel();

        return rootView;
    }

    private void getIntentData() {
        status = getArguments().getString("status");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached before the first load starts, so the success callback has an
        // adapter to fill.
        adapter = new MyContestCompletedMatchAdapter(getActivity());
        card_recycler_view_vertical.setAdapter(adapter);
        CallLobbyListApi();
    }

    private void InitializeHeader(View rootView)
    {
        // A swipe gesture puts the layout into the refreshing state before this listener runs.
        // CallLobbyListApi therefore takes its refreshing branch and does not hand over the
        // progress bar.
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CallLobbyListApi();

            }
        });
    }

    private void CallLobbyListApi() {

        baseRequest = new BaseRequest(getActivity(), this);

        // During a pull-to-refresh its spinner is the only indicator. Otherwise the progress bar
        // is given to BaseRequest as the loader view, and setRunInBackground(false) is set.
        if (mSwipeRL.isRefreshing())
        {
            mSwipeRL.setRefreshing(true);
        }
        else
        {
            mSwipeRL.setRefreshing(false);
            baseRequest.setLoaderView(progressBar);
            baseRequest.setRunInBackground(false);

        }

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String message, Object object) {

                // Stops the swipe spinner when this load came from a pull.
                if (mSwipeRL.isRefreshing())
                {
                    mSwipeRL.setRefreshing(false);
                }
                org.json.JSONObject response = baseRequest.getDataObject();
                org.json.JSONArray contestListJSONArray = response.optJSONArray("collections");
                // Starts empty, so a response without a "collections" array yields an empty list
                // and the no-data text is shown.
                ArrayList<CollectionListModel> mList_ = new ArrayList<>();
                if (contestListJSONArray != null) {
                    mList_ = baseRequest.getDataList(contestListJSONArray, CollectionListModel.class);
                }
                adapter.setList( mList_);

                // A null list from getDataList is handled the same way as an empty one.
                if (mList_ == null || mList_.size() == 0) {
                    nodata_available_tv.setVisibility(View.VISIBLE);
                } else {
                    nodata_available_tv.setVisibility(View.GONE);
                }
                adapter.setList( mList_);
            }

            @Override
            public void onFailure(int requestCode, String message, String errorMsg) {
                // Both failure paths stop the spinner and show the message in a short toast. The
                // adapter keeps its previous list.
                mSwipeRL.setRefreshing(false);
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                mSwipeRL.setRefreshing(false);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
        // Joins the selected league ids with commas: ids "7" and "9" build "7,9," before
        // removeLastChar is applied to the result.
        String league_id="";
        for (String id : filterFixtureModel.getLeague_ids()) {
            league_id=league_id+id+",";
        }
        league_id= removeLastChar(league_id);
        JsonObject jsonObject = Functions.getInstance().getJsonObject("status",
                "2",
                "league_id", league_id,
                "sports_id", "5"
        );
        // Status "3", compared ignoring case, posts an empty body to the season endpoint, so the
        // league filter and the fixed status and sports values are not sent. Any other status
        // posts the built body to the contest endpoint.
        if(status.equalsIgnoreCase("3")) {
            baseRequest.callAPIPost(1, new JsonObject(), ((BaseActivity) getActivity()).getAppString(R.string.api_get_season_by_mycreatedcontest));
        }else {
            baseRequest.callAPIPost(1, jsonObject, ((BaseActivity) getActivity()).getAppString(R.string.api_get_contest));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 that carries data replaces the filter.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && null != data) {
            filterFixtureModel = (FilterFixtureModel) data.getSerializableExtra("filterModel");
            // The reload runs 500 ms after the result arrives, unless the screen has been left
            // by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        CallLobbyListApi();
                    }
                }
            }, 500);


        }


    }


}
