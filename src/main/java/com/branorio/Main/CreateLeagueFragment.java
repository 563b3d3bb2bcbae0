/*
 * Provides a screen for creating a user league contest and then joining it with one of the user's
 * teams. On creation it binds views, fetches league master data (leagues, site rake, salary cap)
 * and winner rules. It then watches entry fee, min size and winner count to recompute the prize
 * pool and rebuild one prize row per winner. Picking a league loads its matches, and picking
 * matches looks up an existing collection name. The create button validates the form, which also
 * rebuilds prizeEntryModelArrayList from the rows, then posts the contest and offers the user's
 * teams for joining, or routes to team creation and joins on its result.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Interface.OnMultipleItemClickListener;
import com.branorio.LineUp.MyTeamActivity;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.FixtureModels;
import com.branorio.Model.LeagueSeriesModel;
import com.branorio.Model.PrizeEntryModel;
import com.branorio.Model.PrizesModelN;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.UtilityFunctions;
import com.branorio.Widget.MultilangEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateLeagueFragment extends BaseFragment {
    @Bind(R.id.vL_select_matches_layout)
    LinearLayout vLSelectMatchesLayout;
    @Bind(R.id.prize_detail_include_ll)
    LinearLayout prizeDetailIncludeLl;
    /**
     * Only getExistingCollectionLIst assigns this field. Every other request method here builds
     * its own local BaseRequest.
     */
    private BaseRequest baseRequest;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.entry_fees_edt)
    MultilangEditText entryFeesEdt;
    @Bind(R.id.slary_cap_edt)
    MultilangEditText slaryCapEdt;
    @Bind(R.id.matches_tv)
    TextView matchesTv;
    @Bind(R.id.league_tv)
    TextView leagueTv;
    @Bind(R.id.vL_select_league_layout)
    LinearLayout vLSelectLeagueLayout;
    @Bind(R.id.toolbar_view)
    Toolbar toolbarView;
    @Bind(R.id.message_tv)
    TextView messageTv;
    @Bind(R.id.maxsize_edt)
    MultilangEditText maxsizeEdt;
    @Bind(R.id.minsize_edt)
    MultilangEditText minsizeEdt;
    @Bind(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @Bind(R.id.collection_et)
    MultilangEditText collectionEt;
    @Bind(R.id.prize_pool_tv)
    TextView prizePoolTv;
    @Bind(R.id.content_desc_edt)
    MultilangEditText contentDescEdt;
    @Bind(R.id.winner_edt)
    EditText noOfWinnerET;
    @Bind(R.id.contest_name_edt)
    MultilangEditText contestNameEdt;
    @Bind(R.id.prize_detail_ll)
    LinearLayout prizeDetailLl;
    @Bind(R.id.scrollView6)
    ScrollView scrollView6;
    @Bind(R.id.vB_create)
    Button vBCreate;
    @Bind(R.id.info_iv1)
    ImageView mInfoIV;
    @Bind(R.id.toggler_tv)
    TextView toggler_tv;
    /**
     * Built from mContestModel once the team list loads. Both team-dialog paths use it to open
     * team creation for the new contest's games.
     */
    CollectionListModel collectionListModel;
    /**
     * Filled from the master data response. Its order matches the league picker labels, so a
     * picked position indexes straight back into it.
     */
    ArrayList<LeagueSeriesModel> leagueSeriesModelArrayList = new ArrayList<>();
    /**
     * Holds the matches of the selected league and is replaced on each successful matches
     * response. The match picker labels are built from it in the same order.
     */
    ArrayList<FixtureModels> modelsArrayList = new ArrayList<>();
    ArrayList<PrizesModelN> prizesModelArrayList = new ArrayList<>();
    /**
     * Set from contest_detail after the contest is created. The team list, join request and cash
     * dialog all read it, so those calls only run after a successful create.
     */
    private ContestModel mContestModel;
    @Bind(R.id.header_ll)
    LinearLayout header_ll;

    /**
     * Stays null until the match picker returns. createContestAPI iterates it, which validation
     * only allows once matchesTv holds a label set from a non-empty selection.
     */
    private ArrayList<FixtureModels> selectedMatchaes;
    private PrizesModelN selectedPrizesModel;

    private LeagueSeriesModel selectedLeagueModel = null;
    /**
     * Rebuilt from the prize rows by getPercentageCount. createContestAPI sends whatever that last
     * call stored.
     */
    private ArrayList<PrizeEntryModel> prizeEntryModelArrayList = new ArrayList<>();
    /**
     * Cached pool used by the prize rows and sent in the create request. It is recomputed each
     * time getPrizePool runs.
     */
    private double prizePool;
    /**
     * Written by the min size and entry fee watchers. getPrizePool parses its own locals of the
     * same names from the fields and does not read these.
     */
    private double minSize = 0;
    private double entryFee = 0;
    /**
     * Holds the percent taken off the pool, parsed from the master data's site_rake. It stays 0
     * until that response arrives, so any pool shown earlier has nothing deducted.
     */
    private int siteRake = 0;
    /**
     * Parsed from master data, shown in slaryCapEdt and sent unchanged with the contest.
     */
    private int salaryCap = 0;
    private int percentageCount = 0;
    private Toolbar toolbar;
    private ActionBar mActionBar;
    /**
     * When true, each row's percent is typed and its amount derived. When false, the amount is
     * typed and the percent derived. The winner watcher resets it to true whenever the count
     * changes.
     */
    private boolean showByWining = true;
    /**
     * Number of prize rows last built, so a mode switch can rebuild the same count.
     */
    int viewCounter = 0;
    /**
     * Parsed from the winner field during validation and sent as number_of_winners. The entry fee
     * watcher resets it to 0 for a paid fee.
     */
    int noOfWinner = 0;
    /**
     * Min size parsed during validation, used only to compare against noOfWinner.
     */
    int minEntry = 0;
    public ArrayList<TeamListModel> arrayMyTeamList = new ArrayList<>();
    int offset = 0;
    /**
     * Promo code taken from the team dialog's first extra argument. It is kept for the join call,
     * including the join made from onActivityResult after a new team is built.
     */
    private String promo_code = "";

    /**
     * Looks up the toolbar inside the header include rather than the whole layout and installs it
     * as the support action bar. It shows a menu icon as the home button, which
     * onOptionsItemSelected turns into a drawer opener. The host must be an AppCompatActivity for
     * the casts to succeed.
     */
    private void initToolBar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.header).findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.nav_create_league));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_create_contest_game, container, false);
        // Binding has to come before init, because init and the watchers it installs use the bound
        // fields immediately.
        ButterKnife.bind(this, rootView);
        init(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, the home button press would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    /**
     * Every menu press first hides the keyboard and closes all drawers. The host must be a
     * MainActivity for these casts to succeed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ((MainActivity) getActivity()).hideSoftKeyboard(getActivity());
        ((MainActivity) getActivity()).mDrawerLayout.closeDrawers();
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mActionBar != null) {
                    mActionBar.invalidateOptionsMenu();
                }
                // After closeDrawers above, the home button reopens the start drawer, so the menu
                // icon always ends with that drawer open.
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(GravityCompat.START))
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(GravityCompat.START);
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Installs the fee and size watchers, then starts the master data and winner rule requests.
     * Neither request waits for the other. The winner watcher is added last.
     */
    private void init(View rootView) {
       initToolBar(rootView);
        textChanger();
        callAPICreateLeagueMasterData();
        callAPIGetPrizes();
        noOfWinnerET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Rows are built only for a paid contest: the count must be non-empty and the fee
                // neither "0" nor empty. Example: typing 3 with a fee of 50 gives rows #1 to #3 in
                // percent mode, forcing that mode back on each time. Clearing the count, or a free
                // or empty fee, removes all rows and hides the header. The trimmed count goes to
                // Integer.parseInt, so it must be plain digits.
                if (!TextUtils.isEmpty(charSequence.toString().trim()) && !entryFeesEdt.getText().toString().trim().equals("0") && !entryFeesEdt.getText().toString().trim().equals("")) {
                    int size = Integer.parseInt(charSequence.toString().trim());
                    showByWining = true;
                    toggler_tv.setText(getAppString(R.string.set_by_winning));
                    AddPrizeLayout(size);
                    header_ll.setVisibility(View.VISIBLE);
                } else {
                    prizeDetailIncludeLl.removeAllViews();
                    header_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        collectionEt.setSingleLine();
        contestNameEdt.setSingleLine();
        contentDescEdt.setSingleLine();

    }

    /**
     * Computes the pool from the current text of the fee and min size fields as fee times min
     * size, minus siteRake percent of that product. Example: fee 50, min size 10 and siteRake 10
     * give 500 - 5000 / 100 = 450. If a parse fails, the caught exception leaves that factor at 0,
     * so the pool becomes 0. A decimal such as 12.5 fails Integer.parseInt in the same way.
     */
    private double getPrizePool() {
        double entryFee = 0, minSize = 0, calculation;
        try {
            entryFee = Integer.parseInt(entryFeesEdt.getText().toString().trim());
            minSize = Integer.parseInt(minsizeEdt.getText().toString().trim());
        } catch (Exception e) {

        }
        calculation = entryFee * minSize;
        // When the product is 0, prizePool drops to 0.
        if (calculation > 0)
            prizePool = Double.parseDouble(String.valueOf(calculation - (siteRake * calculation) / 100));
        else
            prizePool = 0;
        return prizePool;
    }

    /**
     * Ties the min size, max size and fee fields to the pool label and the winner field. Changing
     * min size or fee clears dependent input, so prize rows are rebuilt against the new pool
     * instead of kept from the old one.
     */
    private void textChanger() {
        minsizeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips the whole update, so deleting min size leaves the old pool
                // label, max size and winners untouched.
                if (s.length() > 0) {
                    minSize = UtilityFunctions.parseDataType(s.toString());
                    prizePoolTv.setText(getString(R.string.currency) + UtilityFunctions.formatDecimal(getPrizePool()));
                    // Clearing max size here fires the max size watcher, which hides the toggler
                    // because max is now empty.
                    maxsizeEdt.setText("");
                    selectedPrizesModel = null;

                    // A free contest has the winner field locked at "1", so it is left alone.
                    // Otherwise clearing it fires the winner watcher, which removes the prize
                    // rows.
                    if (!entryFeesEdt.getText().toString().trim().equals("0")) {
                        noOfWinnerET.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toggler is offered only when both sizes are filled and their strings are
                // equal. For example, min 10 with max 10 shows it, while min 10 with max 20 hides
                // it. Both watchers repeat this test, so the result follows whichever field
                // changed last.
                if (s.length() > 0 && (maxsizeEdt.getText().length() > 0) && (maxsizeEdt.getText().toString().equals(minsizeEdt.getText().toString()))) {
                    toggler_tv.setVisibility(View.VISIBLE);
                } else {
                    toggler_tv.setVisibility(View.GONE);
                }
            }
        });
        maxsizeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && (maxsizeEdt.getText().length() > 0) && (maxsizeEdt.getText().toString().equals(minsizeEdt.getText().toString()))) {
                    toggler_tv.setVisibility(View.VISIBLE);
                } else {
                    toggler_tv.setVisibility(View.GONE);
                }
            }
        });
        entryFeesEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pool label is refreshed first. Fee 0 marks a free contest: winners is
                // disabled and set to "1", which the winner watcher treats as no rows. Any other
                // fee re-enables and clears the field, so rows must be rebuilt for the new pool.
                // Integer.parseInt receives the untrimmed text.
                if (s.length() > 0) {
                    entryFee = Integer.parseInt(s.toString());
                    prizePoolTv.setText(getString(R.string.currency) + UtilityFunctions.formatDecimal(getPrizePool()));
                    if (entryFee == 0) {
                        noOfWinnerET.setEnabled(false);
                        noOfWinnerET.clearFocus();
                        noOfWinnerET.setText("1");
                    } else {
                        noOfWinnerET.setEnabled(true);
                        noOfWinnerET.setText("");
                        noOfWinner = 0;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * Discards existing rows and inflates count new ones labelled #1, #2 and so on; nothing typed
     * in old rows survives. In percent mode the amount view is disabled and each percent gives
     * amount = percent × prizePool / 100, for example 20 of 450 gives 90. In amount mode the
     * percent view is disabled and each amount gives percent = amount × 100 / prizePool, for
     * example 90 of 450 gives 20. prizePool is read when the text changes, not when the row is
     * built.
     */
    private void AddPrizeLayout(int count) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        prizeDetailIncludeLl.removeAllViews();
        viewCounter = count;
        int sizeOfItem = count;

        if (showByWining) {
            for (int i = 0; i < sizeOfItem; i++) {


                View view = inflater.inflate(R.layout.prizedetail_include_layout, null);

                TextView rank_tv = (TextView) view.findViewById(R.id.rank_tv);
                EditText winpercent_et = (EditText) view.findViewById(R.id.winpercent_et);
                TextView winPrize_et = (TextView) view.findViewById(R.id.winPrize_et);

                rank_tv.setText("#" + (i + 1));

                winPrize_et.setEnabled(false);
                winpercent_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        double calculation;
                        int percent = UtilityFunctions.parseDataType(s.toString());
                        // A percent above 100 is replaced by "100". That setText fires this
                        // watcher again with 100, which takes the else branch and writes the
                        // full-pool amount. The cursor is moved to the end so typing continues
                        // after the digits.
                        if (percent > 100) {
                            winpercent_et.setText("100");
                            winpercent_et.setSelection(winpercent_et.getText().length());
                            calculation = prizePool * 100 / 100;
                            winPrize_et.setText(getString(R.string.currency) + UtilityFunctions.formatDecimal(calculation));


                        } else {
                            calculation = percent * prizePool / 100;
                            winPrize_et.setText(getString(R.string.currency) + UtilityFunctions.formatDecimal(calculation));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                prizeDetailIncludeLl.addView(view);
            }
        } else {
            for (int i = 0; i < sizeOfItem; i++) {

                View view = inflater.inflate(R.layout.prizedetail_include_layout, null);

                TextView rank_tv = (TextView) view.findViewById(R.id.rank_tv);
                EditText winpercent_et = (EditText) view.findViewById(R.id.winpercent_et);
                TextView winPrize_et = (TextView) view.findViewById(R.id.winPrize_et);

                rank_tv.setText("#" + (i + 1));

                winpercent_et.setEnabled(false);

                winPrize_et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        double calculation;
                        int totals = UtilityFunctions.parseDataType(s.toString());

                        // An amount above the pool is wiped, and that setText re-enters this
                        // watcher with empty text. Otherwise the disabled percent view shows the
                        // derived share.
                        if (totals > prizePool) {

                            winPrize_et.setText("");

                        } else {

                            calculation = ((totals) * 100) / prizePool;
                            winpercent_et.setText("" + UtilityFunctions.formatDecimal(calculation));
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                prizeDetailIncludeLl.addView(view);
            }
        }

    }

    /**
     * Walks the rows in order and sums their percent fields. As a side effect it replaces
     * prizeEntryModelArrayList with one entry per rank: min and max are both the rank, and amount
     * = percent × prizePool / 100. Example: rows of 60 and 40 with a pool of 450 give (1, 1, 60,
     * 270) and (2, 2, 40, 180) and return 100. With no rows it returns 0 and leaves the list
     * empty.
     */
    private int getPercentageCount() {

        int count = 0;
        prizeEntryModelArrayList = new ArrayList<>();
        for (int i = 0; i < prizeDetailIncludeLl.getChildCount(); i++) {
            EditText editText = (EditText) prizeDetailIncludeLl.getChildAt(i).findViewById(R.id.winpercent_et);
            int percent = UtilityFunctions.parseDataType(editText.getText().toString().trim());
            double calculation = percent * prizePool / 100;
            PrizeEntryModel prizeEntryModel = new PrizeEntryModel();
            prizeEntryModel.setAmount(calculation);
            prizeEntryModel.setPer("" + percent);
            prizeEntryModel.setMin("" + (i + 1));
            prizeEntryModel.setMax("" + (i + 1));
            count = count + UtilityFunctions.parseDataType(editText.getText().toString().trim());
            prizeEntryModelArrayList.add(prizeEntryModel);
        }
        return count;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Joins the selected matches' season_game_uid values with commas; for example, A and B give
     * "A,B," and then "A,B" once the trailing comma is cut. It then asks the server for a
     * collection that already covers them. A result fills the name from the first entry and locks
     * the field. No result, a failure or a network failure clears and unlocks it. A null or empty
     * selection sends nothing and leaves the field as it was.
     */
    private void getExistingCollectionLIst(ArrayList<FixtureModels> selectedList) {
        if (selectedList != null && selectedList.size() != 0) {
            String seasonGameUids = "";
            for (FixtureModels fixtureModels : selectedList) {
                seasonGameUids = seasonGameUids + fixtureModels.getSeason_game_uid() + ",";
            }

            seasonGameUids = seasonGameUids.trim();
            if (seasonGameUids.endsWith(",")) {
                seasonGameUids = seasonGameUids.substring(0, seasonGameUids.length() - 1);
            }

            baseRequest = new BaseRequest<>(getActivity());
            baseRequest.setLoaderView(progressBar);
            baseRequest.setBaseRequestListner(new RequestReceiver() {
                @Override
                public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                    JSONArray object = (JSONArray) dataObject;
                    if (object != null && object.length() > 0) {
                        JSONObject object1 = object.optJSONObject(0);
                        collectionEt.setText(object1.optString("collection_name"));
                        collectionEt.setEnabled(false);
                    } else {
                        collectionEt.setText("");
                        collectionEt.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(int requestCode, String errorCode, String message) {
                    collectionEt.setText("");
                    collectionEt.setEnabled(true);
                }

                @Override
                public void onNetworkFailure(int requestCode, String message) {
                    collectionEt.setText("");
                    collectionEt.setEnabled(true);
                }
            });
            JsonObject jsonObject = Functions.getInstance()
                    .getJsonObject("season_game_uids", seasonGameUids);
            baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_existing_collection));
        }

    }

    /**
     * One handler serves all five bound clickable views, told apart by view id.
     */
    @OnClick({R.id.vB_create, R.id.vL_select_league_layout, R.id.vL_select_matches_layout, R.id.info_iv1, R.id.toggler_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vB_create:
                // Submission happens only if every check passes. For paid contests, validation
                // also refreshes prizeEntryModelArrayList, which the request then reads.
                if (isValidate()) {
                    createContestAPI(entryFeesEdt.getText().toString().trim(), maxsizeEdt.getText().toString().trim(), minsizeEdt.getText().toString().trim());
                }
                break;
            case R.id.vL_select_league_layout:
                // dismiss the keyboard if it is open
                ((BaseActivity) getActivity()).hideSoftKeyboard(getActivity());
                // The picker does not open before master data has loaded. Labels are league
                // abbreviations in list order, so the returned position maps straight to the
                // model. Picking one clears the match label and fetches that league's matches.
                if (leagueSeriesModelArrayList != null && leagueSeriesModelArrayList.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (LeagueSeriesModel leagueSeriesModel : leagueSeriesModelArrayList) {
                        list.add(leagueSeriesModel.getLeague_abbr());
                    }
                    Dialogs.showListSelection(getActivity(), R.string.select_league, new OnItemClickAdapter() {
                        @Override
                        public void onClick(int id, int position, String item) {
                            leagueTv.setText(item);
                            matchesTv.setText("");
                            selectedLeagueModel = leagueSeriesModelArrayList.get(position);
                            callAPIGetMatches(selectedLeagueModel.getLeague_id());
                        }
                    }, list);


                }
                break;
            case R.id.info_iv1:
                // Fixed explanatory text shown in an OK dialog whose button does nothing extra.
                // The displayed pool itself comes from getPrizePool using the server's site_rake.
                String firstStatement = "Prize is calculated on the basis of this formula:";
                String secondStatement = "(Min Size x entry fee) - Site rake*";
                String thirdStatement = "The prize pool will dynamically change on the basis of participants entered more than min entries.";
                String fourthStatement = "*Site rake = 10% of (min size x entry fee)";
                Dialogs.showOkDialog(getActivity(), "", firstStatement + "\n" + secondStatement + "\n" + thirdStatement + "\n" + fourthStatement, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;

            case R.id.vL_select_matches_layout:
                // Opens only once the selected league's matches have loaded. Each label is home vs
                // away in upper case plus the formatted scheduled date, in modelsArrayList order.
                // The current selectedMatchaes is passed to the dialog along with the labels.
                if (modelsArrayList != null && modelsArrayList.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    selectedLeagueModel.getFormat_str();
                    for (int i = 0; i < modelsArrayList.size(); i++) {
                        FixtureModels models = modelsArrayList.get(i);
                        String s1 = models.getHome().toUpperCase();
                        String s2 = models.getAway().toUpperCase();
                        list.add(s1 + " vs " + s2 + " " +
                                UtilityFunctions.dateFormateToShow(models.getSeason_scheduled_date()));
                    }
                    Dialogs.showMultiSelection(getActivity(), R.string.select_matches, new OnMultipleItemClickListener() {
                        @Override
                        public void onMultipleItemClick(boolean[] selected) {
                            // The selection flags are turned into the chosen FixtureModels. Their
                            // count followed by the matches_selected string labels the field, and
                            // the collection lookup runs for the new set, even when it is empty.
                            selectedMatchaes = createJsonArray(modelsArrayList, selected);
                            if (selectedMatchaes.size() > 0) {
                                matchesTv.setText(selectedMatchaes.size() + " " + getString(R.string.matches_selected));
                            } else {
                                matchesTv.setText("");
                            }
                            getExistingCollectionLIst(selectedMatchaes);
                        }
                    }, list, selectedMatchaes);
                }
                break;


            case R.id.toggler_tv:
                // Position 0 chooses entering by percent; any other position chooses entering by
                // amount. The rows are rebuilt with the last count, so values typed before the
                // switch are dropped.
                ArrayList<String> list = new ArrayList<>();
                list.add(getAppString(R.string.set_by_winning));
                list.add(getAppString(R.string.set_by_percentage));
                Dialogs.showListSelection(getActivity(), 0, new OnItemClickAdapter() {
                    @Override
                    public void onClick(int id, int position, String item) {
                        if (position == 0) {
                            showByWining = true;
                        } else {
                            showByWining = false;
                        }
                        toggler_tv.setText(item);
                        AddPrizeLayout(viewCounter);
                    }
                }, list);
                break;
        }
    }

    /**
     * Replaces the match list on success. Failures are ignored, so the picker keeps whatever list
     * it had.
     */
    public void callAPIGetMatches(String league_id) {
        BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                modelsArrayList = baseRequest.getDataList((JSONArray) dataObject, FixtureModels.class);

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance()
                .getJsonObject("league_id", league_id);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_get_all_matches_by_league));
    }

    /**
     * Reads leagues from leagues.result, plus site_rake and salary_cap as integers. The salary cap
     * is shown with the euro prefix. Until this succeeds, the league picker stays closed and
     * siteRake is 0.
     */
    public void callAPICreateLeagueMasterData() {
        BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject jsonObject = (JSONObject) dataObject;
                JSONArray leagueArray = jsonObject.optJSONObject("leagues").optJSONArray("result");
                leagueSeriesModelArrayList = baseRequest.getDataList(leagueArray, LeagueSeriesModel.class);
                siteRake = Integer.parseInt(jsonObject.optString("site_rake"));
                salaryCap = Integer.parseInt(jsonObject.optString("salary_cap"));
                slaryCapEdt.setText(getAppString(R.string.euro) + salaryCap);

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance()
                .getJsonObject("sports_id", "5");
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_create_league_master_data));
    }

    /**
     * Stores the winner rules from number_of_winner_validation. Unlike the other calls, it sets no
     * loader view.
     */
    public void callAPIGetPrizes() {
        BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject jsonObject = (JSONObject) dataObject;
                prizesModelArrayList = baseRequest.getDataList(jsonObject.optJSONArray("number_of_winner_validation"), PrizesModelN.class);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        baseRequest.callAPIPost(1, new JsonObject(), getAppString(R.string.api_get_all_prizes));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own error alert.
     * noOfWinner and minEntry are parsed up front so the winners-versus-min-size check can use
     * them. Example: min 10, max 20 and winners 3 pass the size checks; min 10 with max 8 fails,
     * and winners 12 with min 10 fails.
     */
    private boolean isValidate() {
        if (!TextUtils.isEmpty(noOfWinnerET.getText().toString())) {
            noOfWinner = Integer.parseInt(noOfWinnerET.getText().toString());
        }
        if (!TextUtils.isEmpty(minsizeEdt.getText().toString())) {
            minEntry = Integer.parseInt(minsizeEdt.getText().toString());
        }
        if (leagueTv.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.select_league_val), Dialogs.AlertType.Error);
            return false;
        } else if (matchesTv.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.select_matches_val), Dialogs.AlertType.Error);
            return false;
        } else if (collectionEt.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.collection_name_val), Dialogs.AlertType.Error);
            return false;
        } else if (entryFeesEdt.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.entry_fee_val), Dialogs.AlertType.Error);
            return false;
        } else if (minsizeEdt.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.minimum_size_val), Dialogs.AlertType.Error);
            return false;
        } else if (UtilityFunctions.parseDataType(minsizeEdt.getText().toString()) < 2) {
            Dialogs.Alert(getActivity(), getAppString(R.string.minimum_size_should_be_greaterthen_or_2), Dialogs.AlertType.Error);
            return false;
        } else if (maxsizeEdt.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.maximum_size_val), Dialogs.AlertType.Error);
            return false;
        } else if (UtilityFunctions.parseDataType(maxsizeEdt.getText().toString()) < UtilityFunctions.parseDataType(minsizeEdt.getText().toString())) {
            Dialogs.Alert(getActivity(), getAppString(R.string.maximum_size_should_be_greater_then_minimum_size), Dialogs.AlertType.Error);
            return false;
        } else if (noOfWinnerET.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.select_prize_val), Dialogs.AlertType.Error);
            return false;
        } else if (noOfWinner > minEntry) {
            Dialogs.Alert(getActivity(), getAppString(R.string.winning_not_val), Dialogs.AlertType.Error);
            return false;
        } else if (contestNameEdt.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.contest_name_val), Dialogs.AlertType.Error);
            return false;
        } else if (contentDescEdt.getText().toString().length() <= 0) {
            Dialogs.Alert(getActivity(), getAppString(R.string.contest_desc_val), Dialogs.AlertType.Error);
            return false;
        } else if (!entryFeesEdt.getText().toString().trim().equals("") && !entryFeesEdt.getText().toString().trim().equals("0") && getPercentageCount() != 100) {
            Dialogs.Alert(getActivity(), getAppString(R.string.wining_percentage_val), Dialogs.AlertType.Error);
            return false;
        } else {
            return true;

        }
    }

    /**
     * Posts the contest with the sizes as typed, the cached prizePool and salaryCap, and the
     * trimmed name and description. selectedLeagueModel must be set, which validation ensures
     * through the league label. On success, contest_detail becomes mContestModel and the team list
     * is fetched. A server error is shown as an alert.
     */
    private void createContestAPI(String entry_fee, String maxSize, String size_min) {

        BaseRequest baseRequest = new BaseRequest<>(getActivity(), this);
        baseRequest.setRunInBackground(false);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                JSONObject object = (JSONObject) dataObject;
                Gson gson = new Gson();
                mContestModel = gson.fromJson(object.optJSONObject("contest_detail").toString(), ContestModel.class);
                callMyTeamApi(false, false);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject input = Functions.getInstance()
                .getJsonObject("entry_fee", entry_fee, "league_id",
                        selectedLeagueModel.getLeague_id(), "number_of_winners", "" + noOfWinner, "size",
                        maxSize, "size_min", size_min,
                        "salary_cap", "" + salaryCap, "prize_pool", "" + prizePool,
                        "game_name", contestNameEdt.getText().toString().trim(),
                        "game_desc", contentDescEdt.getText().toString().trim());
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("collection_name", collectionEt.getText().toString().trim());
        JsonArray prizeJsonArray = new JsonArray();
        JsonArray seasonSchDateJsonArray = new JsonArray();
        JsonArray seasonGameUIDJsonArray = new JsonArray();

        // A paid contest sends one prize row per rank from the list built during validation, with
        // amounts based on the pool at that moment.
        if (prizeEntryModelArrayList != null && !entryFeesEdt.getText().toString().trim().equals("0")) {
            for (PrizeEntryModel prizeEntryModel : prizeEntryModelArrayList) {
                JsonObject prizeJsonObject = new JsonObject();
                prizeJsonObject.addProperty("min", prizeEntryModel.getMin());
                prizeJsonObject.addProperty("max", prizeEntryModel.getMax());
                prizeJsonObject.addProperty("per", prizeEntryModel.getPer());
                prizeJsonObject.addProperty("amount", prizeEntryModel.getAmount());
                prizeJsonArray.add(prizeJsonObject);
            }
        }
        // free contests get a single winner with the whole (empty) pool
        if (prizeEntryModelArrayList != null && entryFeesEdt.getText().toString().trim().equals("0")) {
            JsonObject prizeJsonObject = new JsonObject();
            prizeJsonObject.addProperty("min", "1");
            prizeJsonObject.addProperty("max", "1");
            prizeJsonObject.addProperty("per", "100");
            prizeJsonObject.addProperty("amount", "0");
            prizeJsonArray.add(prizeJsonObject);
        }
        // Dates and game uids go into two arrays filled in the same loop, so index i of each
        // refers to the same match.
        for (FixtureModels fixtureModels : selectedMatchaes) {
            seasonSchDateJsonArray.add(fixtureModels.getSeason_scheduled_date());
            seasonGameUIDJsonArray.add(fixtureModels.getSeason_game_uid());
        }

        input.add("collection", jsonObject);
        input.add("season_game_uid", seasonGameUIDJsonArray);
        input.add("season_scheduled_date", seasonSchDateJsonArray);
        input.add("prize_distribution_detail", prizeJsonArray);
        baseRequest.callAPIPost(1, input, getAppString(R.string.api_create_league_by_user));
    }

    /**
     * Loads the user's teams for the new contest's collection and league. The CollectionListModel
     * is built from mContestModel, with its comma-separated season_game_uid split into an array.
     * With teams, a dialog lets the user join with one or build a new one in MyTeamActivity under
     * request code 101. Without teams, the create-team dialog's intent starts under 100 + 1, the
     * same code. An OK result then reaches onActivityResult.
     */
    public void callMyTeamApi(boolean isCashe, final boolean isFromOnActivityResult) {
        BaseRequest baseRequest = new BaseRequest<>(getActivity());
        baseRequest.setCacheEnabled(false);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                if (dataObject != null) {
                    final JSONArray object = (JSONArray) dataObject;

                    arrayMyTeamList = baseRequest.getDataList(object, TeamListModel.class);

                    collectionListModel = new CollectionListModel();
                    collectionListModel.setLeague_id(mContestModel.getLeague_id());
                    collectionListModel.setCollection_master_id(mContestModel.getCollection_master_id());
                    collectionListModel.setCollection_name(mContestModel.getContest_name());
                    // The team is picked from the players of the contest's own games.
                    collectionListModel.setSeason_game_uids(mContestModel.getSeason_game_uid().split(","));

                    if (arrayMyTeamList.size() > 0) {
                        Dialogs.teamViewDialog(getActivity(), mContestModel.getEntry_fee(), arrayMyTeamList, new DialogClickLitener() {
                            @Override
                            public void onClick(View view, String linumasterid, Object... objects) {
                                // The promo code from the dialog's first extra argument goes, with
                                // the chosen lineup id, straight into the join call.
                                promo_code = objects[0].toString();
                                callAPIJoinGame(linumasterid, promo_code);

                            }

                        }, new DialogClickLitener() {
                            @Override
                            public void onClick(View view, String formation, Object... objects) {
                                String lineupType;
                                // The promo code is saved before leaving for MyTeamActivity so the
                                // join made in onActivityResult can send it.
                                promo_code = objects[0].toString();
                                lineupType = getString(R.string.normal_lineup);
                                startActivityForResult(MyTeamActivity.getIntent(getActivity(), collectionListModel, false, "", lineupType, formation, ""), 101);
                            }
                        });
                    } else {
                        Dialogs.showAlertDialogForCreateTeam(getString(R.string.you_do_not_have_any_team_to_join), getString(R.string.please_create_team_to_continue), getActivity(), collectionListModel, getLineUpType(mContestModel.getIs_turbo_lineup()), new OnItemClickCostom() {
                            @Override
                            public void onClick(int id, int position, Object object) {
                                Intent intent = (Intent) object;
                                startActivityForResult(intent, 100 + 1);
                            }
                        });
                    }
                }
                offset = 0;
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject object = Functions.getInstance()
                .getJsonObject("sports_id", "5",
                        "collection_master_id", mContestModel.getCollection_master_id(),
                        "league_id", mContestModel.getLeague_id());
        baseRequest.callAPIPost(1, object, getAppString(R.string.api_user_lineup_list));
    }

    /**
     * Only request code 101 is handled. An OK result carrying data supplies the lineup_master_id
     * of the team just built, which is joined with the promo code saved earlier. Cancelled results
     * do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == getActivity().RESULT_OK && data != null) {
                    offset = 0;
                    String lineup_master_id = data.getStringExtra("lineup_master_id");
                    callAPIJoinGame(lineup_master_id, promo_code);
                }
                break;
        }
    }

    /**
     * Joins the created contest with a lineup and promo code. Success shows the server message and
     * switches the host to the lobby fragment. Error code "101" opens the Dialogs.enoughCashDialog
     * dialog, whose action restarts MainActivity with the entry fee as an extra and CLEAR_TOP,
     * then finishes the current activity.
     */
    private void callAPIJoinGame(final String lineupMasterId, String promo_code) {
        BaseRequest baseRequest = new BaseRequest<>(getActivity());
        baseRequest.setLoaderView(progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                offset = 0;
                Toast.makeText(getActivity(), baseRequest.message, Toast.LENGTH_LONG).show();
                ((MainActivity) getActivity()).setFragment(getString(R.string.nav_Lobby), null);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                if ("101".equals(errorCode)) {
                    Dialogs.enoughCashDialog(getActivity(), mContestModel, new DialogClickLitener() {
                        @Override
                        public void onClick(View view, String formation, Object... objects) {

                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra(getString(R.string.entry_fee), mContestModel.getEntry_fee());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        }

                    });
                } else {
                    // Other errors show baseRequest.message rather than the message parameter
                    // passed to this callback.
                    Dialogs.Alert(getActivity(), baseRequest.message, Dialogs.AlertType.Error);
                }
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance()
                .getJsonObject("promo_code", promo_code,
                        "lineup_master_id", lineupMasterId, "contest_id", mContestModel.getContest_id());
        baseRequest.callAPIPost(1, jsonObject, getString(R.string.api_join_game));
    }


}
