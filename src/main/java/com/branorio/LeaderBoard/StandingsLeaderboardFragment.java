/*
 * Shows one leaderboard, weekly, overall or league, as a paged list. onCreateView reads the week
 * and filter from the arguments, sets up the header and asks for offset 0. LoadMore then asks for
 * nextOffset as the user scrolls. Each answer either replaces mUsers (offset 0) or extends it, and
 * sets nextOffset and the load-more flag from the server's next_offset and is_load_more fields.
 * mUsers, nextOffset and the load-more state are shared between the scroll callback and the
 * request callback.
 */
package com.branorio.LeaderBoard;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branorio.Adapter.StandingsLeadersAdapter;
import com.branorio.Functions;
import com.branorio.Main.MainActivity;
import com.branorio.Model.UserModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.LoadMore;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Full standings of one kind: the week's standings, the overall standings, or the standings of the
 * user's league. Rows come from the leaderboard service page by page. Inside MainActivity the
 * header button opens the drawer; in any other host it closes the screen.
 */
public class StandingsLeaderboardFragment extends BaseFragment {

    /**
     * The filter chooses the header text, the leaderboard_type sent to the server and the list
     * type given to the adapter.
     */
    public enum FILTERTYPE {
        WEEKLY, OVERALL, LEAGUE
    }

    /**
     * Sent as the limit, as a string.
     */
    private static final String PAGE_SIZE = "20";

    private FILTERTYPE filtertype;
    private String week;
    private ProgressBar mLoader;
    private TextView mNoDataTV;
    private StandingsLeadersAdapter mAdapter;
    /**
     * Rows from every page loaded so far. A new list is made on offset 0 and the later pages are
     * added to it.
     */
    private ArrayList<UserModel> mUsers = new ArrayList<>();
    private LoadMore loadMore;
    /**
     * Taken from each answer; optInt gives 0 when next_offset is missing, so the next load-more
     * call would start the list again.
     */
    private int nextOffset = 0;
    private BaseRequest baseRequest;

    /**
     * The week is stored for all three kinds, but only WEEKLY uses it, both in the header and in
     * the request.
     */
    public static Fragment newInstance(String week, FILTERTYPE filtertype) {
        Bundle bundle = new Bundle();
        bundle.putString("week", week);
        bundle.putSerializable("filtertype", filtertype);
        StandingsLeaderboardFragment fragment = new StandingsLeaderboardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_standings_leaderboard, container, false);
        // The arguments must be there, as newInstance puts them; a fragment made another way fails
        // here.
        week = getArguments().getString("week");
        filtertype = (FILTERTYPE) getArguments().getSerializable("filtertype");

        initHeader(rootView);

        mLoader = (ProgressBar) rootView.findViewById(R.id.progressBar);
        mNoDataTV = (TextView) rootView.findViewById(R.id.nodata_available_tv);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.standings_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new StandingsLeadersAdapter(getActivity(), null);
        recyclerView.setAdapter(mAdapter);

        loadMore = new LoadMore(recyclerView);
        // Off before the first page arrives; each answer sets it again from is_load_more.
        loadMore.setLoadingMore(false);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                callStandingsApi(nextOffset);
            }
        });

        // The first page replaces whatever mUsers holds.
        callStandingsApi(0);
        return rootView;
    }

    private void initHeader(View rootView) {
        ImageButton left_ib = (ImageButton) rootView.findViewById(R.id.left_ib);
        TextView header_tv = (TextView) rootView.findViewById(R.id.header_tv);
        if (filtertype == FILTERTYPE.WEEKLY) {
            header_tv.setText(getAppString(R.string.week) + " " + week);
        } else if (filtertype == FILTERTYPE.OVERALL) {
            header_tv.setText(getAppString(R.string.overall_leaderboard));
        } else {
            header_tv.setText(getAppString(R.string.nav_standings));
        }
        FontLoader.setLemonTypeface(header_tv);

        // The host is checked once, when the header is set up.
        final boolean inMain = getActivity() instanceof MainActivity;
        left_ib.setImageResource(inMain ? R.drawable.ic_menu : R.drawable.back_arrow);
        left_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inMain) {
                    ((MainActivity) getActivity()).ToggleDrawer();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * leaderboard_type is "1" for the league, "2" for a week and "3" overall, the same values the
     * dashboard sends. offset 0 starts the list again; any other offset adds the next page.
     */
    private void callStandingsApi(final int offset) {
        // A new request object is made for each page; onSuccess reads this field for getDataList.
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Answers that are not a JSON object change nothing and show no message.
                if (dataObject instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) dataObject;
                    ArrayList<UserModel> list = baseRequest.getDataList(jsonObject.optJSONArray("result"), UserModel.class);
                    // Example: offset 0 starts a new list, and if the answer has next_offset 20
                    // and is_load_more "1", scrolling then calls callStandingsApi(20), whose rows
                    // are appended.
                    if (offset == 0) {
                        mUsers = new ArrayList<>();
                    }
                    mUsers.addAll(list);
                    mAdapter.setList(mUsers, getListType(), false);
                    // The no-data text goes by the total number of rows, not by the size of the
                    // latest page.
                    mNoDataTV.setVisibility(mUsers.size() > 0 ? View.GONE : View.VISIBLE);
                    nextOffset = jsonObject.optInt("next_offset");
                    // optString gives "" when the field is missing, so a missing flag counts as no
                    // more pages.
                    loadMore.setLoadingMore(jsonObject.optString("is_load_more").equals("1"));
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Server failures and network failures both show the message in an error alert.
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }
        });

        // weekValue keeps the week only for WEEKLY, and contestUniqueId is sent only for LEAGUE.
        String leaderboardType;
        String weekValue = week;
        String contestUniqueId = "";
        if (filtertype == FILTERTYPE.WEEKLY) {
            leaderboardType = "2";
        } else if (filtertype == FILTERTYPE.OVERALL) {
            leaderboardType = "3";
            weekValue = "";
        } else {
            // The league table is the user's league in the current week, which an empty week
            // asks for.
            leaderboardType = "1";
            weekValue = "";
            contestUniqueId = new SessionParam(getActivity()).contest_unique_id;
        }
        // For OVERALL at offset 40 the body is
        // {"week":"","contest_unique_id":"","offset":"40","limit":"20","lesson_unique_id":"","leaderboard_type":"3"}.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", weekValue, "contest_unique_id", contestUniqueId,
                "offset", offset + "", "limit", PAGE_SIZE, "lesson_unique_id", "", "leaderboard_type", leaderboardType);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_getleader_board));
    }

    /**
     * The row adapter reads ranks by this name: "weekly", "overall" or "league".
     */
    private String getListType() {
        // This mapping has to match the filter branches in callStandingsApi and initHeader.
        if (filtertype == FILTERTYPE.WEEKLY) {
            return "weekly";
        } else if (filtertype == FILTERTYPE.OVERALL) {
            return "overall";
        }
        return "league";
    }
}
