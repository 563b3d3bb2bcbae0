/*
 * Lets the user pick a captain and vice-captain from a player list and rename the team, then
 * returns both to the caller. The caller starts it with the intent from the static getIntent.
 * onCreate reads the player list and team name back, shows the list through a CaptainVAdapter in
 * the RecyclerView and fills the name label and edit box. The edit icon and the done button switch
 * between showing and editing the name. When the name is not being edited, done asks the adapter
 * whether a captain is chosen; if so, it sets RESULT_OK with the adapter's list and the team name
 * and finishes.
 */
package com.branorio.LineUp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.CaptainVAdapter;
import com.branorio.BaseActivity;
import com.branorio.Model.PlayerModel;
import com.branorio.R;
import com.branorio.Utility.Dialogs;

import java.util.ArrayList;

public class CaptainViceCaptainActivity extends BaseActivity {

    @Bind(R.id.toolbar_view)
    Toolbar toolbarView;
    @Bind(R.id.headerll)
    RelativeLayout headerll;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.teamname_tv)
    TextView teamnameTv;
    @Bind(R.id.teamname_et)
    EditText teamnameEt;
    @Bind(R.id.edit_iv)
    ImageView editIv;
    @Bind(R.id.team_rl)
    RelativeLayout teamRl;
    @Bind(R.id.done_btn)
    Button doneBtn;
    @Bind(R.id.genric_rv)
    RecyclerView genricRv;

    /**
     * getIntentData replaces this empty list with the one from the intent.
     */
    ArrayList<PlayerModel> list = new ArrayList<>();
    CaptainVAdapter captainViceCaptainAdapter;
    ActionBar mActionBar;
    /**
     * Changes only when a non-blank edited name is accepted, and is always stored trimmed.
     */
    private String teamName;




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes through normal back handling, and no result is set here.
                onBackPressed();
                val = true;
                break;
            default:
                val = super.onOptionsItemSelected(item);
                break;
        }
        return val;

    }


    /**
     * Puts the list under the PlayerModel class name and the name under "teamName". getIntentData
     * and the result intent use the same keys.
     */
    public static Intent getIntent(Context context, ArrayList<PlayerModel> list, String teamName) {
        Intent intent = new Intent(context, CaptainViceCaptainActivity.class);
        intent.putExtra(PlayerModel.class.getName(), list);
        intent.putExtra("teamName", teamName);
        return intent;
    }

    private void getIntentData() {
        list = (ArrayList<PlayerModel>) getIntent().getExtras().get(PlayerModel.class.getName());
        teamName = getIntent().getExtras().getString("teamName");
    }

    private void initToolBar() {
        setSupportActionBar(toolbarView);
        mActionBar = getSupportActionBar();

        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(getString(R.string.select_captain_and_vc));
        mActionBar.setSubtitle(getString(R.string.cv_label));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_captain);
        ButterKnife.bind(this);
        initToolBar();
        // The intent must be read before the adapter gets the list on the lines below.
        getIntentData();
        captainViceCaptainAdapter = new CaptainVAdapter(this);
        genricRv.setLayoutManager(new LinearLayoutManager(this));
        genricRv.setAdapter(captainViceCaptainAdapter);
        captainViceCaptainAdapter.setList(list);
        teamnameTv.setText(teamName);
        teamnameEt.setText(teamName);
    }


    @OnClick({R.id.done_btn, R.id.edit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_iv:
                // isShown is true only while the edit box and its parents are visible, so a
                // visible box means edit mode.
                if (!teamnameEt.isShown()){
                    // Enters edit mode: it shows the box, hides the label, relabels the button to
                    // done and opens the keyboard.
                    teamnameEt.setVisibility(View.VISIBLE);
                    teamnameTv.setVisibility(View.GONE);
                    doneBtn.setText(getString(R.string.done));
                    showSoftKeyboard(teamnameEt);
                } else {
                    hideSoftKeyboard(this);
                    // Input such as "  " trims to length 0, so it shows the error alert and stays
                    // in edit mode.
                    if (teamnameEt.getText().toString().trim().length() > 0) {
                        teamnameTv.setVisibility(View.VISIBLE);
                        teamnameEt.setVisibility(View.GONE);
                        teamnameTv.setText(teamnameEt.getText().toString().trim());
                        doneBtn.setText(getString(R.string.save_team));
                        teamName = teamnameEt.getText().toString().trim();

                    } else {
                        Dialogs.Alert(this, getString(R.string.please_enter_team_name), Dialogs.AlertType.Error);
                    }
                }
                break;
            case R.id.done_btn:
                // In edit mode the done button confirms the name, the same way a second tap on the
                // edit icon does.
                if (teamnameEt.isShown()) {
                    hideSoftKeyboard(this);
                    if (teamnameEt.getText().toString().trim().length() > 0) {
                        teamnameTv.setText(teamnameEt.getText().toString().trim());
                        teamnameTv.setVisibility(View.VISIBLE);
                        teamnameEt.setVisibility(View.GONE);
                        teamName = teamnameEt.getText().toString().trim();
                        doneBtn.setText(getString(R.string.save_team));
                    } else {
                        Dialogs.Alert(this, getString(R.string.please_enter_team_name), Dialogs.AlertType.Error);
                    }
                } else {
                    // Outside edit mode the button saves. It continues only when the adapter
                    // reports a captain is selected.
                    if (captainViceCaptainAdapter.isCaptainSelected(list, this)) {
                        // This intent only carries the extras back through setResult, under the
                        // keys getIntent uses.
                        Intent intent = new Intent(this, CaptainViceCaptainActivity.class);
                        // Returns the adapter's list, the one holding the user's selections,
                        // instead of the list field.
                        intent.putExtra(PlayerModel.class.getName(), captainViceCaptainAdapter.getList());
                        intent.putExtra("teamName", teamName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
