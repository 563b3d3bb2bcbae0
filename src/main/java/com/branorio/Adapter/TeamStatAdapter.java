/*
 * Shows one row of statistics per player from a list of PlayerModel: the name split in two, team,
 * position, lineup, bonus and adjusted points, an expected points range and a photo. setList swaps
 * in the list, getItemCount and getItem read it, and onBindViewHolder fills the ButterKnife-bound
 * ViewHolder. Tapping the name or photo opens PlayerCardActivity for that player. Tapping the
 * lineup points shows the player's stats breakdown as a toast, and the labels and the info icon
 * show fixed explanatory toasts.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LineUp.PlayerCardActivity;
import com.branorio.Model.PlayerModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class TeamStatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<PlayerModel> list_original = new ArrayList<>();

    OnItemClickListener onItemClickListener;

    /**
     * Used to load the photo, start PlayerCardActivity and look up strings and drawables.
     */
    private Context mContext;

    public TeamStatAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_team_stats, parent, false);

        return new ViewHolder(v);
    }

    public void setList(ArrayList<PlayerModel> playerList) {
        // Keeps the caller's list itself rather than a copy. A null list shows no rows.
        list_original = playerList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder genericViewHolder = (ViewHolder) holder;

        final PlayerModel playerStatsModel = getItem(position);

        // Splits on single spaces. "First Middle Last" shows "First" and "Last" and drops the
        // middle part, and a one-word name appears in both fields. A name of only spaces splits to
        // an empty array, so both fields go blank. A null full name throws here.
        String[] s = playerStatsModel.getFull_name().split(" ");

        genericViewHolder.firstNameTv.setText(s.length > 0 ? s[0] : "");
        genericViewHolder.lastNameTv.setText(s.length > 0 ? s[s.length - 1] : "");
        genericViewHolder.teamNameTv.setText(playerStatsModel.getHome());
        // Appending "" makes the value a String whatever the getter returns, so setText shows a
        // number itself rather than reading it as a resource id.
        genericViewHolder.adjustLineupPointTv.setText(playerStatsModel.getAdjusted_pts() + "");
        // Shows the range as min and max joined by a dash: 4 and 12 give "4-12".
        genericViewHolder.expectedRangeTv.setText(playerStatsModel.getMin_point() + "-" + playerStatsModel.getMax_point());
        genericViewHolder.bonusPtsTv.setText(playerStatsModel.getBonus_pts());
        genericViewHolder.lineupPtsTv.setText(playerStatsModel.getScore());
        genericViewHolder.positionTv.setText(playerStatsModel.getPosition());

        Functions.displayImageCircle(mContext, playerStatsModel.getImage(), genericViewHolder.playerIv, false, R.drawable.app_logo);

        FontLoader.setLemonTypeface(genericViewHolder.firstNameTv, genericViewHolder.lastNameTv, genericViewHolder.adjustLineupPointLabelTv, genericViewHolder.adjustLineupPointTv);

        // Only the exact text "0.00" hides the info icon; "0" or "0.0" still show it. Both
        // branches set the drawable, so a recycled row never keeps the icon of its previous
        // player.
        if(playerStatsModel.getScore().equalsIgnoreCase("0.00")){
            genericViewHolder.lineupPtsTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }else{
            genericViewHolder.lineupPtsTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info, 0);
        }


        genericViewHolder.firstNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the player up again at tap time, using the position captured when the row
                // was bound. The name and photo listeners all open the same card.
                PlayerModel playerStatsModel = getItem(position);
                mContext.startActivity(PlayerCardActivity.getIntent(mContext, playerStatsModel, false));
            }
        });

        genericViewHolder.lastNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerModel playerStatsModel = getItem(position);
                mContext.startActivity(PlayerCardActivity.getIntent(mContext, playerStatsModel, false));
            }
        });

        genericViewHolder.playerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerModel playerStatsModel = getItem(position);
                mContext.startActivity(PlayerCardActivity.getIntent(mContext, playerStatsModel, false));
            }
        });


        genericViewHolder.adjust_lineup_point_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.adjusted_pts_info));
            }
        });

        genericViewHolder.adjustLineupPointLabelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.adjusted_pts_info));
            }
        });


        genericViewHolder.lineupPtsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Turns a JSON-like string into lines by removing braces and quotes and breaking
                // at commas: {"goals":"2","assists":"1"} becomes "goals:2" and "assists:1" on two
                // lines under a "Stats" heading. An empty breakdown gives an empty toast, and a
                // null one throws. Unlike the name and photo listeners, this uses the item
                // captured at bind time.
                String breakdown = playerStatsModel.getBreak_down().replace("{", "").replace("}", "").replace("\"", "").replace(",", "\n");

                if (!TextUtils.isEmpty(breakdown)) {
                    breakdown = "Stats" + "\n" + breakdown;
                }

                Functions.showToast(v, breakdown);
            }
        });


        genericViewHolder.line_up_pts_lbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is given inline here rather than taken from a string resource like the
                // other toasts.
                Functions.showToast(v, "Number of fantasy points that your players earn for the week");
            }
        });


        // Set on every bind, so the label always has the info icon, even in a recycled row.
        genericViewHolder.line_up_pts_lbl_tv.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.drawable.info),null);

        genericViewHolder.bonus_pts_lbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.bonus_pts_info));
            }
        });

        genericViewHolder.expected_lbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.showToast(v, mContext.getString(R.string.expected_range_info));
            }
        });

    }

    /**
     * Has no bounds or null check. getItemCount reports 0 for a null list, so bind never reaches
     * here with a null list.
     */
    public PlayerModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public int getItemCount() {
        return list_original == null ? 0 : list_original.size();
    }

    /**
     * The fields are package-private because the binder class in this package writes them
     * directly. ButterKnife.bind in the constructor fills all of them, or throws if any id is
     * missing from list_item_team_stats.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.player_iv)
        ImageView playerIv;
        @Bind(R.id.first_name_tv)
        TextView firstNameTv;
        @Bind(R.id.last_name_tv)
        TextView lastNameTv;
        @Bind(R.id.team_name_tv)
        TextView teamNameTv;
        @Bind(R.id.lineup_pts_tv)
        TextView lineupPtsTv;
        @Bind(R.id.expected_range_tv)
        TextView expectedRangeTv;
        @Bind(R.id.bonus_pts_tv)
        TextView bonusPtsTv;
        @Bind(R.id.main_rl)
        RelativeLayout mainRl;
        @Bind(R.id.position_tv)
        TextView positionTv;
        @Bind(R.id.adjust_lineup_point_label_tv)
        TextView adjustLineupPointLabelTv;
        @Bind(R.id.adjust_lineup_point_tv)
        TextView adjustLineupPointTv;
        @Bind(R.id.range_rl)
        RelativeLayout rangeRl;
        @Bind(R.id.adjust_lineup_point_iv)
        ImageView adjust_lineup_point_iv;


        @Bind(R.id.line_up_pts_lbl_tv)
        TextView line_up_pts_lbl_tv;
        @Bind(R.id.bonus_pts_lbl_tv)
        TextView bonus_pts_lbl_tv;
        @Bind(R.id.expected_lbl_tv)
        TextView expected_lbl_tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
