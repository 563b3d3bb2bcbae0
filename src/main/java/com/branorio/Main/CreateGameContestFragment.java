/*
 * Builds a form for creating a game contest and posts it to the server. onCreateView binds the
 * views, wires up click handling and fires two independent requests: one fills the league list,
 * and the other fills the prize list and picks its first entry as the default. Choosing a league
 * from a dialog stores that league and starts a third request that fills the match list, which the
 * match dialog then shows. The create button checks the form and the stored league, match and
 * prize selections. It then posts the contest along with the invited mails and user ids collected
 * in onActivityResult.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Interface.OnMultipleItemClickListener;
import com.branorio.Model.FixtureModels;
import com.branorio.Model.LeagueSeriesModel;
import com.branorio.Model.PrizesModelN;
import com.branorio.Model.SearchUserModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Widget.MultilangEditText;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loaded lists and current selections live in fields shared by the click handler and the request
 * callbacks. Each list stays null until its response arrives, and the dialogs do nothing before
 * then.
 */
public class CreateGameContestFragment extends BaseFragment implements View.OnClickListener {
    Button vB_create;
    TextView invite_friend_tv;
    View match_layout;
    /**
     * allUserInvitaions is the combined display list, with manual mails first and then the emails
     * of picked users. allUserMails and allUserIds are what createContestAPI actually sends.
     */
    ArrayList<String> allUserInvitaions = new ArrayList<>();
    ArrayList<String> allUserMails = new ArrayList<>();
    ArrayList<SearchUserModel> allUserIds = new ArrayList<>();
    ArrayList<String> Privacy = new ArrayList<>();
    /**
     * Filled by callAPI_getSeries. The league dialog's positions index into this list, so its
     * order must not change between showing the dialog and handling the pick.
     */
    ArrayList<LeagueSeriesModel> leagueSeriesModelArrayList;
    ArrayList<FixtureModels> modelsArrayList;
    ArrayList<PrizesModelN> prizesModelArrayList;
    /**
     * Used only by the match request, so each new league pick replaces the previous request
     * object.
     */
    private BaseRequest baseRequest;
    BaseRequest createBaseRequest;
    private TagAdapter mTagAdapter;
    private LeagueSeriesModel selectedLeagueModel = null;
    private FixtureModels selectedMatchModel = null;
    /**
     * Defaults to the first entry returned by callAPI_getPrizes. It stays null if that list comes
     * back empty, and the create button then does not post.
     */
    private PrizesModelN selectedPrizesModel; //selected Prize details
    ProgressBar mProgressBar;
    private JSONArray matchArray = new JSONArray();
    @Bind(R.id.toolbar_view)
    Toolbar toolbarView;
    @Bind(R.id.league_tv)
    TextView leagueTv;
    @Bind(R.id.vL_select_league_layout)
    LinearLayout vLSelectLeagueLayout;
    @Bind(R.id.matches_tv)
    TextView matchesTv;
    @Bind(R.id.vL_select_matches_layout)
    LinearLayout vLSelectMatchesLayout;
    @Bind(R.id.collection_et)
    MultilangEditText collectionEt;
    @Bind(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @Bind(R.id.entry_fees_edt)
    MultilangEditText entryFeesEdt;
    @Bind(R.id.minsize_edt)
    MultilangEditText minsizeEdt;
    @Bind(R.id.maxsize_edt)
    MultilangEditText maxsizeEdt;
    @Bind(R.id.prize_pool_tv)
    TextView prizePoolTv;
    @Bind(R.id.contest_name_edt)
    MultilangEditText contestNameEdt;
    @Bind(R.id.content_desc_edt)
    MultilangEditText contentDescEdt;
    @Bind(R.id.prize_detail_include_ll)
    LinearLayout prizeDetailIncludeLl;
    @Bind(R.id.prize_detail_ll)
    LinearLayout prizeDetailLl;
    @Bind(R.id.scrollView6)
    ScrollView scrollView6;
    @Bind(R.id.vB_create)
    Button vBCreate;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.message_tv)
    TextView messageTv;

    public CreateGameContestFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View rootView = inflater.inflate(R.layout.fragment_create_contest_game, container, false);
        ButterKnife.bind(this, rootView);
        Privacy.add(getString(R.string.public_));
        Privacy.add(getString(R.string.private_));
        // InitializeHeader must run before callAPI_getSeries so that mProgressBar is already set
        // when it becomes the loader view.
        InitializeHeader(rootView);
        // The two requests do not wait for each other, so the league and prize lists can arrive in
        // either order.
        callAPI_getSeries();
        callAPI_getPrizes();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void callAPI_getPrizes() {
        // A local request object is enough here because the callback only writes fields and needs
        // no later access to the request.
        BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject jsonObject = (JSONObject) dataObject;
                prizesModelArrayList = baseRequest.getDataList(jsonObject.optJSONArray("all_number_of_winner"), PrizesModelN.class);
                // The first entry becomes the default prize; for example, a list of three prize
                // options selects index 0. An empty list leaves the selection as it was, which is
                // null on the first load.
                if (prizesModelArrayList.size() > 0) {
                    selectedPrizesModel = prizesModelArrayList.get(0);
                }
            }

