/*
 * Supplies scoring rule rows to a list widget through BaseAdapter, each row showing a position
 * label and its points from a GameDetailScoringRulesModel. The first row also shows a header area
 * and the salary cap text. showEntrance can hide the whole list by making getCount return 0.
 * setList stores the data and the cap, and showEntrance is the method here that asks the widget to
 * redraw.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.branorio.Model.GameDetailScoringRulesModel;
import com.branorio.R;

import java.util.ArrayList;

public class InfoAdapter extends BaseAdapter {
    /**
     * Starts true, so rows appear as soon as a list is set; false makes getCount report no rows
     * whatever the list holds.
     */
    public boolean isShowEntrance = true;
    ArrayList<GameDetailScoringRulesModel> scoringRulesModelArrayList;
    private Context context;
    private String salaryCap;

    public InfoAdapter(FragmentActivity activity) {
        this.context = activity;
    }

    public void showEntrance(boolean isShowEntrance) {
        this.isShowEntrance = isShowEntrance;
        notifyDataSetChanged();
    }

    /**
     * Stores both values without notifying the widget, so they appear at the next redraw, such as
     * the one showEntrance triggers; salaryCap is appended as given, with no formatting.
     */
    public void setList(ArrayList<GameDetailScoringRulesModel> list, String salarycap) {
        scoringRulesModelArrayList = list;
        salaryCap = salarycap;
    }

    @Override
    public int getCount() {
        // Returns 0 when no list has been set yet, which keeps getView from being asked for rows
        // of a null list.
        return scoringRulesModelArrayList != null && isShowEntrance ? scoringRulesModelArrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so rows can only be read through the
        // list itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder view_holder;
        // Views are inflated only when the widget offers no recycled row, and the holder filled by
        // findViewById is stored as the tag so recycled rows skip the lookups.
        if (convertView == null) {
            view_holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.adapter_info, null);

            view_holder.topRl = (RelativeLayout) convertView.findViewById(R.id.top_rl);
            view_holder.salarycap_tv = (TextView) convertView.findViewById(R.id.salarycap_tv);
            view_holder.statusTv = (TextView) convertView.findViewById(R.id.status_tv);
            view_holder.scoreTv = (TextView) convertView.findViewById(R.id.score_tv);
            view_holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);


            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled row that was once position 0 would
        // otherwise keep its header visible at a later position.
        if (position == 0) {
            view_holder.topRl.setVisibility(View.VISIBLE);
            view_holder.statusTv.setVisibility(View.VISIBLE);

            // With salaryCap "50000", the text reads the salary_cap string, then " - ", then the
            // currency string directly followed by 50000.
            view_holder.salarycap_tv.setText(view_holder.titleTv.getContext().getString(R.string.salary_cap) + " - " +

                    view_holder.salarycap_tv.getContext().getString(R.string.currency)
                    + salaryCap);

        } else {
            view_holder.topRl.setVisibility(View.GONE);
            view_holder.statusTv.setVisibility(View.GONE);
        }

        // Title and score are set for every position, including 0, after the header handling.
        view_holder.titleTv.setText(scoringRulesModelArrayList.get(position).getScore_position());
        view_holder.scoreTv.setText(scoringRulesModelArrayList.get(position).getScore_points());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.top_rl)
        RelativeLayout topRl;
        @Bind(R.id.status_tv)
        TextView statusTv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.score_tv)
        TextView scoreTv;
        @Bind(R.id.salarycap_tv)
        TextView salarycap_tv;

    }
}
