/*
 * Shows a contest ranking as numbered rows of index, name and score, each built from a
 * ScoringContestRankModel. setList swaps in the caller's list and refreshes. onBindViewHolder
 * compares each row's user_id with the user_id read from SessionParam, then fills the row or
 * blanks it.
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

public class ScoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setList. After setList it is the caller's own list
     * object.
     */
    private ArrayList<ScoringContestRankModel> list_original = new ArrayList<>();
    private Context mContext;


    public ScoringAdapter(Context ctx) {

        this.mContext = ctx;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.scoring_row, parent, false);
        GenericViewHolder viewHolder = new GenericViewHolder(v);
        return viewHolder;

    }

    public void setList(ArrayList<ScoringContestRankModel> list_) {
        this.list_original = list_;


        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        ScoringContestRankModel leaderboardModel = list_original.get(position);
        // Rows whose user_id matches the session user are left blank. Their texts are cleared, so a
        // recycled holder keeps nothing from another row.
        if (!leaderboardModel.getUser_id().equals(new SessionParam(mContext).user_id)) {

            // The index comes from the adapter position, not from the model, so the first row
            // shows "1". A blanked session row still uses up its number, and the rows after it
            // keep position+1.
            genericViewHolder.mIndexTV.setText("" + (position + 1));
            // A null name part is treated as empty. When both parts are empty, fullName is " ",
            // which trims to empty, so user_name is shown instead.
            String fullName = (leaderboardModel.getFirst_name() != null ? leaderboardModel.getFirst_name() : "")
                    + " " + (leaderboardModel.getLast_name() != null ? leaderboardModel.getLast_name() : "");
            if (!TextUtils.isEmpty(fullName.trim()))
                genericViewHolder.mNameTV.setText(fullName);
            else genericViewHolder.mNameTV.setText(leaderboardModel.getUser_name());


            // An empty or null total_score shows "0" instead of a blank cell.
            if (!TextUtils.isEmpty(leaderboardModel.getTotal_score()))
                genericViewHolder.mScoreTV.setText(leaderboardModel.getTotal_score());
            else genericViewHolder.mScoreTV.setText("0");
        } else {
            genericViewHolder.mIndexTV.setText("");
            genericViewHolder.mNameTV.setText("");
            genericViewHolder.mScoreTV.setText("");
        }

    }

    public ScoringContestRankModel getItem(int position) {
        return list_original.get(position);
    }


    @Override
    public int getItemCount() {
        // Counts every entry, including the session user's blank row.
        return list_original.size();
    }


    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    class GenericViewHolder extends RecyclerView.ViewHolder {

        TextView mIndexTV, mNameTV, mScoreTV;

        public GenericViewHolder(View itemView) {
            super(itemView);
            mIndexTV = (TextView) itemView.findViewById(R.id.index_tv);
            mNameTV = (TextView) itemView.findViewById(R.id.title_tv);
            mScoreTV = (TextView) itemView.findViewById(R.id.score_tv);
        }
    }
}
