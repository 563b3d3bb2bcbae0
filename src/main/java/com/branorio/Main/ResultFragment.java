/*
 * Shows a user's lineup result for one week: rank, name, total score, a status line, a recycler
 * list of team stats, and a week picker reached from the toolbar. Once the activity is created,
 * the fragment asks the server for the current week of league "1" and then requests that week's
 * lineup; the response fills the adapter and, through setValues, the header views. Picking a week
 * in the popup requests that week instead. The field week keeps the server's current week and
 * selected_week the week on screen; comparing the two picks which status text is built and whether
 * it is visible.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.TeamStatAdapter;
import com.branorio.Functions;
import com.branorio.Model.TeamStatResultModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Widget.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class ResultFragment extends BaseFragment {

    @Bind(R.id.point_tv)
    TextView pointTv;
    /**
     * Not bound by ButterKnife; initToolBar takes it from the custom action bar header, so the
     * toolbar must be set up before any request writes the "WEEK n" subtitle.
     */
    TextView subTitleTv;

    @Bind(R.id.player_iv)
    ImageView playerIv;
    @Bind(R.id.player_name_tv)
    TextView playerNameTv;
    @Bind(R.id.player_status_tv)
    TextView playerStatusTv;

    @Bind(R.id.player_points_tv)
    TextView playerPointsTv;
    @Bind(R.id.top_rl)
    RelativeLayout topRl;
    @Bind(R.id.team_stats_rcv)
    RecyclerView teamStatsRcv;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;
    @Bind(R.id.div)
    View div;
    ActionBar mActionBar;
    SessionParam sessionParam;
    TeamStatAdapter teamStatAdapter;
    PopupWindow popupWindow;
    String week;
    private TeamStatResultModel teamStatResultModel;
    /**
     * Rebuilt on every popUpMenu call as the weeks 1 through the current week.
     */
    ArrayList<Integer> weekList;
    Toolbar toolbar;
    @Bind(R.id.total_pts)
    TextView total_pts;
    @Bind(R.id.nodata_available_tv)
    TextView nodataAvailableTv;
    @Bind(R.id.myresult_btn)
    Button myresultBtn;


    /**
     * Posts the league id, stores the returned week in the week field and then chains the lineup
     * request for that week.
     */
    public void callApigetCurrentWeek(String league_id) {


        BaseRequest baseRequest = new BaseRequest<JsonObject>(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null && dataObject instanceof JSONObject) {

                    JSONObject jsonObject = (JSONObject) dataObject;
                    // optString yields an empty string for a missing key, so week is never null
                    // after a successful response.
                    week = jsonObject.optString("season_week").trim();

                    // For example, season_week "0" with available_week "3" sets week to "3".
                    if (week.equals("0") || week.equals("")) {

                        week = jsonObject.optString("available_week").trim();
                    }

                    subTitleTv.setText("WEEK " + week);

                    // Relies on sessionParam, which onCreateView creates before this callback can
                    // run.
                    CallApiLeaderboardLineUp(week, sessionParam.user_unique_id);


                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("league_id", league_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_current_week));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_team_stats, null);
        // Must bind before initView, because initView uses the bound views straight away.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        initView(view);
        sessionParam = new SessionParam(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Always starts with league "1"; onCreateView has finished by now, so subTitleTv and
        // sessionParam exist.
        callApigetCurrentWeek("1");
    }

    private void initView(View view) {

        initToolBar(view);

        /* sets the lemon font over the textviews */

        FontLoader.setLemonTypeface(playerNameTv, playerPointsTv);

/*      binds the adapter to the recycler view     */

        teamStatsRcv.setLayoutManager(new
                LinearLayoutManager(getActivity()));
        teamStatAdapter = new TeamStatAdapter(getActivity());
        teamStatsRcv.setAdapter(teamStatAdapter);

        /* swipe to refresh at team stats screen. */
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Only stops the refresh indicator; no new request is sent.
                swipeRl.setRefreshing(false);
            }
        });
        myresultBtn.setVisibility(View.GONE);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_team_stats, menu);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // Home opens the navigation drawer when it is closed, which requires the host
                // activity to be a MainActivity.
                mActionBar.invalidateOptionsMenu();

                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(Gravity.START))
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);

                return true;

            case R.id.action_right:

                // A fresh popup is built on each tap, so its week list follows the latest value of
                // week, and it drops down below the divider view.
                popUpMenu().showAsDropDown(div);


                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    private void initToolBar(View parentView) {

        // The fragment's own toolbar replaces the activity's support action bar, with the menu
        // icon as the up indicator and a custom header in place of the title.
        toolbar = (Toolbar) parentView.findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);

        // The header carries the fixed title and the subtitle that both requests later set to
        // "WEEK n".
        View header_view = LayoutInflater.from(getActivity()).inflate(R.layout.top_header_title, null);
        TextView headerTv = (TextView) header_view.findViewById(R.id.header_tv);
        subTitleTv = (TextView) header_view.findViewById(R.id.sub_header_tv);

        headerTv.setText(getString(R.string.team_stats));

        subTitleTv.setVisibility(View.VISIBLE);

        FontLoader.setLemonTypeface(headerTv);

        mActionBar.setCustomView(header_view);

    }

    public PopupWindow popUpMenu() {


        int currentWeek = 0;
        // If week is null or not numeric, the parse throws, currentWeek stays 0 and the list is
        // empty; with week "4" the list becomes 1, 2, 3, 4.
        try {
            currentWeek = Integer.parseInt(week);
        } catch (Exception ignored) {


        }
        weekList = new ArrayList<>();
        if (currentWeek > 0) {
            for (int index = 0; index < currentWeek; index++) {
                weekList.add(index + 1);

            }
        }
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView) popupView.findViewById(R.id.popup_lv);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The week is taken from weekList by row position, because getItem always returns
                // null.
                selected_week = ("" + String.valueOf(weekList.get(position)));
                CallApiLeaderboardLineUp(selected_week, sessionParam.user_unique_id);
                // popupWindow is assigned further down, before the window is shown, so it is set
                // by the time any row can be clicked.
                popupWindow.dismiss();

            }
        });

        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popupView);

        BaseAdapter mBaseAdapter = new BaseAdapter() {
            @Override
            public int getCount() {

                return weekList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A new row is inflated on every call and convertView is never reused.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_simple_list, null);
                TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
                titleTv.setText("" + String.valueOf(weekList.get(position)));

                // Highlights in grey the row whose week equals the week on screen.
                if (selected_week.equalsIgnoreCase("" + String.valueOf(weekList.get(position)))) {
                    titleTv.setBackgroundColor(getResources().getColor(R.color.grey_200));
                } else {
                    titleTv.setBackgroundColor(getResources().getColor(R.color.white));
                }
                return view;
            }
        };

        mListView.setAdapter(mBaseAdapter);
        popupWindow.setFocusable(true);
        // Fixed width of 350 pixels, with a height that wraps the list.
        popupWindow.setWidth(350);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mListView.setDividerHeight(0);
        return popupWindow;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Requires teamStatResultModel and its result to be non-null, which the lineup callback checks
     * before calling.
     */
    private void setValues() {

        playerNameTv.setText(teamStatResultModel.getResult().getUser_name());
        playerPointsTv.setText(teamStatResultModel.getResult().getTotal_score());
        pointTv.setText(teamStatResultModel.getResult().getRank());

        String status;
        // The count only drives the plural: 1 gives "player" and 2 gives "players".
        int rmp = UtilityFunctions.parseDataType(teamStatResultModel.getResult().getRemaining_player());
        // For the current week, the remaining-players text is built but the status view is hidden;
        // for a past week, the quick-check points are shown.
        if (selected_week.equalsIgnoreCase(week)) {
            playerStatusTv.setVisibility(View.INVISIBLE);
            status = getString(R.string.remaining) + " <font color='#FFFFFF' style='bold'>" + " player"
                    + (rmp > 1 ? "s" : "") + " " + teamStatResultModel.getResult().getRemaining_player() + "</font>";
        } else {
            playerStatusTv.setVisibility(View.VISIBLE);
            status = getString(R.string.quick_check_pts) + " <font color='#FFFFFF' style='bold'>"
                    + teamStatResultModel.getResult().getQuick_point() + "</font>";
        }


        // Html.fromHtml turns the font tag into white styled text.
        playerStatusTv.setText(Html.fromHtml(status));
        // With, say, total_players "5" and an empty or null lineup, the empty message reads "yet
        // to play"; otherwise it reads "no data found".
        if (Integer.parseInt(teamStatResultModel.getResult().getTotal_players()) > 0
                && (teamStatResultModel.getResult().getLineup_detail() == null || teamStatResultModel.getResult().getLineup_detail().size() == 0)) {

            nodataAvailableTv.setText(getAppString(R.string.yet_to_play));


        } else
            nodataAvailableTv.setText(getAppString(R.string.no_data_found));

        // Tapping the status line shows an explanatory toast anchored to that view.
        playerStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Functions.showToast(view, getActivity().getString(R.string.remaining_info));


            }
        });

        ImageLoader.displayImageCircle(getActivity(), teamStatResultModel.getResult().getUser_image(), playerIv, true);
    }

    /**
     * Starts empty, so before the first lineup request no popup row is highlighted.
     */
    String selected_week = "";

    public void CallApiLeaderboardLineUp(String week, String uid) {
        // The shown week and the subtitle are updated before the request is sent, so they change
        // even if the request then fails.
        selected_week = week;
        subTitleTv.setText("WEEK " + week);
        BaseRequest baseRequest = new BaseRequest<JsonObject>(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null && dataObject instanceof JSONObject) {

                    JSONObject jsonObject = (JSONObject) dataObject;
                    Gson gson = new Gson();
                    // The whole response object is parsed with Gson into the result model.
                    teamStatResultModel = gson.fromJson(jsonObject.toString(), TeamStatResultModel.class);
                    if (teamStatResultModel != null && teamStatResultModel.getResult() != null) {
                        // The lineup list is passed to the adapter as it comes, even when it is
                        // null.
                        teamStatAdapter.setList(teamStatResultModel.getResult().getLineup_detail());
                    }

                    // The empty-state text is shown only when there is no lineup detail to list.
                    if (teamStatResultModel != null && teamStatResultModel.getResult() != null
                            && teamStatResultModel.getResult().getLineup_detail() != null
                            && teamStatResultModel.getResult().getLineup_detail().size() > 0) {

                        nodataAvailableTv.setVisibility(View.GONE);

                    }else{
                        nodataAvailableTv.setVisibility(View.VISIBLE);
                    }

                    if (teamStatResultModel != null && teamStatResultModel.getResult() != null) {
                        setValues();
                    }

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }
        });
        // Always asks for the first page, offset "0", for the given week and user.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week, "user_unique_id", uid, "offset", "0");

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_user_weekly_lineup_leaderboard));
    }
}
