/*
 * Supplies the two tabs of a profile editing pager, with a basic info page at position 0 and a
 * bank details page at position 1, titled from tabTitles. Both fragments receive the same update
 * button passed to the constructor, and getItem keeps the most recently created instance of each
 * in fragment1 and fragment2.
 */
package com.branorio.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.Button;

import com.branorio.Profile.BankAccountDetailsFragment;
import com.branorio.Profile.BasicInfoFragment;

public class EditProfilePagerAdapter extends FragmentPagerAdapter {

        final int TAB_COUNT = 2;
        private String tabTitles[] = new String[]{"Basic Info","Bank Details"};
        BasicInfoFragment fragment1;
        BankAccountDetailsFragment fragment2;

        Button mUpdateButton;



    /**
     * The button is stored and handed to each page as it is created, so both pages act on one
     * shared button.
     */
    public EditProfilePagerAdapter(FragmentManager fragmentManager, Button button) {
            super(fragmentManager);
            mUpdateButton = button;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet, so fragment1 and fragment2 are assigned only on those calls.
            if (position == 0) {
                fragment1 = (BasicInfoFragment) BasicInfoFragment.newInstance(position);
                fragment1.setButton(mUpdateButton);
                return fragment1;
            } else if (position == 1) {
                fragment2 = (BankAccountDetailsFragment) BankAccountDetailsFragment.newInstance(position);
                fragment2.setButton(mUpdateButton);
                return fragment2;
            } else {
                // Not reached while getCount returns TAB_COUNT of 2.
                return null;
            }
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            for (int k =0;k<TAB_COUNT;k++){
                tabTitles[k] = tabTitles[k];
            }
            return tabTitles[position];
        }
    }
