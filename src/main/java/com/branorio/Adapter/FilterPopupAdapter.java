/*
 * Renders a popup list of schedule entries and highlights the row whose index equals selectedItem
 * with colorPrimary text on the tutorial_box_bg background. Each getView inflates a new row, binds
 * it through ButterKnife and applies the app font with FontLoader.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.SeasonScheduleModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class FilterPopupAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Index of the highlighted row. The default of -1 matches no position, so nothing is
     * highlighted; the field is public so callers can change it before a refresh.
     */
    public int selectedItem = -1;
    public ArrayList<SeasonScheduleModel> list = new ArrayList<>();

    public FilterPopupAdapter(Context context, ArrayList<SeasonScheduleModel> list_,
                              int selectedItem1) {
        mContext = context;
        selectedItem = selectedItem1;
        list = list_;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and id 0 below for every position; getView reads the list directly by
        // index instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The passed-in view is ignored and a new row is inflated on every call, so no row can
        // keep an earlier highlight.
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_filter_listing, null);
        holder = new ViewHolder(view);

        // The first entry shows only its home value as a single label; an entry at position 2 with
        // home "A" and away "B" reads "A VS B".
        if (position == 0) {
            holder.titleTv.setText(list.get(position).getHome());
        } else {
            holder.titleTv.setText(list.get(position).getHome() + " VS " + list.get(position).getAway());
        }

        if (selectedItem == position) {
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.fullRl.setBackgroundColor(mContext.getResources().getColor(R.color.tutorial_box_bg));
        } else {
            holder.fullRl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.cv_dark_grey));
        }

        FontLoader.SetFontToWholeView(mContext, holder.titleTv, null);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.full_rl)
        RelativeLayout fullRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
