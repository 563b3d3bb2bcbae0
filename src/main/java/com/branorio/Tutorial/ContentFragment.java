/*
 * Shows one tutorial page whose title and description are chosen by the page position stored in
 * its arguments. newInstance puts the position in the arguments bundle under "pager_position".
 * onCreateView inflates the layout and binds the views, and onViewCreated then reads the position
 * and fills the texts. setItems needs the bound views, and the lifecycle supplies them because
 * onCreateView runs before onViewCreated.
 */
package com.branorio.Tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.R;
import com.branorio.Utility.BaseFragment;

public class ContentFragment extends BaseFragment {
    /**
     * Holds the most recent instance made by newInstance. Each call replaces it, so with several
     * pages alive it refers only to the last one created.
     */
    public static ContentFragment mContentFragment;
    @Bind(R.id.title_tv)
    protected TextView mTitleTv;
    @Bind(R.id.desc_tv)
    protected TextView mDescTv;
    @Bind(R.id.swipe_iv)
    protected ImageView mSwipeIv;

    /**
     * Page index read back from the arguments; stays 0 until controlInitialization runs.
     */
    private int mPosition = 0;

    /**
     * The position travels in the arguments bundle rather than a field, so it is still available
     * when controlInitialization reads it after the view exists.
     */
    public static ContentFragment newInstance(int position) {
        mContentFragment = new ContentFragment();
        Bundle bundle = new Bundle();
        // Set position to know current fragment
        bundle.putInt("pager_position", position);
        mContentFragment.setArguments(bundle);
        return mContentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tutorial_content_fragment, container, false);
        // Fills the @Bind fields through the generated binder; setItems relies on them being
        // non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controlInitialization(view);
    }

    private void controlInitialization(View view) {
        // Get current postion
        mPosition = getArguments().getInt("pager_position");
        // Set title and desc to corresponding fragment
        setItems();
    }

    /**
     * Maps positions 0 to 3 to the matching header and message strings. Any other value sets no
     * text, leaving whatever the layout holds. TutorialPagerAdapter passes position % 4, which
     * keeps the value in range.
     */
    private void setItems() {
        if (mPosition == 0) {
            mTitleTv.setText(getAppString(R.string.tutorial_header1));
            mDescTv.setText(getAppString(R.string.tutorial_message1));
        } else if (mPosition == 1) {
            mTitleTv.setText(getAppString(R.string.tutorial_header2));
            mDescTv.setText(getAppString(R.string.tutorial_message2));
        } else if (mPosition == 2) {
            mTitleTv.setText(getAppString(R.string.tutorial_header3));
            mDescTv.setText(getAppString(R.string.tutorial_message3));
        } else if (mPosition == 3) {
            mTitleTv.setText(getAppString(R.string.tutorial_header4));
            mDescTv.setText(getAppString(R.string.tutorial_message4));
        }
    }
}
