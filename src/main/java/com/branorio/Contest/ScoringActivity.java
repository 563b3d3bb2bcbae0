/*
 * Shows a contest's ranking list and a header with the rank, points, team name and picture of one
 * lineup. onCreate reads the contest, lineup and team extras, binds views, sets up the toolbar and
 * list, and posts a rank request. Each successful response is parsed into scoringModel, which the
 * list, row taps and header all read. Tapping the header's team name opens a popup of
 * teamListModelAL; picking a row switches lineup_master_id, reloads ranks for it and opens that
 * team's preview, and swipe-to-refresh repeats the request for whatever lineup_master_id currently
 * holds.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.ScoringAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.RecyclerItemClickListener;
import com.branorio.LineUp.SoccerTeamPreviewActivity;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ScoringContestRankModel;
import com.branorio.Model.ScoringModel;
import com.branorio.Model.ScoringUserRankModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Widget.CirculerImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoringActivity extends BaseActivity
{

    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout mSwipeRL;
    @Bind(R.id.nodata_available_tv)
    TextView mNoDataTV;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;
    @Bind(R.id.self_iv)
    CirculerImageView mSelfIV;
    @Bind(R.id.name_tv)
    TextView mNameTV;
    @Bind(R.id.rank_tv)
    TextView mRankTV;
    @Bind(R.id.point_tv)
    TextView mPointTV;
    @Bind(R.id.team_tv)
    TextView mTeamTV;

    private ScoringAdapter mScoringAdapter;
    private Context mContext;
    private String lineup_master_id, title;
    private Toolbar toolbar;
    private BaseRequest baseRequest;
    /**
     * Last parsed response, null until the first successful request; row taps and the popup
     * handler read it.
     */
    private ScoringModel scoringModel;
    private String contest_id = "";
    PopupWindow popupWindow;
    /**
     * Teams listed in the popup; a popup row position indexes straight into this list.
     */
    private ArrayList<TeamListModel> teamListModelAL;
    private String lineup_master_contest_id;
    private CollectionListModel collectionListModel;
    private TeamListModel teamListModel;
    private String formation, lineupType;

    /**
     * The extras are read before initToolBar, which uses title, and before the first request,
     * which uses contest_id and lineup_master_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scoring_activity);
        ButterKnife.bind(this);
        mContext = this;
        // These keys match the ones written by getIntent below.
        contest_id = getIntent().getStringExtra("contest_id");
        lineup_master_id = getIntent().getStringExtra("lineup_master_id");
        title = getIntent().getStringExtra("title");
        collectionListModel = (CollectionListModel) getIntent().getSerializableExtra("collectionListModel");
        teamListModel = (TeamListModel) getIntent().getSerializableExtra("teamListModel");
        teamListModelAL = (ArrayList<TeamListModel>) getIntent().getSerializableExtra("teamListModelAL");
        formation = getIntent().getStringExtra("formation");
        lineupType = getIntent().getStringExtra("lineupType");
        initToolBar();
        initViews();
        CallScorringApi(contest_id, lineup_master_id, 0);
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected, which turns android.R.id.home
     * into a back press.
     */
    private void initToolBar()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        // Only the home item is consumed here; every other item goes to the base class.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Needs the views bound first; the adapter starts empty and is refilled through setList on
     * each successful response.
     */
    public void initViews()
    {
        mScoringAdapter = new ScoringAdapter(mContext);
        genric_rv.setLayoutManager(new LinearLayoutManager(mContext));
        genric_rv.setAdapter(mScoringAdapter);


        //set touch listener: opens the preview of the tapped team
        genric_rv.addOnItemTouchListener(new RecyclerItemClickListener(this, genric_rv, new RecyclerItemClickListener.ClickListener()
        {
            @Override
            public void onClick(View view, int position)
            {
                // A new model is built holding only the lineup contest id, team name and lineup id
                // of the tapped row, indexing contest_rank of scoringModel, the list last given to
                // the adapter. This local hides the teamListModel field.
                TeamListModel teamListModel = new TeamListModel();
                teamListModel.setLineup_master_contest_id(scoringModel.getContest_rank().get(position).getLineup_master_contest_id());
                teamListModel.setTeam_name(scoringModel.getContest_rank().get(position).getTeam_name());
                teamListModel.setLineup_master_id(scoringModel.getContest_rank().get(position).getLineup_master_id());
                Intent in = SoccerTeamPreviewActivity.getIntent(mContext, collectionListModel,
                        teamListModel, lineupType, formation, true);
                startActivity(in);
            }

            @Override
            public void onLongClick(View view, int position)
            {

            }
        }));
        // Refresh uses the field lineup_master_id, so after a popup pick it reloads the picked
        // team rather than the one from the intent.
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                CallScorringApi(contest_id, lineup_master_id, 0);

            }
        });

    }

    /**
     * Linear scan of user_rank that returns the first entry whose lineup id equals the argument,
     * or null when none does. equals is called on the argument, so it must not be null.
     */
    private ScoringUserRankModel getModelById(String lineup_master_id)
    {
        for (int i = 0; i < scoringModel.getUser_rank().size(); i++)
        {
            if (lineup_master_id.equals(scoringModel.getUser_rank().get(i).getLineup_master_id()))
            {
                return scoringModel.getUser_rank().get(i);
            }
        }
        return null;
    }

    /**
     * Fills the header from the user_rank entry matching lineup_master_id; pos is not read. An
     * empty rank, score or image leaves the previous text or picture, while the team name is set
     * even when empty. An empty user_rank or no match leaves the header untouched.
     */
    private void setSelfData(int pos)
    {
        if (scoringModel.getUser_rank().size() > 0)
        {
            ScoringUserRankModel userRankModel = getModelById(lineup_master_id);
            if (userRankModel != null)
            {
                if (!TextUtils.isEmpty(userRankModel.getCurrent_rank()))
                {
                    mRankTV.setText(userRankModel.getCurrent_rank());

                }
                if (!TextUtils.isEmpty(userRankModel.getTotal_score()))
                {
                    mPointTV.setText(userRankModel.getTotal_score());

                }
                mTeamTV.setText(userRankModel.getTeam_name());

                if (!TextUtils.isEmpty(userRankModel.getImage()))
                {
                    Functions.getInstance().displayImagePlain(mContext, userRankModel.getImage(), false, mSelfIV);
                }
                // The listener is set again on each header fill and builds a new popup per tap, so
                // the team name is clickable only once a matching entry has loaded.
                mTeamTV.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        PopupWindow popUp = popUpMenu();
                        popUp.showAsDropDown(mTeamTV, 0, 0);

                    }
                });
            }

        }
    }

    /**
     * Position last picked in the popup, -1 before any pick. It is passed to each new adapter,
     * whose rows all hide their selection icon.
     */
    int selectedItem = -1;

    /**
     * Builds a new popup on each call, keeping it in the popupWindow field so the row handler can
     * dismiss it; the caller decides where to show it.
     */
    public PopupWindow popUpMenu()
    {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView) layout.findViewById(R.id.popup_lv);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(layout);
        LeaguePopupWindowAdapter popupWindowAdapter = new LeaguePopupWindowAdapter(mContext, selectedItem);
        mListView.setAdapter(popupWindowAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {
                // Order matters: lineup_master_id is replaced before setSelfData and the request,
                // so both use the picked team. For example, picking row 2 loads the id of
                // teamListModelAL.get(2). setSelfData still reads the old scoringModel, and the
                // preview opens at once without waiting for the new ranks.
                selectedItem = position;
                popupWindow.dismiss();
                if (teamListModelAL.size() > 0)
                {
                    lineup_master_id = teamListModelAL.get(position).getLineup_master_id();
                    if (scoringModel.getUser_rank() != null)
                        setSelfData(position);
                    CallScorringApi(contest_id, teamListModelAL.get(position).getLineup_master_id(), position);
                    // Shows the picked name immediately; a later successful response overwrites it
                    // through setSelfData if the lineup appears in user_rank.
                    mTeamTV.setText(teamListModelAL.get(position).getTeam_name());
                    Intent in = SoccerTeamPreviewActivity.getIntent(mContext, collectionListModel,
                            teamListModelAL.get(position), lineupType, formation,
                            true);
                    startActivity(in);
                }

            }
        });
        popupWindow.setFocusable(true);
        // 400 is in raw pixels, so the popup's physical width changes with screen density.
        popupWindow.setWidth(400);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        mListView.setDividerHeight(0);
        return popupWindow;
    }

    /**
     * Lists teamListModelAL by team name, reading the outer activity's list directly, so getCount
     * follows that list. getItem returns null and getItemId returns 0, so the click handler works
     * from position alone.
     */
    class LeaguePopupWindowAdapter extends BaseAdapter
    {

        Context mContext;
        public int selectedItem;


        public LeaguePopupWindowAdapter(Context con, int selectedItem)
        {
            mContext = con;
            this.selectedItem = selectedItem;


        }

        @Override
        public int getCount()
        {
            return teamListModelAL.size();
        }

        @Override
        public Object getItem(int i)
        {
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            // A new row is inflated on every call and the recycled view is ignored; only the team
            // name is shown, with padding of 10, 10, 50 and 10 pixels.
            View scoreView = LayoutInflater.from(mContext).inflate(R.layout.popup_sorting, null);
            ViewHolder viewHolder = new ViewHolder(scoreView);
            viewHolder.selectedIv.setVisibility(View.GONE);
            viewHolder.titleTv.setText(teamListModelAL.get(position).getTeam_name());
            viewHolder.titleTv.setPadding(10, 10, 50, 10);
            return scoreView;
        }

        /**
         * Filled by the generated binder when constructed; getView sets only titleTv and
         * selectedIv.
         */
        class ViewHolder
        {
            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.sub_title_tv)
            TextView subTitleTv;
            @Bind(R.id.selected_iv)
            ImageView selectedIv;
            @Bind(R.id.full_rl)
            RelativeLayout fullRl;

            ViewHolder(View view)
            {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Posts contest_id, the given lineup id and a fixed sports_id of "5" as request code 1 to the
     * contest-rank endpoint; pos is only passed on to setSelfData.
     */
    private void CallScorringApi(String contest_id, String mLineupMasterId, int pos)
    {
        baseRequest = new BaseRequest<>(mContext);
        // During a pull refresh the swipe spinner stays on and the progress bar is not attached.
        // Otherwise the request is given mLoader and marked not to run in background.
        if (mSwipeRL.isRefreshing())
        {
            mSwipeRL.setRefreshing(true);
        } else
        {
            mSwipeRL.setRefreshing(false);
            baseRequest.setLoaderView(mLoader);
            baseRequest.setRunInBackground(false);
        }
        baseRequest.setBaseRequestListner(new RequestReceiver()
        {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject)
            {
                // The swipe spinner is stopped here and in both failure callbacks. The failure
                // callbacks leave the list and the header as they were.
                if (mSwipeRL.isRefreshing())
                    mSwipeRL.setRefreshing(false);
                // dataObject is cast to JSONObject; a null body or a missing "contest" object
                // leaves the list and header unchanged.
                JSONObject respo = (JSONObject) dataObject;
                if (respo != null)
                {
                    JSONObject obj_final = respo.optJSONObject("contest");
                    if (obj_final != null)
                    {
                        lineup_master_contest_id = obj_final.optString("lineup_master_contest_id");
                        Gson gson = new Gson();
                        // Gson maps the "contest" object onto ScoringModel. For example,
                        // {"contest_rank":[],"user_rank":[...]} shows the no-data text, empties
                        // the list and still refreshes the header.
                        scoringModel = gson.fromJson(obj_final.toString(), ScoringModel.class);
                        if (scoringModel != null && scoringModel.getContest_rank() != null && scoringModel.getContest_rank().size() > 0)
                        {
                            mNoDataTV.setVisibility(View.GONE);
                        } else
                        {
                            mNoDataTV.setVisibility(View.VISIBLE);
                        }

                        // An empty list is passed when contest_rank is null, so rows from a
                        // previous lineup do not stay on screen.
                        if (scoringModel.getContest_rank() != null)
                            mScoringAdapter.setList(scoringModel.getContest_rank());
                        else
                            mScoringAdapter.setList(new ArrayList<ScoringContestRankModel>());
                        if (scoringModel.getUser_rank() != null)
                        {
                            setSelfData(pos);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message)
            {
                mSwipeRL.setRefreshing(false);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message)
            {
                mSwipeRL.setRefreshing(false);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Parameters go as alternating key and value pairs, with contest_id, the lineup id and
        // sports_id in that order.
        JsonObject param = Functions.getInstance().getJsonObject("contest_id", contest_id,
                "lineup_master_id", mLineupMasterId,
                "sports_id", "5");

        baseRequest.callAPIPost(1, param, getAppString(R.string.api_get_contest_rank));
    }

    /**
     * Writes the extras onCreate reads, so the keys must stay in step. The models and the list are
     * read back with getSerializableExtra, so their classes and the list's elements must be
     * Serializable.
     */
    public static Intent getIntent(Context context, String contest_id, String lineup_master_id, String title,
                                   CollectionListModel collectionListModel, TeamListModel teamListModel,
                                   ArrayList<TeamListModel> teamListModelAL, String lineupType,
                                   String formation)
    {
        Intent intent = new Intent(context, ScoringActivity.class);

        intent.putExtra("contest_id", contest_id);
        intent.putExtra("lineup_master_id", lineup_master_id);
        intent.putExtra("title", title);
        intent.putExtra("collectionListModel", collectionListModel);
        intent.putExtra("teamListModel", teamListModel);
        intent.putExtra("teamListModelAL", teamListModelAL);
        intent.putExtra("lineupType", lineupType);
        intent.putExtra("formation", formation);

        return intent;
    }

}
