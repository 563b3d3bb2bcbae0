/*
 * Shows the user's contests as a pull-to-refresh list and drives joining, inviting and team
 * viewing from each row's buttons. The list comes from one of two endpoints, chosen by the
 * "status" argument, and is filtered by the league ids in filterFixtureModel. Joining uses the
 * user's lineups for the match, fetched and cached together with that match id. It then offers
 * either a team dialog or a create-team prompt, and a team built in MyTeamActivity comes back
 * through onActivityResult to be joined with the stored contest and promo code. The invite dialog
 * waits one second after typing before searching users, keeps the chosen emails in usernamelist
 * and shows them as image chips. currentContestModel and currentcollectionListModel carry the
 * active contest between the dialogs, the result callback, the join call and onResume.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.branorio.Adapter.InviteUserAdapter;
import com.branorio.Adapter.MyContestUpcomingMatchAdapter;
import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LineUp.MyTeamActivity;
import com.branorio.Main.FixtureFilterActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.FilterFixtureModel;
import com.branorio.Model.SearchUserModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;
import com.branorio.Utility.Config;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyContestUpcomingFragment extends BaseFragment {
    /**
     * Created in onViewCreated and refilled by every successful CallLobbyListApi.
     */
    private MyContestUpcomingMatchAdapter adapter;

    @Bind(R.id.card_recycler_view_vertical)
    RecyclerView card_recycler_view_vertical;
    @Bind(R.id.swipe_rl)
    SwipeRefreshLayout mSwipeRL;
    AppInviteDialog appInviteDialog;
    /**
     * Bound to this fragment in onCreateView. The invite dialog's share button shows link content
     * through it.
     */
    ShareDialog shareDialog;
    @Bind(R.id.bottom_loader_rl)
    RelativeLayout bottom_loader_rl;

    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.nodata_available_tv)
    TextView nodata_available_tv;

    /**
     * Points at the progress bar inside the most recently opened invite dialog. SendInviteApi uses
     * it as its loader.
     */
    private ProgressBar inviteProgressDialog;
    /**
     * Latest user-search results. CallApiGetSearchList clears it before each request, and a
     * successful response replaces it.
     */
    ArrayList<SearchUserModel> mList = new ArrayList<>();
    /**
     * Replaced each time an invite dialog opens. The search callback and Appendandshowmessagebox
     * always update the current instance.
     */
    InviteUserAdapter inviteUserAdapter;
    StringBuilder sb;
    /**
     * Set from the fragment arguments. "3" (compared ignoring case) switches the contest list to
     * the created-contest endpoint.
     */
    String status = "";

    /**
     * Emails chosen as invite recipients, created once in InitializeHeader. It is shared by every
     * invite dialog opened from this view and is emptied only when the name field becomes empty.
     */
    ArrayList<String> usernamelist;
    /**
     * Team cache filled by callMyTeamApi. It is valid only for the match whose id is in
     * teamListCollectionId.
     */
    ArrayList<TeamListModel> mTeamListModelAL = new ArrayList<>();
    /**
     * A single handler, so each Search call can cancel the search still waiting from the previous
     * keystroke.
     */
    private Handler mSearchHandler = new Handler();
    boolean isFirstSearch = true;
    private TagAdapter mTagAdapter;
    /**
     * Promo code typed in the last team dialog. It is kept so a join made after creating a team in
     * MyTeamActivity sends the same code.
     */
    private String promo_code = "";
    /**
     * Created in onCreateView before the first load. Its league ids go into every contest request,
     * and a filter result replaces it.
     */
    private FilterFixtureModel filterFixtureModel;

    /**
     * The filter screen's result comes back with request code 100 and is handled in
     * onActivityResult.
     */
    public void callFilterScreen() {
        startActivityForResult(FixtureFilterActivity.getIntent(getActivity(), filterFixtureModel, null), 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The status string is stored in the arguments, so it survives recreation and is read back by
     * getIntentData.
     */
    public static Fragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("status", status);
        MyContestUpcomingFragment fragment = new MyContestUpcomingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_contest, container, false);
        ButterKnife.bind(this, rootView);
        getIntentData();
        filterFixtureModel = new FilterFixtureModel();
        RecyclerView.LayoutManager layoutManager_vertical = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        card_recycler_view_vertical.setLayoutManager(layoutManager_vertical);
        shareDialog = new ShareDialog(this);
        appInviteDialog = new AppInviteDialog(this);
        InitializeHeader(rootView);
        return rootView;
    }

    private void getIntentData() {
        // Requires construction through newInstance. With no arguments, getArguments() returns
        // null and this line throws.
        status = getArguments().getString("status");

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MyContestUpcomingMatchAdapter(getActivity(), progressBar);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {

                // object[0] is the row's contest and object[1] its match (a CollectionListModel),
                // as the casts below assume.
                final ContestModel model = (ContestModel) object[0];
                switch (view.getId()) {
                    case R.id.join_btn:
                        // Reuses the team list cached by the last callMyTeamApi. When the cache is
                        // empty or belongs to another match, that call fetches the teams and then
                        // shows the same dialog.
                        if (mTeamListModelAL.size() > 0
                                && TextUtils.equals(teamListCollectionId, ((CollectionListModel) object[1]).getCollection_master_id())) {
                            ArrayList<TeamListModel> list = getFilteredTeamList(mTeamListModelAL, model.getIs_turbo_lineup(), model.getTeams());

                            // Stored so that a team created from this dialog, returning with code
                            // 101, is joined to this contest.
                            currentContestModel = model;
                            Dialogs.teamViewDialog(getActivity(), model.getEntry_fee(), list, new DialogClickLitener() {
                                @Override
                                public void onClick(View view, String linumasterid, Object... objects) {
                                    // objects[0] carries the promo code typed in the dialog. It is
                                    // kept in the field as well as passed on.
                                    promo_code = objects[0].toString();
                                    callAPIJoinGame(model, linumasterid, promo_code);
                                }
                            }, new DialogClickLitener() {
                                @Override
                                public void onClick(View view, String formation, Object... objects) {
                                    String lineupType;
                                    // A turbo contest ("1") always uses the contest's turbo type
                                    // as the formation, whatever the dialog offered.
                                    if (model.getIs_turbo_lineup().equals("1")) {
                                        lineupType = getString(R.string.turbo_lineup);
                                        formation = model.getTurbo_contest_type();
                                    } else {
                                        lineupType = getString(R.string.normal_lineup);
                                    }

                                    // The match gets the contest's league id before MyTeamActivity
                                    // opens. The new lineup comes back as result 101.
                                    CollectionListModel collectionListModel = (CollectionListModel) object[1];
                                    collectionListModel.setLeague_id(model.getLeague_id());
                                    startActivityForResult(MyTeamActivity.getIntent(getActivity(), collectionListModel,
                                            false, "", lineupType, formation, ""), 101);
                                }
                            });
                        } else {
                            callMyTeamApi((ContestModel) object[0], (CollectionListModel) object[1], true);
                        }

                        break;
                    case R.id.invite_btn:
                        invitealertdialog(model);
                        break;
                    case R.id.edit_btn:
                        // Shows the user's teams for the match without using or updating the join
                        // cache.
                        callMyTeamApiONLY((ContestModel) object[0], (CollectionListModel) object[1]);
                        break;
                }
            }
        });
        card_recycler_view_vertical.setAdapter(adapter);
        CallLobbyListApi();
    }

    /**
     * Builds and shows a dialog for inviting users to the given contest: pick searched users, add
     * a message, copy the contest code or share a link.
     */
    private void invitealertdialog(ContestModel contestModel) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogLayout = inflater.inflate(R.layout.invite_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogLayout);
        final RecyclerView user_rv = (RecyclerView) dialogLayout.findViewById(R.id.user_rv);
        final LinearLayout add_message_ll = (LinearLayout) dialogLayout.findViewById(R.id.add_message_ll);
        final EditText user_name_etv = (EditText) dialogLayout.findViewById(R.id.user_name_etv);
        Button share_fb_btn = (Button) dialogLayout.findViewById(R.id.share_fb_btn);
        TextView share_tv = (TextView) dialogLayout.findViewById(R.id.share_tv);
        final EditText add_message_etv = (EditText) dialogLayout.findViewById(R.id.add_message_etv);
        TextView copy_tv = (TextView) dialogLayout.findViewById(R.id.copy_tv);
        final EditText invite_code_etv = (EditText) dialogLayout.findViewById(R.id.invite_code_etv);
        inviteProgressDialog = (ProgressBar) dialogLayout.findViewById(R.id.progressBar);

        invite_code_etv.setText(contestModel.getContest_unique_id());
        RecyclerView.LayoutManager layoutManager_horizontal = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        user_rv.setLayoutManager(layoutManager_horizontal);
        // Cleared before the TextWatcher is attached, so this triggers no search.
        user_name_etv.setText("");
        inviteUserAdapter = new InviteUserAdapter(getActivity());
        inviteUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                // A null payload only asks for a redraw; no recipient changes.
                if (object == null) {
                    inviteUserAdapter.notifyDataSetChanged();
                } else {
                    SearchUserModel searchUserModel = (SearchUserModel) object[0];
                    if (view.getId() == R.id.user_ll) {
                        // Tapping a user toggles them. Deselecting removes every matching email;
                        // selecting appends the email even if it is already listed.
                        if (searchUserModel.isInviteFriend()) {
                            searchUserModel.setInviteFriend(false);
                            Removedata(searchUserModel);
                            // Checks the field as it stands before Appendandshowmessagebox
                            // rewrites it from the recipient list.
                            if (TextUtils.isEmpty(user_name_etv.getText().toString().trim())) {
                                Search("");
                            }

                        } else {
                            searchUserModel.setInviteFriend(true);
                            usernamelist.add(searchUserModel.getEmail());
                        }
                    }
                    inviteUserAdapter.notifyDataSetChanged();
                }
                // Every tap ends by rebuilding the field text from usernamelist and then turning
                // it into chips.
                Appendandshowmessagebox(user_name_etv, add_message_ll);
                setChips(user_name_etv);
            }


        });
        user_rv.setAdapter(inviteUserAdapter);
        final AlertDialog customAlertDialog = builder.create();
        customAlertDialog.show();
        user_name_etv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(",")) {
                    if (charSequence.length() > 1 && !String.valueOf(charSequence.toString().charAt(charSequence.toString().length() - 2)).equals(",")) {
                        String[] newsearch_txt = charSequence.toString().split(",");
                        if (newsearch_txt.length > 0)
                            Search(newsearch_txt[newsearch_txt.length - 1]);
                    }
                } else {
                    Search(charSequence.toString());
                }
                // Emptying the field drops every chosen recipient.
                if (charSequence.toString().length() == 0) {
                    usernamelist.clear();
                }
                // Runs on every change, including the text set by Appendandshowmessagebox and
                // setChips.
                checkfbbtn(share_fb_btn, user_name_etv, add_message_ll);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                StyleSpan[] mSpans = user_name_etv.getText().getSpans(0, editable.length(), StyleSpan.class);
                for (StyleSpan span : mSpans) {
                    final int start = editable.getSpanStart(span);
                    final int end = editable.getSpanEnd(span);
                }
            }
        });
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A message is required. With chosen recipients it sends their joined emails;
                // otherwise it sends the raw trimmed field text as the email.
                if (add_message_etv.getText().toString().length() > 0) {
                    if (usernamelist != null && usernamelist.size() > 0) {
                        ConvertListtoString(add_message_etv.getText().toString(), contestModel.getContest_unique_id(), customAlertDialog);
                    } else {
                        SendInviteApi(add_message_etv.getText().toString(), contestModel.getContest_unique_id(), user_name_etv.getText().toString().trim(), customAlertDialog);
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.text_val), Toast.LENGTH_SHORT).show();
                }

            }
        });
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the trimmed contest code with the label "Invite Code". An empty field
                // copies nothing.
                if (invite_code_etv.getText().toString().length() > 0) {
                    String copy = invite_code_etv.getText().toString().trim();
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Invite Code", copy);
                    Toast.makeText(getActivity(), getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
                    clipboard.setPrimaryClip(clip);
                }

            }
        });
        share_fb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares only when the Facebook share dialog can show link content. The link is
                // built from Config.BASE_URL with the league, match and contest ids.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(Config.BASE_URL + "5/lineup/"
                                    + contestModel.getLeague_id() + "/" + contestModel.getCollection_master_id() + "/2/?share=facebook&contest=" + contestModel.getContest_id() + "&share_by=contest"))
                            .setContentDescription("Please accept my invitation with this contest" + contestModel.getContest_name() + " and use Contest Code " + contestModel.getContest_unique_id() + " to Join me.")
                            .build();
                    shareDialog.show(linkContent);
                }

            }
        });
    }

    private void Appendandshowmessagebox(EditText user_name_etv, LinearLayout add_message_ll) {

        String s = "";
        for (int j = 0; j < usernamelist.size(); j++) {
            s = s.concat(usernamelist.get(j) + ", ");
        }
        // setText fires the field's TextWatcher, which runs the search and button checks again.
        user_name_etv.setText("" + s);
        if (usernamelist.size() > 0) {
            add_message_ll.setVisibility(View.VISIBLE);
        } else {
            add_message_ll.setVisibility(View.GONE);
        }
        // With no recipients left, the suggestion list is emptied and a search with empty text is
        // scheduled.
        if (TextUtils.isEmpty(user_name_etv.getText().toString().trim())) {
            inviteUserAdapter.setList(new ArrayList<SearchUserModel>());
            Search("");
        }
    }

    public void setChips(EditText chips_) {
        if (chips_.getText().toString().contains(",")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(chips_.getText().toString());
            String[] chips = chips_.getText().toString().trim().split(",");
            int x = 0;
            for (String c : chips) {
                LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vv = lf.inflate(R.layout.new_chips_edittext, null);
                TextView textView = (TextView) vv.findViewById(R.id.edtTxt1);
                textView.setText(c);

                // An unspecified measure spec lets the chip size itself to its text. The manual
                // layout gives it that size so it can be drawn off screen.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

                Bitmap b = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                canvas.translate(-textView.getScrollX(), -textView.getScrollY());
                textView.draw(canvas);
                textView.setDrawingCacheEnabled(true);
                // A mutable copy of the drawing cache is taken before destroyDrawingCache releases
                // the original bitmap.
                Bitmap cacheBmp = textView.getDrawingCache();
                Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                textView.destroyDrawingCache();
                BitmapDrawable bmpDrawable = new BitmapDrawable(viewBmp);
                bmpDrawable.setBounds(0, 0, bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight());
                ssb.setSpan(new ImageSpan(bmpDrawable), x, (c.length() + x), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Skips the chip plus its comma. This only lines up because the pieces come from
                // splitting the same text.
                x = x + c.length() + 1;
            }
            chips_.setText(ssb);
            // Setting spanned text moves the cursor, so it is put back at the end for further
            // typing.
            chips_.setSelection(chips_.getText().length());
        }

    }


    private void ConvertListtoString(String text, String contest_unique_id, AlertDialog builder) {
        sb = new StringBuilder();
        for (String s : usernamelist) {
            sb.append(s).append(",");
        }

        SendInviteApi(text, contest_unique_id, sb.toString(), builder);
    }

    /**
     * Posts the recipients, contest code and message. Success shows the server message and closes
     * the dialog; a failure shows the message and leaves the dialog open; a network failure does
     * nothing.
     */
    private void SendInviteApi(String text, String contestUniqueId, String email, final AlertDialog dialog) {
        final BaseRequest baseRequest = new BaseRequest<JSONObject>(getActivity(), this);
        baseRequest.setLoaderView(inviteProgressDialog);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                Toast.makeText(getActivity(), baseRequest.message, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject input = Functions.getInstance().getJsonObject("email", email, "contest_unique_id", contestUniqueId, "text", text);
        baseRequest.callAPIPost(1, input, getAppString(R.string.api_send_invite_to_user));
    }

    /**
     * Waits 1000 ms before searching. Removing all pending callbacks first means only the last
     * text typed within that second is searched.
     */
    private void Search(final String s) {
        final String txt = s;
        mSearchHandler.removeCallbacksAndMessages(null);
        mSearchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CallApiGetSearchList(txt);
            }
        }, 1000);

        isFirstSearch = false;
    }

    /**
     * Link sharing is allowed only while the name field is empty. Any typed text shows the message
     * row instead.
     */
    private void checkfbbtn(Button share_fb_btn, EditText user_name_etv, LinearLayout add_message_ll) {
        if (user_name_etv.getText().toString().length() > 0) {
            share_fb_btn.setEnabled(false);
            add_message_ll.setVisibility(View.VISIBLE);
        } else {
            share_fb_btn.setEnabled(true);
            add_message_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive exact match, so a recipient is dropped only when it equals the email.
     */
    private void Removedata(SearchUserModel userModel) {
        for (int i = 0; i < usernamelist.size(); i++) {
            if (usernamelist.get(i).equalsIgnoreCase(userModel.getEmail())) {
                usernamelist.remove(i);
                // Steps back after a removal so the element that shifted into index i is checked
                // too, which removes consecutive duplicates.
                i--;
            }
        }
    }

    /**
     * Sets up pull-to-refresh and creates the recipient list once per view.
     */
    private void InitializeHeader(View view) {

        mSwipeRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CallLobbyListApi();
            }
        });

        inviteUserAdapter = new InviteUserAdapter(getActivity());
        usernamelist = new ArrayList<>();


    }

    private void CallLobbyListApi() {
        // Built with this fragment, unlike the team and join requests.
        final BaseRequest baseRequest = new BaseRequest(getActivity(), this);
        // During a pull-to-refresh the swipe spinner stays on and no loader view is set. Otherwise
        // the progress bar is the loader and the request is not run in the background.
        if (mSwipeRL.isRefreshing()) {
            mSwipeRL.setRefreshing(true);
        } else {
            mSwipeRL.setRefreshing(false);
            baseRequest.setLoaderView(progressBar);
            baseRequest.setRunInBackground(false);
        }
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (mSwipeRL.isRefreshing()) {
                    mSwipeRL.setRefreshing(false);
                }
                // A response without "collections" leaves an empty list, which shows the no-data
                // text.
                JSONArray object = baseRequest.getDataObject().optJSONArray("collections");
                ArrayList<CollectionListModel> mList = new ArrayList<>();
                if (object != null) {
                    mList = baseRequest.getDataList(object, CollectionListModel.class);
                }

                if (mList == null || mList.size() == 0) {
                    nodata_available_tv.setVisibility(View.VISIBLE);
                } else {
                    nodata_available_tv.setVisibility(View.GONE);
                }
                // The adapter is always replaced with the new list, even when it is empty.
                adapter.setList(mList);
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                mSwipeRL.setRefreshing(false);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                mSwipeRL.setRefreshing(false);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }


        });
        String league_id = "";

        // League ids ["7","9"] give "7,9," before removeLastChar handles the trailing comma.
        for (String str : filterFixtureModel.getLeague_ids()) {
            league_id = league_id + str + ",";
        }


        league_id = removeLastChar(league_id);

        JsonObject object = Functions.getInstance().getJsonObject("status", "0", "league_id",
                league_id, "sports_id", "5");
        // Status "3" posts an empty body to the created-contest endpoint, so the league filter
        // does not apply there. Other statuses send status "0", the league ids and sports_id "5".
        if (status.equalsIgnoreCase("3")) {
            baseRequest.callAPIPost(1, new JsonObject(), ((BaseActivity) getActivity()).getAppString(R.string.api_get_season_by_mycreatedcontest));
        } else {
            baseRequest.callAPIPost(1, object, ((BaseActivity) getActivity()).getAppString(R.string.api_get_contest));
        }
    }

    private void CallApiGetSearchList(String txt) {
        // Clears the shared results before the request. The adapter keeps showing its current list
        // until the response arrives.
        mList.clear();
        CallUsersListApi(txt);
    }

    /**
     * Posts the search text. Success replaces mList and the invite adapter's list; failures leave
     * both unchanged.
     */
    private void CallUsersListApi(String txt) {
        final BaseRequest baseRequest = new BaseRequest<JSONArray>(getActivity(), this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                System.out.println("JSON" + fullResponse);
                mList = baseRequest.getList((JSONArray) dataObject, SearchUserModel.class);
                inviteUserAdapter.setList(mList);

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("text", txt);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_search_user));
    }

    CollectionListModel currentcollectionListModel;
    ContestModel currentContestModel;
    // The match whose teams mTeamListModelAL holds.
    String teamListCollectionId;

    /**
     * Loads the user's lineups for the match. When showDialog is true it then offers a join dialog
     * or a create-team prompt; when false it only refreshes the cache.
     */
    public void callMyTeamApi(final ContestModel contestModel, final CollectionListModel collectionListModel, final boolean showDialog) {
        final BaseRequest baseRequest = new BaseRequest<JSONArray>(getActivity());
        baseRequest.setLoaderView(progressBar);
        // Recorded before the request so that onResume and a successful join can reload teams for
        // this match.
        currentcollectionListModel = collectionListModel;
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    final JSONArray object = (JSONArray) dataObject;
                    // The cache and its match id are updated together, so the join button's cache
                    // check stays consistent. A null payload leaves both unchanged.
                    mTeamListModelAL = baseRequest.getDataList(object, TeamListModel.class);
                    teamListCollectionId = collectionListModel.getCollection_master_id();
                    ArrayList<TeamListModel> list = getFilteredTeamList(mTeamListModelAL, contestModel.getIs_turbo_lineup(), contestModel.getTeams());

                    if (showDialog) {
                        // An empty filtered list means there is no usable team, so the create-team
                        // prompt is shown instead.
                        if (list.size() > 0) {
                            currentContestModel = contestModel;
                            Dialogs.teamViewDialog(getActivity(), contestModel.getEntry_fee(), list, new DialogClickLitener() {
                                @Override
                                public void onClick(View view, String linumasterid, Object... objects) {
                                    promo_code = objects[0].toString();
                                    callAPIJoinGame(contestModel, linumasterid, promo_code);
                                }
                            }, new DialogClickLitener() {
                                @Override
                                public void onClick(View view, String formation, Object... objects) {
                                    String lineupType;
                                    if (contestModel.getIs_turbo_lineup().equals("1")) {
                                        lineupType = getString(R.string.turbo_lineup);
                                        formation = contestModel.getTurbo_contest_type();
                                    } else {
                                        lineupType = getString(R.string.normal_lineup);
                                    }

                                    collectionListModel.setLeague_id(contestModel.getLeague_id());
                                    startActivityForResult(MyTeamActivity.getIntent(getActivity(), collectionListModel,
                                            false, "", lineupType, formation, ""), 101);
                                }
                            });
                        } else {
                            Dialogs.showAlertDialogForCreateTeam(getString(R.string.you_do_not_have_any_team_to_join),
                                    getString(R.string.please_create_team_to_continue), getActivity(), collectionListModel, getLineUpType(contestModel.getIs_turbo_lineup()), new OnItemClickCostom() {
                                @Override
                                public void onClick(int id, int position, Object object) {
                                    // Stored only once the user agrees to create a team, so the
                                    // 101 result joins this contest.
                                    currentContestModel = contestModel;
                                    String lineupType;
                                    if (contestModel.getIs_turbo_lineup().equals("1")) {
                                        lineupType = getString(R.string.turbo_lineup);
                                    } else {
                                        lineupType = getString(R.string.normal_lineup);
                                    }

                                    String formation;
                                    // A turbo contest sends its turbo type as the formation;
                                    // otherwise the formation is empty.
                                    if (contestModel.getIs_turbo_lineup().equals("1")) {
                                        formation = contestModel.getTurbo_contest_type();
                                    } else {
                                        formation = "";
                                    }

                                    collectionListModel.setLeague_id(contestModel.getLeague_id());
                                    startActivityForResult(MyTeamActivity.getIntent(getActivity(), collectionListModel,
                                            false, "", lineupType, formation, ""), 101);
                                }
                            });
                        }
                    }
                }
            }


            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });


        com.google.gson.JsonObject object = Functions.getInstance().getJsonObject("sports_id",
                "5", "collection_master_id", collectionListModel.getCollection_master_id(), "league_id",
                collectionListModel.getLeague_id());
        baseRequest.callAPIPost(1, object, getResources().getString(R.string.api_user_lineup_list));
    }

    /**
     * Same request as callMyTeamApi, but it shows the teams after removeJoinedTeam applies the
     * contest's teams. It never touches the cache or currentContestModel.
     */
    public void callMyTeamApiONLY(final ContestModel contestModel, final CollectionListModel collectionListModel) {
        final BaseRequest baseRequest = new BaseRequest<JSONArray>(getActivity());
        baseRequest.setLoaderView(progressBar);
        currentcollectionListModel = collectionListModel;
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    final JSONArray object = (JSONArray) dataObject;
                    // The local list shadows the field, so the cached teams stay as they were.
                    ArrayList<TeamListModel> mTeamListModelAL = baseRequest.getDataList(object, TeamListModel.class);
                    Dialogs.showTeamsOnly(collectionListModel, contestModel, getActivity(), removeJoinedTeam(mTeamListModelAL, contestModel.getTeams()));
                }
            }


            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });


        com.google.gson.JsonObject object = Functions.getInstance().getJsonObject("sports_id",
                "5", "collection_master_id", collectionListModel.getCollection_master_id(), "league_id",
                collectionListModel.getLeague_id());
        baseRequest.callAPIPost(1, object, getResources().getString(R.string.api_user_lineup_list));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentContestModel != null && currentcollectionListModel != null) {
            callMyTeamApi(currentContestModel, currentcollectionListModel, false);
            CallLobbyListApi();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 carries the new lineup id from MyTeamActivity and joins currentContestModel
        // with the stored promo code.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            String lineup_master_id = data.getStringExtra("lineup_master_id");
            callAPIJoinGame(currentContestModel, lineup_master_id, promo_code);
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // Replaces the filter entirely, then reloads after a 500 ms delay on the main thread,
            // unless the screen has been left by then.
            filterFixtureModel = (FilterFixtureModel) data.getSerializableExtra("filterModel");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        CallLobbyListApi();
                    }
                }
            }, 500);
        }
    }

    /**
     * On success, the cached teams and the contest list are reloaded for currentContestModel, not
     * for the contest argument. A failure answered with code 101 offers to add funds; any other
     * failure shows the server message.
     */
    private void callAPIJoinGame(final ContestModel contestModel, String lineupMasterId, String promo_code) {
        final BaseRequest baseRequest = new BaseRequest<JSONObject>(getActivity());
        baseRequest.setLoaderView(progressBar);

        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                // Reloads for the stored contest and match, which may differ from contestModel if
                // the stored models were changed in between.
                callMyTeamApi(currentContestModel, currentcollectionListModel, false);
                CallLobbyListApi();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // Error code "101" offers a funds dialog. Its button opens MainActivity with
                // CLEAR_TOP, passing the entry fee under the entry_fee string key.
                if ("101".equals(errorCode)) {
                    Dialogs.enoughCashDialog(getActivity(), contestModel, new DialogClickLitener() {
                        @Override
                        public void onClick(View view, String formation, Object... objects) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra(getString(R.string.entry_fee), contestModel.getEntry_fee());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                } else {
                    Dialogs.Alert(getActivity(), baseRequest.message, Dialogs.AlertType.Error);
                }

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });

        com.google.gson.JsonObject jsonObject = Functions.getInstance().getJsonObject("promo_code", promo_code,
                "lineup_master_id", lineupMasterId, "contest_id", contestModel.getContest_id());
        // The body sends the promo code, the chosen lineup id and the contest id of the contest
        // argument.
        baseRequest.callAPIPost(1, jsonObject, getString(R.string.api_join_game));
    }

}
