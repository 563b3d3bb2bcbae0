/*
 * Lets the user build or edit an eleven-player lineup on a pitch drawn as four rows of slots,
 * choose a formation and save the lineup to the server. onCreate reads the intent, resets the
 * shared LineupHandler singleton and registers as its listener, then requests the position keys;
 * only once they arrive does showTeam either fetch the saved lineup (edit mode) or lay out empty
 * slots for the current formation. Empty slots open SelectPlayerActivity, while delete icons and
 * formation picks change the handler's lists, and each change redraws every row from those lists.
 * Save stays disabled until 11 slots are filled, then a captain/vice-captain dialog leads to the
 * save request, and onDestroy clears the singleton.
 */
package com.branorio.LineUp;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.FormationModel;
import com.branorio.Model.PlayerModel;
import com.branorio.Model.PositionModel;
import com.branorio.R;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The screen is the LineupHandler's listener, so the handler can push count and money-left changes
 * back through onPlayerUpdate and onSalaryUpdate.
 */
public class MyTeamActivity extends BaseActivity implements LineupHandler.LineupHandleListener {

    @Bind(R.id.submit_btn)
    Button submit_btn;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;

    @Bind(R.id.player_container_1_ll)
    LinearLayout player_container_1_ll;
    @Bind(R.id.player_container_2_ll)
    LinearLayout player_container_2_ll;
    @Bind(R.id.player_container_3_ll)
    LinearLayout player_container_3_ll;
    @Bind(R.id.player_container_4_ll)
    LinearLayout player_container_4_ll;


