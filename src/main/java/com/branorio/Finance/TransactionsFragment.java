/*
 * Shows the transaction history of the user held in the session as a list. onCreateView builds the
 * list with its loader, no-data text and adapter, then calls refreshTransactionHistory, which
 * posts the user id to the balance endpoint and fills the adapter from the answer. The request
 * callbacks read those view fields, so a refresh must come after the view exists. Server failures
 * are shown in the parent finance screen's error layout.
 */
package com.branorio.Finance;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branorio.Adapter.TransactionAdapter;
import com.branorio.Functions;
import com.branorio.Main.FinanceFragment;
import com.branorio.Model.TransactionHistoryModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Transactions tab of FinanceFragment: the user's deposits, withdrawals and contest money, as the
 * balance service lists them. It reloads whenever the finance screen asks it to.
 */
public class TransactionsFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the page number in the arguments.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    private ProgressBar mLoader;
    private TextView mNoDataTV;
    private TransactionAdapter mAdapter;
    private BaseRequest baseRequest;

    /**
     * The page number is kept in the arguments, so it is still there when the system recreates the
     * fragment.
     */
    public static TransactionsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        TransactionsFragment fragment = new TransactionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transactions, container, false);
        mLoader = (ProgressBar) view.findViewById(R.id.progressBar);
        mNoDataTV = (TextView) view.findViewById(R.id.nodata_available_tv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.transactions_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TransactionAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // The first load starts as soon as the list is ready, so each time the view is created the
        // history is fetched again.
        refreshTransactionHistory();
        return view;
    }

    /**
     * Must run after onCreateView, because mLoader and mAdapter are set there.
     */
    public void refreshTransactionHistory() {
        // A new request object is made for each refresh, and onSuccess reads this field to turn
        // the array into models.
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The balance answer carries the history, newest first, under "transaction_history".
                ArrayList<TransactionHistoryModel> list = baseRequest.getDataList(
                        ((JSONObject) dataObject).optJSONArray("transaction_history"), TransactionHistoryModel.class);
                // The adapter gets the whole list each time, so earlier rows are replaced and not
                // appended.
                mAdapter.setList(list);
                // An empty history hides nothing from the list but shows the no-data text instead.
                mNoDataTV.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            // The cast holds only when this fragment is a child of FinanceFragment; any other
            // parent makes it throw.
            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                ((FinanceFragment) getParentFragment()).getmErrorLayout().showError(message, true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        // The body is {"user_id": <session id>}.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("user_id", new SessionParam(getActivity()).user_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_user_balance));
    }
}
