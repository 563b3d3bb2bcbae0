/*
 * Shows one summary_row per GAmeSummaryModel and fills ten text columns straight from the model's
 * public fields. The int passed to the constructor decides the date column. A value of 1 hides it.
 * Any other value shows the game date formatted by UtilityFunctions.formatPLayerLogDate, or empty
 * text when there is no date. setList appends to the rows already present instead of replacing
 * them.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Model.GAmeSummaryModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class SummaryGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context mContext;
    /**
     * Date-column mode; only the value 1 is handled differently.
     */
    private int position_FRAGMENT = 0 ;
    ArrayList<GAmeSummaryModel> listMain = new ArrayList<>();
    public SummaryGameAdapter(int fragment_, Context ctx)
    {
        this.mContext = ctx;
        this.position_FRAGMENT = fragment_;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.summary_row, parent, false);
        return new GViewHolder(v);
    }

    public void setList(ArrayList<GAmeSummaryModel> list_)
    {
        // Appends rather than replaces: calls with 3 and then 2 entries leave 5 rows, and passing
        // the same list twice shows every entry twice.
        listMain.addAll(list_);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        GViewHolder gViewHolder = (GViewHolder) holder;
        GAmeSummaryModel gAmeSummaryModel = listMain.get(position);
        if(gAmeSummaryModel != null)
        {
            // The stat values go to setText as they are; only the date below is formatted.
            gViewHolder.win_tv.setText(gAmeSummaryModel.win);
            gViewHolder.gs_tv.setText(gAmeSummaryModel.goals);
            gViewHolder.ga_tv.setText(gAmeSummaryModel.assist);
            gViewHolder.gc_tv.setText(gAmeSummaryModel.goals_conceded);
            gViewHolder.sv_tv.setText(gAmeSummaryModel.saves);
            gViewHolder.ps_tv.setText(gAmeSummaryModel.penalty_save);
            gViewHolder.cs_tv.setText(gAmeSummaryModel.clean_sheet);
            gViewHolder.yc_tv.setText(gAmeSummaryModel.yellow_card);
            gViewHolder.rc_tv.setText(gAmeSummaryModel.red_card);
            gViewHolder.min_tv.setText(gAmeSummaryModel.minutes);
            // Both branches set visibility because a recycled row may have been hidden or shown by
            // a previous bind.
            if(position_FRAGMENT == 1)
            {
                gViewHolder.date_tv.setVisibility(View.GONE);
            }else
            {
                gViewHolder.date_tv.setVisibility(View.VISIBLE);
                // A null or empty date never reaches the formatter. The text is cleared so a
                // reused row does not keep another game's date.
                if(gAmeSummaryModel.game_date != null && gAmeSummaryModel.game_date.length() > 0)
                {
                    if(gAmeSummaryModel.game_date != null) gViewHolder.date_tv.setText(UtilityFunctions.formatPLayerLogDate(gAmeSummaryModel.game_date) );
                }else
                {
                    gViewHolder.date_tv.setText("");
                }
            }
        }
    }

    /**
     * Same lookup as onBindViewHolder, for callers outside the adapter; it throws for a position
     * outside the list.
     */
    public GAmeSummaryModel getItem(int position)
    {
        return listMain.get(position);
    }

    @Override
    public int getItemCount()
    {
        return listMain.size();
    }

    class GViewHolder extends RecyclerView.ViewHolder
    {
        TextView date_tv, win_tv, gs_tv , ga_tv, gc_tv, sv_tv, ps_tv, cs_tv, yc_tv, rc_tv, min_tv;
        /**
         * Looks up the eleven column views once per inflated row, so binding reuses them.
         */
        public GViewHolder(View itemView)
        {
            super(itemView);
            win_tv = (TextView) itemView.findViewById(R.id.win_tv);
            gs_tv = (TextView) itemView.findViewById(R.id.gs_tv);
            ga_tv = (TextView) itemView.findViewById(R.id.ga_tv);
            gc_tv = (TextView) itemView.findViewById(R.id.gc_tv);
            sv_tv = (TextView) itemView.findViewById(R.id.sv_tv);
            ps_tv = (TextView) itemView.findViewById(R.id.ps_tv);
            cs_tv = (TextView) itemView.findViewById(R.id.cs_tv);
            yc_tv = (TextView) itemView.findViewById(R.id.yc_tv);
            rc_tv = (TextView) itemView.findViewById(R.id.rc_tv);
            min_tv = (TextView) itemView.findViewById(R.id.min_tv);
            date_tv = (TextView) itemView.findViewById(R.id.date_tv);


        }
    }
}
