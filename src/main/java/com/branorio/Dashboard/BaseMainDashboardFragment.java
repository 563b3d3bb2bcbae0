package com.branorio.Dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Main.MainActivity;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

/**
 * The dashboard screen of MainActivity: a header with the drawer button and a title, above the
 * DashboardFragment, which is added as a child and writes the current week into the title.
 */
public class BaseMainDashboardFragment extends Fragment {

    private TextView header_tv;

    public TextView getHeader_tv() {
        return header_tv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_main_dashboard, container, false);
        header_tv = (TextView) rootView.findViewById(R.id.header_tv);
        FontLoader.setLemonTypeface(header_tv);
        rootView.findViewById(R.id.menu_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).ToggleDrawer();
            }
        });
        // A recreated fragment gets its child back from the saved state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_container_fl, new DashboardFragment())
                    .commit();
        }
        return rootView;
    }
}
