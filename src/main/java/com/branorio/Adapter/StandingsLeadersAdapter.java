/*
 * Lists standings rows in a RecyclerView from UserModel entries and shows an arrow for rank
 * movement. setList supplies the list, a type string and a cumulative flag. onBindViewHolder uses
 * the type to pick which current and previous rank pair goes to updateArrowByRank, and whether the
 * rank box is shown. The flag hides the arrow entirely. Rows exist only after setList, which is
 * also what sets mType, so binding can read it. The ViewHolder gets its views from ButterKnife and
 * sets a typeface on the name.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.UserModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class StandingsLeadersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list, not a copy, so the caller's changes show on the next bind; a null
     * list gives a count of zero.
     */
    ArrayList<UserModel> list_original = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    private String mType;
    /**
     * When true, no row shows an arrow, whatever its rank movement.
     */
    boolean iscummulative;

    public StandingsLeadersAdapter(Context ctx, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_standings_adapter, parent, false);
        return new ViewHolder(v);
    }

    /**
     * mType is compared with "league", "overall" and "weekly"; any other value uses the weekly
     * rank fields but keeps the rank box visible.
     */
    public void setList(ArrayList<UserModel> list_, String mType, boolean is_cummulative) {
        this.mType = mType;
        this.list_original = list_;
        iscummulative = is_cummulative;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder genericViewHolder = (ViewHolder) holder;
        UserModel userModel = getItem(position);
        if (userModel != null) {
            genericViewHolder.userNameTv.setText(userModel.getUser_name());
            genericViewHolder.pointsTv.setText(userModel.getTotal_score());
            // Rank "0" is shown as "-" rather than as a number.
            if (userModel.getRank().equals("0")) {
                genericViewHolder.rankTv.setText("-");
            } else {
                genericViewHolder.rankTv.setText(userModel.getRank());
            }

            genericViewHolder.team_name_tv.setText(userModel.getLeague_name());

            ImageLoader.displayImageCircle(mContext, userModel.getImage(), genericViewHolder.userIv, true);

            int rank = 0;
            int pRank = 0;

            // Each rank string becomes an int through UtilityFunctions.parseDataType. Example:
            // league ranks "3" now and "5" before give rank 3 and pRank 5, which updateArrowByRank
            // shows as an improvement.
            if (mType.equals("league")) {
                rank = UtilityFunctions.parseDataType(userModel.getCurrent_league_rank());
                pRank = UtilityFunctions.parseDataType(userModel.getPrevious_league_rank());
            } else if (mType.equals("overall")) {
                rank = UtilityFunctions.parseDataType(userModel.getCurrent_overall_rank());
                pRank = UtilityFunctions.parseDataType(userModel.getPrevious_overall_rank());
            } else {
                // Any type that is neither league nor overall, including "weekly", compares the
                // plain rank with the previous week's rank.
                rank = UtilityFunctions.parseDataType(userModel.getRank());
                pRank = UtilityFunctions.parseDataType(userModel.getPrevious_week_rank());
            }

            // If it is Cumulative then we dont need to show up arrow
            if (iscummulative) {
                genericViewHolder.arrow_up_down_iv.setVisibility(View.GONE);
            } else {
                updateArrowByRank(mContext, pRank, rank, genericViewHolder.arrow_up_down_iv);
            }

            // Set on every bind because a recycled row may carry the visibility chosen for another
            // type.
            if (mType.equals("weekly")) {
                genericViewHolder.mRankLl.setVisibility(View.GONE);
            } else {
                genericViewHolder.mRankLl.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Update Arrow icon based on rank
     *
     * @param context
     * @param pRank           - Lastweek Rank
     * @param rank            - Current Rank
     * @param arrow_up_down_iv
     */
    public static void updateArrowByRank(Context context, int pRank, int rank, ImageView arrow_up_down_iv) {
        // A 0 in either rank means there is nothing to compare, so the image is removed. A lower
        // number is better: rank 4 after 7 gives the upright green arrow, and rank 7 after 4 gives
        // the same drawable turned 180 degrees and tinted orange.
        if (pRank == 0 || rank == 0) {
            arrow_up_down_iv.setImageResource(0);
        } else {
            if (rank < pRank) {
                // Show green up arrow
                arrow_up_down_iv.setImageResource(R.drawable.ic_arrow_up_green);
                // Rotation and tint are reset because the ImageView may still be turned and tinted
                // from a row bound earlier.
                arrow_up_down_iv.setRotation(0);
                arrow_up_down_iv.clearColorFilter();
            } else if (rank > pRank) {
                // Show orange down arrow
                arrow_up_down_iv.setImageResource(R.drawable.ic_arrow_up_green);
                arrow_up_down_iv.setRotation(180);
                arrow_up_down_iv.setColorFilter(context.getResources().getColor(R.color.orange));
            } else {
                // If same then hide arrow
                arrow_up_down_iv.setImageResource(0);
            }
        }
        // Runs on every path, which undoes a GONE left by a cumulative bind; when the image is 0
        // the view is visible but empty.
        arrow_up_down_iv.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only with positions below getItemCount, which is 0 while the list is null.
     */
    public UserModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public int getItemCount() {
        return list_original == null ? 0 : list_original.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.team_name_tv)
        TextView team_name_tv;
        @Bind(R.id.league_name_tv)
        TextView league_name_tv;
        @Bind(R.id.arrow_up_down_iv)
        ImageView arrow_up_down_iv;
        @Bind(R.id.user_iv)
        ImageView userIv;
        @Bind(R.id.rank_tv)
        TextView rankTv;
        @Bind(R.id.user_name_tv)
        TextView userNameTv;
        @Bind(R.id.points_tv)
        TextView pointsTv;
        @Bind(R.id.main_rl)
        RelativeLayout mainRl;
        @Bind(R.id.rank_ll)
        RelativeLayout mRankLl;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            FontLoader.setLemonTypeface(userNameTv);
        }
    }
}
