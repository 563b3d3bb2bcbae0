/*
 * Runs a weekly four-step dashboard of lesson, quick-check questions, lineup and results, and
 * shows one step's panel at a time. Each onResume starts a chain of requests: the current week,
 * then the user's weekly detail, then the lesson list. The first lesson's completion flag, the
 * user's lesson-viewed flag and whether a lineup id is held decide which panel setAndUpdateView
 * shows. Fields such as lessonDataModel, userDetailModel, questionsQuickModel, lineup_master_id
 * and selfInfoModel hold state that the click handler and the request callbacks read to pick the
 * next request. Submitting answers posts them and opens lineup creation with request code 152, and
 * its result switches the dashboard to the results panel with a paged full leaderboard and
 * top-five weekly and overall strips.
 */
package com.branorio.Dashboard;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.ResultUserAdapterAdapter;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LeaderBoard.StandingsLeaderboardActivity;
import com.branorio.LeaderBoard.StandingsLeaderboardFragment;
import com.branorio.LineUp.CreateTeamActivity;
import com.branorio.Main.TeamStatsActivity;
import com.branorio.Model.LessonDataModel;
import com.branorio.Model.MediaLinkModel;
import com.branorio.Model.QuestionsQuickModel;
import com.branorio.Model.QuestionsQuickModelQuestions;
import com.branorio.Model.UserDetailModel;
import com.branorio.Model.UserModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.Config;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;
import com.branorio.Utility.LoadMore;
import com.branorio.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Must be hosted as a child of BaseMainDashboardFragment, because the current-week callback casts
 * getParentFragment() to that type to set the header text.
 */
public class DashboardFragment extends BaseFragment {


    @Bind(R.id.lesson_data_ll)
    LinearLayout lessonDataLl;

    @Bind(R.id.quick_check_data_ll)
    LinearLayout quickCheckDataLl;

