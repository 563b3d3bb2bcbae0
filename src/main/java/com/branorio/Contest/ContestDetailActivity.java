/*
 * Shows a contest's scoring screen that compares the signed-in user's lineup with one chosen
 * opponent's lineup in a single shared player list. init reads the contest and fixture from the
 * launching Intent and posts a rank request. A successful response fills the user panel and then
 * loads the user's lineup. The opponent is picked in OpponentActivity; onActivityResult fills the
 * opponent panel and loads that lineup. The indicator field (1 for the user side, 2 for the
 * opponent side) decides which cached list the adapter shows, which underline view is visible and
 * which request a pull-to-refresh repeats.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.branorio.Adapter.ContestPlayerAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LineUp.PlayerCardActivity;
import com.branorio.Model.ContestModel;
import com.branorio.Model.FixtureModels;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.ScoringContestRankModel;
import com.branorio.Model.ScoringModel;
import com.branorio.Model.ScoringUserRankModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.Dialogs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;

public class ContestDetailActivity extends BaseActivity {
    @Bind(R.id.contest_title_tv)
    TextView contestTitleTv;
    @Bind(R.id.player_name_tv)
    TextView playerNameTv;
    @Bind(R.id.player_pos_tv)
    TextView playerPosTv;
    @Bind(R.id.player_pos_ordinal_tv)
    TextView playerPosOrdinalTv;
    @Bind(R.id.opponent_name_tv)
    TextView opponentNameTv;
    @Bind(R.id.opponent_pos_tv)
    TextView opponentPosTv;
    @Bind(R.id.opponent_pos_ordinal_tv)
    TextView opponent_pos_ordinal_tv;
    @Bind(R.id.player_img)
    ImageView playerImg;
    @Bind(R.id.opponent_img)
    ImageView opponentImg;
    @Bind(R.id.parent_opponent_rl)
    RelativeLayout parent_opponent_rl;
    @Bind(R.id.parent_player_rl)
    RelativeLayout parent_player_rl;
    @Bind(R.id.player_indigator)
    View player_indigator;
    @Bind(R.id.opponent_indigator)
    View opponent_indigator;
    @Bind(R.id.parent_opponent_default_rl)
    RelativeLayout parent_opponent_default_rl;
    @Bind(R.id.week_layout)
    RelativeLayout week_layout;
    @Bind(R.id.left_ib)
    ImageButton left_ib;
    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.player_sal_tv)
    TextView player_sal_tv;
    @Bind(R.id.opponent_sal_tv)
    TextView opponent_sal_tv;
    @Bind(R.id.team_name_tv)
    TextView team_name_tv;
    @Bind(R.id.selected_week_tv)
    TextView weekTextView;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.opponent_rl)
    RelativeLayout opponent_rl;
    @Bind(R.id.player_rl)
    RelativeLayout player_rl;

    /**
     * Only one adapter exists for both sides, and setList swaps its contents between myPlayerList
     * and opponentPlayerList instead of switching adapters.
     */
    private ContestPlayerAdapter playerAdapter;
    /**
     * Each lineup response replaces these two lists with new ArrayList instances, so tapping a
     * panel later shows the latest data for that side without a new request.
     */
    private ArrayList<PlayerModel> myPlayerList = new ArrayList<>();
    private ArrayList<PlayerModel> opponentPlayerList = new ArrayList<>();
    /**
     * Taken from contestModel in init; index 0 is treated as the user's own team both for the rank
     * request and for the name shown in the user panel.
     */
    private ArrayList<TeamListModel> teamList = new ArrayList<>();
    /**
     * Stays null until OpponentActivity returns a selection, and while it is null a refresh on the
     * opponent side sends no request.
     */
    private ScoringContestRankModel opponentModel;
    private ContestModel contestModel;
    private String teamName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * season_game_uid and lineup_master_id record the ids of the most recent lineup request.
     */
    private String season_game_uid = "", lineup_master_id = "", Title = "";
    private FixtureModels fixtureModels;
    private ScoringModel scoringModel;
    private String status = "";

    private void init() {
        // The launching Intent must carry the ContestModel and FixtureModels extras, because both
        // are dereferenced straight away (contestModel.getTeams() on the next lines, fixtureModels
        // in every request).
        contestModel = (ContestModel) getIntent().getExtras().get("ContestModel");
        fixtureModels = (FixtureModels) getIntent().getExtras().get("FixtureModels");
        status = getIntent().getStringExtra("status");
        teamList = contestModel.getTeams();

        title_tv.setText(getString(R.string.my_score).trim());
        // The rank request is sent in the foreground (isInbg false) before the adapter is created,
        // and its success path is what leads to the first lineup load.
        callContestDetail(false);

        playerAdapter = new ContestPlayerAdapter(this);
        genric_rv.setLayoutManager(new LinearLayoutManager(this));
        genric_rv.setAdapter(playerAdapter);

        // A tapped row passes its PlayerModel as object[0], and PlayerCardActivity receives it
        // together with the fixture's season id under request code 1.
        playerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                Intent intent = new Intent(ContestDetailActivity.this, PlayerCardActivity.class);
                intent.putExtra("PlayerModel", (PlayerModel) object[0]);
                intent.putExtra("isFromLinup", false);
                intent.putExtra("Season_game_uid", fixtureModels.getSeason_game_uid());
                startActivityForResult(intent, 1);

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // On the user side the whole rank request runs again, and that request also
                // reloads the user's lineup. Any other indicator value takes the opponent branch,
                // including 0 before setUserValues first runs. That branch stops the spinner at
                // once because the lineup callbacks never clear it.
                if (indicator == 1)
                    callContestDetail(true);
                else {
                    if (opponentModel != null) {
                        season_game_uid = fixtureModels.getSeason_game_uid();
                        lineup_master_id = opponentModel.getLineup_master_id();
                        callLineupAPI(true, true,
                                opponentModel.getLineup_master_id(),
                                fixtureModels.getSeason_game_uid());
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Stops the spinner before the checks, so a response with an empty user_rank list still ends
     * the refresh. Only user_rank[0] is used, and teamList must be non-empty, since
     * teamList.get(0) is read unconditionally inside the branch.
     */
    private void setUserValues(ScoringModel scoringModel) {
        swipeRefreshLayout.setRefreshing(false);
        if (scoringModel != null && scoringModel.getUser_rank() != null &&
                scoringModel.getUser_rank().size() > 0) {
            final ScoringUserRankModel model = scoringModel.getUser_rank().get(0);
            contestTitleTv.setVisibility(View.GONE);

            teamName = teamList.get(0).getTeam_name();
            playerNameTv.setText("YOU");
            Title = teamList.get(0).getTeam_name();
            playerPosTv.setText(model.getCurrent_rank());
            // A rank that is null, empty or the literal text "null" is shown as "0" instead.
            if (model.getCurrent_rank() == null || !(model.getCurrent_rank().length() > 0) || model.getCurrent_rank().equalsIgnoreCase("null"))
                playerPosTv.setText("0");
            player_sal_tv.setText(model.getTotal_score());
            weekTextView.setVisibility(View.GONE);
            team_name_tv.setText(teamList.get(0).getTeam_name());
            // The suffix comes from an exact string match on the rank: "1" gives "st", "2" gives
            // "nd", "3" gives "rd", and anything else, for example "4", "11" or "0", gives "th".
            if ("1".equals(model.getCurrent_rank()))
                playerPosOrdinalTv.setText("st");
            else if ("2".equals(model.getCurrent_rank()))
                playerPosOrdinalTv.setText("nd");
            else if ("3".equals(model.getCurrent_rank()))
                playerPosOrdinalTv.setText("rd");
            else
                playerPosOrdinalTv.setText("th");

            // A status of zero or below hides the user's player_rl block; nothing in this method
            // makes it visible again.
            if (model.getStatus() <= 0)
                player_rl.setVisibility(View.GONE);

            week_layout.setVisibility(View.GONE);
            // Glide decodes the avatar as a bitmap, shows a 30% size thumbnail first, and
            // center-crops it. The overridden setResource wraps the final bitmap in a circular
            // RoundedBitmapDrawable instead of setting it directly.
            Glide.with(this)
                    .load(model.getImage())
                    .asBitmap()
                    .placeholder(R.drawable.ic_profile_img)
                    .thumbnail(0.3f)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(playerImg) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            playerImg.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            // Marks the user side as selected once its data is shown, so the next refresh repeats
            // the rank request.
            indicator = 1;
            updateSelector();

        }
    }

    /**
     * Replaces the default opponent placeholder panel with the filled one and disables the
     * placeholder, so its click can no longer open the opponent picker. The rank fallback and the
     * ordinal suffix follow the same rules as in setUserValues.
     */
    private void setOpponentValues(ScoringContestRankModel model) {
        String rank = model.getCurrent_rank();
        String tscore = model.getTotal_score();
        parent_opponent_rl.setVisibility(View.VISIBLE);
        parent_opponent_default_rl.setVisibility(View.GONE);
        parent_opponent_default_rl.setClickable(false);
        parent_opponent_default_rl.setEnabled(false);
        opponentNameTv.setText(model.getUser_name());
        opponentPosTv.setText(rank);
        opponent_sal_tv.setText(tscore);
        if (rank == null || !(rank.length() > 0) || rank.equalsIgnoreCase("null"))
            opponentPosTv.setText("0");
        if ("1".equals(rank))
            opponent_pos_ordinal_tv.setText("st");
        else if ("2".equals(rank))
            opponent_pos_ordinal_tv.setText("nd");
        else if ("3".equals(rank))
            opponent_pos_ordinal_tv.setText("rd");
        else
            opponent_pos_ordinal_tv.setText("th");
        if (model.getStatus() <= 0)
            opponent_rl.setVisibility(View.GONE);
        Glide.with(this)
                .load(model.getImage())
                .asBitmap()
                .placeholder(R.drawable.ic_profile_img)
                .thumbnail(0.3f)
                .centerCrop()
                .into(new BitmapImageViewTarget(opponentImg) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        opponentImg.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * With indicator 1, opponent_indigator is shown and player_indigator is hidden; any other
     * value reverses the two. INVISIBLE is used rather than GONE, so the layout does not shift.
     */
    private void updateSelector() {
        if (indicator == 1) {
            player_indigator.setVisibility(View.INVISIBLE);
            opponent_indigator.setVisibility(View.VISIBLE);
        } else {
            player_indigator.setVisibility(View.VISIBLE);
            opponent_indigator.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.parent_player_rl, R.id.team_name_tv,
            R.id.parent_opponent_rl, R.id.opponent_name_tv,
            R.id.parent_opponent_default_rl, R.id.left_ib,
            R.id.week_layout
    })
    public void onClick(View view) {
        // week_layout is routed here by the binder but has no case, so its clicks change nothing.
        switch (view.getId()) {
            case R.id.parent_player_rl:
                indicator = 1;
                updateSelector();
                // Switches to the cached user lineup without a network request.
                playerAdapter.setList(myPlayerList);
                break;

            case R.id.team_name_tv:
                if (null != teamList) {
                    // The dialog lists team names in teamList order (see getStringList), so the
                    // position it returns indexes teamList directly. The choice loads that team's
                    // lineup in the foreground into myPlayerList and does not change indicator.
                    Dialogs.showListSelection(this, R.string.select_team, new OnItemClickAdapter() {
                        @Override
                        public void onClick(int viewId, int position, final String text) {
                            season_game_uid = fixtureModels.getSeason_game_uid();
                            lineup_master_id = teamList.get(position).getLineup_master_id();
                            team_name_tv.setText(teamList.get(position).getTeam_name());
                            callLineupAPI(false, false,
                                    teamList.get(position).getLineup_master_id(),
                                    season_game_uid);
                        }
                    }, getStringList());

                }
                break;

            case R.id.parent_opponent_rl:
                indicator = 2;
                updateSelector();
                playerAdapter.setList(opponentPlayerList);
                break;

            case R.id.opponent_name_tv:
                // Opens the opponent picker only after a rank response has set scoringModel. The
                // result comes back under request code 9 and is handled in onActivityResult.
                if (null != scoringModel) {
                    Intent opponentIntent = new Intent(this, OpponentActivity.class);
                    opponentIntent.putExtra("status", status);
                    opponentIntent.putExtra("opponent", scoringModel);
                    startActivityForResult(opponentIntent, 9);
                }
                break;

            case R.id.parent_opponent_default_rl:
                if (null != scoringModel) {
                    Intent opponentIntent = new Intent(this, OpponentActivity.class);
                    opponentIntent.putExtra("status", status);
                    opponentIntent.putExtra("opponent", scoringModel);
                    startActivityForResult(opponentIntent, 9);
                }
                break;

            case R.id.left_ib:
                onBackPressed();
                break;
        }
    }


    /**
     * Keeps the same order as teamList so that the dialog positions map back to it one to one.
     */
    private ArrayList<String> getStringList() {

        ArrayList<String> listString = new ArrayList();
        for (int i = 0; i < teamList.size(); i++) {
            listString.add(teamList.get(i).getTeam_name());
        }
        return listString;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is handled as an opponent choice, so the returned Intent
        // must hold a ScoringContestRankModel under "opponent". The choice selects the opponent
        // side and loads that lineup in the foreground.
        if (null != data) {
            opponentModel = (ScoringContestRankModel) data.getExtras().get("opponent");
            setOpponentValues(opponentModel);
            Title = opponentModel.getTeam_name();
            indicator = 2;
            updateSelector();
            season_game_uid = fixtureModels.getSeason_game_uid();
            lineup_master_id = opponentModel.getLineup_master_id();
            callLineupAPI(false, true,
                    opponentModel.getLineup_master_id(),
                    fixtureModels.getSeason_game_uid());
        }
    }

    /**
     * Starts at 0, meaning no side is selected; it is set to 1 for the user side and 2 for the
     * opponent side.
     */
    int indicator;
    /**
     * Replaced by every call. The lineup success callback reads this field rather than a local
     * copy, so it parses with whichever request was created last.
     */
    BaseRequest baseRequest;

    /**
     * isInbg is passed on to the follow-up lineup call, so a pull-to-refresh keeps both requests
     * in the background.
     */
    public void callContestDetail(final boolean isInbg) {
        baseRequest = new BaseRequest(this);
        baseRequest.setRunInBackground(isInbg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (null != dataObject) {
                    final Gson gson = new Gson();
                    scoringModel = gson.fromJson(dataObject.toString(),
                            ScoringModel.class);

                    setUserValues(scoringModel);

                    if (scoringModel != null && scoringModel.getUser_rank() != null &&
                            scoringModel.getUser_rank().size() > 0) {

                        season_game_uid = fixtureModels.getSeason_game_uid();
                        lineup_master_id = scoringModel.getUser_rank().get(0).getLineup_master_id();
                        callLineupAPI(isInbg, false,
                                scoringModel.getUser_rank().get(0).getLineup_master_id(),
                                fixtureModels.getSeason_game_uid());
                    }

                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The arguments are key/value pairs. lineup_master_id falls back to "0" when the contest
        // has no teams, and sports_id is sent as a fixed value.
        JsonObject jsonObject = Functions.getInstance().getJsonObject(
                "contest_id", contestModel.getContest_id()
                , "lineup_master_id", teamList.size() > 0 ? teamList.get(0).getLineup_master_id() : "0"
                , "sports_id", "7"
                , "league_id", fixtureModels.getLeague_id());
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_contest_rank));
    }

    /**
     * isOpponent chooses which cached list receives the result. The request body takes the season
     * id from fixtureModels and the lineup id from the parameter, which hides the field of the
     * same name inside this method.
     */
    private void callLineupAPI(boolean runInBg, final boolean isOpponent, String lineup_master_id, String season_game_uid) {
        baseRequest = new BaseRequest(this);
        baseRequest.setRunInBackground(runInBg);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The response data must be a JSON array, which getDataList maps into PlayerModel
                // objects.
                ArrayList<PlayerModel> list = baseRequest.getDataList(
                        (JSONArray) dataObject, PlayerModel.class);

                if (isOpponent) {
                    opponentPlayerList = new ArrayList<>();
                    opponentPlayerList.addAll(list);
                    playerAdapter.setList(opponentPlayerList);
                } else {
                    myPlayerList = new ArrayList<>();
                    myPlayerList.addAll(list);
                    playerAdapter.setList(myPlayerList);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // A failure empties only what the adapter shows; the cached list for each side is
                // kept, so tapping a panel brings back that side's last loaded lineup.
                playerAdapter.setList(new ArrayList<PlayerModel>());
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            // A network failure leaves the list on screen unchanged and shows no message.
            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });

        JsonObject jsonObject = Functions.getInstance().getJsonObject(
                "season_game_uid", fixtureModels.getSeason_game_uid()
                , "lineup_master_id", lineup_master_id
                , "league_id", fixtureModels.getLeague_id()
        );
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_user_line_up));
    }

}
