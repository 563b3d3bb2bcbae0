/*
 * Shows one contest. It fetches the contest details, fills a list header with fee, prize pool,
 * entrants, matches and a start countdown, and switches the list below among info, participants
 * and prize tabs. A normal launch brings full contest and collection models. A launch from
 * NotificationFragment brings ids only, and minimal models are built once the details load.
 * Joining needs the user's lineups, either passed in or fetched. A click picks a lineup or starts
 * lineup creation and then posts the join. Request codes 100 and 101 bring results back from the
 * team screen, and the single countdown timer is cancelled on reload and in onDestroy.
 */
package com.branorio.Lobby;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.InfoAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.Adapter.ParticipantsAdapter;
import com.branorio.Adapter.PrizePullAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.LineUp.MyTeamActivity;
import com.branorio.LineUp.NotificationFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Main.ViewAllMatchActivity;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.GameDetailModel;
import com.branorio.Model.GameDetailPrizeDistibutionDetailModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailActivity extends BaseActivity {
    View headerView = null;
    /**
     * Copied from contestModel when the create-team path starts, so the request-101 result knows
     * which contest to join.
     */
    private ContestModel currentContestModel;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    @Bind(R.id.join_btn)
    Button joinBtn;
    FragmentManager fragMan;
    Fragment fragment;
    FragmentTransaction ft;
    /**
     * Read from the intent. When true, the middle tab reads leaderboard instead of participants,
     * and the flag is also handed to the participants adapter.
     */
    private boolean showLeaderBoard = false;
    GameDetailModel gameDetailModel;
    InfoAdapter infoAdapter;
    /**
     * Shared by the detail and join requests, and each call replaces it. Listeners read this field
     * when they run, not the request they were created with.
     */
    BaseRequest baseRequest;
    /**
     * contest_uid, contest_id and contest_name are set only on a notification launch, where
     * contestModel stays null until the details load.
     */
    String contest_uid;
    /**
     * Promo code taken from the team dialog. It is kept so that a join after team creation
     * (request 101) sends the same code; it stays empty until the dialog supplies one.
     */
    private String promo_code = "";
    String contest_id;
    String contest_name;
    ViewHolder viewHolder;
    @Bind(R.id.listView)
    ListView listView;
    ParticipantsAdapter participantsAdapter;
    PrizePullAdapter prizePullAdapter;
    private ActionBar mActionBar;
    private Toolbar toolbar;
    ContestModel contestModel;
    /**
     * The user's lineups. While this is null, a join click does nothing; it is set from the intent
     * or by callMyTeamApi.
     */
    ArrayList<TeamListModel> teamList;
    CollectionListModel collectionListModel;
    /**
     * Class name of the launching screen. It must be non-null, since getIntentData and the detail
     * callback call equalsIgnoreCase on it.
     */
    String from;
    /**
     * Only one countdown runs at a time: setValues cancels the old timer before starting a new
     * one, and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_detail_layout);
        // Binding must come first, because getIntentData may hide joinBtn. initToolBar must
        // precede initView, which sets the title, and initView creates viewHolder, which addTabs
        // and setTabView use.
        ButterKnife.bind(this);
        getIntentData();
        initToolBar();
        initView();
        addTabs();
        setTabView();
        // Notification launch: only ids are known here, so the join button is decided after the
        // details load.
        if (contestModel == null) {

            CallGameDetailsMatchesApi(contest_uid, contest_id);
        } else {
            CallGameDetailsMatchesApi(contestModel.getContest_unique_id(), contestModel.getContest_id());
            // This runs after getIntentData, so it overrides the hide done there when no team list
            // was passed. The button shows only while seats remain. A single-entry contest
            // (multiple_lineup null or 0) needs the user to have no entry; a multi-entry one needs
            // the user's entries below the allowed count. Example: size 100, 40 joined,
            // multiple_lineup 3, user joined 2 shows the button; user joined 3 hides it. parseInt
            // throws on a non-numeric count.
            int allowedMultiEntryCount = contestModel.getMultiple_lineup() == null ? 0 : Integer.parseInt(contestModel.getMultiple_lineup());
            int userTotalEntryCount = Integer.parseInt(contestModel.getUser_joined_count());
            int maxEntryCount = Integer.parseInt(contestModel.getSize());
            int totalEntryCount = Integer.parseInt(contestModel.getTotal_user_joined());
            if (totalEntryCount < maxEntryCount) {
                if (allowedMultiEntryCount == 0 && userTotalEntryCount == 0) {
                    joinBtn.setVisibility(View.VISIBLE);
                } else if (allowedMultiEntryCount > 0 && userTotalEntryCount < allowedMultiEntryCount) {
                    joinBtn.setVisibility(View.VISIBLE);
                } else {
                    joinBtn.setVisibility(View.GONE);
                }
            } else {
                joinBtn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fetches the user's lineups for this collection into teamList. The flag turns request caching
     * on or off. A failure leaves teamList as it was, so join clicks stay ignored if it was null.
     * collectionListModel must already be set.
     */
    public void callMyTeamApi(boolean isCashe) {
        BaseRequest baseRequest = new BaseRequest<TeamListModel>(GameDetailActivity.this);
        baseRequest.setCacheEnabled(isCashe);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    // The data arrives as a JSON array; the cast throws if it is anything else.
                    JSONArray object = (JSONArray) dataObject;
                    teamList = baseRequest.getDataList(object
                            , TeamListModel.class);

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        // Sends a fixed sports_id together with the collection master id and the league id from
        // collectionListModel.
        JsonObject object = Functions.getInstance().getJsonObject("sports_id", "5", "collection_master_id", collectionListModel.getCollection_master_id(), "league_id",
                collectionListModel.getLeague_id());
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_lineup_list));
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }

    /**
     * Join flow. With lineups, it filters them to those valid for this contest (by turbo flag and
     * teams already joined) and shows a picker. Picking one joins at once, while creating one
     * opens the team screen with request 100. With no valid lineup, it offers to create one, asks
     * for the lineup type, and opens the team screen with request 101, so the new lineup is joined
     * on return.
     */
    @OnClick({R.id.join_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_btn:
                // Taps are ignored until the lineups have arrived from the intent or
                // callMyTeamApi.
                if (teamList != null) {
                    ArrayList<TeamListModel> list = getFilteredTeamList(teamList, contestModel.getIs_turbo_lineup(), contestModel.getJoin_teams());
                    if (list.size() > 0) {
                        Dialogs.teamViewDialog(mContext, contestModel.getEntry_fee(), list, new DialogClickLitener() {
                            @Override
                            public void onClick(View view, String linumasterid, Object... objects) {
                                // objects[0] carries the promo code entered in the dialog; it is
                                // stored so that later joins send the same code.
                                promo_code = objects[0].toString();
                                //*****Call api for join game on backend
                                callAPIJoinGame(contestModel, linumasterid, promo_code);
                            }
                        }, new DialogClickLitener() {
                            @Override
                            public void onClick(View view, String formation, Object... objects) {
                                String lineUpType;
                                // A turbo contest fixes the formation to the contest's turbo type,
                                // replacing the one passed from the dialog.
                                if (contestModel.getIs_turbo_lineup().equals("1")) {
                                    lineUpType = getString(R.string.turbo_lineup);
                                    formation = contestModel.getTurbo_contest_type();
                                } else {
                                    lineUpType = getString(R.string.normal_lineup);
                                }
                                // The league id comes from the loaded details. Until they load,
                                // the passed-in league id is kept.
                                if (gameDetailModel != null)
                                    collectionListModel.setLeague_id(gameDetailModel.getLeague_id());
                                // Request 100: on return the details are reloaded and no join is
                                // sent.
                                startActivityForResult(MyTeamActivity.getIntent(mContext, collectionListModel, false, "", lineUpType, formation, ""), 100);

                            }
                        });
                    } else {
                        Dialogs.showAlertDialogForCreateTeam(getString(R.string.you_do_not_have_any_team_to_join),
                                getString(R.string.please_create_team_to_continue), mContext, collectionListModel, getLineUpType(contestModel.getIs_turbo_lineup()), new OnItemClickCostom() {
                                    @Override
                                    public void onClick(int id, int position, Object object) {
                                        // Remembered so that the request-101 result in
                                        // onActivityResult joins this contest.
                                        currentContestModel = contestModel;
                                        boolean isTurboLineUp = false;
                                        if (currentContestModel.getIs_turbo_lineup() != null) {
                                            isTurboLineUp = currentContestModel.getIs_turbo_lineup().equals("1") ? true : false;
                                        }
                                        if (gameDetailModel != null)
                                            collectionListModel.setLeague_id(gameDetailModel.getLeague_id());
                                        // Passes 1 when the contest is turbo and 2 otherwise, as
                                        // the third argument.
                                        Dialogs.LinupTypeDialog(GameDetailActivity.this, 0, isTurboLineUp ? 1 : 2, new DialogClickLitener() {
                                            @Override
                                            public void onClick(View view, String formation, Object... objects) {
                                                // The chosen lineup type is read from the tapped
                                                // view's tag.
                                                String lineUpType = (String) view.getTag();

                                                startActivityForResult(MyTeamActivity.getIntent(GameDetailActivity.this, collectionListModel, false, "", lineUpType, formation, ""), 101);
                                            }
                                        });
                                    }
                                });
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101: a lineup was created from the no-team path, so it is joined with the
        // remembered contest and promo code. data must carry lineup_master_id.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //*****Call api for join game on backend
            String lineup_master_id = data.getStringExtra("lineup_master_id");
            callAPIJoinGame(currentContestModel, lineup_master_id, promo_code);
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String lineup_master_id = data.getStringExtra("lineup_master_id");
            // Request 100: reloads the details and header for the same contest; no join is sent.
            CallGameDetailsMatchesApi(contestModel.getContest_unique_id(), contestModel.getContest_id());
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer write to the header after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the launch intent for a normal launch. Each model is stored under its class name,
     * which is the key getIntentData reads it back with. A null team list makes the screen hide
     * the join button and fetch the lineups itself.
     */
    public static Intent getIntent(Context context, ContestModel contestModel, CollectionListModel collectionListModel, ArrayList<TeamListModel> teamListModelArrayList, boolean showLeaderBoard, String from) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(ContestModel.class.getName(), contestModel);
        intent.putExtra(TeamListModel.class.getName(), teamListModelArrayList);
        intent.putExtra(CollectionListModel.class.getName(), collectionListModel);
        intent.putExtra("showLeaderBoard", showLeaderBoard);
        intent.putExtra("from", from);
        return intent;
    }

    private void getIntentData() {
        from = getIntent().getStringExtra("from");
        // Two launch shapes: from NotificationFragment only ids and a name arrive; otherwise the
        // models arrive.
        if (from.equalsIgnoreCase(NotificationFragment.class.getName())) {
            contest_uid = getIntent().getStringExtra("contest_unique_id");
            contest_id = getIntent().getStringExtra("contest_id");
            contest_name = getIntent().getStringExtra("contest_name");
        } else {
            contestModel = (ContestModel) getIntent().getExtras().get(ContestModel.class.getName());
            collectionListModel = (CollectionListModel) getIntent().getExtras().get(CollectionListModel.class.getName());
            teamList = (ArrayList) getIntent().getExtras().get(TeamListModel.class.getName());
            if (teamList == null) {
                joinBtn.setVisibility(View.GONE);
                // Fetches the lineups with caching on; until they arrive, onClick ignores taps.
                callMyTeamApi(true);
            }
            showLeaderBoard = getIntent().getBooleanExtra("showLeaderBoard", false);
        }

    }

    private void initView() {
        if (contestModel == null) {
            // On a notification launch the title comes from the passed name, since contestModel is
            // still null.
            mActionBar.setTitle(contest_name);
        } else {
            mActionBar.setTitle(contestModel.getContest_name());
        }



        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_game_detail_layout, null, false);
        viewHolder = new ViewHolder(headerView);
        // The header is added before any adapter is set, which older Android versions require.
        // Because it belongs to the ListView, it stays in place when tabs swap adapters.
        listView.addHeaderView(headerView);


        // All three adapters live as long as the activity; tabs swap them on the list, and the
        // info adapter is shown first.
        participantsAdapter = new ParticipantsAdapter(GameDetailActivity.this, showLeaderBoard);
        infoAdapter = new InfoAdapter(GameDetailActivity.this);
        prizePullAdapter = new PrizePullAdapter(GameDetailActivity.this);
        listView.setAdapter(infoAdapter);

    }

    private void addTabs() {
        // Adding the info tab as selected happens before setTabView installs its listener, so no
        // selection event fires for it. Tab positions 0, 1 and 2 are the ones the listener
        // switches on.
        viewHolder.tabs.addTab(viewHolder.tabs.newTab().setText(getString(R.string.info)), true);
        if (showLeaderBoard) {
            viewHolder.tabs.addTab(viewHolder.tabs.newTab().setText(getString(R.string.nav_leaderboard)));
        } else {
            viewHolder.tabs.addTab(viewHolder.tabs.newTab().setText(getString(R.string.Participants)));
        }
        viewHolder.tabs.addTab(viewHolder.tabs.newTab().setText(getString(R.string.prize_pool)));
    }

    /**
     * Shows at most three matches in the header. A longer list reveals the view-all button: 5
     * matches give 3 rows plus the button, 2 matches give 2 rows and no button. Rows are cleared
     * first because every details load calls this.
     */
    private void addMatchView() {
        viewHolder.matchLl.removeAllViews();
        int size = 0;
        if (gameDetailModel.getMatchArrayList().size() > 3) {
            viewHolder.viewall_bt.setVisibility(View.VISIBLE);
            size = 3;
        } else {
            viewHolder.viewall_bt.setVisibility(View.GONE);
            size = gameDetailModel.getMatchArrayList().size();
        }
        for (int i = 0; i < size; i++) {
            CollectionListMatchListModel collectionListMatchListModel = gameDetailModel.getMatchArrayList().get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.match_row, null, false);
            TextView match_name_tv = (TextView) view.findViewById(R.id.match_name_tv);
            TextView match_date_tv = (TextView) view.findViewById(R.id.match_date_tv);
            // The home team name is wrapped in dark bold font markup and the away team stays
            // plain; Html.fromHtml renders the markup.
            String home = "<font color='#393939' style='bold'>" + collectionListMatchListModel.getHome() + "</font>";
            match_name_tv.setText(Html.fromHtml(home + " vs " + collectionListMatchListModel.getAway()));
            // Reformats the schedule from yyyy-MM-dd HH:mm:ss to weekday, month, day and 12-hour
            // time.
            match_date_tv.setText(UtilityFunctions.formateDate(collectionListMatchListModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, hh:mm a"));
            viewHolder.matchLl.addView(view);
        }
    }

    private void setTabView() {
        fragMan = getSupportFragmentManager();

        // Each tab sets its adapter on the list and refills it from the latest gameDetailModel.
        // Before the details load, the adapter keeps whatever it already held.
        viewHolder.tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                if (pos == 0) {
                    listView.setAdapter(infoAdapter);
                    if (gameDetailModel != null && gameDetailModel.getScoringRulesArrayList() != null)
                        infoAdapter.setList(gameDetailModel.getScoringRulesArrayList(), gameDetailModel.getSalary_cap());
                } else if (pos == 1) {
                    listView.setAdapter(participantsAdapter);
                    if (gameDetailModel != null)
                        participantsAdapter.setList(gameDetailModel.getUsers());
                } else if (pos == 2) {
                    listView.setAdapter(prizePullAdapter);
                    if (gameDetailModel != null)
                        prizePullAdapter.setList(gameDetailModel.getPrize_distibution_detail());

                }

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
     * Posts the contest ids and parses the reply into gameDetailModel, then fills the header. On a
     * notification launch it also builds the models that joining needs. Failure and network errors
     * are ignored, which leaves the header unfilled.
     */
    private void CallGameDetailsMatchesApi(String contest_unique_id, String contest_id) {
        baseRequest = new BaseRequest<GameDetailModel>(GameDetailActivity.this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {

                    Gson gson = new Gson();

                    //*****Parsing successFull Response
                    gameDetailModel = gson.fromJson(dataObject.toString(), GameDetailModel.class);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(dataObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Missing or non-array prize data leaves the Gson list in place.
                    if (jsonObject != null && jsonObject.has("prize_distibution_detail")) {
                        JSONArray jsonArray = jsonObject.optJSONArray("prize_distibution_detail");
                        if (jsonArray != null)
                            gameDetailModel.setPrize_distibution_detail(baseRequest.getList(jsonArray, GameDetailPrizeDistibutionDetailModel.class));
                    }
                    //*****setting for Value To Views
                    setValues(gameDetailModel);


                    // A notification launch arrives with ids only. So once the details load,
                    // minimal models are built here. Only the collection master id with its
                    // games and the contest ids are copied.
                    if (from.equalsIgnoreCase(NotificationFragment.class.getName())) {
                        collectionListModel = new CollectionListModel();
                        contestModel = new ContestModel();

                        collectionListModel.setCollection_master_id(gameDetailModel.getCollection_master_id());
                        // season_game_uid arrives as one comma-separated string and is split into
                        // the array.
                        collectionListModel.setSeason_game_uids(gameDetailModel.getSeason_game_uid().split(","));
                        contestModel.setContest_id(gameDetailModel.getContest_id());
                        contestModel.setContest_unique_id(gameDetailModel.getContest_unique_id());
                        // Runs only after collectionListModel is built, because callMyTeamApi
                        // reads its ids.
                        callMyTeamApi(true);

                        try {
                            // allowedMultiEntryCount is fixed at 0 here, so the button shows only
                            // while seats remain and the user has no entry. Any parse failure is
                            // caught and leaves the button as it was.
                            int allowedMultiEntryCount = 0;
                            int userTotalEntryCount = Integer.parseInt(contestModel.getUser_joined_count());
                            int maxEntryCount = Integer.parseInt(contestModel.getSize());
                            int totalEntryCount = Integer.parseInt(contestModel.getTotal_user_joined());
                            if (totalEntryCount < maxEntryCount) {
                                if (allowedMultiEntryCount == 0 && userTotalEntryCount == 0) {
                                    joinBtn.setVisibility(View.VISIBLE);
                                } else if (allowedMultiEntryCount > 0 && userTotalEntryCount < allowedMultiEntryCount) {
                                    joinBtn.setVisibility(View.VISIBLE);
                                } else {
                                    joinBtn.setVisibility(View.GONE);
                                }
                            } else {
                                joinBtn.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
        // Requests the first page of entrants: limit 20 from offset 0.
        JsonObject object = Functions.getInstance().getJsonObject("contest_id", contest_id, "contest_unique_id", contest_unique_id, "limit", "20", "offset", "0");
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_contest_detail));
    }

    /**
     * Fills the header from a loaded model and restarts the countdown. Fields that fail their
     * checks keep their earlier text.
     */
    private void setValues(GameDetailModel gameDetailModel) {
        addMatchView();
        infoAdapter.setList(gameDetailModel.getScoringRulesArrayList(), gameDetailModel.getSalary_cap());
        // The fee shows as the currency sign plus the amount, or as the free label when it is
        // null, empty or "0". For example "25" gives the currency sign and 25, while "0" gives
        // free.
        if (gameDetailModel.getEntry_fee() != null && !gameDetailModel.getEntry_fee().equalsIgnoreCase("0") && !gameDetailModel.getEntry_fee().equalsIgnoreCase("")) {
            viewHolder.entrtyFeeTv.setText(getString(R.string.currency) + gameDetailModel.getEntry_fee());
        } else {
            viewHolder.entrtyFeeTv.setText(getString(R.string.free));
        }

        // The description is set only when it is non-empty and not the literal text "null".
        if (gameDetailModel.getContest_description() != null && gameDetailModel.getContest_description().length() > 0 && !gameDetailModel.getContest_description().equalsIgnoreCase("null"))
            viewHolder.gameDescriptionTv.setText(gameDetailModel.getContest_description());
        viewHolder.prizePoolTv.setText(getString(R.string.currency) + gameDetailModel.getPrize_pool());
        Drawable img = getResources().getDrawable(R.drawable.ic_arrow_drop_down_grey);
        viewHolder.prizePoolTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        // Shows joined/size with the joined count in bold, e.g. 40/100.
        String participant = "<font color='#393939' style='bold'>" + gameDetailModel.getTotal_user_joined() + "</font>";
        viewHolder.participentTv.setText(Html.fromHtml(participant + "/" + gameDetailModel.getSize()));
        // Loads the digital-7m.ttf asset as the timer face on each call.
        Typeface font = Typeface.createFromAsset(getAssets(), "digital-7m.ttf");
        viewHolder.timerTv.setTypeface(font);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // today is the server's current date in milliseconds; timstamp is the time left until the
        // scheduled start, measured by the device clock.
        long today = UtilityFunctions.CounterSheduleDate(gameDetailModel.getToday_date());
        long timstamp = UtilityFunctions.CounterSheduleDate(gameDetailModel.getSeason_scheduled_date()) - System.currentTimeMillis();
        // When getDays gives 0 for today and game_starts_in, the countdown replaces the date line.
        // Otherwise the formatted start date is shown.
        if (UtilityFunctions.getDays(today, gameDetailModel.getGame_starts_in()) == 0) {
            viewHolder.timerRl.setVisibility(View.VISIBLE);
            viewHolder.dateTv.setVisibility(View.GONE);
            // If the start has already passed, the timer is hidden and the date is shown instead.
            if (timstamp > 0) {
                // Ticks once per second until the start. onFinish leaves the last text shown.
                countDownTimer = new CountDownTimer(timstamp, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each unit is converted from the whole remaining time and then reduced
                        // mod 60. For 3,725,000 ms: 3725 s mod 60 = 5, 62 min mod 60 = 2 and 1 h,
                        // giving 01:02:05.
                        String finalS = "" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                        String finalm = "" + TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                        String finalh = "" + TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        int s = Integer.valueOf(finalS) % 60;
                        int m = Integer.valueOf(finalm) % 60;
                        int h = Integer.valueOf(finalh) % 60;
                        // Single digits get a leading zero.
                        String second = String.valueOf(s).length() < 2 ? "0" + String.valueOf(s) : "" + s;
                        String minute = String.valueOf(m).length() < 2 ? "0" + String.valueOf(m) : "" + m;
                        String hour = String.valueOf(h).length() < 2 ? "0" + String.valueOf(h) : "" + h;
                        viewHolder.timerTv.setText(hour.trim() + ":" + minute.trim() + ":" + second.trim());
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
            } else {
                viewHolder.timerRl.setVisibility(View.GONE);
                viewHolder.dateTv.setText(UtilityFunctions.formateDate(gameDetailModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, yyyy"));
            }
        } else {
            viewHolder.timerRl.setVisibility(View.GONE);
            viewHolder.dateTv.setText(UtilityFunctions.formateDate(gameDetailModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, yyyy"));
        }
        try {
            int size = Integer.parseInt(gameDetailModel.getSize());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts promo code, lineup id and contest id. On success it shows the server message, returns
     * RESULT_OK to the caller and closes. Error code "101" opens enoughCashDialog, whose action
     * opens MainActivity with the entry fee. Other errors show the server message, and network
     * failures are ignored.
     */
    private void callAPIJoinGame(final ContestModel contestModel, String lineupMasterId, String promo_code) {
        // Replaces the shared baseRequest; the listeners below read its message field.
        baseRequest = new BaseRequest<>(mContext);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                Dialogs.Alert(GameDetailActivity.this, baseRequest.message, Dialogs.AlertType.Success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

                if ("101".equals(errorCode)) {
                    Dialogs.enoughCashDialog(mContext, contestModel, new DialogClickLitener() {
                        @Override
                        public void onClick(View view, String formation, Object... objects) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra(getString(R.string.entry_fee), contestModel.getEntry_fee());
                            // CLEAR_TOP returns to an existing MainActivity and drops the
                            // activities above it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    Dialogs.Alert(GameDetailActivity.this, baseRequest.message, Dialogs.AlertType.Error);
                }

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("promo_code", promo_code, "lineup_master_id", lineupMasterId, "contest_id", contestModel.getContest_id());
        baseRequest.callAPIPost(1, jsonObject, getString(R.string.api_join_game));
    }

    /**
     * *****************viewHolder to assign id to views
     **********************
     */
    class ViewHolder {
        /**
         * Binds the views of the already inflated header into this holder's fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.game_description_tv)
        TextView gameDescriptionTv;
        @Bind(R.id.entrty_fee_tv)
        TextView entrtyFeeTv;
        @Bind(R.id.prize_pool_tv)
        TextView prizePoolTv;
        @Bind(R.id.participent_label_tv)
        TextView participentLabelTv;
        @Bind(R.id.participent_tv)
        TextView participentTv;
        @Bind(R.id.participent_ll)
        LinearLayout participentLl;
        @Bind(R.id.league_name_tv)
        TextView leagueNameTv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.timer_tv)
        TextView timerTv;
        @Bind(R.id.timer_rl)
        RelativeLayout timerRl;
        @Bind(R.id.bottom_rl)
        RelativeLayout bottomRl;
        @Bind(R.id.match_ll)
        LinearLayout matchLl;
        @Bind(R.id.tabs)
        TabLayout tabs;
        @Bind(R.id.viewall_bt)
        TextView viewall_bt;

        @OnClick({R.id.viewall_bt})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.viewall_bt:
                    // Needs gameDetailModel loaded; addMatchView reveals this button only after a
                    // load.
                    startActivity(ViewAllMatchActivity.getIntent(GameDetailActivity.this, gameDetailModel.getMatchArrayList()));
                    break;
            }
        }
    }
}