    @Bind(R.id.selected_tv)
    TextView selectedTv;
    @Bind(R.id.salary_tv)
    TextView salaryTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.selected_formation_iv)
    ImageView selectedFormationIv;
    @Bind(R.id.formation_fl)
    FrameLayout formationFl;
    @Bind(R.id.formation_ll)
    LinearLayout formationLl;
    @Bind(R.id.main_formation_ll)
    LinearLayout mainFormationLl;
    @Bind(R.id.left_ib)
    ImageButton left_ib;

    /**
     * New lineups start with "4-4-2" unless the intent is a turbo lineup; in edit mode the
     * server's formation replaces it, and saveLinup sends whatever value it holds at that time.
     */
    private String selectedFormation="4-4-2";
    /**
     * Every formation offered in the popup; addformation shows all of them except the selected
     * one.
     */
    ArrayList<FormationModel> formationList = new ArrayList<FormationModel>();
    Context mContext;
    LayoutInflater inflater;
    LineupHandler lineupHandler;
    BaseRequest baseRequest;
    CollectionListModel collectionListModel;
    /**
     * Filled from the "LineupId" extra and sent only in edit-mode requests, as lineup_master_id.
     */
    private String lineUpID = "";
    private String lineUpType = "";
    /**
     * Chooses the title, whether showTeam loads a saved lineup or lays out empty slots, and what
     * saveLinup sends and returns.
     */
    boolean isInEditMODE = false;

    boolean isCaptainSelectionMode =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // Binding must follow setContentView and precede initVews, which writes to the bound
        // views.
        ButterKnife.bind(this);

        // Read first because initVews picks the title from isInEditMODE and builds the popup
        // without selectedFormation.
        getIntentData();
        initVews();
        // initVews has already reset the singleton with init(); this takes the same instance and
        // registers the screen for its callbacks.
        lineupHandler = LineupHandler.getInstance();
        lineupHandler.setListener(this);
        getAllPositionAPI();
    }

    /**
     * The position keys come from the server before a team is drawn or loaded, so the rows match
     * the players' positions.
     */
    private void getAllPositionAPI() {
        baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The positions are stored statically in PlayerConstants, where the handler and
                // the row keys POS_1 to POS_4 can read them.
                PlayerConstants.setPositions(baseRequest.getDataList((JSONArray) dataObject, PositionModel.class));
                showTeam();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(MyTeamActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(MyTeamActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        // Request code 1 with sports_id "2"; the reply's data is read as a JSONArray of
        // PositionModel.
        baseRequest.callAPIPost(1, Functions.getInstance().getJsonObject("sports_id", "2"), getAppString(R.string.api_get_all_position));
    }

    private void showTeam() {
        if (isInEditMODE) {
            getLineUp();

        } else {
            // The handler fills its lists with empty slots for the formation; with nothing picked
            // yet Save is greyed out and disabled.
            lineupHandler.createDefaultList(selectedFormation);
            setFormationPlayerSelected();
            submit_btn.setBackgroundResource(R.color.light_grey);
            submit_btn.setEnabled(false);
        }
    }

    private void getIntentData() {
        // The extra's key is the model's class name, matching what every getIntent overload puts
        // in.
        collectionListModel = (CollectionListModel) getIntent().getExtras().get(CollectionListModel.class.getName());
        isInEditMODE = getIntent().getExtras().getBoolean("isEdit");
        lineUpID = getIntent().getExtras().getString("LineupId");
        lineUpType = getIntent().getExtras().getString("lineUpType");
        // Only turbo lineups read the "formation" extra; other types keep the default until an
        // edit-mode load replaces it.
        if (lineUpType.equalsIgnoreCase(getString(R.string.turbo_lineup))) {
            selectedFormation = getIntent().getExtras().getString("formation");
        }
    }

    /**
     * Builds the launch intent with no "formation" extra, so the screen falls back to its default
     * formation unless the lineup type is turbo.
     */
    public static Intent getIntent(Context mContext, CollectionListModel collectionListModel, boolean isEdit, String lineupID, String lineUpType) {
        Intent intent = new Intent(mContext, com.branorio.LineUp.MyTeamActivity.class);
        intent.putExtra(collectionListModel.getClass().getName(), collectionListModel);
        intent.putExtra("LineupId", lineupID);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("lineUpType", lineUpType);
        return intent;
    }

    /**
     * Same as the overload above, but also passes the formation that getIntentData reads for turbo
     * lineups.
     */
    public static Intent getIntent(Context mContext, CollectionListModel collectionListModel, boolean isEdit, String lineupID, String lineUpType, String fomation) {
        Intent intent = new Intent(mContext, com.branorio.LineUp.MyTeamActivity.class);
        intent.putExtra(collectionListModel.getClass().getName(), collectionListModel);
        intent.putExtra("LineupId", lineupID);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("lineUpType", lineUpType);
        intent.putExtra("formation", fomation);
        return intent;
    }

    /**
     * teamName is the lineup's team name when an existing lineup is edited, "" for a new one. This
     * screen does not show it.
     */
    public static Intent getIntent(Context mContext, CollectionListModel collectionListModel, boolean isEdit, String lineupID, String lineUpType, String fomation, String teamName) {
        return getIntent(mContext, collectionListModel, isEdit, lineupID, lineUpType, fomation);
    }

    private void getLineUp() {
        baseRequest = new BaseRequest(this);
        baseRequest.setRunInBackground(false);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                    JSONObject object = (JSONObject) dataObject;
                    if (object != null) {
                        // Players from the server are all marked selected before they go into the
                        // handler. The server's formation then replaces selectedFormation and sets
                        // how many a pick may fill per row, and later saves send that value back.
                        ArrayList<PlayerModel> lst = baseRequest.getList(object.optJSONArray("lineup"), PlayerModel.class);

                        for (PlayerModel model : lst) {
                            model.setSelected(true);
                        }
                        if (lineupHandler!=null) {
                            lineupHandler.insertDataIntoList(lst);
                        }
                        selectedFormation = object.optString("formation");
                        lineupHandler.setCurrentFormation(selectedFormation);
                        // The money left is recalculated in the handler and then shown together
                        // with the filled count, as onActivityResult does after a pick.
                        lineupHandler.calculateRemainingSalary(lineupHandler.remSalary);
                        int playerSize = lineupHandler.getFilledListCount(lineupHandler.getLinupList());
                        selectedTv.setText(playerSize+"/11");
                        salaryTv.setText(getString(R.string.currency) + " " + UtilityFunctions.formatDecimal(lineupHandler.remSalary));
                        setFormationPlayerSelected();
                    }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(MyTeamActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(MyTeamActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        // The saved lineup is looked up by league, collection and lineupID.
        JsonObject jsonObject = Functions.getInstance().getJsonObject(new String[]{"league_id",
                collectionListModel.getLeague_id(), "collection_master_id", collectionListModel.getCollection_master_id(),"lineup_master_id",lineUpID});
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_user_line_up));

    }

    private void initVews() {
        if (!isInEditMODE){
            titleTv.setText(getString(R.string.create_team));
        }else{
            titleTv.setText(getString(R.string.edit));
        }
        // The starting label shows 100 with an "M" suffix; later updates show the handler's
        // remSalary with a space and no suffix.
        salaryTv.setText(getString(R.string.currency) + UtilityFunctions.formatDecimal(100)+"M");
        left_ib.setImageResource(R.drawable.icon_white_arrow);
        formationList = createFormation();
        addformation(formationList);
        mContext = this;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        lineupHandler=null;
        lineupHandler = LineupHandler.getInstance();
        // init clears the singleton's state so that players from an earlier lineup do not carry
        // over.
        lineupHandler.init();
    }

    /**
     * Set selected jersy value
     */

    public void setFormationPlayerSelected() {

        // Each redraw starts from empty rows; otherwise the old slot views would stay next to the
        // new ones. Row 1 holds goalkeepers, row 2 defenders, row 3 midfielders and row 4
        // forwards, and a null entry in a handler list becomes an empty slot.
        player_container_1_ll.removeAllViews();
        player_container_2_ll.removeAllViews();
        player_container_3_ll.removeAllViews();
        player_container_4_ll.removeAllViews();

        ArrayList<PlayerModel> defenderFielders = lineupHandler.getDFList();
        ArrayList<PlayerModel> midFielders = lineupHandler.getMFList();
        ArrayList<PlayerModel> forwarderFielders = lineupHandler.getFWList();
        ArrayList<PlayerModel> goalKeeperFielders = lineupHandler.getGKList();

        for (int i = 0; i < goalKeeperFielders.size(); i++) {
            player_container_1_ll.addView(getPlayerView(goalKeeperFielders.get(i), PlayerConstants.POS_1));
        }

        for (int i = 0; i < defenderFielders.size(); i++) {
            player_container_2_ll.addView(getPlayerView(defenderFielders.get(i), PlayerConstants.POS_2));
        }
        for (int i = 0; i < midFielders.size(); i++) {
            player_container_3_ll.addView(getPlayerView(midFielders.get(i), PlayerConstants.POS_3));
        }
        for (int i = 0; i < forwarderFielders.size(); i++) {
            player_container_4_ll.addView(getPlayerView(forwarderFielders.get(i), PlayerConstants.POS_4));
        }

    }

    /**
     * Builds one slot view: a null playerModel gives a blank jersey labelled with the position
     * key, a filled one gives a red jersey with price, last name, role icon and delete icon. The
     * view's tag holds the player and decides what a click does.
     */
    public View getPlayerView(PlayerModel playerModel, final String position) {

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the caller adds it to a row.
        final View playerView = inflater.inflate(R.layout.item_ground_player_ui, null);

        ImageView jercy_iv = (ImageView) playerView.findViewById(R.id.jercy_iv);
        TextView playerNameTV = (TextView) playerView.findViewById(R.id.name_tv);
        TextView price_tv = (TextView) playerView.findViewById(R.id.price_tv);
        ImageView captainCcaptainIv = (ImageView) playerView.findViewById(R.id.captain_vcaptain_iv);
        ImageView deleteIv = (ImageView) playerView.findViewById(R.id.delete_iv);

        if (playerModel != null) {
            jercy_iv.setImageResource(R.drawable.ic_jersy_red);
            deleteIv.setVisibility(View.VISIBLE);
            playerView.setTag(playerModel);
            deleteIv.setTag(playerModel);
            price_tv.setText(getString(R.string.currency) + playerModel.getSalary() + "M");
            playerNameTV.setText(playerModel.getLast_name());

            // Role "1" shows the captain icon, "2" the vice-captain icon, and any other value or
            // an empty role hides the icon.
            if (!(TextUtils.isEmpty(playerModel.getPlayer_rol())) && (playerModel.getPlayer_rol().equals("1"))) {
                captainCcaptainIv.setVisibility(View.VISIBLE);
                captainCcaptainIv.setImageResource(R.drawable.captainicon);
            } else if (!(TextUtils.isEmpty(playerModel.getPlayer_rol())) && (playerModel.getPlayer_rol().equals("2"))) {
                captainCcaptainIv.setVisibility(View.VISIBLE);
                captainCcaptainIv.setImageResource(R.drawable.vicecaptainicon);
            }else{
                captainCcaptainIv.setVisibility(View.GONE);
            }

        } else {
            // The position key stands in for the name, so the user sees which position the empty
            // slot needs.
            jercy_iv.setImageResource(R.drawable.blankjersey);
            price_tv.setText("--");
            playerNameTV.setText(position);
            captainCcaptainIv.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);
        }

            // Clicks on a filled slot do nothing, because its tag is non-null.
            playerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerModel model = (PlayerModel) playerView.getTag();
                    // An empty slot opens the list of players for its position.
                    if (model == null) {
                        // Request code 100 is the one onActivityResult handles; the position
                        // limits the list to players who can fill this slot.
                        startActivityForResult(SelectPlayerActivity.getIntent(MyTeamActivity.this, collectionListModel, position), 100);
                    }
                }
            });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete icon is visible only on filled slots, so the tag here is a
                // PlayerModel. His slot is emptied, so it can be filled again, and the whole field
                // is redrawn from the handler's lists.
                PlayerModel model = (PlayerModel) playerView.getTag();
                lineupHandler.removePlayerFromLineup_(model);
                setFormationPlayerSelected();
                updateSubmitButton();
            }
        });

        return playerView;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static instance makes the next launch of this screen start a new handler
        // instead of reusing this lineup's state.
        LineupHandler.instance=null;
    }


    @OnClick({R.id.selected_formation_iv,R.id.submit_btn,R.id.left_ib})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_ib:
                finish();
                break;
            case R.id.selected_formation_iv:
                // The popup is toggled: when hidden it is rebuilt and slid in, when shown it is
                // slid out.
                if (!formationLl.isShown()) {
                    // Rebuilt on every opening so that a formation picked since the last opening
                    // is left out of the choices.
                    addformation(formationList);
                    slideToBottom(formationLl);
                } else {
                    slideToTop(formationLl);
                }
                break;

            case R.id.submit_btn:
                // Opened only when Save is enabled, which means 11 players are filled; the list
                // the dialog hands back is the one that saveLinup sends.
                Dialogs.getCaptainViceCaptainDialog(this, "", lineupHandler.getLinupList(), new OnItemClickCostom() {
                    @Override
                    public void onClick(int id, int position, Object object) {
                        ArrayList<PlayerModel> list = (ArrayList<PlayerModel>) object;
                        saveLinup(list);

                    }

                },0);
                break;

        }


    }

    public void slideToBottom(View view) {
        Animation animShow = AnimationUtils.loadAnimation(this, R.anim.view_show);

        // Made visible before the animation starts, since an animation on a hidden view would not
        // be seen.
        view.setVisibility(View.VISIBLE);
        formationLl.startAnimation(animShow);
    }


    public void slideToTop(final View view) {
        Animation animShow = AnimationUtils.loadAnimation(this, R.anim.view_hide);

        formationLl.startAnimation(animShow);
        animShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits for the animation to end, so the slide-out plays before the view
                // disappears.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }


    /**
     * Shows every formation except selectedFormation and renumbers the shown ones from 1 upward.
     * With five formations and the selected one third, the other four get positions 1, 2, 3 and 4.
     */
    private void addformation(ArrayList<FormationModel> list) {
        if (formationLl != null) {
            formationLl.removeAllViews();

            int j=0;
            for (int i = 0; i < list.size(); i++) {
                FormationModel model = list.get(i);
                if (!model.getFormation().equalsIgnoreCase(selectedFormation)) {
                    j++;
                    model.setPosition(j);
                    formationLl.addView(getFormationView(model));
                }
            }
        }
    }

    public View getFormationView(final FormationModel formation) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View formationView = inflater.inflate(R.layout.popup_formation, null);

        ImageView formation_iv = (ImageView) formationView.findViewById(R.id.formation_iv);
        View viewHover = formationView.findViewById(R.id.view_hover);

        // The image is looked up by resource name; getIdentifier gives 0 when no drawable has that
        // name.
        int drawableId = getResources().getIdentifier(Functions.getInstance().getImageNameFromFormation(formation.getFormation()), "drawable", getPackageName());
        formation_iv.setImageResource(drawableId);
        formation_iv.setTag(formation);
        formationView.setTag(formation);

        formation_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int drawableId = getResources().getIdentifier(Functions.getInstance().getImageNameFromFormation(formation.getFormation()), "drawable", getPackageName());

                selectedFormationIv.setImageResource(drawableId);
                // The popup is hidden at once, without the slide-out animation.
                formationLl.setVisibility(View.GONE);
                FormationModel model = (FormationModel) v.getTag();
                selectedFormation = model.getFormation();
                // The handler turns the formation into numbers, and its first three values go to
                // setDefFormation together with 1.
                int[] f = lineupHandler.getFormationValues(selectedFormation);
                lineupHandler.setDefFormation(1, f[0], f[1], f[2]);
                lineupHandler.setCurrentFormation(selectedFormation);
                // The handler reshapes its row lists to the new formation before the rows are
                // redrawn from them.
                lineupHandler.changeLineUpFormation(selectedFormation);
                setFormationPlayerSelected();
                // A player dropped by the new formation changes the count, the money left and Save.
                onPlayerUpdate();
                onSalaryUpdate(lineupHandler.remSalary);
                updateSubmitButton();
            }

        });

        return formationView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100, from an empty slot's player picker, is handled. The returned Intent is
        // not read; the new pick is taken from the shared handler, and the rows, money left, count
        // and Save are all refreshed.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    updateSubmitButton();
                    setFormationPlayerSelected();
                    salaryTv.setText(getString(R.string.currency)+" "+UtilityFunctions.formatDecimal(lineupHandler.remSalary));
                    int playerSize = lineupHandler.getFilledListCount(lineupHandler.getLinupList());
                    selectedTv.setText(playerSize+"/11");
                }
                break;
        }

    }


    /**
     * Posts the lineup with the chosen formation; on success the screen closes with RESULT_OK. For
     * a new lineup the result Intent also carries the server's lineup_master_id.
     */
    protected void saveLinup(ArrayList<PlayerModel> list) {
        baseRequest = new BaseRequest(this);
        baseRequest.setRunInBackground(false);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // A success with no data leaves the screen open and shows nothing.
                if (dataObject!=null){
                    if (!isInEditMODE) {
                        JSONObject jsonObject = (JSONObject) dataObject;
                        Intent intent = new Intent();
                        intent.putExtra("lineup_master_id", jsonObject.optString("lineup_master_id"));
                        setResult(RESULT_OK, intent);
                    }else{
                      setResult(RESULT_OK);
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(MyTeamActivity.this,message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });

        JsonArray linJsonArray = new JsonArray();
        JsonObject object = null;

        // Both bodies send league, collection, sports_id "5" and the formation; only an edit adds
        // lineup_master_id, so the server updates that lineup instead of creating one.
        if (isInEditMODE) {
            object = Functions.getInstance().getJsonObject(new String[]{"league_id",
                    collectionListModel.getLeague_id(), "sports_id", "5", "lineup_master_id",
                    lineUpID, "collection_master_id", collectionListModel.getCollection_master_id(), "formation", selectedFormation});


        } else {
            object = Functions.getInstance().getJsonObject(new String[]{"league_id",
                    collectionListModel.getLeague_id(), "collection_master_id", collectionListModel.getCollection_master_id(), "sports_id", "5", "formation", selectedFormation});

        }
        // Each player becomes one JSON entry; the player_role value set in the captain dialog goes
        // out here.
        for (PlayerModel lineUpModel : list) {

            JsonObject linJsonObject = new JsonObject();
            linJsonObject.addProperty("player_id", lineUpModel.getPlayer_id());
            linJsonObject.addProperty("player_uid", lineUpModel.getPlayer_uid());


            linJsonObject.addProperty("position", lineUpModel.getPosition());
            // The salary is sent as a string.
            linJsonObject.addProperty("salary", "" + lineUpModel.getSalary());
            linJsonObject.addProperty("player_team_id", lineUpModel.getPlayer_team_id());
            linJsonObject.addProperty("team_league_id", lineUpModel.getTeam_league_id());
            linJsonObject.addProperty("player_role", lineUpModel.getPlayer_rol());


            linJsonArray.add(linJsonObject);

        }
        // The player array is attached last, under "lineup".
        object.add("lineup", linJsonArray);

        baseRequest.callAPIPost(1, object, getAppString(R.string.api_lineup_proccess));

    }


    /**
     * Save is enabled only when the handler counts exactly 11 filled slots; any other count greys
     * it out and disables it.
     */
    private void updateSubmitButton() {
        if (lineupHandler.getFilledListCount(lineupHandler.getLinupList()) == 11) {
            submit_btn.setBackgroundResource(R.drawable.square_button_selector);
            submit_btn.setEnabled(true);
        } else {
            submit_btn.setBackgroundResource(R.color.light_grey);
            submit_btn.setEnabled(false);
        }
    }


    /**
     * Called by the handler when the money left changes, and directly after a formation change.
     */
    @Override
    public void onSalaryUpdate(double remsalary) {
        salaryTv.setText(getString(R.string.currency)+" "+UtilityFunctions.formatDecimal(remsalary));
    }

    /**
     * Rewrites the "n/11" counter from the handler's filled-slot count; a formation change also
     * calls it directly, because the change can drop players.
     */
    @Override
    public void onPlayerUpdate() {
        int playerSize = lineupHandler.getFilledListCount(lineupHandler.getLinupList());
        selectedTv.setText(playerSize+"/11");
    }
}
