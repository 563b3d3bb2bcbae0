/*
 * Shows contests as rows of the lobby_row layout, with the join button always hidden. Each bind
 * fills in the contest's name, date, formatted entry fee, prize pool and a joined/size count,
 * taken from the list given at construction. The page index chosen at construction switches the
 * lower part of every row. Page 0 shows the team name view; any other page hides it and fills the
 * row with two lettered circles.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branorio.Model.ContestModel;
import com.branorio.R;
import com.branorio.Utility.Constant;

import java.util.ArrayList;

public class MyContestTabAdapter extends RecyclerView.Adapter<MyContestTabAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ContestModel> contestModelArrayList;
    /**
     * Fixed for the adapter's life: 0 selects the team-name layout, and every other value selects
     * the position circles.
     */
    private int mPage;

    /**
     * The caller's list is stored itself, not a copy, so later changes to it appear on the next
     * bind and the caller must notify the adapter.
     */
    public MyContestTabAdapter(Context context, ArrayList<ContestModel> contestModelArrayList,int mPage) {
        this.context = context;
        this.contestModelArrayList = contestModelArrayList;
        this.mPage = mPage;
    }

    @Override
    public MyContestTabAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lobby_row, viewGroup, false);
        return new MyContestTabAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyContestTabAdapter.ViewHolder viewHolder, final int i) {
        // Hidden on every bind, before and regardless of the data checks below, so no row of this
        // adapter offers a join action.
        viewHolder.join_btn.setVisibility(View.GONE);
        if(contestModelArrayList !=null && contestModelArrayList.size()>0){
            viewHolder.vT_heading.setText(contestModelArrayList.get(i).getContest_name());
            viewHolder.vT_date.setText(contestModelArrayList.get(i).getContest_date());
            // The entry fee string is parsed as a double before formatting, so a non-numeric fee
            // throws NumberFormatException and a null fee throws NullPointerException.
            viewHolder.vT_entry.setText(Constant.getFormatAmountDouble(Double.valueOf(
                    contestModelArrayList.get(i).getEntry_fee())));
            viewHolder.vT_prize.setText(contestModelArrayList.get(i).getPrize_pool());
            // Joined count and capacity are put together as text; for example, 3 joined of size 10
            // shows "3/10".
            viewHolder.vT_entries.setText(contestModelArrayList.get(i).getTotal_user_joined()+"/"+
                    contestModelArrayList.get(i).getSize());
        }
        if(mPage==0){
            viewHolder.team_name_tv.setVisibility(View.VISIBLE);
        }else{
            viewHolder.team_name_tv.setVisibility(View.GONE);
            // Cleared first because a recycled row still holds the circles from its last bind;
            // without this, each rebind would add two more.
            viewHolder.positions_ll.removeAllViews();
            // Runs twice: pass 0 builds a white "G" on a g_color background and pass 1 a white "M"
            // on m_color. SRC_ATOP tints only the painted pixels of the circle background.
            for(int l =0 ;l<2;l++) {
                // Inflated with no parent, so the circle gets default layout params when it is
                // added to positions_ll.
                View posiView = LayoutInflater.from(context).inflate(R.layout.inflate_circle_tv, null);
                TextView posi_tv = (TextView) posiView.findViewById(R.id.posi_tv);
                switch (l) {
                    case 0:
                        posi_tv.setText("G");
                        posi_tv.setTextColor(context.getResources().getColor(R.color.white));
                        posi_tv.getBackground().setColorFilter(context.getResources().getColor(R.color.g_color), PorterDuff.Mode.SRC_ATOP);
                        break;
                    case 1:
                        posi_tv.setText("M");
                        posi_tv.setTextColor(context.getResources().getColor(R.color.white));
                        posi_tv.getBackground().setColorFilter(context.getResources().getColor(R.color.m_color), PorterDuff.Mode.SRC_ATOP);
                        break;
                }
                viewHolder.positions_ll.addView(posiView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, which must not be null here.
        return contestModelArrayList.size();
    }

    /**
     * Resolves each view of a lobby_row once per inflated row, so binds avoid repeated lookups.
     * Two image fields use ids that differ from their names: image_q2 and image_q3.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView status_text;
        TextView vT_heading;
        TextView vT_date;
        TextView vT_entry;
        TextView vT_prize;
        TextView vT_entries;
        TextView vT_heading_entries;
        TextView vT_heading_entry;
        TextView vT_heading_prize;
        ImageView image_q;
        ImageView image_isFeatured;
        LinearLayout vL_social_sharing;
        LinearLayout vL_score_layout;
        ImageView image_admin_logo;
        TextView vT_guarnte_prize;
        RelativeLayout main_layout;
        LinearLayout positions_ll;
        Button join_btn;
        TextView team_name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            status_text = (TextView) itemView.findViewById(R.id.status_text);
            vT_heading = (TextView) itemView.findViewById(R.id.vT_heading);
            vT_date = (TextView) itemView.findViewById(R.id.vT_date);
            vT_entry = (TextView) itemView.findViewById(R.id.vT_entry);
            vT_prize = (TextView) itemView.findViewById(R.id.vT_prize);
            vT_entries = (TextView) itemView.findViewById(R.id.vT_entries);
            vT_heading_entries = (TextView) itemView.findViewById(R.id.vT_heading_entries);
            vT_heading_entry = (TextView) itemView.findViewById(R.id.vT_heading_entry);
            vT_heading_prize = (TextView) itemView.findViewById(R.id.vT_heading_prize);
            image_q = (ImageView) itemView.findViewById(R.id.image_q);
            image_isFeatured = (ImageView) itemView.findViewById(R.id.image_q2);
            vL_social_sharing = (LinearLayout) itemView.findViewById(R.id.vL_social_sharing);
            vL_score_layout = (LinearLayout) itemView.findViewById(R.id.vL_score_layout);
            image_admin_logo = (ImageView) itemView.findViewById(R.id.image_q3);
            vT_guarnte_prize = (TextView) itemView.findViewById(R.id.vT_guarnte_prize);
            main_layout = (RelativeLayout) itemView.findViewById(R.id.main_layout);
            positions_ll = (LinearLayout) itemView.findViewById(R.id.positions_ll);
            join_btn = (Button) itemView.findViewById(R.id.join_btn);
            team_name_tv = (TextView) itemView.findViewById(R.id.team_name_tv);
        }
    }
}
