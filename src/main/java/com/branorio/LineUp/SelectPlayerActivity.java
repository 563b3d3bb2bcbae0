/*
 * Lists the players of one position for a lineup slot, fetched a page at a time from the roster
 * endpoint, and lets a tap pick one. onCreate binds the list and adapter, then asks for the first
 * page. Each successful page is appended to one growing list, passed through LineupHandler and
 * handed back to the adapter whole. The offset from each response is the one sent by the next
 * load-more request, so pages must arrive in order.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.branorio.Adapter.CreateTeamListAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.PlayerModel;
import com.branorio.R;
import com.branorio.Utility.LoadMoreListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Opened from an empty slot of MyTeamActivity: lists the players of the slot's position in the
 * team's games. A tap puts the player into the lineup through LineupHandler, whose own alerts
 * show when a rule refuses him, and returns RESULT_OK.
 */
public class SelectPlayerActivity extends BaseActivity {

    private CollectionListModel collectionListModel;
    private String position;
    /**
     * Holds every page fetched so far; responses only append to it and nothing clears it, so the
     * adapter always gets the full list.
     */
    private ArrayList<PlayerModel> playerModelArrayList = new ArrayList<>();
    private CreateTeamListAdapter createTeamListAdapter;
    private LoadMoreListView loadMoreListView;
    private View bottomLoader;
    /**
     * Offset sent with the next request: 0 for the first page, then whatever the last response
     * gave as "next_offset", or 0 when that key is missing, since optInt falls back to 0.
     */
    private int offset = 0;

    /**
     * The extra keys written here are the ones onCreate reads, so the activity should be started
     * through this builder.
     */
    public static Intent getIntent(Context context, CollectionListModel collectionListModel, String position) {
        Intent intent = new Intent(context, SelectPlayerActivity.class);
        intent.putExtra(CollectionListModel.class.getName(), collectionListModel);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_fragment);
        collectionListModel = (CollectionListModel) getIntent().getExtras().get(CollectionListModel.class.getName());
        position = getIntent().getExtras().getString("position");
        bottomLoader = findViewById(R.id.bottom_loader_rl);

        ListView listView = (ListView) findViewById(R.id.playerList);
        // Each load-more event asks for one more page, using the offset left by the previous
        // response.
        loadMoreListView = new LoadMoreListView(listView);
        loadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRosterPlayerDetail();
            }
        });
        createTeamListAdapter = new CreateTeamListAdapter(this);
        // Checkboxes are hidden because a single tap makes the choice.
        createTeamListAdapter.setCheckBoxVisible(false);
        listView.setAdapter(createTeamListAdapter);
        createTeamListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... values) {
                // The adapter passes the tapped PlayerModel as the first value.
                PlayerModel playerModel = (PlayerModel) values[0];
                // A player already in the lineup shows ticked and is not added twice.
                if (!playerModel.isSelected() && LineupHandler.getInstance().AddPlayerSoccerIntoLineup(playerModel, SelectPlayerActivity.this)) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        // First page, sent with offset 0.
        getRosterPlayerDetail();
    }

    /** One page of 20 players of this position, cheapest first, within the team's games. */
    private void getRosterPlayerDetail() {
        final BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(bottomLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject object = (JSONObject) dataObject;
                if (object != null) {
                    playerModelArrayList.addAll(baseRequest.getDataList(object.optJSONArray("result"), PlayerModel.class));
                    // The accumulated list goes through LineupHandler's UpdateSelectPlayerList,
                    // and what it returns is what the adapter shows.
                    createTeamListAdapter.setList(LineupHandler.getInstance().UpdateSelectPlayerList(playerModelArrayList));
                    // For example, a response with next_offset 20 makes the next request send
                    // "20".
                    offset = object.optInt("next_offset");
                    // Load-more stays on only when "is_load_more" is "1" in any case; a missing
                    // key gives an empty string, which stops it.
                    loadMoreListView.setLoadingMore(object.optString("is_load_more").equalsIgnoreCase("1"));
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        // Game uids are sent as one comma-joined string, e.g. two uids become "a,b"; with no list
        // an empty string is sent.
        String games = collectionListModel.getSeason_game_uids() == null ? "" : TextUtils.join(",", collectionListModel.getSeason_game_uids());
        // Fixed filters: 20 per page, sorted by salary ascending, sports_id "2", with empty name,
        // category and week.
        baseRequest.callAPIPost(1, Functions.getInstance().getJsonObject("items_perpage", "20", "total_items", "0", "sort_order", "ASC",
                "offset", offset + "", "sort_field", "salary", "player_name", "", "league_id", collectionListModel.getLeague_id(),
                "category_id", "", "season_game_uid", games, "week", "", "sports_id", "2", "position", position),
                getAppString(R.string.api_get_all_roster));
    }
}
