/*
 * Backs a list of matches in which each row shows "home vs away" and a formatted scheduled date.
 * getView inflates adapter_matches only when no recycled view is offered. It keeps a ViewHolder in
 * that view's tag, so later calls reuse the two looked-up TextViews and only reset their text. A
 * null list reports zero rows.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branorio.Model.MatchesModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class MatchAdapter extends BaseAdapter {

    private Context context;
    ArrayList<MatchesModel> matchesModels;

    public MatchAdapter(FragmentActivity context, ArrayList<MatchesModel> matchesModels){

        this.context = context;
        this.matchesModels = matchesModels;

    }

    @Override
    public int getCount() {
        return matchesModels ==null ?0:matchesModels.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder view_holder;
        if (view == null) {
            // inflate layout for each activity row
            // set layout elements to view_holder
            view_holder = new ViewHolder();
            view = ((LayoutInflater)context.getSystemService (Context.LAYOUT_INFLATER_SERVICE)).inflate (R.layout.adapter_matches, null);
            view_holder.vT_home_team = (TextView) view.findViewById(R.id.vT_home_team);
            view_holder.vT_scheduled_date = (TextView) view.findViewById(R.id.vT_scheduled_date);
            // The tag carries the holder, so the else branch can recover the TextViews without
            // searching the view tree again.
            view.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) view.getTag();
        }
        // For example, home "A" and away "B" display as "A vs B".
        view_holder.vT_home_team.setText(matchesModels.get(position).home_team_name+" vs "+matchesModels.get(position).away_team_name);
        view_holder.vT_scheduled_date.setText(UtilityFunctions.formateMatchDate(matchesModels.get(position).season_scheduled_date_formatted));

        return view;
    }

    /**
     * Caches the row's TextViews; only the home team and date fields are assigned in getView.
     */
    public class ViewHolder
    {
        public TextView vT_away_team;
        public TextView vT_home_team;
        public TextView vT_scheduled_date;
    }
}
