/*
 * Shows the contests of one collection passed in through the launch intent, with one tab per match
 * and the user's own teams in a sliding drawer. callMyTeamApi loads the user's lineups, fills the
 * drawer and, on success, chains CallLobbyListApi, which pages contests through the shared offset
 * field. Tapping join compares the "Balance" preference with the entry fee. With enough balance
 * the user picks or creates a team and callAPIJoinGame runs; otherwise showNotEnoughDialog leads
 * to DepositBalance, a PayPal PaymentActivity, UpdateOrderStatus and GetUserBalance, which writes
 * the new balance back. onActivityResult routes results by request code: 101 reloads teams, 100
 * joins, and PAYPAL_REQUEST_CODE completes the order.
 */
package com.branorio.Lobby;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.LobbyLeagueAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LineUp.MyTeamActivity;
import com.branorio.LineUp.SoccerTeamPreviewActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.LoadMore;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paytm.pgsdk.Log;

import java.math.BigDecimal;
import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LobbyLeagueActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used for dialogs, intents and requests.
     */
    Context mContext;

    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;

    private Toolbar toolbar;
    private ActionBar mActionBar;

    LobbyLeagueAdapter lobbyLeagueAdapter;

    /**
     * Read from the launch intent in getIntentData. Every request body takes collection_master_id
     * and league_id from it, so init, onResume, refresh and load-more check it for null before
     * calling.
     */
    CollectionListModel collectionListModel;

    /**
     * Wraps lobbyLeagueAdapter so rows scale in as they appear; the RecyclerView talks to this
     * wrapper, not to the inner adapter.
     */
    ScaleInAnimationAdapter scalAdapter = null;

    @Bind(R.id.nodata_available_tv)
    TextView nodata_available_tv;

    /**
     * Paging cursor shared by all contest loads. 0 means first page, which clears the accumulated
     * list; after each response it takes the server's "offset" value.
     */
    int offset = 0;
    /**
     * Contests accumulated across pages; the adapter receives a copy after each response.
     */
    ArrayList<ContestModel> contestModelArrayList = new ArrayList<>();
    LoadMore loadMore;
    ContestModel mContestModel;
    /**
     * Replaced as a whole by each successful callMyTeamApi and handed to the team dialogs and to
     * GameDetailActivity.
     */
    public ArrayList<TeamListModel> arrayMyTeamList = new ArrayList<>();
    boolean isPullTorRefresh;

    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;

    @Bind(R.id.team_count_tv)
    TextView team_count_tv;

    @Bind(R.id.team_data_ll)
    LinearLayout team_data_ll;

    @Bind(R.id.create_tv)
    TextView create_tv;

    @Bind(R.id.sliding_drawer)
    SlidingDrawer sliding_drawer_m;

    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    /**
     * Sandbox configuration shared by the service started in onCreate and by each payment intent
     * built in paypal.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
            .clientId("YOUR_PAYPAL_CLIENT_ID");

    /**
     * Separates PayPal's result from codes 100 and 101, which are used for the team and contest
     * screens.
     */
    public static final int PAYPAL_REQUEST_CODE = 123;
    /**
     * Top-up dialog kept in a field so UpdateOrderStatus can dismiss it once the payment is
     * recorded.
     */
    Dialog dialog;
    /**
     * Reused by DepositBalance, UpdateOrderStatus and GetUserBalance; each call replaces the
     * previous request object.
     */
    private BaseRequest baseRequest;
    SessionParam mSessionParam;
    /**
     * Contest the user last tapped join on; onActivityResult joins it when a team screen returns
     * under code 100.
     */
    ContestModel currentContestModel;

    /**
     * Sent as cash_type in the deposit request.
     */
    String Cash_TYPE_RealCash = "0";

    /**
     * Top-up amount chosen in showNotEnoughDialog, as a decimal string.
     */
    String amount = "";
    /**
     * True when one of the three preset amounts was tapped. False makes add_btn read the typed
     * amount instead.
     */
    boolean selected = false;
    /**
     * Promo code from the team dialog; also reused when a join follows team creation.
     */
    String promoCode = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Order matters: the intent data is read before binding, because addTabs and init read
        // collectionListModel. ButterKnife binds before addTabs uses tabs, and the toolbar exists
        // before init sets its title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby_league);
        mContext = LobbyLeagueActivity.this;
        mSessionParam = new SessionParam(getApplicationContext());
        // PayPalService is started with the shared config so PaymentActivity can run later;
        // onDestroy stops it.
        Intent intent = new Intent(this, PayPalService.class);

        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);

        startService(intent);

        getIntentData();
        ButterKnife.bind(this);
        initToolBar();
        addTabs();
        init();
    }

    @Override
    protected void onDestroy() {
        // Matches the startService in onCreate.
        stopService(new Intent(this, PayPalService.class));
        super.onDestroy();
    }

    /**
     * init tool bar
     */
    private void initToolBar() {
        // mActionBar must be set here before init writes the title and subtitle.
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow behaves like back; other items go to the default handling.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Bound to header and create_tv, but only create_tv has a case, so header taps do nothing
     * here. Picking a lineup type starts MyTeamActivity under code 101, and an OK result reloads
     * the team list.
     */
    @OnClick({R.id.header, R.id.create_tv})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.create_tv:
                if (arrayMyTeamList.size() == 0) {
                    // The tag of the view clicked in the dialog carries the lineup type string;
                    // myString is passed through to MyTeamActivity unchanged.
                    Dialogs.LinupTypeDialog(mContext, 0, 3, new DialogClickLitener() {
                        @Override
                        public void onClick(View v, String myString, Object... object) {
                            String lineUpType = (String) v.getTag();
                            startActivityForResult(MyTeamActivity.getIntent(mContext, collectionListModel, false,
                                    "", lineUpType, myString, ""), 101);
                        }
                    });
                } else {
                    Dialogs.LinupTypeDialog(mContext, 0, 3, new DialogClickLitener() {
                        @Override
                        public void onClick(View v, String myString, Object... object) {
                            String lineUpType = (String) v.getTag();
                            startActivityForResult(MyTeamActivity.getIntent(mContext, collectionListModel, false,
                                    "", lineUpType, myString, ""), 101);
                        }
                    });
                }
                break;
        }

    }

    public void getIntentData() {
        // Requires the launch intent to carry extras, as built by getIntent below; the model is
        // null if the key is absent.
        collectionListModel = (CollectionListModel) getIntent().getExtras().get(CollectionListModel.class.getName());
    }

    public static Intent getIntent(Context mContext, CollectionListModel collectionListModel) {
        // The extra's key is the model's class name, the same key getIntentData reads back.
        Intent intent = new Intent(mContext, LobbyLeagueActivity.class);
        intent.putExtra(CollectionListModel.class.getName(), collectionListModel);
        return intent;
    }


    private void init() {

        // Replaces the ButterKnife-bound mLoader with the progress bar inside loading_view, so
        // requests that take mLoader show that one.
        mLoader = (ProgressBar) findViewById(R.id.loading_view).findViewById(R.id.progressBar);
        lobbyLeagueAdapter = new LobbyLeagueAdapter();
        lobbyLeagueAdapter.setOnItemClickListener(onItemClickListener);

        LinearLayoutManager layoutManager_vertical = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager_vertical);

        scalAdapter = new ScaleInAnimationAdapter(lobbyLeagueAdapter);
        scalAdapter.setInterpolator(new AnticipateOvershootInterpolator());
        // Only the first appearance of each row animates; rows scrolled back into view do not.
        scalAdapter.setFirstOnly(true);
        recycleView.setAdapter(scalAdapter);

        // LoadMore watches recycleView and calls onLoadMore; setLoadingMore in the contest
        // response decides whether more pages are fetched.
        loadMore = new LoadMore(recycleView);

        if (collectionListModel != null) {
            // The title is replaced only for a non-empty name. The subtitle reformats the
            // scheduled date from the "yyyy-MM-dd HH:mm:ss" pattern to "EEE MMM dd, yyyy".
            if (collectionListModel.getCollection_name().length() > 0) {
                mActionBar.setTitle(collectionListModel.getCollection_name());
            }
            mActionBar.setSubtitle(UtilityFunctions.formateDate(collectionListModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE MMM dd, yyyy"));
        }

        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (collectionListModel != null) {
                    // Passes the current offset unchanged, so the response is appended to the
                    // list.
                    CallLobbyListApi(false, false);
                }
            }
        });

        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting to 0 makes CallLobbyListApi clear the list and request the first page
                // again.
                offset = 0;

                if (collectionListModel != null) {
                    CallLobbyListApi(true, false);
                }
            }
        });

        offset = 0;
        if (collectionListModel != null) {
            // The first load goes through the team list, whose success handler then loads the
            // contests.
            callMyTeamApi(true, false);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads teams, and through them contests, each time the screen returns to the
        // foreground.
        offset = 0;
        if (collectionListModel != null) {
            callMyTeamApi(true, false);
        }
    }

    /**
     * Adds one custom tab per match. Fewer than 4 matches use fixed tabs sharing the width; for
     * example, 3 fixed tabs versus 5 scrollable ones.
     */
    private void addTabs() {

        if (collectionListModel != null && collectionListModel.getMatch_list() != null) {


            if (collectionListModel.getMatch_list().size() < 4) {
                tabs.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            }


            if (collectionListModel != null) {
                for (int i = 0; i < collectionListModel.getMatch_list().size(); i++) {
                    View view = null;
                    view = LayoutInflater.from(mContext).inflate(R.layout.lobby_league_custom_tab, null);
                    TextView league_abr_tv = (TextView) view.findViewById(R.id.league_abr_tv);
                    TextView point_tv = (TextView) view.findViewById(R.id.point_tv);

                    // Only the home team is wrapped in a font tag; Html.fromHtml renders it, and
                    // the away team stays plain text.
                    String team = "<font color='#f7ffffff' style='bold'>" + collectionListModel.getMatch_list().get(i).getHome() + "</font>";
                    league_abr_tv.setText(Html.fromHtml(team + " vs " + collectionListModel.getMatch_list().get(i).getAway()));

                    // Every tab shows the collection's scheduled date, reformatted with the time
                    // of day.
                    point_tv.setText(UtilityFunctions.formateDate(collectionListModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, hh:mm a"));

                    tabs.addTab(tabs.newTab().setCustomView(view));
                }
            } else {
                tabs.setVisibility(View.GONE);
            }
        }
    }

    private void CallLobbyListApi(boolean isInbg, boolean cache) {
        // A new request object per call, so overlapping page loads each keep their own listener
        // and loader.
        final BaseRequest baseRequest = new BaseRequest<>(this);
        // The offset is captured at call time so the handler knows whether this response is a
        // first page, even if offset changes before it arrives.
        final int requestOffset = offset;

        // A first-page load empties the accumulated list up front and asks for a response from the
        // network rather than the cache.
        if (offset == 0 && lobbyLeagueAdapter != null) {
            contestModelArrayList.clear();
            baseRequest.setCacheEnabled(false);
        }
        // Stops the pull-to-refresh spinner as soon as the request is issued; this request's own
        // loader view shows progress instead.
        if (swipeRl.isRefreshing()) {
            swipeRl.setRefreshing(false);
        }
        baseRequest.setLoaderView(mLoader);
        baseRequest.setRunInBackground(isInbg);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (swipeRl.isRefreshing()) {
                    swipeRl.setRefreshing(false);
                }

                JSONObject object = baseRequest.getDataObject();
                if (object != null) {
                    ArrayList<ContestModel> mList_ = baseRequest.getDataList(object.optJSONArray("contest_list"), ContestModel.class);
                    // A first-page response clears again, so it replaces anything appended between
                    // request and response.
                    if (requestOffset == 0) contestModelArrayList.clear();
                    contestModelArrayList.addAll(mList_);
                    // A missing "offset" key yields 0, which turns the next load-more into a
                    // first-page reload.
                    offset = object.optInt("offset");
                    // Paging continues only when the server sends is_load_more true; an absent
                    // flag stops it.
                    loadMore.setLoadingMore(object.optBoolean("is_load_more", false));

                    // The adapter gets a copy, so later clears and appends to
                    // contestModelArrayList don't change its list directly.
                    lobbyLeagueAdapter.setList(new ArrayList<>(contestModelArrayList));

                }
                // Runs even when the data object is null, so an empty adapter always shows the
                // no-data text.
                if (lobbyLeagueAdapter.getItemCount() == 0) {
                    nodata_available_tv.setVisibility(View.VISIBLE);
                } else {
                    nodata_available_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        // Fixed sports_id "5", pages of 20, newest scheduled date first; offset is sent as a
        // string, for example "0" for the first page.
        final JsonObject object = Functions.getInstance().getJsonObject(
                "collection_master_id", collectionListModel.getCollection_master_id(),
                "league_id", collectionListModel.getLeague_id(),
                "sports_id", "5",
                "offset", offset + "",
                "sort_order", "DESC",
                "limit", "20",
                "sort_field","season_scheduled_date"
        );

        // The first page runs with no loader view, overriding the mLoader set earlier. Later pages
        // show bottom_loader_rl, and the call is posted to that view so it runs on a later pass of
        // the UI loop rather than inside the current callback.
        if (offset == 0) {
            baseRequest.setLoaderView(null);
            baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_contests_of_collection));
        } else {
            baseRequest.setLoaderView(bottom_loader_rl);


            bottom_loader_rl.post(new Runnable() {
                @Override
                public void run() {
                    baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_contests_of_collection));
                }
            });

        }

    }

    /**
     * Row clicks: main_rl opens the contest detail under code 100, and join_tv starts the join
     * flow. In both cases object[0] is the row's ContestModel.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object... object) {
            final ContestModel contestModel;

            switch (view.getId()) {

                case R.id.main_rl:
                    startActivityForResult(GameDetailActivity.getIntent(LobbyLeagueActivity.this,
                            (ContestModel) object[0], collectionListModel, arrayMyTeamList, false, getClass().getName()), 100);
                    break;
                case R.id.join_tv:
                    contestModel = (ContestModel) object[0];
                    // Remembered so a team created or edited later under code 100 joins this
                    // contest.
                    currentContestModel = contestModel;


                    // Balance comes from the value GetUserBalance stores; an empty value counts as
                    // "0".
                    String bal = SessionParam.getPrefData(LobbyLeagueActivity.this, "Balance");

                    if (bal.equals("")) {
                        bal = "0";
                    }

                    // Compared as doubles. For example, balance "25" against fee "30" fails and
                    // opens the top-up dialog.
                    if (Double.valueOf(bal) >= Double.valueOf(contestModel.getEntry_fee())) {


                        // Only the teams returned by getFilteredTeamList for this contest's turbo
                        // flag and join_teams are offered.
                        final ArrayList<TeamListModel> list = getFilteredTeamList(arrayMyTeamList,
                                contestModel.getIs_turbo_lineup(),
                                contestModel.getJoin_teams());

                        if (list.size() > 0) {
                            // The first listener joins with the chosen lineup id (myString) and
                            // the promo code in object[0]. The second creates a new team under
                            // code 100, whose result then joins currentContestModel.
                            Dialogs.teamViewDialog(mContext, contestModel.getEntry_fee(), list,
                                    new DialogClickLitener() {


                                        @Override
                                        public void onClick(View v, String myString, Object... object) {

                                            promoCode = object[0].toString();
                                            callAPIJoinGame(contestModel, myString, promoCode);
                                        }
                                    },
                                    new DialogClickLitener() {
                                        @Override
                                        public void onClick(View v, String myString, Object... object) {
                                            String lineupType;
                                            // For turbo contests the dialog's value is replaced by
                                            // the contest's turbo type, so the new team matches
                                            // the contest.
                                            if (contestModel.getIs_turbo_lineup().equals("1")) {
                                                myString = contestModel.getTurbo_contest_type();
                                                lineupType = getString(R.string.turbo_lineup);
                                            } else {
                                                lineupType = getString(R.string.normal_lineup);
                                            }

                                            startActivityForResult(MyTeamActivity.getIntent(mContext, collectionListModel,
                                                    false, "", lineupType, myString, ""), 100);
                                        }
                                    });
                        } else {
                            // With no eligible team, an alert offers to create one, using the
                            // lineup type derived from the contest's turbo flag.
                            Dialogs.showAlertDialogForCreateTeam(getString(R.string.you_do_not_have_any_team_to_join),
                                    getString(R.string.please_create_team_to_continue), mContext,
                                    collectionListModel, getLineUpType(contestModel.getIs_turbo_lineup()), new OnItemClickCostom() {
                                        @Override
                                        public void onClick(int v, int pos, Object Obj) {

                                            currentContestModel = contestModel;

                                            boolean isTurboLineup;

                                            if (currentContestModel.getIs_turbo_lineup().equals("1")) {
                                                isTurboLineup = true;
                                            } else {
                                                isTurboLineup = false;
                                            }

                                            if (isTurboLineup) {

                                                final String lineUpType = getString(R.string.turbo_lineup);

                                                // The third argument is 1 here and 2 for normal
                                                // contests, while create_tv passes 3.
                                                Dialogs.LinupTypeDialog(LobbyLeagueActivity.this, 0, 1, new DialogClickLitener() {
                                                    @Override
                                                    public void onClick(View v, String myString, Object... object) {

                                                        startActivityForResult(MyTeamActivity.getIntent(LobbyLeagueActivity.this, collectionListModel,
                                                                false, "", lineUpType, myString, ""), 100);
                                                    }
                                                });
                                            } else {
                                                final String lineUpType = getString(R.string.normal_lineup);

                                                Dialogs.LinupTypeDialog(LobbyLeagueActivity.this, 0, 2, new DialogClickLitener() {
                                                    @Override
                                                    public void onClick(View v, String myString, Object... object) {

                                                        startActivityForResult(MyTeamActivity.getIntent(LobbyLeagueActivity.this, collectionListModel,
                                                                false, "", lineUpType, myString, ""), 100);
                                                    }
                                                });

                                            }


                                        }
                                    });
                        }
                    } else {
                        // Not enough balance: offers top-up amounts instead of joining.
                        showNotEnoughDialog(contestModel, mContext);

                    }

                    break;
            }
        }
    };

    /**
     * Order id from the deposit response, sent back in UpdateOrderStatus after PayPal succeeds.
     */
    String order_id = "";
    String SUCCESS_URL = "https://www.payumoney.com/mobileapp/payumoney/success.php";
    String FAILED_URL = "https://www.payumoney.com/mobileapp/payumoney/failure.php";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A team created from create_tv reloads the team list, which in turn reloads the contests.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            callMyTeamApi(false, true);
        }

        // Code 100 is shared by the contest detail, team create and team edit launches. An OK
        // result with data joins currentContestModel using the returned lineup_master_id and the
        // last promoCode.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {

                // Lets the contest reload after the join start from the first page.
                offset = 0;

                String lineup_master_id = data.getStringExtra("lineup_master_id");

                callAPIJoinGame(currentContestModel, lineup_master_id, promoCode);
            }
        }

        // Only this branch updates the order, and only with an OK result and a confirmation; a
        // cancel or an invalid payment is just logged.
        if (requestCode == PAYPAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    try {
                        // Pretty-printed with an indent of 4 for the log, then parsed again to
                        // read response.id as the transaction id.
                        String paymentDetails = confirm.toJSONObject().toString(4);
                        Log.i("paymentExample", paymentDetails);
                        try {
                            JSONObject jsonDetails = new JSONObject(paymentDetails);
                            JSONObject paymentResponse = jsonDetails.getJSONObject("response");
                            String paymentId = paymentResponse.getString("id");
                            // Status "1" is sent with the order id kept from DepositBalance.
                            UpdateOrderStatus(order_id, "1", paymentId);

                        } catch (JSONException e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // A failure to serialise the confirmation is only logged; the order status
                        // is not updated.
                        Log.e("paymentExample", "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("paymentExample", "The user canceled.");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i("paymentExample", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            }
        }
    }

    /**
     * Loads the user's lineups for this collection. On success it replaces arrayMyTeamList,
     * rebuilds the drawer and reloads the contests from the first page. Failures do nothing, so
     * the contest list is not loaded then.
     */
    public void callMyTeamApi(boolean isCashe, final boolean isFromOnActivityResult) {
        final BaseRequest baseRequest = new BaseRequest<>(this);
        baseRequest.setCacheEnabled(false);
        baseRequest.setLoaderView(mLoader);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null) {

                    // The data object is expected to be a JSON array of lineups.
                    JSONArray object = (JSONArray) dataObject;
                    arrayMyTeamList = baseRequest.getDataList(object, TeamListModel.class);

                    setDataInList(arrayMyTeamList);
                }
                offset = 0;
                // Called even when no team data came back, so the contests still refresh.
                CallLobbyListApi(false, !isFromOnActivityResult);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(final int requestCode, String message) {

            }
        });
        final JsonObject object = Functions.getInstance().getJsonObject(
                "sports_id", "5",
                "collection_master_id", collectionListModel.getCollection_master_id(),
                "league_id", collectionListModel.getLeague_id());

        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_lineup_list));

    }

    private void setDataInList(final ArrayList<TeamListModel> dataInList) {
        // The header shows the count, for example "My Team (2)" for two lineups.
        team_count_tv.setText("My Team (" + dataInList.size() + ")");
        // Rows are rebuilt from scratch, so repeated loads don't duplicate them.
        team_data_ll.removeAllViews();

        for (final TeamListModel arr : dataInList) {
            View viewMain = getLayoutInflater().inflate(R.layout.item_team_name, null);

            TextView name_tv = (TextView) viewMain.findViewById(R.id.name_tv);
            TextView preview_tv = (TextView) viewMain.findViewById(R.id.preview_tv);
            TextView edit_tv = (TextView) viewMain.findViewById(R.id.edit_tv);

            // Turbo lineups get a "(Turbo)" suffix after the team name.
            String strLineUpType = arr.getIs_turbo_lineup().equalsIgnoreCase("1") ? "(Turbo)" : "";

            name_tv.setText(arr.getTeam_name() + "" + strLineUpType);

            preview_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Turbo previews pass the lineup's turbo type; normal ones pass an empty type.
                    if (arr.getIs_turbo_lineup().equalsIgnoreCase("1")) {
                        startActivity(SoccerTeamPreviewActivity.getIntent(LobbyLeagueActivity.this,
                                collectionListModel, arr, getString(R.string.turbo_lineup),
                                arr.getTurbo_lineup_type(), false));

                    } else {
                        startActivity(SoccerTeamPreviewActivity.getIntent(LobbyLeagueActivity.this,
                                collectionListModel, arr, getString(R.string.normal_lineup),
                                "", false));
                    }


                }
            });

            edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edits return under code 100, so an OK result with a lineup id leads to a
                    // join of currentContestModel. Normal lineups use the MyTeamActivity overload
                    // without a turbo type.
                    if (arr.getIs_turbo_lineup().equalsIgnoreCase("1")) {
                        startActivityForResult(MyTeamActivity.getIntent(LobbyLeagueActivity.this, collectionListModel, true, arr.getLineup_master_id(),
                                getString(R.string.turbo_lineup), arr.getTurbo_lineup_type(), arr.getTeam_name()), 100);
                    } else {
                        startActivityForResult(MyTeamActivity.getIntent(LobbyLeagueActivity.this, collectionListModel, true, arr.getLineup_master_id(),
                                getString(R.string.normal_lineup), arr.getTeam_name()), 100);
                    }

                }
            });
            team_data_ll.addView(viewMain);
        }

        final ViewTreeObserver sliding_drawer_ = findViewById(R.id.sliding_drawer).getViewTreeObserver();
        // Waits for layout so panel_ll has a real height. The listener removes itself on its first
        // call, so it runs once per rebuild.
        sliding_drawer_.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                findViewById(R.id.sliding_drawer).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Panel height is one row dimension per team plus panel_ll's height; for example,
                // 3 teams give 3 × dimen_45_ + panel height, anchored to the bottom.
                float h1 = dataInList.size() * getResources().getDimension(R.dimen.dimen_45_);
                float h2 = findViewById(R.id.panel_ll).getHeight();
                h1 = h1 + h2;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) h1);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                findViewById(R.id.top_rg).setLayoutParams(lp);
                // Starts the drawer closed after resizing.
                sliding_drawer_m.close();
            }
        });

    }

    /**
     * Top-up dialog for a contest the balance can't cover. It offers 1×, 2× and 3× the entry fee
     * or a typed amount, and add_btn passes the choice to DepositBalance. The entry fee must parse
     * as an int here, while the join check parses it as a double.
     */
    public void showNotEnoughDialog(final ContestModel contestModel, Context mContext) {


        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.cash_popup);
        // Only closes through code: UpdateOrderStatus dismisses it after a recorded payment.
        dialog.setCanceledOnTouchOutside(false);


        final LinearLayout ll_one = (LinearLayout) dialog.findViewById(R.id.ll_one);
        final LinearLayout ll_two = (LinearLayout) dialog.findViewById(R.id.ll_two);
        final LinearLayout ll_three = (LinearLayout) dialog.findViewById(R.id.ll_three);

        final TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        final TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
        final TextView tv3 = (TextView) dialog.findViewById(R.id.tv3);

        final TextView balance_tv = (TextView) dialog.findViewById(R.id.balance_tv);
        final TextView entryfee_tv = (TextView) dialog.findViewById(R.id.entryfee_tv);
        final TextView price1_tv = (TextView) dialog.findViewById(R.id.price1_tv);
        final TextView price2_tv = (TextView) dialog.findViewById(R.id.price2_tv);
        final TextView price3_tv = (TextView) dialog.findViewById(R.id.price3_tv);

        final EditText enter_amount_edt = (EditText) dialog.findViewById(R.id.enter_amount_edt);
        Button add_btn = (Button) dialog.findViewById(R.id.add_btn);

        balance_tv.setText(getString(R.string.balance) + " " + getString(R.string.currency) + SessionParam.getPrefData(LobbyLeagueActivity.this, "Balance"));
        entryfee_tv.setText(getString(R.string.entry_fee) + " " + getString(R.string.currency) + contestModel.getEntry_fee());
        // For example, fee "30" shows 30, 60 and 90.
        price1_tv.setText(getString(R.string.currency) + String.valueOf(Integer.valueOf(contestModel.getEntry_fee()) * 1));
        price2_tv.setText(getString(R.string.currency) + String.valueOf(Integer.valueOf(contestModel.getEntry_fee()) * 2));
        price3_tv.setText(getString(R.string.currency) + String.valueOf(Integer.valueOf(contestModel.getEntry_fee()) * 3));

        // All three presets start unselected (grey).
        ll_one.setBackgroundResource(R.drawable.grey_bg);
        tv1.setTextColor(getResources().getColor(R.color.label_color));
        tv1.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        price1_tv.setTextColor(getResources().getColor(R.color.label_color));

        ll_two.setBackgroundResource(R.drawable.grey_bg);
        tv2.setTextColor(getResources().getColor(R.color.label_color));
        tv2.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        price2_tv.setTextColor(getResources().getColor(R.color.label_color));

        ll_three.setBackgroundResource(R.drawable.grey_bg);
        tv3.setBackground(getResources().getDrawable(R.drawable.circle_grey));
        tv3.setTextColor(getResources().getColor(R.color.label_color));
        price3_tv.setTextColor(getResources().getColor(R.color.label_color));


        // Each preset highlights itself, greys the other two, clears the typed field and stores
        // its multiple of the fee.
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_one.setBackgroundResource(R.drawable.choose_lineup_player_bg);
                tv1.setTextColor(getResources().getColor(R.color.tool_color));
                tv1.setBackground(getResources().getDrawable(R.drawable.circle_blue));
                price1_tv.setTextColor(getResources().getColor(R.color.black_color));

                ll_two.setBackgroundResource(R.drawable.grey_bg);
                tv2.setTextColor(getResources().getColor(R.color.label_color));
                tv2.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                price2_tv.setTextColor(getResources().getColor(R.color.label_color));

                ll_three.setBackgroundResource(R.drawable.grey_bg);
                tv3.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                tv3.setTextColor(getResources().getColor(R.color.label_color));
                price3_tv.setTextColor(getResources().getColor(R.color.label_color));

                enter_amount_edt.setText("");

                amount = String.valueOf(Integer.valueOf(contestModel.getEntry_fee()) * 1);
                selected = true;

            }
        });

        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_two.setBackgroundResource(R.drawable.choose_lineup_player_bg);
                tv2.setTextColor(getResources().getColor(R.color.tool_color));
                tv2.setBackground(getResources().getDrawable(R.drawable.circle_blue));
                price2_tv.setTextColor(getResources().getColor(R.color.black_color));

                ll_one.setBackgroundResource(R.drawable.grey_bg);
                tv1.setTextColor(getResources().getColor(R.color.label_color));
                tv1.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                price1_tv.setTextColor(getResources().getColor(R.color.label_color));

                ll_three.setBackgroundResource(R.drawable.grey_bg);
                tv3.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                tv3.setTextColor(getResources().getColor(R.color.label_color));
                price3_tv.setTextColor(getResources().getColor(R.color.label_color));

                enter_amount_edt.setText("");

                amount = String.valueOf(Integer.valueOf(contestModel.getEntry_fee()) * 2);
                selected = true;

            }
        });

        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_three.setBackgroundResource(R.drawable.choose_lineup_player_bg);
                tv3.setTextColor(getResources().getColor(R.color.tool_color));
                tv3.setBackground(getResources().getDrawable(R.drawable.circle_blue));
                price3_tv.setTextColor(getResources().getColor(R.color.black_color));

                ll_two.setBackgroundResource(R.drawable.grey_bg);
                tv2.setTextColor(getResources().getColor(R.color.label_color));
                tv2.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                price2_tv.setTextColor(getResources().getColor(R.color.label_color));

                ll_one.setBackgroundResource(R.drawable.grey_bg);
                tv1.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                tv1.setTextColor(getResources().getColor(R.color.label_color));
                price1_tv.setTextColor(getResources().getColor(R.color.label_color));

                enter_amount_edt.setText("");

                amount = String.valueOf(Integer.valueOf(contestModel.getEntry_fee()) * 3);
                selected = true;

            }
        });

        // Tapping the text field greys all presets and clears the selection, so add_btn reads the
        // typed text instead.
        enter_amount_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ll_one.setBackgroundResource(R.drawable.grey_bg);
                tv1.setTextColor(getResources().getColor(R.color.label_color));
                tv1.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                price1_tv.setTextColor(getResources().getColor(R.color.label_color));

                ll_two.setBackgroundResource(R.drawable.grey_bg);
                tv2.setTextColor(getResources().getColor(R.color.label_color));
                tv2.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                price2_tv.setTextColor(getResources().getColor(R.color.label_color));

                ll_three.setBackgroundResource(R.drawable.grey_bg);
                tv3.setBackgroundResource(R.drawable.circle_grey);
                tv3.setTextColor(getResources().getColor(R.color.label_color));
                price3_tv.setTextColor(getResources().getColor(R.color.label_color));

                amount = "";
                selected = false;

            }
        });

        // Colours the balance text from character index 8 to its end.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString yellowSpannable = new SpannableString(balance_tv.getText().toString());
        yellowSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color)),
                8, balance_tv.getText().toString().length(),
                0);

        builder.append(yellowSpannable);

        balance_tv.setText(builder, TextView.BufferType.SPANNABLE);


        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a preset, the trimmed typed text is used; a blank amount sends nothing.
                if (!selected) {
                    amount = enter_amount_edt.getText().toString().trim();
                }

                if (amount.trim().length() > 0) {
                    DepositBalance(amount);
                }
            }
        });


        dialog.show();
    }

    /**
     * Joins the contest with the given lineup. On success it shows the server message and reloads
     * contests from the first page. Error code "101" offers to leave for MainActivity with the
     * entry fee; other errors show an alert, and network failures are silent.
     */
    private void callAPIJoinGame(final ContestModel contestModel, String lineupMasterId, String promo_code) {

        final BaseRequest baseRequest = new BaseRequest<JSONObject>(mContext);
        baseRequest.setLoaderView(mLoader);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                offset = 0;
                Toast.makeText(mContext, baseRequest.message, Toast.LENGTH_SHORT).show();
                CallLobbyListApi(false, false);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

                if ("101".equals(errorCode)) {
                    Dialogs.enoughCashDialog(mContext, contestModel, new DialogClickLitener() {
                        @Override
                        public void onClick(View v, String myString, Object... object) {

                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra(getString(R.string.entry_fee), contestModel.getEntry_fee());
                            // Clears activities above MainActivity, and finish closes this screen
                            // too.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();


                        }
                    });

                } else {
                    Dialogs.Alert(LobbyLeagueActivity.this, baseRequest.message, Dialogs.AlertType.Error);

                }

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        // Body pairs the promo code and lineup with the contest id.
        final JsonObject jsonObject = Functions.getInstance().getJsonObject(
                "promo_code", promo_code,
                "lineup_master_id", lineupMasterId,
                "contest_id", contestModel.getContest_id(),
                "promo_code", promo_code
        );
        baseRequest.callAPIPost(1, jsonObject, getString(R.string.api_join_game));
    }

    /**
     * Creates a deposit order for the amount. The response's order_id (and its success and failure
     * URLs) are stored in fields, then the PayPal payment starts.
     */
    private void DepositBalance(final String amount) {

        baseRequest = new BaseRequest<JSONObject>(mContext);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setRunInBackground(false);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    JSONObject mJsonObject = (JSONObject) dataObject;
                    order_id = mJsonObject.optString("order_id", "");
                    SUCCESS_URL = mJsonObject.optString("surl", "");
                    FAILED_URL = mJsonObject.optString("furl", "");

                    paypal(amount, mSessionParam.email, mSessionParam.phone_no, order_id, mSessionParam.user_id);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });


        // cash_type is the real-cash value, and the platform, source and source_id values are
        // fixed.
        final JsonObject object = Functions.getInstance().getJsonObject(
                "user_id", mSessionParam.user_id,
                "amount", amount,
                "cash_type", Cash_TYPE_RealCash,
                "plateform", "1",
                "source", "7",
                "source_id", "0"
        );

        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_finance_deposit));
    }

    /**
     * Charges the amount in USD as a sale, with the result returning under PAYPAL_REQUEST_CODE.
     * The amount must be a decimal string, because BigDecimal rejects anything else.
     */
    private void paypal(String amount, String email, String phone_no, String order_id, String user_id) {
        PayPalPayment payment = new PayPalPayment(new BigDecimal(String.valueOf(amount)), "USD", "Simplified Coding Fee", PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(mContext, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        startActivityForResult(intent, PAYPAL_REQUEST_CODE);
    }

    /**
     * Reports the PayPal transaction for the stored order. On success it dismisses the top-up
     * dialog and refreshes the balance.
     */
    private void UpdateOrderStatus(String order_id, String status, String txn_id) {

        baseRequest = new BaseRequest<JSONObject>(mContext);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    dialog.dismiss();
                    GetUserBalance();
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        final JsonObject object = Functions.getInstance().getJsonObject(
                "order_id", order_id,
                "status", status,
                "source_id", txn_id
        );
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_finance_update_order_status));
    }

    /**
     * Reads user_balance.real_amount, defaulting to "0", into the "Balance" preference that the
     * join check compares with entry fees.
     */
    public void GetUserBalance() {

        baseRequest = new BaseRequest<JSONObject>(this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null) {

                    JSONObject object = (JSONObject) dataObject;
                    object = object.optJSONObject("user_balance");
                    String real_amount = object.optString("real_amount", "0");

                    // setting Balance
                    SessionParam.setPrefData(LobbyLeagueActivity.this, "Balance", real_amount);
                }

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        final JsonObject object = Functions.getInstance().getJsonObject("user_id", mSessionParam.user_id);
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_user_balance));

    }


}
