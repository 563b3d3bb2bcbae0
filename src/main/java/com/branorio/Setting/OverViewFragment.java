/*
 * Inflates the overview layout, sets the header font through FontLoader, wires the menu button to
 * the host MainActivity's ToggleDrawer, and fills the ViewPager with a TutorialPagerAdapter built
 * on this fragment's child fragment manager.
 */
package com.branorio.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Main.MainActivity;
import com.branorio.R;
import com.branorio.Tutorial.TutorialPagerAdapter;
import com.branorio.Utility.FontLoader;

/**
 * Overview screen of the drawer: the tutorial pages, swiped through in a pager under a header with
 * the drawer button.
 */
public class OverViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_overview, container, false);
        FontLoader.setLemonTypeface((TextView) rootView.findViewById(R.id.header_tv));
        // The cast means this fragment must be hosted by MainActivity; any other host throws
        // ClassCastException on the first tap.
        rootView.findViewById(R.id.menu_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).ToggleDrawer();
            }
        });
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.overview_viewpager);
        // The pages go through the child fragment manager, so the fragments the adapter makes are
        // nested in this fragment rather than held by the activity.
        viewPager.setAdapter(new TutorialPagerAdapter(getChildFragmentManager()));
        return rootView;
    }
}
