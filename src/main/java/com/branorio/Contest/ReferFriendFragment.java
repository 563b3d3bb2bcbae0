/*
 * Shows a screen for sending a referral invite. Tapping the email text view opens
 * AddFriendActivity with request code 100, and the names it returns are joined into that text
 * view. The send button posts the text view's content and the trimmed personal note as JSON
 * through BaseRequest, which is given mLoader as its loader view. On success both inputs are
 * cleared and a success alert is shown; on failure the message passed to onFailure is shown. The
 * toolbar's home button opens the navigation drawer of the hosting MainActivity.
 */
package com.branorio.Contest;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.InviteUserAdapter;
import com.branorio.AddFriendActivity;
import com.branorio.Functions;
import com.branorio.Main.MainActivity;
import com.branorio.Model.SearchUserModel;
import com.branorio.R;
import com.branorio.Utility.Config;
import com.branorio.Utility.Dialogs;
import com.branorio.Widget.BaseFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * To get UserList to Invite.
 */
public class ReferFriendFragment extends BaseFragment
{
    private Context mContext;
    @Bind(R.id.send_btn)
    Button send_btn;
    @Bind(R.id.email_tv)
    TextView email_tv;
    @Bind(R.id.add_personal_edt)
    EditText add_personal_edt;
    @Bind(R.id.progressBar)
    ProgressBar mLoader;

    StringBuilder sb;
    private Toolbar toolbar;
    private ActionBar mActionBar;

    InviteUserAdapter mInviteUserAdapter;
    /**
     * Current selection from AddFriendActivity; it is sent back to that activity each time it is
     * opened so earlier picks carry over.
     */
    ArrayList<String> usernamelist = new ArrayList<>();
    ArrayList<SearchUserModel> mList = new ArrayList<>();

    /**
     * This creates the layout of the {@code ReferFriendFragment}
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.refer_friend_fragment, container, false);
        // Binding must come before initViews, which attaches listeners to the bound email_tv and
        // send_btn.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initToolBar(view);
        initViews(view);
        return view;
    }

    @Override
    public void onResume()
    {
        // Hides the keyboard each time the fragment returns to the foreground, before the base
        // resume runs.
        hideSoftKeyboard(getActivity());
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment would not receive onOptionsItemSelected for the home
        // button.
        setHasOptionsMenu(true);
    }

    private void initToolBar(View view)
    {
        toolbar = (Toolbar) view.findViewById(R.id.header).findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.invite_freind));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean flag = false;
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                hideSoftKeyboard(getActivity());
                // Assumes the host activity is MainActivity, since its mDrawerLayout is used
                // directly; the drawer is opened only when it is not already open.
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(Gravity.START))
                {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);
                }
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * This will initialize the subviews.
     *
     * @param view
     */
    public void initViews(View view)
    {
        // Looks the progress bar up inside the loading_view container; this is the view later
        // handed to BaseRequest as its loader.
        mLoader = (ProgressBar) view.findViewById(R.id.loading_view).findViewById(R.id.progressBar);
        email_tv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Request code 100 must match the check in onActivityResult, or the returned list
                // is ignored.
                startActivityForResult(AddFriendActivity.getIntent(getActivity(), usernamelist), 100);
            }
        });

        send_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The email argument is the joined text shown in email_tv, not the list itself,
                // while the note is trimmed of surrounding spaces.
                SendInviteApi(email_tv.getText().toString(), add_personal_edt.getText().toString().trim());
            }
        });

        mInviteUserAdapter = new InviteUserAdapter(getActivity());
        // Each new view starts with an empty selection.
        usernamelist = new ArrayList<>();
    }

    /**
     * To get arrayList of selected Emails from {@code AddFriendActivity}
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (Config.DEBUG)
        {
            Log.v("requestCode", "requestCode: " + requestCode + "  resultCode: " + resultCode);
        }
        // Only a successful result for request 100 with data replaces the list; a cancelled pick
        // leaves the previous selection and text unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null)
        {
            // The list is read from the "updated_friends" extra and replaces the previous
            // selection as a whole.
            usernamelist = (ArrayList<String>) data.getSerializableExtra("updated_friends");
            Appendandshowmessagebox(email_tv, usernamelist);
        }
    }

    private void Appendandshowmessagebox(TextView email_tv, ArrayList<String> usernamelist)
    {
        String s = "";
        // Appends each name followed by ", ", so ["ann", "bo"] becomes "ann, bo, " including the
        // trailing separator.
        for (int j = 0; j < usernamelist.size(); j++)
        {
            s += usernamelist.get(j) + ", ";
        }
        email_tv.setText("" + s);
        if (usernamelist.size() > 0)
        {

        }
    }

    /**
     * A new BaseRequest is created for every send and kept in this field.
     */
    private BaseRequest baseRequest;

    /**
     * This will send a referral invite with the given email and note.
     *
     * @param email
     * @param note
     */
    private void SendInviteApi(String email, String note)
    {
        baseRequest = new BaseRequest(getActivity(), this);
        baseRequest.setLoaderView(mLoader);
        baseRequest.setBaseRequestListner(new RequestReceiver()
        {
            @Override
            public void onSuccess(int type, String message, Object data)
            {
                // Clearing email_tv empties the displayed addresses, though usernamelist still
                // holds the earlier selection and is sent to AddFriendActivity next time.
                email_tv.setText("");
                add_personal_edt.setText("");
                Dialogs.Alert(getActivity(), "Invite sent successfully.", Dialogs.AlertType.Success);
            }

            @Override
            public void onFailure(int code, String errorcode, String message)
            {
                Dialogs.Alert(getActivity(), message, Dialogs.AlertType.Error);

            }

            @Override
            public void onNetworkFailure(int code, String error)
            {

            }
        });
        // Builds the request body from alternating key and value arguments, with the keys "email"
        // and "note".
        JsonObject jsonObject1 = Functions.getInstance().getJsonObject("email", email, "note", note);
        // Posts the body with type 1 to the endpoint path read from the api_send_referral string
        // resource.
        baseRequest.callAPIPost(1, jsonObject1, getAppString(R.string.api_send_referral));
    }
}
