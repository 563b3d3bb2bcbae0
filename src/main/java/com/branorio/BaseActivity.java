package com.branorio;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.branorio.Model.ContestModel;
import com.branorio.Model.FormationModel;
import com.branorio.Model.TeamListModel;

import java.util.ArrayList;

/**
 * Base of the app's screens: string, keyboard, toolbar and lineup helpers, and a way to close
 * every open screen at once.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Screens of the app that are open now, oldest first.
     */
    private static final ArrayList<BaseActivity> runningActivities = new ArrayList<>();

    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        runningActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        runningActivities.remove(this);
        super.onDestroy();
    }

    /**
     * Closes every open screen of the app, this one included.
     */
    public void finishAllActivities() {
        for (BaseActivity activity : new ArrayList<>(runningActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Returns "" instead of null for an empty resource string.
     */
    public String getAppString(int id) {
        String appStr = "";
        String resString = getResources().getString(id);
        if (!TextUtils.isEmpty(resString)) {
            appStr = resString;
        }
        return appStr;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * Colours the status bar with the app's dark colour (Lollipop and later).
     */
    public void setcolorLollipop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    /**
     * Uses the layout's toolbar_view as the action bar with the given title; showBack shows the up
     * arrow.
     */
    public void setToolBar(String title, boolean showBack) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
            actionBar.setDisplayShowHomeEnabled(showBack);
        }
    }

    /**
     * Tints the field's icon: the app colour once the field holds text, grey while it is empty.
     */
    public void updateColor(ImageButton imageButton, EditText editText) {
        int color = editText.getText().toString().length() > 0 ? R.color.colorPrimary : R.color.border;
        imageButton.setColorFilter(ContextCompat.getColor(this, color));
    }

    public void showSoftKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftKeyboard(Context context) {
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /**
     * The formations a lineup can take (defenders-midfielders-forwards).
     */
    public ArrayList<FormationModel> createFormation() {
        ArrayList<FormationModel> list = new ArrayList<>();
        String[] formations = {"3-4-3", "3-5-2", "4-3-3", "4-4-2", "4-5-1", "5-3-2", "5-4-1"};
        for (int i = 0; i < formations.length; i++) {
            list.add(new FormationModel(i + 1, formations[i], String.valueOf(i + 1)));
        }
        return list;
    }

    /**
     * Anything except null, "null" or "0" counts as turbo. The comparison ignores case.
     */
    public String getLineUpType(String is_turbo_lineup) {
        return is_turbo_lineup != null
                && !is_turbo_lineup.equalsIgnoreCase("null")
                && !is_turbo_lineup.equalsIgnoreCase("0") ?
                getString(R.string.turbo_lineup) : getString(R.string.normal_lineup);
    }

    /**
     * With "1", keeps only teams flagged "1", otherwise every team not flagged "1"; then, when
     * joinedTeamList is non-null, drops the teams whose lineup_master_id appears there.
     */
    public ArrayList<TeamListModel> getFilteredTeamList(ArrayList<TeamListModel> allTeamList, String isTurbolineUp,
                                                        ArrayList<ContestModel.JoinedTeams> joinedTeamList) {
        ArrayList<TeamListModel> filteredTeamList = new ArrayList<>();
        if (isTurbolineUp != null && isTurbolineUp.equalsIgnoreCase("1")) {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (allTeamList.get(i).getIs_turbo_lineup() != null && allTeamList.get(i).getIs_turbo_lineup().equalsIgnoreCase("1")) {
                    filteredTeamList.add(allTeamList.get(i));
                }
            }
        } else {
            for (int i = 0; i < allTeamList.size(); i++) {
                if (!"1".equalsIgnoreCase(allTeamList.get(i).getIs_turbo_lineup())) {
                    filteredTeamList.add(allTeamList.get(i));
                }
            }
        }

        if (joinedTeamList != null) {
            ArrayList<TeamListModel> unJoinedTeamList = new ArrayList<>();
            for (int i = 0; i < filteredTeamList.size(); i++) {
                boolean hasJoined = false;
                for (int k = 0; k < joinedTeamList.size(); k++) {
                    if (filteredTeamList.get(i).getLineup_master_id().equals(joinedTeamList.get(k).getLineup_master_id())) {
                        hasJoined = true;
                    }
                }
                if (!hasJoined) {
                    unJoinedTeamList.add(filteredTeamList.get(i));
                }
            }
            return unJoinedTeamList;
        }
        return filteredTeamList;
    }
}
