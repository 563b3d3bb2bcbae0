/*
 * Lists the user's notifications from a paged POST endpoint, with pull-to-refresh and loading more
 * at the bottom of the list. onCreate binds the views, builds the adapter and listeners in
 * initViews, then requests the first page. The offset field is shared by the refresh listener, the
 * load-more listener and the response handler. The server's returned offset drives the next
 * request, and offset 0 means a fresh first page. Tapping a notification of certain types opens
 * GameDetailActivity with contest identifiers read from that notification's JSON content.
 */
package com.branorio.LineUp;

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
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.NotificationAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Lobby.GameDetailActivity;
import com.branorio.Model.NotificationMode;
import com.branorio.R;
import com.branorio.Utility.LoadMore;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification listing page
 */

public class NotificationActivity extends BaseActivity {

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
     * Holds only the page most recently parsed from a response; each success replaces it.
     */
    ArrayList<NotificationMode> mList = new ArrayList<NotificationMode>();
    private BaseRequest baseRequest;
    /**
     * Offset sent with the next request. Swipe refresh sets it to 0, and each successful response
     * overwrites it with the server's value.
     */
    int offset = 0;
    boolean is_load_more = false;
    LoadMore loadMore;

    /**
     * Returns an explicit intent for this screen; the caller starts it.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmet_invitation);
        // Binding has to run before initViews and setToolBar, because both use the bound fields,
        // which are null until then.
        ButterKnife.bind(this);
        setToolBar(getString(R.string.nav_notifications), true);
        initViews();
        // Runs with offset 0 and isBg false, so the first page clears the adapter and uses
        // progressBar as its loader.
        callAPINotifications(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for every menu item before it is handled.
        hideSoftKeyboard(this);
        boolean b = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    private void initViews() {
        invitationAdapterAdapter = new NotificationAdapter(this, new OnItemClickCostom() {
            @Override
            public void onClick(int id, int position, Object object) {
                NotificationMode mMode = (NotificationMode) object;
                if (mMode != null) {
                    // Only these type codes lead anywhere; taps on other notifications do nothing.
                    if(mMode.getNotification_type().equals("1")||mMode.getNotification_type().equals("3")||mMode.getNotification_type().equals("8")||mMode.getNotification_type().equals("10")||mMode.getNotification_type().equals("12")||mMode.getNotification_type().equals("13")) {
                        JSONObject jObject = null;
                        // If the content is not valid JSON, the exception is printed, jObject
                        // stays null and the tap is ignored.
                        try {
                            jObject = new JSONObject(mMode.getContent());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jObject == null) {
                            return;
                        }
                        // optString gives an empty string for a missing key, so the detail screen
                        // can receive empty identifiers rather than null.
                        String contest_unique_id = jObject.optString("contest_unique_id");
                        String contest_id = jObject.optString("contest_id");
                        String contest_name = jObject.optString("contest_name");

                        Intent gameIntent = new Intent(NotificationActivity.this, GameDetailActivity.class);
                        gameIntent.putExtra("contest_unique_id", contest_unique_id);
                        gameIntent.putExtra("contest_id", contest_id);
                        gameIntent.putExtra("contest_name", contest_name);
                        // Passes the caller's class name so the detail screen can tell where it
                        // was opened from.
                        gameIntent.putExtra("from", NotificationActivity.class.getName());
                        startActivity(gameIntent);
                    }
                }
            }
        });
        genric_rv.setLayoutManager(new LinearLayoutManager(this));
        genric_rv.setAdapter(invitationAdapterAdapter);
        // LoadMore is attached to the list's scrolling and starts switched off. The response
        // handler switches it on only when the server reports more data.
        loadMore = new LoadMore(genric_rv);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the offset stored by the last successful response, which is normally
                // non-zero, so the request takes the bottom-loader branch.
                callAPINotifications(false);
            }
        });
        loadMore.setLoadingMore(false);
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset must happen before the call so the request takes the first-page
                // branch. The swipe spinner is stopped in every callback.
                offset = 0;
                callAPINotifications(true);
            }
        });
    }


    private void callAPINotifications(boolean isBg) {

        // A new request object is made on each call. The callbacks read the baseRequest field,
        // which always points to the newest one.
        baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setRunInBackground(isBg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject mJsonObject = (JSONObject) dataObject;
                // The spinner is stopped in all three callbacks, so it cannot keep spinning after
                // any outcome.
                mSwipeRL.setRefreshing(false);
                mList = baseRequest.getDataList(mJsonObject.optJSONArray("notification_list"), NotificationMode.class);
                invitationAdapterAdapter.setList(mList);
                // optInt returns 0 when "offset" is missing. In that case the next load-more would
                // go down the first-page path and clear the list.
                offset = mJsonObject.optInt("offset");
                is_load_more = mJsonObject.optBoolean("is_load_more");
                if (is_load_more) {
                    loadMore.setLoadingMore(true);
                } else {
                    loadMore.setLoadingMore(false);
                }
                // The empty label reflects only the page just received, not earlier pages.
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
                mSwipeRL.setRefreshing(false);
                // Only network failures show the message; a server-side failure just stops the
                // spinner.
                Toast.makeText(NotificationActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // The offset is sent as text; for example, offset 20 is passed as "20" under the key
        // "offset".
        final JsonObject object = Functions.getInstance().getJsonObject("offset", "" + offset);
        if (offset == 0) {
            // The adapter is cleared before a first-page request, so old rows disappear even if
            // the request then fails.
            invitationAdapterAdapter.clear();
            baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_notifications));
        } else {
            // Later pages show the bottom loader instead of progressBar. Posting to
            // bottom_loader_rl delays the call until the view's queued work, such as the current
            // scroll callback, has run.
            baseRequest.setLoaderView(bottom_loader_rl);
            bottom_loader_rl.post(new Runnable() {
                @Override
                public void run() {
                    baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_notifications));
                }
            });
        }

    }


}
