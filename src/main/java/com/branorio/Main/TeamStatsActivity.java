/*
 * Shows one user's weekly line-up and score. It reads the week, the current week and an optional
 * user from the launching intent, posts a leaderboard line-up request for that week and user, and
 * fills the header views and the line-up list from the parsed response. The toolbar's right action
 * opens a pop-up of weeks 1 through the current week. Picking a week re-runs the request for the
 * same user, or for the signed-in user once the my-result button has been pressed. selected_week
 * is the shared state: the request method writes it, and the subtitle, the pop-up highlight and
 * the status labels read it.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.TeamStatAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.TeamStatResultModel;
import com.branorio.Model.UserModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class TeamStatsActivity extends BaseActivity {

    @Bind(R.id.point_tv)
    TextView pointTv;
    @Bind(R.id.player_iv)
    ImageView playerIv;
    @Bind(R.id.player_name_tv)
    TextView playerNameTv;
    @Bind(R.id.player_status_tv)
    TextView playerStatusTv;
    @Bind(R.id.player_status_label_tv)
    TextView player_status_label_tv;
    @Bind(R.id.player_points_tv)
    TextView playerPointsTv;
    @Bind(R.id.nodata_available_tv)
    TextView nodataAvailableTv;
    @Bind(R.id.team_stats_rcv)
    RecyclerView teamStatsRcv;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;
    @Bind(R.id.div)
    View div;
    @Bind(R.id.myresult_btn)
    Button myresultBtn;
    ActionBar mActionBar;
    Toolbar toolbar;
    TextView subTitleTv;
    String week;
    PopupWindow popupWindow;
    ArrayList<Integer> weekList;
    TeamStatAdapter teamStatAdapter;
    TeamStatResultModel teamStatResultModel;
    UserModel currentUserModel;
    UserModel selectedUserModel;
    private String selected_week = "";
    private String current_week = "";

    /**
     * Packs the launch arguments under the keys that getIntentData reads back. userModel may be
     * null, in which case the screen loads the signed-in user's line-up.
     */
    public static Intent getIntent(Context context, String week, String current_week, UserModel userModel) {
        Intent intent = new Intent(context, TeamStatsActivity.class);
        intent.putExtra("week", week);
        intent.putExtra("current_week", current_week);
        intent.putExtra("selectedUserModel", userModel);
        return intent;
    }

    /**
     * Must run before initView, which derives selected_week and uid from these fields.
     */
    void getIntentData() {
        week = getIntent().getExtras().getString("week");
        current_week = getIntent().getExtras().getString("current_week");
        selectedUserModel = (UserModel) getIntent().getExtras().get("selectedUserModel");
    }

    // Set once the user switches to viewing their own line-up
    boolean isMyResult = false;
    /**
     * User id that pop-up picks request while isMyResult is false. initView sets it to the passed
     * user's id, or to the session user's id when no user was passed.
     */
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_stats);
        getIntentData();
        // Binding must follow setContentView, because ButterKnife finds the views in the inflated
        // layout; initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initToolBar();
        FontLoader.setLemonTypeface(playerNameTv, playerPointsTv);
        teamStatsRcv.setLayoutManager(new LinearLayoutManager(this));
        teamStatAdapter = new TeamStatAdapter(mContext);
        teamStatsRcv.setAdapter(teamStatAdapter);
        // Pull-to-refresh only stops the spinner at once; it issues no new request.
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(false);
            }
        });

        // An empty week argument falls back to the current week, so opening with "" and a current
        // week of "5" requests week 5.
        selected_week = week;
        if (selected_week.length() == 0)
            selected_week = current_week;
        SessionParam sp = new SessionParam(mContext);
        // The my-result button stays visible only when viewing another user. It is hidden when no
        // user was passed, or when the passed user's id matches the session's id, ignoring case.
        if (selectedUserModel == null) {
            myresultBtn.setVisibility(View.GONE);
        } else {
            if (selectedUserModel.getUser_unique_id().equalsIgnoreCase(sp.user_unique_id))
                myresultBtn.setVisibility(View.GONE);
        }

        if (selectedUserModel == null)
            uid = sp.user_unique_id;
        else
            uid = selectedUserModel.getUser_unique_id();
        // First load; its success callback fills the header and the list.
        CallApiLeaderboardLineUp(selected_week, uid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_team_stats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the right action shows a fresh week pop-up below the
        // divider. Any other item goes to the superclass, and its result is returned.
        boolean returnObj = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_right:
                popUpMenu().showAsDropDown(div);
                break;
            default:
                returnObj = super.onOptionsItemSelected(item);
                break;
        }
        return returnObj;
    }

    /**
     * Replaces the toolbar title with a custom header whose subtitle the request method later sets
     * to "WEEK n". It must run before the first request, since CallApiLeaderboardLineUp writes to
     * subTitleTv.
     */
    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        View mCustomView = LayoutInflater.from(this).inflate(R.layout.top_header_title, null);
        TextView titleTv = (TextView) mCustomView.findViewById(R.id.header_tv);
        subTitleTv = (TextView) mCustomView.findViewById(R.id.sub_header_tv);
        titleTv.setText(getString(R.string.team_stats));
        subTitleTv.setVisibility(View.VISIBLE);
        FontLoader.setLemonTypeface(titleTv);
        mActionBar.setCustomView(mCustomView);
    }

    /**
     * Called only from the success callback, after teamStatResultModel and its result have been
     * checked for null.
     */
    private void setValues() {
        playerNameTv.setText(teamStatResultModel.getResult().getUser_name());
        playerPointsTv.setText(teamStatResultModel.getResult().getTotal_score());
        pointTv.setText(teamStatResultModel.getResult().getRank());
        // The remaining-player count as an int, used only to choose singular or plural: 1 gives
        // "Player" and 2 gives "Players".
        int rmp = UtilityFunctions.parseDataType(teamStatResultModel.getResult().getRemaining_player());

        // For the current week the status label and value are hidden, though the remaining-player
        // text is still filled in. For any other week both are shown with the quick-check points.
        if (selected_week.equalsIgnoreCase(current_week)) {
            player_status_label_tv.setVisibility(View.GONE);
            playerStatusTv.setVisibility(View.GONE);
            player_status_label_tv.setText(getString(R.string.remaining) + " Player" + (rmp > 1 ? "s" : ""));
            playerStatusTv.setText("" + teamStatResultModel.getResult().getRemaining_player());
        } else {
            player_status_label_tv.setVisibility(View.VISIBLE);
            playerStatusTv.setVisibility(View.VISIBLE);
            player_status_label_tv.setText(getString(R.string.quick_check_pts));
            playerStatusTv.setText("" + teamStatResultModel.getResult().getQuick_point());
        }
        // The empty-list message separates a week where the team has players but no line-up rows
        // yet from one with no data. For example, total_players "11" with an empty lineup_detail
        // picks the yet-to-play text. Whether the message is visible is set separately in the
        // success callback.
        if (Integer.parseInt(teamStatResultModel.getResult().getTotal_players()) > 0 && (teamStatResultModel.getResult().getLineup_detail() == null || teamStatResultModel.getResult().getLineup_detail().size() == 0)) {
            nodataAvailableTv.setText(getAppString(R.string.yet_to_play));
        } else {
            nodataAvailableTv.setText(getAppString(R.string.no_data_found));
        }
        ImageLoader.displayImageCircle(mContext, teamStatResultModel.getResult().getUser_image(), playerIv, true);
    }

    /**
     * Builds a new pop-up on each call, listing weeks 1 through current_week. For current_week "4"
     * the list is 1, 2, 3, 4; a non-numeric or non-positive value leaves it empty.
     */
    public PopupWindow popUpMenu() {
        int currentWeek = 0;
        // A parse failure keeps currentWeek at 0, which yields an empty list.
        try {
            currentWeek = Integer.parseInt(current_week);
        } catch (Exception e) {
        }
        weekList = new ArrayList<>();
        if (currentWeek > 0) {
            for (int i = 0; i < currentWeek; i++) {
                weekList.add(i + 1);
            }
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView) layout.findViewById(R.id.popup_lv);
        // Picking a week requests it for the signed-in user if my-result was pressed, and for uid
        // otherwise, then closes the pop-up. The request itself updates selected_week and the
        // subtitle.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // weekList and popupWindow are fields, so the listener reads the list and window
                // built by the most recent popUpMenu call.
                selected_week = "" + String.valueOf(weekList.get(position));
                if (isMyResult) {
                    CallApiLeaderboardLineUp(selected_week, new SessionParam(mContext).user_unique_id);
                } else {
                    CallApiLeaderboardLineUp(selected_week, uid);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(layout);
        // getItem and getItemId return placeholders; the click listener reads the week from
        // weekList by position instead.
        BaseAdapter baseAdapter = new BaseAdapter() {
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
                // Inflates a fresh row each time without reusing convertView. The row matching
                // selected_week is tinted grey and the others white, so the pop-up marks the week
                // now on screen.
                convertView = LayoutInflater.from(TeamStatsActivity.this).inflate(R.layout.popup_simple_list, null);
                TextView titleTv = (TextView) convertView.findViewById(R.id.title_tv);
                titleTv.setText("" + String.valueOf(weekList.get(position)));
                if (selected_week.equalsIgnoreCase("" + String.valueOf(weekList.get(position)))) {
                    titleTv.setBackgroundColor(getResources().getColor(R.color.grey_200));
                } else {
                    titleTv.setBackgroundColor(getResources().getColor(R.color.white));
                }
                return convertView;
            }
        };
        mListView.setAdapter(baseAdapter);
        // Focusable so the list receives taps. The width is a fixed 350 pixels, and the height
        // wraps the rows.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(350);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListView.setDividerHeight(0);
        return popupWindow;
    }

    /**
     * Both bound views share this handler and are told apart by id. Tapping the status value shows
     * the remaining-info message.
     */
    @OnClick({R.id.player_status_tv, R.id.myresult_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.player_status_tv:
                Functions.showToast(player_status_label_tv, getAppString(R.string.remaining_info));
                break;
            case R.id.myresult_btn:
                // Switches this request and all later pop-up picks to the signed-in user. The
                // button is hidden because it has no further effect.
                isMyResult = true;
                myresultBtn.setVisibility(View.GONE);
                CallApiLeaderboardLineUp(selected_week, new SessionParam(this).user_unique_id);
                break;
        }
    }

    /**
     * Sets selected_week and the "WEEK n" subtitle before the request goes out, so they change
     * even if the request fails. It posts the week, the user id and a fixed offset of "0`, with
     * request code 1, to the weekly line-up leaderboard endpoint.
     */
    public void CallApiLeaderboardLineUp(String week, String uid) {
        selected_week = week;
        subTitleTv.setText("WEEK " + selected_week);
        BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int data, String jsonString, Object objModel) {
                // Only a JSONObject model is handled: it is turned back into text and parsed by
                // Gson into the result model. Any other payload leaves the screen unchanged.
                if (objModel != null && objModel instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) objModel;
                    Gson gson = new Gson();
                    teamStatResultModel = gson.fromJson(jsonObject.toString(), TeamStatResultModel.class);
                    if (teamStatResultModel != null && teamStatResultModel.getResult() != null)
                        teamStatAdapter.setList(teamStatResultModel.getResult().getLineup_detail());
                    // The no-data message is shown when the response has no result, a null line-up
                    // or an empty one, and hidden when at least one line-up row came back.
                    if (teamStatResultModel != null && teamStatResultModel.getResult() != null && teamStatResultModel.getResult().getLineup_detail() != null && teamStatResultModel.getResult().getLineup_detail().size() > 0) {
                        nodataAvailableTv.setVisibility(View.GONE);
                    } else {
                        nodataAvailableTv.setVisibility(View.VISIBLE);
                    }
                    // Header values are refreshed only when a result is present; a response
                    // without one leaves the previous values on screen.
                    if (teamStatResultModel != null && teamStatResultModel.getResult() != null)
                        setValues();
                }
            }

            @Override
            public void onFailure(int data, String errorCode, String errorMessage) {
                // Server errors and network failures both show an error alert with the message and
                // leave the current data in place.
                Dialogs.Alert(TeamStatsActivity.this, errorMessage, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int data, String errorMessage) {
                Dialogs.Alert(TeamStatsActivity.this, errorMessage, Dialogs.AlertType.Error);
            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week, "user_unique_id", uid, "offset", "0");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_user_weekly_lineup_leaderboard));
    }
}
