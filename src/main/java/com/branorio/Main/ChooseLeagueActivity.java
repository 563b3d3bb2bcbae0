/*
 * Lets the user join a public league, join a private league by code, or create a league through a
 * dialog, each by posting to a backend endpoint through BaseRequest. onViewClicked routes the
 * three button taps to callJoinAPI or CallCreateLeagueAPI. On success, both paths show a success
 * alert and, once it hides, store the returned contest id and a joined flag in SessionParam and
 * open MainActivity. Failures show the server message, or a generic Error alert when there is
 * none. Views are injected by ButterKnife in onCreate, so every click path depends on that binding
 * having run.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.DialogClickLitener;
import com.branorio.Utility.Dialogs;
import com.branorio.Utility.FontLoader;
import com.google.gson.JsonObject;
import com.tapadoo.alerter.OnHideAlertListener;

import org.json.JSONObject;

public class ChooseLeagueActivity extends BaseActivity {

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
    RelativeLayout loading_view;
    @Bind(R.id.rl_2)
    RelativeLayout rl_2;
    @Bind(R.id.rl_1)
    RelativeLayout rl_1;


    Context mContext;
    JSONObject jsonObject = null;

    View loader;
    /**
     * The toolbar's up arrow, enabled by setToolBar in onCreate, behaves like the back button; any
     * other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setcolorLollipop();
        setContentView(R.layout.fragment_choose_league);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        // It must also precede the FontLoader calls that use rl_1, rl_2 and createLeagueBtn.
        ButterKnife.bind(this);

        setToolBar(getString(R.string.choose_league), true);

        FontLoader.SetFontToWholeView(this, rl_1, null);
        FontLoader.SetFontToWholeView(this, rl_2, null);
        FontLoader.setLemonTypeface(createLeagueBtn);
    }


    @OnClick({R.id.public_join_button, R.id.league_join_btn, R.id.create_league_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_join_button:

                callJoinAPI("0","");
                break;
            case R.id.league_join_btn:
                // An empty code field shows an error alert instead of sending a request. Any
                // non-empty text, including text of spaces only, is sent as the contest_unique_id.
                if(codeEt.getText().toString().length()>0) {
                    callJoinAPI("0",codeEt.getText().toString());
                }
                else {
                    Dialogs.Alert((Activity)mContext,getString(R.string.please_enter_league_code), Dialogs.AlertType.Error);
                }
                break;
            case R.id.create_league_btn:
                // Whatever string the dialog passes back as strResponse is posted as the
                // contest_name field of the create request.
                Dialogs.crateLeagueDialog(mContext, new DialogClickLitener() {
                    @Override
                    public void onClick(View clickedView, String strResponse, Object... other) {
                        CallCreateLeagueAPI(strResponse);
                    }
                });
                break;
        }
    }

    private void CallCreateLeagueAPI(String strResponse) {
        final BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(loader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, final String responseString, Object data) {
                // The session update and navigation wait for the alert to hide, so the user sees
                // the server message before MainActivity opens.
                Dialogs.Alert((Activity)mContext,baseRequest.message, Dialogs.AlertType.Success, new OnHideAlertListener() {
                    @Override
                    public void onHide() {

                        JSONObject jsonObject;
                        // A body that does not parse falls back to an empty object.
                        // optString("data") then yields an empty string, and the flow still stores
                        // league_join "1" and opens MainActivity.
                        try {
                            jsonObject = new JSONObject(responseString);
                        } catch (Exception e) {
                            jsonObject = new JSONObject();
                        }
                        SessionParam param = new SessionParam(mContext);
                        param.contest_unique_id = jsonObject.optString("data");
                        param.league_join = "1";
                        param.persistData(mContext);
                        startActivity(new Intent(mContext,MainActivity.class));
                    }
                });
            }

            @Override
            public void onNetworkFailure(int requestCode, String errorString) {

            }

            @Override
            public void onFailure(int requestCode, String responseCode, String message) {
                Dialogs.Alert((Activity)mContext,(message==null)?"Error":message, Dialogs.AlertType.Error);
            }
        });

        JsonObject obj = Functions.getInstance().getJsonObject("contest_name",strResponse);
        // Request code 1 is handed back to the listener callbacks, but neither callback here looks
        // at it.
        baseRequest.callAPIPost(1,obj,getAppString(R.string.api_create_private_contest));


    }

    private void callJoinAPI(String contest_access_type,String leagueCode) {
        final BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setLoaderView(loader);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String responseString, Object data) {
                // The parsed result goes into the activity field jsonObject, which onHide reads
                // later when the alert is dismissed. A body that does not parse leaves it null and
                // skips both the alert and the navigation.
                try {
                    jsonObject = new JSONObject(responseString);
                } catch (Exception e) {
                    jsonObject = null;
                }
                if (jsonObject != null) {
                    Dialogs.Alert((Activity)mContext,baseRequest.message, Dialogs.AlertType.Success, new OnHideAlertListener() {
                        @Override
                        public void onHide() {
                            SessionParam param = new SessionParam(mContext);
                            param.contest_unique_id = jsonObject.optString("data");
                            param.league_join = "1";
                            param.persistData(mContext);
                            startActivity(new Intent(mContext,MainActivity.class));
                        }
                    });
                }
            }

            @Override
            public void onFailure(int requestCode, String responseCode, String message) {
                Dialogs.Alert((Activity)mContext,(message==null)?"Error":message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String errorString) {

            }
        });

        // Public join sends an empty code and private join sends the typed code; both callers pass
        // "0" as contest_access_type.
        JsonObject obj = Functions.getInstance().getJsonObject("contest_unique_id",leagueCode,"contest_access_type",contest_access_type);
        baseRequest.callAPIPost(1,obj,getAppString(R.string.api_join_contest));
    }
}
