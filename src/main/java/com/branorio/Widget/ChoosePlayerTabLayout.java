/*
 * A horizontal row of equal-width position tabs built from a list of PositionModel entries, with
 * one tab highlighted at a time. addTabs inflates one child per entry and styles it by comparing
 * its index with current_tab. A click on a child calls setTabChange and then the registered
 * OnTabChangeListener. setTabChange restyles only the old and new children and reads names from
 * mList, so addTabs must run first.
 */
package com.branorio.Widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branorio.Functions;
import com.branorio.Model.PositionModel;
import com.branorio.R;

import java.util.ArrayList;

public class ChoosePlayerTabLayout extends LinearLayout {

    /**
     * Index of the highlighted child. It starts at 0, so the first tab is drawn selected, and
     * addTabs does not reset it.
     */
    private int current_tab = 0;
    /**
     * Both indicator fields hold color resource ids, resolved with getColor each time a tab is
     * styled. The unselected one also paints the whole background of unselected tabs.
     */
    private int selected_indicator_color = R.color.my_team_selected_color;
    private int unselected_indicator_color = R.color.tab_indicator_color;
    /**
     * Kept from the last addTabs call so setTabChange can look up the position name, and so the
     * icon, of a tab by index.
     */
    ArrayList<PositionModel> mList = new ArrayList<>();


    public ChoosePlayerTabLayout(Context context) {
        super(context);
        init();
    }

    /*
 * Constructor
 */
    public ChoosePlayerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /*
 * Constructor
 */
    public ChoosePlayerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    public void addTabs(final ArrayList<PositionModel> mlist) {
        mList = mlist;
        // The weight sum equals the tab count and each child below gets width 0 with weight 1, so
        // with 4 positions every tab takes a quarter of the width.
        this.setWeightSum(mlist.size());
        this.removeAllViews();
        for (int i = 0; i < mlist.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_player_tab, null); // inflate row
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT); // (width, height)
            layoutParams.weight = 1;
            view.setLayoutParams(layoutParams);
            getResources().getIdentifier(Functions.getInstance().getImageNameFromPosition(mlist.get(i).position_name), "drawable", getContext().getPackageName());
            ImageView selectedIv = (ImageView) view.findViewById(R.id.selected_iv);
            TextView positionTv = (TextView) view.findViewById(R.id.position_tv);
            positionTv.setText(mlist.get(i).position_name);
            View tabIndicator = view.findViewById(R.id.tab_indicator); // bottom line
            RelativeLayout mainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            int identifier;
            // The selected tab gets the selected background and indicator colors and a white icon
            // tint. The others use the unselected color for both and tint the icon with the border
            // color. Both branches pick a drawable named from the position name.
            if (i == current_tab) {
                mainRl.setBackgroundColor(getContext().getResources().getColor(R.color.tab_selected_color));
                tabIndicator.setBackgroundColor(getResources().getColor(this.selected_indicator_color));
                identifier = getResources().getIdentifier(Functions.getInstance().getImageNameFromPosition(mlist.get(i).position_name), "drawable", getContext().getPackageName());
                selectedIv.setImageResource(identifier);
                selectedIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                identifier = getResources().getIdentifier(Functions.getInstance().getImageNameFromPosition(mlist.get(i).position_name), "drawable", getContext().getPackageName());
                selectedIv.setImageResource(identifier);
                mainRl.setBackgroundColor(getContext().getResources().getColor(unselected_indicator_color));
                tabIndicator.setBackgroundColor(getContext().getResources().getColor(unselected_indicator_color));
                selectedIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.border));
            }
            // The index is carried in the tag so the click listener can read back which tab was
            // pressed.
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight moves before the listener runs, so the listener sees the new
                    // tab already styled. onTabChangeListener must be set by then.
                    setTabChange((int) v.getTag());
                    onTabChangeListener.onTabChange((int) v.getTag());
                }
            });
            this.addView(view);
        }
    }


    /**
     * Restyles the current tab as unselected and tab as selected, then keeps tab in current_tab.
     * Children that do not exist are skipped, but tab must still index mList, since its icon name
     * is read before the null check. Example: going from 0 to 2 restyles only children 0 and 2.
     */
    public void setTabChange(int tab) {
        View view = getChildAt(current_tab); // rel view
        if (view != null) {
            int identifier = getResources().getIdentifier(Functions.getInstance().getImageNameFromPosition(mList.get(current_tab).position_name), "drawable", getContext().getPackageName());
            RelativeLayout mainRl = (RelativeLayout) view.findViewById(R.id.main_rl);
            mainRl.setBackgroundColor(getContext().getResources().getColor(unselected_indicator_color));
            View tabIndicator = view.findViewById(R.id.tab_indicator); // bottom line
            tabIndicator.setBackgroundColor(getResources().getColor(unselected_indicator_color));
            ImageView selectedIv = (ImageView) view.findViewById(R.id.selected_iv);
            selectedIv.setImageResource(identifier);
            selectedIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.border));
        }
        current_tab = tab;
        int identifier_selected = getResources().getIdentifier(Functions.getInstance().getImageNameFromPosition(mList.get(current_tab).position_name), "drawable", getContext().getPackageName());
        View haveToSelectedView = getChildAt(current_tab);
        if (haveToSelectedView != null) {
            RelativeLayout mainRl = (RelativeLayout) haveToSelectedView.findViewById(R.id.main_rl);
            View tabIndicator = haveToSelectedView.findViewById(R.id.tab_indicator); // bottom line
            mainRl.setBackgroundColor(getContext().getResources().getColor(R.color.tab_selected_color));
            tabIndicator.setBackgroundColor(getResources().getColor(selected_indicator_color));
            ImageView selectedIv = (ImageView) haveToSelectedView.findViewById(R.id.selected_iv);
            selectedIv.setImageResource(identifier_selected);
            selectedIv.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

        }

    }

    /**
     * @param tabNum index 0 based
     */
    public TextView getTabAt(int tabNum) {
        // Returns the count text view of a tab, or null when no child exists at that index.
        View tab = this.getChildAt(tabNum);
        if (tab == null)
            return null;
        return (TextView) tab.findViewById(R.id.position_count_tv);
    }

    /**
     * Same as getTabAt but for the range text view. There is no null check here, so tabNum must
     * name an existing tab.
     */
    public TextView getRanTabAt(int tabNum) {
        View tab = this.getChildAt(tabNum);
        return tab.findViewById(R.id.range_tv);
    }

    public interface OnTabChangeListener {
        public void onTabChange(int selected);
    }

    OnTabChangeListener onTabChangeListener;

    public void setOnChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }


}
