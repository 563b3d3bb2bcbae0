/*
 * Shows the ranking of a completed contest: a list of every ranked lineup, plus a header with the
 * rank, points, image and team name of the lineup identified by lineup_master_id. onCreate reads
 * the launch extras, sets up the toolbar and views, then calls CallScorringApi. Its success
 * handler parses the response's contest object into scoringModel, gives contest_rank to the
 * adapter and fills the header through setSelfData. Tapping a ranked row opens
 * SoccerTeamPreviewActivity for that row's lineup. Tapping the header team name opens a popup of
 * teamListModelAL, and picking an entry switches lineup_master_id, reloads the ranking and opens
 * that team's preview.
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

import com.branorio.Adapter.CompletedScoringAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.RecyclerItemClickListener;
import com.branorio.LineUp.SoccerTeamPreviewActivity;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ScoringModel;
import com.branorio.Model.ScoringUserRankModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Widget.CirculerImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class CompletedScoringActivity extends BaseActivity {
    private Context mContext;
    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    private CompletedScoringAdapter mScoringAdapter;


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

    /**
     * The last parsed contest object. It is null until the first successful response, is replaced
     * on each later one, and is read by the row click, by setSelfData and by the popup.
     */
    private ScoringModel scoringModel;

    private BaseRequest baseRequest;
    /**
     * Replaced in onCreate by the launch extra, which is null if the caller did not supply it.
     */
    private String contest_id = "";
    /**
     * The lineup whose own-rank entry fills the header; it changes when a team is picked from the
     * popup.
     */
    private String lineup_master_id;
    private String title;
    private CollectionListModel collectionListModel;
    private TeamListModel teamListModel;
    private String formation;
    private String lineupType;
    PopupWindow popupWindow;
    private Toolbar toolbar;
    /**
     * Rows of the team-switching popup; the popup adapter and its click handler index it by list
     * position.
     */
    private ArrayList<TeamListModel> teamListModelAL;
    private String lineup_master_contest_id;
    /**
     * The position last picked in the popup, -1 before any pick; it is handed to each new popup
     * adapter.
     */
    int selectedItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.completedscoring_activity);
        ButterKnife.bind(this);
        mContext = this;
        // These keys must match the ones written by the static getIntent below; the no-argument
        // getIntent() called here is the Activity's own, not that overload.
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
        // Views must be bound and initialised first, because the request touches mSwipeRL and
        // mLoader and its success handler fills the adapter.
        CallScorringApi(contest_id, lineup_master_id,0);

    }

    private void initToolBar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the launch intent. The model arguments travel as extras that onCreate reads back with
     * getSerializableExtra, so each must be Serializable for those casts to succeed.
     */
    public static Intent getIntent(Context context, String contest_id, String lineup_master_id, String title, CollectionListModel collectionListModel, TeamListModel teamListModel, ArrayList<TeamListModel> teamListModelAL, String lineupType, String formation) {
        Intent intent = new Intent(context, CompletedScoringActivity.class);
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


    public void initViews(){
        mScoringAdapter = new CompletedScoringAdapter(mContext);
        genric_rv.setLayoutManager(new LinearLayoutManager(mContext));
        genric_rv.setAdapter(mScoringAdapter);
        // position indexes scoringModel's contest_rank, the same list last passed to the adapter,
        // so a click relies on a response having been loaded.
        genric_rv.addOnItemTouchListener(new RecyclerItemClickListener(this, genric_rv, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the contest id, team name and lineup id are copied into a fresh
                // TeamListModel for the preview.
                TeamListModel model = new TeamListModel();
                model.setLineup_master_contest_id(scoringModel.getContest_rank().get(position).getLineup_master_contest_id());
                model.setTeam_name(scoringModel.getContest_rank().get(position).getTeam_name());
                model.setLineup_master_id(scoringModel.getContest_rank().get(position).getLineup_master_id());
                Intent in = SoccerTeamPreviewActivity.getIntent(mContext,collectionListModel,model,lineupType,formation,true);
                startActivity(in);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the ranking for whichever lineup is currently selected.
                CallScorringApi(contest_id,lineup_master_id,0);
            }
        });
    }

    /**
     * Searches user_rank in order and returns the first entry whose lineup id equals the argument,
     * or null if none does. The argument must be non-null, because equals is called on it.
     */
    private ScoringUserRankModel getModelById(String lineup_master_id){
        for(int i=0;i<scoringModel.getUser_rank().size();i++){
            if(lineup_master_id.equals(scoringModel.getUser_rank().get(i).getLineup_master_id())){
                return scoringModel.getUser_rank().get(i);
            }
        }
        return null;
    }
    /**
     * Fills the header from the user_rank entry for the current lineup_master_id; nothing changes
     * when user_rank is empty or has no match.
     */
    private void setSelfData(final int pos){
        if(scoringModel.getUser_rank().size()>0) {
            ScoringUserRankModel model= getModelById(lineup_master_id);
            if(model!=null){
                // An empty rank, score or image keeps whatever the header showed before, while the
                // team name is always overwritten.
                if (!TextUtils.isEmpty(model.getCurrent_rank()))
                    mRankTV.setText(model.getCurrent_rank());
                if (!TextUtils.isEmpty(model.getTotal_score()))
                    mPointTV.setText(model.getTotal_score());
                mTeamTV.setText(model.getTeam_name());
                if (!TextUtils.isEmpty(model.getImage()))
                    Functions.getInstance().displayImagePlain(mContext, model.getImage(), false, mSelfIV);
                // The listener is replaced on every call, and each click builds a brand-new popup
                // through popUpMenu.
                mTeamTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupWindow popUp = popUpMenu();
                        popUp.showAsDropDown(mTeamTV, 0, 0);
                    }
                });

            }
        }
    }
    /**
     * Builds a new popup listing teamListModelAL and stores it in the popupWindow field, which the
     * item handler uses to dismiss the window being shown.
     */
    public PopupWindow popUpMenu(){
        LayoutInflater popupInflater = LayoutInflater.from(mContext);
        View layout = popupInflater.inflate(R.layout.popupwindow_layout, null);
        ListView mListView = (ListView)layout.findViewById(R.id.popup_lv);
        popupWindow = new PopupWindow(mContext);
        popupWindow.setContentView(layout);
        LeaguePopupWindowAdapter popupWindowAdapter = new LeaguePopupWindowAdapter(mContext,selectedItem);
        mListView.setAdapter(popupWindowAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so that the next popup is created with this position.
                selectedItem = position;
                popupWindow.dismiss();
                // With an empty team list, a click does nothing beyond closing the popup.
                if(teamListModelAL.size()>0){
                    // lineup_master_id is switched before setSelfData, so the header looks up the
                    // chosen lineup in the previous response's user_rank. The request below then
                    // refreshes it with new data.
                    lineup_master_id = teamListModelAL.get(position).getLineup_master_id();
                    if(scoringModel.getUser_rank()!=null){
                        setSelfData(position);
                    }
                    CallScorringApi(contest_id,teamListModelAL.get(position).getLineup_master_id(),position);
                    // Set after setSelfData, so the header shows the picked team's name even if
                    // the old response had no entry for it.
                    mTeamTV.setText(teamListModelAL.get(position).getTeam_name());
                    Intent in = SoccerTeamPreviewActivity.getIntent(mContext,collectionListModel,teamListModelAL.get(position),lineupType,formation,true);
                    startActivity(in);
                }
            }
        });
        popupWindow.setFocusable(true);
        // The width is fixed in pixels, and the height follows the list content.
        popupWindow.setWidth(400);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.Transparent));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListView.setDividerHeight(0);
        return popupWindow;
    }
    /**
     * Posts the rank request and, on success, replaces scoringModel and redraws the list and the
     * header; pos is forwarded to setSelfData.
     */
    private void CallScorringApi(String contestId,String mLineupMasterId,final int pos){
        baseRequest = new BaseRequest(mContext);
        // During pull-to-refresh, the swipe spinner is the progress indicator. Only an ordinary
        // call attaches mLoader and passes false to setRunInBackground.
        if (mSwipeRL.isRefreshing()) {
            mSwipeRL.setRefreshing(true);
        } else {
            mSwipeRL.setRefreshing(false);
            baseRequest.setLoaderView(mLoader);
            baseRequest.setRunInBackground(false);
        }

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                // Each of the three callbacks stops the swipe spinner first.
                if (mSwipeRL.isRefreshing()) {
                    mSwipeRL.setRefreshing(false);
                }
                // dataObject must be a JSONObject or this cast throws. A null data object or a
                // missing contest object leaves the list, the header and scoringModel as they
                // were.
                JSONObject data = (JSONObject) dataObject;
                if (data != null) {
                    JSONObject contest = data.optJSONObject("contest");
                    if (contest != null) {
                        lineup_master_contest_id = contest.optString("lineup_master_contest_id");

                        Gson gson = new Gson();
                        // Gson maps the contest JSON onto ScoringModel by field name, including
                        // the contest_rank and user_rank lists used below.
                        scoringModel = gson.fromJson(contest.toString(), ScoringModel.class);
                        // Example: a contest_rank that is missing or has zero entries shows the
                        // no-data text, and one or more entries hides it.
                        if (scoringModel != null && scoringModel.getContest_rank()!=null && scoringModel.getContest_rank().size()>0){
                            mNoDataTV.setVisibility(View.GONE);
                        }else {
                            mNoDataTV.setVisibility(View.VISIBLE);
                        }
                        if(scoringModel.getContest_rank()!=null){
                            mScoringAdapter.setList(scoringModel.getContest_rank());
                        }else {
                            // An empty list, rather than null, clears the rows left over from an
                            // earlier load.
                            mScoringAdapter.setList(new ArrayList());
                        }
                        if (scoringModel.getUser_rank()!=null){
                            setSelfData(pos);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                if (mSwipeRL.isRefreshing()) {
                    mSwipeRL.setRefreshing(false);
                }
                // Both failure paths show the message passed back by BaseRequest as a short toast.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                if (mSwipeRL.isRefreshing()) {
                    mSwipeRL.setRefreshing(false);
                }
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
        JsonObject object = Functions.getInstance().getJsonObject("contest_id", contestId, "lineup_master_id", mLineupMasterId,"sports_id","5");
        // Request code 1 is the value the listener's callbacks receive as requestCode.
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_get_contest_rank));
    }
    /**
     * Lists the team names of teamListModelAL, which it reads directly from the enclosing
     * activity.
     */
    class LeaguePopupWindowAdapter extends BaseAdapter {
        Context mContext;
        public int selectedItem = 0;

        public LeaguePopupWindowAdapter(Context mContext,int selectedItem) {
            this.mContext = mContext;
            this.selectedItem = selectedItem;
        }

        @Override
        public int getCount() {
            // The row count follows teamListModelAL, so the popup is empty when that list is.
            return teamListModelAL.size();
        }

        @Override
        public Object getItem(int position) {
            // No item objects or ids are provided; the click handler works from the position
            // alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.popup_sorting,null);
            ViewHolder viewHolder = new ViewHolder(view);
            // Only the title is used: the check image is hidden, and the title is padded 10, 10,
            // 50 and 10 pixels (left, top, right, bottom).
            viewHolder.selectedIv.setVisibility(View.GONE);
            viewHolder.titleTv.setText(teamListModelAL.get(position).getTeam_name());
            viewHolder.titleTv.setPadding(10,10,50,10);
            return view;
        }
        class ViewHolder{
            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.sub_title_tv)
            TextView subTitleTv;
            @Bind(R.id.selected_iv)
            ImageView selectedIv;
            @Bind(R.id.full_rl)
            RelativeLayout fullRl;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }



}
