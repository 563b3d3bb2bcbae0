/*
 * Hosts the main screen: a start-side navigation drawer whose labels choose which fragment fills
 * the single fragment_container, with a header showing the user, the balance and a league-code
 * label. onCreate builds the views, the drawer and the menu in that order, then opens a first
 * screen chosen from the launching intent. setFragment maps a label to a fragment, sends most
 * labels to the league chooser until the session's league_join flag allows them, and shows or
 * hides an error banner from session data. The fragment field remembers the last screen placed and
 * drives back navigation and keyboard hiding. Each resume refreshes the header from the session
 * and fetches the profile again to update the league-code label.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.branorio.BaseActivity;
import com.branorio.Contest.ReferFriendFragment;
import com.branorio.Contest.LeaderBoardFragment;
import com.branorio.Dashboard.BaseMainDashboardFragment;
import com.branorio.Functions;
import com.branorio.LeaderBoard.StandingsLeaderboardFragment;
import com.branorio.LineUp.NotificationFragment;
import com.branorio.Model.GameDetailModel;
import com.branorio.Model.NavigationMenuModel;
import com.branorio.Model.ProfileModel;
import com.branorio.NavigationDrawer.NavigationMenuAdapter;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Setting.OverViewFragment;
import com.branorio.Setting.SettingFragment;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;
import com.branorio.referfriend.ReferParentFragment;
import com.google.gson.JsonObject;
import com.twitter.sdk.android.Twitter;

import java.util.ArrayList;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    //******* Fragments**********************
    public static final int FRAGMENT_LADERBOARD = 5;
    public static final int FRAGMENT_LOBBY = 0;
    FragmentManager fragMan;
    //Social
    private CallbackManager callbackManager;
    //****************** View Widgets*********
    public DrawerLayout mDrawerLayout;
    private Button mAddFundBtn;
    private TextView mBalanceTV;
    //******************Classes*****
    BaseRequest baseRequest;
    SessionParam mSessionParam;
    Toolbar toolbar;
    ProgressBar mLoader;
    Dialog dialog;
    String[] items;
    NavigationMenuAdapter mNavigationMenuAdapter;
    /**
     * Drawer labels in display order. Menu index i sits at ListView position i + 1 because
     * setMenuInDrawer puts a header row at position 0, and the screen setters look labels up here
     * without regard to case.
     */
    ArrayList<NavigationMenuModel> menuList = new ArrayList<NavigationMenuModel>();
    //**************** Fragments ***********
    Fragment fragment = null;
    RelativeLayout relative_main_layout;
    public String from;


    /**
     * Flips the start-side drawer between open and closed, so one control can both show and hide
     * the menu.
     */
    public void ToggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    private GameDetailModel gameDetailModel;
    /**
     * Replaced on each successful profile fetch in callAllProfileDataApi.
     */
    ProfileModel mpProfileModel;

    TextView mHaveacode;
    /**
     * Header label with the league code; initViews sets it first, each profile response can change
     * it, and tapping it copies the code.
     */
    TextView league_code_tv;

    private PendingIntent pendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager =  CallbackManager.Factory.create();

        // initViews must run first because it creates mSessionParam and mMenuListview, which the
        // later steps read. setMenuInDrawer must come before any setFragment call because it fills
        // menuList and creates the adapter.
        setContentView(R.layout.activity_main);
        initViews();
        setDrawer();
        setMenuInDrawer();

        // A launch from a notification carries frompush plus a navigate label that goes straight
        // to setFragment. If league_join is "0", most labels lead to the chooser; otherwise a
        // label that matches no branch places no screen.
        frompush = getIntent().getBooleanExtra("frompush", false);
        if (frompush) {
            String navigate = getIntent().getStringExtra("navigate");
            setFragment(navigate, null);
        } else if (getIntent().hasExtra(getString(R.string.entry_fee))) {
            // The not-enough-cash dialogs send the entry fee here; the funds screen takes it.
            setFragmentFinanceByPosi(1, getString(R.string.add_fund));
            // setFragmentFinanceByPosi has just stored its new fragment in the fragment field, so
            // the fee goes into that fragment's arguments. commit is asynchronous, so this runs
            // before the transaction executes.
            fragment.getArguments().putString(getString(R.string.entry_fee), getIntent().getStringExtra(getString(R.string.entry_fee)));
        } else {
            // A normal launch asks for the dashboard label, which becomes ChooseLeagueFragment
            // while league_join is "0".
            setFragment(getAppString(R.string.nav_dashboard), null);
        }


        // Shown each time the activity is created, including recreation after a configuration
        // change.
        Toast.makeText(mContext, getString(R.string.gm_genius_2018_season_complete), Toast.LENGTH_LONG).show();

    }


    /**
     * Fetches the profile and updates the league-code label. The callback builds a ProfileModel
     * from the JSONObject. contest_access_type "false" leaves the label as initViews set it, "0"
     * hides it, and any other value shows it, with the code taken from mSessionParam rather than
     * from the response.
     */
    private void callAllProfileDataApi() {
        BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // A null data object changes nothing.
                if (dataObject != null) {
                    mpProfileModel = new ProfileModel((JSONObject) dataObject);
                    if (!mpProfileModel.contest_access_type.equalsIgnoreCase("false")) {
                        if (mpProfileModel.contest_access_type.equalsIgnoreCase("0")) {
                            league_code_tv.setVisibility(View.GONE);
                        } else {
                            league_code_tv.setVisibility(View.VISIBLE);
                            league_code_tv.setText(getString(R.string.copy_leaguecode) + "-" + mSessionParam.contest_unique_id);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Server-reported failures raise an error alert. Network failures below are
                // ignored, so the label keeps its previous state.
                Dialogs.Alert(MainActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject object = Functions.getInstance().getJsonObject();
        // Posts the base JSON body from Functions to the profile endpoint under request code 1,
        // the code handed back to each callback.
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_profile));
    }

    public static void setFundFragment() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Opens the dashboard unconditionally. Unlike setFragment, it skips the league_join gate and
     * the same-screen check, so it always replaces the container. The checked row defaults to 0
     * when the dashboard label is not in menuList.
     */
    public void setDashboard() {
        int Selectedposition = 0;
        for (int i = 0; i < menuList.size(); i++) {
            if (getString(R.string.nav_dashboard).equalsIgnoreCase(menuList.get(i).getName())) {
                Selectedposition = i;
                break;
            }

        }

        fragMan = getSupportFragmentManager();
        fragMan.findFragmentById(R.id.fragment_container);

        FragmentTransaction ft = fragMan.beginTransaction();
        fragment = new BaseMainDashboardFragment();
        mMenuListview.setItemChecked(Selectedposition, true);
        mNavigationMenuAdapter.notifyDataSetChanged();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();

        // The drawer closes 300 ms after the commit rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        }, 300);
    }

    /**
     * Maps a menu label, compared without regard to case, to a screen and swaps it into
     * fragment_container. listString must be non-null because it is dereferenced in the loop and
     * in each comparison. Selectedposition stays -1 when the label is not in menuList, as with
     * "Profile" from the header. Most branches do nothing when the container already shows the
     * target type, so picking the open screen again keeps it as it is.
     */
    public void setFragment(String listString, Bundle bundleData) {

        fragMan = getSupportFragmentManager();
        // Read before any commit, so the same-type checks compare against what is on screen now.
        Fragment currentFragment = fragMan.findFragmentById(R.id.fragment_container);

        // A transaction is begun on every call but committed only by a branch that places a
        // screen. For an unmatched label the banner still updates and nothing else changes.
        FragmentTransaction ft = fragMan.beginTransaction();
        int Selectedposition = -1;
        for (int i = 0; i < menuList.size(); i++) {
            if (listString.equalsIgnoreCase(menuList.get(i).getName())) {
                Selectedposition = i;
                break;
            }
        }
        // Until a league is joined, only overview and settings are reachable
        if (mSessionParam.league_join.equalsIgnoreCase("0")
                && !listString.equalsIgnoreCase(getString(R.string.nav_overview))
                && !listString.equalsIgnoreCase(getString(R.string.nav_settings))) {
            // Example: with league_join "0", "Profile" lands here, so a tap on the header also
            // shows the chooser. On this path the banner is hidden whatever is_message_shown
            // holds.
            fragment = new ChooseLeagueFragment();
            mMenuListview.setItemChecked(Selectedposition, true);
            mNavigationMenuAdapter.notifyDataSetChanged();
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            }, 200);
            mErrorDialog.setVisibility(View.GONE);

        } else {
            // Banner rule: the banner shows message_text only when is_message_shown is "1" and the
            // target is neither overview nor settings. For example, "1" with the dashboard label
            // shows it, and "1" with settings hides it. Any other flag value hides it.
            if (listString.equalsIgnoreCase(getString(R.string.nav_overview)) && mSessionParam.is_message_shown.equalsIgnoreCase("1")) {
                mErrorDialog.setVisibility(View.GONE);
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_settings)) && mSessionParam.is_message_shown.equalsIgnoreCase("1")) {
                mErrorDialog.setVisibility(View.GONE);
            } else if (mSessionParam.is_message_shown.equalsIgnoreCase("1")) {
                mErrorDialog.setVisibility(View.VISIBLE);
                mErrorTv.setText("" + mSessionParam.message_text);
            } else {
                mErrorDialog.setVisibility(View.GONE);
            }
            if (listString.equalsIgnoreCase(getString(R.string.nav_dashboard))) {
                if (mSessionParam.league_join.equalsIgnoreCase("0")) {
                    fragment = new ChooseLeagueFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 200);
                } else {
                    // Nothing is committed when the dashboard is already on screen, so the drawer
                    // is left as it is too.
                    if (!(currentFragment instanceof BaseMainDashboardFragment)) {
                        fragment = new BaseMainDashboardFragment();
                        mMenuListview.setItemChecked(Selectedposition, true);
                        mNavigationMenuAdapter.notifyDataSetChanged();
                        ft.replace(R.id.fragment_container, fragment);
                        ft.commit();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDrawerLayout.closeDrawer(Gravity.START);
                            }
                        }, 200);
                    }
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_settings))) {
                if (!(currentFragment instanceof SettingFragment)) {
                    fragment = new SettingFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 200);
                }

            } else if (listString.equalsIgnoreCase("Profile")) {
                // Matched against the literal that the header click listener passes.
                if (!(currentFragment instanceof ProfileFragment)) {
                    fragment = new ProfileFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 200);
                }

            } else if (listString.equalsIgnoreCase(getString(R.string.nav_create_league))) {
                if (!(currentFragment instanceof CreateLeagueFragment)) {
                    fragment = new CreateLeagueFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 200);
                }

            } else if (listString.equalsIgnoreCase(getString(R.string.nav_Lobby))) {
                // This branch and the next three close the drawer at once and skip
                // notifyDataSetChanged, unlike the delayed close used in the other branches.
                if (!(currentFragment instanceof FixtureFragment)) {
                    fragment = new FixtureFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_leaderboard))) {
                if (!(currentFragment instanceof LeaderBoardFragment)) {
                    fragment = new LeaderBoardFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_refer_friend))) {
                if (!(currentFragment instanceof ReferParentFragment)) {
                    fragment = new ReferParentFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_invite_email))) {
                if (!(currentFragment instanceof ReferFriendFragment)) {
                    fragment = new ReferFriendFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_notifications))) {
                if (!(currentFragment instanceof NotificationFragment)) {
                    fragment = new NotificationFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.add_fund))) {
                // Funds go through setFragmentFinanceByPosi, which replaces the container even
                // when a finance screen is already shown. The drawer then closes at once.
                setFragmentFinanceByPosi(1, listString);
                mDrawerLayout.closeDrawer(Gravity.START);
            }
            else if (listString.equalsIgnoreCase(getString(R.string.nav_overview))) {
                if (!(currentFragment instanceof OverViewFragment)) {
                    fragment = new OverViewFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 100);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_myleagues))) {
                if (!(currentFragment instanceof ContestFragment)) {
                    // My-leagues opens the contest screen on its first tab, passed in the
                    // "currentTab" argument.
                    fragment = new ContestFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentTab", 0);
                    fragment.setArguments(bundle);
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 200);
                }
            } else if (listString.equalsIgnoreCase(getString(R.string.nav_lesson_history))) {
                if (!(currentFragment instanceof LessonHistoryFragment)) {
                    fragment = new LessonHistoryFragment();
                    mMenuListview.setItemChecked(Selectedposition, true);
                    mNavigationMenuAdapter.notifyDataSetChanged();
                    ft.replace(R.id.fragment_container, fragment);
                    ft.commit();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDrawerLayout.closeDrawer(Gravity.START);
                        }
                    }, 200);
                }
            }
                else if (listString.equalsIgnoreCase(getString(R.string.invite_freind))) {
                    // Inviting opens a share flow instead of a screen, so the fragment field and
                    // the checked row stay unchanged.
                    Functions.getInstance().inviteAndShare(this);
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else if (listString.equalsIgnoreCase(getString(R.string.nav_standings))) {
                    if (!(currentFragment instanceof StandingsLeaderboardFragment)) {
                        // Standings opens the leaderboard with the LEAGUE filter and the "1"
                        // argument given to newInstance.
                        fragment = StandingsLeaderboardFragment.newInstance("1", StandingsLeaderboardFragment.FILTERTYPE.LEAGUE);
                        mMenuListview.setItemChecked(Selectedposition, true);
                        mNavigationMenuAdapter.notifyDataSetChanged();
                        ft.replace(R.id.fragment_container, fragment);
                        ft.commit();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDrawerLayout.closeDrawer(Gravity.START);
                            }
                        }, 200);
                    }
                } else if (listString.equalsIgnoreCase(getString(R.string.nav_results))) {
                    if (!(currentFragment instanceof ResultFragment)) {
                        // Results likewise starts on tab 0 through "currentTab".
                        fragment = new ResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentTab", 0);
                        fragment.setArguments(bundle);
                        mMenuListview.setItemChecked(Selectedposition, true);
                        mNavigationMenuAdapter.notifyDataSetChanged();
                        ft.replace(R.id.fragment_container, fragment);
                        ft.commit();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDrawerLayout.closeDrawer(Gravity.START);
                            }
                        }, 200);
                    }
                }
            }
        }


    /**
     * posi is a menu index. The screen setters check the menu index too, without the header's
     * offset, so the adapter's own position finds the row that they marked.
     */
    public boolean getSelectedItemPosi(int posi) {
        return mMenuListview.isItemChecked(posi);
    }

    /**
     * Banner container and its text; setFragment shows or hides them from the session flags.
     */
    private RelativeLayout mErrorDialog;
    private TextView mErrorTv;
    /**
     * Drawer list. Position 0 is the header added in setMenuInDrawer, and the menu items follow
     * it.
     */
    private ListView mMenuListview;
    private ImageView mprofile_image_iv;
    private TextView mUserName;

    /**
     * Creates the SessionParam that the rest of the activity reads and binds the drawer list, the
     * banner and the league-code label. It has to run before setMenuInDrawer and setFragment,
     * which use them.
     */
    public void initViews() {
        mSessionParam = new SessionParam(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mMenuListview = (ListView) findViewById(R.id.navigation_lv);
        // Single choice mode means each setItemChecked call leaves one row marked as the current
        // screen.
        mMenuListview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mErrorDialog = (RelativeLayout) findViewById(R.id.error_rl);
        mErrorTv = (TextView) findViewById(R.id.error_msg);

        league_code_tv = (TextView) findViewById(R.id.league_code_tv);

        if (!TextUtils.isEmpty(mSessionParam.contest_unique_id) && !mSessionParam.league_join.equals("0")) {
            league_code_tv.setVisibility(View.VISIBLE);
        } else {
            league_code_tv.setVisibility(View.GONE);
        }

        // contest_access_type "1" shows the label as the copy prefix, a dash and the code; any
        // other value hides it.
        if (mSessionParam.contest_access_type.equalsIgnoreCase("1")) {
            league_code_tv.setVisibility(View.VISIBLE);
            league_code_tv.setText(getString(R.string.copy_leaguecode) + "-" + mSessionParam.contest_unique_id);
        } else {
            league_code_tv.setVisibility(View.GONE);
        }

        FontLoader.setLemonTypeface(league_code_tv);

        league_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the code when the label is clicked and puts it on the clipboard as plain
                // text labelled "League Code". The toast appears before the clip is set.
                String league_code = mSessionParam.contest_unique_id;
                ClipboardManager clipboard = (ClipboardManager) getSystemService(
                        CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("League Code", league_code);
                Toast.makeText(MainActivity.this, getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    /**
     * Links the drawer to an ActionBarDrawerToggle, and syncState matches the indicator to the
     * drawer's current state. Needs mDrawerLayout from initViews.
     */
    public void setDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.drawer_open,
                R.string.drawer_close);
        mDrawerLayout.setDrawerListener(toggle);
        toggle.syncState();
    }

    public void setMenuInDrawer() {
        // A joined user gets the full label set. A league_join of "0" or null gets the shorter set
        // used before joining.
        if (mSessionParam.league_join != null && !mSessionParam.league_join.equals("0")) {

            items = getResources().getStringArray(
                    R.array.nav_drawer_labels);

        } else {
            items = getResources().getStringArray(
                    R.array.nav_drawer_labels_before_joined_league);
        }

        // Labels are appended without clearing menuList, so this must run once per activity or the
        // entries repeat.
        for (int i = 0; i < items.length; i++) {
            menuList.add(new NavigationMenuModel(items[i]));
        }
        mNavigationMenuAdapter = new NavigationMenuAdapter(this, menuList);
        // The header is inflated without a parent. It holds the name, balance and avatar views
        // that update_DataImage and updateBalace write to.
        ViewGroup header = (ViewGroup) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.nav_header_main, null, false);
        mUserName = (TextView) header.findViewById(R.id.user_name_tv);
        mBalanceTV = (TextView) header.findViewById(R.id.balance_tv);
        mprofile_image_iv = (ImageView) header.findViewById(R.id.profile_image_iv);
        // Tapping the header asks setFragment for the profile screen by its literal label.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFragment("Profile", null);
            }
        });
        if (!TextUtils.isEmpty(mSessionParam.user_name)) {
            mUserName.setText(mSessionParam.user_name);
        } else {
            mUserName.setText(mSessionParam.email);
        }

        FontLoader.setLemonTypeface(mUserName);
        update_DataImage();

        // Added as not selectable, so taps reach the header's own listener and not onItemClick. It
        // goes in before setAdapter, which older Android versions require.
        mMenuListview.addHeaderView(header, null, false);
        mMenuListview.setAdapter(mNavigationMenuAdapter);
        mMenuListview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The screen switch waits 300 ms after a tap. position is final, so the delayed
                // runnable reads the row that was tapped.
                Handler handler = new Handler();
                final Runnable mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // position 0 is the header view
                        setFragment(menuList.get(position - 1).getName(), null);
                    }
                };
                handler.postDelayed(mRunnable, 300);

            }

        });
        mMenuListview.setItemChecked(0, true);

    }

    /**
     * Refreshes the header's name and avatar through a local SessionParam that shadows the field.
     * An empty user_name falls back to email. Needs mUserName and mprofile_image_iv, so
     * setMenuInDrawer must have run first.
     */
    public void update_DataImage() {

        SessionParam mSessionParam = new SessionParam(this);
        String first_name = mSessionParam.first_name;
        String last_name = mSessionParam.last_name;
        if (!TextUtils.isEmpty(mSessionParam.user_name)) {
            mUserName.setText(mSessionParam.user_name);
        } else {
            mUserName.setText(mSessionParam.email);
        }
        ImageLoader.displayImageCircle(this, mSessionParam.image,
                mprofile_image_iv, true);
    }

    /**
     * Clears WebView session cookies and the active Twitter session.
     * CookieSyncManager.createInstance must be called before CookieManager is used on older
     * Android versions.
     */
    private void twiterLogout() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        Twitter.getSessionManager().clearActiveSession();
        Twitter.logOut();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is left as it is on the chooser screen; on every other screen it is hidden
        // on resume.
        if (!(fragment instanceof ChooseLeagueFragment))
            hideSoftKeyboard(this);
        update_DataImage();
        // The profile is fetched on every resume, so the league-code label picks up server changes
        // after the user returns from other screens.
        callAllProfileDataApi();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. From the league chooser or the dashboard it does the
        // default. Any other screen returns to the dashboard. A null field, as after recreation,
        // is first read from the container.
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
            return;
        } else if (fragment instanceof ChooseLeagueFragment) {
            super.onBackPressed();


        } else if (!(fragment instanceof BaseMainDashboardFragment)) {
            // setFragment keeps its gate here. With league_join "0", back leads to the chooser,
            // and a second back then goes to the default handling.
            setFragment(getAppString(R.string.nav_dashboard), null);
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings action is consumed and does nothing; other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows FinanceFragment.newInstance(posi) and marks the row whose label matches
     * menuStringFinance. It has no same-type check and does not close the drawer; setFragment
     * closes the drawer after calling it.
     */
    public void setFragmentFinanceByPosi(int posi, String menuStringFinance) {


        fragMan = getSupportFragmentManager();
        fragMan.findFragmentById(R.id.fragment_container);

        FragmentTransaction ft = fragMan.beginTransaction();
        int Selectedposition = -1;
        for (int i = 0; i < menuList.size(); i++) {
            if (menuStringFinance.equalsIgnoreCase(menuList.get(i).getName())) {
                Selectedposition = i;
                break;
            }
        }
        fragment = FinanceFragment.newInstance(posi);
        mMenuListview.setItemChecked(Selectedposition, true);
        mNavigationMenuAdapter.notifyDataSetChanged();
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }

    /**
     * Set in onCreate from the frompush extra, and false when the extra is absent.
     */
    private boolean frompush = false;

    /**
     * Shows the amount after the currency string and saves the raw amount under "real_amount".
     * mBalanceTV comes from the header, so setMenuInDrawer must run first.
     */
    public void updateBalace(String real_amount) {
        mBalanceTV.setText(getResources().getString(R.string.currency) + real_amount);
        SessionParam.setPrefData(MainActivity.this, "real_amount", real_amount);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
