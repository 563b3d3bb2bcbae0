/*
 * Displays season fixtures, one list_item_game row per SeasonScheduleModel. Each row shows "home
 * VS away", both team logos and the formatted fixture date. setList swaps in the caller's list and
 * refreshes, and the row content is rebuilt from getItem on every bind.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.SeasonScheduleModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class SeasionSheduledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is replaced outright by setList. Because the caller's object is kept,
     * changes to it appear after the next refresh.
     */
    ArrayList<SeasonScheduleModel> list_original = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    private Context mContext;

    public SeasionSheduledAdapter(Context ctx) {

        this.mContext = ctx;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_game, parent, false);
        SeasionSheduledAdapter.ViewHolder viewHolder = new SeasionSheduledAdapter.ViewHolder(v);
        return viewHolder;

    }

    public void setList(ArrayList<SeasonScheduleModel> list_) {
        this.list_original = list_;

        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final SeasionSheduledAdapter.ViewHolder genericViewHolder = (SeasionSheduledAdapter.ViewHolder) holder;
        final SeasonScheduleModel seasonScheduleModel = getItem(position);
        // The title is built by plain concatenation. Home "A" and away "B" give "A VS B", and a
        // null team name prints as "null".
        genericViewHolder.titleTv.setText(seasonScheduleModel.getHome() + " VS " + seasonScheduleModel.getAway());

        // Both logos go through the same call with R.drawable.app_logo as the final argument, so
        // home and away are handled identically.
        Functions.displayImageCircle(mContext, seasonScheduleModel.getHome_logo(), genericViewHolder.teamHomeIv, false, R.drawable.app_logo);
        Functions.displayImageCircle(mContext, seasonScheduleModel.getAway_logo(), genericViewHolder.teamAwayIv, false, R.drawable.app_logo);
        // The stored date is read with the 24-hour pattern yyyy-MM-dd HH:mm:ss. It is rewritten as
        // weekday, month, day and 12-hour time with an AM/PM marker, as the pattern letters
        // specify.
        genericViewHolder.dateTv.setText(UtilityFunctions.formateDate(seasonScheduleModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd - hh:mm a"));

     // The font is applied on every bind, after the title text is set.
     FontLoader.SetFontToWholeView(mContext,genericViewHolder.titleTv,null);

    }

    public SeasonScheduleModel getItem(int position) {
        return list_original.get(position);
    }


    @Override
    public int getItemCount() {
        return list_original.size();
    }


    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.team_home_iv)
        ImageView teamHomeIv;
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.team_away_iv)
        ImageView teamAwayIv;
        @Bind(R.id.top_ll)
        LinearLayout topLl;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.main_rl)
        RelativeLayout mainRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
