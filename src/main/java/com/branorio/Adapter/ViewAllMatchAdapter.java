/*
 * Supplies a list of match models to an AdapterView and shows one row per match. Each row gives
 * the home team versus the away team, plus the scheduled date in a new format. Rows only appear
 * after setList has been given a list, because getCount returns zero while the list is null.
 * showEntrance can hide every row by forcing the count to zero, and it refreshes the view. getView
 * reuses recycled rows through a ViewHolder stored as the view's tag.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class ViewAllMatchAdapter extends BaseAdapter {


    private Context context;

    ArrayList<CollectionListMatchListModel> matchArrayList;
    private String salaryCap;

    /**
     * While false, getCount reports zero, so no rows show even when a list is set.
     */
    public boolean isShowEntrance = true;

    /**
     * Unlike setList, this calls notifyDataSetChanged, so the view redraws with the new count at
     * once.
     */
    public void showEntrance(boolean isShowEntrance) {
        this.isShowEntrance = isShowEntrance;
        notifyDataSetChanged();
    }

    public ViewAllMatchAdapter(FragmentActivity activity){
        this.context = activity;
    }

    /**
     * Keeps the caller's list reference as given and triggers no refresh itself.
     */
    public void setList(ArrayList<CollectionListMatchListModel> arrayList){
        this.matchArrayList = arrayList;
    }

    @Override
    public int getCount() {
        return matchArrayList != null && isShowEntrance? matchArrayList.size():0;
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
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse. The code inflates match_row,
        // looks up both TextViews once and caches them in a holder set as the tag. A recycled row
        // hands back its cached holder instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.match_row, null);
            holder.match_name_tv= (TextView) convertView.findViewById(R.id.match_name_tv);
            holder.match_date_tv= (TextView) convertView.findViewById(R.id.match_date_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String hoem_color="#393939";
        // Only the home name is wrapped in the colored font markup, and the away name stays plain.
        // Html.fromHtml turns the string into styled text.
        String home="<font color='"+hoem_color+"' style='bold'>"+matchArrayList.get(position).getHome()+"</font>";
        holder.match_name_tv.setText(Html.fromHtml(home+" vs "+
                matchArrayList.get(position).getAway()));
        // The output uses a 12-hour clock with AM/PM, so 14:30 shows as 02:30 PM.
        holder.match_date_tv.setText(UtilityFunctions.formateDate(matchArrayList.get(position).getSeason_scheduled_date(),"yyyy-MM-dd HH:mm:ss","EEE, MMM dd, hh:mm a"));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.match_name_tv)
        TextView match_name_tv;

        @Bind(R.id.match_date_tv)
        TextView match_date_tv;

    }
}
