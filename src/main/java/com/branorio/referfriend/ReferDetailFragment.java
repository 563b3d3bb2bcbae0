/*
 * Shows the user's referrals in a paged, pull-to-refresh list. onCreateView wires the
 * RecyclerView, a LoadMore trigger and the swipe refresh to getRefferFriendlist, then loads the
 * first page. The shared offset decides each request: 0 clears the rows and loads without a loader
 * view, and any other value shows the bottom loader. Each reply appends its rows and sets the next
 * offset. Only the reply to the newest request is applied.
 */
package com.branorio.referfriend;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.ReferAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.RefferalModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.LoadMore;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReferDetailFragment extends BaseFragment {
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;

    @Bind(R.id.nodata_available_tv)
    TextView nodata_available_tv;

    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.amount_tv)
    TextView amountTv;
    @Bind(R.id.child_rl)
    RelativeLayout childRl;
    @Bind(R.id.card_recycler_view_vertical)
    RecyclerView cardRecyclerViewVertical;
    ReferAdapter referAdapter;
    LoadMore loadMore;
    int offset = 0;
    ArrayList<RefferalModel> refferalModelArrayList = new ArrayList<>();

    /**
     * Only pos goes into the arguments, under the key POSITION.
     */
    public static ReferDetailFragment newInstance(String mTitle1, int pos) {
        ReferDetailFragment sportsMsgFrgmnt = new ReferDetailFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", pos);
        sportsMsgFrgmnt.setArguments(args);
        return sportsMsgFrgmnt;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refer_detail, container, false);
        // Binding has to come first, because swipeRefreshLayout and the other bound fields stay
        // null until then.
        ButterKnife.bind(this, rootView);
        referAdapter = new ReferAdapter(getActivity());
        cardRecyclerViewVertical = (RecyclerView) rootView.findViewById(R.id.card_recycler_view_vertical);
        cardRecyclerViewVertical.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager_vertical = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cardRecyclerViewVertical.setLayoutManager(layoutManager_vertical);
        cardRecyclerViewVertical.setAdapter(referAdapter);
        // LoadMore's callback fetches with the offset the last reply set, which gives the next
        // page.
        loadMore = new LoadMore(cardRecyclerViewVertical);
        loadMore.setOnLoadMoreListener(new LoadMore.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRefferFriendlist();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting offset makes the call clear the rows and load the first page again.
                offset = 0;
                getRefferFriendlist();
            }
        });
        offset = 0;
        getRefferFriendlist();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields. The reply handler checks swipeRefreshLayout for null, so
        // replies that arrive after this are dropped.
        ButterKnife.unbind(this);
    }

    /**
     * The most recent request. Each reply compares its own request with it.
     */
    private BaseRequest baseRequest;

    private void getRefferFriendlist() {
        // A new request is built on every call. Its listener handles a reply only while that
        // request is still the latest one in baseRequest.
        final BaseRequest request = new BaseRequest(getActivity(), this);
        baseRequest = request;
        if (offset == 0) {
            // The adapter was handed a copy, not this list, so clearing here leaves that copy
            // alone until a reply calls setList.
            refferalModelArrayList.clear();
        }
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Example: a refresh while page two is loading makes a new request. The page-two
                // reply then fails the identity check, so its rows are not added to the cleared
                // list.
                if (request != baseRequest || swipeRefreshLayout == null)
                    return;
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                if (baseRequest.getDataObject() != null) {
                    JSONObject object = baseRequest.getDataObject();
                    // Each page is added after the rows already shown. offset and is_load_more
                    // from the same reply decide whether and from where the next page loads. A
                    // missing is_load_more counts as false, which stops further paging.
                    refferalModelArrayList.addAll(baseRequest.getDataList(object.optJSONArray("referral"), RefferalModel.class));
                    offset = object.optInt("offset");
                    loadMore.setLoadingMore(object.optBoolean("is_load_more", false));
                    // A copy is passed so that later clear or addAll calls on
                    // refferalModelArrayList do not change the list handed to the adapter.
                    referAdapter.setList(new ArrayList<>(refferalModelArrayList));
                }
                // This runs even without a data object, using whatever the adapter already holds.
                if (referAdapter.getItemCount() == 0) {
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
        // The offset is sent as a string value under the key offset in the JSON body.
        final JsonObject object = Functions.getInstance().getJsonObject("offset", offset + "");
        if (offset == 0) {
            baseRequest.setLoaderView(null);
            baseRequest.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_fantasy_referral_get_referral));
        } else {
            baseRequest.setLoaderView(bottom_loader_rl);
            // The call is posted to the loader view's queue and uses the captured request. It
            // still sends this request even if baseRequest has changed before it runs.
            bottom_loader_rl.post(new Runnable() {
                @Override
                public void run() {
                    request.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_fantasy_referral_get_referral));                }
            });

        }
    }
}
