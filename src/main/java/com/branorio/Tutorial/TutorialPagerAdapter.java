/*
 * Feeds the tutorial pager 200 full-width pages that cycle through the four ContentFragment
 * screens. Each page gets a new ContentFragment built for position % 4, so page 5 shows the same
 * content as page 1, and the 200 pages cover fifty cycles.
 */
package com.branorio.Tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public float getPageWidth(int position) {
        return 1.0f;
    }

    @Override
    public Fragment getItem(int position) {
        return getFragmentBasedOnPosition(position);
    }

    @Override
    public int getCount() {
        return 200;
    }

    private Fragment getFragmentBasedOnPosition(int position) {
        int fragmentPos = position % 4;
        return ContentFragment.newInstance(fragmentPos);
    }
}
