/*
 * Displays a list of PlayerCardStatsModel rows in a RecyclerView, one game per row inflated from
 * gamelog_row. setList swaps in the caller's list and asks for a full redraw. RecyclerView then
 * calls getItemCount, onCreateViewHolder and onBindViewHolder, which copies the date, matchup and
 * stat values from each row's model into the views that ViewHolder finds through ButterKnife.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.PlayerCardStatsModel;
import com.branorio.R;

import java.util.ArrayList;

public class GameLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setList is called; setList replaces this
     * reference with the caller's list rather than copying its elements.
     */
    ArrayList<PlayerCardStatsModel> list_original = new ArrayList<PlayerCardStatsModel>();
    OnItemClickListener onItemClickListener;
    private Context mContext;

    public GameLogAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the row takes the RecyclerView's
        // layout parameters while RecyclerView itself attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gamelog_row, parent,
                false);
        return new ViewHolder(v);
    }

    public void setList(ArrayList<PlayerCardStatsModel> list) {
        list_original = list;
        // Rebinds every visible row, since the new list may differ at any position and in size.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder genericViewHolder = (ViewHolder) holder;
        PlayerCardStatsModel playerStatsModel = getItem(position);
        if (playerStatsModel != null) {
            // For a model whose game date is D, away team A and home team H, the row shows "D - "
            // followed by "A@H".
            genericViewHolder.gameDateTv.setText(list_original.get(position).getGame_date() + " - ");
            genericViewHolder.gameNameTv.setText(list_original.get(position).getAway() + "@" + list_original.get(position).getHome());
            // The remaining views each take one getter: minTv minutes, yTv yards, tdTv touchdowns,
            // asTv interceptions and fpTv score.
            genericViewHolder.minTv.setText(list_original.get(position).getMinutes());
            genericViewHolder.yTv.setText(list_original.get(position).getYards());
            genericViewHolder.tdTv.setText(list_original.get(position).getTouchdowns());
            genericViewHolder.asTv.setText(list_original.get(position).getInterceptions());
            genericViewHolder.fpTv.setText(list_original.get(position).getScore());
        }
    }

    /**
     * Reads straight from the backing list, so a position outside 0 to size minus one throws
     * IndexOutOfBoundsException.
     */
    public PlayerCardStatsModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public int getItemCount() {
        return list_original.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.game_date_tv)
        TextView gameDateTv;
        @Bind(R.id.game_name_tv)
        TextView gameNameTv;
        @Bind(R.id.date_rl)
        RelativeLayout dateRl;
        @Bind(R.id.min_label_tv)
        TextView minLabelTv;
        @Bind(R.id.min_tv)
        TextView minTv;
        @Bind(R.id.gf_label_tv)
        TextView gfLabelTv;
        @Bind(R.id.y_tv)
        TextView yTv;
        @Bind(R.id.td_label_tv)
        TextView tdLabelTv;
        @Bind(R.id.td_tv)
        TextView tdTv;
        @Bind(R.id.as_label_tv)
        TextView asLabelTv;
        @Bind(R.id.as_tv)
        TextView asTv;
        @Bind(R.id.fp_label_tv)
        TextView fpLabelTv;
        @Bind(R.id.fp_tv)
        TextView fpTv;
        @Bind(R.id.scor_ll)
        LinearLayout scorLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
