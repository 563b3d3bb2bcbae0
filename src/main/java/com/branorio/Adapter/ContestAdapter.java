/*
 * Supplies a tab pager with four fragments and their titles, taking the fragments from a list the
 * caller builds and the titles from string resources in a fixed order: live, upcoming, completed,
 * cancelled.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.branorio.Model.ContestModel;
import com.branorio.Model.StatusModel;
import com.branorio.R;

import java.util.ArrayList;

public class ContestAdapter extends FragmentStatePagerAdapter
{

    ContestModel contestModel;
    StatusModel statusModel;
    final int TAB_COUNT = 4;
    private String[] tabTitles;
    private ArrayList<Fragment> fragmentArrayList;

    public ContestAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentArrayList)
    {
        super(fm);
        // Titles are resolved once here, so positions 0 to 3 of the fragment list must follow this
        // same order.
        this.tabTitles = new String[]{context.getString(R.string.Live), context.getString(R.string.Upcoming), context.getString(R.string.Completed), context.getString(R.string.Cancelled)};
        this.fragmentArrayList = fragmentArrayList;
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount()
    {
        // The count is fixed at four whatever the list size, so the list passed in must hold at
        // least four fragments or getItem throws.
        return TAB_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabTitles[position];
    }

}
