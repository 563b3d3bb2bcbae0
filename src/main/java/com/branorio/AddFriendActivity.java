/*
 * Lets the user choose friends by email from the device contacts. The emails already chosen arrive
 * as the "usernamelist" extra and are shown as tokens. Once read and then write contact permission
 * are granted, a background task loads every contact email, marks the rows already chosen and
 * hands them to the list adapter. Row taps, token adds and token removals all update usernamelist,
 * the selected flags and the tokens. The Done menu item returns usernamelist as "updated_friends"
 * with RESULT_OK.
 */
package com.branorio;

import RetroFit.BaseRequest;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.AddUserAdapter;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.ReferFriendModel;
import com.branorio.Widget.ContactsCompletionView;
import com.tokenautocomplete.TokenCompleteTextView;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;

public class AddFriendActivity extends BaseActivity {

    private Toolbar toolbar;
    private ActionBar mActionBar;
    private TagAdapter mTagAdapter;
    ArrayAdapter<ReferFriendModel> adapter;

    /**
     * Emails currently chosen. onCreate replaces it with the intent extra and the Done action
     * returns it. Emails are compared case-insensitively wherever they are matched.
     */
    ArrayList<String> usernamelist = new ArrayList<>();

    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.email_ll)
    LinearLayout email_ll;
    @Bind(R.id.user_name_etv)
    ContactsCompletionView user_name_etv;
    @Bind(R.id.user_rv)
    RecyclerView user_rv;
    private Menu menu;
    private BaseRequest baseRequest;
    AddUserAdapter mAddUserAdapter;
    ProgressDialog progressDialog;
    StringBuilder sb;

    /**
     * Request codes that tell onRequestPermissionsResult which permission prompt has answered.
     */
    private static final int PERMISSION_REQUEST_CODE_Write_Contact = 2;
    private static final int PERMISSION_REQUEST_CODE_Read_Contact = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriend);
        ButterKnife.bind(this);
        // The dialog must exist before CheckReadContactPermission, because when both permissions
        // are already granted, the task's onPreExecute shows it right away.
        progressDialog = new ProgressDialog(this);
        CheckReadContactPermission();
        // Reads the extra that getIntent(Context, ArrayList) puts in, so the activity has to be
        // started with that intent.
        usernamelist = (ArrayList<String>) getIntent().getExtras().get("usernamelist");
        initToolBar();
        initView();
        // Each passed email becomes a pre-selected token with an empty name, so the current
        // choices appear before the contacts load.
        for (int i = 0; i < usernamelist.size(); i++) {
            ReferFriendModel mReferFriendModel = new ReferFriendModel("", usernamelist.get(i));
            mReferFriendModel.setSelected(true);
            user_name_etv.addObject(mReferFriendModel);
        }
    }

    /**
     * Permissions are chained: read contacts first, then write contacts. The contact load starts
     * only after both are granted, either here directly or from onRequestPermissionsResult.
     */
    private void CheckReadContactPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            CheckWritePermission();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE_Read_Contact);
        }
    }

    private void CheckWritePermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CONTACTS);
        if (result == PackageManager.PERMISSION_GRANTED) {
            AsyncTaskRunner mAsyncTaskRunner = new AsyncTaskRunner();
            mAsyncTaskRunner.execute();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_CONTACTS}, PERMISSION_REQUEST_CODE_Write_Contact);
        }
    }

    /**
     * For each code, a grant moves the chain on. A denial with no rationale shows a toast pointing
     * to the app settings, and any other denial asks again. An empty grantResults, as from a
     * cancelled request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_Read_Contact:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckWritePermission();
                } else if (grantResults.length > 0) {
                    // This returns false once the user has chosen not to be asked again, and that
                    // is the case the next check separates out.
                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!showRationale && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Please go to app setting and set on permission", Toast.LENGTH_LONG).show();
                    } else {
                        CheckReadContactPermission();
                    }
                }
                break;
            case PERMISSION_REQUEST_CODE_Write_Contact:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AsyncTaskRunner mAsyncTaskRunner = new AsyncTaskRunner();
                    mAsyncTaskRunner.execute();
                } else if (grantResults.length > 0) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    if (!showRationale && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Please go to app setting and set on permission", Toast.LENGTH_LONG).show();
                    } else {
                        CheckWritePermission();
                    }
                }
                break;
        }
    }

    private void CallApiGetSearchList(String txt) {
        mList.clear();
    }

    private Handler mSearchHandler = new Handler();
    boolean isFirstSearch = true;

    private void Search(final String s) {
        // Removing every pending callback first means that of several calls made within 1000 ms,
        // only the last one still has its runnable scheduled.
        mSearchHandler.removeCallbacksAndMessages(null);
        mSearchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mList.size() > 0) {
                }
            }
        }, 1000);
        isFirstSearch = false;
    }

    /**
     * Case-insensitive exact match, so an entry is dropped only when it equals the email.
     */
    private void Removedata(ReferFriendModel userModel) {
        // The i-- after a remove checks again the element that has shifted into index i, so
        // adjacent matching entries are all removed.
        for (int i = 0; i < usernamelist.size(); i++) {
            if (usernamelist.get(i).equalsIgnoreCase(userModel.getEmail())) {
                usernamelist.remove(i);
                i--;
            }
        }
    }


    ArrayList<ReferFriendModel> mList = new ArrayList<>();
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    /**
     * Returns true at the first case-insensitive match and false for an empty list. The else
     * branch only sets a value that is already false.
     */
    private boolean IsAlreadyAdded(ArrayList<String> mlist, String email) {
        boolean isAdded = false;
        for (int i = 0; i < mlist.size(); i++) {
            if (email.equalsIgnoreCase(mlist.get(i))) {
                isAdded = true;
                break;
            } else {
                isAdded = false;
            }
        }
        return isAdded;

    }


    /**
     * Reads the contacts off the main thread into names, then on the main thread hands them to the
     * adapter and dismisses the loading dialog.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;
        ArrayList<ReferFriendModel> names = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            ContentResolver cr = getContentResolver();
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    // For each contact, a second query fetches its email rows by contact id. A
                    // contact with three emails gives three models, and a contact with none gives
                    // none.
                    Cursor cur1 = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (cur1.moveToNext()) {
                        String name = cur1.getString(cur1.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        Log.e("Name :", String.valueOf(name));
                        String email = cur1.getString(cur1.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        Log.e("Email", String.valueOf(email));

                        ReferFriendModel mReferFriendModel = new ReferFriendModel(name, email);

                        // Rows with a null email are skipped and never reach the list.
                        if (email != null) {
                            mReferFriendModel.setEmail(email);
                            mReferFriendModel.setName(name);
                            mReferFriendModel.setSelected(false);
                            names.add(mReferFriendModel);
                        }

                    }
                    // Each contact's email cursor is closed inside the loop, so with many contacts
                    // the cursors do not build up.
                    cur1.close();
                }
            }
            cur.close();
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before the size check, so it closes even when no email was
            // found; in that case the adapter keeps its previous list.
            progressDialog.dismiss();
            if (names.size() > 0) {
                mList = names;
                // Marks the rows whose email is already in usernamelist, so the emails passed in
                // through the intent appear selected.
                mList = updateUserList(mList);
                mAddUserAdapter.setList(mList);

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    private ArrayList<ReferFriendModel> updateUserList(ArrayList<ReferFriendModel> mList) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelected(false);
        }

        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < usernamelist.size(); j++) {

                if (usernamelist.get(j).equalsIgnoreCase(mList.get(i).getEmail())) {
                    mList.get(i).setSelected(true);
                    break;
                }
            }
        }
        return mList;
    }

    /**
     * Builds the launch intent, storing the chosen emails under "usernamelist", the key that
     * onCreate reads.
     */
    public static Intent getIntent( Context context, ArrayList<String> mList) {
        Intent mIntent = new Intent(context, AddFriendActivity.class);
        mIntent.putExtra("usernamelist", mList);
        return mIntent;
    }

    private void initView() {
        mAddUserAdapter = new AddUserAdapter(this);
        mAddUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                // A null varargs array only redraws the rows.
                if (object == null) {
                    mAddUserAdapter.notifyDataSetChanged();
                } else {
                    ReferFriendModel mReferFriendModel = (ReferFriendModel) object[0];
                    switch (view.getId()) {
                        case R.id.user_ll:
                            // Deselecting a row drops its email from usernamelist and removes its
                            // token. Selecting a row adds a token, and the email reaches
                            // usernamelist through onTokenAdded.
                            if (mReferFriendModel.isSelected()) {
                                mReferFriendModel.setSelected(false);
                                Removedata(mReferFriendModel);

                                if (TextUtils.isEmpty(user_name_etv.getText().toString().trim()))
                                    Search("");

                                // The flag is cleared before removeObject, so when the token is
                                // this same object, onTokenRemoved skips its own cleanup.
                                user_name_etv.removeObject(mReferFriendModel);

                            } else {
                                mReferFriendModel.setSelected(true);
                                user_name_etv.addObject(mReferFriendModel);
                            }
                            break;
                    }
                    mAddUserAdapter.notifyDataSetChanged();
                }
            }
        });

        user_name_etv.setTokenListener(new TokenCompleteTextView.TokenListener<ReferFriendModel>() {
            @Override
            public void onTokenAdded(ReferFriendModel token) {
                // Appends only emails not yet present, comparing without regard to case.
                if (!IsAlreadyAdded(usernamelist, token.getEmail()))
                    usernamelist.add(token.getEmail());
            }

            @Override
            public void onTokenRemoved(ReferFriendModel token) {
                // Only a token that is still selected starts cleanup: its email leaves
                // usernamelist, and the contact rows are marked again and shown again.
                if (token.isSelected()) {
                    token.setSelected(false);
                    Removedata(token);
                    updateUserList(mList);
                    mAddUserAdapter.setList(mList);
                }
            }
        });

        // Consume the Enter key so it doesn't insert a new line
        user_name_etv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        user_rv.setLayoutManager(linearLayoutManager);
        user_rv.setAdapter(mAddUserAdapter);
    }


    private void initToolBar() {
        // The toolbar sits inside the included header layout, so it is looked up through that
        // view.
        toolbar = (Toolbar) findViewById(R.id.header).findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_back_white_arrow);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle(getString(R.string.addfriend));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        getMenuInflater().

                inflate(R.menu.addfriend_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                hideSoftKeyboard(this);
                onBackPressed();
            }
            break;
            case R.id.action_done: {
                // Done returns a result only when at least one email is chosen. With an empty
                // list, the tap leaves the activity open.
                if (usernamelist.size() > 0) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("updated_friends", usernamelist);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            }
            break;
        }
        // Both handled cases still continue to the superclass call.
        return super.onOptionsItemSelected(item);
    }

}