    /**
     * Inflated root, kept because initViews and the global-layout listener look views up through
     * it rather than through the bound fields.
     */
    View rootView;
    /**
     * Set to the hosting activity in onCreateView; used for requests, image loading, toasts and
     * preferences.
     */
    Context mContext;
    @Bind(R.id.tabs)
    TabLayout tabLayout;
    @Bind(R.id.rank_tv)
    TextView rankTv;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.points_tv)
    TextView pointsTv;
    @Bind(R.id.user_iv)
    ImageView userIv;
    @Bind(R.id.lesson_sw)
    ScrollView lesson_sw;
    @Bind(R.id.quick_quize_sw)
    ScrollView quick_quize_sw;
    @Bind(R.id.result_rl)
    RelativeLayout result_rl;
    @Bind(R.id.one_tv)
    TextView one_tv;
    @Bind(R.id.quick_check_tv)
    TextView quickCheckTv;
    @Bind(R.id.bonus_tv)
    TextView bonusTv;
    @Bind(R.id.line_up_pts_tv)
    TextView lineUpPtsTv;
    @Bind(R.id.line_up_tv)
    TextView line_up_tv;
    @Bind(R.id.quick_tv)
    TextView quick_tv;

    /**
     * Filled from "contest_name" in each full-leaderboard response and shown as the results panel
     * title.
     */
    String contest_name;

    @Bind(R.id.weekly_ll)
    LinearLayout weekly_ll;
    @Bind(R.id.overall_ll)
    LinearLayout overall_ll;
    @Bind(R.id.bonusn_tv)
    TextView bonusn_tv;
    @Bind(R.id.main_data_rl)
    RelativeLayout main_data_rl;
    @Bind(R.id.right_ll)
    LinearLayout rightLl;

    /**
     * Each request method stores a new BaseRequest here, and the callbacks parse their responses
     * through this field, so they use whichever instance was assigned most recently;
     * callApiGetWeeklyUserDetail uses its own local instead.
     */
    private BaseRequest baseRequest;

    SessionParam mSessionParam;
    /**
     * Holds the "result" array of the last lesson list; the quick-check tab opens only while it
     * has at least one entry.
     */
    private JSONArray arraylesson = new JSONArray();
    /**
     * The first lesson of the week, or null until Call_getAllLessons gets a non-empty list; most
     * handlers skip their work or check for null before using it.
     */
    LessonDataModel lessonDataModel = null;

    /**
     * Static numeric week, read from "season_week" with 1 as the default; when that yields 0 it is
     * taken from "available_week", again defaulting to 1.
     */
    public static int currentWeekDashBoard = 0;

    /**
     * String week sent as the "week" parameter on most requests; empty until the current-week
     * response arrives, which the lesson tab uses to tell whether to restart the chain.
     */
    String currentWeek = "";

    /**
     * A non-empty value means the user has a saved lineup for the week; it comes from the
     * current-week response or from the lineup screen's result, and gates the results step.
     */
    private String lineup_master_id = null;

    /**
     * Top-of-standings lists for the two tabs; an empty list makes a tab selection fetch its data,
     * so each tab loads at most once while it has entries.
     */
    ArrayList<UserModel> weekly_users_list = new ArrayList<>();
    ArrayList<UserModel> overall_users_list = new ArrayList<>();


    @Bind(R.id.hint_tv_1)
    TextView hint_tv_1;
    @Bind(R.id.hint_tv_2)
    TextView hint_tv_2;
    @Bind(R.id.hint_tv_3)
    TextView hint_tv_3;
    @Bind(R.id.hint_tv_4)
    TextView hint_tv_4;
    @Bind(R.id.hint_iv_1)
    ImageView hint_iv_1;
    @Bind(R.id.hint_iv_2)
    ImageView hint_iv_2;
    @Bind(R.id.hint_iv_3)
    ImageView hint_iv_3;
    @Bind(R.id.hint_iv_4)
    ImageView hint_iv_4;
    @Bind(R.id.lesson_iv)
    ImageView lessonIv_;
    @Bind(R.id.quick_check_iv)
    ImageView quickCheckIv_;
    @Bind(R.id.lineup_iv)
    ImageView lineupIv_;
    @Bind(R.id.check_result_iv)
    ImageView check_result_iv;
    @Bind(R.id.mail_srl)
    SwipeRefreshLayout mail_srl;

    @Bind(R.id.result_rv)
    RecyclerView result_rv;

    /**
     * Adapter for the full paged leaderboard in the results panel; LoadMore watches the same
     * RecyclerView to ask for further pages.
     */
    private ResultUserAdapterAdapter resultUserAdapterAdapterl;
    private LoadMore loadMore;
    /**
     * Current user's own rank row; null means the full leaderboard has not loaded yet, and several
     * paths fetch both leaderboards only in that case.
     */
    private UserModel selfInfoModel = null;
    /**
     * Offset of the next leaderboard page, taken from "next_offset" in each response and reset to
     * 0 on a fresh view or a pull to refresh.
     */
    int offset_ = 0;
    @Bind(R.id.no_lesson_found_tv)
    TextView noLessonFoundTv;

    @Bind(R.id.continue_btn)
    Button continue_btn;
    @Bind(R.id.submit_q_btn)
    Button submit_q_btn;

    /**
     * Static so it outlives this instance; onCreateView clears it, and the success path of the
     * lesson list treats null as a lesson not yet viewed.
     */
    public static UserDetailModel userDetailModel;
    @Bind(R.id.current_week_tv)
    TextView currentWeekTv;
    boolean isChecked = false;

    /**
     * State of the "lesson learnt" checkbox row built in setDataLessons; the continue button does
     * nothing unless it is true.
     */
    boolean isclicked = false;
    boolean isFirst = true;
    @Bind(R.id.top_ll)
    LinearLayout top_ll;

    @Bind(R.id.sliding_drawer)
    SlidingDrawer sliding_drawer_m;

    @Bind(R.id.lineup_info_iv)
    ImageView lineupInfoIv;
    @Bind(R.id.quick_info_iv)
    ImageView quickInfoIv;
    @Bind(R.id.lesson_info_iv)
    ImageView lessonInfoIv;
    @Bind(R.id.result_info_iv)
    ImageView resultInfoIv;
    @Bind(R.id.lesson_title_tv)
    TextView lesson_title_tv;
    @Bind(R.id.result_title_tv)
    TextView result_title_tv;
    @Bind(R.id.no_qiuze_view_tv)
    TextView no_qiuze_view_tv;

    /**
     * Set when the lesson document is tapped; downloadReference keeps the id returned by enqueue
     * so the completion receiver can query that download.
     */
    DownloadManager downloadManager;
    private long downloadReference;
    BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        mSessionParam = new SessionParam(getActivity());
        mContext = getActivity();
        ButterKnife.bind(this, rootView);
        // The week label starts hidden; the week is shown in the parent's header instead once the
        // current-week response arrives.
        currentWeekTv.setVisibility(View.GONE);
        // Reset so the lesson-list callback treats the user as not having viewed the lesson until
        // the weekly detail request fills it again.
        userDetailModel = null;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts leaderboard paging from the first page every time the view is created.
        offset_ = 0;

        initViews();

        new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);


    }

    /**
     * Wires the refresh gesture, the leaderboard list and its paging, the two standings tabs and
     * the sliding drawer; it needs the bound views and rootView, so it runs from onViewCreated
     * after binding.
     */
    private void initViews() {

        mail_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull clears the list and resets paging to the first page before reloading.
                // Requires lessonDataModel to be set; without it the pull just ends.
                if (lessonDataModel == null) {
                    mail_srl.setRefreshing(false);
                    return;
                }
                resultUserAdapterAdapterl.clearList();
                offset_ = 0;
                Call_getLeaderBoardListALL(currentWeek, mSessionParam.contest_unique_id, offset_, 10, lessonDataModel.getLesson_unique_id(), true);
            }
        });

        FontLoader.setLemonTypeface(continue_btn,submit_q_btn);
        // Tapping a leaderboard row opens a pager of all rows currently in the adapter at that
        // position; tapping a user there opens that user's team stats for the current week, passed
        // as both week arguments.
        resultUserAdapterAdapterl = new ResultUserAdapterAdapter(mContext, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                UserModel userModel = (UserModel) object[0];
                Dialogs.showUserInPager(getChildFragmentManager(), getActivity(), resultUserAdapterAdapterl.getItems(), position, currentWeek, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object... object) {
                        UserModel user = (UserModel) object[0];
                        startActivity(TeamStatsActivity.getIntent(getActivity(), currentWeek, currentWeek, user));
                    }
                });

            }
        });
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(mContext);
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        result_rv.setLayoutManager(mlayoutManager);
        result_rv.setAdapter(resultUserAdapterAdapterl);
        // LoadMore listens on the RecyclerView and calls the listener set below when more rows are
        // wanted and loading more is enabled.
        loadMore = new LoadMore(result_rv);
        FontLoader.SetFontToWholeView(getActivity(), top_ll, null);

        // Tab position 0 is the weekly strip and position 1 the overall strip; the selection
        // listener relies on this order.
        tabLayout.addTab(tabLayout.newTab().setText(getAppString(R.string.weekly_winners)));
        tabLayout.addTab(tabLayout.newTab().setText(getAppString(R.string.overall_leaderboard)));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Shows the chosen strip and hides the other, then fetches that strip only if its
                // list is empty and a lesson is known, because both requests need the lesson id.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    weekly_ll.setVisibility(View.VISIBLE);
                    overall_ll.setVisibility(View.GONE);
                    if (weekly_users_list.size() == 0 && lessonDataModel != null) {
                        Call_getLeaderBoardListWeekly(currentWeek, lessonDataModel.getLesson_unique_id());
                    }
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    weekly_ll.setVisibility(View.GONE);
                    overall_ll.setVisibility(View.VISIBLE);
                    if (overall_users_list.size() == 0 && lessonDataModel != null) {
                        Call_getLeaderBoardListOverall(lessonDataModel.getLesson_unique_id());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Runs once after the first layout pass: the listener removes itself first so later layout
        // passes do not reset the size again, then gives top_rg a fixed height from dimen_150
        // pinned to the bottom and closes the drawer.
        ViewTreeObserver vto = rootView.findViewById(R.id.sliding_drawer).getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                rootView.findViewById(R.id.sliding_drawer).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float h = getResources().getDimension(R.dimen.dimen_150);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) h);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                rootView.findViewById(R.id.top_rg).setLayoutParams(lp);
                sliding_drawer_m.close();
            }
        });
        // Requests the next page of 10 from the stored offset_ without the refresh flag; it reads
        // lessonDataModel without a null check, so paging is expected only once the results panel
        // has data.
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Call_getLeaderBoardListALL(currentWeek, mSessionParam.contest_unique_id, offset_, 10, lessonDataModel.getLesson_unique_id(), false);
            }
        });
    }


    /**
     * Second step of the load chain: posts the week, stores the "user_detail" object in the static
     * userDetailModel, saves its popup flag under the "POPUP" preference that the lineup screen
     * later receives, and then requests the lessons with visibility "3".
     */
    public void callApiGetWeeklyUserDetail(String week) {

        // Uses a local request object, captured by the callback below, instead of the shared
        // field.
        BaseRequest baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    JSONObject jsonObject = (JSONObject) dataObject;
                    userDetailModel = (UserDetailModel) baseRequest.getDataModels(jsonObject.optJSONObject("user_detail"), UserDetailModel.class);

                    is_popup = userDetailModel.getIs_popup();
                    SessionParam.setPrefData(mContext, "POPUP", is_popup);
                    Call_getAllLessons("3", currentWeek);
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

        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_weekly_user_detail));
    }

    /**
     * Rebuilds the weekly strip: list entries 0 to 4 become equal-width avatar tiles, and a sixth
     * entry, if present, becomes a count tile that ends the loop. Example: 10 users returned with
     * total 23 gives five avatars and a tile reading "18+"; with five or fewer users no count tile
     * appears.
     */
    private void setDataInWeeklyView(final int total) {

        weekly_ll.removeAllViews();

        if (weekly_users_list != null) {

            for (int k = 0; k < weekly_users_list.size(); k++) {

                if (k != 5) {

                    // Inflated without a parent, so the weighted layout params are set by hand
                    // below to split the strip into equal columns.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_image_name, null);
                    // The tag keeps the list index so the shared click code can find which user
                    // was tapped.
                    view.setTag(k);
                    TextView user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
                    ImageView user_iv_s = (ImageView) view.findViewById(R.id.user_iv);
                    user_name_tv.setText(weekly_users_list.get(k).getUser_name());
                    ImageLoader.displayImageCircle(mContext, weekly_users_list.get(k).getImage(), user_iv_s, true);
                    FontLoader.setLemonTypeface(user_name_tv);

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    view.setLayoutParams(param);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the index back from the tag and opens the pager over the whole
                            // weekly list at that user; a tap inside the pager opens team stats
                            // for the current week.
                            int i = Integer.parseInt(v.getTag().toString());
                            Dialogs.showUserInPager(getChildFragmentManager(), getActivity(), weekly_users_list, i, currentWeek, new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object... object) {
                                    UserModel user = (UserModel) object[0];
                                    startActivity(TeamStatsActivity.getIntent(getActivity(), currentWeek, currentWeek, user));
                                }
                            });
                        }
                    });

                    weekly_ll.addView(view);
                } else {
                    // The sixth slot shows how many more users there are and opens the full standings
                    View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_image_with_plus, null);
                    TextView count_tv = (TextView) view1.findViewById(R.id.count_tv);
                    int plus = total - 5;
                    count_tv.setText(plus + "+");
                    FontLoader.setLemonTypeface(count_tv);

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    view1.setLayoutParams(param);

                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(StandingsLeaderboardActivity.getIntent(getActivity(), StandingsLeaderboardFragment.FILTERTYPE.WEEKLY, currentWeek));
                        }
                    });
                    weekly_ll.addView(view1);
                    break;
                }
            }

        }

    }

    /**
     * Same layout as the weekly strip but for overall standings: up to five avatars, then an "N+"
     * tile opening the full overall leaderboard, where N is total minus 5.
     */
    private void setDataInOverallView(final int total) {
        overall_ll.removeAllViews();

        if (overall_users_list != null) {

            for (int k = 0; k < overall_users_list.size(); k++) {
                if (k != 5) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_image_name, null);
                    // Stored as a string here; the click handler parses it with toString, so the
                    // int tag of the weekly strip and this string tag both work.
                    view.setTag(k + "");
                    TextView user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
                    ImageView user_iv_s = (ImageView) view.findViewById(R.id.user_iv);
                    user_name_tv.setText(overall_users_list.get(k).getUser_name());
                    ImageLoader.displayImageCircle(mContext, overall_users_list.get(k).getImage(), user_iv_s, true);
                    FontLoader.setLemonTypeface(user_name_tv);

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    view.setLayoutParams(param);

                    final String name = overall_users_list.get(k).getUser_name();
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = Integer.parseInt(v.getTag().toString());
                            Dialogs.showUserInPager(getChildFragmentManager(), getActivity(), overall_users_list, i, currentWeek, new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position, Object... object) {
                                    UserModel user = (UserModel) object[0];
                                    startActivity(TeamStatsActivity.getIntent(getActivity(), currentWeek, currentWeek, user));
                                }
                            });
                        }
                    });
                    overall_ll.addView(view);
                } else {
                    View view1 = getActivity().getLayoutInflater().inflate(R.layout.item_image_with_plus, null);
                    TextView count_tv = (TextView) view1.findViewById(R.id.count_tv);
                    int plus = total - 5;
                    count_tv.setText(plus + "+");
                    FontLoader.setLemonTypeface(count_tv);

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    view1.setLayoutParams(param);


                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(StandingsLeaderboardActivity.getIntent(getActivity(), StandingsLeaderboardFragment.FILTERTYPE.OVERALL, currentWeek));
                        }
                    });
                    overall_ll.addView(view1);
                    break;
                }
            }

        }

    }

    /**
     * Popup flag from the weekly user detail, also written to preferences under "POPUP".
     */
    private String is_popup;


    /**
     * First step of the load chain, started from onResume: posts the league id, derives the week,
     * shows it in the parent's header, keeps any lineup id and, when a week is known, requests the
     * weekly user detail.
     */
    public void Call_getCurrentWeek(String league_id) {


        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {


                if (dataObject != null && dataObject instanceof JSONObject) {

                    JSONObject jo = (JSONObject) dataObject;
                    // Example: season_week "0" and available_week "4" give currentWeek "4" and
                    // currentWeekDashBoard 4; a missing season_week gives an empty string, which
                    // also falls back to available_week.
                    currentWeek = jo.optString("season_week").trim();
                    currentWeekDashBoard = jo.optInt("season_week", 1);
                    if (currentWeek.equals("0") || currentWeek.equals("")) {
                        currentWeek = jo.optString("available_week").trim();
                    }


                    if (currentWeekDashBoard == 0) {
                        currentWeekDashBoard = jo.optInt("available_week", 1);
                    }

                    final BaseMainDashboardFragment baseMainDashboardFragment = (BaseMainDashboardFragment) getParentFragment();

                    baseMainDashboardFragment.getHeader_tv().setText(getAppString(R.string.current_week) + " " + currentWeek);

                    // Missing key gives an empty string, which the rest of the class reads as no
                    // saved lineup.
                    lineup_master_id = jo.optString("lineup_master_id", "").trim();
                    if (!TextUtils.isEmpty(lineup_master_id)) {

                    }
                    // Without a week the chain stops here and no detail or lesson request is made.
                    if (!currentWeek.equals("")) {
                        callApiGetWeeklyUserDetail(currentWeek);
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

        JsonObject jsonObject = Functions.getInstance().getJsonObject("league_id", league_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_current_week));
    }


    /**
     * Static, and null until Call_getQuestionList succeeds and again after logging out. The click
     * handlers treat null as not loaded.
     */
    public static QuestionsQuickModel questionsQuickModel = null;

    /**
     * Posts the lesson id, parses the whole response into the static questionsQuickModel and
     * redraws the question list; called after the lesson is viewed, when the quick-check tab is
     * opened with nothing held, and after answers are submitted.
     */
    public void Call_getQuestionList(String lesson_unique_id) {

        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null && dataObject instanceof JSONObject) {

                    JSONObject jsonObject = (JSONObject) dataObject;
                    questionsQuickModel = (QuestionsQuickModel) baseRequest.getDataModels(jsonObject, QuestionsQuickModel.class);
                    setQuestionInList();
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

        JsonObject jsonObject = Functions.getInstance().getJsonObject("lesson_unique_id", lesson_unique_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_lesson_questions));
    }


    /**
     * Fetches one page of the full leaderboard (type "1") for the week and contest, with the given
     * offset and limit. The isSwipe flag is passed to setRunInBackground and is true for pull to
     * refresh and for the lesson-list path.
     */
    public void Call_getLeaderBoardListALL(String week, String contest_unique_id, int offset, int limit, String lesson_unique_id, boolean isSwipe) {
        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setRunInBackground(isSwipe);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Each callback ends the refresh spinner first, so a failed or successful pull
                // never leaves it spinning.
                mail_srl.setRefreshing(false);
                if (userDetailModel != null)
                    lesson_title_tv.setText(userDetailModel.getLeague_name());
                if (dataObject != null && dataObject instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) dataObject;
                    // The own-rank row is replaced only when "user_rank" is an object; otherwise
                    // the previous selfInfoModel stays and the summary card keeps its old values.
                    if (jsonObject.opt("user_rank") instanceof JSONObject) {
                        selfInfoModel = (UserModel) baseRequest.getDataModels(jsonObject.optJSONObject("user_rank"), UserModel.class);
                    }
                    setSelfScoreData();
                    ArrayList<UserModel> lst = (ArrayList<UserModel>) baseRequest.getDataList(jsonObject.optJSONArray("result"), UserModel.class);

                    resultUserAdapterAdapterl.setList(lst);
                    // A missing "next_offset" gives 0, so the next page request would start from
                    // the top again.
                    offset_ = jsonObject.optInt("next_offset");
                    // Paging stays enabled only when "is_load_more" is exactly "1"; any other
                    // value, or a missing key, stops further page requests.
                    if (jsonObject.optString("is_load_more").equals("1")) {
                        loadMore.setLoadingMore(true);
                    } else {
                        loadMore.setLoadingMore(false);
                    }

                    contest_name = jsonObject.optString("contest_name");
                    result_title_tv.setText(contest_name);

                    // Chains the weekly strip request after the first page arrives, but only while
                    // the weekly list is still empty and a lesson is known.
                    if (weekly_users_list.size() == 0 && lessonDataModel != null) {
                        Call_getLeaderBoardListWeekly(currentWeek, lessonDataModel.getLesson_unique_id());
                    }


                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                mail_srl.setRefreshing(false);
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

                mail_srl.setRefreshing(false);
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week, "contest_unique_id", contest_unique_id, "offset", offset + "", "limit", limit + "", "lesson_unique_id", lesson_unique_id, "leaderboard_type", "1");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_getleader_board));
    }


    /**
     * Fetches the top 10 weekly standings (type "2") with an empty contest id, replaces
     * weekly_users_list and redraws the strip using the server's "total" for the count tile.
     */
    public void Call_getLeaderBoardListWeekly(String week, String lesson_unique_id) {
        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null && dataObject instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) dataObject;

                    weekly_users_list = (ArrayList<UserModel>) baseRequest.getDataList(jsonObject.optJSONArray("result"), UserModel.class);
                    int total = jsonObject.optInt("total", 0);
                    setDataInWeeklyView(total);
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

        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week, "contest_unique_id", "", "offset", "0", "limit", "10", "lesson_unique_id", lesson_unique_id, "leaderboard_type", "2");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_getleader_board));
    }

    /**
     * Fetches the top 10 overall standings (type "3") with an empty week and contest id, replaces
     * overall_users_list and redraws its strip.
     */
    public void Call_getLeaderBoardListOverall(String lesson_unique_id) {
        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null && dataObject instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) dataObject;

                    overall_users_list = (ArrayList<UserModel>) baseRequest.getDataList(jsonObject.optJSONArray("result"), UserModel.class);

                    int total = jsonObject.optInt("total", 0);
                    setDataInOverallView(total);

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

        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", "", "contest_unique_id", "", "offset", "0", "limit", "10", "lesson_unique_id", lesson_unique_id, "leaderboard_type", "3");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_getleader_board));
    }

    /**
     * Last step of the load chain started in onResume: current week, then user detail, then
     * lessons. Only the first lesson in "result" is used. The success path treats a null
     * userDetailModel as a lesson not yet viewed. The visibility value is sent as given.
     */
    public void Call_getAllLessons(String visibility, String week) {
        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null && dataObject instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) dataObject;
                    // A missing "result" key gives an empty array, and optJSONArray gives null
                    // when the value is not an array, so the next check covers both.
                    arraylesson = jsonObject.has("result") ? jsonObject.optJSONArray("result") : new JSONArray();

                    if (arraylesson != null && arraylesson.length() > 0) {
                        noLessonFoundTv.setVisibility(View.GONE);
                        lesson_title_tv.setVisibility(View.VISIBLE);
                        lessonDataModel = (LessonDataModel) baseRequest.getDataModels(arraylesson.optJSONObject(0), LessonDataModel.class);
                        // Picks the panel: not viewed goes to the lesson; viewed and completed
                        // without a lineup goes to the questions with the go-to-lineup label;
                        // completed with a lineup loads the leaderboards and shows results only
                        // while selfInfoModel is null; viewed but not completed goes to the
                        // questions with the submit label.
                        if (userDetailModel == null || userDetailModel.getIs_lesson_viewed() == 0) {
                            setAndUpdateView(0);
                            setDataLessons();
                        } else {
                            if (lessonDataModel.getIs_completed() == 1 && TextUtils.isEmpty(lineup_master_id)) {
                                Call_getQuestionList(lessonDataModel.getLesson_unique_id());
                                setAndUpdateView(1);
                                submit_q_btn.setText(getAppString(R.string.go_to_lineup));
                            } else if (lessonDataModel.getIs_completed() == 1 && !TextUtils.isEmpty(lineup_master_id)) {
                                if (selfInfoModel == null && lessonDataModel != null) {
                                    Call_getLeaderBoardListALL(currentWeek, mSessionParam.contest_unique_id, offset_, 10, lessonDataModel.getLesson_unique_id(), true);
                                    Call_getLeaderBoardListWeekly(currentWeek, lessonDataModel.getLesson_unique_id());
                                    setAndUpdateView(3);
                                }
                                submit_q_btn.setText(getAppString(R.string.go_to_lineup));

                            } else if (lessonDataModel.getIs_completed() == 0 && userDetailModel != null && userDetailModel.getIs_lesson_viewed() == 1) {
                                Call_getQuestionList(lessonDataModel.getLesson_unique_id());
                                setAndUpdateView(1);
                                submit_q_btn.setText(getAppString(R.string.submit_go_to_lineup));
                            }
                        }
                    } else {
                        lesson_title_tv.setVisibility(View.GONE);
                        noLessonFoundTv.setVisibility(View.VISIBLE);
                        // With no lessons, the server message is shown as HTML, and
                        // LinkMovementMethod makes any links in it tappable.
                        noLessonFoundTv.setText(Html.fromHtml(baseRequest.message));
                        noLessonFoundTv.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // An error with no message shows a fixed HTML notice with tappable links in the
                // no-lesson text; any other error message is shown as an alert.
                if (TextUtils.isEmpty(message)) {
                    // On API 24 and up, fromHtml needs an explicit mode; older versions use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        noLessonFoundTv.setText(Html.fromHtml("The 2018 Draft Master season will officially open for play on Sunday, September 2nd at 12:00 p.m. EDT. In the meantime, invite your friends, and follow us on <a href=\"https://www.instagram.com/draft.master\">Instagram</a> and <a href=\"https://www.facebook.com/draft.master\">Facebook</a>",
                                Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        noLessonFoundTv.setText(Html.fromHtml("The 2018 Draft Master season will officially open for play on Sunday, September 2nd at 12:00 p.m. EDT. In the meantime, invite your friends, and follow us on <a href=\"https://www.instagram.com/draft.master\">Instagram</a> and <a href=\"https://www.facebook.com/draft.master\">Facebook</a>"));
                    }


                    noLessonFoundTv.setVisibility(View.VISIBLE);
                    noLessonFoundTv.setMovementMethod(LinkMovementMethod.getInstance());
                } else
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

        });

        JsonObject object = Functions.getInstance().getJsonObject("visibility", visibility, "week", week, "offset", "0");
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_lessons_list));
    }

    /**
     * Rebuilds the quick-check panel from questionsQuickModel: each question gets a numbered row,
     * "2" in is_optional gives four checkboxes and "1" gives a text field. Selections and typed
     * text are written straight into the question models, which the submit paths later read.
     */
    private void setQuestionInList() {

        if (questionsQuickModel != null) {
            quickCheckDataLl.removeAllViews();

            lesson_title_tv.setText(questionsQuickModel.getLesson_title());

            // Numbering starts at 1, so the third question is labelled "Q.3 ".
            for (int k = 0; k < questionsQuickModel.getQuestions().size(); k++) {

                View q_view = null;
                final QuestionsQuickModelQuestions questionsQuickModelQuestions = questionsQuickModel.getQuestions().get(k);

                if (questionsQuickModelQuestions.getIs_optional().equals("2")) {

                    q_view = getActivity().getLayoutInflater().inflate(R.layout.item_quitions_multichoice, null);
                    TextView q_number_tv_ = (TextView) q_view.findViewById(R.id.q_number_tv);
                    TextView q_tv = (TextView) q_view.findViewById(R.id.q_tv);
                    q_number_tv_.setText("Q." + (k + 1) + " ");
                    q_tv.setText(questionsQuickModelQuestions.getQuestion_title());

                    final CheckBox option_1_cb = (CheckBox) q_view.findViewById(R.id.option_1_cb);
                    final CheckBox option_2_cb = (CheckBox) q_view.findViewById(R.id.option_2_cb);
                    final CheckBox option_3_cb = (CheckBox) q_view.findViewById(R.id.option_3_cb);
                    final CheckBox option_4_cb = (CheckBox) q_view.findViewById(R.id.option_4_cb);

                    // Fills up to four options in order; an option is pre-checked when my_answer
                    // equals its id as a string, and options on a completed lesson lose touch
                    // focus.
                    for (int m = 0; m < questionsQuickModelQuestions.getOptions().length; m++) {
                        switch (m) {
                            case 0:
                                option_1_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + ""))
                                    option_1_cb.setChecked(true);
                                else
                                    option_1_cb.setChecked(false);

                                if (lessonDataModel.getIs_completed() == 1) {
                                    option_1_cb.setFocusableInTouchMode(false);
                                }
                                break;
                            case 1:
                                option_2_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + ""))
                                    option_2_cb.setChecked(true);
                                else
                                    option_2_cb.setChecked(false);

                                if (lessonDataModel.getIs_completed() == 1) {
                                    option_2_cb.setFocusableInTouchMode(false);
                                }

                                break;
                            case 2:
                                option_3_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + ""))
                                    option_3_cb.setChecked(true);
                                else
                                    option_3_cb.setChecked(false);

                                if (lessonDataModel.getIs_completed() == 1) {
                                    option_3_cb.setFocusableInTouchMode(false);
                                }

                                break;
                            case 3:
                                option_4_cb.setText(questionsQuickModelQuestions.getOptions()[m].getTitle());
                                if (questionsQuickModelQuestions.getMy_answer().equals(questionsQuickModelQuestions.getOptions()[m].getId() + ""))
                                    option_4_cb.setChecked(true);
                                else
                                    option_4_cb.setChecked(false);

                                if (lessonDataModel.getIs_completed() == 1) {
                                    option_4_cb.setFocusableInTouchMode(false);
                                }

                                break;
                        }
                    }
                    // One listener shared by the four checkboxes makes them act as a single
                    // choice: it clears all four, checks the tapped one and stores that option's
                    // lesson_question_option_id as the answer. Once the quiz is marked completed
                    // it changes nothing.
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (questionsQuickModel.getIs_completed() != 1) {
                                option_1_cb.setChecked(false);
                                option_2_cb.setChecked(false);
                                option_3_cb.setChecked(false);
                                option_4_cb.setChecked(false);
                                switch (v.getId()) {
                                    case R.id.option_1_cb:
                                        option_1_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[0].getLesson_question_option_id() + "");
                                        break;
                                    case R.id.option_2_cb:
                                        option_2_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[1].getLesson_question_option_id() + "");
                                        break;
                                    case R.id.option_3_cb:
                                        option_3_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[2].getLesson_question_option_id() + "");
                                        break;
                                    case R.id.option_4_cb:
                                        option_4_cb.setChecked(true);
                                        questionsQuickModelQuestions.setMy_answer(questionsQuickModelQuestions.getOptions()[3].getLesson_question_option_id() + "");
                                        break;
                                }
                            }

                        }
                    };

                    option_1_cb.setOnClickListener(onClickListener);
                    option_2_cb.setOnClickListener(onClickListener);
                    option_3_cb.setOnClickListener(onClickListener);
                    option_4_cb.setOnClickListener(onClickListener);
                    FontLoader.setLemonTypeface(q_tv, q_number_tv_);

                } else if (questionsQuickModelQuestions.getIs_optional().equals("1")) {
                    q_view = getActivity().getLayoutInflater().inflate(R.layout.item_quitions_edit_field, null);
                    TextView q_number_tv_ = (TextView) q_view.findViewById(R.id.q_number_tv);
                    TextView q_tv = (TextView) q_view.findViewById(R.id.q_tv);
                    q_number_tv_.setText("Q." + (k + 1) + " ");
                    q_tv.setText(questionsQuickModelQuestions.getQuestion_title());
                    FontLoader.setLemonTypeface(q_tv, q_number_tv_);
                    final EditText answer_et = (EditText) q_view.findViewById(R.id.answer_et);

                    // Stores the trimmed text as the answer after each edit; when the field is
                    // emptied, the last non-empty answer stays in the model.
                    answer_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String answer = answer_et.getText().toString().trim();
                            if (answer.length() > 0)
                                questionsQuickModelQuestions.setMy_answer(answer);
                        }
                    });

                    // A question that already has an answer shows it full width and cannot take
                    // touch focus; an unanswered one stays editable.
                    if (!TextUtils.isEmpty(questionsQuickModelQuestions.getMy_answer())) {
                        answer_et.setText(questionsQuickModelQuestions.getMy_answer());
                        answer_et.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        answer_et.setFocusableInTouchMode(false);
                    } else {
                        answer_et.setFocusableInTouchMode(true);
                    }

                }
                quickCheckDataLl.addView(q_view);

            }

        }
    }


    /**
     * Sets the step tick marks: the lesson tick shows once the lesson is viewed, the quick-check
     * tick once the lesson is completed, and the lineup and result ticks once a lineup id is held.
     * The submit button shows only for state 1, and nothing changes while no lesson is loaded.
     */
    private void setTopRightChecks(int state) {

        if (lessonDataModel != null) {
            if (userDetailModel != null && userDetailModel.getIs_lesson_viewed() == 1) {
                lessonIv_.setVisibility(View.VISIBLE);
            } else {
                lessonIv_.setVisibility(View.INVISIBLE);
            }
            if (lessonDataModel.getIs_completed() == 1) {
                quickCheckIv_.setVisibility(View.VISIBLE);
            } else {
                quickCheckIv_.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(lineup_master_id)) {
                lineupIv_.setVisibility(View.VISIBLE);
                check_result_iv.setVisibility(View.VISIBLE);
                if (state == 1) {
                    submit_q_btn.setVisibility(View.VISIBLE);
                } else {
                    submit_q_btn.setVisibility(View.GONE);
                }
            } else {
                lineupIv_.setVisibility(View.INVISIBLE);
                check_result_iv.setVisibility(View.INVISIBLE);
                if (state == 1) {
                    submit_q_btn.setVisibility(View.VISIBLE);
                } else {
                    submit_q_btn.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Rebuilds the lesson panel: one tile per media link, a download row for the lesson document,
     * a tile for the lesson video and finally the "lesson learnt" checkbox row; each tile is added
     * only if its data is present.
     */
    private void setDataLessons() {

        if (lessonDataModel != null) {
            lessonDataLl.removeAllViews();

            lesson_title_tv.setText(lessonDataModel.getLesson_title());

            if (lessonDataModel.getMedia_link() != null && lessonDataModel.getMedia_link().size() > 0) {

                for (final MediaLinkModel mode : lessonDataModel.getMedia_link()) {

                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_lesson_video, null);
                    ImageView play_iv = (ImageView) view.findViewById(R.id.play_iv);
                    play_iv.setImageResource(R.drawable.ic_youtube);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Functions.getInstance().showWebViewDialog(mode.getLink(), getActivity());
                        }
                    });
                    lessonDataLl.addView(view);
                }

            }
            if (!TextUtils.isEmpty(lessonDataModel.getLesson_document())) {

                View pd_view = getActivity().getLayoutInflater().inflate(R.layout.item_pdf_download, null);
                TextView file_tv = (TextView) pd_view.findViewById(R.id.file_tv);
                // The shown and saved file name is the last path segment of the document URL; for
                // example ".../files/notes.pdf" gives "notes.pdf".
                final String[] add = lessonDataModel.getLesson_document().split("/");

                file_tv.setText(add[add.length - 1]);

                file_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Queues the document with the system download manager into the app's
                        // external Downloads folder; the returned id is kept in downloadReference
                        // for the completion receiver.
                        downloadManager = (DownloadManager) getActivity().getSystemService(getActivity().DOWNLOAD_SERVICE);
                        Uri Download_Uri = Uri.parse(lessonDataModel.getLesson_document());
                        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

                        //Restrict the types of networks over which this download may proceed.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        //Set whether this download may proceed over a roaming connection.
                        request.setAllowedOverRoaming(false);
                        //Set the title of this download, to be displayed in notifications (if enabled).
                        request.setTitle(getAppString(R.string.app_name));
                        request.setShowRunningNotification(true);
                        //Set a description of this download, to be displayed in notifications (if enabled)
                        request.setDescription("Downloading...");
                        //Set the local destination for the downloaded file to a path within the application's external files directory
                        request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_DOWNLOADS, add[add.length - 1]);
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                        downloadReference = downloadManager.enqueue(request);


                    }
                });
                lessonDataLl.addView(pd_view);
            }
            if (!TextUtils.isEmpty(lessonDataModel.getLesson_video())) {
                View pd_view = getActivity().getLayoutInflater().inflate(R.layout.item_lesson_video, null);
                ImageView play_iv_ = (ImageView) pd_view.findViewById(R.id.play_iv);
                play_iv_.setImageResource(R.drawable.ic_play);
                pd_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Functions.getInstance().showWebViewDialog(lessonDataModel.getLesson_video(), getActivity());
                    }
                });
                lessonDataLl.addView(pd_view);
            }

            View viv = getActivity().getLayoutInflater().inflate(R.layout.item_lesson_learnt, null);
            final TextView confirm_tv = (TextView) viv.findViewById(R.id.confirm_tv);
            // The checkbox row can be tapped only while the continue button is visible; callers
            // run setAndUpdateView(0) before this method so that visibility is already decided.
            // Either way, its starting state follows the lesson-viewed flag.
            if (continue_btn.getVisibility() == View.VISIBLE) {
                if (userDetailModel != null && userDetailModel.getIs_lesson_viewed() == 1) {
                    isclicked = true;
                    confirm_tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_check_orange), null, null, null);
                } else {
                    confirm_tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_uncheck_box), null, null, null);
                    isclicked = false;
                }
                confirm_tv.setEnabled(true);
            } else {
                if (userDetailModel != null && userDetailModel.getIs_lesson_viewed() == 1) {
                    isclicked = true;
                    confirm_tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_check_orange), null, null, null);
                } else {
                    confirm_tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_uncheck_box), null, null, null);
                    isclicked = false;
                }
                confirm_tv.setEnabled(false);
            }
            // Each tap flips isclicked and swaps the box icon; continue reads isclicked to decide
            // whether to proceed.
            confirm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isclicked) {
                        confirm_tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_uncheck_box), null, null, null);
                        isclicked = false;
                    } else {
                        confirm_tv.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_check_orange), null, null, null);
                        isclicked = true;
                    }
                }
            });

            lessonDataLl.addView(viv);
        }


    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; request callbacks still in flight after this point refer to
        // views that are no longer bound.
        ButterKnife.unbind(this);
    }

    /**
     * Builds a receiver for download-complete broadcasts; it looks up the download saved in
     * downloadReference rather than the id in the intent, and reads its local URI when the status
     * is successful.
     */
    public void registerDownloadReciever() {
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadReference);
                    Cursor c = downloadManager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c
                                .getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c
                                .getInt(columnIndex)) {

                            String uriString = c
                                    .getString(c
                                            .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                        }
                    }
                }
            }
        };

    }


    @Override
    public void onResume() {
        super.onResume();

        // Restarts the whole load chain with league id "1" each time the fragment comes back to
        // the foreground.
        Call_getCurrentWeek("1");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows one step: 0 is the lesson, 1 the questions, 2 and 3 the results. It first hides every
     * panel and dims all four hints so only the chosen step is highlighted, then updates the
     * ticks.
     */
    private void setAndUpdateView(int state) {
        quick_quize_sw.setVisibility(View.GONE);
        lesson_sw.setVisibility(View.GONE);
        result_rl.setVisibility(View.GONE);
        continue_btn.setVisibility(View.GONE);
        lesson_title_tv.setVisibility(View.GONE);
        no_qiuze_view_tv.setVisibility(View.GONE);

        hint_tv_1.setTextColor(getResources().getColor(R.color.filter_text_color));
        hint_tv_2.setTextColor(getResources().getColor(R.color.filter_text_color));
        hint_tv_3.setTextColor(getResources().getColor(R.color.filter_text_color));
        hint_tv_4.setTextColor(getResources().getColor(R.color.filter_text_color));

        hint_iv_1.setColorFilter(getResources().getColor(R.color.filter_text_color));
        hint_iv_2.setColorFilter(getResources().getColor(R.color.filter_text_color));
        hint_iv_3.setColorFilter(getResources().getColor(R.color.filter_text_color));
        hint_iv_4.setColorFilter(getResources().getColor(R.color.filter_text_color));

        switch (state) {
            case 0:
                hint_tv_1.setTextColor(getResources().getColor(R.color.white));
                hint_iv_1.setColorFilter(getResources().getColor(R.color.white));
                lesson_sw.setVisibility(View.VISIBLE);
                lesson_title_tv.setVisibility(View.VISIBLE);
                if (lessonDataModel != null) {
                    // On the lesson step, continue is shown only when the lesson is neither
                    // completed nor viewed; submit is hidden either way.
                    if (lessonDataModel.getIs_completed() == 1 || (userDetailModel != null && userDetailModel.getIs_lesson_viewed() == 1)) {
                        continue_btn.setVisibility(View.GONE);
                        submit_q_btn.setVisibility(View.GONE);
                    } else if (lessonDataModel.getIs_completed() == 0) {
                        if (userDetailModel != null && userDetailModel.getIs_lesson_viewed() == 1) {
                            continue_btn.setVisibility(View.GONE);
                        } else {
                            continue_btn.setVisibility(View.VISIBLE);
                        }

                        submit_q_btn.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                quick_quize_sw.setVisibility(View.VISIBLE);
                lesson_title_tv.setVisibility(View.VISIBLE);
                submit_q_btn.setVisibility(View.VISIBLE);
                hint_tv_2.setTextColor(getResources().getColor(R.color.white));
                hint_iv_2.setColorFilter(getResources().getColor(R.color.white));
                if (lessonDataModel != null) {
                    // A completed lesson shows the already-submitted note above its locked
                    // answers.
                    if (lessonDataModel != null && lessonDataModel.getIs_completed() == 1) {
                        no_qiuze_view_tv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // State 2 has no break, so it also runs state 3: both the lineup and result hints turn
            // white and the results panel shows.
            case 2:

                hint_tv_3.setTextColor(getResources().getColor(R.color.white));
                hint_iv_3.setColorFilter(getResources().getColor(R.color.white));

            case 3:
                hint_tv_4.setTextColor(getResources().getColor(R.color.white));
                hint_iv_4.setColorFilter(getResources().getColor(R.color.white));
                result_rl.setVisibility(View.VISIBLE);
                lesson_title_tv.setVisibility(View.GONE);
                break;
        }
        setTopRightChecks(state);
    }

    @OnClick({R.id.lesson_click_rl, R.id.check_click_rl, R.id.lineup_click_rl, R.id.result_click_rl, R.id.continue_btn, R.id.submit_q_btn, R.id.scoring_rules_tv, R.id.lesson_info_iv, R.id.quick_info_iv, R.id.lineup_info_iv, R.id.result_info_iv, R.id.result_title_2_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lesson_click_rl:
                // With no lesson and no week, restarts the chain from the current week; with a
                // week but no lesson, asks only for the lesson list. The lesson panel is shown at
                // once with whatever is already held.
                if (lessonDataModel == null && TextUtils.isEmpty(currentWeek)) {
                    Call_getCurrentWeek("1");
                }
                if (lessonDataModel == null && !TextUtils.isEmpty(currentWeek)) {
                    Call_getAllLessons("3", currentWeek);
                }
                setAndUpdateView(0);
                setDataLessons();
                break;
            case R.id.check_click_rl:
                // The quick-check step opens only when lessons exist and the lesson has been
                // viewed, or when user detail is not loaded yet. Questions are fetched only if
                // none are held; held ones are drawn.
                if (arraylesson != null && arraylesson.length() > 0 && (userDetailModel == null || userDetailModel.getIs_lesson_viewed() != 0)) {
                    if (questionsQuickModel == null && lessonDataModel != null) {
                        Call_getQuestionList(lessonDataModel.getLesson_unique_id());
                    } else {
                        setQuestionInList();
                    }
                    setAndUpdateView(1);
                }
                break;
            case R.id.lineup_click_rl:

                // With questions held: a completed quiz opens the lineup screen, otherwise all
                // answers must be non-empty before submitting, with no confirmation on this path.
                // With no questions held, the lineup screen opens only if the lesson is already
                // completed.
                if (questionsQuickModel != null) {

                    if (questionsQuickModel.getIs_completed() == 1) {
                        // Request code 152 is matched in onActivityResult to switch to the results
                        // panel afterwards.
                        startActivityForResult(CreateTeamActivity.getIntent(mContext, lineup_master_id, currentWeek, SessionParam.getPrefData(mContext, "POPUP")), 152);
                    } else {
                        boolean answeredAllQue = true;
                        for (int k = 0; k < questionsQuickModel.getQuestions().size(); k++) {
                            if (TextUtils.isEmpty(questionsQuickModel.getQuestions().get(k).getMy_answer())) {
                                answeredAllQue = false;
                                break;
                            }
                        }
                        if (answeredAllQue) {
                            submitQuickLineUp(questionsQuickModel, lessonDataModel);

                        } else {
                            Toast.makeText(mContext, getAppString(R.string.please_fill_all_answer), Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (questionsQuickModel == null && lessonDataModel != null && lessonDataModel.getIs_completed() == 1) {
                        startActivityForResult(CreateTeamActivity.getIntent(mContext, lineup_master_id, currentWeek, SessionParam.getPrefData(mContext, "POPUP")), 152);
                    }
                }

                break;
            case R.id.result_click_rl:
                // Results need a completed quiz and a saved lineup. The leaderboards load only the
                // first time, while selfInfoModel is null. The league name is shown only once user
                // detail is loaded.
                if (userDetailModel != null) {
                    lesson_title_tv.setText(userDetailModel.getLeague_name());
                }
                if (lessonDataModel != null && lessonDataModel.getIs_completed() == 0) {
                    Toast.makeText(mContext, "Please complete quick quize", Toast.LENGTH_LONG).show();
                } else {
                    if (lessonDataModel != null && lessonDataModel.getIs_completed() == 1 && TextUtils.isEmpty(lineup_master_id)) {
                        Toast.makeText(mContext, "Please Submit lineup", Toast.LENGTH_LONG).show();
                    } else {
                        if (lessonDataModel != null && lessonDataModel.getIs_completed() == 1 && !TextUtils.isEmpty(lineup_master_id)) {
                            if (selfInfoModel == null) {
                                Call_getLeaderBoardListALL(currentWeek, mSessionParam.contest_unique_id, offset_, 10, lessonDataModel.getLesson_unique_id(), false);
                                Call_getLeaderBoardListWeekly(currentWeek, lessonDataModel.getLesson_unique_id());
                            }
                            setAndUpdateView(3);
                        }
                    }
                }
                break;
            case R.id.continue_btn:
                // Proceeds only when the lesson-learnt box is ticked: loads the questions, marks
                // the local user detail as viewed and completed, and posts the viewed flag, whose
                // success shows the question panel.
                if (isclicked) {
                    isChecked = true;
                    isFirst = false;
                    if (lessonDataModel != null) {
                        Call_getQuestionList(lessonDataModel.getLesson_unique_id());
                    }
                    if (userDetailModel != null) {
                        userDetailModel.setIs_lesson_viewed(1);
                        userDetailModel.setIs_lesson_completed(1);
                    }
                    setQuestionViewedAPI(currentWeek);
                }
                break;
            case R.id.submit_q_btn:

                // Same answer check as the lineup tab, but asks for confirmation in a dialog
                // before submitting.
                if (questionsQuickModel != null) {

                    if (questionsQuickModel.getIs_completed() == 1) {
                        startActivityForResult(CreateTeamActivity.getIntent(mContext, lineup_master_id, currentWeek, SessionParam.getPrefData(mContext, "POPUP")), 152);
                    } else {
                        boolean answeredAllQue = true;
                        for (int k = 0; k < questionsQuickModel.getQuestions().size(); k++) {
                            if (TextUtils.isEmpty(questionsQuickModel.getQuestions().get(k).getMy_answer()) || questionsQuickModel.getQuestions().get(k).getMy_answer() == null) {
                                answeredAllQue = false;
                                break;
                            }
                        }
                        if (answeredAllQue) {
                            Dialogs.showOkDialog(getActivity(), "", getAppString(R.string.are_you_sure_want___), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitQuickLineUp(questionsQuickModel, lessonDataModel);
                                }
                            });

                        } else {
                            Toast.makeText(mContext, getAppString(R.string.please_fill_all_answer), Toast.LENGTH_LONG).show();
                        }
                    }
                }


                break;
            case R.id.scoring_rules_tv:
                // Opens the scoring rules page under Config.BASE_URL in the in-app web view.
                startActivity(WebViewActivity.getIntent(getActivity(),
                        Config.BASE_URL + "rules-and-scoring.html",getAppString(R.string.scoring_and_rules)));

                break;
            case R.id.result_title_2_tv:
                // Opens team stats for the current week with no user given.
                startActivity(TeamStatsActivity.getIntent(getActivity(),currentWeek,currentWeek,null));
                break;
        }
    }

    /**
     * Posts the week to record the lesson as viewed; on success it reloads the questions, sets the
     * local viewed flag and switches to the question panel.
     */
    private void setQuestionViewedAPI(String week) {
        baseRequest = new BaseRequest(mContext, this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (lessonDataModel != null) {
                    Call_getQuestionList(lessonDataModel.getLesson_unique_id());
                }

                if (userDetailModel != null)
                    userDetailModel.setIs_lesson_viewed(1);
                setAndUpdateView(1);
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

        JsonObject jsonObject = Functions.getInstance().getJsonObject("week", week);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_set_lesson_viewed));
    }


    /**
     * Grabs a frame from the video with MediaMetadataRetriever and sets it on the image view; any
     * error is printed and null is returned. The retriever is released in finally on every path,
     * and because it touches the view it must run on the main thread.
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath, ImageView imageView) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // From API 14, the header-map overload is used, which accepts a remote URL.
            if (Build.VERSION.SDK_INT >= 14)
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            else
                mediaMetadataRetriever.setDataSource(videoPath);
            bitmap = mediaMetadataRetriever.getFrameAtTime();
            imageView.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Posts the lesson id with an "answers" array holding, for each question, is_optional,
     * lesson_question_id and my_answer as strings. On success it marks the lesson completed
     * locally, updates the button and note, sets ticks for state 2, which hides submit, opens the
     * lineup screen and reloads the questions.
     */
    private void submitQuickLineUp(final QuestionsQuickModel questionsQuickModel, final LessonDataModel lessonDataModel) {

        if (questionsQuickModel != null && lessonDataModel != null) {

            baseRequest = new BaseRequest(mContext, this);
            baseRequest.setBaseRequestListner(new RequestReceiver() {

                @Override
                public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                    lessonDataModel.setIs_completed(1);
                    submit_q_btn.setText(getAppString(R.string.go_to_lineup));
                    no_qiuze_view_tv.setVisibility(View.VISIBLE);
                    setTopRightChecks(2);
                    startActivityForResult(CreateTeamActivity.getIntent(mContext, lineup_master_id, currentWeek, SessionParam.getPrefData(mContext, "POPUP")), 152);
                    Call_getQuestionList(lessonDataModel.getLesson_unique_id());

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

            JsonObject jsonObject = Functions.getInstance().getJsonObject("lesson_unique_id", lessonDataModel.getLesson_unique_id());
            JsonArray answer = new JsonArray();

            for (final QuestionsQuickModelQuestions questionsQuickModelQuestions : questionsQuickModel.getQuestions()) {
                JsonObject obj = new JsonObject();
                obj.addProperty("is_optional", questionsQuickModelQuestions.getIs_optional() + "");

                obj.addProperty("lesson_question_id", questionsQuickModelQuestions.getLesson_question_id() + "");
                obj.addProperty("my_answer", questionsQuickModelQuestions.getMy_answer() + "");
                answer.add(obj);
            }
            jsonObject.add("answers", answer);
            baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_submit_lesson));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the lineup screen (request code 152) with data is handled;
        // a non-empty "lineup_master_id" extra replaces the held id.
        if (requestCode == 152 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                if (!TextUtils.isEmpty(data.getStringExtra("lineup_master_id"))) {
                    lineup_master_id = data.getStringExtra("lineup_master_id");
                }
                // The first time, while no own-rank row is held, it hides submit and loads both
                // leaderboards before showing results; afterwards it only switches to the results
                // panel.
                if (selfInfoModel == null && lessonDataModel != null) {
                    submit_q_btn.setVisibility(View.GONE);
                    Call_getLeaderBoardListALL(currentWeek, mSessionParam.contest_unique_id, offset_, 10, lessonDataModel.getLesson_unique_id(), false);
                    Call_getLeaderBoardListWeekly(currentWeek, lessonDataModel.getLesson_unique_id());
                    setAndUpdateView(3);
                    setTopRightChecks(3);
                } else {
                    setAndUpdateView(3);
                }

            }
        }
    }

    /**
     * Fills the user's summary card from selfInfoModel, showing "-" when the rank is "0", or hides
     * the card when there is no row. The info labels get tooltip listeners on every call, each
     * replacing the previous one.
     */
    private void setSelfScoreData() {

        if (selfInfoModel != null) {
            main_data_rl.setVisibility(View.VISIBLE);
            userNameTv.setText(selfInfoModel.getUser_name());
            pointsTv.setText(selfInfoModel.getTotal_score());
            quickCheckTv.setText(selfInfoModel.getQuick_point());
            bonusTv.setText(selfInfoModel.getBonus_score());
            lineUpPtsTv.setText(selfInfoModel.getLineup_score());

            if (selfInfoModel.getRank().equals("0")) {
                rankTv.setText("-");
            } else {
                rankTv.setText(selfInfoModel.getRank());
            }

            ImageLoader.displayImageCircle(mContext, selfInfoModel.getImage(), userIv, true);

        } else {
            main_data_rl.setVisibility(View.GONE);
        }

        bonusn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.bonus_pts_info));
            }
        });
        quick_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.quick_check_pts_info));
            }
        });

        line_up_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.lineup_points));
            }
        });
        one_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.total_pts_info));
            }
        });
    }


    @OnClick({R.id.lesson_info_iv, R.id.quick_info_iv, R.id.lineup_info_iv, R.id.result_info_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lineup_info_iv:

                break;
            case R.id.quick_info_iv:
                break;
            case R.id.lesson_info_iv:
                break;
            case R.id.result_info_iv:
                break;
        }
    }
}
