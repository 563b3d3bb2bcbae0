/*
 * Base activity shared by the lineup-building screens. It reads the launch extras, where a
 * non-empty lineupMasterId means edit mode, and loads the user's lineup and the position list
 * through background requests. Results go into the shared LineupHandler and then to abstract hooks
 * that subclasses implement to refresh counts, salary, player UI and the view pager. The pager
 * adapter pairs each fragment in mFragmentList with the position at the same index for its tab
 * title.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.PositionModel;
import com.branorio.Model.SeasonScheduleModel;
import com.branorio.Model.Teammodel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.SearchHandler;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class CreateTeamParentActivity extends BaseActivity {

    /**
     * Backs ViewPagerAdapter; each index must match the entry at the same index in
     * lineupHandler.positionList, which supplies the tab title.
     */
    protected final List<Fragment> mFragmentList = new ArrayList<>();
    protected SessionParam mSessionParams;
    protected LineupHandler lineupHandler;
    protected PopupWindow popup;

    protected boolean isEdit;
    /**
     * Static, so one value is shared by every instance; getIntent copies the current value into
     * each new intent.
     */
    public static boolean frompush = false;
    protected ArrayList<Teammodel> teamList = new ArrayList<>();
    protected SearchHandler searchHandler;


    protected String lineupMasterId, week;
    protected String TeamAbbrevation = "";
    protected String position;

    public static final String NORMAL_LINEUP = "Normal Lineup";
    public static final String TURBO_LINEUP = "Turbo Lineup";


    protected ArrayList<SeasonScheduleModel> seasonScheduleModelArrayList = new ArrayList<>();
    protected ArrayList<SeasonScheduleModel> seasonScheduleWithAllGamesModelArrayList = new ArrayList<>();
    BaseRequest baseRequest;
    /**
     * Read by CreateTeamFragment and sent as season_game_uid in every roster request.
     */
    protected String seasionGameUID = "";

    public String getSeasionGameUID() {
        return seasionGameUID;
    }

    public void setSeasionGameUID(String seasionGameUID) {
        this.seasionGameUID = seasionGameUID;
    }

    private String is_popup;

    public abstract void updatePlayerUI(ArrayList<PositionModel> position);
    public abstract void updatePlayerCount();
    public abstract void setupViewPager();
    public abstract void updateSalary(double total);
    public abstract void updateCountSalary(double total);

    /**
     * Edit mode depends only on whether lineupMasterId is non-empty; a null or empty id means a
     * new lineup.
     */
    public void getIntentData() {
        frompush = getIntent().getBooleanExtra("frompush", false);
        lineupMasterId = getIntent().getExtras().getString("lineupMasterId");
        week = getIntent().getExtras().getString("week");
        is_popup=getIntent().getStringExtra("is_popup");
        if (!TextUtils.isEmpty(lineupMasterId)) {
            isEdit = true;
        } else {
            isEdit = false;
        }
    }

    /**
     * Always targets CreateTeamActivity and forwards the current static frompush value along with
     * the given extras.
     */
    public static Intent getIntent(Context context, String lineupMasterId, String week, String is_popup) {
        Intent intent = new Intent(context, CreateTeamActivity.class);
        intent.putExtra("lineupMasterId", lineupMasterId);
        intent.putExtra("week", week);
        intent.putExtra("frompush", frompush);
        intent.putExtra("is_popup", is_popup);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On success the players go into the lineup handler first, then the count and remaining salary
     * are refreshed, and only then is the pager built. Failures show the message as an error
     * alert.
     */
    protected void callLineupAPI(final View loaderView) {
        final BaseRequest baseRequest = new BaseRequest<>(this);
        baseRequest.setLoaderView(loaderView);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                ArrayList<PlayerModel> playerModel = baseRequest.getDataList((JSONArray) dataObject, PlayerModel.class);
                lineupHandler.insertDataIntoList(playerModel);
                updatePlayerCount();
                updateCountSalary(lineupHandler.remSalary);
                setupViewPager();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(CreateTeamParentActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(CreateTeamParentActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        JsonObject object;
        // lineup_master_id is sent only in edit mode; a new lineup is requested by week and league
        // alone.
        if (TextUtils.isEmpty(lineupMasterId)) {
            object = Functions.getInstance().getJsonObject("week", week, "league_id", "1");
        } else
            object = Functions.getInstance().getJsonObject("league_id", "1", "lineup_master_id", lineupMasterId, "week", week);
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_line_up));
    }

    /**
     * Runs with setRunInBackground set. The positions are stored in the handler and
     * PlayerConstants before updatePlayerUI runs, so the hook and the pager titles read the same
     * list.
     */
    protected void getAllPositionAPI() {
        baseRequest = new BaseRequest<>(this);
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                lineupHandler.positionList = baseRequest.getDataList((JSONArray) dataObject, PositionModel.class);
                PlayerConstants.setPositions(lineupHandler.positionList);
                updatePlayerUI(lineupHandler.positionList);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject("sports_id", "2");

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_all_position));
    }

    /**
     * Grey for zero, orange while below the maximum and green at or above it; with maxCount 2: 0
     * is grey, 1 orange, 2 green. A negative count leaves the badge unchanged.
     */
    public void updateCounterColor(TextView txtCount, int selectCount, int maxCount) {

        if (selectCount == 0) {
            txtCount.setBackgroundResource(R.drawable.grey_oval);
            txtCount.setTextColor(getResources().getColor(R.color.white));
        } else if (selectCount > 0 && selectCount < maxCount) {
            txtCount.setBackgroundResource(R.drawable.orange_oval);
            txtCount.setTextColor(getResources().getColor(R.color.white));
        } else if (selectCount > 0 && selectCount >= maxCount) {
            txtCount.setBackgroundResource(R.drawable.green_oval);
            txtCount.setTextColor(getResources().getColor(R.color.white));
        }
    }


    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from positionList by pager index, so it must hold at least as many
            // entries as mFragmentList.
            return lineupHandler.positionList.get(position).position;
        }

    }

}
