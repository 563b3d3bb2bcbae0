/*
 * Deposit flow made of two server calls around a PayPal payment. onClick checks the amount,
 * DepositBalance posts it and keeps the returned order_id, and paypal opens the PayPal payment
 * screen for that amount. onActivityResult then takes the confirmed payment id to
 * UpdateOrderStatus, which marks the order with status "1". The order_id field is the state shared
 * between the first answer and the later result, so a new deposit answer arriving before that
 * result replaces it. The PayPal service runs from onCreate to onDestroy, bracketing every payment
 * screen this tab opens.
 */
package com.branorio.Finance;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.branorio.Functions;
import com.branorio.Main.FinanceFragment;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deposit tab of FinanceFragment. A deposit first opens an order on the server, then is paid
 * through PayPal; a confirmed payment marks the order paid, after which the balance and the
 * transaction list are reloaded and the pager returns to the transactions tab.
 */
public class DepositFragment extends BaseFragment implements View.OnClickListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Tags the PayPal screen's request so onActivityResult acts only on its result.
     */
    public static final int PAYPAL_REQUEST_CODE = 123;

    /**
     * Shared by every instance and passed both to the service and to each payment screen, so both
     * use the same environment and client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(PayPalConfiguration.ENVIRONMENT_SANDBOX)
            .clientId("YOUR_PAYPAL_CLIENT_ID");

    private ViewPager contest_viewpager;
    private EditText amount_edt;
    private ProgressBar mLoader;
    private BaseRequest baseRequest;
    private SessionParam mSessionParam;
    /**
     * Empty until a deposit answer supplies an order id; stays "" when that answer has no
     * order_id.
     */
    private String order_id = "";

    /**
     * entryFee, when given, fills the amount field; viewPager is the finance pager this tab sits
     * in.
     */
    public static DepositFragment newInstance(int page, String entryFee, ViewPager viewPager) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString("entryFee", entryFee);
        DepositFragment fragment = new DepositFragment();
        fragment.setArguments(args);
        // The pager is set on the instance, not in the arguments, so only an instance made here
        // holds it.
        fragment.contest_viewpager = viewPager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the PayPal service with the shared configuration before any payment screen is
        // opened; onDestroy stops it.
        Intent intent = new Intent(getActivity(), PayPalService.class);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        getActivity().startService(intent);
    }

    @Override
    public void onDestroy() {
        getActivity().stopService(new Intent(getActivity(), PayPalService.class));
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit, container, false);
        mSessionParam = new SessionParam(getActivity());
        mLoader = (ProgressBar) view.findViewById(R.id.progressBar);
        amount_edt = (EditText) view.findViewById(R.id.deposit_amount_edt);
        // The fee is copied in only when the argument is present, so a plain deposit starts with
        // an empty field.
        if (getArguments().getString("entryFee") != null) {
            amount_edt.setText(getArguments().getString("entryFee"));
        }
        view.findViewById(R.id.deposit_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        String amount = amount_edt.getText().toString().trim();
        // Only emptiness is checked here; paypal later parses the text as a decimal, for example
        // "25.50".
        if (amount.length() == 0) {
            ((FinanceFragment) getParentFragment()).getmErrorLayout().showError(getString(R.string.amount_validation), true);
        } else {
            hideSoftKeyboard(getActivity());
            DepositBalance(amount);
        }
    }

    private void DepositBalance(final String amount) {
        // Passing the fragment makes BaseRequest drop answers that come after this tab has left
        // the screen.
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // A success with null data opens no payment, so no order id is kept.
                if (dataObject != null) {
                    order_id = ((JSONObject) dataObject).optString("order_id", "");
                    paypal(amount);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                ((FinanceFragment) getParentFragment()).getmErrorLayout().showError(message, true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        // Keys and values alternate; cash_type, plateform, source and source_id are fixed for
        // every deposit from this tab.
        JsonObject object = Functions.getInstance().getJsonObject(
                "user_id", mSessionParam.user_id,
                "amount", amount,
                "cash_type", "0",
                "plateform", "1",
                "source", "7",
                "source_id", "0"
        );
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_finance_deposit));
    }

    private void paypal(String amount) {
        // Charged in US dollars as an immediate sale; the amount string goes through BigDecimal so
        // it keeps its exact decimals.
        PayPalPayment payment = new PayPalPayment(new BigDecimal(amount), "USD", getString(R.string.scr_deposit), PayPalPayment.PAYMENT_INTENT_SALE);
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        startActivityForResult(intent, PAYPAL_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYPAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK with a confirmation updates the order; cancel and invalid results
                // are just logged and nothing is sent to the server.
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    try {
                        // The payment id is read from the "response" object of the confirmation
                        // JSON.
                        String paymentId = confirm.toJSONObject().getJSONObject("response").getString("id");
                        // Uses the order_id field from the last deposit answer, with status "1".
                        UpdateOrderStatus(order_id, "1", paymentId);
                    } catch (JSONException e) {
                        Log.e("paymentExample", "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("paymentExample", "The user canceled.");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i("paymentExample", "An invalid Payment or PayPalConfiguration was submitted.");
            }
        }
    }

    private void UpdateOrderStatus(String order_id, String status, String txn_id) {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Clears the field, has the parent reload the balance and history, then shows
                // pager page 0, the transactions tab.
                if (dataObject != null) {
                    amount_edt.setText("");
                    FinanceFragment parent = (FinanceFragment) getParentFragment();
                    parent.GetUserBalance();
                    parent.refreshTransactionHistory();
                    contest_viewpager.setCurrentItem(0);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                ((FinanceFragment) getParentFragment()).getmErrorLayout().showError(message, true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        // txn_id travels as source_id, the same key the deposit request filled with "0".
        JsonObject object = Functions.getInstance().getJsonObject(
                "order_id", order_id,
                "status", status,
                "source_id", txn_id
        );
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_finance_update_order_status));
    }
}
