/*
 * Shows a player's card: a collapsing header with photo or initials, name, position and team, next
 * game and point summary, above a two-tab pager of game log and news. Callers start it through
 * getIntent, passing a PlayerModel and whether it came from the lineup. onCreate reads those
 * extras, sets up views, toolbar and pager, then posts a request for the card. The response is
 * parsed into playerCardModel, and setValues fills the header, builds the pager adapter and sets
 * userFullName, which the toolbar collapse listener and the news link read. Pressing the
 * add/remove button hands the PlayerModel back as the activity result and closes the screen.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.NewModel;
import com.branorio.Model.PlayerCardDetailModel;
import com.branorio.Model.PlayerCardModel;
import com.branorio.Model.PlayerModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.FontLoader;
import com.branorio.WebViewActivity;
import com.branorio.Widget.CirculerImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class PlayerCardActivity extends BaseActivity {
    private String CollectionMasterID;
    private ActionBar mActionBar;
    /**
     * Same views as the bound playerTabs and viewpager, looked up again in InitalizeView;
     * SetUpPager and setValues go through these, so InitalizeView must run before either.
     */
    private TabLayout PlayerTabs;
    private ViewPager PlayerViewPager;
    BaseRequest baseRequest;
    /**
     * Null until the card request succeeds; onClick reads it for the news link.
     */
    PlayerCardModel playerCardModel;
    NewModel newModel;
    String season_game_uid;
    Context context;


    @Bind(R.id.player_tabs)
    TabLayout playerTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.username_abr_tv)
    TextView usernameAbrTv;
    @Bind(R.id.profile_iv)
    CirculerImageView profileIv;
    @Bind(R.id.cover_img_iv)
    ImageView coverImgIv;
    @Bind(R.id.user_abr_tv)
    TextView userAbrTv;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.teamname_tv)
    TextView teamnameTv;
    @Bind(R.id.next_game_tv)
    TextView nextGameTv;
    @Bind(R.id.cover_rl)
    RelativeLayout coverRl;
    @Bind(R.id.last_game_label_tv)
    TextView lastGameLabelTv;
    @Bind(R.id.last_game_tv)
    TextView lastGameTv;
    @Bind(R.id.avg_label_tv)
    TextView avgLabelTv;
    @Bind(R.id.avg_pts_tv)
    TextView avgPtsTv;
    @Bind(R.id.median_label_tv)
    TextView medianLabelTv;
    @Bind(R.id.add_remove_button)
    Button addRemoveButton;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.user_iv)
    ImageView user_iv;


    @Bind(R.id.player_name_ll)
    LinearLayout playerNameLl;
    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.detail_stats)
    TextView detail_stats;
    /**
     * Overwritten from the launch extras in getIntentData; it decides, with the substitution flag,
     * whether the add/remove button is shown.
     */
    boolean isFromLinup = false;

    /**
     * Expects the extras written by getIntent. The model is read under PlayerModel's class name,
     * while getIntent stores it under the runtime class name of the passed object, so the two keys
     * match only when that object is exactly a PlayerModel.
     */
    private void getIntentData() {
        isFromLinup = getIntent().getExtras().getBoolean("isFromLinup");
        playerModel = (PlayerModel) getIntent().getExtras().get(PlayerModel.class.getName());
    }

    /**
     * Builds the launch intent whose extras getIntentData reads back; playerModel must be non-null
     * because its class supplies the extra key.
     */
    public static Intent getIntent(Context context, PlayerModel playerModel, boolean isFromLinup) {
        Intent intent = new Intent(context, PlayerCardActivity.class);
        intent.putExtra("isFromLinup", isFromLinup);
        intent.putExtra(playerModel.getClass().getName(), playerModel);
        return intent;
    }

    /**
     * Set from the launch extras; read for the button state, as the request parameter, and
     * returned unchanged as the result of add/remove.
     */
    PlayerModel playerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_card);
        // Binding must come right after setContentView and before any use of the bound fields,
        // such as scrollView just below and usernameTv in InitalizeView.
        ButterKnife.bind(this);

        getIntentData();
        scrollView.setNestedScrollingEnabled(true);
        InitalizeView();
        initToolBar();
        SetUpPager();
        // The label follows the player's current selected flag: a selected player offers removal,
        // otherwise adding.
        if (playerModel.isSelected()) {
            addRemoveButton.setText(getString(R.string.remove_player));
        } else {
            addRemoveButton.setText(getString(R.string.add_player));
        }
        // The button is hidden when substitution is not allowed or the screen was not opened from
        // the lineup. For example, allow_subsitute 1 with isFromLinup false hides it, and only
        // allow_subsitute nonzero with isFromLinup true keeps it.
        if (playerModel.getAllow_subsitute() == 0 || !isFromLinup) {
            addRemoveButton.setVisibility(View.GONE);
        }
        // The request runs asynchronously; until it succeeds the header keeps its layout defaults
        // and the pager has no adapter.
        callPLayerCardApi();
    }

    private Toolbar toolbar;
    private boolean isSeasonLong = false;

    private void initToolBar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        // The collapsing layout's own title is turned off, so the only title shown is the action
        // bar title the offset listener switches.
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mActionBar.setTitle("");

        AppBarLayout appBarLayout = (AppBarLayout) this.findViewById(R.id.app_bar);
        // Show the player's name in the action bar only while the app bar is fully collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The total scroll range is fetched once, at the first offset callback, and cached; -1
            // marks it as not yet known.
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // fully collapsed. With a range of 300, an offset of -300 sums to 0 and the name
                // is shown. Any other offset clears the title, but only once, because isShow
                // tracks whether it is set. userFullName stays empty until setValues runs.
                if (scrollRange + verticalOffset == 0) {
                    mActionBar.setTitle(userFullName);
                    isShow = true;
                } else if (isShow) {
                    mActionBar.setTitle("");
                    isShow = false;
                }
            }
        });
        // The font is read from the app's assets and applied to both the collapsed and expanded
        // title states.
        Typeface typeface_ = Typeface.createFromAsset(getAssets(), "lemon-milk.ttf");
        mCollapsingToolbarLayout.setCollapsedTitleTypeface(typeface_);
        mCollapsingToolbarLayout.setExpandedTitleTypeface(typeface_);

    }


    /**
     * Static, so the last selected tab index is shared by every instance of this screen and
     * persists after it closes.
     */
    public static int CurrentPage = 0;

    private void SetUpPager() {

        // No adapter is set here; setValues attaches one after the card arrives, so this only
        // registers the page listener.
        PlayerViewPager.setVisibility(View.VISIBLE);
        PlayerTabs.setVisibility(View.VISIBLE);
        PlayerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                CurrentPage = position;


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void InitalizeView() {
        PlayerTabs = (TabLayout) findViewById(R.id.player_tabs);
        PlayerViewPager = (ViewPager) findViewById(R.id.viewpager);
        context = PlayerCardActivity.this;
        FontLoader.setLemonTypeface(usernameTv);
    }


    /**
     * Posts the player_team_id from the launch model as request code 1. On success it parses the
     * request's data object with Gson into playerCardModel and fills the screen. A parse or
     * display exception is caught and shown as a toast. The failure and network-failure callbacks
     * do nothing, so the screen simply keeps its defaults.
     */
    public void callPLayerCardApi() {
        baseRequest = new BaseRequest(context);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    try {
                        // The dataObject argument is only checked for null; the JSON actually
                        // parsed comes from baseRequest itself.
                        JSONObject object = baseRequest.getDataObject();
                        Gson gson = new Gson();
                        playerCardModel = gson.fromJson(object.toString(), PlayerCardModel.class);
                        setValues(playerCardModel);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.showToast(scrollView, "Unable to load player details");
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

        JsonObject object = Functions.getInstance().getJsonObject("player_team_id", playerModel.getPlayer_team_id());
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_playercard));
    }

