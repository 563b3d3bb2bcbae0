/*
 * Shows the user's finance screen: a header with a menu button, title and balance and bonus
 * labels, above a tab strip and pager filled by FinancePagerAdapter. onCreateView reads the
 * optional entry fee argument, builds the error layout and session, then InitializeHeader wires
 * the header, calls SetUpPager and starts the balance request, in that order. The balance reply
 * updates both labels and writes the amounts into shared preferences. Other code can reach the
 * pager pages through getFragment and refreshTransactionHistory, which index the adapter's
 * fragment list.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branorio.Adapter.FinancePagerAdapter;
import com.branorio.ErrorLayout;
import com.branorio.Finance.TransactionsFragment;
import com.branorio.Functions;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class FinanceFragment extends BaseFragment implements View.OnClickListener {

    TabLayout contest_tabs;
    TextView balance_tv, title_tv, bonus_tv;
    public ViewPager contest_viewpager;

    ImageView menu_iv;

    String entryFee;
    /**
     * Page the pager opens on; SetUpPager overwrites it from the arguments every time it runs.
     */
    int tabPosition = 0;


    private View Headert_layout;

    public FinancePagerAdapter financePagerAdapter;


    public TextView getBalance_tv() {
        return balance_tv;
    }


    public TextView getBonus_tv() {
        return bonus_tv;
    }


    public ErrorLayout getmErrorLayout() {
        return mErrorLayout;
    }

    public void setmErrorLayout(ErrorLayout mErrorLayout) {
        this.mErrorLayout = mErrorLayout;
    }

    BaseRequest baseRequest;

    private ErrorLayout mErrorLayout;
    SessionParam mSessionParam;

    /**
     * Only "tabPosition" is put in the arguments, so entryFee stays null for fragments built here
     * unless other code adds the entry_fee key to the bundle.
     */
    public static Fragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabPosition", position);
        FinanceFragment finance_Fragment = new FinanceFragment();
        finance_Fragment.setArguments(bundle);
        return finance_Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_finance, container, false);

        if (getArguments() != null) {
            // The key is the text of the entry_fee string resource, not a literal; entryFee must
            // be read here, before InitializeHeader, because SetUpPager passes it to the adapter
            // and uses it to choose the opening tab.
            entryFee = getArguments().getString(getString(R.string.entry_fee));
        }

        mErrorLayout = new ErrorLayout(rootView.findViewById(R.id.error_rl));
        // mSessionParam has to exist before InitializeHeader runs, since GetUserBalance reads its
        // user_id to build the request body.
        mSessionParam = new SessionParam(getActivity());


        InitializeHeader(rootView);


        return rootView;

    }

    private void InitializeHeader(View rootView) {
        Headert_layout = rootView.findViewById(R.id.header);
        // The header gets this fragment as its click listener too, but onClick has no case for it,
        // so a tap on the header is consumed and does nothing else.
        Headert_layout.setOnClickListener(this);

        menu_iv = (ImageView) Headert_layout.findViewById(R.id.left_ib);
        title_tv = (TextView) Headert_layout.findViewById(R.id.title_tv);
        balance_tv = (TextView) Headert_layout.findViewById(R.id.balance);
        bonus_tv = (TextView) Headert_layout.findViewById(R.id.bonus);
        menu_iv.setOnClickListener(this);

        title_tv.setText("My Finance");

        contest_tabs = (TabLayout) rootView.findViewById(R.id.contest_tabs);
        contest_viewpager = (ViewPager) rootView.findViewById(R.id.contest_viewpager);
        SetUpPager();


        GetUserBalance();
    }


    /**
     * Posts the user id to the balance endpoint with request code 1. On success both amounts fall
     * back to "0" when missing, so a reply with real_amount "150" and no bonus shows the currency
     * text plus "150" and plus "0". On failure the message is shown in the error layout; a network
     * failure does nothing.
     */
    public void GetUserBalance() {
        baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    JSONObject mUserBalenceJsonObject = ((JSONObject) dataObject).optJSONObject("user_balance");
                    String realBal = mUserBalenceJsonObject.optString("real_amount", "0");
                    bonus_tv.setText(getResources().getString(R.string.currency) + mUserBalenceJsonObject.optString("bonus_amount", "0"));
                    balance_tv.setText(getResources().getString(R.string.currency) + realBal);
                    // "Balance" and "real_amount" receive the same value, so code reading either
                    // preference key sees the latest real amount.
                    SessionParam.setPrefData(getActivity(), "Balance", realBal);
                    SessionParam.setPrefData(getActivity(), "bonus_amount", mUserBalenceJsonObject.optString("bonus_amount", "0"));
                    SessionParam.setPrefData(getActivity(), "real_amount", realBal);

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                mErrorLayout.showError(message, true);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        JsonObject object = Functions.getInstance().getJsonObject("user_id", mSessionParam.user_id);
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_user_balance));


    }

    public void SetUpPager() {
        contest_viewpager.setVisibility(View.VISIBLE);
        contest_tabs.setVisibility(View.VISIBLE);
        financePagerAdapter = new FinancePagerAdapter(getChildFragmentManager(), entryFee, contest_viewpager);
        contest_viewpager.setAdapter(financePagerAdapter);
        contest_tabs.setupWithViewPager(contest_viewpager);


        // Arguments give the requested tab, defaulting to 0; a non-null entryFee then forces tab 1
        // whatever was asked, so newInstance(0) with an entry fee still opens page 1.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("tabPosition", 0);
        } else
            tabPosition = 0;

        if (entryFee != null)
            tabPosition = 1;

        contest_viewpager.setCurrentItem(tabPosition);


    }

    /**
     * Index straight into the adapter's fragment list, so the position must be within that list's
     * bounds.
     */
    public Fragment getFragment(int position) {
        return financePagerAdapter.fragments.get(position);
    }


    /**
     * Page 0 is cast to TransactionsFragment, so that page must hold one; the isAdded check skips
     * the refresh while that page is not attached.
     */
    public void refreshTransactionHistory() {
        Fragment transactionHistory = financePagerAdapter.fragments.get(0);
        if (transactionHistory != null && transactionHistory.isAdded()) {
            TransactionsFragment fragment = (TransactionsFragment) transactionHistory;
            fragment.refreshTransactionHistory();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.left_ib:
                // The keyboard is hidden before the drawer opens; the host activity must be
                // MainActivity for the cast to its drawer layout to succeed.
                hideSoftKeyboard(getActivity());
                ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
    }
}
