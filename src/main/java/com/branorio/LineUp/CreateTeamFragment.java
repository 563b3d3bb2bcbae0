/*
 * Shows one position tab's players as a paged, searchable list for building a lineup. Each load
 * posts a roster request built from the current offset, week, position, team filter and search
 * text. On success the page is appended, selections are re-marked through the shared
 * LineupHandler, and the whole list is sorted by last name and handed to the adapter. Local
 * "SEARCH" broadcasts and a delayed runnable restart, filter or refresh the list. Tapping a player
 * opens the player card, whose result adds the player to the lineup or removes them; the range
 * controls fetch range options once and then the expected bonus for the chosen range.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.CreateTeamListAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.PlayerParentModel;
import com.branorio.R;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.LoadMoreListView;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateTeamFragment extends Fragment {
    @Bind(R.id.playerList)
    ListView listView;
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;
    private CreateTeamListAdapter createTeamListAdapter;
    CreateTeamActivity createTeamActivity;
    LoadMoreListView loadMoreListView;
    LineupHandler lineupHandler;
    BaseRequest baseRequest;
    JsonObject object;
    PlayerParentModel playerParentModel;
    /**
     * Reassigned with whatever UpdateSelectPlayerList returns, so code must always read this field
     * again rather than keep an older reference to the list.
     */
    ArrayList<PlayerModel> playerModelArrayList = new ArrayList<>();
    /**
     * Empty until the range API first succeeds; after that, range taps open the dialog straight
     * from this cached list without another request.
     */
    ArrayList<String> rangeList = new ArrayList<>();
    /**
     * Zero means the next load is a fresh first page that clears the list; after each success it
     * holds the server's next_offset for load-more.
     */
    int offset = 0;
    /**
     * teamid is set only by a "filter" broadcast and reset to "" by the catch-all broadcast
     * branch; "" means no team filter.
     */
    String teamid = "", week = "", is_popup = "", tabName;

    /**
     * The three arguments are read back by getIntentData when the view is created.
     */
    public static CreateTeamFragment newInstance(String tabName, String week, String is_popup) {
        CreateTeamFragment frag = new CreateTeamFragment();
        Bundle b = new Bundle();
        b.putString("tabName", tabName);
        b.putString("week", week);
        b.putString("is_popup", is_popup);
        frag.setArguments(b);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.choose_fragment, null);
        ButterKnife.bind(this, view);

        // Must run before the first load below, which sends tabName as the position and week in
        // the request.
        getIntentData();

        createTeamActivity = (CreateTeamActivity) getActivity();
        lineupHandler = LineupHandler.getInstance();

        loadMoreListView = new LoadMoreListView(listView);
        loadMoreListView.setLoadingMore(false);
        loadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes the current team filter and search text, so later pages match
                // the query that produced the first page.
                getRosterPlayerDetail(tabName, teamid, createTeamActivity.getTxtSearch().getText().toString());
            }
        });

        createTeamListAdapter = new CreateTeamListAdapter(getActivity());
        createTeamListAdapter.setEdit(createTeamActivity.isEdit);
        listView.setAdapter(createTeamListAdapter);
        createTeamListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, final Object... object) {
                switch (view.getId()) {
                    case R.id.player_iv:
                    case R.id.first_name_tv:
                    case R.id.last_name_tv:
                    case R.id.info_ib:
                        // Request code 1; the chosen player comes back through onActivityResult,
                        // which does not check the request code.
                        startActivityForResult(PlayerCardActivity.getIntent(getActivity(), (PlayerModel) object[0], true), 1);
                        break;
                    case R.id.set_range_btn:
                    case R.id.range_rl:
                        final PlayerModel playerModel = (PlayerModel) object[0];
                        // The first range tap has no options yet, so getRangeApi fetches them and
                        // opens the dialog itself; later taps use the cached list.
                        if (rangeList.size() <= 0)
                            getRangeApi((PlayerModel) object[0]);
                        else
                            Dialogs.rangeDialog(getActivity(), rangeList, new DialogClickLitener() {
                                @Override
                                public void onClick(View view, String value, Object... objects) {
                                    // The dialog passes the chosen minimum and maximum as
                                    // objects[0] and objects[1].
                                    getExpectedBonusApi(objects[0].toString(), objects[1].toString(), (PlayerModel) object[0]);
                                }
                            }, TextUtils.isEmpty(playerModel.getMin_point()) ? -1 : Integer.valueOf(playerModel.getMin_point()), TextUtils.isEmpty(playerModel.getMax_point()) ? -1 : Integer.valueOf(playerModel.getMax_point()));
                        break;

                }
            }
        });

        // The initial load always starts from the first page with no team filter and no search
        // text.
        offset = 0;
        getRosterPlayerDetail(tabName, "", "");
        // Listens for local "SEARCH" broadcasts for the life of the view; the receiver is
        // unregistered in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mYourBroadcastReceiver, new IntentFilter("SEARCH"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending delayed search so it cannot start a roster request after the view is
        // gone.
        SearchHandler.removeCallbacks(SearchRunnable);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mYourBroadcastReceiver);
    }

    /**
     * Reads the arguments stored by newInstance; getArguments returns null if the fragment was
     * created without them.
     */
    void getIntentData() {
        Bundle extras = getArguments();
        tabName = extras.getString("tabName");
        week = extras.getString("week");
        is_popup = extras.getString("is_popup");
    }

    /**
     * Finds the lineup entry with the same player_id (case-insensitive), marks the updated model
     * selected and stores it in that slot, stopping at the first match. With no match the lineup
     * list is left unchanged.
     */
    private void updateLinupModel(PlayerModel playerModel) {

        ArrayList<PlayerModel> linupList = lineupHandler.getLinupList(playerModel);
        for (int i = 0; i < linupList.size(); i++) {
            if (linupList.get(i).getPlayer_id().equalsIgnoreCase(playerModel.getPlayer_id())) {
                playerModel.setSelected(true);
                linupList.set(i, playerModel);
                break;
            }
        }
    }

    public void getRosterPlayerDetail(final String tabName, final String teamid, final String searchfield) {
        // A fresh load empties the list and refreshes the adapter before the request, so old rows
        // never mix with the new first page.
        if (offset == 0) {
            playerModelArrayList.clear();
            createTeamListAdapter.notifyDataSetChanged();
        }

        final BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        // The callback uses the local final copy; the field only keeps the most recent roster
        // request.
        this.baseRequest = baseRequest;
        baseRequest.setLoaderView(((CreateTeamActivity) getActivity()).progressBar);

        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    JSONObject object = baseRequest.getDataObject();
                    if (object != null) {
                        ArrayList<PlayerModel> playerDetailArray = baseRequest.getDataList(object.optJSONArray("result"), PlayerModel.class);
                        playerModelArrayList.addAll(playerDetailArray);
                        // The merged list is passed through the lineup handler so rows for players
                        // already in the lineup show as selected.
                        playerModelArrayList = lineupHandler.UpdateSelectPlayerList(playerModelArrayList);
                        // The request sorts by salary, but the combined list is re-sorted here by
                        // last name, so appended pages are merged into one alphabetical order.
                        Collections.sort(playerModelArrayList, new Comparator<PlayerModel>() {
                            @Override
                            public int compare(PlayerModel o1, PlayerModel o2) {
                                return o1.getLast_name().compareTo(o2.getLast_name());
                            }
                        });
                        // For example, a first page fetched at offset 0 that returns next_offset
                        // 20 makes the next load-more send offset 20.
                        offset = object.optInt("next_offset");
                        createTeamListAdapter.setList(playerModelArrayList);
                        // Load-more stays enabled only while the server sends is_load_more as "1";
                        // any other value or a missing key turns it off.
                        if (object.optString("is_load_more").equalsIgnoreCase("1")) {
                            loadMoreListView.setLoadingMore(true);
                        } else {
                            loadMoreListView.setLoadingMore(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        // Twenty items per page at the current offset, filtered by position (tabName), week,
        // search text and the parent activity's season game UID.
        object = Functions.getInstance().getJsonObject("items_perpage", "20", "total_items", "0", "sort_order", "ASC", "offset", offset + "", "sort_field", "salary", "player_name", searchfield, "league_id", "1", "category_id", "", "season_game_uid", ((CreateTeamParentActivity) getActivity()).getSeasionGameUID(), "week", week, "sports_id", "2", "position", tabName);

        // The first page shows the activity's progress bar. Later pages switch the loader to the
        // bottom row and post the call to that view's message queue instead of calling it inline.
        if (offset == 0) {
            baseRequest.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_get_all_roster));
        } else {
            baseRequest.setLoaderView(bottom_loader_rl);
            bottom_loader_rl.post(new Runnable() {
                @Override
                public void run() {
                    baseRequest.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_get_all_roster));
                }
            });
        }
    }

    /**
     * Sends no body; the returned array becomes the cached rangeList, and the dialog then opens
     * with the player's stored min and max, or -1 for either one that is empty.
     */
    public void getRangeApi(final PlayerModel playerModel) {
        final BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(((CreateTeamActivity) getActivity()).progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    JSONArray object = (JSONArray) dataObject;
                    if (object != null) {
                        rangeList = baseRequest.getStringList(object);
                        Dialogs.rangeDialog(getActivity(), rangeList, new DialogClickLitener() {
                            @Override
                            public void onClick(View view, String value, Object... object) {
                                getExpectedBonusApi(object[0].toString(), object[1].toString(), playerModel);
                            }
                        }, TextUtils.isEmpty(playerModel.getMin_point()) ? -1 : Integer.valueOf(playerModel.getMin_point()), TextUtils.isEmpty(playerModel.getMax_point()) ? -1 : Integer.valueOf(playerModel.getMax_point()));
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        baseRequest.callAPIPost(1, null, ((BaseActivity) getActivity()).getAppString(R.string.api_get_set_range));
    }

    /**
     * Posts the chosen range. On success the response's "data" string becomes the player's bonus
     * points, the range fields are set, the list is refreshed and the lineup copy is replaced.
     */
    public void getExpectedBonusApi(final String min_point, final String maxpoint, final PlayerModel
            playerModel) {
        baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(((CreateTeamActivity) getActivity()).progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject object = null;
                try {
                    // The raw response is parsed here rather than read from dataObject; if parsing
                    // fails, object stays null and the player is left unchanged.
                    object = new JSONObject(fullResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (object != null) {
                    String result = object.optString("data");
                    playerModel.setBonus_pts(result);
                    playerModel.setMin_point(min_point);
                    playerModel.setMax_point(maxpoint);
                    // Range "1" marks that this player now has a range set.
                    playerModel.setRange("1");

                    createTeamListAdapter.notifyDataSetChanged();

                    // Copies the updated model into the lineup, so the lineup matches the row
                    // shown in the list.
                    updateLinupModel(playerModel);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("min_point", min_point, "max_point", maxpoint);
        baseRequest.callAPIPost(1, jsonObject, ((BaseActivity) getActivity()).getAppString(R.string.api_get_expected_bonus));
    }

    // Delays the roster reload until typing in the search field pauses
    private Handler SearchHandler = new Handler();
    /**
     * Starts a fresh first page with the current search text and team filter, after hiding the
     * keyboard.
     */
    Runnable SearchRunnable = new Runnable() {
        public void run() {
            offset = 0;
            UtilityFunctions.hideSoftKeyboard(createTeamActivity.getTxtSearch());
            getRosterPlayerDetail(tabName, teamid, createTeamActivity.getTxtSearch().getText().toString());
        }
    };

    public String getSearchText() {
        return createTeamActivity.getTxtSearch().getText().toString();
    }

    /**
     * The "type" extra picks the action. "clear" re-marks selections without a reload. "filter"
     * reloads with the teamid extra and no search text. "search" only restarts the delayed
     * search. Any other type clears the team filter and reloads unfiltered.
     */
    private final BroadcastReceiver mYourBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast resets to the first page before its type is checked.
            offset = 0;
            if (intent != null && null != createTeamListAdapter) {

                String type = intent.getExtras().getString("type");
                // Each "search" broadcast cancels the pending run and posts a new one 500 ms
                // later. For keystrokes 200 ms apart, only the last one's run fires, 500 ms after
                // typing stops.
                if (type.equalsIgnoreCase("search") && getActivity() != null && !getActivity().isDestroyed()) {
                    SearchHandler.removeCallbacks(SearchRunnable);
                    SearchHandler.postDelayed(SearchRunnable, 500);
                }
                if (type.equalsIgnoreCase("clear")) {
                    playerModelArrayList = lineupHandler.UpdateSelectPlayerList(playerModelArrayList);
                    createTeamListAdapter.setList(playerModelArrayList);
                } else if (type.equalsIgnoreCase("filter")) {
                    playerModelArrayList.clear();
                    createTeamListAdapter.notifyDataSetChanged();
                    teamid = intent.getExtras().getString("teamid");
                    getRosterPlayerDetail(tabName, teamid, "");
                } else if (!type.equalsIgnoreCase("search")) {
                    teamid = "";
                    playerModelArrayList.clear();
                    createTeamListAdapter.notifyDataSetChanged();
                    offset = 0;
                    getRosterPlayerDetail(tabName, "", "");
                }

            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {

            PlayerModel playerModel = (PlayerModel) data.getExtras().get("PlayerModel");

            if (playerModel.isSelected()) {
                lineupHandler.removePlayerFromLineup(playerModel);
                playerModelArrayList = lineupHandler.UpdateSelectPlayerList(playerModelArrayList);
                createTeamListAdapter.setList(playerModelArrayList);

            } else {
                boolean isAdded = lineupHandler.AddPlayerIntoLineup(playerModel, getActivity());
                if (isAdded) {
                    playerModelArrayList = lineupHandler.UpdateSelectPlayerList(playerModelArrayList);
                    createTeamListAdapter.setList(playerModelArrayList);
                }
            }
        }
    }
}
