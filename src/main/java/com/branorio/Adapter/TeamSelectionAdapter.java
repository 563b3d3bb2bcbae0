/*
 * Shows one row per team from a list of TeamListModel, with the team name and a second line built
 * from the captain and vice-captain, and passes a tap on a row to the OnItemClickListener given to
 * the constructor. setList fills the list and refreshes the view. onBindViewHolder reads each item
 * through getItem and fills its text through setSubView. The adapter owns its list, and the list
 * only grows.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.TeamListModel;
import com.branorio.Model.TeamPlayerModel;
import com.branorio.R;

import java.util.ArrayList;

public class TeamSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount returns 0 before setList is ever called.
     */
    ArrayList<TeamListModel> list = new ArrayList<>();
    private Context mContext;
    /**
     * Called on every row tap with no null check, so the constructor must be given a non-null
     * listener.
     */
    OnItemClickListener OnItemClickListener;

    public TeamSelectionAdapter(Context ctx, OnItemClickListener onItemClickListener) {
        mContext = ctx;
        this.OnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_names_check, parent, false);

        return new GenericViewHolder(v);
    }

    class GenericViewHolder extends RecyclerView.ViewHolder{

        TextView sub_tv, name_tv;
        ImageView selection_iv;
        RelativeLayout top_rl;

        public GenericViewHolder(View itemView) {
            super(itemView);
            sub_tv = (TextView) itemView.findViewById(R.id.sub_tv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            selection_iv = (ImageView) itemView.findViewById(R.id.selection_iv);
            top_rl = (RelativeLayout) itemView.findViewById(R.id.top_rl);
        }
    }

    /**
     * Adds to the rows already held instead of replacing them: calling this twice with the same
     * three teams shows six rows.
     */
    public void setList(ArrayList<TeamListModel> teamList) {

        list.addAll(teamList);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final GenericViewHolder genericViewHolder = (GenericViewHolder) holder;

        final TeamListModel leaderboardModel = getItem(position);

        if(leaderboardModel != null){

            // The listener gets a null view, the position from bind time and the team's lineup
            // master id, all taken from the item captured here.
            genericViewHolder.top_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnItemClickListener.onItemClick(null, position, leaderboardModel.getLineup_master_id());
                }
            });

            genericViewHolder.name_tv.setText(leaderboardModel.getTeam_name());

            setSubView(genericViewHolder.sub_tv, leaderboardModel);

        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public TeamListModel getItem(int position) {
        return list.get(position);
    }

    /**
     * Joins player names with a comma and line break between them and nothing after the last one.
     * Names A, B and C give "A,\nB,\nC", one name gives just that name, and an empty list clears
     * the text.
     */
    private void setSubView (TextView textView, ArrayList<TeamPlayerModel> list){

        String names = "";
        int k=0;

        for(int i=0; i<list.size(); i++) {
            if (i != list.size() - 1) {
                names = names + list.get(i).getPlayer_name() + ",\n";
                k++;
            } else {
                names = names + list.get(i).getPlayer_name();
            }
        }

        textView.setText(names);

    }

    /**
     * Builds the captain label, " - " and the captain, then on a new line the vice-captain label
     * and name, with both labels taken from string resources. A null part is left out, and a null
     * model clears the text.
     */
    private void setSubView (TextView textView, TeamListModel teamListModel){

        String subString =  "";

        if(teamListModel != null){

            if(teamListModel.getCaptain() != null){
                subString = textView.getContext().getString(R.string.captain) + " - " + teamListModel.getCaptain();
            }

            if(teamListModel.getVice_captain() != null){
                subString = subString + "\n" + textView.getContext().getString(R.string.vcaptain) + " - " + teamListModel.getVice_captain();
            }
        }

        textView.setText(subString);
    }
}
