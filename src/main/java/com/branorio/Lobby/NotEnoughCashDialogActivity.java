/*
 * A dialog-styled activity that shows the user's stored cash balance next to a contest's entry fee
 * and lets them pick one of three amount rows. The caller builds the launch Intent with getIntent,
 * passing a ContestModel. onCreate makes the window transparent and titleless, inflates and binds
 * the layout, then reads the contest and writes both amounts as coloured HTML text. The amount
 * rows behave as a toggle group: the selection field records which row is highlighted, and
 * clearAll resets all three backgrounds before a new one is highlighted.
 */
package com.branorio.Lobby;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.BaseActivity;
import com.branorio.Model.ContestModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;

public class NotEnoughCashDialogActivity extends BaseActivity {
    @Bind(R.id.goal_icon_iv)
    ImageView goalIconIv;
    @Bind(R.id.top_rl)
    RelativeLayout topRl;
    @Bind(R.id.chooselineup_type_tv)
    TextView chooselineupTypeTv;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.balance_tv)
    TextView balanceTv;
    @Bind(R.id.entry_fee_tv)
    TextView entryFeeTv;
    @Bind(R.id.amount_99_ll)
    LinearLayout amount99Ll;
    @Bind(R.id.amount_199_ll)
    LinearLayout amount199Ll;
    @Bind(R.id.amount_299_ll)
    LinearLayout amount299Ll;
    @Bind(R.id.turbo_rl)
    RelativeLayout turboRl;
    @Bind(R.id.add_fund_btn)
    Button add_fund_btn;

    /**
     * Set in onCreate by getIntentData; the entry fee text reads from it.
     */
    private ContestModel contestModel;
    private String input;

    /**
     * 0 means no row is chosen, and 1, 2 and 3 stand for the 99, 199 and 299 rows; at most one row
     * is highlighted at a time.
     */
    int selection = 0;

    /**
     * The extra key is the runtime class name of the passed object, while getIntentData reads it
     * with ContestModel.class.getName(). The two only match when the object is exactly a
     * ContestModel, and it must be non-null because getClass is called on it.
     */
    public static Intent getIntent(Context ctx, ContestModel contestModel) {
        Intent in = new Intent(ctx, NotEnoughCashDialogActivity.class);
        in.putExtra(contestModel.getClass().getName(), contestModel);
        return in;
    }

    private void getIntentData() {
        contestModel = ((ContestModel) getIntent().getExtras().get(ContestModel.class.getName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since Android rejects it once
        // content has been added. The transparent background leaves only the layout's own drawing
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setTitle("");
        setContentView(R.layout.enough_cash_popup);
        ButterKnife.bind(this);

        getIntentData();

            // Each amount is wrapped in a font tag so Html.fromHtml draws it in its own colour
            // after its label. For example, a currency string C and a stored "real_amount" of 12
            // give the balance label followed by a coloured "C12", while the fee is shown in
            // black.
            String balance = "<font color='#ff2547' style='bold'>" +getString(R.string.currency) + SessionParam.getPrefData(this, "real_amount") + "</font>";
            String entry_fee = "<font color='#000000' style='bold'>" + getString(R.string.currency) + contestModel.getEntry_fee() + "</font>";

            balanceTv.setText(Html.fromHtml(getString(R.string.balance)+" "+balance));
            entryFeeTv.setText(Html.fromHtml(getString(R.string.entry_fee)+" "+entry_fee));

    }

    @OnClick({R.id.amount_99_ll, R.id.amount_199_ll, R.id.amount_299_ll})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.amount_99_ll:

                if (selection == 1) {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    selection = 0;
                } else {

                    selection = 1;
                    clearAll();
                    view.setBackgroundResource(R.drawable.choose_lineup_player_bg);
                }

                break;

            case R.id.amount_199_ll:
                if (selection == 2) {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    selection = 0;
                } else {
                    selection = 2;
                    clearAll();
                    view.setBackgroundResource(R.drawable.choose_lineup_player_bg);
                }
                break;

            case R.id.amount_299_ll:
                if (selection == 3) {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                    selection = 0;
                } else {
                    selection = 3;
                    clearAll();
                    view.setBackgroundResource(R.drawable.choose_lineup_player_bg);
                }
                break;
        }
    }

    /**
     * Whitens all three rows without touching selection; onClick sets selection itself around this
     * call.
     */
    private void clearAll() {
        amount99Ll.setBackgroundColor(getResources().getColor(R.color.white));
        amount199Ll.setBackgroundColor(getResources().getColor(R.color.white));
        amount299Ll.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
