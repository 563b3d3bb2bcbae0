/*
 * Lets the user pick one entry from a ranking list passed in by the caller and returns it as the
 * activity result. onCreate builds the list and then fills it from the contest_rank list of the
 * ScoringModel extra "opponent". Tapping a row returns that row's item under the same "opponent"
 * key with RESULT_OK and closes the screen. A search field can be shown, cleared or hidden, and
 * Back closes it first when it is visible.
 */
package com.branorio.Contest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.branorio.Adapter.OpponentAdapter;
import com.branorio.BaseActivity;
import com.branorio.Interface.RecyclerItemClickListener;
import com.branorio.Model.ScoringModel;
import com.branorio.R;

public class OpponentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Copied from the "game_unique_id" extra by getIntentData; empty until then.
     */
    String game_unique_id = "";

    private VHolder vHolder;
    private Context mContext;
    private ScoringModel scoringModel;
    private OpponentAdapter opponentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_board_fragment);
        getIntentData();
        // mContext must be set before initViews, which builds the adapter and layout manager with
        // it.
        mContext = this;
        initViews();
        // The extras are read after initViews, so the adapter created there can take the rank list
        // straight away.
        scoringModel = (ScoringModel) getIntent().getExtras().get("opponent");
        status = getIntent().getStringExtra("status");
        opponentAdapter.setList(scoringModel.getContest_rank());
    }

    private String status;

    public void getIntentData() {
        game_unique_id = getIntent().getStringExtra("game_unique_id");

    }



    public void initViews() {

        // VHolder looks up its RecyclerView in a field initializer, so it can only be created
        // after setContentView.
        vHolder = new VHolder();

       opponentAdapter = new OpponentAdapter(mContext);

        vHolder.genric_rv.setLayoutManager(new LinearLayoutManager(mContext));
        vHolder.genric_rv.setAdapter(opponentAdapter);
        // RecyclerItemClickListener reports taps by adapter position, which getItem turns back
        // into the model that is sent to the caller.
        vHolder.genric_rv.addOnItemTouchListener(new RecyclerItemClickListener(OpponentActivity.this, vHolder.genric_rv, new RecyclerItemClickListener.ClickListener() {

            @Override
            public void onClick(View view, int position) {

                Intent resultIntent = new Intent();
                resultIntent.putExtra("opponent",opponentAdapter.getItem(position));
                setResult(Activity.RESULT_OK, resultIntent);

                finish();

            }

            @Override
            public void onLongClick(View view, int position) {

            }

        }));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }


    // Shows the search field, or clears it / hides the keyboard when already shown
    public void changeVisibilityEditField() {
        if (vHolder.search_et.getVisibility() == View.VISIBLE) {
            if (!vHolder.search_et.getText().toString().equals("")) {
                vHolder.search_et.setText("");
            } else {
                hideSoftKeyboard(mContext);
            }

        } else {
            vHolder.search_et.setVisibility(View.VISIBLE);

            showSoftKeyboard();
        }
    }

    public void BackPress() {
        // An open search is closed first by clearing its text, hiding the keyboard and hiding the
        // field. Back only finishes the activity when the field is not visible.
        if (vHolder.search_et != null && vHolder.search_et.getVisibility() == View.VISIBLE) {
            vHolder.search_et.setText("");
            hideSoftKeyboard(mContext);
            vHolder.search_et.setVisibility(View.GONE);

        } else {
            finish();
        }
    }

    @Override
    public void hideSoftKeyboard(Context context) {
        Activity activity = (Activity) context;
        // Any exception inside the try is caught and ignored, for example when no view has focus
        // and getCurrentFocus returns null.
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void showSoftKeyboard() {
        // Focus is requested first so that the keyboard attaches to the search field.
        vHolder.search_et.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(vHolder.search_et, 0);
    }

    @Override
    public void onBackPressed() {

        // Sends the system Back through BackPress, so an open search field is closed before the
        // activity finishes.
        BackPress();

    }

    /**
     * Holds the activity's view references. Its field initializers run on construction and look up
     * views in the current content view.
     */
    public class VHolder {


        RecyclerView genric_rv = findViewById(R.id.genric_rv);
        private EditText search_et;


    }
}
