/*
 * Shows a leaderboard with two chained POST requests. On creation it fetches the league list, puts
 * the first league's name in the header, and then fetches that league's rows. Tapping the name
 * opens a popup that switches the league. The fields league_id, OffSet and isFromLoadMore carry
 * paging state between the load-more listener, the request body and the reply handler.
 * Swipe-to-refresh resets paging and restarts from the league list. Each call builds a new
 * BaseRequest in baseRequest, and the success handlers parse their data through it.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.LeaderBoardAdapter;
import com.branorio.Functions;
import com.branorio.Main.MainActivity;
import com.branorio.Model.LeaderBoardLeagueModel;
import com.branorio.Model.LeaderboardModel;
import com.branorio.Model.ScoringModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.LoadMore;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class LeaderBoardFragment extends BaseFragment {

    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout mSwipeRL;
    @Bind(R.id.nodata_available_tv)
    TextView mNoDataTV;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    @Bind(R.id.self_iv)
    ImageView mSelfIV;
    @Bind(R.id.name_tv)
    TextView mNameTV;


    private ScoringModel scoringModel;
    private ActionBar mActionBar;
    private Context mContext;
    private Toolbar toolbar;
    private String title;
    private String contest_id = "";
    /**
     * League whose rows are on screen; set by CallLeaderBoardApi and reused by load-more, so extra
     * pages come from the same league.
     */
    private String league_id;
    /**
     * True between a load-more trigger and that request's reply or failure; it decides whether the
     * body sends OffSet and whether the reply is appended.
     */
    boolean isFromLoadMore = false;
    /**
     * Offset taken from the last leaderboard reply and sent back on the next load-more; refresh
     * sets it to 0.
     */
    int OffSet = 0;
    private String lineup_master_id;
    /**
     * Rows shown so far, null until the first leaderboard reply; the league request's failure
     * handlers check it before showing the no-data text.
     */
    private ArrayList<LeaderboardModel> mLeaderBoardAL;
    private LeaderBoardAdapter mLeaderBoardAdapter;
    private LoadMore loadMore;
    /**
     * Leagues from the last league-list reply in server order; index 0 is the default, and the
     * popup adapter and item clicks index into it by position.
     */
    private ArrayList<LeaderBoardLeagueModel> mLeaguesAL;
    PopupWindow popupWindow;
    /**
     * Popup position last chosen, -1 before any choice; handed to each new popup adapter.
     */
    int selectedItem = -1;
    private BaseRequest baseRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leaderboard_activity, container, false);
        // Must run before any bound field is used, which is why it comes before initToolBar,
        // initViews and the first request.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        initToolBar(view);
        initViews();
        CallLeaderBoardLeagueApi();

        // Paging watches genric_rv and starts disabled; only a leaderboard reply with is_load_more
        // true turns it on.
        loadMore = new LoadMore(genric_rv);
        loadMore.setLoadingMore(false);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is set before the call so the body carries OffSet and the reply is
                // appended. For example, with 20 rows shown and OffSet 20 from the last reply, the
                // body sends offset "20" and the new page goes after those 20 rows.
                isFromLoadMore = true;
                CallLeaderBoardApi(league_id);
            }
        });

        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh turns paging off, zeros the offset and reloads the league list, which
                // then reloads the first league's rows and replaces those on screen.
                loadMore.setLoadingMore(false);
                OffSet = 0;
                CallLeaderBoardLeagueApi();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //this enables the options menu for the Fragment
        setHasOptionsMenu(true);
    }

    private void initToolBar(View view) {
        // The toolbar sits inside the included header view; making it the support action bar
        // routes its home button to onOptionsItemSelected, shown with a menu icon.
        toolbar = (Toolbar) view.findViewById(R.id.header).findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.nav_leaderboard));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Home opens the host MainActivity's drawer from the start edge if it is closed,
                // and the event counts as handled even when the drawer was already open.
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    public void initViews() {
        // The adapter is created once and attached before any request, and each reply later hands
        // it a whole list through setList.
        mLeaderBoardAdapter = new LeaderBoardAdapter(mContext);
        genric_rv.setLayoutManager(new LinearLayoutManager(mContext));
        genric_rv.setAdapter(mLeaderBoardAdapter);
    }

    /*
   * function to call leaderboard league list API
   * */
    private void CallLeaderBoardLeagueApi() {
        baseRequest = new BaseRequest(mContext);
        // During a swipe refresh, the swipe spinner is the only indicator; otherwise the request
        // gets mLoader as its loader view and runInBackground false.
        if (mSwipeRL.isRefreshing()) {
            mSwipeRL.setRefreshing(true);
        } else {
            mSwipeRL.setRefreshing(false);
            baseRequest.setLoaderView(mLoader);
            baseRequest.setRunInBackground(false);
        }

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                {
                    // Stops the swipe spinner whatever the reply holds.
                    if (mSwipeRL.isRefreshing())
                        mSwipeRL.setRefreshing(false);
                    JSONObject data = ((JSONObject) dataObject);
                    if (data != null) {
                        // Only the first league loads by default. The click listener is attached
                        // here, so the popup can open only after a non-empty league list has
                        // arrived.
                        mLeaguesAL = baseRequest.getDataList(((JSONObject) dataObject).optJSONArray("league_list"), LeaderBoardLeagueModel.class);
                        if (null != mLeaguesAL && mLeaguesAL.size() > 0) {
                            mNameTV.setText(mLeaguesAL.get(0).getLeague_name());
                            mNameTV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PopupWindow popUp = popUpMenu();
                                    popUp.showAsDropDown(mNameTV, 0, 0);
                                }
                            });

                            CallLeaderBoardApi(mLeaguesAL.get(0).getLeague_id());
                        } else
                            mNoDataTV.setVisibility(View.VISIBLE);

                    } else {
                        mNoDataTV.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);
                // Shows no-data only when no rows are on screen, so a failed refresh keeps earlier
                // rows visible.
                if (mLeaderBoardAL == null || mLeaderBoardAL.isEmpty())
                    mNoDataTV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);
                if (mLeaderBoardAL == null || mLeaderBoardAL.isEmpty())
                    mNoDataTV.setVisibility(View.VISIBLE);
            }
        });
        // The body carries a fixed sports_id; request code 1 and the endpoint path from a string
        // resource identify the call.
        JsonObject object = Functions.getInstance().getJsonObject("sports_id", "5");
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_leaderboard_master));
    }

    private void CallLeaderBoardApi(String leagueID) {
        // Stored before sending so that a later load-more asks for the same league.
        league_id = leagueID;
        baseRequest = new BaseRequest(mContext);
        // Same indicator choice as in the league request: the swipe spinner during a refresh,
        // otherwise mLoader.
        if (mSwipeRL.isRefreshing()) {
            mSwipeRL.setRefreshing(true);
        } else {
            mSwipeRL.setRefreshing(false);
            baseRequest.setLoaderView(mLoader);
            baseRequest.setRunInBackground(false);
        }

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);
                JSONObject data = ((JSONObject) dataObject);
                if (data != null) {
                    // One page of rows parsed from the reply's leaderboard array.
                    ArrayList<LeaderboardModel> page = baseRequest.getDataList(((JSONObject) dataObject).optJSONArray("leaderboard"), LeaderboardModel.class);
                    // A load-more page goes after the rows already shown; any other reply replaces them.
                    if (isFromLoadMore) page.addAll(0, mLeaderBoardAL);
                    mLeaderBoardAL = page;
                    isFromLoadMore = false;
                    // The next page's offset comes from the server, and optInt gives 0 when the
                    // key is absent.
                    OffSet = data.optInt("offset");
                    if (null != mLeaderBoardAL && mLeaderBoardAL.size() > 0) {
                        mNoDataTV.setVisibility(View.GONE);
                    } else
                        mNoDataTV.setVisibility(View.VISIBLE);

                    mLeaderBoardAdapter.setList(mLeaderBoardAL);
                    // optString turns a boolean true into "true" as well, so either form enables
                    // paging; any other value or a missing key disables it.
                    if (data.optString("is_load_more").equalsIgnoreCase("true"))
                        loadMore.setLoadingMore(true);
                    else
                        loadMore.setLoadingMore(false);
                } else {
                    // A null data object leaves the current rows and paging as they are.
                    mNoDataTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Clearing the flag keeps the next request from appending. OffSet is untouched, so
                // a later load-more asks for the same offset again.
                isFromLoadMore = false;
                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                isFromLoadMore = false;
                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);
            }
        });
        // Sends the same fixed sports_id with the chosen league id and, for a load-more, the next offset.
        JsonObject object = Functions.getInstance().getJsonObject("sports_id", "5", "league_id", leagueID, "offset", (isFromLoadMore ? OffSet : 0) + "");
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_leaderboard));
    }

    /**
     * Builds a new popup on every header tap and stores it in popupWindow so the item listener can
     * dismiss it. The list shows every league in mLeaguesAL by name.
     */
    public PopupWindow popUpMenu() {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView) layout.findViewById(R.id.popup_lv);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(layout);

        LeaguePopupWindowAdapter popupWindowAdapter = new LeaguePopupWindowAdapter(getActivity(), selectedItem);
        mListView.setAdapter(popupWindowAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes mLeaguesAL directly because the adapter lists it in the
                // same order. With a single league, a pick only closes the popup.
                selectedItem = position;
                popupWindow.dismiss();
                if (mLeaguesAL.size() > 1) {
                    mNameTV.setText(mLeaguesAL.get(position).getLeague_name());
                    CallLeaderBoardApi(mLeaguesAL.get(position).getLeague_id());
                }
            }
        });

        // Focusable gives the popup input focus; the width is a fixed pixel count and the height
        // wraps the list.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(400);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mListView.setDividerHeight(0);

        return popupWindow;
    }

    /**
     * Reads mLeaguesAL from the enclosing fragment on each call, so its count follows the latest
     * league reply. Clicks work from the position alone, not from getItem or getItemId.
     */
    class LeaguePopupWindowAdapter extends BaseAdapter {
        Context mContext;
        public int selectedItem;

        public LeaguePopupWindowAdapter(Context context, int selectedItem) {

            this.mContext = context;
            this.selectedItem = selectedItem;
        }

        @Override
        public int getCount() {

            return mLeaguesAL.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row for every position and fills only the title, with the check icon
            // hidden and fixed pixel padding.
            view = LayoutInflater.from(mContext).inflate(R.layout.popup_sorting, null);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.selectedIv.setVisibility(View.GONE);

            viewHolder.titleTv.setText(mLeaguesAL.get(i).getLeague_name());
            viewHolder.titleTv.setPadding(10, 10, 50, 10);
            return view;
        }

        /**
         * Holds one row's views, filled by ButterKnife in the constructor through its matching
         * ViewBinder.
         */
        class ViewHolder {

            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.sub_title_tv)
            TextView subTitleTv;
            @Bind(R.id.selected_iv)
            ImageView selectedIv;
            @Bind(R.id.full_rl)
            RelativeLayout fullRl;

            ViewHolder(View view) {
                ButterKnife.bind(ViewHolder.this, view);
            }
        }
    }
}
