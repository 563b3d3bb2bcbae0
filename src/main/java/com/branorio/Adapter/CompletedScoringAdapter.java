/*
 * Shows the ranked users of a completed contest, one row each with rank, name, score and prize
 * won. setList stores the caller's list, and each bind reads its row from it; the session user's
 * row stays in the list but is drawn blank.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Model.ScoringContestRankModel;
import com.branorio.R;
import com.branorio.Session.SessionParam;

import java.util.ArrayList;

public class CompletedScoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ScoringContestRankModel> list_original = new ArrayList<>();


    public CompletedScoringAdapter(Context ctx) {
        this.mContext = ctx;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.completedscoring_row, parent, false);
        return new GenericViewHolder(view);
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to it appear after the next refresh.
     */
    public void setList(ArrayList<ScoringContestRankModel> list_) {
        list_original = list_;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        // getUser_id must be non-null, as equals is called on it; a new SessionParam is read on
        // every bind.
        final ScoringContestRankModel leaderboardModel = list_original.get(position);

        // Rows belonging to the session user are left blank, as the user's team shows above the
        // list. Their texts are cleared, so a recycled holder keeps nothing from another row.
        if (!leaderboardModel.getUser_id().equals(new SessionParam(mContext).user_id)) {

            // The rank is the 1-based position in the list, and the session user's blank row still
            // takes a number. With that user at position 0, the first filled row shows 2.
            genericViewHolder.mIndexTV.setText("" + (position + 1));

            // A null name part is treated as empty. So when both parts are null or empty the
            // name trims to empty and falls back to the user name.
            String fullName = (leaderboardModel.getFirst_name() != null ? leaderboardModel.getFirst_name() : "")
                    + " " + (leaderboardModel.getLast_name() != null ? leaderboardModel.getLast_name() : "");

            if (!TextUtils.isEmpty(fullName.trim())) {
                genericViewHolder.mNameTV.setText(fullName);
            } else {
                genericViewHolder.mNameTV.setText(leaderboardModel.getUser_name());
            }

            // A null or empty score or prize shows as 0.
            if (!TextUtils.isEmpty(leaderboardModel.getTotal_score())) {
                genericViewHolder.mScoreTV.setText(leaderboardModel.getTotal_score());
            } else {
                genericViewHolder.mScoreTV.setText("0");
            }

            if (!TextUtils.isEmpty(leaderboardModel.getWon_prize())) {
                genericViewHolder.mWonTv.setText(leaderboardModel.getWon_prize());
            } else {
                genericViewHolder.mWonTv.setText("0");
            }

        } else {
            genericViewHolder.mIndexTV.setText("");
            genericViewHolder.mNameTV.setText("");
            genericViewHolder.mScoreTV.setText("");
            genericViewHolder.mWonTv.setText("");
        }

    }

    public ScoringContestRankModel getItem(int position) {
        return list_original.get(position);
    }


    class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView mIndexTV;
        TextView mNameTV;
        TextView mScoreTV;
        TextView mWonTv;

        /**
         * Looks views up by id directly rather than through a binder; a missing id leaves the
         * field null.
         */
        public GenericViewHolder(View itemView) {
            super(itemView);
            mIndexTV = (TextView) itemView.findViewById(R.id.index_tv);
            mNameTV = (TextView) itemView.findViewById(R.id.title_tv);
            mScoreTV = (TextView) itemView.findViewById(R.id.score_tv);
            mWonTv = (TextView) itemView.findViewById(R.id.won_tv);
        }
    }


    @Override
    public int getItemCount() {
        return list_original.size();
    }
}
