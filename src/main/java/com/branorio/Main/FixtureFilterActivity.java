/*
 * Lets the user pick leagues to filter fixtures by, then returns the chosen filter to the caller.
 * The static getIntent packs a FilterFixtureModel and an optional league list; onCreate unpacks
 * them and either shows the supplied leagues or fetches them from the lobby master data endpoint
 * first. setData turns each league into a selectable row, pre-selecting ids already in the model,
 * and lights the series and teams selector views when the model holds any selections. Apply copies
 * the adapter's selection into the model and returns it with RESULT_OK; back returns the model
 * without that copy.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.DefaultSelectionAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.FilterFixtureModel;
import com.branorio.Model.FilterItemsModel;
import com.branorio.Model.LeagueSeriesModel;
import com.branorio.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FixtureFilterActivity extends BaseActivity {
    @Bind(R.id.series_tv)
    TextView series_tv;
    @Bind(R.id.teams_tv)
    TextView teams_tv;
    @Bind(R.id.teams_selector_view)
    View teams_selector_view;
    @Bind(R.id.series_selector_view)
    View series_selector_view;
    @Bind(R.id.all_clear_btn)
    Button all_clear_btn;
    @Bind(R.id.apply_btn)
    Button apply_btn;
    @Bind(R.id.series_lv)
    ListView series_lv;
    @Bind(R.id.teams_lv)
    ListView teams_lv;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    /**
     * Holds the live league selection; the model only receives it when apply is pressed.
     */
    private DefaultSelectionAdapter series_lv_Adapter;


    /**
     * Must arrive through the intent; setData and the button handlers use it without a null check.
     */
    FilterFixtureModel filterModel;
    ArrayList<LeagueSeriesModel> mLeagueList;


    @OnClick({R.id.all_clear_btn, R.id.apply_btn, R.id.series_tv, R.id.teams_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two labels act as tabs: the picked one gets the selected row color and white
            // text, the other the plain colors, and only its list stays visible.
            case R.id.series_tv:
                series_tv.setBackgroundColor(getResources().getColor(R.color.filter_selected_row_color));
                teams_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));
                teams_tv.setTextColor(getResources().getColor(R.color.filter_text_color));
                series_tv.setTextColor(getResources().getColor(R.color.white));
                teams_lv.setVisibility(View.GONE);
                series_lv.setVisibility(View.VISIBLE);

                break;
            case R.id.teams_tv:
                series_tv.setBackgroundColor(getResources().getColor(R.color.filter_row_color));
                teams_tv.setBackgroundColor(getResources().getColor(R.color.filter_selected_row_color));
                teams_tv.setTextColor(getResources().getColor(R.color.white));
                series_tv.setTextColor(getResources().getColor(R.color.filter_text_color));
                teams_lv.setVisibility(View.VISIBLE);
                series_lv.setVisibility(View.GONE);

                break;
            case R.id.all_clear_btn:
                // The model is cleared before setData rebuilds the rows, because setData
                // pre-selects rows from the model's league ids; cleared first, no row comes back
                // selected.
                filterModel.clearAll();
                series_lv_Adapter.clearAll();
                setData();
                break;
            case R.id.apply_btn:
                // The only place the adapter's selection is written into the model before the
                // result is sent.
                filterModel.setLeague_ids(series_lv_Adapter.getListSelected());
                Intent intent = new Intent();

                intent.putExtra("filterModel", filterModel);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }


    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixture_new_filters_activity);
        // Views must be bound and the intent read before initViews and setData, which use the
        // bound lists and the model.
        ButterKnife.bind(this);
        getIntentData();
        initToolBar();
        initViews();
        // A caller that passes a league list avoids the network call; without one the list is
        // fetched and setData runs from the reply.
        if (mLeagueList == null)
            callAPIGetLobyMasterData();
        else
            setData();
    }

    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(getString(R.string.FilterBy));
    }


    /**
     * Runs in the foreground with the cache off and the progress bar as loader, posting the fixed
     * sports_id shown. On success the league_list array is parsed into LeagueSeriesModel objects
     * that replace mLeagueList, then setData redraws; failures leave the screen unchanged.
     */
    public void callAPIGetLobyMasterData() {
        final BaseRequest baseRequest = new BaseRequest<>(mContext);
        baseRequest.setRunInBackground(false);
        baseRequest.setCacheEnabled(false);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject obj = (JSONObject) dataObject;
                JSONArray league_Array = obj.optJSONArray("league_list");
                mLeagueList = baseRequest.getDataList(league_Array, LeagueSeriesModel.class);
                setData();

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {


            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject("sports_id", "5");

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_lobby_master_data));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        int id = item.getItemId();
        switch (id) {
            // Up navigation goes through onBackPressed so the model is still returned with
            // RESULT_OK.
            case android.R.id.home:
                onBackPressed();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }


    /**
     * Does nothing until mLeagueList is set. A league becomes selected when its id equals any id
     * in the model, and the break stops at the first match; with model ids ["7"], the league with
     * id "7" starts selected and the rest do not.
     */
    public void setData() {
        if (mLeagueList != null) {

            ArrayList<FilterItemsModel> listTypes1 = new ArrayList<FilterItemsModel>();
            for (LeagueSeriesModel teammodel : mLeagueList) {
                FilterItemsModel filterItemsModel = new FilterItemsModel();
                filterItemsModel.setMainObject(teammodel);

                // Checking for already selected leagues
                for (String ids : filterModel.getLeague_ids()) {
                    if (teammodel.getLeague_id().equals(ids)) {
                        filterItemsModel.isSelected = true;
                        break;
                    }
                }

                listTypes1.add(filterItemsModel);
            }
            series_lv_Adapter.setList(listTypes1);


            ArrayList<FilterItemsModel> listTypes2 = new ArrayList<FilterItemsModel>();
            listTypes2.add(new FilterItemsModel());
            teams_selector_view.setVisibility(View.GONE);
            series_selector_view.setVisibility(View.GONE);
            // Both selector views read the model rather than the adapter, so after setData they
            // show the saved filter state for leagues and teams.
            if (filterModel.getLeague_ids().size() != 0) {
                series_selector_view.setVisibility(View.VISIBLE);
            } else {
                series_selector_view.setVisibility(View.GONE);
            }
            if (filterModel.getTeam_uid().size() != 0) {
                teams_selector_view.setVisibility(View.VISIBLE);
            } else {
                teams_selector_view.setVisibility(View.GONE);
            }
        }
    }

    private void getIntentData() {
        filterModel = (FilterFixtureModel) getIntent().getSerializableExtra("filterModel");
        // The list extra is optional; when absent this stays null and onCreate fetches the leagues
        // instead.
        mLeagueList = (ArrayList<LeagueSeriesModel>) getIntent().getSerializableExtra("leaguelist");
    }

    /**
     * The extra keys here must match the ones getIntentData reads back.
     */
    public static Intent getIntent(Context ctx, FilterFixtureModel filterModel, ArrayList<LeagueSeriesModel> list) {
        Intent intent = new Intent(ctx, FixtureFilterActivity.class);
        intent.putExtra("filterModel", filterModel);
        intent.putExtra("leaguelist", list);
        return intent;
    }


    private void initViews() {
        series_lv_Adapter = new DefaultSelectionAdapter(this);

        series_lv.setAdapter(series_lv_Adapter);
        series_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                series_lv_Adapter.changeSelection(position);

                if (series_lv_Adapter.getListSelected().size() == 0) {
                    series_selector_view.setVisibility(View.GONE);
                } else {
                    series_selector_view.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("filterModel", filterModel);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
