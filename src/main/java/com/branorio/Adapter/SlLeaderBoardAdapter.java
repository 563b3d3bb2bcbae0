/*
 * Shows a leaderboard in a RecyclerView, one leader_board_row per SeasonLongUserDetail. setList
 * copies the given entries into a new list and refreshes every row. onBindViewHolder then reads
 * each entry through getItem and fills in the name, week score, rank and round profile image. The
 * rank string also picks an ordinal suffix and a badge tint: "1", "2" and "3" get white text on
 * green, red and orange, and any other rank gets "th" with black text on light grey.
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

import com.branorio.Model.SeasonLongUserDetail;
import com.branorio.R;
import com.branorio.Utility.ImageLoader;

import java.util.ArrayList;

public class SlLeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context mContext;

    /**
     * Backing data for getItem and getItemCount; it starts empty, so nothing is shown until
     * setList runs.
     */
    ArrayList<SeasonLongUserDetail> list = new ArrayList<>();

    public SlLeaderBoardAdapter(Context ctx)
    {
        this.mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leader_board_row, parent, false);
        return new GenericViewHolder(v);
    }

    public void setList(ArrayList<SeasonLongUserDetail> list_)
    {
        // Building a fresh list and copying into it gives the adapter its own list, so adding or
        // removing entries in the caller's list later does not change the rows; a null argument
        // fails at addAll.
        list = new ArrayList<>();
        list.addAll(list_);
        // No finer change information is kept, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        SeasonLongUserDetail leaderboardModel = getItem(position);
        if (leaderboardModel != null)
        {
            genericViewHolder.user_name_tv.setText(leaderboardModel.getName());
            // Appending "" turns the score into a String before it reaches setText.
            genericViewHolder.win_play_tv.setText(leaderboardModel.getWeek_score() + "");
            genericViewHolder.rank_tv.setText(leaderboardModel.getRank() + "");

            /* Load Profile image */
            ImageLoader.DisplayImageProfileRound(mContext, leaderboardModel.getImage(), genericViewHolder.user_img);
            // Rows are recycled, so each branch sets both text colours, the suffix and the badge
            // filter; a branch that skipped one would keep the value from a row bound earlier.
            // Example: rank "12" reaches the else branch and shows "12" with "th" in black on
            // grey.
            if(leaderboardModel.getRank().equals("1"))
            {
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setText("st");
                // SRC_ATOP paints the colour over the badge's drawn pixels, so the background
                // keeps its shape and only changes colour.
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.green_500), PorterDuff.Mode.SRC_ATOP);
            }else if(leaderboardModel.getRank().equals("2"))
            {
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setText("nd");
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_ATOP);
            }else if(leaderboardModel.getRank().equals("3"))
            {
                genericViewHolder.rank_odinal_tv.setText("rd");
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.App_Orange), PorterDuff.Mode.SRC_ATOP);

            }
            else
            {
                genericViewHolder.rank_odinal_tv.setText("th");
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.grey_200), PorterDuff.Mode.SRC_ATOP);

                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
            }
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1; the positions
     * RecyclerView passes to onBindViewHolder stay below getItemCount.
     */
    public SeasonLongUserDetail getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }


    /**
     * Resolves the row's views once when the row is inflated, so each later bind reuses them
     * instead of searching the layout again.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder
    {
        TextView user_name_tv, win_play_label_tv, win_play_tv, rank_odinal_tv, rank_tv;
        ImageView mUserIV, user_img;
        private RelativeLayout full_rl ,rank_rl;

        public GenericViewHolder(View itemView)
        {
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
