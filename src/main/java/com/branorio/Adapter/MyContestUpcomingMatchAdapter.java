/*
 * Shows collections of matches, one card per collection: a header plus contest rows that are
 * rebuilt on every bind. A bind fills in the collection name, the match count, and the first
 * match's league name and logo, and shows the top strip only on the first card. It then adds one
 * row per contest with a date, prize, fill bar, badges, team names and buttons. Edit, invite and
 * join taps go to the listener from setOnItemClickListener, together with the card position,
 * contest and collection. A tap on a row, or on the view-mode join button, runs callMyTeamApi,
 * which fetches the user's lineups and opens GameDetailActivity.
 */
package com.branorio.Adapter;

import RetroFit.BaseRequest;
import RetroFit.RequestReceiver;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Lobby.GameDetailActivity;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.Model.TeamListModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;

public class MyContestUpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    /**
     * Must be set before any edit, invite or join tap, because those handlers call it without a
     * null check.
     */
    OnItemClickListener itemClickListener;
    /**
     * Starts empty, so the count is 0 until setList supplies data.
     */
    ArrayList<CollectionListModel> mList = new ArrayList<>();
    /**
     * Passed to every lineup request as its loader view.
     */
    ProgressBar progressBar;

    public MyContestUpcomingMatchAdapter(Context context, ProgressBar mLoader) {
        this.context = context;
        this.progressBar = mLoader;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_contest_upcoming_match_header, viewGroup, false);
        return new MyContestUpcomingMatchAdapter.HeadrViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final HeadrViewHolder viewHolder = (HeadrViewHolder) holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        viewHolder.leagueNameTV.setText(mList.get(position).getCollection_name());
        // Uses the singular only for the exact string "1": "1" gives "1 Match" and "3" gives "3
        // Matches". A null count throws here.
        if (mList.get(position).getSeason_game_count().equals("1")) {
            viewHolder.matchesTV.setText(mList.get(position).getSeason_game_count() + " Match");
        } else {
            viewHolder.matchesTV.setText(mList.get(position).getSeason_game_count() + " Matches");
        }
        ArrayList<CollectionListMatchListModel> data = mList.get(position).getMatches1();
        // The subtitle and logo come from the first match. With no matches, both views are
        // cleared.
        if (data != null && data.size() > 0) {
            viewHolder.prisepoolTV.setText(data.get(0).getLeague_name());
            String imagePath = data.get(0).getImage();
            Functions.getInstance().displayImagePlain(context, imagePath, true, viewHolder.mTeamLogo);
        } else {
            viewHolder.prisepoolTV.setText("");
            viewHolder.mTeamLogo.setImageDrawable(null);
        }
        // Only the card at position 0 shows the top strip; the else branch hides it again on a
        // recycled holder that was once at position 0.
        if (position == 0) {
            viewHolder.mTopLL.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTopLL.setVisibility(View.GONE);
        }
        // A recycled card still holds the previous collection's contest rows, so they are removed
        // before this collection's rows are added. A null contest list leaves the card with no
        // rows.
        viewHolder.mContainerLL.removeAllViews();
        if (mList.get(position).getContests() != null) {
            ArrayList<ContestModel> contests = mList.get(position).getContests();

            for (int k = 0; k < contests.size(); k++) {
                // A fresh row view is inflated for each contest on each bind; rows are never
                // reused.
                View upcomingView = inflater.inflate(R.layout.my_contest_upcoming_row, null, false);

                TextView mContestName = (TextView) upcomingView.findViewById(R.id.contest_name_tv);

                ImageView guaranteedIv = (ImageView) upcomingView.findViewById(R.id.guaranteed_ib);
                ImageView multipleIv = (ImageView) upcomingView.findViewById(R.id.multiple_ib);

                TextView mContestDate = (TextView) upcomingView.findViewById(R.id.contest_date_tv);
                TextView mContestPrize = (TextView) upcomingView.findViewById(R.id.contest_prize_tv);
                TextView mContestTeam = (TextView) upcomingView.findViewById(R.id.team_tv);

                ProgressBar mProgress = (ProgressBar) upcomingView.findViewById(R.id.progress_bar);
                TextView mMinPlayer = (TextView) upcomingView.findViewById(R.id.min_tv);
                TextView mMaxPlayer = (TextView) upcomingView.findViewById(R.id.max_tv);
                TextView mMinToJoin = (TextView) upcomingView.findViewById(R.id.min_joined_tv);
                TextView mTotalJoined = (TextView) upcomingView.findViewById(R.id.joined_tv);

                Button mJoinBtn = (Button) upcomingView.findViewById(R.id.join_btn);
                Button edit_btn = (Button) upcomingView.findViewById(R.id.edit_btn);
                edit_btn.setVisibility(View.VISIBLE);
                Button mInviteBtn = (Button) upcomingView.findViewById(R.id.invite_btn);

                mContestName.setText(contests.get(k).getContest_name());
                // Converts the scheduled time from the "yyyy-MM-dd HH:mm:ss" form into a weekday,
                // month, day and 12-hour clock form.
                mContestDate.setText(UtilityFunctions.formateDate(contests.get(k).getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, hh:mm a"));
                // The prize text is the win_prise string with the raw prize pool appended directly
                // after it.
                mContestPrize.setText(context.getResources().getString(R.string.win_prise) + contests.get(k).getPrize_pool());

                int totalJoined = UtilityFunctions.parseDataType(contests.get(k).getTotal_user_joined());
                int minToBeJoin = UtilityFunctions.parseDataType(contests.get(k).getMinimum_size());

                // The bar's maximum is the contest size and its progress is the joined count; for
                // example, size 10 with 3 joined fills 30%.
                mProgress.setMax(UtilityFunctions.parseDataType(contests.get(k).getSize()));
                mProgress.setProgress(totalJoined);

                // Red while fewer users have joined than the minimum, orange once the minimum is
                // met: with a minimum of 5, 3 joined is red and 5 is orange. SRC_IN recolours the
                // bar but keeps its shape.
                if (totalJoined < minToBeJoin) {
                    mProgress.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.progress_red), PorterDuff.Mode.SRC_IN);
                } else {
                    mProgress.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.progress_orange), PorterDuff.Mode.SRC_IN);
                }

                // The contest travels on the button's tag, so the click handler gets it back at
                // tap time rather than from the loop index.
                edit_btn.setTag(contests.get(k));
                edit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContestModel contest = (ContestModel) v.getTag();
                        // mList is read at tap time, so the captured position indexes whatever
                        // list is current then.
                        itemClickListener.onItemClick(v, position, contest, mList.get(position));
                    }
                });
                mMinPlayer.setText("0");
                mMaxPlayer.setText(contests.get(k).getSize());
                mMinToJoin.setText("" + contests.get(k).getMinimum_size());
                // Shows the parsed joined count; for example, 3 gives "3 Joined".
                mTotalJoined.setText("" + totalJoined + " Joined");

                // Uses the same threshold as the bar colour: the guaranteed badge appears once the
                // joined count reaches the minimum.
                if (totalJoined >= minToBeJoin) {
                    guaranteedIv.setVisibility(View.VISIBLE);
                } else {
                    guaranteedIv.setVisibility(View.GONE);
                }

                int multiple_lineup = 0;
                try {
                    multiple_lineup = Integer.parseInt(contests.get(k).getMultiple_lineup());
                } catch (Exception e) {
                    multiple_lineup = 0;
                }

                // The multi-entry badge shows for any positive lineup count, including the
                // parse-failure fallback of 0, which hides it.
                if (multiple_lineup > 0) {
                    multipleIv.setVisibility(View.VISIBLE);
                } else {
                    multipleIv.setVisibility(View.GONE);
                }

                // Each team name is followed by "  o ", and then the winner count from the prize
                // distribution list is appended. Teams A and B with three prize entries give "A  o
                // B  o  3 Winners"; a null prize list gives "... 0 Winner". With no team list, the
                // text stays as inflated.
                if (contests.get(k).getTeams() != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int n = 0; n < contests.get(k).getTeams().size(); n++) {
                        builder.append(contests.get(k).getTeams().get(n).getTeam_name() + "  o ");
                    }

                    if (contests.get(k).getPrizeDistibutionDetailModelArrayList() != null) {
                        String dataToShow = builder.toString() + " " + contests.get(k).getPrizeDistibutionDetailModelArrayList().size() + " Winners";
                        mContestTeam.setText(dataToShow);
                    } else {
                        String dataToShow = builder.toString() + " " + 0 + " Winner";
                        mContestTeam.setText(dataToShow);
                    }
                }

                // A tap anywhere on the row opens the contest detail through the lineup request
                // instead of the listener.
                upcomingView.setTag(contests.get(k));
                upcomingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContestModel contest = (ContestModel) v.getTag();
                        ContestModel cModel = new ContestModel();
                        cModel.setContest_id(contest.getContest_id());
                        cModel.setContest_unique_id(contest.getContest_unique_id());
                        cModel.setContest_name(contest.getContest_name());
                        cModel.setEntry_fee(contest.getEntry_fee());

                        callMyTeamApi(contest, mList.get(position));

                    }
                });

                // The multi-entry count is the one read above, where a null or non-numeric value
                // counts as 0. The other three are parsed with no fallback, so each must hold an
                // integer string, or binding throws NumberFormatException.
                int allowedMultiEntryCount = multiple_lineup;
                int userTotalEntryCount = Integer.parseInt(contests.get(k).getUser_joined_count());
                int maxEntryCount = Integer.parseInt(contests.get(k).getSize());
                int totalEntryCount = Integer.parseInt(contests.get(k).getTotal_user_joined());

                // Join mode needs both room in the contest and an entry left for this user. With 8
                // of 10 joined and 1 of 2 entries used, the button reads "Join +". A full 10 of
                // 10, or 2 of 2 entries used, takes the first branch, where the button is labelled
                // "View" and hidden.
                if (!(totalEntryCount < maxEntryCount && userTotalEntryCount < allowedMultiEntryCount)) {
                    mJoinBtn.setVisibility(View.GONE);
                    mJoinBtn.setText("View");
                    mJoinBtn.setTag(contests.get(k));
                    mJoinBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContestModel contest = (ContestModel) v.getTag();
                            ContestModel cModel = new ContestModel();
                            cModel.setContest_id(contest.getContest_id());
                            cModel.setContest_unique_id(contest.getContest_unique_id());
                            cModel.setContest_name(contest.getContest_name());
                            cModel.setEntry_fee(contest.getEntry_fee());
                            cModel.setMultiple_lineup(contest.getMultiple_lineup());
                            cModel.setUser_joined_count(contest.getUser_joined_count());
                            cModel.setSize(contest.getSize());
                            cModel.setTotal_user_joined(contest.getTotal_user_joined());

                            callMyTeamApi(contest, mList.get(position));
                        }
                    });
                } else {
                    mJoinBtn.setText("Join +");
                    mJoinBtn.setTag(contests.get(k));
                    mJoinBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ContestModel contest = (ContestModel) v.getTag();
                            // Join taps hand the tagged contest, card position and collection to
                            // the listener.
                            itemClickListener.onItemClick(v, position, contest, mList.get(position));
                        }
                    });
                }

                mInviteBtn.setTag(contests.get(k));
                mInviteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Invite taps likewise hand the tagged contest to the listener, along with
                        // the card position and collection.
                        ContestModel contest = (ContestModel) v.getTag();
                        contest.setContest_unique_id(contest.getContest_unique_id());
                        itemClickListener.onItemClick(v, position, contest, mList.get(position));
                    }
                });

                // Rows are added in contest-list order, below the header inside the card's
                // container.
                viewHolder.mContainerLL.addView(upcomingView);
            }

        }
    }

    /**
     * Posts the collection's master id and league id, with a fixed sports_id, to the user lineup
     * list endpoint under request code 1. On success, a non-null data array is parsed into
     * TeamListModel items, and GameDetailActivity starts with the contest, collection and teams. A
     * null result, a network failure or an error response does nothing, so the tap then has no
     * visible effect.
     */
    public void callMyTeamApi(final ContestModel contestModel, final CollectionListModel collectionListModel) {
        final BaseRequest baseRequest = new BaseRequest(context);
        baseRequest.setLoaderView(progressBar);
        baseRequest.setBaseRequestListner(new RequestReceiver() {
            @Override
            public void onSuccess(int requestCode, String fullResponse, Object dataObject) {
                if (dataObject != null) {
                    JSONArray object = (JSONArray) dataObject;
                    ArrayList<TeamListModel> mTeamListModelAL = baseRequest.getDataList(object, TeamListModel.class);
                    context.startActivity(GameDetailActivity.getIntent(context, contestModel, collectionListModel,mTeamListModelAL,false, getClass().getName()));
                }
            }

            @Override
            public void onNetworkFailure(int requestCode, String message) {

            }

            @Override
            public void onFailure(int requestCode, String errorCode, String message) {

            }
        });
        JsonObject object = Functions.getInstance().getJsonObject("sports_id", "5", "collection_master_id", collectionListModel.getCollection_master_id(), "league_id", collectionListModel.getLeague_id());
        baseRequest.callAPIPost(1, object, context.getResources().getString(R.string.api_user_lineup_list));
    }

    @Override
    public int getItemCount() {
        // setList may pass null, which this check turns into zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the whole list by reference and redraws every card.
     */
    public void setList(ArrayList<CollectionListModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one card. ButterKnife binds its fields by the ids in their annotations, so the header
     * layout must contain each id.
     */
    public class HeadrViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.container_ll)
        LinearLayout mContainerLL;
        @Bind(R.id.top_ll)
        LinearLayout mTopLL;
        @Bind(R.id.logo_iv)
        ImageView mTeamLogo;
        @Bind(R.id.league_name_tv)
        TextView leagueNameTV;
        @Bind(R.id.prisepool_tv)
        TextView prisepoolTV;
        @Bind(R.id.matches_tv)
        TextView matchesTV;

        public HeadrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
