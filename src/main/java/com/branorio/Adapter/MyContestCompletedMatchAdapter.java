/*
 * Shows completed contests grouped by collection. Each list entry becomes one header naming the
 * collection and its match count, and under it one card is built by hand for each contest. Inside
 * each card there is one row per team, with score, rank and winner place. All cards and team rows
 * are inflated anew on every bind after the container is cleared, so a recycled holder never keeps
 * rows from an earlier entry. Tapping a team row reads back the team index and contest stored on
 * that row and opens the completed scoring screen for that team's lineup.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Contest.CompletedScoringActivity;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

public class MyContestCompletedMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    ArrayList<CollectionListModel> mList = new ArrayList<>();
    OnItemClickListener itemClickListener;
    private Context context;

    /**
     * The context kept here inflates the contest and team rows, supplies strings and colours, and
     * starts the scoring activity from a click.
     */
    public MyContestCompletedMatchAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_contest_live_match_header, parent, false);

        return new HeadrViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HeadrViewHolder viewHolder = (HeadrViewHolder) holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        viewHolder.leagueNameTV.setText(mList.get(position).getCollection_name());
        // The count is compared as text, so only exactly "1" gets the singular word: "1" gives "1
        // Match", while "2" gives "2 Matches".
        if (mList.get(position).getSeason_game_count().equals("1")) {
            viewHolder.matchesTV.setText(mList.get(position).getSeason_game_count() + " Match");
        } else {
            viewHolder.matchesTV.setText(mList.get(position).getSeason_game_count() + " Matches");
        }
        // Only position 0 shows the top strip. Both branches are needed because a holder that
        // showed position 0 can be recycled to a later position.
        if (position == 0) {
            viewHolder.mTopLL.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTopLL.setVisibility(View.GONE);
        }
        ArrayList<CollectionListMatchListModel> data = mList.get(position).getMatch_list();


        // Clearing the container and the abbreviation first drops whatever a recycled holder
        // showed before. With no contests, or no matches, the text stays empty.
        viewHolder.mContainerLL.removeAllViews();
        viewHolder.prisepoolTV.setText("");
        ArrayList<ContestModel> contests = mList.get(position).getContests();
        for (int k = 0; k < contests.size(); k++) {
            View liveView = inflater.inflate(R.layout.mycontest_completed_match_row, null, false);
            RelativeLayout mHeaderView = liveView.findViewById(R.id.header_rl);
            RelativeLayout mFooterView = liveView.findViewById(R.id.winner_rl);
            LinearLayout mContainerView = liveView.findViewById(R.id.matches_ll);
            ImageView guaranteedIv = liveView.findViewById(R.id.guaranteed_ib);
            ImageView multipleIv = liveView.findViewById(R.id.multiple_ib);

            mHeaderView.setVisibility(View.VISIBLE);
            mFooterView.setVisibility(View.VISIBLE);

            // The guaranteed badge appears once joined users reach the minimum size: 20 joined
            // against a minimum of 20 shows it, and 19 hides it.
            int total_user_joined = UtilityFunctions.parseDataType(contests.get(k).getTotal_user_joined());
            int minimum_size = UtilityFunctions.parseDataType(contests.get(k).getMinimum_size());
            if (total_user_joined >= minimum_size) {
                guaranteedIv.setVisibility(View.VISIBLE);
            } else {
                guaranteedIv.setVisibility(View.GONE);
            }




            // A missing or non-numeric value lands in the catch and becomes 0, which hides the
            // multiple-entry badge; any positive count shows it.
            int multiple_lineup = 0;
            try {
                multiple_lineup = Integer.parseInt(contests.get(k).getMultiple_lineup());
            } catch (Exception e) {
                multiple_lineup = 0;
            }

            if (multiple_lineup > 0) {
                multipleIv.setVisibility(View.VISIBLE);
            } else {
                multipleIv.setVisibility(View.GONE);
            }


            // The same first match's league abbreviation is set on every pass, so it only appears
            // when the collection has at least one contest.
            if (data != null && data.size() > 0) {
                viewHolder.prisepoolTV.setText(data.get(0).getLeague_abbr());

            }

            TextView mContestNameTV = liveView.findViewById(R.id.contest_name_tv);
            TextView mContestPrizeTV = liveView.findViewById(R.id.prizepool_tv);
            TextView mWinnerTV = liveView.findViewById(R.id.winners_tv);
            TextView mDateTV = liveView.findViewById(R.id.date_tv);

            mContestNameTV.setText(contests.get(k).getContest_name());
            // The prize text is the win_prise string with the prize pool appended directly;
            // nothing here adds a separator between them.
            mContestPrizeTV.setText(context.getResources().getString(R.string.win_prise) + contests.get(k).getPrize_pool());


            // The label is built from the size of the team list. Two teams give "2 Winners", one
            // gives "1 Winner", and an empty or null list gives "0 Winner".
            if (contests.get(k).getTeams() != null) {
                if (contests.get(k).getTeams().size() > 1) {
                    mWinnerTV.setText(contests.get(k).getTeams().size() + " Winners");
                } else {
                    mWinnerTV.setText(contests.get(k).getTeams().size() + " Winner");
                }
            } else {
                mWinnerTV.setText("0 Winner");

            }

            // The scheduled date is reformatted from a full timestamp pattern into weekday, month,
            // day and 12-hour time.
            mDateTV.setText(UtilityFunctions.formateDate(contests.get(k).getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, hh:mm a"));

            mContainerView.removeAllViews();
            // Because the null check sits in the loop condition, a contest without a team list
            // gets a card with no team rows instead of failing.
            for (int l = 0; contests.get(k).getTeams() != null && l < contests.get(k).getTeams().size(); l++) {
                View liveMatchView = inflater.inflate(R.layout.mycontest_completed_match_info_row, null, false);
                TextView mTeamNameTV = liveMatchView.findViewById(R.id.team_name_tv);
                TextView mTeamSubTV = liveMatchView.findViewById(R.id.team_sub_tv);
                TextView mScoreTV = liveMatchView.findViewById(R.id.total_score_tv);
                TextView mRankTV = liveMatchView.findViewById(R.id.rank_tv);
                TextView mWonTV = liveMatchView.findViewById(R.id.won_tv);

                mTeamNameTV.setText(contests.get(k).getTeams().get(l).getTeam_name());
                mTeamSubTV.setText("0 Sub Remaining");
                // Prefixing with an empty string makes the value text, so setText takes a
                // CharSequence and not a resource id.
                mScoreTV.setText("" + contests.get(k).getTeams().get(l).getTotal_score());
                mRankTV.setText("" + contests.get(k).getTeams().get(l).getGame_rank());
                // is_winner is compared as text: only "1" gets the selected colour, and any other
                // value, including "0", shows black.
                if (contests.get(k).getTeams().get(l).getIs_winner().equals("1")) {
                    mWonTV.setTextColor(context.getResources().getColor(R.color.my_team_selected_color));
                } else {
                    mWonTV.setTextColor(context.getResources().getColor(R.color.black_color_));
                }

                mWonTV.setText("" + contests.get(k).getTeams().get(l).getWinner_place());

                // The view id holds the team index, the tag holds the contest
                liveMatchView.setId(l);
                liveMatchView.setTag(contests.get(k));
                liveMatchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's id is its index in the team list, so get(pp) returns the team
                        // the row was built from; for example, the third row has id 2.
                        int pp = v.getId();
                        ContestModel contest = (ContestModel) v.getTag();
                        String contest_id = contest.getContest_id();
                        String lineup_master_id = contest.getTeams().get(pp).getLineup_master_id();
                        contest.getContest_unique_id();
                        // position is the one captured when this header was bound. The contest's
                        // league id is written into that collection entry before the entry is
                        // handed to the scoring screen.
                        CollectionListModel collectionListModel = mList.get(position);
                        TeamListModel teamListModel = contest.getTeams().get(pp);
                        Context context = MyContestCompletedMatchAdapter.this.context;

                        // A null or empty turbo lineup type becomes "", so the intent always
                        // receives a non-null string.
                        String teamVersusStr = teamListModel.getTurbo_lineup_type();
                        if (TextUtils.isEmpty(teamVersusStr)) {
                            teamVersusStr = "";
                        }

                        // The lineup label is the turbo string only when is_turbo_lineup is
                        // exactly "1"; any other value gets the normal string.
                        String lineupType = "";
                        if (contest.getIs_turbo_lineup().equals("1")) {
                            lineupType = context.getString(R.string.turbo_lineup);
                        } else {
                            lineupType = context.getString(R.string.normal_lineup);
                        }

                        collectionListModel.setLeague_id(contest.getLeague_id());
                        context.startActivity(CompletedScoringActivity.getIntent(context, contest_id, lineup_master_id, contest.getContest_name(),
                                collectionListModel,
                                teamListModel, contest.getTeams(), lineupType, teamVersusStr));
                    }
                });

                mContainerView.addView(liveMatchView);
            }

            viewHolder.mContainerLL.addView(liveView);


        }

    }


    @Override
    public int getItemCount() {
        // A null list, which setList can install, counts as zero items, so nothing is bound.
        return (mList == null) ? 0 : mList.size();
    }

    /**
     * The caller's list is stored by reference and every row is rebound. Later changes to that
     * list show only after another notify.
     */
    public void setList(ArrayList<CollectionListModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }


    }

    /**
     * onBindViewHolder casts every holder to this type, which works because onCreateViewHolder
     * only ever creates this type.
     */
    public class HeadrViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.container_ll)
        LinearLayout mContainerLL;
        @Bind(R.id.league_name_tv)
        TextView leagueNameTV;
        @Bind(R.id.prisepool_tv)
        TextView prisepoolTV;
        @Bind(R.id.matches_tv)
        TextView matchesTV;
        @Bind(R.id.top_ll)
        LinearLayout mTopLL;

        public HeadrViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
