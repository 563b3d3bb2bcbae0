/*
 * Shows leaderboard entries as rows in a RecyclerView. setList copies the entries into a fresh
 * list and redraws, and getItem and getItemCount index straight into that list. onCreateViewHolder
 * inflates the row layout and binds its views through the holder. onBindViewHolder fills in the
 * name, win percentage, picture and score, and tints the logged-in user's row.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.LeaderboardModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;
import com.branorio.Utility.ImageLoader;
import com.branorio.Widget.CirculerImageView;

import java.util.ArrayList;

public class LeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<LeaderboardModel> list = new ArrayList();

    public LeaderBoardAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_board_row, parent, false);
        return new GenericViewHolder(v);

    }

    public void setList(ArrayList<LeaderboardModel> list) {
        // A new list receives the elements, so later adds or removes on the caller's list don't
        // reach the adapter until setList is called again.
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder comes from onCreateViewHolder and this cast
        // holds.
        final GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        LeaderboardModel leaderboardModel = getItem(position);
        if (leaderboardModel != null) {
            genericViewHolder.mTitleTV.setText(leaderboardModel.getFirst_name() + " " + leaderboardModel.getLast_name());

            // The percent sign is appended to the model's value, so 42 shows as "42%".
            genericViewHolder.mWinningTV.setText(leaderboardModel.getWinning_avg() + "%");
            ImageLoader.DisplayImageProfileRound(mContext, leaderboardModel.getUser_image(), genericViewHolder.user_img);

            // Concatenating with the empty string turns the score into text for setText.
            genericViewHolder.mPointTV.setText("" + leaderboardModel.getTotal_score());

            // Highlight the row of the logged-in user
            if(leaderboardModel.getUser_id().equals(new SessionParam(mContext).user_id)){
                genericViewHolder.mMainLL.setBackgroundColor(mContext.getResources().getColor(R.color.selected_view_color));
            } else {
                // Rows are recycled, so this branch must reset the background; otherwise a reused
                // row would keep another user's highlight.
                genericViewHolder.mMainLL.setBackgroundColor(mContext.getResources().getColor(R.color.White));
            }
        }
    }

    public LeaderboardModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are null until ButterKnife.bind runs in the constructor.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_iv)
        CirculerImageView user_img;
        @Bind(R.id.index_tv)
        TextView mIndexTV;
        @Bind(R.id.title_tv)
        TextView mTitleTV;
        @Bind(R.id.winning_tv)
        TextView mWinningTV;
        @Bind(R.id.point_tv)
        TextView mPointTV;
        @Bind(R.id.main_ll)
        LinearLayout mMainLL;

        public GenericViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
