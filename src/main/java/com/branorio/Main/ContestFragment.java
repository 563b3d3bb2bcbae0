/*
 * Hosts the user's contests in three swipeable tabs, live, upcoming and completed, each a contest
 * list fragment created with its own type argument. The fragment also drives the host activity's
 * navigation drawer from the toolbar. onCreateView reads the starting tab from the arguments,
 * installs the fragment's toolbar as the activity's action bar, then builds the pager and selects
 * that tab. The filter menu action forwards to whichever page is showing. The host must be a
 * MainActivity, whose drawer and keyboard helper are used through casts.
 */
package com.branorio.Main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.branorio.BaseActivity;
import com.branorio.Contest.MyContestCompletedFragment;
import com.branorio.Contest.MyContestFragment;
import com.branorio.Contest.MyContestUpcomingFragment;
import com.branorio.R;

import java.util.ArrayList;

public class ContestFragment extends Fragment implements View.OnClickListener {

    //Views
    TabLayout contest_tabs;
    ViewPager contest_viewpager;

    //Variables
    MyContestFragment tab1;
    MyContestUpcomingFragment tab2;
    MyContestCompletedFragment tab3;

    //ToolBar
    private Toolbar toolbar;
    private ActionBar mActionBar;
    boolean isFromSeasionLong = false;

    //Other Variables
    private ArrayList<Fragment> fragmentList;

    //currentTab
    int currentTab = 0;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turning on options-menu participation is what makes onCreateOptionsMenu run and add the
        // mycontest menu that holds the filter action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragmet_contest, container, false);
        // getArguments must return a bundle here. currentTab defaults to 0, the live tab, and is
        // applied only after the adapter is set in InitializeHeader.
        currentTab = getArguments().getInt("currentTab", 0);
        isFromSeasionLong = getArguments().getBoolean("isFromSeasionLong", false);

        initToolBar(rootView);
        InitializeHeader(rootView);
        return rootView;
    }


    /*
   * @param rootView
   * This method is used to initialize toolbar
   */
    private void initToolBar(View rootView) {

        // The toolbar sits inside the included header layout, so it is found in two steps. Setting
        // it as the support action bar is what lets getSupportActionBar return it on the next
        // line.
        toolbar = (Toolbar) rootView.findViewById(R.id.header).findViewById(R.id.toolbar_view);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The up slot shows a menu icon, and its taps arrive in onOptionsItemSelected as
        // android.R.id.home, where they open the drawer.
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.nav_myleagues));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.mycontest, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        ((MainActivity) getActivity()).hideSoftKeyboard(getActivity());
        ((MainActivity) getActivity()).mDrawerLayout.closeDrawers();

        // Before this switch, every item hides the keyboard and closes any open drawer; the home
        // item then opens the start drawer.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mActionBar != null) {
                    mActionBar.invalidateOptionsMenu();
                }
                if (!((MainActivity) getActivity()).mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(GravityCompat.START);
                }
                return true;

            case R.id.action_filter:

                // Each page index is cast to the type placed at that index in setViewPager: 0 is
                // live, 1 is upcoming and 2 is completed. Reordering fragmentList means these
                // casts must change with it.
                if(contest_viewpager.getCurrentItem() == 0)
                {
                    ((MyContestFragment) contest_viewpager.getAdapter().instantiateItem(contest_viewpager, 0)).callFilterScreen();
                }
                else if(contest_viewpager.getCurrentItem() == 1)
                {
                    ((MyContestUpcomingFragment) contest_viewpager.getAdapter().instantiateItem(contest_viewpager, 1)).callFilterScreen();
                }
                else if(contest_viewpager.getCurrentItem() == 2)
                {
                    ((MyContestCompletedFragment) contest_viewpager.getAdapter().instantiateItem(contest_viewpager, 2)).callFilterScreen();
                }

                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /*
   * This method is used to initialize the UIs and the data to UIs
   * */
    private void InitializeHeader(View rootView) {

        contest_tabs = (TabLayout) rootView.findViewById(R.id.contest_tabs);
        contest_viewpager = (ViewPager) rootView.findViewById(R.id.contest_viewpager);

        setViewPager();
        // This must run after setViewPager so the adapter exists. ViewPager clamps a currentTab
        // outside 0 to 2 to the nearest valid page.
        contest_viewpager.setCurrentItem(currentTab);

    }

    /*
    * This method is responsible to initialize view pager
    * */
    private void setViewPager() {
        fragmentList = new ArrayList<>();
        // The string passed to newInstance differs from the tab position: live gets "1", upcoming
        // gets "0" and completed gets "2".
        tab1 = (MyContestFragment) MyContestFragment.newInstance("1");
        tab2 = (MyContestUpcomingFragment) MyContestUpcomingFragment.newInstance("0");
        tab3 = (MyContestCompletedFragment) MyContestCompletedFragment.newInstance("2");
        fragmentList.add(tab1);
        fragmentList.add(tab2);
        fragmentList.add(tab3);
        // The filter action asks the adapter for the page it holds, which may be a restored
        // instance rather than tab1 to tab3.
        contest_viewpager.setAdapter(new PagerAdapterContest(getActivity(), getChildFragmentManager(), fragmentList));

        // setupWithViewPager builds one tab per page from getPageTitle, which returns an empty
        // string. The titles below therefore have to be set after this call, which rebuilds the
        // tabs.
        contest_tabs.setupWithViewPager(contest_viewpager);

        //set tab titles
        contest_tabs.getTabAt(0).setText(((BaseActivity) getActivity()).getAppString(R.string.live));
        contest_tabs.getTabAt(1).setText(((BaseActivity) getActivity()).getAppString(R.string.upcoming));
        contest_tabs.getTabAt(2).setText(((BaseActivity) getActivity()).getAppString(R.string.completed));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.left_ib:
                ((MainActivity) getActivity()).mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
    }

    /**
     * getItem returns the instance stored at that position in the shared list rather than a new
     * fragment. The count is the list size, which is three here.
     */
    public class PagerAdapterContest extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragmentArrayList;

        public PagerAdapterContest(Context c, FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
            super(fm);
            this.fragmentArrayList = fragmentArrayList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These empty titles are overwritten by the setText calls in setViewPager, which run
            // after the tabs are built.
            return "";
        }

    }
}
