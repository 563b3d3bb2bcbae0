/*
 * Renders a list of ContestModel entries as lobby rows in a RecyclerView and passes taps on a row
 * to a listener. setList replaces the backing list and redraws. onCreateViewHolder inflates the
 * row layout, and the ViewHolder constructor binds its views through ButterKnife. onBindViewHolder
 * then fills each row from the model at that position: name, prize, date, fee, turbo label, join
 * progress, winner count, join label and two badges. Taps on the row body or the join text go to
 * itemClickListener, so setOnItemClickListener has to be called before a bound row is tapped.
 */
package com.branorio.Adapter;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.ContestModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class LobbyLeagueAdapter extends RecyclerView.Adapter<LobbyLeagueAdapter.ViewHolder>  {

    /**
     * One listener is shared by all rows; it stays null until setOnItemClickListener is called.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * Starts as an empty list, so getItemCount returns 0 until setList is called.
     */
    ArrayList<ContestModel> list = new ArrayList<>();

    public void setList(ArrayList<ContestModel> list){
        // Stores the caller's list reference itself, then redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_lobby_league, parent, false);
        ViewHolder viewHo=new ViewHolder(view);
        return viewHo;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ContestModel contestModel = list.get(position);

        holder.contestNameTv.setText(contestModel.getContest_name());
        holder.contestPrizeTv.setText(holder.contestPrizeTv.getContext().getResources().getString(R.string.win_prise)+contestModel.getPrize_pool());

        // Reparses the scheduled time from the stored 24-hour pattern into weekday, month, day and
        // a 12-hour time with an AM/PM marker.
        holder.contestDateTv.setText(UtilityFunctions.formateDate(contestModel.getSeason_scheduled_date(),"yyyy-MM-dd HH:mm:ss","EEE, MMM dd, hh:mm a"));

        // A fee that parses to more than zero shows the currency string followed by the fee as
        // stored; any other result shows the free label.
        if(UtilityFunctions.parseDataType(list.get(position).getEntry_fee(), 0) > 0) {
            holder.entryFeeTv.setText(holder.entryFeeTv.getContext().getString(R.string.currency) + list.get(position).getEntry_fee());
        }else{
            holder.entryFeeTv.setText(holder.entryFeeTv.getContext().getString(R.string.free));
        }

        // Rows are recycled, so both branches set visibility. The turbo label appears only when
        // the flag is "1", compared case-insensitively.
        if(list.get(position).getIs_turbo_lineup() != null && list.get(position).getIs_turbo_lineup().equalsIgnoreCase("1")){
            holder.turboTv.setVisibility(View.VISIBLE);
            String turboText = holder.turboTv.getContext().getResources().getString(R.string.turbo_lineup)+" - "+list.get(position).getTurbo_contest_type();
            holder.turboTv.setText(turboText);
        }else {
            holder.turboTv.setVisibility(View.GONE);
        }


        int totalJoined = UtilityFunctions.parseDataType(contestModel.getTotal_user_joined());
        int minToBeJoin = UtilityFunctions.parseDataType(contestModel.getMinimum_size());

        // Bar maximum is the contest size and progress is the joined count, so a size of "10" with
        // 4 joined fills 40%.
        holder.progressBar.setMax(Integer.parseInt(contestModel.getSize()));
        holder.progressBar.setProgress(totalJoined);

        // With a minimum of 5, a count of 4 tints the bar red and a count of 5 tints it orange.
        // SRC_IN recolours the drawable's own pixels.
        if(totalJoined < minToBeJoin){
            holder.progressBar.getProgressDrawable().setColorFilter(holder.progressBar.getContext().getResources().getColor(R.color.progress_red), PorterDuff.Mode.SRC_IN);
        }else {
            holder.progressBar.getProgressDrawable().setColorFilter(holder.progressBar.getContext().getResources().getColor(R.color.progress_orange), PorterDuff.Mode.SRC_IN);
        }

        holder.minTv.setText("0");
        holder.maxTv.setText(contestModel.getSize());
        holder.joinedTv.setText(totalJoined+" Joined");

        // The winner count is the size of the prize distribution list. 0 and 1 use the singular
        // form, larger counts the plural, and a null list shows "0 Winner".
        if(contestModel != null && contestModel.getPrizeDistibutionDetailModelArrayList() != null) {
            if(contestModel.getPrizeDistibutionDetailModelArrayList().size() > 1)
                holder.teamTv.setText(contestModel.getPrizeDistibutionDetailModelArrayList().size() + " Winners");
            else
                holder.teamTv.setText(contestModel.getPrizeDistibutionDetailModelArrayList().size() + " Winner");
        }else {
            holder.teamTv.setText("0 Winner");
        }

        // RECYCLER VIEW ITEM CLICK LISTENERS

        holder.mainRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time. The clicked view is passed along
                // so the receiver can tell a tap on mainRl from one on joinTv.
                itemClickListener.onItemClick(v,position,list.get(position));
            }
        });

        holder.joinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener.onItemClick(v,position,list.get(position));
            }
        });


        // Label becomes "Join +" when the joined count is above zero. A null or empty count shows
        // "Join".
        String count = contestModel.getUser_joined_count();
        holder.joinTv.setText("Join");
        if(count != null && !TextUtils.isEmpty(count)){
            int userJoinCOunt = Integer.parseInt(count);

            if(userJoinCOunt > 0){

                holder.joinTv.setText("Join +");
            }else {
                holder.joinTv.setText("Join");
            }
        }


        // Unlike the turbo flag, this is an exact, case-sensitive match on "1".
        if(contestModel.getGuaranteed_prize().equals("1")) {
            holder.guaranteedIb.setVisibility(View.VISIBLE);
        }else {
            holder.guaranteedIb.setVisibility(View.GONE);
        }

        int multiple_lineup = 0;

        // A null or non-numeric value fails to parse and leaves multiple_lineup at 0, which hides
        // the badge.
        try {
            multiple_lineup = Integer.parseInt(contestModel.getMultiple_lineup());
        }catch (Exception ex){

        }

        if(multiple_lineup > 0){
            holder.multipleIb.setVisibility(View.VISIBLE);
        }else{
            holder.multipleIb.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views. ButterKnife fills the annotated fields from itemView in the
     * constructor, so they are usable as soon as the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.right_rl)
        RelativeLayout rightRl;

        @Bind(R.id.contest_name_tv)
        TextView contestNameTv;

        @Bind(R.id.min_tv)
        TextView minTv;

        @Bind(R.id.progress_bar)
        ProgressBar progressBar;

        @Bind(R.id.max_tv)
        TextView maxTv;

        @Bind(R.id.joined_tv)
        TextView joinedTv;

        @Bind(R.id.progresss_rl)
        RelativeLayout progresssRl;

        @Bind(R.id.contest_date_tv)
        TextView contestDateTv;

        @Bind(R.id.contest_prize_tv)
        TextView contestPrizeTv;

        @Bind(R.id.guaranteed_ib)
        ImageView guaranteedIb;

        @Bind(R.id.multiple_ib)
        TextView multipleIb;

        @Bind(R.id.team_tv)
        TextView teamTv;

        @Bind(R.id.turbo_tv)
        TextView turboTv;

        @Bind(R.id.entry_fee_label_tv)
        TextView entryFeeLabelTv;

        @Bind(R.id.entry_fee_tv)
        TextView entryFeeTv;

        @Bind(R.id.join_tv)
        TextView joinTv;

        @Bind(R.id.main_rl)
        RelativeLayout mainRl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
