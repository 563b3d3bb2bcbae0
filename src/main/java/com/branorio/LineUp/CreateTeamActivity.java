/*
 * Runs the lineup-building screen: the user fills eight slots across four position tabs within a
 * salary budget, then saves the lineup to the server. onCreate binds views, reads launch extras,
 * resets and subscribes to the shared LineupHandler, requests positions and the season schedule,
 * and loads an existing lineup when lineupMasterId is set. Given the positions, updatePlayerUI
 * builds the tabs, an eight-segment progress bar and one fragment per position; handler callbacks
 * then keep counts, colours and salary text current. Search text, filter choice and reset are
 * announced as a "SEARCH" intent sent both globally and locally. Saving needs a confirmation,
 * preceded by the profile screen when the POPUP preference is "0".
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.SeasionSheduledAdapter;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickInAdapter;
import com.branorio.Main.MainActivity;
import com.branorio.Main.MyProfileActivity;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.PositionModel;
import com.branorio.Model.SeasonScheduleModel;
import com.branorio.Model.Teammodel;
import com.branorio.Model.UserDetailModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Widget.ChoosePlayerTabLayout;
import com.branorio.Widget.NonSwipeableViewPager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tapadoo.alerter.OnHideAlertListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class CreateTeamActivity extends CreateTeamParentActivity implements LineupHandler.LineupHandleListener {


    /**
     * Pages change only through setCurrentItem, since onCreate makes the pager consume all of its
     * touch events.
     */
    @Bind(R.id.viewpager)
    NonSwipeableViewPager viewPager;
    @Bind(R.id.div1)
    View div1;
    /**
     * Season game uid of the filter choice; stays empty until a filter is picked, and choosing the
     * "All games" entry sets it back to empty.
     */
    private String teamLeageId = "";
    @Bind(R.id.matchListPrg)
    ProgressBar matchPrg;
    ArrayList<Teammodel> liveGameTeamList = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult for the profile screen; onActivityResult
     * matches on it.
     */
    public int Profile_Result = 1;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.custumTab)
    ChoosePlayerTabLayout custumTab;
    @Bind(R.id.selected_tv)
    TextView selected_player_tv;
    @Bind(R.id.done_btn)
    TextView done_btn;
    @Bind(R.id.toolbar_view)
    Toolbar toolbar;
    @Bind(R.id.searchtoolbar)
    Toolbar searchtoolbar;
    Menu search_menu;
    MenuItem item_search;
    @Bind(R.id.selection_ll)
    LinearLayout selectionLl;
    PopupWindow popupWindow;
    @Bind(R.id.salary_ll)
    LinearLayout salary_ll;
    @Bind(R.id.salary_tv)
    TextView salaryTv;
    @Bind(R.id.all_game_iv)
    ImageView allGameIv;
    @Bind(R.id.game_list_rcv)
    RecyclerView gameListRcv;
    @Bind(R.id.all_games_rl)
    RelativeLayout allGamesRl;
    @Bind(R.id.game_list_rl)
    RelativeLayout gameListRl;
    @Bind(R.id.filter_ll)
    LinearLayout filterLl;
    /**
     * Index into seasonScheduleWithAllGamesModelArrayList of the last filter choice, handed back
     * to the filter dialog as the current one; 0 is the prepended "All games" entry.
     */
    int filterIndex = 0;
    /**
     * Set when a tab is tapped, just before the pager is moved to that tab.
     */
    boolean isFromTabClick = false;
    String currentWeek = "";
    /**
     * Lineup id from a push launch or from the current-week response; Call_getCurrentWeek also
     * copies it into lineupMasterId.
     */
    private String lineup_master_id = null;
    /**
     * Launch extra handed unchanged to every page fragment.
     */
    private String is_popup;
    EditText txtSearch;
    private BaseRequest baseRequest;

    /**
     * Static, so the last fetched weekly user detail stays readable by other code after this
     * screen is gone.
     */
    public static UserDetailModel userDetailModel;
    /**
     * Static week number written by Call_getCurrentWeek, which replaces a 0 with the available
     * week.
     */
    public static int currentWeekDashBoard = 0;

    private ActionBar mActionBar;


    public CreateTeamActivity() {
    }

    public String getTeamLeageId() {
        return teamLeageId;
    }

    /**
     * @return txtSearch;
     */
    public EditText getTxtSearch() {
        return txtSearch;
    }

    /**
     * @return teamList;
     */
    public ArrayList<Teammodel> getTeamList() {
        // teamList is held by the parent class; this only exposes it.
        return teamList;
    }

    /**
     * this method is used to initialize toolbar
     */
    private void initToolBar() {
        // Looks the toolbar up again by the id the binder already used, then makes it the action
        // bar with an up arrow.
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(true);
        // The built-in title is hidden so the custom header below is the only title shown.
        mActionBar.setDisplayShowTitleEnabled(false);

        View view = LayoutInflater.from(this).inflate(R.layout.top_header_title, null);
        TextView titleTv = (TextView) view.findViewById(R.id.header_tv);
        // Uses week as it is at this point, so the push extras read earlier in onCreate decide the
        // shown number.
        titleTv.setText(getAppString(R.string.week) + " " + week);

        FontLoader.setLemonTypeface(titleTv);
        mActionBar.setCustomView(view);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_playerpool, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the default branch can return false, through the parent; the handled items return
        // true.
        boolean result = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                // clickID 0 is the cancel button; any other id counts as confirming the discard.
                Dialogs.confirmationDialog(mContext, new OnItemClickInAdapter() {
                    @Override
                    public void onClickItems(int clickID, int position, Object obje) {

                        switch (clickID) {
                            case 0://no
                                break;
                            default://yes
                                // A push launch starts the main screen before finishing instead of
                                // returning a result to a caller.
                                if (frompush) {
                                    startActivity(new Intent(CreateTeamActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                break;
                        }
                    }

                }, getString(R.string.app_name), "Do you want to discard the lineup", getString(R.string.cancel), getString(R.string.ok));
                break;


            case R.id.action_search:

                // The circular reveal needs API 21; older devices just make the toolbar visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    circleReveal(searchtoolbar, 1, true, true);
                } else
                    searchtoolbar.setVisibility(View.VISIBLE);
                // Expanding the search item opens its SearchView for typing.
                item_search.expandActionView();
                break;
            case R.id.action_filter:

                // The dialog lists the schedule with the "All games" entry first, and data carries
                // the chosen index as text.
                Dialogs.filtereDialog(mContext, seasonScheduleWithAllGamesModelArrayList, filterIndex, new DialogClickLitener() {
                    @Override
                    public void onClick(View view, String data, Object... objects) {

                        filterIndex = UtilityFunctions.parseDataType(data);
                        // teamLeageId and seasionGameUID both take the chosen game's uid; for
                        // index 0 that is the empty uid set in getAllSeasonScheduleAPI.
                        teamLeageId = seasonScheduleWithAllGamesModelArrayList.get(filterIndex).getSeason_game_uid();
                        Intent intent = new Intent("SEARCH");
                        intent.putExtra("type", "filter");
                        seasionGameUID = seasonScheduleWithAllGamesModelArrayList.get(filterIndex).getSeason_game_uid();
                        intent.putExtra("teamid", seasonScheduleWithAllGamesModelArrayList.get(filterIndex).getSeason_game_uid());
                        // The same intent goes out as a global broadcast and through
                        // LocalBroadcastManager, so receivers registered either way get it.
                        sendBroadcast(intent);
                        LocalBroadcastManager.getInstance(CreateTeamActivity.this).sendBroadcast(intent);
                    }
                });

                break;


            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;

    }

    @Override
    public void updatePlayerUI(ArrayList<PositionModel> positionlist) {
        // Order matters: updatePlayerCount writes into the tabs and FillSelection colours the
        // selection segments, so both must exist before the counts are applied, and the pager is
        // built last.
        custumTab.addTabs(positionlist);
        createSelectionView();
        updatePlayerCount();
        setupViewPager();
    }


    /**
     * Runs after each schedule response and installs a new adapter each time.
     */
    private void setSeasionSheduleUI() {

        // Horizontal strip of matches; it shows the list without the "All games" entry.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gameListRcv.setLayoutManager(mLayoutManager);

        SeasionSheduledAdapter seasionSheduledAdapter = new SeasionSheduledAdapter(mContext);
        gameListRcv.setAdapter(seasionSheduledAdapter);
        seasionSheduledAdapter.setList(seasonScheduleModelArrayList);

    }


    protected void getAllSeasonScheduleAPI() {

        BaseRequest baseRequest = new BaseRequest<>(this);
        baseRequest.setLoaderView(matchPrg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestcode, String response, Object dataObject) {
                JSONObject object = (JSONObject) dataObject;
                // Parses the "result" array into models, then builds a second list with the same
                // entries and a synthetic "All games" entry at index 0. Example: three games give
                // a list of four, where index 1 is the first real game. That entry's empty uid is
                // what the filter sends to mean all games.
                seasonScheduleModelArrayList = baseRequest.getDataList(object.optJSONArray("result"), SeasonScheduleModel.class);
                seasonScheduleWithAllGamesModelArrayList = new ArrayList<>();
                seasonScheduleWithAllGamesModelArrayList.addAll(seasonScheduleModelArrayList);
                SeasonScheduleModel seasonScheduleModel = new SeasonScheduleModel();
                seasonScheduleModel.setHome(getString(R.string.all_games));
                seasonScheduleModel.setAway("");
                seasonScheduleModel.setSeason_id("");
                seasonScheduleModel.setSeason_game_uid("");
                seasonScheduleWithAllGamesModelArrayList.add(0, seasonScheduleModel);


                setSeasionSheduleUI();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMessage) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String errorMessage) {

            }
        });

        JsonObject jsonObject;

        // Requests only page 1 for the current week, with matchPrg as the loader.
        jsonObject = Functions.getInstance().getJsonObject("current_page", "1", "week", week);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_all_season_schedule));
    }

    @Override
    protected void callLineupAPI(View progressBar) {
        super.callLineupAPI(progressBar);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since the binder finds views in the
        // inflated layout.
        setContentView(R.layout.activity_choose_player_layout);
        ButterKnife.bind(this);

        // Push extras are read before initToolBar, which shows week in the title.
        frompush = getIntent().getBooleanExtra("frompush", false);
        is_popup = getIntent().getStringExtra("is_popup");
        if (frompush) {
            lineup_master_id = getIntent().getStringExtra("lineup_master_id");
            week = getIntent().getStringExtra("currentWeek");
        }

        getIntentData();

        this.initToolBar();


        // Clears the static handler reference before getInstance, then registers this activity as
        // the handler's listener.
        LineupHandler.instance = null;

        lineupHandler = LineupHandler.getInstance();

        lineupHandler.setListener(this);

        // Tab taps drive the pager; swipes cannot, because the touch listener below consumes them.
        custumTab.setOnChangeListener(new ChoosePlayerTabLayout.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                isFromTabClick = true;
                viewPager.setCurrentItem(position);
            }
        });

        mSessionParams = new SessionParam(this);

        getAllPositionAPI();

        /**
         * Prevent view swipe for perticular model
         */
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        setSearchtollbar();
        // Shows the handler's starting remaining salary until later updates replace it.
        salaryTv.setText(getString(R.string.currency) + " " + UtilityFunctions.formatDecimal(lineupHandler.remSalary));


        getAllSeasonScheduleAPI();

        // With a known lineup id the button reads as an update and the saved lineup is fetched,
        // using progressBar as the loader.
        if (!TextUtils.isEmpty(lineupMasterId)) {
            done_btn.setText(getString(R.string.update_lineup));
            callLineupAPI(progressBar);
        }


    }

    public void Call_getCurrentWeek(String league_id) {
        // Unlike the other requests, this one is kept in the baseRequest field.
        baseRequest = new BaseRequest<>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestcode, String response, Object dataObject) {
                if (dataObject != null && dataObject instanceof JSONObject) {
                    JSONObject responseObject = (JSONObject) dataObject;
                    // season_week is read twice: as text for currentWeek, and as a number
                    // defaulting to 1 for the dashboard value. currentWeek falls back to
                    // available_week when the text is "0" or empty; the number falls back only
                    // when it parsed as 0. Example: season_week 0 and available_week 5 give
                    // currentWeek "5" and currentWeekDashBoard 5.
                    currentWeek = responseObject.optString("season_week").trim();
                    currentWeekDashBoard = responseObject.optInt("season_week", 1);
                    if (currentWeek.equals("0") || currentWeek.equals("")) {
                        currentWeek = responseObject.optString("available_week").trim();
                    }
                    if (currentWeekDashBoard == 0) {
                        currentWeekDashBoard = responseObject.optInt("available_week", 1);
                    }
                    // The trimmed id, possibly empty, fills both lineup id fields and decides
                    // isEdit; week is also replaced by the resolved current week.
                    lineup_master_id = responseObject.optString("lineup_master_id", "").trim();
                    lineupMasterId = lineup_master_id;
                    week = currentWeek;


                    if (!TextUtils.isEmpty(lineupMasterId)) {
                        isEdit = true;
                    } else {
                        isEdit = false;
                    }

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMessage) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String errorMessage) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("league_id", league_id);
        baseRequest.callAPIPost(1, jsonObject, "fantasy/common/common/get_current_week");
    }


    public void callApiGetWeeklyUserDetail(String week) {
        BaseRequest baseRequest = new BaseRequest<>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestcode, String response, Object dataObject) {
                if (dataObject != null) {
                    JSONObject responseObject = (JSONObject) dataObject;
                    JSONObject user_detail = responseObject.optJSONObject("user_detail");
                    // Stores the parsed user_detail in the static field; nothing on screen changes
                    // here.
                    userDetailModel = (UserDetailModel) baseRequest.getDataModels(user_detail, UserDetailModel.class);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMessage) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String errorMessage) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week);
        baseRequest.callAPIPost(1, jsonObject, "user/my_profile/get_weekly_user_detail");
    }


    @OnClick({R.id.done_btn, R.id.reset_btn, R.id.all_game_iv})
    void onClick(View v) {

        Intent intent;
        switch (v.getId()) {

            case R.id.all_game_iv:

                // isShown also needs every ancestor to be visible, so a list hidden by a parent is
                // made visible by the tap.
                if (gameListRl.isShown()) {
                    gameListRl.setVisibility(View.GONE);
                } else {
                    gameListRl.setVisibility(View.VISIBLE);
                }

                break;


            case R.id.reset_btn:

                // After clearing, the player count and salary text are redrawn, then "clear" is
                // broadcast on both channels.
                lineupHandler.clearAllList();
                updatePlayerCount();
                // updateCountSalary starts from remSalary, subtracts whatever players are still
                // filled, and stores the result back.
                updateCountSalary(lineupHandler.remSalary);
                intent = new Intent("SEARCH");
                intent.putExtra("type", "clear");
                sendBroadcast(intent);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                break;


            case R.id.done_btn:

                // With the POPUP preference at "0" the profile screen opens first; its OK result
                // leads to the same confirmation in onActivityResult.
                if (SessionParam.getPrefData(this, "POPUP").equalsIgnoreCase("0")) {
                    startActivityForResult(MyProfileActivity.getIntent(this, getClass().getName(), true, SessionParam.getPrefData(this, "POPUP")), Profile_Result);

                } else {

                    Dialogs.confirmationDialog(mContext, new OnItemClickInAdapter() {
                        @Override
                        public void onClickItems(int clickID, int position, Object obje) {
                            ArrayList<PlayerModel> datalist = lineupHandler.getLinupList();
                            switch (clickID) {
                                // Only clickID 1 saves; cancel leaves the lineup as built.
                                case 1:
                                    saveLinup(datalist);

                                    break;
                            }
                        }

                    }, getString(R.string.app_name), TextUtils.isEmpty(lineupMasterId) ? getString(R.string.sure_lineup) : getString(R.string.are_you_sure_want_to_edit_lineup), getString(R.string.cancel), getString(R.string.ok));
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


    @Override
    public void setupViewPager() {
        // One fragment per position, in positionList order, each given its position, the week and
        // is_popup; they are appended to mFragmentList.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < lineupHandler.positionList.size(); i++) {
            CreateTeamFragment createTeamFragment = CreateTeamFragment.newInstance(lineupHandler.positionList.get(i).position, week, is_popup);
            mFragmentList.add(createTeamFragment);
        }

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onSalaryUpdate(double remsalary) {
        // Plain currency text, unlike the green remaining/100 form written by updateCountSalary.
        updateSalary(remsalary);
    }

    @Override
    public void onPlayerUpdate() {
        updatePlayerCount();
    }

    @Override
    public void updateSalary(double rem_salary) {
        salaryTv.setText(getString(R.string.currency) + " " + UtilityFunctions.formatDecimal(rem_salary));
    }

    @Override
    public void updateCountSalary(double rem_salary) {
        // Starts from the given budget and subtracts each filled player's salary. A salary is
        // skipped when it is above what remains. Example: 100 with salaries 30, 50, 25 gives 70,
        // then 20; 25 is skipped, leaving 20. A salary equal to what remains leaves 0.
        double remsalary = rem_salary;


        ArrayList<PlayerModel> linupModel = lineupHandler.getFilledList(lineupHandler.getLinupList());

        for (int i = 0; i < linupModel.size(); i++) {

            // Each filled player's salary must parse as a number, or Double.parseDouble throws
            // NumberFormatException.
            double sal = Double.parseDouble(linupModel.get(i).getSalary());
            if (remsalary >= sal)
                remsalary = remsalary - sal;
        }


        // Remaining salary in green over a fixed 100; the value is also stored back into remSalary
        // for later redraws. Example: 20 left shows the formatted 20 in green, then /100.
        String remainingsalary = "<font color='#3DE08D' style='bold'>" + UtilityFunctions.formatDecimal(remsalary) + "</font>" ;
        salaryTv.setText(Html.fromHtml(remainingsalary + "/" + 100));

        lineupHandler.remSalary = remsalary;
    }


    @Override
    public void updatePlayerCount() {


        // Per-position counts come from the handler's four lists, while playerSize is the size of
        // the whole lineup list.
        int GK_C = lineupHandler.getGKList().size();
        int DF_C = lineupHandler.getDFList().size();
        int MF_C = lineupHandler.getMFList().size();
        int FW_C = lineupHandler.getFWList().size();
        lineupHandler.getFormationValues();
        int playerSize = lineupHandler.getLinupList().size();


        // Tabs exist only after updatePlayerUI adds them, so before positions load only the total
        // below is updated. Tabs 0 to 3 and positionList entries 0 to 3 are read in the same
        // order, so each needs at least four entries.
        if (custumTab.getChildCount() > 0) {

            custumTab.getTabAt(0).setText("" + GK_C);
            custumTab.getTabAt(1).setText("" + DF_C);
            custumTab.getTabAt(2).setText("" + MF_C);
            custumTab.getTabAt(3).setText("" + FW_C);

            updateCounterColor(custumTab.getTabAt(0), GK_C,lineupHandler.positionList.get(0).min_limit);
            updateCounterColor(custumTab.getTabAt(1), DF_C,lineupHandler.positionList.get(1).min_limit);
            updateCounterColor(custumTab.getTabAt(2), MF_C,lineupHandler.positionList.get(2).min_limit);
            updateCounterColor(custumTab.getTabAt(3), FW_C,lineupHandler.positionList.get(3).min_limit);
        }


        // Eight is fixed here and in createSelectionView and FillSelection; done is enabled only
        // at exactly eight. Example: seven players show 7/8 with the button disabled and greyed.
        int totleplayer=8;
        String selected_player = "<font color='#ffffff' style='bold'>" + playerSize + "</font>";
        selected_player_tv.setText(Html.fromHtml(selected_player + "/" + totleplayer));

        if (playerSize == totleplayer) {
            done_btn.setBackgroundResource(R.drawable.gredient_rounded_blue_button_selector);
            done_btn.setEnabled(true);
            done_btn.setTextColor(getResources().getColor(R.color.white));
        } else {
            done_btn.setBackgroundResource(R.drawable.disable_blue_button_selector);
            done_btn.setEnabled(false);
            done_btn.setTextColor(getResources().getColor(R.color.disable_blue_text_color));
        }
        FillSelection();

    }


    @Override
    public void onBackPressed() {
        // A first back press closes an open search bar; only a later press leaves the screen,
        // through the main screen on a push launch.
        if (searchtoolbar.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                circleReveal(searchtoolbar, 1, true, false);
            } else {
                searchtoolbar.setVisibility(View.GONE);
            }
        } else {

            if (frompush) {
                startActivity(new Intent(this, MainActivity.class));
                finish();

            } else {
                setResult(Activity.RESULT_OK);
                super.onBackPressed();

            }
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void circleReveal(final View myView, int posFromRight, boolean containsOverflow, final boolean isShow) {
        int width = myView.getWidth();

        // Moves the centre left from the right edge: posFromRight 1 subtracts half an action
        // button width, and containsOverflow also subtracts the overflow button width. Example:
        // width 1080, button 48 and overflow 36 give 1080 - (48 - 24) - 36 = 1020.
        if (posFromRight > 0)
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) -
                    (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        if (containsOverflow)
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        // One value is both the centre x and the full radius; showing grows the circle from 0 to
        // it, hiding shrinks it to 0.
        if (isShow)
            anim = android.view.ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, width);
        else
            anim = android.view.ViewAnimationUtils.createCircularReveal(myView, cx, cy, width, 0);


        anim.setDuration((long) 220);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding ends with the view INVISIBLE, while the pre-Lollipop paths use GONE.
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }
            }
        });


        // The view must be visible before a show animation starts, or nothing would be drawn
        // during it.
        if (isShow)
            myView.setVisibility(View.VISIBLE);


        anim.start();
    }

    public void setSearchtollbar() {

        if (searchtoolbar != null) {
            // The search toolbar gets its own menu; its navigation button and the collapse of the
            // search item both close it.
            searchtoolbar.inflateMenu(R.menu.menu_search);
            search_menu = searchtoolbar.getMenu();
            searchtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        circleReveal(searchtoolbar, 1, true, false);
                    else
                        searchtoolbar.setVisibility(View.GONE);
                }
            });

            item_search = search_menu.findItem(R.id.action_filter_search);

            MenuItemCompat.setOnActionExpandListener(item_search, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Return true to allow the action view to collapse
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        circleReveal(searchtoolbar, 1, true, false);
                    else
                        searchtoolbar.setVisibility(View.GONE);

                    // Returning true lets the action view collapse.
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {


                    return true;
                }
            });

            // initSearchView reads search_menu, so it must run after the menu is inflated above.
            initSearchView();

        } else
            Log.d("toolbar", "setSearchtollbar: NULL");
    }

    /**
     * Created on the thread that builds the activity, so SearchRunnable runs on that thread.
     */
    private Handler SearchHandler = new Handler();
    /**
     * Latest search text, read when SearchRunnable runs rather than when it is posted.
     */
    private String query = "";

    // broadcasts the current query; posted with a delay after each text change
    Runnable SearchRunnable = new Runnable() {

        @Override
        public void run() {
            Intent intent = new Intent("SEARCH");
            intent.putExtra("STRING", query);
            intent.putExtra("type", "search");

            sendBroadcast(intent);

            LocalBroadcastManager.getInstance(CreateTeamActivity.this).sendBroadcast(intent);
        }
    };

    public void initSearchView() {


        {
            // Styles the SearchView's inner plate, close icon and text field through their support
            // library ids.
            SearchView searchView = (SearchView) search_menu.findItem(R.id.action_filter_search).getActionView();

            // Enable/Disable Submit button in the keyboard

            searchView.setSubmitButtonEnabled(false);

            // Change search close button image

            View v = searchView.findViewById(R.id.search_plate);
            v.setBackgroundColor(Color.parseColor("#ffffff"));

            ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButtonImage.setImageResource(R.drawable.icon_close);

            // set hint and the text colors

            txtSearch = (EditText) searchView.findViewById(R.id.search_src_text);
            txtSearch.setHint("Search..");
            txtSearch.setHintTextColor(getResources().getColor(R.color.primary_text_black));
            txtSearch.setTextColor(getResources().getColor(R.color.primary_text_black));


            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false leaves submit to the SearchView's default handling; the
                    // submit button is disabled anyway.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    query = s;
                    // Cancels any pending broadcast and reposts it, so one broadcast goes out 500
                    // ms after typing stops. Example: typing "ab" within 500 ms sends only "ab".
                    SearchHandler.removeCallbacks(SearchRunnable);
                    SearchHandler.postDelayed(SearchRunnable, 500);
                    return true;

                }

            });
        }


    }

    /**
     * Lineup id from the save response, returned as the result extra.
     */
    String new_lineUp_master = "";

    private void FillSelection() {
        // Segments exist only after createSelectionView; before that there is nothing to colour.
        if (selectionLl.getChildCount() == 0) {
            return;
        }
        int playerSize = lineupHandler.getFilledListCount(lineupHandler.getLinupList());
        int totleplayer=8;
        // All eight segments are reset first so ones freed since the last call lose their colour,
        // then the first filled-count segments are coloured. Example: five filled players colour
        // segments 0 to 4.
        for (int i = 0; i < totleplayer; i++) {
            View v= selectionLl.getChildAt(i);
            v.setBackgroundColor(getResources().getColor(R.color.my_team_unselected_color));
        }

        for (int i = 0; i < playerSize; i++) {
            View v= selectionLl.getChildAt(i);
            v.setBackgroundColor(getResources().getColor(R.color.my_team_selected_color));
        }
    }

    private void createSelectionView() {


        int playerSize = 8;
        // Removing old children first keeps the bar at eight segments when updatePlayerUI runs
        // again.
        selectionLl.removeAllViews();
        selectionLl.setWeightSum(playerSize);
        for (int i = 0; i < playerSize; i++) {
            View v = new View(mContext);
            // Width 0 with weight 1 splits the width equally among eight segments; 40 and the
            // margins are pixels, and the outer edges get no margin so the bar sits flush on both
            // sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 40);
            lp.weight = 1;

            if (i == 0){
                lp.setMargins(0, 3, 3, 3);
            }else if (i == playerSize - 1) {
                lp.setMargins(3, 3, 0, 3);

            }else {

                lp.setMargins(3, 3, 3, 3);
            }
            v.setLayoutParams(lp);
            v.setBackgroundColor(getResources().getColor(R.color.my_team_unselected_color));
            selectionLl.addView(v);
        }
    }

    protected void saveLinup(final ArrayList<PlayerModel> linupModels) {

        JsonObject jsonObject;
        BaseRequest baseRequest = new BaseRequest<>(this);
        baseRequest.setRunInBackground(false);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String response, Object dataObject) {

                if (dataObject != null) {
                    if (dataObject instanceof JSONObject) {
                        JSONObject object = (JSONObject) dataObject;
                        // A missing id yields an empty string, which is still returned as the
                        // extra.
                        new_lineUp_master = object.optString("lineup_master_id");
                    }
                }
                // Setting the result and finishing wait until the success alert hides, so the
                // server message is seen first.
                Dialogs.Alert(CreateTeamActivity.this, baseRequest.message, Dialogs.AlertType.Success, new OnHideAlertListener() {
                    @Override
                    public void onHide() {
                        Intent intent = new Intent();
                        intent.putExtra("lineup_master_id", new_lineUp_master);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMessage) {
                Dialogs.Alert(CreateTeamActivity.this, errorMessage, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String errorMessage) {

            }

        });

        JsonArray linJsonArray = new JsonArray();

        // A known lineup id makes this an edit: the body carries lineup_master_id and each
        // player's own is_substituted, while a new lineup sends is_substituted "0" for every
        // player. Both send league_id "1" and sports_id "2".
        if (!TextUtils.isEmpty(lineupMasterId)) {
            jsonObject = Functions.getInstance().getJsonObject("league_id", "1", "lineup_master_id", lineupMasterId, "week", week, "sports_id", "2");

            for (PlayerModel lineUpModel : linupModels) {
                JsonObject linJsonObject = new JsonObject();
                linJsonObject.addProperty("player_id", lineUpModel.getPlayer_id());
                linJsonObject.addProperty("player_uid", lineUpModel.getPlayer_uid());
                linJsonObject.addProperty("position", lineUpModel.getPosition());
                linJsonObject.addProperty("salary", lineUpModel.getSalary() + "");
                linJsonObject.addProperty("player_team_id", lineUpModel.getPlayer_team_id());
                linJsonObject.addProperty("team_league_id", lineUpModel.getTeam_league_id());

                linJsonObject.addProperty("player_role", lineUpModel.getPlayer_rol());
                // Without a set range, min_point, max_point and is_set_range are all sent as "0".
                if (lineUpModel.isSetRange()) {
                    linJsonObject.addProperty("min_point", lineUpModel.getMin_point());
                    linJsonObject.addProperty("max_point", lineUpModel.getMax_point());
                    linJsonObject.addProperty("is_set_range", lineUpModel.is_set_range);
                } else {
                    linJsonObject.addProperty("min_point", "0");
                    linJsonObject.addProperty("max_point", "0");
                    linJsonObject.addProperty("is_set_range", "0");
                }

                linJsonObject.addProperty("is_substituted", lineUpModel.getIs_substituted());
                linJsonObject.addProperty("is_substituted", lineUpModel.getIs_substituted());
                linJsonArray.add(linJsonObject);
            }
        } else {

            jsonObject = Functions.getInstance().getJsonObject("league_id", "1", "sports_id", "2", "week", week);

            for (PlayerModel lineUpModel : linupModels) {
                JsonObject linJsonObject = new JsonObject();
                linJsonObject.addProperty("player_id", lineUpModel.getPlayer_id());
                linJsonObject.addProperty("player_uid", lineUpModel.getPlayer_uid());
                linJsonObject.addProperty("position", lineUpModel.getPosition());
                linJsonObject.addProperty("salary", lineUpModel.getSalary() + "");
                linJsonObject.addProperty("player_team_id", lineUpModel.getPlayer_team_id());
                linJsonObject.addProperty("team_league_id", lineUpModel.getTeam_league_id());

                linJsonObject.addProperty("player_role", lineUpModel.getPlayer_rol());
                if (lineUpModel.isSetRange()) {
                    linJsonObject.addProperty("min_point", lineUpModel.getMin_point());
                    linJsonObject.addProperty("max_point", lineUpModel.getMax_point());
                    linJsonObject.addProperty("is_set_range", lineUpModel.is_set_range);
                } else {
                    linJsonObject.addProperty("min_point", "0");
                    linJsonObject.addProperty("max_point", "0");
                    linJsonObject.addProperty("is_set_range", "0");
                }

                linJsonObject.addProperty("is_substituted", "0");
                linJsonArray.add(linJsonObject);
            }
        }

        // The player array goes under "lineup" in the same body as the league and week fields.
        jsonObject.add("lineup", linJsonArray);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_lineup_proccess));

    }


    // shows the view and plays the show animation on the game list

    public void slideToBottom(View view) {
        Animation slide = AnimationUtils.loadAnimation(CreateTeamActivity.this, R.anim.view_show);
        view.setVisibility(View.VISIBLE);
        gameListRcv.startAnimation(slide);
    }

    // plays the hide animation on the game list, then hides the view
    public void slideToTop(final View view) {
        Animation slide = AnimationUtils.loadAnimation(CreateTeamActivity.this, R.anim.view_hide);
        gameListRcv.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only once the hide animation ends, so it stays visible while
                // the animation plays.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSoftKeyboard(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled profile screen skips the save prompt; an OK result shows the same
        // confirmation as the done button, where only clickID 1 saves.
        if (requestCode == Profile_Result &&
                resultCode == Activity.RESULT_OK) {

            Dialogs.confirmationDialog(mContext, new OnItemClickInAdapter() {
                @Override
                public void onClickItems(int clickID, int position, Object obje) {
                    ArrayList<PlayerModel> datalist = lineupHandler.getLinupList();
                    switch (clickID) {
                        case 1:
                            saveLinup(datalist);
                            break;
                    }
                }
            }, getString(R.string.app_name), TextUtils.isEmpty(lineupMasterId) ? getString(R.string.sure_lineup) : getString(R.string.are_you_sure_want_to_edit_lineup), getString(R.string.cancel), getString(R.string.ok));
        }


    }


}
