/*
 * Shows one saved lineup read-only. onCreate reads the models and flags from the intent and sets
 * the toolbar title and subtitle from them. It then posts a request keyed by league and lineup
 * ids. On success the returned players are grouped by position and inflated one row each into a
 * LinearLayout. On either kind of failure, the returned message is shown in the no-data text
 * instead. The views are bound before the request starts because every callback writes into them.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Read-only view of one lineup: its players, loaded from the server and listed under their
 * positions. From the scoring screens (isScoring) each player shows his points, otherwise his
 * salary.
 */
public class SoccerTeamPreviewActivity extends BaseActivity {

    private CollectionListModel collectionListModel;
    private TeamListModel teamListModel;
    private boolean isScoring;
    private ProgressBar mLoader;
    private TextView mNoDataTV;
    private LinearLayout mPlayersLl;
    /**
     * Kept in a field so the success callback can use the same request's getDataList.
     */
    private BaseRequest baseRequest;

    /**
     * lineUpType and formation only feed the subtitle; isScoring picks whether rows show points or
     * salary.
     */
    public static Intent getIntent(Context context, CollectionListModel collectionListModel, TeamListModel teamListModel,
                                   String lineUpType, String formation, boolean isScoring) {
        Intent intent = new Intent(context, SoccerTeamPreviewActivity.class);
        intent.putExtra(CollectionListModel.class.getName(), collectionListModel);
        intent.putExtra(TeamListModel.class.getName(), teamListModel);
        intent.putExtra("lineUpType", lineUpType);
        intent.putExtra("formation", formation);
        intent.putExtra("isScoring", isScoring);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soccer_team_preview);
        // The models travel as Serializable extras under their class names, matching getIntent.
        collectionListModel = (CollectionListModel) getIntent().getSerializableExtra(CollectionListModel.class.getName());
        teamListModel = (TeamListModel) getIntent().getSerializableExtra(TeamListModel.class.getName());
        // Without the flag, rows show salary.
        isScoring = getIntent().getBooleanExtra("isScoring", false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(TextUtils.isEmpty(teamListModel.getTeam_name())
                ? getString(R.string.scr_preview_title) : teamListModel.getTeam_name());
        // The subtitle names the lineup type, followed by the formation when there is one.
        String formation = getIntent().getStringExtra("formation");
        // For example, "Classic" with formation "4-4-2" gives "Classic 4-4-2", and with no
        // formation just "Classic"; a missing lineUpType is concatenated as the text "null".
        getSupportActionBar().setSubtitle(getIntent().getStringExtra("lineUpType")
                + (TextUtils.isEmpty(formation) ? "" : " " + formation));

        mLoader = (ProgressBar) findViewById(R.id.progressBar);
        mNoDataTV = (TextView) findViewById(R.id.nodata_available_tv);
        mPlayersLl = (LinearLayout) findViewById(R.id.preview_players_ll);
        // Must run after the views above are found, since the callbacks fill mPlayersLl and
        // mNoDataTV.
        callLineupApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen like back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callLineupApi() {
        // A fresh request on each call, stored where the listener reads it.
        baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The lineup comes either as the list itself or under "lineup".
                JSONArray lineup = dataObject instanceof JSONArray ? (JSONArray) dataObject
                        : dataObject instanceof JSONObject ? ((JSONObject) dataObject).optJSONArray("lineup") : null;
                showPlayers(baseRequest.getDataList(lineup, PlayerModel.class));
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Both failure paths put the message in the no-data text and leave any existing
                // rows as they are.
                mNoDataTV.setText(message);
                mNoDataTV.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                mNoDataTV.setText(message);
                mNoDataTV.setVisibility(View.VISIBLE);
            }
        });
        // The lineup is identified by league, lineup master and lineup master contest ids, all
        // taken from the intent's models.
        JsonObject jsonObject = Functions.getInstance().getJsonObject(
                "league_id", collectionListModel.getLeague_id(),
                "lineup_master_id", teamListModel.getLineup_master_id(),
                "lineup_master_contest_id", teamListModel.getLineup_master_contest_id());
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_user_line_up));
    }

    /**
     * Positions keep the order in which the lineup first names them; the first row of each
     * position carries the position as its header.
     */
    private void showPlayers(ArrayList<PlayerModel> players) {
        // Insertion order is kept, so players GK, DEF, GK, MID give groups GK (first and third),
        // DEF, MID, displayed as GK, GK, DEF, MID.
        LinkedHashMap<String, ArrayList<PlayerModel>> byPosition = new LinkedHashMap<>();
        for (PlayerModel player : players) {
            if (!byPosition.containsKey(player.getPosition())) {
                byPosition.put(player.getPosition(), new ArrayList<PlayerModel>());
            }
            byPosition.get(player.getPosition()).add(player);
        }

        // Clearing first keeps a repeated call from duplicating rows.
        mPlayersLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String position : byPosition.keySet()) {
            ArrayList<PlayerModel> group = byPosition.get(position);
            for (int i = 0; i < group.size(); i++) {
                PlayerModel player = group.get(i);
                // Inflated with the parent for layout params but not attached; addView attaches it
                // below.
                View row = inflater.inflate(R.layout.item_soccer_team_preview_player, mPlayersLl, false);
                TextView header = (TextView) row.findViewById(R.id.position_header_tv);
                // Only the first row of a group sets the header; the other rows keep the
                // visibility the row layout gives it.
                if (i == 0) {
                    header.setText(position);
                    header.setVisibility(View.VISIBLE);
                }
                ((TextView) row.findViewById(R.id.player_name_tv)).setText(player.getFirst_name() + " " + player.getLast_name());
                ((TextView) row.findViewById(R.id.player_team_tv)).setText(player.getTeam_name());
                ((TextView) row.findViewById(R.id.player_value_tv)).setText(isScoring
                        ? player.getScore() + " " + getString(R.string.points)
                        : getString(R.string.currency) + player.getSalary() + "M");
                mPlayersLl.addView(row);
            }
        }
        // An empty lineup shows the no-data view with whatever text it already holds.
        mNoDataTV.setVisibility(players.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
