/*
 * Lets the user withdraw money by PayPal or bank from a page nested in FinanceFragment. On view
 * creation it requests the profile from the server, builds a session from stored data, and wires
 * the two method tabs and the submit button. Submitting checks the amount, the phone and status
 * flags and the email before posting a withdrawal. A success clears the amount, reloads the
 * balance into the parent's labels and MainActivity, and moves the parent pager to page 0. Failed
 * flag checks schedule EditProfileActivity, and coming back from it reloads the profile.
 */
package com.branorio.Finance;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Main.FinanceFragment;
import com.branorio.Main.MainActivity;
import com.branorio.Profile.EditProfileActivity;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class WithdrawalFragment extends BaseFragment implements View.OnClickListener {

    /**
     * ButterKnife fills this at bind time, but InitializeView then replaces it with the progress
     * bar inside loading_view, and that one is what the requests use as their loader.
     */
    @Bind(R.id.progressBar)
    ProgressBar mLoader;

    public EditText amount_edt, email_edt;
    public RelativeLayout paypal_rl, paypal_view, bank_rl, bank_view;
    public TextView paypal_tv, bank_tv;
    public View divider_view1, divider_view2;
    public Button vB_verify_withdrawal;
    /**
     * Last trimmed amount entry, set on each submit tap.
     */
    public String Amount = "";
    public EditText bank_name_edt, account_number_edt, ifsc_edt, micr_code_edt, withdraw_amount_edt;

    /**
     * Host page that owns the error layout, balance labels and pager. It comes from
     * getParentFragment, so this page must sit inside a FinanceFragment or the cast fails.
     */
    public FinanceFragment parentFrgment;
    public static final String ARG_PAGE = "ARG_PAGE";
    public SessionParam mSessionParam;
    /**
     * Withdrawal method code sent as withdraw_method: "2" for the PayPal tab, the default set in
     * InitializeView, and "1" for the bank tab.
     */
    public String withdraw = "";

    /**
     * Stores the page index under ARG_PAGE in the arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static Fragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        WithdrawalFragment fragment = new WithdrawalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by all three requests; each call replaces it with a fresh request and listener.
     */
    public BaseRequest baseRequest;

    /**
     * On a non-null response, replaces mSessionParam with the user_profile object and persists it,
     * so later verification checks see the server's values. Failures and network errors are
     * ignored.
     */
    private void callAllProfileDataApi() {
        baseRequest = new BaseRequest(getActivity(), this);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object data) {
                if (data != null) {
                    mSessionParam = new SessionParam(((JSONObject) data).optJSONObject("user_profile"));
                    mSessionParam.persistData(getActivity());
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMsg) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String failureMsg) {
            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject();

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_profile));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View mView = inflater.inflate(R.layout.fragment_withdrawal, container, false);
        ButterKnife.bind(this, mView);
        // The profile refresh starts here, but the session built on the next line from stored data
        // is the one InitializeView uses to prefill the email.
        callAllProfileDataApi();
        mSessionParam = new SessionParam(getActivity());
        parentFrgment = (FinanceFragment) getParentFragment();
        InitializeView(mView);
        return mView;
    }

    /**
     * Finds and wires the views, prefills the email from the session, and starts in the PayPal
     * state: PayPal form visible, first divider shown, second hidden and withdraw set to "2".
     */
    private void InitializeView(View view) {
        mLoader = (ProgressBar) view.findViewById(R.id.loading_view).findViewById(R.id.progressBar);
        amount_edt = (EditText) view.findViewById(R.id.amount_edt);
        email_edt = (EditText) view.findViewById(R.id.email_edt);
        email_edt.setText(mSessionParam.email);

        paypal_rl = (RelativeLayout) view.findViewById(R.id.paypal_rl);
        paypal_rl.setVisibility(View.VISIBLE);

        paypal_view = (RelativeLayout) view.findViewById(R.id.paypal_view);
        bank_view = (RelativeLayout) view.findViewById(R.id.bank_view);

        paypal_view.setOnClickListener(this);
        bank_view.setOnClickListener(this);

        paypal_tv = (TextView) view.findViewById(R.id.paypal_tv);
        bank_tv = (TextView) view.findViewById(R.id.bank_tv);

        divider_view1 = view.findViewById(R.id.divider_view1);
        divider_view2 = view.findViewById(R.id.divider_view2);

        divider_view1.setVisibility(View.VISIBLE);
        divider_view2.setVisibility(View.GONE);

        vB_verify_withdrawal = (Button) view.findViewById(R.id.vB_verify_withdrawal);
        vB_verify_withdrawal.setOnClickListener(this);
        withdraw = "2";

    }

    /**
     * The two tabs swap the highlight between the tab views, show or hide the PayPal form and set
     * withdraw; the submit button runs the checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // PayPal tab gets the blue left background and white text, and the bank tab goes back
            // to the white background with the entry_prize_entries text color.
            case R.id.paypal_view:
                withdraw = "2";
                paypal_rl.setVisibility(View.VISIBLE);
                paypal_view.setBackground(getResources().getDrawable(R.drawable.left_rounded_border_blue));
                paypal_tv.setTextColor(getResources().getColor(R.color.white));
                divider_view1.setVisibility(View.VISIBLE);
                bank_tv.setTextColor(getResources().getColor(R.color.entry_prize_entries));
                bank_view.setBackground(getResources().getDrawable(R.drawable.right_rounded_border_white));
                divider_view2.setVisibility(View.GONE);
                break;
            // Mirrors the PayPal case: hides the PayPal form, highlights the bank tab and shows
            // the second divider instead of the first.
            case R.id.bank_view:
                withdraw = "1";
                paypal_rl.setVisibility(View.GONE);
                paypal_view.setBackground(getResources().getDrawable(R.drawable.left_rounded_border_white));
                paypal_tv.setTextColor(getResources().getColor(R.color.entry_prize_entries));
                divider_view1.setVisibility(View.GONE);
                bank_tv.setTextColor(getResources().getColor(R.color.white));
                bank_view.setBackground(getResources().getDrawable(R.drawable.right_rounded_border_blue));
                divider_view2.setVisibility(View.VISIBLE);
                break;
            // Checks run in order and stop at the first failure: non-empty amount, phone_verfied
            // equal to "1", status present and not "2", then a non-empty email field. For example,
            // "  50 " with phone_verfied "1", status "1" and an email gives WithdrawBalance("50").
            // A null status fails the status check, and both flag failures also schedule the
            // profile screen.
            case R.id.vB_verify_withdrawal:

                Amount = amount_edt.getText().toString().trim();
                UtilityFunctions.parseDataType(Amount, 0);

                if (Amount.length() == 0) {
                    parentFrgment.getmErrorLayout().showError(getString(R.string.amount_validation), true);
                } else {
                    if (mSessionParam.phone_verfied != null && mSessionParam.phone_verfied.equalsIgnoreCase("1")) {
                        if (mSessionParam.status != null && !mSessionParam.status.equalsIgnoreCase("2")) {
                            if (email_edt.getText().toString().trim().length() > 0) {
                                if (withdraw.equalsIgnoreCase("2")) {
                                    hideSoftKeyboard(getActivity());
                                    WithdrawBalance(Amount);
                                } else {
                                    hideSoftKeyboard(getActivity());
                                    WithdrawBalance(Amount);
                                }
                            } else
                                parentFrgment.getmErrorLayout().showError(getString(R.string.please_enter_email), true);
                        } else {
                            parentFrgment.getmErrorLayout().showError(getString(R.string.email_verification_validation), true);
                            redirectToEditProfile();
                        }
                    } else {
                        parentFrgment.getmErrorLayout().showError(getString(R.string.phone_verification_validation), true);
                        redirectToEditProfile();
                    }
                }
                break;
        }
    }

    /**
     * Waits 2500 ms so the error can be read before EditProfileActivity opens with request code
     * 100. A screen left by then opens nothing.
     */
    void redirectToEditProfile() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    Intent profile = new Intent(getActivity(), EditProfileActivity.class);
                    startActivityForResult(profile, 100);
                }
            }
        }, 2500);
    }

    /**
     * Runs for every request code and result, so any return from a screen started here reloads the
     * profile and its verification flags.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callAllProfileDataApi();
    }

    /**
     * Posts the withdrawal with the user id, the amount and the selected withdraw_method, with
     * mLoader as the loader view. On a non-null response it clears the amount, reloads the balance
     * and switches the parent pager to page 0. A server failure shows its message in the parent's
     * error layout, and network failures show nothing.
     */
    private void WithdrawBalance(String amount) {

        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object data) {
                if (data != null) {

                    amount_edt.setText("");
                    GetUserBalance();
                    parentFrgment.contest_viewpager.setCurrentItem(0);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMsg) {
                parentFrgment.getmErrorLayout().showError(errorMsg, true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String failureMsg) {
            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject("user_id", mSessionParam.user_id, "amount", amount, "cash_type", "0", "plateform", "1", "source", "8", "source_id", "1", "withdraw_method", withdraw);

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_user_finance_withdraw));
    }

    /**
     * Reads user_balance and writes bonus_amount and real_amount to the parent's labels, each
     * prefixed by the rupess string and defaulting to "0" if absent. For example, real_amount
     * "120" shows as the rupess string followed by "120". It then refreshes the parent's
     * transaction history and passes real_amount to MainActivity.
     */
    public void GetUserBalance() {

        // Tied to the activity, not to this page: the pager leaves this page right after a
        // withdrawal, and the new balance must still reach the labels.
        baseRequest = new BaseRequest(getActivity());
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object data) {
                if (data != null) {
                    JSONObject mUserBalenceJsonObject = ((JSONObject) data).optJSONObject("user_balance");
                    parentFrgment.getBonus_tv().setText(getResources().getString(R.string.rupess) + mUserBalenceJsonObject.optString("bonus_amount", "0"));
                    parentFrgment.getBalance_tv().setText(getResources().getString(R.string.rupess) + mUserBalenceJsonObject.optString("real_amount", "0"));
                    parentFrgment.refreshTransactionHistory();
                    // The host activity must be a MainActivity, or this cast fails.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.updateBalace(mUserBalenceJsonObject.optString("real_amount", "0"));
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String errorMsg) {
                parentFrgment.getmErrorLayout().showError(errorMsg, true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String failureMsg) {
            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject("user_id", mSessionParam.user_id);

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_user_balance));
    }


}
