/*
 * Shows leaderboard rows in a RecyclerView. setList copies the incoming users into a fresh list,
 * getItemCount and getItem read from it, and onBindViewHolder fills each row with name, score,
 * rank and a round profile image. The rank string picks an ordinal suffix and a colour scheme:
 * "1", "2" and "3" get white text on the green_500, red_500 and App_Orange backgrounds, and every
 * other value gets "th" with black_color_ text on grey_200.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branorio.Model.DailyUserDetail;
import com.branorio.R;
import com.branorio.Utility.ImageLoader;

import java.util.ArrayList;

public class DwLeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before the first setList call.
     */
    ArrayList<DailyUserDetail> list = new ArrayList<>();
    private Context mContext;

    public DwLeaderBoardAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_board_row, parent, false);
        return new GenericViewHolder(v);
    }

    /**
     * Copies the elements into a new list, so later additions or removals on the caller's list do
     * not change what the adapter shows until setList is called again.
     */
    public void setList(ArrayList<DailyUserDetail> list_) {
        list = new ArrayList<>();
        list.addAll(list_);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        DailyUserDetail leaderboardModel = getItem(position);
        if (leaderboardModel != null) {
            genericViewHolder.user_name_tv.setText(leaderboardModel.getName());
            genericViewHolder.win_play_tv.setText(leaderboardModel.getTotal_score()+"");
            genericViewHolder.rank_tv.setText(leaderboardModel.getRank()+"");
            ImageLoader.DisplayImageProfileRound(mContext, leaderboardModel.getImage(), genericViewHolder.user_img);

            // Rank is compared as text, so only the exact strings "1", "2" and "3" reach the
            // top-three branches, and "4" falls through to the "th" branch. Each branch sets the
            // suffix, both text colours and the background tint, so a recycled holder never
            // carries over styling from an earlier rank.
            if (leaderboardModel.getRank().equals("1")) {
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setText("st");
                // SRC_ATOP applied as a colour filter recolours the existing background drawable
                // while keeping its shape.
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.green_500), PorterDuff.Mode.SRC_ATOP);

            } else if (leaderboardModel.getRank().equals("2")) {
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setText("nd");
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_ATOP);

            } else if (leaderboardModel.getRank().equals("3")) {
                genericViewHolder.rank_odinal_tv.setText("rd");
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.App_Orange), PorterDuff.Mode.SRC_ATOP);

            } else {
                genericViewHolder.rank_odinal_tv.setText("th");
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.grey_200), PorterDuff.Mode.SRC_ATOP);
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
            }
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; RecyclerView only asks for
     * positions below getItemCount.
     */
    public DailyUserDetail getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class GenericViewHolder extends RecyclerView.ViewHolder {
        ImageView mUserIV;
        TextView win_play_tv;
        TextView win_play_label_tv;
        TextView rank_tv;
        TextView user_name_tv;
        private RelativeLayout full_rl;
        private RelativeLayout rank_rl;
        TextView rank_odinal_tv;
        ImageView user_img;

        /**
         * Looks up the children once per inflated row, so binding does not repeat findViewById.
         */
        public GenericViewHolder(View itemView) {
            super(itemView);
            user_img = (ImageView) itemView.findViewById(R.id.user_iv);
            user_name_tv = (TextView) itemView.findViewById(R.id.user_name_tv);
            win_play_tv = (TextView) itemView.findViewById(R.id.win_play_tv);
            rank_tv = (TextView) itemView.findViewById(R.id.rank_tv);
            rank_odinal_tv = (TextView) itemView.findViewById(R.id.rank_odinal_tv);
            rank_rl = (RelativeLayout) itemView.findViewById(R.id.rank_rl);
        }
    }

}
