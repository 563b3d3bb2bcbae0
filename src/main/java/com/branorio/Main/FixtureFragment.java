/*
 * Shows a paged, searchable, sortable and filterable list of fixtures in a RecyclerView, along
 * with featured contests fetched from a separate lobby call. Every list load goes through
 * CallCollectionListApi, which reads the shared fields OffSet, query, sort_field, sort_order and
 * filterFixtureModel. Swipe-to-refresh, the debounced search, the sort popup and the filter result
 * each update those fields, reset OffSet to 0 and call it. Each successful response sets OffSet to
 * the server's next_offset and tells LoadMore whether another page exists. A second flow, starting
 * at getGameDetailByCode, loads a contest, then the user's lineups, then joins the contest or
 * offers to create a team.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.FixtureAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.Adapter.PopupWindowAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.CollectionModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.FilterFixtureModel;
import com.branorio.Model.GameDetailModel;
import com.branorio.Model.LeagueSeriesModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.LoadMore;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class FixtureFragment extends BaseFragment {
    @Bind(R.id.card_recycler_view_vertical)
    RecyclerView recyclerView_vertical;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout mSwipeRL;
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;
    @Bind(R.id.nodata_available_tv)
    TextView nodata_available_tv;
    @Bind(R.id.div1)
    View mDiv1;
    Menu search_menu;
    MenuItem item_search;
    @Bind(R.id.searchtoolbar)
    Toolbar searchtoolbar;
    Menu toolbar_menu;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    private ActionBar mActionBar;
    private Toolbar toolbar;
    /**
     * Paging cursor shared by every load path: it is reset to 0 before a fresh load and replaced
     * by next_offset after each successful page.
     */
    int OffSet = 0;
    private Context mContext;
    private LoadMore loadMore;

    private FixtureAdapter fixtureAdapter;
    private ArrayList<CollectionListModel> mList_ = new ArrayList<>();
    private ArrayList<ContestModel> featuredContestList = new ArrayList<>();

    private int PAGE_LIMIT = 20;

    private String DESC = "DESC", ASC = "ASC";
    /**
     * These defaults match row 2 of the sort popup, so the first load is sorted by scheduled date,
     * ascending, before any sort is chosen.
     */
    private String sort_field="season_scheduled_date";
    private String sort_order ="ASC";
    private CollectionModel collectionModel;
    /**
     * Set by the load-more listener and cleared by CallCollectionListApi. A request with a
     * non-zero offset is sent only while this is true.
     */
    boolean isFromLoadMore = false;
    private FilterFixtureModel filterFixtureModel;
    private GameDetailModel gameDetailModel;

    PopupWindow popupWindow;
    private String entryFee;
    private MenuItem mySearchItem;
    /**
     * Position last picked in the sort popup, passed to PopupWindowAdapter each time the popup is
     * rebuilt. It stays -1 until a row is chosen.
     */
    int selectedItem = -1;
    private boolean isSearchEnable = false;
    /**
     * Latest search text, kept so that refresh, load-more, sort and filter reloads stay within the
     * current search.
     */
    private String query = "";
    private EditText txtSearch;

    private SearchView searchView = null;
    private Handler SearchHandler = new Handler();
    /**
     * Runs 500 ms after the last keystroke (see onQueryTextChange) and restarts from the first
     * page with the current query.
     */
    Runnable SearchRunnable = new Runnable() {
        @Override
        public void run() {
            OffSet=0;
            UtilityFunctions.hideSoftKeyboard(txtSearch);
            CallCollectionListApi(false,OffSet,query,sort_field,sort_order);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets onCreateOptionsMenu and onOptionsItemSelected receive the fixture menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fixtures, container, false);
        // ButterKnife.bind must run before InitializeHeader and setSearchtollbar, because both use
        // the bound mSwipeRL and searchtoolbar.
        ButterKnife.bind(this, rootView);
        // Created before any load, because CallCollectionListApi iterates its league ids to build
        // the request.
        filterFixtureModel = new FilterFixtureModel();
        mContext=getActivity();
        initToolBar(rootView);
        InitializeHeader();
        OffSet = 0;
        if (getArguments() != null) {
            // The entry fee is read from the arguments under the key held in the entry_fee string
            // resource. It stays null when no arguments are given.
            entryFee = getArguments().getString(getString(R.string.entry_fee));
        }


        recyclerView_vertical = (RecyclerView) rootView.findViewById(R.id.card_recycler_view_vertical);
        // Uses the inner layout manager, which logs an IndexOutOfBoundsException during layout
        // instead of throwing it.
        RecyclerView.LayoutManager layoutManager_vertical = new WrapContentLinearLayoutManager(getActivity());
        recyclerView_vertical.setLayoutManager(layoutManager_vertical);
        fixtureAdapter = new FixtureAdapter(getActivity(), this,getClass().getName(),"-1");
        ScaleInAnimationAdapter scalAdapter = new ScaleInAnimationAdapter(fixtureAdapter);
        scalAdapter.setInterpolator(new AnticipateOvershootInterpolator());
        // Only animate items the first time they appear
        scalAdapter.setFirstOnly(true);
        recyclerView_vertical.setAdapter(scalAdapter);

        loadMore = new LoadMore(recyclerView_vertical);
        // LoadMore starts disabled. It is enabled only when a page response reports is_load_more
        // as true.
        loadMore.setLoadingMore(false);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next call as a load-more, so CallCollectionListApi sends the non-zero
                // offset with the bottom loader.
                isFromLoadMore = true;
                CallCollectionListApi(false, OffSet,query,sort_field,sort_order);
            }
        });

        setSearchtollbar();
        // A click on any fixture row opens the create-league screen through MainActivity, whatever
        // the position.
        fixtureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {

                ((MainActivity)getActivity()).setFragment(mContext.getResources().getString(R.string.nav_create_league),null);

            }
        });
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OffSet = 0;
        // The first page loads with an empty search text. The lobby data is requested 500 ms later
        // on a new Handler.
        CallCollectionListApi(false, OffSet,"",sort_field,sort_order);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callAPIGetLobyMasterData();
            }
        }, 500);
    }

    /**
     * Fetches lobby master data and keeps two results: featured contests, which go to the adapter,
     * and the league list, which the filter screen receives. The call runs in the foreground with
     * mLoader shown and caching off. Failures of either kind are ignored.
     */
    public void callAPIGetLobyMasterData() {
        final BaseRequest baseRequest = new BaseRequest(mContext, this);
        baseRequest.setRunInBackground(false);
        baseRequest.setCacheEnabled(false);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject jsonObject = (JSONObject) dataObject;
                JSONArray league_Array = jsonObject.optJSONArray("league_list");
                JSONArray featured_contest_Array =  jsonObject.optJSONArray("featured_contest_list");
                featuredContestList = baseRequest.getDataList(featured_contest_Array,ContestModel.class);
                mLeagueList = baseRequest.getDataList(league_Array,LeagueSeriesModel.class);
                fixtureAdapter.setFeaturedList(featuredContestList);


            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject("sports_id", "5");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_lobby_master_data));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void InitializeHeader() {
        // Pull-to-refresh reloads from the first page in background mode, so no loader view is
        // attached. LoadMore stays disabled until the response decides.
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMore.setLoadingMore(false);
                OffSet = 0;
                CallCollectionListApi(true, OffSet,query,sort_field,sort_order);
            }
        });
    }


    /**
     * Call collection list API.
     *
     * @param isInBg the is in bg
     * @param offset the offset
     * @param searchText the searchText
     * @param sortField the sortField
     * @param order the order
     */
    private void CallCollectionListApi(boolean isInBg, final int offset, String searchText , String sortField ,String order) {
        final BaseRequest baseRequest = new BaseRequest(mContext, this);
        // Load-more is disabled at the start of every request. Success then sets it from
        // is_load_more, and a failure on a later page turns it back on.
        loadMore.setLoadingMore(false);
        baseRequest.setRunInBackground(isInBg);
        // Only foreground loads attach mLoader; background (refresh) loads show no loader.
        if (!isInBg)
            baseRequest.setLoaderView(mLoader);
        if (offset == 0)
            baseRequest.setCacheEnabled(false);
        else
            baseRequest.setCacheEnabled(false);

        // The swipe spinner is stopped as soon as the request is set up, and again on success.
        if (mSwipeRL.isRefreshing())
            mSwipeRL.setRefreshing(false);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {


                // A first-page response replaces the list instead of appending to it.
                if ((offset == 0 && fixtureAdapter != null))
                    mList_.clear();

                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);

                if (baseRequest.getDataObject() != null) {

                    if (baseRequest.isAlreadyTaken()) {
                        mList_.clear();
                    }

                    JSONObject object = baseRequest.getDataObject();
                    Gson gson = new Gson();

                    // Parses the whole data object into a CollectionModel and appends its
                    // collection_list to the items already held.
                    collectionModel = gson.fromJson(object.toString(), CollectionModel.class);
                    mList_.addAll(collectionModel.getCollection_list());
                    // On the first page a null is inserted at index 0, so the adapter's list is
                    // one longer than the items received. For example, 20 fixtures at offset 0
                    // give 21 entries, with null first.
                    if (offset == 0) {
                        mList_.add(0, null);
                    }

                    // For example, next_offset 20 makes the following load-more send offset 20 and
                    // append that page after the current 21 entries.
                    OffSet = object.optInt("next_offset");

                    // The featured contests held from the lobby call are passed again with every
                    // page.
                    fixtureAdapter.setList(mList_,featuredContestList);

                    // Only the string "true", in any case, enables loading more. A missing flag
                    // gives an empty string and disables it.
                    if (object.optString("is_load_more").equalsIgnoreCase("true")) {
                        loadMore.setLoadingMore(true);
                    } else {
                        loadMore.setLoadingMore(false);
                    }
                }

            }

            // A failed later page re-enables load-more, since it was switched off at the start of
            // the request. A failed first page leaves it off.
            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
                if (offset != 0)
                    loadMore.setLoadingMore(true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
                if (offset != 0)
                    loadMore.setLoadingMore(true);
            }
        });


        // Joins the filter's league ids, each followed by a comma. For example, ids 3 and 7 become
        // "3,7," before removeLastChar is applied.
        String league_id="";
        for(String str : filterFixtureModel.getLeague_ids()){
            league_id+=str+",";
        }
        league_id = removeLastChar(league_id);

        // The arguments are key/value pairs. sports_id is always sent as "5", and the offset as a
        // decimal string.
        final JsonObject object = Functions.getInstance().getJsonObject("sports_id",  "5", "offset", offset + "","league_id",league_id,"q",searchText,"sort_field",sortField,"sort_order",order);
        // The first page is posted at once. A later page is sent only when isFromLoadMore is set:
        // the flag is cleared, the bottom loader replaces mLoader, and the call is posted to run
        // on bottom_loader_rl. With a non-zero offset and no load-more flag, no request is sent.
        if (offset == 0) {
            baseRequest.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_get_fixtures) );
        } else if (isFromLoadMore) {
            isFromLoadMore = false;
            baseRequest.setLoaderView(bottom_loader_rl);
            bottom_loader_rl.post(new Runnable() {
                @Override
                public void run() {
                    baseRequest.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_get_fixtures));
                }
            });

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the filter screen, which onOptionsItemSelected starts with request code 100.
        // Cancelled results and results without data are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            OffSet = 0;
            filterFixtureModel = (FilterFixtureModel)data.getSerializableExtra("filterModel");
            // A default filter resets the icon of the third toolbar menu item to the plain filter
            // icon.
            if(filterFixtureModel.isDefault()) {
                toolbar.getMenu().getItem(2).setIcon(getResources().getDrawable(R.drawable.ic_filter));

            }

            // The reload is delayed 500 ms and keeps the current search and sort, now with the new
            // league ids.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallCollectionListApi(false, OffSet,query,sort_field,sort_order);
                }
            }, 500);
        }
    }

    /**
     * Popup menu for sorting.
     *
     * @return the popup window
     */
    public PopupWindow popUpMenu() {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView) layout.findViewById(R.id.popup_lv);
        // A new PopupWindow is built on every call and stored in popupWindow, so the row listener
        // can dismiss it.
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(layout);

        PopupWindowAdapter popupWindowAdapter = new PopupWindowAdapter(getActivity(), selectedItem);
        mListView.setAdapter(popupWindowAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Maps the chosen row to a sort field and order. Row 0 sends both as empty
                // strings, and a position outside 0–5 keeps the previous sort.
                selectedItem = position;
                popupWindow.dismiss();

                switch (selectedItem) {

                    case 0:
                        sort_field = "";
                        sort_order = "";
                        break;
                    case 1:
                        sort_field = "prize_pool";
                        sort_order = DESC;
                        break;
                    case 2:
                        sort_field = "season_scheduled_date";
                        sort_order = ASC;
                        break;
                    case 3:
                        sort_field = "is_feature";
                        sort_order = DESC;
                        break;
                    case 4:
                        sort_field = "entry_fee";
                        sort_order = ASC;
                        break;
                    case 5:
                        sort_field = "entry_fee";
                        sort_order = DESC;
                        break;
                }
                // Any new sort restarts from the first page with the current search.
                OffSet = 0;
                CallCollectionListApi(false, OffSet, query, sort_field, sort_order);
            }
        });

        popupWindow.setFocusable(true);
        // The width is a fixed 400 pixels; the height wraps the list.
        popupWindow.setWidth(400);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mListView.setDividerHeight(0);
        return popupWindow;
    }

    private void initToolBar(View view) {
        // Makes the header's toolbar the activity's support action bar, with the menu icon as the
        // home indicator and the Fixtures title. The toolbar field is kept for onActivityResult's
        // icon change.
        toolbar = ((Toolbar) view.findViewById(R.id.header).
                findViewById(R.id.toolbar_view));
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        mActionBar.setTitle(getString(R.string.Fixtures));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fixture, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        ((MainActivity) getActivity()).hideSoftKeyboard(getActivity());
        ((MainActivity) getActivity()).mDrawerLayout.closeDrawers();
        // Every item first hides the keyboard and closes the drawers. Home then reopens the start
        // drawer if it is closed.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mySearchItem != null) mySearchItem.collapseActionView();
                if (mActionBar != null) mActionBar.invalidateOptionsMenu();
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(Gravity.START))
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);
                return true;

            case R.id.action_search:
                // On API 21 and above the search bar grows by a circular reveal, centred one
                // action button in from the right. Older versions just show it.
                if (Build.VERSION.SDK_INT >= 21) {
                    circleReveal(searchtoolbar, 1, true, true);
                } else
                    searchtoolbar.setVisibility(View.VISIBLE);
                item_search.expandActionView();
                ((EditText) searchView.findViewById(R.id.search_src_text)).setHint(getString(R.string.search_collections));
                ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(getResources().getColor(R.color.hint_color));
                return true;
            case R.id.action_sort:
                PopupWindow popUp = popUpMenu();
                // The sort popup drops down from the divider view mDiv1.
                popUp.showAsDropDown(mDiv1, 0, 0);
                return true;

            case R.id.action_filter:
                // Opens the filter screen with the current filter and the lobby league list. The
                // result comes back to onActivityResult under code 100.
                startActivityForResult(FixtureFilterActivity.getIntent(getActivity(),filterFixtureModel,mLeagueList),100);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reveals or hides myView with a circular animation. Its centre is halfway down the view, at a
     * horizontal point measured in action-button widths from the right edge. Callers check SDK_INT
     * >= 21 before calling it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void circleReveal(final View myView, int posFromRight, boolean containsOverflow, final boolean isShow) {

        int width = myView.getWidth();

        // With posFromRight 1 this subtracts half a button width. For example, width 1080, button
        // 96 and overflow 72 give 1080 - 48 - 72 = 960 as the centre x, which is also the reveal
        // radius.
        if (posFromRight > 0)
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        if (containsOverflow)
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        int cx = width;
        int cy = myView.getHeight() / 2;

        Animator anim;
        // Showing grows the circle from 0 to that radius; hiding shrinks it back to 0.
        if (isShow)
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        else
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);

        anim.setDuration((long) 220);

        // hide the view once the hide animation has ended
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the hide animation sets INVISIBLE when it ends. Showing makes the view
                // VISIBLE before the animation starts, so the reveal is drawn.
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }

            }
        });

        if (isShow)
            myView.setVisibility(View.VISIBLE);

        // make the animation happen
        anim.start();

    }

    /**
     * A linear layout manager whose layout pass logs an IndexOutOfBoundsException and drops it
     * instead of letting it propagate. The rest of that layout pass is then skipped.
     */
    public class WrapContentLinearLayoutManager extends LinearLayoutManager {

        public WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("Error", "IndexOutOfBoundsException in RecyclerView happens");
            }
        }
    }

    /**
     * Sets up the secondary search toolbar. Its navigation button and the search item's collapse
     * both hide it (by circular animation on API 21 and above, as GONE below), and expansion is
     * always allowed. The SearchView is configured last, because initSearchView reads search_menu.
     */
    public void setSearchtollbar() {
        if (searchtoolbar != null) {
            searchtoolbar.inflateMenu(R.menu.menu_search);
            search_menu = searchtoolbar.getMenu();
            searchtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Build.VERSION.SDK_INT >= 21) {
                        circleReveal(searchtoolbar, 1, true, false);
                    } else
                        searchtoolbar.setVisibility(View.GONE);
                }
            });

            item_search = search_menu.findItem(R.id.action_filter_search);

            MenuItemCompat.setOnActionExpandListener(item_search, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {

                    if (Build.VERSION.SDK_INT >= 21) {
                        circleReveal(searchtoolbar, 1, true, false);
                    } else
                        searchtoolbar.setVisibility(View.GONE);
                    return true; // Return true to collapse action view
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {

                    return true; // Return true to expand action view
                }
            });

            initSearchView();

        } else
            Log.d("toolbar", "setSearchtollbar: NULL");

    }

    /**
     * Styles the SearchView in the search menu item and connects typing to the debounced reload.
     * search_menu must already be set by setSearchtollbar.
     */
    public void initSearchView() {
        searchView
                = (SearchView) search_menu.findItem(R.id.action_filter_search).getActionView();
        searchView.setSubmitButtonEnabled(false);
        View v = searchView.findViewById(R.id.search_plate);
        v.setBackgroundColor(Color.parseColor("#ffffff"));
        ImageView img = (ImageView) searchView.findViewById(R.id.search_close_btn);
        img.setImageResource(R.drawable.icon_close);

        txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));

        txtSearch.setHint("Search..");
        txtSearch.setHintTextColor(getResources().getColor(R.color.primary_text_black));
        txtSearch.setTextColor(getResources().getColor(R.color.primary_text_black));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; searching is
                // driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke replaces the stored query. With the debounce below, typing "abc"
                // quickly causes one reload, 500 ms after the "c".
                query = newText;
                // debounce the search request while the user is typing
                SearchHandler.removeCallbacks(SearchRunnable);
                SearchHandler.postDelayed(SearchRunnable, 500);
                return true;
            }
        });
    }

    /**
     * Filled by the lobby call and passed to the filter screen. It is null until that call
     * succeeds.
     */
    private ArrayList<LeagueSeriesModel> mLeagueList;
    public ArrayList<TeamListModel> arrayMyTeamList = new ArrayList<>();
    private BaseRequest baseRequest;
    private String promo_code="";


    /**
     * Loads the user's lineups for the contest described by gameDetailModel, so
     * getGameDetailByCode must have set that model first. If there are lineups, a selection dialog
     * joins the chosen one. If not, a create-team dialog starts the returned intent with request
     * code 66.
     */
    private void callMYTeamsApi(final String contest_id) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // If the response has no data, arrayMyTeamList keeps whatever the previous call
                // stored.
                if (dataObject != null) {
                    JSONArray object = (JSONArray) dataObject;
                    arrayMyTeamList = baseRequest.getDataList(object, TeamListModel.class);
                }
                if (arrayMyTeamList != null && arrayMyTeamList.size() > 0) {



                    Dialogs.showTeamSelectionDialog(contest_id,getActivity(), arrayMyTeamList, new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, Object... object) {
                            // object[0] from the dialog is used as the lineup id, and "0" selects
                            // the regular join endpoint.
                            callAPIJoinGame(object[0].toString(),contest_id, "0", promo_code);
                        }
                    });
                } else {

                    // The create-team dialog receives a model whose league_id field holds the
                    // contest id.
                    final CollectionListModel collectionListModel = new CollectionListModel();
                    collectionListModel.setLeague_id(contest_id);


                    Dialogs.showAlertDialogForCreateTeam(getString(R.string.you_do_not_have_any_team_to_join), getString(R.string.please_create_team_to_continue), getActivity(), collectionListModel, "", new OnItemClickCostom() {

                        @Override
                        public void onClick(int id, int position, Object object) {
                            final Intent intent = (Intent) object;
                            startActivityForResult(intent, 66);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        JsonObject object = Functions.getInstance().getJsonObject("sports_id", "5", "collection_master_id", gameDetailModel.getCollection_master_id(), "league_id", gameDetailModel.getLeague_id());
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_lineup_list));
    }


    /**
     * Posts a join request with the promo code, lineup id and contest id. isQuickLineUP "0" uses
     * api_join_game; any other value uses api_join_quick_contest_game. Success and failure both
     * show the request's own message field instead of the callback's message. Network failures
     * show nothing.
     */
    private void callAPIJoinGame(String lineup_master_id, String contest_id, final String isQuickLineUP,String promo_code) {

        final BaseRequest joinRequest = new BaseRequest(getActivity(), this);
        joinRequest.setLoaderView(mLoader);
        joinRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                Dialogs.Alert(getActivity(), joinRequest.message, Dialogs.AlertType.Success);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), joinRequest.message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {


            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("promo_code", promo_code, "lineup_master_id", lineup_master_id, "contest_id", contest_id);
        joinRequest.callAPIPost(1, jsonObject, isQuickLineUP.equals("0") ? getString(R.string.api_join_game) : getString(R.string.api_join_quick_contest_game));
    }


    /**
     * Looks up a contest by its unique id, with limit 100 and offset 0, and stores it in
     * gameDetailModel. Only contests whose is_quick_contest is "0" go on to the lineup lookup;
     * others stop after parsing.
     */
    public void getGameDetailByCode(String contest_unique_id) {
        BaseRequest newBaseRequest = new BaseRequest(getActivity(), this);
        newBaseRequest.setLoaderView(mLoader);
        newBaseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    Gson gson = new Gson();
                    gameDetailModel = gson.fromJson(dataObject.toString(), GameDetailModel.class);
                    if (gameDetailModel.getIs_quick_contest().equals("0")) {
                        callMYTeamsApi(gameDetailModel.getContest_id());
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


        JsonObject object = Functions.getInstance().getJsonObject("contest_unique_id", contest_unique_id, "limit", "100", "offset", "0");
        newBaseRequest.callAPIPost(1, object, getAppString(R.string.api_get_contest_detail));
    }


}
