/*
 * Lets the user choose a helmet image from a three-column grid. onCreate binds the views, sets up
 * the toolbar and adapter, then requests the helmet list, whose root path and items are handed to
 * HelmetAdapter. Tapping an item sends its relative image path to the set-helmet endpoint; on
 * success the adapter's root path plus that path is stored as the session image, saved, and the
 * activity finishes with RESULT_OK. Errors from either request are shown in an alert dialog.
 */
package com.branorio.Main;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Adapter.HelmetAdapter;
import com.branorio.BaseActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.HelmetModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Dialogs;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

public class HelmetSelectionActivity extends BaseActivity {


    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    HelmetAdapter helmetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helmet_selection);
        ButterKnife.bind(this);
        initToolBar();
        initViews();
        CallApiGetHelmet();
    }

    private void initViews() {

        helmetAdapter = new HelmetAdapter(this);
        helmetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object... object) {
                // The adapter passes the item's relative image path as the first extra argument,
                // so the listener needs at least one.
                String imgPath = object[0].toString();
                CallApisetHelmet(imgPath);
            }
        });
        // Three columns per row in the helmet grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        genric_rv.setLayoutManager(gridLayoutManager);
        genric_rv.setAdapter(helmetAdapter);

    }


    /**
     * Posts an empty JSON body. Non-JSONObject or null replies are ignored; otherwise helmet_list
     * is parsed into HelmetModel items and root_path is kept in the adapter, where
     * CallApisetHelmet reads it back.
     */
    public void CallApiGetHelmet() {
        final BaseRequest baseRequest = new BaseRequest<>(HelmetSelectionActivity.this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject == null)
                    return;
                if (dataObject instanceof JSONObject) {
                    JSONObject jsonObject = ((JSONObject) dataObject);
                    ArrayList<HelmetModel> list_ = baseRequest.getDataList(jsonObject.optJSONArray("helmet_list"), HelmetModel.class);
                    String root_path = jsonObject.optString("root_path");
                    helmetAdapter.setBasePath(root_path);
                    helmetAdapter.setList(list_);
                }
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(HelmetSelectionActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(HelmetSelectionActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        baseRequest.callAPIPost(1, new JsonObject(), getAppString(R.string.api_get_hemlet));
    }


    /**
     * Only the relative path is sent to the server; the session keeps the full path. With
     * root_path "img/" and path "h1.png", the stored image is "img/h1.png".
     */
    public void CallApisetHelmet(final String path) {
        final BaseRequest baseRequest = new BaseRequest<>(HelmetSelectionActivity.this);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                SessionParam mSessionParam = new SessionParam(mContext);
                mSessionParam.image = helmetAdapter.getBasePath() + path;
                // The session is changed and saved before RESULT_OK is set, so a caller reacting
                // to the result can load the new image from the session.
                mSessionParam.persistData(mContext);
                setResult(RESULT_OK);
                Toast.makeText(HelmetSelectionActivity.this, "Image updated successfully", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {
                Dialogs.Alert(HelmetSelectionActivity.this, message, Dialogs.AlertType.Error);
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {
                Dialogs.Alert(HelmetSelectionActivity.this, message, Dialogs.AlertType.Error);
            }
        });
        JsonObject jsonObject = Functions.getInstance().getJsonObject("image", path);
        baseRequest.callAPIPost(1, jsonObject, getAppString(R.string.api_set_hemlet));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED, so only a
                // successful selection reports RESULT_OK.
                finish();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setTitle("Select One");
        Typeface.createFromAsset(this.getAssets(), "lemon-milk.ttf");
    }

}