            // Failures are ignored, so selectedPrizesModel stays null and a later tap on create
            // posts nothing.
            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        baseRequest.callAPIPost(1, new JsonObject(), getAppString(R.string.api_get_all_prizes));
    }

    public void callAPI_getSeries() {
        BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        // mProgressBar comes from InitializeHeader, which onCreateView calls first.
        baseRequest.setLoaderView(mProgressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The league list sits under league_list inside the response object, whereas the
                // match response is used directly as the array.
                JSONArray league_Array = ((JSONObject) dataObject).optJSONArray("league_list");
                leagueSeriesModelArrayList = baseRequest.getDataList(league_Array, LeagueSeriesModel.class);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        // The request body carries a fixed sports_id value.
        JsonObject jsonObject = Functions.getInstance().getJsonObject("sports_id", "7");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_lobby_master_data));

    }

    public void callAPI_getMatches(String league_id) {
        // Each call replaces the field, so after a second league pick the callbacks of the earlier
        // request read the newer object.
        baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(mProgressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {

            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Each response overwrites the whole match list, so matches from a previously
                // chosen league are dropped.
                modelsArrayList = baseRequest.getDataList((JSONArray) dataObject, FixtureModels.class);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("league_id",
                league_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_all_matches_by_league));
    }

    //Initialize View and Other
    private void InitializeHeader(View rootView) {
        // progress_bar is a separate id from the bound progressBar; this view becomes the loader
        // for the series and match requests.
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        vLSelectLeagueLayout.setOnClickListener(this);
        vLSelectMatchesLayout.setOnClickListener(this);
        // The entry fee is set to 0 and locked, so the posted entry fee is 0 while this field
        // stays disabled.
        entryFeesEdt.setText("0");
        entryFeesEdt.setEnabled(false);

        // This is the same button as the bound vBCreate, looked up again into a second field.
        vB_create = (Button) rootView.findViewById(R.id.vB_create);
        vB_create.setOnClickListener(this);

        // This view shares the fragment's click handler but has no case of its own, so tapping it
        // only hides the keyboard.
        rootView.findViewById(R.id.vi_select_all).setOnClickListener(this);
    }

    //Click Events
    @Override
    public void onClick(View v) {
        ((BaseActivity) getActivity()).hideSoftKeyboard(getActivity());
        // Dispatches by view id; the keyboard has already been hidden for every branch.
        switch (v.getId()) {
            case R.id.vL_select_league_layout:
                ((BaseActivity) getActivity()).hideSoftKeyboard(getActivity());
                // Does nothing until callAPI_getSeries has delivered a non-empty list.
                if (leagueSeriesModelArrayList != null && leagueSeriesModelArrayList.size() > 0) {
                    // Labels are built in list order, so the position the dialog returns maps back
                    // to the same index in leagueSeriesModelArrayList.
                    ArrayList<String> list = new ArrayList<>();
                    for (LeagueSeriesModel leagueSeriesModel : leagueSeriesModelArrayList) {
                        list.add(leagueSeriesModel.getLeague_abbr());
                    }
                    Dialogs.showListSelection(getActivity(), R.string.select_league, new OnItemClickAdapter() {
                        @Override
                        public void onClick(int type, int position, String value) {
                            leagueTv.setText(value);
                            // Clearing the matches text forces a new match choice, because
                            // isValidate rejects an empty matches text.
                            matchesTv.setText("");
                            selectedLeagueModel = leagueSeriesModelArrayList.get(position);
                            // Matches are reloaded on every pick, even when the same league is
                            // chosen again.
                            callAPI_getMatches(selectedLeagueModel.getLeague_id());
                        }
                    }, list);
                }
                break;
            case R.id.vL_select_matches_layout:
                // The match list only exists after a league pick, so selectedLeagueModel is never
                // null when this branch reaches getFormat_str.
                if (modelsArrayList != null && modelsArrayList.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    String formate = selectedLeagueModel.getFormat_str();
                    for (int i = 0; i < modelsArrayList.size(); i++) {
                        FixtureModels models = modelsArrayList.get(i);
                        String s = models.getHome().toUpperCase();
                        String s1 = models.getAway().toUpperCase();
                        // Each label reads home vs away, then the formatted date, then the league
                        // format; for example, home "ars" and away "che" give "ARS vs CHE <date>
                        // <format>".
                        list.add(s + " vs " + s1 + " " + UtilityFunctions.getInstance().dateFormateToShow(models.getSeason_scheduled_date()) + " " + formate);
                    }
                    Dialogs.showMultiSelection(getActivity(), R.string.select_matches, new OnMultipleItemClickListener() {
                        @Override
                        public void onMultipleItemClick(boolean[] checkedItems) {
                        }
                    }, list);
                }
                break;
            case R.id.vB_create:
                // isValidate runs first and shows its own alert. If it passes but any of the three
                // selections is still null, the tap does nothing and shows no message.
                if (isValidate() && selectedMatchModel != null && selectedLeagueModel != null && selectedPrizesModel != null) {
                    // The texts are passed raw, and createContestAPI turns empty strings into "0".
                    createContestAPI(entryFeesEdt.getText().toString(), maxsizeEdt.getText().toString(), minsizeEdt.getText().toString());
                }
                break;
            case R.id.left_ib:
                ((MainActivity) getActivity()).mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 520 is handled. The mailsList and idsList
        // extras must both be present, because the loops below iterate over them directly.
        if (requestCode == 520 && resultCode == Activity.RESULT_OK) {

            allUserMails = data.getStringArrayListExtra("mailsList");
            allUserIds = (ArrayList<SearchUserModel>) data.getSerializableExtra("idsList");

            // Clearing first rebuilds the list from scratch, so a repeated result replaces the
            // earlier invitations instead of appending duplicates.
            allUserInvitaions.clear();

            for (String mail : allUserMails)
                allUserInvitaions.add(mail);

            for (SearchUserModel user : allUserIds)
                allUserInvitaions.add(user.getEmail());

            mTagAdapter.notifyDataChanged();

        }
    }

    @Override
    public String removeLastChar(String str) {
        String s = str.trim();
        return (s != null && s.length() > 0) ? s.substring(0, s.length() - 1) : s;
    }

    private final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    public boolean isValidEmail(String email) {
        if (email.endsWith(",") | email.endsWith(";")) {
            email = removeLastChar(email);
        }
        email = email.trim();
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        pattern.matcher(email.toLowerCase());
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The arguments are raw field texts. The success path relies on selectedMatchModel, which
     * onClick has already checked for null before calling this method.
     */
    private void createContestAPI(String entry_fee, String maxSize, String size_min) {
        createBaseRequest = new BaseRequest<>(getActivity(), this);
        createBaseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // The toast shows the message held on the request object after the response, not a
                // fixed string.
                Toast.makeText(getActivity(), createBaseRequest.message, Toast.LENGTH_LONG).show();
                ((BaseActivity) getActivity()).finishAllActivities();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                if(selectedMatchModel.isSeasionLong()) {
                    intent.putExtra("from", "createcontest_seasionlong");
                }else {
                    intent.putExtra("from", "createcontest");
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Server errors are shown in an alert, while the network failures below are
                // ignored and leave the form as it was.
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        // Empty texts become "0"; for example, a blank min size with max size "10" sends size "10"
        // and size_min "0".
        JsonObject input_object = Functions.getInstance().getJsonObject(
                "entry_fee", (entry_fee.equals("") ? "0" : entry_fee),
                "season_game_uid", selectedMatchModel.getSeason_game_uid(),
                "league_id", selectedLeagueModel.getLeague_id(),
                "number_of_winner_id", selectedPrizesModel.getLeague_contest_type_id(),
                "size", (maxSize.equals("") ? "0" : maxSize),
                "size_min", (size_min.equals("") ? "0" : size_min));

        String email = "";
        for (String emails : allUserMails) {
            email += emails + ",";
        }
        String user_ids = "";
        for (SearchUserModel models : allUserIds) {
            user_ids += models.getUser_id() + ",";
        }
        input_object.addProperty("email", removeLastChar(email));
        input_object.addProperty("user_ids", removeLastChar(user_ids));
        createBaseRequest.callAPIPost(1, input_object,
                getAppString(R.string.api_create_contest));
    }

    private boolean prizeCheck() {
        return true;
    }
    // Form Validation
    private boolean isValidate() {
        // Checks only the displayed league and match texts, not the stored models, and stops at
        // the first failure with its alert.
        boolean valid = false;
        if (leagueTv.getText().toString().equals("")) {
            Dialogs.Alert(getActivity(), getAppString(R.string.select_league), Dialogs.AlertType.Error);
        } else if (matchesTv.getText().toString().equals("")) {
            Dialogs.Alert(getActivity(), getAppString(R.string.select_matches), Dialogs.AlertType.Error);
        } else if (!prizeCheck()) {
            Dialogs.Alert(getActivity(), getAppString(R.string.select_prize), Dialogs.AlertType.Error);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views through the binder's unbind, so the bound fields are null once
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

}
