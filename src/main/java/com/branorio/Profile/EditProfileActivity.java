package com.branorio.Profile;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;

import com.branorio.Adapter.EditProfilePagerAdapter;
import com.branorio.BaseActivity;
import com.branorio.R;

/**
 * Profile editing: the basic info and bank detail pages in a pager, sharing one update button
 * below it. The button saves the page that is showing, so it is handed to that page whenever the
 * page changes.
 */
public class EditProfileActivity extends BaseActivity {

    /**
     * The page that is showing. The pages read it to decide whether the update button is theirs.
     */
    public static int CurrentPage = 0;

    private Button mUpdateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        CurrentPage = 0;
        // Opened with "isForResult", the screen answers RESULT_OK to its caller when it closes.
        if (getIntent().getBooleanExtra("isForResult", false)) {
            setResult(RESULT_OK);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.scr_edit_profile));

        mUpdateButton = (Button) findViewById(R.id.edit_profile_update_btn);
        ViewPager viewPager = (ViewPager) findViewById(R.id.edit_profile_viewpager);
        viewPager.setAdapter(new EditProfilePagerAdapter(getSupportFragmentManager(), mUpdateButton));
        ((TabLayout) findViewById(R.id.edit_profile_tabs)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CurrentPage = position;
                for (Fragment page : getSupportFragmentManager().getFragments()) {
                    if (position == 0 && page instanceof BasicInfoFragment) {
                        ((BasicInfoFragment) page).setButton(mUpdateButton);
                    } else if (position == 1 && page instanceof BankAccountDetailsFragment) {
                        ((BankAccountDetailsFragment) page).setButton(mUpdateButton);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
