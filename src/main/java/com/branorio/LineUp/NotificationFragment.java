/*
 * Lists the user's notifications inside MainActivity, with pull-to-refresh and loading more at the
 * bottom of the list. onCreateView binds the views, installs the toolbar as the host's action bar,
 * builds the adapter and listeners, then requests the first page. onDestroyView unbinds the views.
 * The offset field is shared by the refresh listener, the load-more listener and the response
 * handler, and offset 0 means a fresh first page. Taps route either to MainActivity's add-fund
 * screen or to GameDetailActivity, so the host has to be MainActivity.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.NotificationAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.Functions;
import com.branorio.Lobby.GameDetailActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Model.NotificationMode;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.LoadMore;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification Page
 */

public class NotificationFragment extends BaseFragment {

    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout mSwipeRL;
    @Bind(R.id.nodata_available_tv)
    TextView nodata_available_tv;
    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    NotificationAdapter invitationAdapterAdapter;
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;
    @Bind(R.id.loader)
    RelativeLayout progressBar;
    @Bind(R.id.toolbar_view)
    Toolbar toolbarView;
    private ActionBar mActionBar;
    /**
     * Holds only the page most recently parsed; each successful response replaces it.
     */
    ArrayList<NotificationMode> mList = new ArrayList<NotificationMode>();
    private BaseRequest baseRequest;
    /**
     * Offset for the next request. It is reset on view creation and on refresh, and overwritten
     * from each successful response.
     */
    int offset = 0;
    boolean is_load_more = false;
    LoadMore loadMore;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmet_invitation, container, false);
        // Binding has to come before initToolBar and initViews, because both use the bound fields.
        ButterKnife.bind(this, view);
        initToolBar();
        initViews();
        // The fragment instance can keep its fields while its view is destroyed and recreated.
        // Resetting here makes each new view start from the first page, not from a stale offset.
        offset = 0;
        callAPINotifications(false);
        return view;
    }

    /**
     * Makes the bound toolbar the host activity's action bar, showing a menu icon in the home
     * position and the notifications title.
     */
    private void initToolBar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbarView);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.nav_notifications));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, the fragment's onOptionsItemSelected would not be called for menu items.
        setHasOptionsMenu(true);
    }

    /**
     * Every item first hides the keyboard and closes the host's drawers, which fails unless the
     * host is MainActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ((MainActivity) getActivity()).hideSoftKeyboard(getActivity());
        ((MainActivity) getActivity()).mDrawerLayout.closeDrawers();
        boolean b = false;
        switch (item.getItemId()) {
            // Home opens the navigation drawer from the start edge, so this screen shows a drawer
            // menu rather than going back.
            case android.R.id.home:
                if (mActionBar != null) {
                    mActionBar.invalidateOptionsMenu();
                }
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);
                }
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    private void initViews() {
        invitationAdapterAdapter = new NotificationAdapter(getActivity(), new OnItemClickCostom() {
            @Override
            public void onClick(int id, int position, Object object) {
                NotificationMode mMode = (NotificationMode) object;
                if (mMode != null) {
                    // The first group of type codes switches MainActivity to its add-fund
                    // fragment. The second group opens game detail, and any other code is ignored.
                    if (mMode.getNotification_type().equals("6") || mMode.getNotification_type().equals("4") || mMode.getNotification_type().equals("7") || mMode.getNotification_type().equals("5")) {
                        ((MainActivity) getActivity()).setFragment(getString(R.string.add_fund), null);

                    } else if (mMode.getNotification_type().equals("1") || mMode.getNotification_type().equals("3") || mMode.getNotification_type().equals("8") || mMode.getNotification_type().equals("10") || mMode.getNotification_type().equals("12") || mMode.getNotification_type().equals("13")) {
                        JSONObject jObject = null;
                        try {
                            // If the content is not valid JSON, the exception is printed, jObject
                            // stays null and the tap is ignored.
                            jObject = new JSONObject(mMode.getContent());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jObject == null) {
                            return;
                        }
                        // Missing keys become empty strings, not null.
                        String contest_unique_id = jObject.optString("contest_unique_id");
                        String contest_id = jObject.optString("contest_id");
                        String contest_name = jObject.optString("contest_name");

                        Intent gameIntent = new Intent(getActivity(), GameDetailActivity.class);
                        gameIntent.putExtra("contest_unique_id", contest_unique_id);
                        gameIntent.putExtra("contest_id", contest_id);
                        gameIntent.putExtra("contest_name", contest_name);
                        // Tells the detail screen it was opened from this fragment.
                        gameIntent.putExtra("from", NotificationFragment.class.getName());
                        startActivity(gameIntent);
                    }
                }
            }
        });
        genric_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        genric_rv.setAdapter(invitationAdapterAdapter);
        // LoadMore starts switched off; the response handler switches it on only when the server
        // reports is_load_more.
        loadMore = new LoadMore(genric_rv);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sends the offset stored by the last response, so it normally takes the
                // bottom-loader branch.
                callAPINotifications(false);
            }
        });
        loadMore.setLoadingMore(false);
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before calling so the request clears the list and fetches the first page.
                offset = 0;
                callAPINotifications(true);
            }
        });
    }


    private void callAPINotifications(boolean isBg) {

        // The request gets both the host activity and this fragment.
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setRunInBackground(isBg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject mJsonObject = (JSONObject) dataObject;
                // The refresh spinner is stopped in every callback, so no outcome leaves it
                // spinning.
                mSwipeRL.setRefreshing(false);
                mList = baseRequest.getDataList(mJsonObject.optJSONArray("notification_list"), NotificationMode.class);
                invitationAdapterAdapter.setList(mList);
                // A missing "offset" reads as 0, which would make the next load-more clear the
                // list and refetch the first page.
                offset = mJsonObject.optInt("offset");
                is_load_more = mJsonObject.optBoolean("is_load_more");
                if (is_load_more) {
                    loadMore.setLoadingMore(true);
                } else {
                    loadMore.setLoadingMore(false);
                }
                // The empty label reflects only the page just received.
                if (mList.size() <= 0) {
                    nodata_available_tv.setVisibility(View.VISIBLE);
                } else {
                    nodata_available_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                mSwipeRL.setRefreshing(false);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                // Network failures only stop the spinner; no message is shown here.
                mSwipeRL.setRefreshing(false);
            }
        });
        // The offset goes out as text, for example "20" under the key "offset".
        final JsonObject object = Functions.getInstance().getJsonObject("offset", "" + offset);
        if (offset == 0) {
            invitationAdapterAdapter.clear();
            // The first page is cleared and requested with no loader view, so only the swipe
            // spinner shows progress, and only during a refresh.
            baseRequest.setLoaderView(null);
            baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_notifications));
        } else {
            baseRequest.setLoaderView(bottom_loader_rl);
            // Later pages show the bottom loader. Posting delays the call until the view's queued
            // work, such as the scroll callback that triggered it, has finished.
            bottom_loader_rl.post(new Runnable() {
                @Override
                public void run() {
                    baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_notifications));
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is destroyed; they are null until onCreateView
        // binds again.
        ButterKnife.unbind(this);
    }
}
