/*
 * Provides the three finance tabs, transactions, deposit and withdrawal, in that order with
 * matching titles. The fragments are created once in the constructor and served from the fragments
 * list. The deposit page is given the entry fee string and the ViewPager passed in.
 */
package com.branorio.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.branorio.Finance.DepositFragment;
import com.branorio.Finance.TransactionsFragment;
import com.branorio.Finance.WithdrawalFragment;

import java.util.ArrayList;

public class FinancePagerAdapter extends FragmentPagerAdapter {

        final int TAB_COUNT = 3;
    public ArrayList<Fragment> fragments;
    private String tabTitles[] = new String[]{"Transactions","Deposit","Withdrawal"};
    String entryFee;
        ViewPager contest_viewpager;



    /**
     * entryFee and contest_viewpager must be assigned before addFragments runs, because the
     * deposit fragment is built from them.
     */
    public FinancePagerAdapter(FragmentManager fragmentManager, String entryFees, ViewPager viewpager) {
            super(fragmentManager);
        fragments = new ArrayList<>();
            entryFee = entryFees;
            contest_viewpager = viewpager;
                addFragments();
        }

    /**
     * Rebuilds the list from scratch; positions 0 to 2 line up with tabTitles and with TAB_COUNT.
     */
    public void addFragments(){
        fragments = new ArrayList<>();
        fragments.add(TransactionsFragment.newInstance(0));
        fragments.add(DepositFragment.newInstance(1,entryFee,contest_viewpager));
        fragments.add(WithdrawalFragment.newInstance(2));

    }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so the pager and the fragments list share the same
            // objects.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
