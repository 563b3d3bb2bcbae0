/*
 * Lets the user join a public league, join a private one by code, or create a private league. Join
 * and create calls post to the server through BaseRequest. On success the contest id from the
 * response's "data" field goes into SessionParam with league_join set to "1", and MainActivity is
 * restarted. After creating a league the user may open an invite dialog. There, typing triggers a
 * search that waits one second after the last keystroke, and tapping a result adds its email to
 * usernamelist. The field then shows the chosen emails as chips, and the invite goes to those
 * addresses. initToolBar creates usernamelist, so the invite flow only works once onCreateView has
 * run.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.branorio.Adapter.InviteUserAdapter;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickAdapter;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.SearchUserModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;
import com.tapadoo.alerter.OnHideAlertListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseLeagueFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null in
     * onDestroyView, so touch them only while the view exists.
     */
    @Bind(R.id.public_tv)
    TextView publicTv;
    @Bind(R.id.league_tv)
    TextView leagueTv;
    @Bind(R.id.public_join_button)
    Button publicJoinButton;
    @Bind(R.id.private_tv)
    TextView privateTv;
    @Bind(R.id.private_league_tv)
    TextView privateLeagueTv;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.league_join_btn)
    Button leagueJoinBtn;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @Bind(R.id.create_league_lbl)
    TextView createLeagueLbl;
    @Bind(R.id.create_league_btn)
    Button createLeagueBtn;
    @Bind(R.id.loading_view)
    View loading_view;

    @Bind(R.id.rl_2)
    RelativeLayout rl_2;

    @Bind(R.id.rl_1)
    RelativeLayout rl_1;

    @Bind(R.id.default1_tv)
    TextView default1_tv;

    @Bind(R.id.support1_tv)
    TextView support1_tv;

    /**
     * Kept as a field, not a local, because the join callback parses into it and later reads it
     * inside the alert's onHide callback.
     */
    JSONObject jsonObject = null;
    /**
     * Replaced each time the invite dialog is built.
     */
    AlertDialog.Builder builder;
    InviteUserAdapter inviteUserAdapter;
    /**
     * Rebuilt from scratch on each send in ConvertListtoString.
     */
    StringBuilder sb;
    private Context mContext;
    private Toolbar toolbar;
    private ActionBar mActionBar;
    /**
     * Created in onCreateView against this fragment and used by the share button inside the invite
     * dialog.
     */
    ShareDialog shareDialog;
    /**
     * Progress bar found inside the invite dialog and passed to SendInviteApi as its loader; it
     * stays null until the dialog has been built once.
     */
    private ProgressBar inviteProgressDialog;

    /**
     * Besides setting up the toolbar, creates usernamelist, which the whole invite flow depends
     * on. The home indicator is set to a menu icon because onOptionsItemSelected treats home as a
     * drawer toggle.
     */
    private void initToolBar(View view) {
        usernamelist = new ArrayList<String>();
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.choose_league));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_choose_league, container, false);
        mContext = getActivity();
        // Must come before any use of rl_1, rl_2, createLeagueBtn or default1_tv below, since
        // those fields are null until bound.
        ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);

        initToolBar(rootView);
        shareDialog = new ShareDialog(this);


        String s1 = "YOU MUST ";
        String s2 = "<font color='#FE802C'>JOIN A LEAGUE </font>";
        String s3 = getAppString(R.string.half_string);
        // Applies the app font to every view inside both layout groups.
        FontLoader.SetFontToWholeView(getActivity(), rl_1, null);
        FontLoader.SetFontToWholeView(getActivity(), rl_2, null);
        FontLoader.setLemonTypeface(createLeagueBtn);
        // Html.fromHtml renders the font tag as an orange highlight on the middle phrase, and each
        // <br> as a line break.
        default1_tv.setText(Html.fromHtml(s1 + s2 + " TO <br> PLAY GM GENIUS. YOU CAN ONLY <br> BE IN ONE LEAGUE."));

        support1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on a mailto URI lets whichever mail app is installed open a draft
                // addressed to support.
                Intent supportMailIntent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse("mailto:?subject=&body=&to=support@leaguehub.example");
                supportMailIntent.setData(data);
                startActivity(supportMailIntent);
            }
        });

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * ButterKnife wires these three IDs to this method, and the switch routes each tap by the
     * clicked view's ID.
     */
    @OnClick({R.id.public_join_button, R.id.league_join_btn, R.id.create_league_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_join_button:
                // A public join sends access type "0" with an empty code.
                callJoinAPI("0", "");
                break;
            case R.id.league_join_btn:
                // A private join sends access type "1" with the trimmed code; an empty field shows
                // an error alert and makes no request.
                if (codeEt.getText().toString().length() > 0) {
                    callJoinAPI("1", codeEt.getText().toString().trim());
                } else {
                    Dialogs.Alert((Activity) mContext, getString(R.string.please_enter_league_code), Dialogs.AlertType.Error);

                }
                break;
            case R.id.create_league_btn:
                // The create dialog passes back the entered name, and the league is created only
                // from that callback.
                Dialogs.crateLeagueDialog(mContext, new DialogClickLitener() {
                    @Override
                    public void onClick(View view, String name, Object... object) {
                        String league_name = name;
                        CallCreateLeagueAPI(league_name);
                    }
                });
                break;
        }
    }

    /**
     * Creates a private league from the given name. On success it shows the server's message. When
     * that alert hides, it saves the new contest id, then asks whether to invite others. Choice 0
     * restarts MainActivity; choice 1 opens the invite dialog for the new code.
     */
    private void CallCreateLeagueAPI(String league_name) {
        BaseRequest baseRequest = new BaseRequest(getActivity(), this);
        // While the request runs, loading_view is given to the request as its loader.
        baseRequest.setLoaderView(loading_view);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                Dialogs.Alert((Activity) mContext, baseRequest.message, Dialogs.AlertType.Success, new OnHideAlertListener() {
                    @Override
                    public void onHide() {
                        // The session update waits for onHide so the user reads the success
                        // message before the screen changes.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(fullResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final SessionParam sessionParam = new SessionParam(mContext);
                        sessionParam.contest_unique_id = jsonObject.optString("data");
                        // league_join is set to "1" and the session persisted before either dialog
                        // choice can restart MainActivity.
                        sessionParam.league_join = "1";
                        sessionParam.persistData(mContext);

                        Dialogs.showOkCancelDialog_new(mContext, "Do you want to invite others ?", new OnItemClickAdapter() {
                            @Override
                            public void onClick(int choice, int position, String item) {

                                if (choice == 0) {
                                    ((MainActivity)getActivity()).finishAllActivities();
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                } else if (choice == 1) {
                                    invitealertdialog(sessionParam.contest_unique_id);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                // A null server message is replaced with the literal "Error" so the alert never
                // shows empty.
                Dialogs.Alert((Activity) mContext, message == null ? "Error" : message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        // The body has one key, contest_name, holding the entered name.
        JsonObject input = Functions.getInstance().getJsonObject("contest_name", league_name);
        baseRequest.callAPIPost(1, input,
                getAppString(R.string.api_create_private_contest));
    }

    //Joins a public league, or a private one by its code
    private void callJoinAPI(String contest_access_type, String contest_unique_id) {
        // Follows the same path as CallCreateLeagueAPI, except that success goes straight to the
        // restart with no invite prompt. A response that is not valid JSON leaves jsonObject null,
        // so no alert appears and nothing is saved.
        BaseRequest baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(loading_view);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {

                try {
                    jsonObject = new JSONObject(fullResponse);
                } catch (Exception e) {
                    jsonObject = null;

                }
                if (jsonObject != null) {

                    Dialogs.Alert((Activity) mContext, baseRequest.message, Dialogs.AlertType.Success, new OnHideAlertListener() {
                        @Override
                        public void onHide() {
                            final SessionParam sessionParam = new SessionParam(mContext);
                            // The joined contest's id comes from the response's "data" field, the
                            // same key the create call reads.
                            sessionParam.contest_unique_id = jsonObject.optString("data");
                            sessionParam.league_join = "1";
                            sessionParam.persistData(mContext);

                            ((MainActivity)getActivity()).finishAllActivities();
                            startActivity(new Intent(getActivity(), MainActivity.class));


                        }
                    });


                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert((Activity) mContext, message == null ? "Error" : message, Dialogs.AlertType.Error);

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        // Public joins send an empty contest_unique_id with type "0"; private joins send the typed
        // code with type "1".
        JsonObject input = Functions.getInstance().getJsonObject("contest_unique_id", contest_unique_id, "contest_access_type", contest_access_type);
        baseRequest.callAPIPost(1, input,
                getAppString(R.string.api_join_contest));
    }

    /**
     * On every item it first hides the keyboard and closes the drawers. Home then opens the
     * start-side drawer if it is not already open and consumes the event; other items go to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = false;
        ((MainActivity) getActivity()).hideSoftKeyboard(getActivity());
        ((MainActivity) getActivity()).mDrawerLayout
                .closeDrawers();
        switch (item.getItemId()) {

            case android.R.id.home:
                mActionBar.invalidateOptionsMenu();
                if (!((MainActivity) getActivity()).mDrawerLayout
                        .isDrawerOpen(Gravity.START))
                    ((MainActivity) getActivity()).mDrawerLayout
                            .openDrawer(Gravity.START);
                returnVal = true;
                break;

            default:
                returnVal = super.onOptionsItemSelected(item);
        }

        return returnVal;
    }

    /**
     * Emails of the users picked in the invite dialog, in the order they were tapped; created in
     * initToolBar.
     */
    ArrayList<String> usernamelist;
    /**
     * Main-thread handler used only to delay and cancel pending searches.
     */
    private Handler mSearchHandler = new Handler();
    boolean isFirstSearch = true;
    /**
     * Latest search results; replaced by the list parsed from each successful search response.
     */
    ArrayList<SearchUserModel> mList=new ArrayList<>();
    /**
     * Builds and shows the invite dialog for the given contest code. Any dismissal restarts
     * MainActivity through the dismiss listener, except after a successful send, which clears that
     * listener first.
     */
    private void invitealertdialog(final String Contest_unique_id) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View dialogLayout = inflater.inflate(R.layout.invite_dialog, null);
        builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogLayout);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((MainActivity)getActivity()).finishAllActivities();
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        });

        final RecyclerView user_rv = (RecyclerView) dialogLayout.findViewById(R.id.user_rv);
        final LinearLayout add_message_ll = (LinearLayout) dialogLayout.findViewById(R.id.add_message_ll);
        final EditText user_name_etv = (EditText) dialogLayout.findViewById(R.id.user_name_etv);
        final Button share_fb_btn = (Button) dialogLayout.findViewById(R.id.share_fb_btn);
        final TextView share_tv = (TextView) dialogLayout.findViewById(R.id.share_tv);
        final EditText add_message_etv = (EditText) dialogLayout.findViewById(R.id.add_message_etv);
        final TextView copy_tv = (TextView) dialogLayout.findViewById(R.id.copy_tv);
        final EditText invite_code_etv = (EditText) dialogLayout.findViewById(R.id.invite_code_etv);
        inviteProgressDialog = (ProgressBar)dialogLayout.findViewById(R.id.progressBar);
        inviteProgressDialog.setVisibility(View.GONE);
        // Prefilled with the contest code so the copy action has something to copy.
        invite_code_etv.setText(Contest_unique_id);
        RecyclerView.LayoutManager layoutManager_horizontal = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        user_rv.setLayoutManager(layoutManager_horizontal);
        user_name_etv.setText("");
        inviteUserAdapter = new InviteUserAdapter(getActivity());
        // A null payload only refreshes the list. A tap on a result row flips that user's invite
        // flag. Unselecting removes the email through Removedata and, if the field is then blank,
        // runs an empty search. Selecting appends the email. Every path then rewrites the field
        // from usernamelist and redraws it as chips.
        inviteUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                if (object == null) {
                    inviteUserAdapter.notifyDataSetChanged();
                } else {
                    SearchUserModel searchUserModel = (SearchUserModel) object[0];
                    if (view.getId() == R.id.user_ll) {
                        if (searchUserModel.isInviteFriend()) {
                            searchUserModel.setInviteFriend(false);
                            Removedata(searchUserModel);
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
                // Rewriting the field fires the TextWatcher below, so this call also triggers a
                // search on the text after the last comma.
                Appendandshowmessagebox(user_name_etv, add_message_ll);
                setChips(user_name_etv);
            }
        });
        user_rv.setAdapter(inviteUserAdapter);
        // The created dialog is kept so the send path can clear its dismiss listener and close it.
        final AlertDialog customAlertDialog = builder.create();


        customAlertDialog.show();


        user_name_etv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches only the text after the last comma, and skips a search when the
                // character before the last one is a comma. For "a@x, " the second-to-last
                // character is ",", so the text written by Appendandshowmessagebox starts no
                // search. For "a@x, bo" the split gives ["a@x", " bo"] and " bo" is searched,
                // leading space included.
                if (s.toString().contains(",")) {
                    if (s.toString().length() > 1
                            && !String.valueOf(s.toString().charAt(s.toString().length() - 2))
                            .equals(",")) {
                        String newsearch_txt[] = s.toString().split(",");
                        if (newsearch_txt.length > 0) {

                            Search(newsearch_txt[newsearch_txt.length - 1]);
                        }
                    }

                } else {
                    Search(s.toString());
                }
                // Clearing the field by hand also drops every selected email.
                if (s.toString().length() == 0) {
                    usernamelist.clear();

                }
                // Runs on every change so the share button and message box always match whether
                // the field has text.
                checkfbbtn(share_fb_btn, user_name_etv, add_message_ll);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                StyleSpan b[] = user_name_etv.getText().getSpans(0, editable.length(), StyleSpan.class);
                for (StyleSpan bi : b) {
                    int s = editable.getSpanStart(bi);
                    int e = editable.getSpanEnd(bi);
                }
            }
        });

        // A message is required. With picked users, it sends them all as one comma-joined string.
        // Otherwise it sends the raw typed field, trimmed, as the email.
        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (add_message_etv.getText().toString().length() > 0) {
                    if (usernamelist != null && usernamelist.size() > 0) {
                        ConvertListtoString(add_message_etv.getText().toString(), Contest_unique_id, customAlertDialog);
                    } else {
                        SendInviteApi(add_message_etv.getText().toString(), Contest_unique_id, user_name_etv.getText().toString().trim(), customAlertDialog);
                    }

                } else {
                    Toast.makeText(getActivity(), getString(R.string.text_val), Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Copies the trimmed code under the clip label "Invite Code"; an empty field does nothing.
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (invite_code_etv.getText().toString().length() > 0) {
                    String copy = invite_code_etv.getText().toString().trim();
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Invite Code", copy);
                    Toast.makeText(getActivity(), getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

        share_fb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog opens only when it can show link content, and the description
                // carries the contest code.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("https://www.leaguehub.example"))
                            .setContentDescription("Join my private league with code " + Contest_unique_id)
                            .build();
                    shareDialog.show(linkContent);
                }
            }
        });


    }

    /**
     * Case-insensitive exact match, so an entry is dropped only when it equals the email.
     */
    private void Removedata(SearchUserModel searchUserModel) {
        for (int i = 0; i < usernamelist.size(); i++) {
            if (usernamelist.get(i).equalsIgnoreCase(searchUserModel.getEmail())) {
                usernamelist.remove(i);
                // Stepping back after a removal re-checks the entry that shifted into index i, so
                // consecutive duplicates are all removed.
                i--;
            }

        }
    }

    /**
     * Facebook sharing is disabled while any recipient text is present, with the message box
     * shown; clearing the field re-enables sharing and hides the box.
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
     * Each email is followed by a comma, so ["a@x", "b@y"] becomes "a@x,b@y," with a trailing
     * comma, and that string is sent as the email value.
     */
    private void ConvertListtoString(String msg, String contest_unique_id, AlertDialog customAlertDialog) {
        sb = new StringBuilder();
        for (String s : usernamelist) {
            sb.append(s);
            sb.append(",");
        }
        SendInviteApi(msg, contest_unique_id, sb.toString(), customAlertDialog);

    }

    /**
     * Old results are cleared before the new request is made.
     */
    private void CallApiGetSearchList(String search) {
        mList.clear();
        CallUsersListApi(search);
    }

    private void CallUsersListApi(String search) {
        BaseRequest baseRequest = new BaseRequest(getActivity(), this);
        // Runs in the background with no loader view set, unlike the join and invite calls, so
        // typing is not blocked by a loader.
        baseRequest.setRunInBackground(true);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                System.out.println("JSON" + fullResponse);

                // The payload is cast to a JSONArray, turned into SearchUserModel items and handed
                // to the adapter.
                mList=baseRequest.getList((JSONArray) dataObject,SearchUserModel.class);
                inviteUserAdapter.setList(mList);

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
            }
        });
        JsonObject input = Functions.getInstance().getJsonObject("text", search);
        baseRequest.callAPIPost(1, input, getAppString(R.string.api_search_user));
    }

    public void showSoftKeyboard(EditText editText) {
        // Focus is requested first so the keyboard opens for this field.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Cancelling all pending callbacks before posting means only the last text within a one-second
     * gap is searched. Typing "b", "bo" and "bob" quickly makes one call with "bob", a second
     * after the last keystroke.
     */
    private void Search(final String txt) {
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
     * Joins the picked emails with ", " including a trailing one, so ["a@x", "b@y"] gives "a@x,
     * b@y, ". With none picked, the adapter is emptied and an empty search scheduled.
     */
    private void Appendandshowmessagebox(EditText user_name_etv, LinearLayout add_message_ll) {
        String s = "";
        for (int j = 0; j < usernamelist.size(); j++) {
            s = s.concat(usernamelist.get(j) + ", ");
        }
        user_name_etv.setText("" + s);
        if (usernamelist.size() > 0) {
            add_message_ll.setVisibility(View.VISIBLE);
        } else {
            add_message_ll.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(user_name_etv.getText().toString().trim())) {
            inviteUserAdapter.setList(new ArrayList<SearchUserModel>());
            Search("");
        }
    }

    /**
     * Replaces each comma-separated piece with an image of that piece drawn as a chip. x is where
     * the next piece starts: its length plus one for the comma. For "a@x, b@y, " the trimmed split
     * gives ["a@x", " b@y"], so the spans cover offsets 0 to 3 and 4 to 8.
     */
    public void setChips(EditText chips_et) {
        if (chips_et.getText().toString().contains(",")) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(chips_et.getText().toString());
            String[] chips = chips_et.getText().toString().trim().split(",");
            int x = 0;

            for (String c : chips) {
                LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vv = lf.inflate(R.layout.new_chips_edittext, null);
                TextView textView = (TextView) vv.findViewById(R.id.edtTxt1);
                textView.setText(c);
                // UNSPECIFIED lets the TextView take its natural size, and layout then sets the
                // width and height that the bitmap uses.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(spec, spec);
                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c1 = new Canvas(b);
                c1.translate(-textView.getScrollX(), -textView.getScrollY());
                textView.draw(c1);
                textView.setDrawingCacheEnabled(true);
                Bitmap cacheBmp = textView.getDrawingCache();
                // The chip image is a mutable copy of the drawing cache, taken before
                // destroyDrawingCache releases the cache.
                Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
                textView.destroyDrawingCache();  // We're done with the drawing cache, lets clean up.
                BitmapDrawable bmpDrawable = new BitmapDrawable(viewBmp);
                // Bounds must be set or the ImageSpan has no size to draw.
                bmpDrawable.setBounds(0, 0, bmpDrawable.getIntrinsicWidth(), bmpDrawable.getIntrinsicHeight());
                ssb.setSpan(new ImageSpan(bmpDrawable), x, c.length() + x, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                x = c.length() + x + 1;
            }
            chips_et.setText(ssb);
            // Setting new text moves the cursor, so it is put back at the end for further typing.
            chips_et.setSelection(chips_et.getText().length());
        }
    }

    /**
     * Posts the recipients, which are a single address or a comma-joined list, with the contest id
     * and the message. The dialog's progress bar serves as the loader. A failure only shows a
     * toast and leaves the dialog open for another try.
     */
    private void SendInviteApi(String msgfrominvite, String clg_id, String invitecode, final AlertDialog alertDialog) {
        BaseRequest baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(inviteProgressDialog);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                Toast.makeText(getActivity(), baseRequest.message, Toast.LENGTH_SHORT).show();
                // The dialog's dismiss listener is cleared first, so MainActivity is restarted
                // only once, below.
                alertDialog.setOnDismissListener(null);
                alertDialog.dismiss();
                ((MainActivity)getActivity()).finishAllActivities();
                startActivity(new Intent(getActivity(), MainActivity.class));

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }
        });
        // Keys are email, contest_unique_id and note, holding the recipients, the code and the
        // message.
        JsonObject input = Functions.getInstance().getJsonObject("email", invitecode, "contest_unique_id", clg_id, "note", msgfrominvite);
        baseRequest.callAPIPost(1, input, getAppString(R.string.api_send_invite_to_user));

    }
}
