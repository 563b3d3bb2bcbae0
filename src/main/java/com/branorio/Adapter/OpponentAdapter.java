/*
 * Displays contest opponents in a RecyclerView with rank, ordinal suffix, score, name with team
 * and a round profile image, and lets a name search narrow the rows. Two lists are kept:
 * list_original holds every entry added through setList, while list_filtered holds what is shown,
 * and getItem and getItemCount read only list_filtered. CustomFilter builds its matches from
 * list_original on the Filter's worker thread. Its publishResults then copies those matches, or
 * all of list_original for an empty query, into list_filtered before notifying.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branorio.Model.ScoringContestRankModel;
import com.branorio.R;
import com.branorio.Utility.ImageLoader;

import java.util.ArrayList;

public class OpponentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    private Context mContext;
    private ArrayList<ScoringContestRankModel> list_original = new ArrayList<>();
    private ArrayList<ScoringContestRankModel> list_filtered = new ArrayList<>();

    public OpponentAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates opponent_list_row without attaching it to the parent, because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.opponent_list_row, parent, false);
        RecyclerView.ViewHolder vh = new GenericViewHolder(v);
        return vh;
    }

    /**
     * Appends the entries to both lists, so the shown rows gain every new entry even while a
     * search is active, until the next filter result replaces list_filtered.
     */
    public void setList(ArrayList<ScoringContestRankModel> list_) {

        this.list_original.addAll(list_);
        this.list_filtered.addAll(list_);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        final ScoringContestRankModel leaderboardModel = getItem(position);
        if (leaderboardModel != null) {
            // Shows the user name followed by the team name in parentheses, as name(team).
            genericViewHolder.user_name_tv.setText(leaderboardModel.getUser_name() + "(" + leaderboardModel.getTeam_name() + ")");
            genericViewHolder.rank_tv.setText(leaderboardModel.getCurrent_rank());
            genericViewHolder.points_tv.setText(leaderboardModel.getTotal_score());
            ImageLoader.DisplayImageProfileRound(mContext, leaderboardModel.getImage(), genericViewHolder.user_img);
            // Rows are recycled, so each branch sets the suffix, both text colors and the
            // background tint again instead of relying on earlier values. Ranks 1, 2 and 3 get st,
            // nd and rd with white text on a green, red and orange tint. Any other rank string,
            // such as 4 or 12, gets th in black on grey.
            if (leaderboardModel.getCurrent_rank().equals("1")) {
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setText("st");
                // SRC_ATOP tints only the pixels the background drawable already draws, so the
                // badge keeps its shape while changing color.
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.green_500), PorterDuff.Mode.SRC_ATOP);
            } else if (leaderboardModel.getCurrent_rank().equals("2")) {
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setText("nd");
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_ATOP);
            } else if (leaderboardModel.getCurrent_rank().equals("3")) {
                genericViewHolder.rank_odinal_tv.setText("rd");
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.App_Orange), PorterDuff.Mode.SRC_ATOP);
            } else {
                genericViewHolder.rank_odinal_tv.setText("th");
                genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.grey_200), PorterDuff.Mode.SRC_ATOP);
                genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
                genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
            }
            // Without a status the rank shown is the position in the list
            if (leaderboardModel.getStatus() <= 0) {
                // position is zero-based, so the third shown row (position 2) reads 3 and gets rd
                // on orange. Because position indexes list_filtered, the number follows the
                // filtered order and not the entry's place in list_original.
                genericViewHolder.rank_tv.setText("" + (position + 1));
                if (position + 1 == 1) {
                    genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    genericViewHolder.rank_odinal_tv.setText("st");
                    genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.green_500), PorterDuff.Mode.SRC_ATOP);
                } else if (position + 1 == 2) {
                    genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    genericViewHolder.rank_odinal_tv.setText("nd");
                    genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_ATOP);
                } else if (position + 1 == 3) {
                    genericViewHolder.rank_odinal_tv.setText("rd");
                    genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                    genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.App_Orange), PorterDuff.Mode.SRC_ATOP);
                } else {
                    genericViewHolder.rank_odinal_tv.setText("th");
                    genericViewHolder.rank_rl.getBackground().setColorFilter(mContext.getResources().getColor(R.color.grey_200), PorterDuff.Mode.SRC_ATOP);
                    genericViewHolder.rank_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
                    genericViewHolder.rank_odinal_tv.setTextColor(mContext.getResources().getColor(R.color.black_color_));
                }
            }

        }
    }

    /**
     * Reads from list_filtered, the list the RecyclerView currently shows, so positions follow the
     * filtered order.
     */
    public ScoringContestRankModel getItem(int position) {
        return list_filtered.get(position);
    }

    @Override
    public int getItemCount() {
        return list_filtered.size();
    }


    /**
     * Returns a new CustomFilter on each call; the filter keeps no state of its own and works on
     * the adapter's two lists.
     */
    @Override
    public Filter getFilter() {
        return new CustomFilter();
    }


    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set their
     * content.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {
        ImageView user_img;
        ImageView mUserIV;
        TextView points_tv,rank_tv,user_name_tv,rank_odinal_tv;
        private RelativeLayout full_rl,rank_rl;

        public GenericViewHolder(View itemView) {
            super(itemView);
            user_img = (ImageView) itemView.findViewById(R.id.user_img);
            points_tv = (TextView) itemView.findViewById(R.id.points_tv);
            user_name_tv = (TextView) itemView.findViewById(R.id.user_name_tv);
            rank_tv = (TextView) itemView.findViewById(R.id.rank_tv);
            rank_odinal_tv = (TextView) itemView.findViewById(R.id.rank_odinal_tv);
            full_rl = (RelativeLayout) itemView.findViewById(R.id.full_rl);
            rank_rl = (RelativeLayout) itemView.findViewById(R.id.rank_rl);
        }
    }


    /**
     * Filters entries by user name; the result is copied into list_filtered when published.
     */
    private class CustomFilter extends Filter {

        /**
         * A null constraint gives an empty result. Matching always runs over every entry of
         * list_original, not only the rows currently shown.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // publishResults copies results.values into list_filtered on the UI thread.
            ArrayList<ScoringContestRankModel> filtered = new ArrayList<>();
            if (list_original != null && constraint != null) {
                for (int i = 0; i < list_original.size(); i++) {
                    final String s1 = list_original.get(i).getUser_name();
                    final String s2 = list_original.get(i).getUser_name();


                    // The query is lowercased, so the second test makes the match
                    // case-insensitive. For example, query 'Ra' becomes 'ra' and matches the user
                    // name 'Rahul' through its lowercase form 'rahul'.
                    if (s1.contains(constraint.toString().toLowerCase()) || s2.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filtered.add(list_original.get(i));
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            filterResults.count = filtered.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // A non-empty query shows only the matches. An empty query refills list_filtered from
            // list_original directly instead of using the filter's result.
            if (!(constraint.toString().equals(""))) {
                list_filtered.clear();
                list_filtered.addAll((ArrayList<ScoringContestRankModel>) results.values);
                notifyDataSetChanged();
            } else {

                list_filtered.clear();
                list_filtered.addAll(list_original);
                notifyDataSetChanged();

            }

        }
    }


}
