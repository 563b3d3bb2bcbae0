/*
 * Backs a RecyclerView of prize tiers, where each row shows a rank or rank range and either the
 * prize amount or a play-for-glory text. Items pile up through setList and are read back by
 * getItem. Each bound row formats one GameDetailPrizeDistibutionDetailModel.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.GameDetailPrizeDistibutionDetailModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class PrizeDetailAdapter extends RecyclerView.Adapter<PrizeDetailAdapter.ViewHolder> {

    ArrayList<GameDetailPrizeDistibutionDetailModel> list = new ArrayList<>();
    OnItemClickListener OnItemClickListener;
    private Context mContext;

    public PrizeDetailAdapter(Context ctx, OnItemClickListener OnItemClickListener) {
        this.mContext = ctx;
        this.OnItemClickListener = OnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false gives the row layout params from
        // the RecyclerView and leaves attaching the row to the RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_prizedetail, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Appends to the current list instead of replacing it, so two calls with three tiers each give
     * six rows. It then notifies so every row is rebound.
     */
    public void setList(ArrayList<GameDetailPrizeDistibutionDetailModel> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GameDetailPrizeDistibutionDetailModel data = getItem(position);
        if (data != null) {
            // A single-rank tier, such as min 1 and max 1, shows the rank label then "1". A range
            // such as min 4 and max 10 shows the label then "4 - 10".
            if (data.getMax() == data.getMin()) {
                holder.positionTv.setText(mContext.getString(R.string.rank) + " " + data.getMin());
            } else {
                holder.positionTv.setText(mContext.getString(R.string.rank) + " " + data.getMin() + " - " + data.getMax());
            }
            // UtilityFunctions.parseDataType, called with 0 as its second argument, turns the
            // amount into a number. Only a result above zero shows the amount; anything else shows
            // the play_for_glory string.
            if (UtilityFunctions.parseDataType(data.getAmount(), 0) > 0) {
                holder.prizeMoney.setText("" + data.getAmount());
            } else {
                holder.prizeMoney.setText(mContext.getString(R.string.play_for_glory));
            }
        }
    }

    public GameDetailPrizeDistibutionDetailModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.position_tv)
        protected TextView positionTv;
        @Bind(R.id.prize_money)
        protected TextView prizeMoney;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
