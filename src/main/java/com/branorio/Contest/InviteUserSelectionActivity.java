/*
 * A screen for choosing contest invitees: typed e-mail addresses and users found through a search
 * API each appear as a removable chip in one of two tag layouts. onCreate binds the views, reads
 * the intent extras and then wires the listeners. The extras carry either existing lists
 * (create-contest path) or a contest id (lobby path). A search either turns valid e-mail text into
 * a chip or posts a user query whose results fill the RecyclerView, and tapping a result adds a
 * user chip. allUserMails and allUserIds are the state shared by the tag adapters, the add methods
 * and the chip-removal handlers. sendInviteApi posts both lists, comma-joined, with the contest
 * id.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.OnItemClickCostom;
import com.branorio.Adapter.SearchUserAdapter;
import com.branorio.BaseActivity;
import com.branorio.ErrorLayout;
import com.branorio.Functions;
import com.branorio.Model.SearchUserModel;
import com.branorio.R;
import com.branorio.Utility.SearchHandler;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class InviteUserSelectionActivity extends BaseActivity {

    @Bind(R.id.left_ib)
    ImageButton left_ib;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.cross_ib)
    ImageButton crossIb;
    @Bind(R.id.genric_rv)
    RecyclerView genricRv;
    @Bind(R.id.error_rl)
    RelativeLayout error_rl;

    @Bind(R.id.ids_tlg)
    TagFlowLayout ids_tlg;

    @Bind(R.id.emails_tlg)
    TagFlowLayout emails_tlg;


    private SearchUserAdapter searchUserAdapter;
    ErrorLayout errorLayout;
    /**
     * Backing lists for the two chip layouts; getIntentData may replace these objects before the
     * adapters wrap them.
     */
    ArrayList<String> allUserMails = new ArrayList<>();
    ArrayList<SearchUserModel> allUserIds = new ArrayList<>();
    BaseRequest baseRequest;
    SearchHandler searchHandler;
    /**
     * Latest search results, replaced on each successful search response.
     */
    ArrayList<SearchUserModel> mList = new ArrayList<>();
    String from;
    LayoutInflater mInflater;
    /**
     * Set only on the lobby path; sendInviteApi sends it as contest_unique_id.
     */
    String contest_unique_id;

    private TagAdapter midsTagAdapter, mMailsTagAdapter;

    private final String EMAIL_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user_selection);
        ButterKnife.bind(this);
        getIntentData();
        initViews();
    }

    /**
     * Must run before initViews, because the tag adapters are built around whatever list objects
     * these fields hold at that moment. Any "from" value other than "lobby" takes the list branch.
     */
    private void getIntentData() {
        from = getIntent().getStringExtra("from");

        if (!from.equalsIgnoreCase("lobby")) {
            allUserMails = getIntent().getStringArrayListExtra("mailsList");
            allUserIds = (ArrayList<SearchUserModel>) getIntent().getSerializableExtra("idsList");

        } else {
            contest_unique_id = getIntent().getStringExtra("contest_unique_id");
        }
    }

    /**
     * Create-contest entry: the extra keys match those getIntentData reads, and "from" is set so
     * the list branch is taken.
     */
    public static Intent getIntent(Context mContext, ArrayList<String> mailsList, ArrayList<SearchUserModel> idsList) {
        Intent mIntent = new Intent(mContext, InviteUserSelectionActivity.class);
        mIntent.putExtra("mailsList", mailsList);
        mIntent.putExtra("idsList", idsList);
        mIntent.putExtra("from", "createContest");
        return mIntent;
    }

    /**
     * Lobby entry: only the contest id is passed, so both chip lists start empty.
     */
    public static Intent getIntent(Context mContext, String contest_unique_id) {
        Intent mIntent = new Intent(mContext, InviteUserSelectionActivity.class);
        mIntent.putExtra("from", "lobby");
        mIntent.putExtra("contest_unique_id", contest_unique_id);
        return mIntent;
    }

    private void initViews() {

        errorLayout = new ErrorLayout(error_rl);
        // Picking a search result clears the query, adds that user as a chip, and empties the
        // result list.
        searchUserAdapter = new SearchUserAdapter(this, new OnItemClickCostom() {
            @Override
            public void onClick(int tag, int position, Object data) {
                searchEt.setText("");
                SearchUserModel addIDViews = (SearchUserModel) data;
                addIDViews(addIDViews);
                searchUserAdapter.setList(null);

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        genricRv.setLayoutManager(linearLayoutManager);
        genricRv.setAdapter(searchUserAdapter);

        left_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(InviteUserSelectionActivity.this);
                onBackPressed();

            }
        });

        searchHandler = new SearchHandler(searchEt, crossIb);
        searchHandler.setSearchListener(new SearchHandler.SearchListener() {
            @Override
            public void onSearch(String text) {
                boolean isValid = isValidEmail(text.toString().trim());
                // Old results are cleared before every search, whichever branch follows.
                searchUserAdapter.setList(null);
                if (isValid) {
                    String finalMail = text.toString();
                    if (finalMail.endsWith(",") | finalMail.endsWith(";")) {
                        finalMail = removeLastChar(finalMail);
                    }
                    addEmailViews(finalMail);
                    searchEt.setText("");
                } else {
                    // Non-e-mail text of fewer than three trimmed characters, such as "ab",
                    // triggers no request; "abc" does.
                    if (text.toString().trim().length() > 2) {
                        callAPI(text.toString().trim());
                    }
                }

            }
        });


        // The search request's listener sets the result list on success and does nothing on
        // failure or network failure.
        baseRequest = new BaseRequest(InviteUserSelectionActivity.this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int reuestCode, String message, Object data) {
                System.out.println("JSON" + message);
                // Expects the success payload to be a JSONArray, which is parsed into
                // SearchUserModel items.
                mList = baseRequest.getList((JSONArray) data, SearchUserModel.class);
                searchUserAdapter.setList(mList);

            }

            @Override
            public void onFailure(int reuestCode, String errorCode, String message) {

            }

            @Override
            public void onNetworkFailure(int reuestCode, String errorMessage) {

            }
        });

        mInflater = LayoutInflater.from(this);
        // The adapter wraps allUserMails itself, so changing the list and calling
        // notifyDataChanged redraws the chips.
        mMailsTagAdapter = new TagAdapter(allUserMails) {
            @Override
            public View getView(FlowLayout parent, int position, Object mail) {
                // Inflated with attachToRoot false; the TagFlowLayout adds the returned view
                // itself.
                View v = mInflater.inflate(R.layout.chips_edittext, emails_tlg, false);
                TextView tv = (TextView) v.findViewById(R.id.edtTxt1);
                tv.setText(mail.toString());
                return v;
            }
        };
        emails_tlg.setAdapter(mMailsTagAdapter);
        emails_tlg.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout fatherEmail) {

                // Removes the first string equal to the tapped chip's text. The break after remove
                // ends the for-each, so iteration never continues over the modified list.
                for (String str : allUserMails) {
                    if (mMailsTagAdapter.getItem(position).toString().equals(str)) {
                        allUserMails.remove(str);
                        break;
                    }
                }
                mMailsTagAdapter.notifyDataChanged();
                return true;
            }
        });

        midsTagAdapter = new TagAdapter(allUserIds) {
            @Override
            public View getView(FlowLayout parent, int position, Object searchUserModel) {
                View v = mInflater.inflate(R.layout.chips_edittext, ids_tlg, false);
                TextView tv = (TextView) v.findViewById(R.id.edtTxt1);
                SearchUserModel sUModel = (SearchUserModel) searchUserModel;
                // Show the email in place of the user id
                tv.setText(sUModel.getEmail());
                return v;
            }
        };
        ids_tlg.setAdapter(midsTagAdapter);
        ids_tlg.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout fatherEmail) {
                // The loop only confirms an equal element exists; remove then drops the first
                // element equal to the tapped model.
                SearchUserModel searchUserModel = (SearchUserModel) midsTagAdapter.getItem(position);
                for (SearchUserModel str : allUserIds) {
                    if (midsTagAdapter.getItem(position).equals(str)) {
                        allUserIds.remove(searchUserModel);
                        break;
                    }
                }
                midsTagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Appends without a duplicate check, so picking the same user twice shows two chips.
     */
    private void addIDViews(SearchUserModel str) {
        mInflater = LayoutInflater.from(this);
        allUserIds.add(str);
        midsTagAdapter.notifyDataChanged();
    }

    private void addEmailViews(String str) {
        mInflater = LayoutInflater.from(this);
        allUserMails.add(str);
        mMailsTagAdapter.notifyDataChanged();
    }

    //Call Search User API
    public void callAPI(String searchAPI) {
        JsonObject jsonObject = Functions.getInstance().getJsonObject("text", searchAPI);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_search_user));
    }


    /**
     * Trims, then drops the last character: "a, " becomes "a", and "" stays "". The join loops in
     * sendInviteApi use it to drop the trailing comma.
     */
    public String removeLastChar(String s) {
        s = s.trim();
        return (s == null || s.length() <= 0) ? s : s.substring(0, s.length() - 1);
    }

    // Returns true if the input email is valid.
    public boolean isValidEmail(String email) {
        if (email.endsWith(",") | email.endsWith(";")) {
            email = removeLastChar(email);
        }
        email = email.trim();
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        pattern.matcher(email.toLowerCase());
        // The result comes from Android's Patterns.EMAIL_ADDRESS, matched against the trimmed
        // string in its original case.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Uses a fresh BaseRequest whose success callback shows the server's message and closes the
     * screen, and whose failure callback shows the error in the error layout.
     */
    private void sendInviteApi() {

        baseRequest = new BaseRequest(InviteUserSelectionActivity.this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int reuestCode, String message, Object data) {
                Toast.makeText(InviteUserSelectionActivity.this, baseRequest.message, Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onFailure(int reuestCode, String errorCode, String errorMessage) {
                errorLayout.showError(errorMessage, true);
            }

            @Override
            public void onNetworkFailure(int reuestCode, String errorMessage) {

            }
        });


        JsonObject jsonObject = Functions.getInstance().getJsonObject("contest_unique_id", contest_unique_id);
        String email = "";
        for (String emails : allUserMails) {
            email += emails + ",";
        }
        String user_ids = "";

        for (SearchUserModel models : allUserIds) {
            // Users are sent by user id, although their chips show e-mails.
            user_ids += models.getUser_id() + ",";
        }

        jsonObject.addProperty("email", removeLastChar(email));
        jsonObject.addProperty("user_ids", removeLastChar(user_ids));

        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_send_invite));

    }
}
