/*
 * Builds the refer-a-friend screen. It installs its own toolbar as the activity's action bar with
 * a menu icon, then fills a view pager with two child pages and links the pager to a tab strip.
 * The home button opens the main activity's navigation drawer rather than going up, so the host
 * must be a MainActivity and the fragment must register for menu callbacks.
 */
package com.branorio.referfriend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.branorio.Main.MainActivity;
import com.branorio.R;
import com.branorio.Utility.BaseFragment;

/**
 * Refer-a-friend screen of the drawer, one tab each: the user's referral code with sharing, and the
 * referrals made so far.
 */
public class ReferParentFragment extends BaseFragment {

    /**
     * The order fixes the tabs: index 0 is the code page and index 1 the referrals list. getItem,
     * getCount and getPageTitle all read this array, so a new tab needs a title here and a branch
     * in getItem.
     */
    private static final int[] TITLES = {R.string.refer_tab_code, R.string.refer_tab_referrals};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragmet_contest, container, false);
        // The toolbar sits inside the included header, so it is found in two steps;
        // setSupportActionBar must run before getSupportActionBar can return it.
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.header).findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.nav_refer_friend));

        ViewPager pager = (ViewPager) rootView.findViewById(R.id.contest_viewpager);
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page receives its tab title and its index.
                String title = getString(TITLES[position]);
                if (position == 0) {
                    return ReferFragment.newInstance(title, position);
                }
                return ReferDetailFragment.newInstance(title, position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) rootView.findViewById(R.id.contest_tabs)).setupWithViewPager(pager);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment never receives onOptionsItemSelected, and the menu icon
        // set above would do nothing.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home shows the menu icon, so it opens the drawer from the start edge; any other item
        // falls through to the base class.
        if (item.getItemId() == android.R.id.home) {
            ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
