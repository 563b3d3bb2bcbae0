/*
 * Builds the settings list from the ROWS title table, shows it in a RecyclerView, and maps each
 * tapped position back to its title resource. onRowClick switches on that title to start an
 * activity, swap a web page fragment into fragment_container, or sign out. The order of ROWS is
 * the only link between a row's position and its action, while each action keys on the title, so
 * moving a row means editing ROWS alone.
 */
package com.branorio.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branorio.Adapter.SettingAdapter;
import com.branorio.Auth.LoginActivity;
import com.branorio.BaseActivity;
import com.branorio.Dashboard.DashboardFragment;
import com.branorio.HowToPlayFragment;
import com.branorio.Interface.RecyclerItemClickListener;
import com.branorio.Main.HelmetSelectionActivity;
import com.branorio.Main.MainActivity;
import com.branorio.Main.MyProfileActivity;
import com.branorio.Model.SettingModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.Config;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

/**
 * Settings screen of the drawer: one row per entry. Rows open profile editing, the password and
 * helmet screens, the web pages named in Config, or sign the user out.
 */
public class SettingFragment extends Fragment {

    /**
     * The rows, top to bottom, by their title.
     */
    private static final int[] ROWS = {
            R.string.scr_edit_profile,
            R.string.change_password,
            R.string.scr_setting_helmet,
            R.string.scr_setting_how_to_play,
            R.string.scr_setting_rules,
            R.string.conditions_header,
            R.string.scr_setting_referral_policy,
            R.string.scr_setting_contact_us,
            R.string.scr_setting_log_out
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        ImageButton back_ib = (ImageButton) rootView.findViewById(R.id.back_ib);
        TextView header_tv = (TextView) rootView.findViewById(R.id.header_tv);
        // The layout's back button is reused as the drawer button: its icon becomes the menu icon
        // and its click toggles the host MainActivity's drawer, so the host must be a
        // MainActivity.
        back_ib.setImageResource(R.drawable.ic_menu);
        back_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).ToggleDrawer();
            }
        });
        header_tv.setText(getString(R.string.nav_settings));
        FontLoader.setLemonTypeface(header_tv);
        // These views are in fragment_settings but have no part on this screen; GONE hides them
        // and frees their space.
        rootView.findViewById(R.id.right_ib).setVisibility(View.GONE);
        rootView.findViewById(R.id.login_tv).setVisibility(View.GONE);
        rootView.findViewById(R.id.delete_tv).setVisibility(View.GONE);
        rootView.findViewById(R.id.email_tv).setVisibility(View.GONE);
        rootView.findViewById(R.id.no_history_tv).setVisibility(View.GONE);

        // One SettingModel per entry of ROWS, in the same order, so adapter position i shows the
        // title of ROWS[i].
        ArrayList<SettingModel> rows = new ArrayList<>();
        for (int title : ROWS) {
            SettingModel model = new SettingModel();
            model.setTitle(getString(title));
            rows.add(model);
        }
        RecyclerView setting_list = (RecyclerView) rootView.findViewById(R.id.setting_list);
        setting_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        setting_list.setAdapter(new SettingAdapter(rows, getActivity()));
        // Taps are caught by a touch listener on the list rather than by the adapter; the position
        // it reports is the adapter position.
        setting_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), setting_list, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes ROWS directly, e.g. position 8 is the log-out row; this
                // holds only while the adapter shows exactly the rows built above.
                onRowClick(ROWS[position]);
            }

            // Long presses do nothing.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return rootView;
    }

    /**
     * Each case keys on the title resource rather than the position, so reordering ROWS keeps
     * every action with its row; a title with no case does nothing.
     */
    private void onRowClick(int title) {
        switch (title) {
            case R.string.scr_edit_profile:
                // The intent comes from MyProfileActivity's own factory, with this fragment's
                // class name as one of its arguments.
                startActivity(MyProfileActivity.getIntent(getActivity(), SettingFragment.class.getName(), false, ""));
                break;
            case R.string.change_password:
                startActivity(new Intent(getActivity(), ChangePassword.class));
                break;
            case R.string.scr_setting_helmet:
                startActivity(new Intent(getActivity(), HelmetSelectionActivity.class));
                break;
            case R.string.scr_setting_how_to_play:
                // The five web rows share showWebPage; each passes its Config path and its own
                // title resource, so the page header matches the row tapped.
                showWebPage(Config.REMAINING_URL_HOW_TO_PLAY, title);
                break;
            case R.string.scr_setting_rules:
                showWebPage(Config.REMAINING_URL_RULES, title);
                break;
            case R.string.conditions_header:
                showWebPage(Config.REMAINING_URL_TERMEANDCONDITION, title);
                break;
            case R.string.scr_setting_referral_policy:
                showWebPage(Config.REMAINING_URL_REFERRALPOLICY, title);
                break;
            case R.string.scr_setting_contact_us:
                showWebPage(Config.REMAINING_URL_FEEDBACK, title);
                break;
            case R.string.scr_setting_log_out:
                // An empty session key is the signed-out state that the splash screen checks.
                SessionParam.setSaveSessionKey(getActivity(), "");
                // The static field outlives the screens, so it is reset together with the session
                // key.
                DashboardFragment.questionsQuickModel = null;
                ((BaseActivity) getActivity()).finishAllActivities();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * Shows the page at Config.BASE_URL + remainUrl in place of this screen.
     */
    private void showWebPage(String remainUrl, int title) {
        // The keys "remainUrl" and "title" are the argument names HowToPlayFragment reads; the
        // title goes as resolved text, not as a resource id.
        Bundle bundle = new Bundle();
        bundle.putString("remainUrl", remainUrl);
        bundle.putString("title", getString(title));
        Fragment fragment = new HowToPlayFragment();
        fragment.setArguments(bundle);
        // replace with no addToBackStack swaps the settings screen out of fragment_container for
        // good, so Back does not bring it back through the fragment stack.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
