/*
 * Supplies TeamPlayerModel rows to an AdapterView such as a ListView, each showing the player's
 * name, salary, team and position from inflate_team_player. getView inflates a row only when no
 * recycled view is offered. It stores a ViewHolder in that row's tag so later calls reuse the
 * looked-up TextViews. setList puts the caller's list in place and getList returns that same list.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.TeamPlayerModel;
import com.branorio.R;

import java.util.ArrayList;

public class TeamPlayerListAdapter extends BaseAdapter {
    /**
     * Holds the caller's list, not a copy; null is allowed and counts as zero rows in getCount.
     */
    private ArrayList<TeamPlayerModel> list_original = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    OnItemClickListener onItemClickListener;

    public TeamPlayerListAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(ArrayList<TeamPlayerModel> list) {
        this.list_original = list;
        notifyDataSetChanged();
    }

    public ArrayList<TeamPlayerModel> getList() {
        return list_original;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            view_holder = new ViewHolder();
            convertView = ((LayoutInflater) (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.inflate_team_player, null);
            view_holder.player_full_name_tv = (TextView) convertView.findViewById(R.id.player_full_name_tv);
            view_holder.salary_tv = (TextView) convertView.findViewById(R.id.salary_tv);
            view_holder.team_name = (TextView) convertView.findViewById(R.id.team_name);
            view_holder.position_tv = (TextView) convertView.findViewById(R.id.position_tv);

            // The else branch gets the holder back from this tag, so every convertView passed back
            // must be a row created here.
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }
        TeamPlayerModel teamPlayerModel = getItem(position);
        // All four fields are set on every call, replacing whatever the reused row showed before.
        if (teamPlayerModel != null) {
            view_holder.player_full_name_tv.setText(teamPlayerModel.getPlayer_name());
            view_holder.salary_tv.setText(teamPlayerModel.getPlayer_salary());
            view_holder.team_name.setText(teamPlayerModel.getPlayer_team());
            view_holder.position_tv.setText(teamPlayerModel.getPlayer_position());
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return list_original == null ? 0 : list_original.size();
    }

    @Override
    public TeamPlayerModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list is reordered or replaced.
        return position;
    }


    public class ViewHolder {
        private TextView player_full_name_tv, team_name, salary_tv, position_tv;
    }
}
