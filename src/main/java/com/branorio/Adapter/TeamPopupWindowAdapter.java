/*
 * Feeds team-name rows to the team selection popup, each row built from popup_sorting. getView
 * marks a row as selected when teamAbr equals the row's team id, ignoring case. When teamAbr is
 * empty it marks the first row instead. Each getView call inflates a new row. setArrayList puts
 * the caller's list in place and redraws.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.Teammodel;
import com.branorio.R;

import java.util.ArrayList;

/**
 * Adapter for the team selection popup, marking the currently selected team.
 */
public class TeamPopupWindowAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<Teammodel> arrayList = new ArrayList<>();
    /**
     * Compared with getTeam_id(), not with a name, and an empty value means nothing is chosen. It
     * is public, so callers can change it, and the change shows once the rows are redrawn.
     */
    public String teamAbr = "";

    public TeamPopupWindowAdapter(Context mContext, String teamAbr) {
        this.mContext = mContext;
        this.teamAbr = teamAbr;
    }

    public void setArrayList(ArrayList<Teammodel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_sorting, null);
        ViewHolder viewHolder = new ViewHolder(view);

        if (!teamAbr.equals("")) {
            // Example: teamAbr "abc" marks the row whose team id is "ABC" and hides the mark on
            // all other rows.
            if (teamAbr.equalsIgnoreCase(arrayList.get(position).getTeam_id())) {
                viewHolder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedIv.setVisibility(View.GONE);
            }
        } else {
            // No team chosen yet: mark the first entry
            if (position == 0) {
                viewHolder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedIv.setVisibility(View.GONE);

            }
        }
        // Only the title is filled; the subtitle shows whatever the layout defines.
        viewHolder.titleTv.setText(arrayList.get(position).getTeam_name());


        return view;
    }

    static class ViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.sub_title_tv)
        TextView subTitleTv;
        @Bind(R.id.selected_iv)
        ImageView selectedIv;

        @Bind(R.id.full_rl)
        RelativeLayout fullRl;

        ViewHolder(View view) {
            // Fills the @Bind fields through this holder's ViewBinder, so the fields can be used
            // as soon as the constructor returns.
            ButterKnife.bind(this, view);
        }
    }


}