//---------------------------------------------------------------------------------------------------------------------------------------------
//                                                              PageAdapter
//---------------------------------------------------------------------------------------------------------------------------------------------

    public class PlayerCardPagerAdapter extends FragmentPagerAdapter {
        final int TAB_COUNT = 2;
        String[] tabTitles = new String[]{"Games Log", "News"};
        private PlayerCardModel playerCardModel;

        public PlayerCardPagerAdapter(FragmentManager fm, PlayerCardModel playerCardModel) {
            super(fm);
            this.playerCardModel = playerCardModel;
        }


        private GameLogFragment fragment1;
        private NewsFragment fragment2;

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null, but getCount limits the pager to those
            // two.
            BaseFragment f = null;
            if (position == 0) {
                fragment1 = (GameLogFragment) GameLogFragment.newInstance(position, playerCardModel.getPlayer_stats());
                f = fragment1;
            } else if (position == 1) {

                fragment2 = NewsFragment.newInstance(position, playerCardModel.getPlayer_news());
                f = fragment2;
            }
            return f;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            for (int k = 0; k < 1; k++) {
                tabTitles[k] = tabTitles[k];
            }

            // Titles are indexed by position in the same order getItem builds the tabs.
            return tabTitles[position];
        }
    }

    /**
     * Handles the same five ids the binder attaches listeners to, dispatching on the clicked
     * view's id.
     */
    @OnClick({R.id.detail_stats, R.id.last_game_label_ll, R.id.avg_label_ll, R.id.total_label_ll, R.id.add_remove_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_stats:
                // Opens the first news item's link in the web view, titled with the player's name;
                // setValues shows this view only when the news list is non-empty.
                if (playerCardModel.getPlayer_news().size() > 0)
                    startActivity(WebViewActivity.getIntent(mContext, playerCardModel.getPlayer_news().get(0).getLink(), userFullName));
                break;
            case R.id.last_game_label_ll:
                // The three label rows only explain their statistic in a toast.
                Functions.showToast(view, view.getContext().getString(R.string.last_game_points_info));
                break;
            case R.id.avg_label_ll:
                Functions.showToast(view, view.getContext().getString(R.string.avg_pts_info));
                break;
            case R.id.total_label_ll:
                Functions.showToast(view, view.getContext().getString(R.string.total_pts_info));
                break;
            case R.id.add_remove_button:
                // Returns the same PlayerModel it was launched with under "PlayerModel" with
                // RESULT_OK. This screen does not change the model, so the caller decides whether
                // that means adding or removing.
                Intent intent = new Intent();
                intent.putExtra("PlayerModel", playerModel);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Empty until setValues builds it from first and last name; read by the toolbar collapse
     * listener and the news link.
     */
    String userFullName = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back button.
            case android.R.id.home:
                result = true;
                onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * The pager adapter and every header field are filled only when player_detail is present. The
     * news link visibility is decided whenever the model is non-null, even without detail.
     */
    private void setValues(PlayerCardModel playerCardModel) {
        if (playerCardModel != null) {
            if (playerCardModel.getPlayer_detail() != null) {
                PlayerCardDetailModel playerCardDetailModel = playerCardModel.getPlayer_detail();
                PlayerViewPager.setAdapter(new PlayerCardPagerAdapter(getSupportFragmentManager(), playerCardModel));
                PlayerTabs.setupWithViewPager(PlayerViewPager);
                PlayerViewPager.setCurrentItem(0);
                // A non-empty image URL shows the circular photo; otherwise the initials text
                // takes its place.
                if (!TextUtils.isEmpty(playerCardDetailModel.getImage())) {
                    user_iv.setVisibility(View.VISIBLE);
                    userAbrTv.setVisibility(View.GONE);
                    Functions.displayImageCircle(mContext, playerCardDetailModel.getImage(), user_iv, false);
                } else {
                    user_iv.setVisibility(View.GONE);
                    userAbrTv.setVisibility(View.VISIBLE);
                }
                usernameTv.setText(playerCardDetailModel.getFirst_name() + " " + playerCardDetailModel.getLast_name());
                userFullName = playerCardDetailModel.getFirst_name() + " " + playerCardDetailModel.getLast_name();
                teamnameTv.setText(playerCardDetailModel.getPosition() + ", " + playerCardDetailModel.getTeam_abbreviation());
                nextGameTv.setText("Next Game " + playerCardDetailModel.getNext_game());

                // Initials come from the first letters of the first two space-separated words. A
                // third word adds its letter only if fewer than two letters were gathered. For "
                // Cd Ef" the split gives "", "Cd", "Ef", so the empty first word adds nothing, "C"
                // is added, and with one letter so far "E" is added, giving "CE".
                if (playerCardDetailModel.getFull_name() != null && playerCardDetailModel.getFull_name().length() > 0) {
                    String[] strings = playerCardDetailModel.getFull_name().toString().split(" ");
                    StringBuilder stringBuilder = new StringBuilder();
                    if (strings.length > 0) {
                        stringBuilder.append(strings[0].length() > 0 ? strings[0].charAt(0) : "");
                    }
                    if (strings.length > 1) {
                        stringBuilder.append(strings[1].length() > 0 ? strings[1].charAt(0) : "");
                    }
                    if (strings.length > 2 && stringBuilder.toString().length() < 2) {
                        stringBuilder.append(strings[2].length() > 0 ? strings[2].charAt(0) : "");
                    }
                    userAbrTv.setText(stringBuilder.toString());
                    // Moves the initials view to the top of its parent's drawing order so it is
                    // drawn over its siblings.
                    userAbrTv.bringToFront();
                }
                if (playerCardModel.getPlayer_summary() != null) {
                    lastGameTv.setText(playerCardModel.getPlayer_summary().getLast_game_points());
                    avgPtsTv.setText(playerCardModel.getPlayer_summary().getAvg_points());
                    totalTv.setText(playerCardModel.getPlayer_summary().getTotal_points());
                }
            }
            // The news link is shown only when there is at least one news item for onClick to
            // open.
            if (playerCardModel.getPlayer_news().size() > 0) {
                detail_stats.setVisibility(View.VISIBLE);
            } else {
                detail_stats.setVisibility(View.GONE);
            }
        }
    }
}
