/*
 * Lists players with captain and vice captain buttons and keeps the choice in each PlayerModel's
 * role string, "1" for captain and "2" for vice captain. Each bind first resets the buttons and
 * point texts to a neutral state, then styles them by role, so recycled rows never keep an old
 * role's look. A button click clears that role from every player, gives it to the tapped player
 * and redraws all rows. isCaptainSelected checks a list for both roles and shows an error dialog
 * naming the missing one.
 */
package com.branorio.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.LineUp.LineupHandler;
import com.branorio.Model.PlayerModel;
import com.branorio.R;
import com.branorio.Utility.Dialogs;

import java.util.ArrayList;

public class CaptainVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; getList returns it live, so callers see role changes made by clicks.
     */
    ArrayList<PlayerModel> list = new ArrayList<>();
    private Context mContext;


    public ArrayList<PlayerModel> getList() {
        return list;
    }
    public CaptainVAdapter(Context ctx) {
        this.mContext=ctx;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.captain_vice_captain_row, parent, false);
        return new GenericViewHolder(view);
    }


    /**
     * Appends to the current list instead of replacing it, so calling this twice shows each player
     * twice.
     */
    public void setList(ArrayList<PlayerModel> list_){
        list.addAll(list_);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        final PlayerModel leaderboardModel = getItem(position);


        if (leaderboardModel != null) {

            // Expects a non-null team abbreviation, as it is upper-cased without a check.
            genericViewHolder.positionTv.setText(leaderboardModel.getTeam_abbreviation().toUpperCase());
            genericViewHolder.playerFullNameTv.setText(leaderboardModel.getFull_name());
            genericViewHolder.pointTv.setText(leaderboardModel.getScore()+" Points");

            // Resets both buttons to the grey circle and clears the multiplier texts before the
            // role branches below, which override only what their role needs.
            genericViewHolder.captainTv.setBackgroundResource(R.drawable.circle_drawable);

            genericViewHolder.viceCaptainTv.setBackgroundResource(R.drawable.circle_drawable);

            genericViewHolder.pointFactorTv.setText("");
            genericViewHolder.pointsOnlyTv.setText("");


            genericViewHolder.captainTv.getBackground().setColorFilter(mContext.getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);
            genericViewHolder.viceCaptainTv.getBackground().setColorFilter(mContext.getResources().getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP);


           // Header rows show a position name above the player, taken from LineupHandler for the
           // player's position.
           if (leaderboardModel.isHeader){
               genericViewHolder.mainPositionTv.setVisibility(View.VISIBLE);
               genericViewHolder.mainPositionTv.setText(LineupHandler.getInstance().getPositionName(leaderboardModel.getPosition()));
           }else {
               genericViewHolder.mainPositionTv.setVisibility(View.GONE);
           }

            if (leaderboardModel.isFooter){
                genericViewHolder.devider.setVisibility(View.GONE);
            }else {
                genericViewHolder.devider.setVisibility(View.VISIBLE);
            }


                //check captain

            if (leaderboardModel.getPlayer_rol()!=null && leaderboardModel.getPlayer_rol().equalsIgnoreCase("1")){
                genericViewHolder.viceCaptainTv.setTextColor(mContext.getResources().getColor(R.color.light_grey));
                genericViewHolder.captainTv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.viceCaptainTv.setBackgroundResource(R.drawable.cv_circle);

                genericViewHolder.captainTv.getBackground().setColorFilter(mContext.getResources().getColor(R.color.yellow_color), PorterDuff.Mode.SRC_ATOP);

                // The captain row shows a 2X multiplier in red, and the vice captain branch below
                // shows 1.5X in dark grey.
                genericViewHolder.pointFactorTv.setText("2X");
                genericViewHolder.pointsOnlyTv.setText(R.string.points);
                genericViewHolder.maxPointsTvLl.setVisibility(View.VISIBLE);

                genericViewHolder.pointFactorTv.setTextColor(mContext.getResources().getColor(R.color.cv_red));
                genericViewHolder.pointsOnlyTv.setTextColor(mContext.getResources().getColor(R.color.cv_red));

            }else if(leaderboardModel.getPlayer_rol()!=null && leaderboardModel.getPlayer_rol().equalsIgnoreCase("2")){

                genericViewHolder.captainTv.setBackgroundResource(R.drawable.cv_circle);
                genericViewHolder.viceCaptainTv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.captainTv.setTextColor(mContext.getResources().getColor(R.color.light_grey));
                genericViewHolder.viceCaptainTv.getBackground().setColorFilter(mContext.getResources().getColor(R.color.tool_selector_color), PorterDuff.Mode.SRC_ATOP);
                genericViewHolder.pointFactorTv.setText("1.5X");
                genericViewHolder.pointsOnlyTv.setText(R.string.points);


                genericViewHolder.pointFactorTv.setTextColor(mContext.getResources().getColor(R.color.cv_dark_grey));
                genericViewHolder.pointsOnlyTv.setTextColor(mContext.getResources().getColor(R.color.cv_dark_grey));
                genericViewHolder.maxPointsTvLl.setVisibility(View.VISIBLE);
            }else {
                // A player with no role, or any other value, shows both buttons as plain cv_circle
                // and hides the multiplier row.
                genericViewHolder.viceCaptainTv.setBackgroundResource(R.drawable.cv_circle);
                genericViewHolder.captainTv.setBackgroundResource(R.drawable.cv_circle);
                genericViewHolder.maxPointsTvLl.setVisibility(View.GONE);
                genericViewHolder.viceCaptainTv.setTextColor(mContext.getResources().getColor(R.color.light_grey));
                genericViewHolder.captainTv.setTextColor(mContext.getResources().getColor(R.color.light_grey));
            }



            // Clearing first keeps at most one captain. Tapping C on the current vice captain
            // moves that player from "2" to "1", leaving no vice captain until one is chosen
            // again.
            genericViewHolder.captainTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PlayerModel player : list) {
                        if ("1".equalsIgnoreCase(player.getPlayer_rol())) {
                            player.setPlayer_rol("0");
                        }
                    }

                    leaderboardModel.setPlayer_rol("1");
                    notifyDataSetChanged();

                }
            });

            // Works like the captain button for role "2"; tapping it on the captain leaves the
            // list without a captain.
            genericViewHolder.viceCaptainTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (PlayerModel player : list) {
                        if ("2".equalsIgnoreCase(player.getPlayer_rol())) {
                            player.setPlayer_rol("0");
                        }
                    }
                    leaderboardModel.setPlayer_rol("2");
                    notifyDataSetChanged();

                }
            });



        }
    }

    /**
     * Uses the given list and context, not the adapter's fields, and the context must be an
     * Activity for the dialog. A missing captain is reported first, so when neither role is chosen
     * only the captain message shows.
     */
    public  boolean isCaptainSelected(ArrayList<PlayerModel> list,Context mContext){

        boolean isCSelected=false;
        boolean isVSelected=false;

        // Each player holds one role, so a single player never counts as both.
        for (PlayerModel models : list){

            if (models.getPlayer_rol()!=null && models.getPlayer_rol().equalsIgnoreCase("1")){
                isCSelected=true;
            }else if(models.getPlayer_rol()!=null && models.getPlayer_rol().equalsIgnoreCase("2")){
                isVSelected=true;
            }

        }

        if(isCSelected && isVSelected){
            return  true;
        }else if(!isCSelected){
            Dialogs.Alert((Activity) mContext, mContext.getString(R.string.select_captain_validation), Dialogs.AlertType.Error);
            return false;

        }else if (!isVSelected){
            Dialogs.Alert((Activity) mContext, mContext.getString(R.string.select_vice_captain_validation), Dialogs.AlertType.Error);
            return false;
        }

        return false;



    }

    /**
     * Throws for a position outside the list.
     */
    public PlayerModel getItem(int position) {
        return list.get(position);
    }

    class GenericViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.main_position_tv)
        TextView mainPositionTv;

        @Bind(R.id.position_tv)
        TextView positionTv;

        @Bind(R.id.player_full_name_tv)
        TextView playerFullNameTv;

        @Bind(R.id.point_tv)
        TextView pointTv;


        @Bind(R.id.point_factor_tv)
        TextView pointFactorTv;

        @Bind(R.id.points_only_tv)
        TextView pointsOnlyTv;

        @Bind(R.id.max_points_tv_ll)
        LinearLayout maxPointsTvLl;

        @Bind(R.id.captain_tv)
        TextView captainTv;

        @Bind(R.id.vice_captain_tv)
        TextView viceCaptainTv;

        @Bind(R.id.captainv_ll)
        LinearLayout captainvLl;


        @Bind(R.id.devider)
        View devider;

        GenericViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
}
