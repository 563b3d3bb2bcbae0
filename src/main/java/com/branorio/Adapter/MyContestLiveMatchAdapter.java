/*
 * Shows live contests grouped by collection. Each entry becomes one header with the collection
 * name, match count, league name and logo, holding one hand-built card per contest and, within
 * each card, one row per team with score and rank. Cards and rows are inflated afresh on every
 * bind after the container is cleared, so a recycled holder never keeps an earlier entry's rows.
 * Tapping a team row finds the team by the index kept in the row's id and the contest kept in its
 * tag, then opens the live scoring screen for that lineup.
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

import com.branorio.Contest.ScoringActivity;
import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;

import java.util.ArrayList;

public class MyContestLiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    ArrayList<CollectionListModel> mList = new ArrayList<>();
    OnItemClickListener itemClickListener;
    private Context context;

    /**
     * The stored context inflates the contest and team rows, loads the logo, supplies strings and
     * starts the scoring activity from a click.
     */
    public MyContestLiveMatchAdapter(Context context) {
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
        // The count is matched as text, so only exactly "1" reads "1 Match", and any other value,
        // such as "3", reads "3 Matches".
        if (mList.get(position).getSeason_game_count().equals("1")) {
            viewHolder.matchesTV.setText(mList.get(position).getSeason_game_count() + " Match");
        } else {
            viewHolder.matchesTV.setText(mList.get(position).getSeason_game_count() + " Matches");
        }
        // The header takes the league name and logo from the first entry of getMatches1. With no
        // entries, both views are cleared.
        ArrayList<CollectionListMatchListModel> data = mList.get(position).getMatches1();
        if (data != null && data.size() > 0) {
            viewHolder.prisepoolTV.setText(data.get(0).getLeague_name());
            String imagePath = data.get(0).getImage();
            Functions.getInstance().displayImagePlain(context, imagePath, true, viewHolder.mTeamLogo);

        } else {
            viewHolder.prisepoolTV.setText("");
            viewHolder.mTeamLogo.setImageDrawable(null);
        }

        // Clearing the container first stops a recycled holder from keeping the contest cards of
        // the entry it showed before.
        viewHolder.mContainerLL.removeAllViews();
        ArrayList<ContestModel> contests = mList.get(position).getContests();
        for (int k = 0; k < contests.size(); k++) {
            View liveView = inflater.inflate(R.layout.mycontest_live_match_row, null, false);
            RelativeLayout mHeaderView = liveView.findViewById(R.id.header_rl);
            RelativeLayout mFooterView = liveView.findViewById(R.id.winner_rl);
            LinearLayout mContainerView = liveView.findViewById(R.id.matches_ll);
            // Header and footer are made visible explicitly on each freshly inflated card,
            // whatever visibility the row layout declares.
            mHeaderView.setVisibility(View.VISIBLE);
            mFooterView.setVisibility(View.VISIBLE);

            TextView mContestNameTV = liveView.findViewById(R.id.contest_name_tv);
            TextView mContestPrizeTV = liveView.findViewById(R.id.prizepool_tv);
            TextView mWinnerTV = liveView.findViewById(R.id.winners_tv);

            mContestNameTV.setText(contests.get(k).getContest_name());
            // The prize text is the win_prise string with the prize pool appended directly, with
            // no separator added here.
            mContestPrizeTV.setText(context.getResources().getString(R.string.win_prise) + contests.get(k).getPrize_pool());
            // The label is the team count followed by " Winner" whatever the count, so three teams
            // read "3 Winner".
            mWinnerTV.setText(contests.get(k).getTeams().size() + " Winner");

            // Each card is new, so clearing its team container here starts it empty before the
            // team rows are added.
            mContainerView.removeAllViews();
            for (int l = 0; l < contests.get(k).getTeams().size(); l++) {
                View liveMatchView = inflater.inflate(R.layout.mycontest_live_match_info_row, null, false);
                TextView mTeamNameTV = liveMatchView.findViewById(R.id.team_name_tv);
                TextView mTeamSubTV = liveMatchView.findViewById(R.id.team_sub_tv);
                TextView mScoreTV = liveMatchView.findViewById(R.id.total_score_tv);
                TextView mRankTV = liveMatchView.findViewById(R.id.rank_tv);

                mTeamNameTV.setText(contests.get(k).getTeams().get(l).getTeam_name());
                mTeamSubTV.setText("2 Sub Remaining");
                mScoreTV.setText("" + contests.get(k).getTeams().get(l).getTotal_score());
                // Concatenating with "" makes the score and rank text, so setText takes a
                // CharSequence rather than a resource id.
                mRankTV.setText("" + contests.get(k).getTeams().get(l).getGame_rank());

                // The view id holds the team index, the tag holds the contest
                liveMatchView.setId(l);
                liveMatchView.setTag(contests.get(k));
                liveMatchView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id set when the row was built is the team's index, so get(pp)
                        // returns that same team; the first row has id 0.
                        int pp = v.getId();
                        ContestModel contest = (ContestModel) v.getTag();
                        String contest_id = contest.getContest_id();
                        String lineup_master_id = contest.getTeams().get(pp).getLineup_master_id();
                        contest.getContest_unique_id();
                        // position is the one captured at bind time. The contest's league id is
                        // written into that collection entry, which is then passed to the scoring
                        // screen.
                        CollectionListModel collectionListModel = mList.get(position);
                        TeamListModel teamListModel = contest.getTeams().get(pp);
                        Context context = MyContestLiveMatchAdapter.this.context;

                        // A null or empty turbo lineup type becomes "", so the intent always gets
                        // a non-null string.
                        String teamVersusStr = teamListModel.getTurbo_lineup_type();
                        if (TextUtils.isEmpty(teamVersusStr)) {
                            teamVersusStr = "";
                        }

                        String lineupType = "";
                        // Only is_turbo_lineup equal to "1" picks the turbo label; every other
                        // value picks the normal one.
                        if (contest.getIs_turbo_lineup().equals("1")) {
                            lineupType = context.getString(R.string.turbo_lineup);
                        } else {
                            lineupType = context.getString(R.string.normal_lineup);
                        }

                        collectionListModel.setLeague_id(contest.getLeague_id());
                        context.startActivity(ScoringActivity.getIntent(context, contest_id, lineup_master_id, contest.getContest_name(),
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

    public void setList(ArrayList<CollectionListModel> list) {
        // The list is kept by reference and all rows are rebound; later edits to the caller's list
        // appear only after another notify.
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
     * onBindViewHolder casts each holder to this type, which is sound because onCreateViewHolder
     * creates nothing else.
     */
    public class HeadrViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.container_ll)
        LinearLayout mContainerLL;
        @Bind(R.id.league_name_tv)
        TextView leagueNameTV;
        @Bind(R.id.logo_iv)
        ImageView mTeamLogo;
        @Bind(R.id.prisepool_tv)
        TextView prisepoolTV;
        @Bind(R.id.matches_tv)
        TextView matchesTV;
        @Bind(R.id.parent_ll)
        LinearLayout mParentLL;


        public HeadrViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
