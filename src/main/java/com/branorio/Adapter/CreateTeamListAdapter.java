/*
 * Drives a ListView of players to pick for a lineup, drawing each row from a PlayerModel. A tap on
 * the checkmark adds or removes that player through the LineupHandler returned by getInstance.
 * Rows show selection, an optional point range with expected bonus, opponent rank, and last-game
 * and average points. Substitution eligibility (allow_subsitute equal to 1) decides the background
 * and whether selection and range editing are offered. Other taps on a row go to the
 * OnItemClickListener with the position and model, and views are reused through a holder kept in
 * each row's tag.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.LineUp.LineupHandler;
import com.branorio.Model.PlayerModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class CreateTeamListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<PlayerModel> list_original = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    /**
     * Read at click time inside the checkmark listener: when false, checkmark taps go to the
     * listener instead of changing the lineup. Changing it therefore needs no refresh.
     */
    boolean isCheckBoxVisible = true;
    /**
     * Also read at click time. In edit mode a player added through the checkmark is flagged with
     * is_substituted "1".
     */
    boolean isEdit = false;
    LineupHandler lineupHandler = LineupHandler.getInstance();

    public boolean isCheckBoxVisible() {
        return isCheckBoxVisible;
    }

    public CreateTeamListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        isCheckBoxVisible = checkBoxVisible;
    }

    @Override
    public int getCount() {
        // A null list, such as one passed to setList, counts as empty.
        return list_original == null ? 0 : list_original.size();
    }

    @Override
    public PlayerModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder;

        // A fresh row is inflated, and its holder stored in the tag, only when there is no
        // recycled view. Otherwise the holder comes from the tag, so convertView must have come
        // from this adapter.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.create_team_row, null);
            view_holder = new ViewHolder(convertView);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView
                    .getTag();
        }

        final PlayerModel playerModel = getItem(position);
        FontLoader.setLemonTypeface(view_holder.firstNameTv, view_holder.lastNameTv, view_holder.setRangeBtn, view_holder.setRangeTv, view_holder.expectedBonusTv);
        // Every branch below sets images and visibility explicitly, because a recycled row still
        // carries the previous player's state.
        if (playerModel.getAllow_subsitute() == 1) {
            view_holder.parentRl.setBackgroundResource(R.drawable.choose_player_selected_selector);
        } else {
            view_holder.parentRl.setBackgroundResource(R.drawable.choose_player_disable_selector);
        }
        // A selected player who can no longer be substituted shows the empty checkmark and no
        // set-range button.
        if (playerModel.isSelected()) {
            if (playerModel.getAllow_subsitute() == 1) {
                view_holder.selctedPlayerIv.setImageResource(R.drawable.checkmark_shape_green);
            } else {
                view_holder.selctedPlayerIv.setImageResource(R.drawable.uncheckmark);
            }
            // Example: min 10 and max 20 give "10-20", shown bold and coloured after the set_range
            // text. Bonus points are shown the same way after expected_bonus_pts, and the range
            // panel replaces the button.
            if (playerModel.isSetRange()) {
                String rg = playerModel.getMin_point() + "-" + playerModel.getMax_point();
                String range = "<font color='#1973BB' style='bold'>" + rg + "</font>";
                view_holder.setRangeBtn.setVisibility(View.GONE);
                view_holder.rangeRl.setVisibility(View.VISIBLE);
                view_holder.setRangeTv.setText(Html.fromHtml(mContext.getString(R.string.set_range) + " " + range));
                String ext = "<font color='#1973BB' style='bold'>" + playerModel.getBonus_pts() + "</font>";
                view_holder.expectedBonusTv.setText(Html.fromHtml(mContext.getString(R.string.expected_bonus_pts) + " " + ext));
            } else {
                view_holder.rangeRl.setVisibility(View.GONE);
                if (playerModel.getAllow_subsitute() == 1)
                    view_holder.setRangeBtn.setVisibility(View.VISIBLE);
                else
                    view_holder.setRangeBtn.setVisibility(View.GONE);
            }

        } else {
            view_holder.selctedPlayerIv.setImageResource(R.drawable.uncheckmark);
            view_holder.setRangeBtn.setVisibility(View.GONE);
            view_holder.rangeRl.setVisibility(View.GONE);
        }

        Functions.displayImageCircle(mContext, playerModel.getImage(), view_holder.playerIv, true, R.drawable.app_logo);

        view_holder.firstNameTv.setText(playerModel.getFirst_name());
        view_holder.lastNameTv.setText(playerModel.getLast_name());

        // Rank text gets an ordinal suffix. Null or the literal string "null" shows "0th", "1"
        // gives "1st", "2" gives "2nd" and "3" gives "3rd". Any other value, such as "4", gets
        // "th", giving "4th".
        if ((playerModel.getOpponent_rank() == null) || (playerModel.getOpponent_rank().equalsIgnoreCase("null"))) {
            view_holder.oppRankTv.setText("0th");
        } else {
            if (playerModel.getOpponent_rank().equals("1"))
                view_holder.oppRankTv.setText(playerModel.getOpponent_rank() + "st");
            else if (playerModel.getOpponent_rank().equals("2"))
                view_holder.oppRankTv.setText(playerModel.getOpponent_rank() + "nd");
            else if (playerModel.getOpponent_rank().equals("3"))
                view_holder.oppRankTv.setText(playerModel.getOpponent_rank() + "rd");
            else
                view_holder.oppRankTv.setText(playerModel.getOpponent_rank() + "th");
        }
        view_holder.lastGamePtsTv.setText(playerModel.getLast_game_pts());
        view_holder.avgPtsTv.setText(playerModel.getAvg_pts());
        view_holder.teamNameTv.setText(playerModel.getTeam_abbreviation());

        // Each of the three labels shows a toast explaining its figure, without involving the item
        // listener.
        view_holder.avg_pts_lbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Functions.showToast(view, mContext.getString(R.string.avg_pts_info));
            }
        });
        view_holder.opp_rank_lbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Functions.showToast(view, mContext.getString(R.string.opp_rank_info));
            }
        });
        view_holder.last_game_pts_lbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Functions.showToast(view, mContext.getString(R.string.last_game_points_info));
            }
        });

        /** setting click listeners for every row & buttons **/
        view_holder.infoIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, playerModel);
            }
        });

        // The image, last name, set-range button and range panel pass taps to the listener just as
        // the info button does, with the model captured at this bind. The listener must be set
        // before any of them is tapped, since these calls use it directly.
        view_holder.playerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, playerModel);
            }
        });
        view_holder.lastNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, playerModel);
            }
        });

        view_holder.setRangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, playerModel);
            }
        });

        view_holder.rangeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position, playerModel);
            }
        });

        view_holder.selctedPlayerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With selection turned off, a checkmark tap only notifies the listener.
                if (!isCheckBoxVisible) {
                    onItemClickListener.onItemClick(v, position, playerModel);
                } else {
                    // Only substitutable players can be toggled, and taps on other players are
                    // ignored here.
                    if (playerModel.getAllow_subsitute() == 1) {

                        if (!playerModel.isSelected()) {
                            // The lineup handler decides whether the player can be added. If it
                            // refuses, the model stays unselected and only the refresh below runs.
                            boolean isAdd = lineupHandler.AddPlayerIntoLineup(playerModel, mContext);
                            if (isAdd) {
                                if (isEdit)
                                    playerModel.setIs_substituted("1");
                                playerModel.setSelected(true);
                            }
                        } else {
                            // Deselecting resets the range to "0" and removes the player from the
                            // lineup.
                            playerModel.setRange("0");
                            playerModel.setSelected(false);
                            lineupHandler.removePlayerFromLineup(playerModel);
                        }
                        // Refreshes all rows so the checkmark, background and range controls
                        // reflect the new selection.
                        notifyDataSetChanged();
                    }
                }
            }
        });
        return convertView;
    }

    public void clear() {
        // Empties the current list in place, which also empties the caller's list when setList
        // shared it.
        list_original.clear();
        notifyDataSetChanged();
    }

    public void setList(ArrayList<PlayerModel> list) {
        // Keeps the caller's list by reference, so the adapter and the caller see the same
        // entries.
        list_original = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @Bind(R.id.player_iv)
        ImageView playerIv;
        @Bind(R.id.first_name_tv)
        TextView firstNameTv;
        @Bind(R.id.last_name_tv)
        TextView lastNameTv;
        @Bind(R.id.team_name_tv)
        TextView teamNameTv;
        @Bind(R.id.opp_rank_tv)
        TextView oppRankTv;
        @Bind(R.id.last_game_pts_tv)
        TextView lastGamePtsTv;
        @Bind(R.id.avg_pts_tv)
        TextView avgPtsTv;
        @Bind(R.id.selcted_player_iv)
        ImageView selctedPlayerIv;
        @Bind(R.id.main_rl)
        RelativeLayout mainRl;
        @Bind(R.id.set_range_tv)
        TextView setRangeTv;
        @Bind(R.id.expected_bonus_tv)
        TextView expectedBonusTv;
        @Bind(R.id.range_rl)
        RelativeLayout rangeRl;
        @Bind(R.id.parent_rl)
        RelativeLayout parentRl;
        @Bind(R.id.set_range_btn)
        Button setRangeBtn;
        @Bind(R.id.info_ib)
        ImageView infoIb;
        @Bind(R.id.opp_rank_lbl_tv)
        TextView opp_rank_lbl_tv;
        @Bind(R.id.last_game_pts_lbl_tv)
        TextView last_game_pts_lbl_tv;
        @Bind(R.id.avg_pts_lbl_tv)
        TextView avg_pts_lbl_tv;

        ViewHolder(View convertView) {
            // Binds the fields through the matching view binder, so a missing view ID fails here,
            // when the row is first inflated.
            ButterKnife.bind(this, convertView);
        }
    }

}
