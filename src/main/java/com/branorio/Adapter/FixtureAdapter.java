/*
 * Feeds a RecyclerView of fixture collections, with an optional header that holds a pager of
 * featured contests. When status is "-1", position 0 inflates the header layout and the other
 * positions inflate fixture rows; for any other status every position inflates a row.
 * onBindViewHolder fills each row from mList, choosing a single-match or multi-match block and
 * either a live countdown or a formatted date. The header gets click handlers and a
 * BannerPagerAdapter that reads featuredContestList straight from this adapter. setList and
 * setFeaturedList swap the backing lists and trigger a refresh.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Lobby.LobbyLeagueActivity;
import com.branorio.Main.FixtureFragment;
import com.branorio.Model.CollectionListMatchListModel;
import com.branorio.Model.CollectionListModel;
import com.branorio.Model.ContestModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FixtureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; getItemViewType maps position 0 to TYPE_HEADER and every other position to
     * TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Must be set through setOnItemClickListener before the header's contest text is tapped, since
     * that click handler calls it directly.
     */
    OnItemClickListener itemClickListener;
    /**
     * setList stores the caller's list object itself, so later changes the caller makes to it show
     * up here.
     */
    ArrayList<CollectionListModel> mList = new ArrayList<>();
    private Context context;
    /**
     * A status of "-1" enables both the header and the same-day countdown; any other value gives
     * plain rows that show dates only.
     */
    private String from = "", status = "";
    /**
     * Must be a FixtureFragment, because banner page clicks cast it to that type.
     */
    private Fragment fragment;
    /**
     * Shared with BannerPagerAdapter, which reads it on every getCount and every page build, so
     * replacing it here changes what the pager shows on its next refresh.
     */
    ArrayList<ContestModel> featuredContestList = new ArrayList<>();

    public FixtureAdapter(Context context, Fragment fragment, String from, String status) {
        this.context = context;
        this.from = from;
        this.status = status;
        this.fragment = fragment;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (status.equalsIgnoreCase("-1")) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixture_header_layout, parent, false);
                viewHolder = new HeadrViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixtures_row, parent, false);
                viewHolder = new ViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fixtures_row, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mainLayout.setVisibility(View.VISIBLE);
            // The listener captures the bound position and opens the lobby for that list entry.
            viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(LobbyLeagueActivity.getIntent(context, mList.get(position)));
                }
            });


            // In "-1" mode position 0 is taken by the header, so rows are drawn from index 1 and
            // list entry 0 is not shown as a row.
            CollectionListModel collectionListModel = getItem(position);
            if (collectionListModel != null) {
                viewHolder.contestNameTv.setText(collectionListModel.getCollection_name());
                viewHolder.matchTv.setText(collectionListModel.getSeason_game_count() + " " + context.getString(R.string.matches));
            }
            // The league name comes from the first match in the collection.
            if (collectionListModel.getMatch_list() != null && collectionListModel.getMatch_list().size() > 0) {
                viewHolder.leagueNameTv.setText(collectionListModel.getMatch_list().get(0).getLeague_name());
            }
            // Exactly one match shows team names and flags; a null list, an empty list or several
            // matches show the fixed multi-match block instead.
            if (collectionListModel.getMatch_list() != null && collectionListModel.getMatch_list().size() == 1) {
                CollectionListMatchListModel collectionListMatchListModel = collectionListModel.getMatch_list().get(0);
                viewHolder.singleMatchRl.setVisibility(View.VISIBLE);
                viewHolder.fixedRl.setVisibility(View.GONE);

                viewHolder.homeTeamTv.setText(collectionListMatchListModel.getHome());
                viewHolder.awayTeamTv.setText(collectionListMatchListModel.getAway());
                Functions.getInstance().displayImage(context, collectionListMatchListModel.getHome_flag(), false, viewHolder.homeTeamIv);
                Functions.getInstance().displayImagePlain(context, collectionListMatchListModel.getAway_flag(), false, viewHolder.awayTeamIv);
            } else {
                viewHolder.singleMatchRl.setVisibility(View.GONE);
                viewHolder.fixedRl.setVisibility(View.VISIBLE);
            }
            // The timer text uses a digital-style font loaded from the app's assets on each bind.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "digital-7m.ttf");
            viewHolder.timerTv.setTypeface(font);
            // The countdown applies only in "-1" mode; other statuses always show the formatted
            // date.
            if (status.equalsIgnoreCase("-1")) {
                long today = System.currentTimeMillis();
                // A recycled holder may still run the timer from the row it showed before;
                // cancelling it stops that timer from writing into this row's timerTv.
                if (viewHolder.countDownTimer != null) {
                    viewHolder.countDownTimer.cancel();
                }
                // Milliseconds left until the scheduled start; the value is negative once the
                // start has passed.
                long timstamp = UtilityFunctions.CounterSheduleDate(collectionListModel.getSeason_scheduled_date()) - System.currentTimeMillis();
                // The countdown shows only when getDays reports 0 between now and the start and
                // the start is still ahead. A start that has already passed today, or a start on
                // another day, falls back to the date text.
                if (UtilityFunctions.getDays(today, UtilityFunctions.CounterSheduleDate(collectionListModel.getSeason_scheduled_date())) == 0) {
                    if (timstamp > 0) {
                        viewHolder.timerRl.setVisibility(View.VISIBLE);
                        viewHolder.dateTv.setVisibility(View.GONE);
                        // Ticks once a second until the start time; the holder keeps the timer so
                        // the next bind of this holder can cancel it.
                        viewHolder.countDownTimer = new CountDownTimer(timstamp, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each unit is first taken as a total count and then reduced mod
                                // 60. For 3,725,000 ms left this gives 3725 s, 62 min and 1 h,
                                // which reduce to 5, 2 and 1 and display as "01:02:05".
                                final int finalS = Integer.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + "");
                                final int finalm = Integer.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) + "");
                                final int finalh = Integer.valueOf(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) + "");
                                int S = finalS % 60;
                                int m = finalm % 60;
                                int h = finalh % 60;
                                String second = "";
                                String minute = "";
                                String hour = "";
                                // Single-digit values get a leading zero, so 5 becomes "05".
                                if (String.valueOf(S).length() < 2) {
                                    second = "0" + String.valueOf(S);
                                } else {
                                    second = "" + S;
                                }
                                if (String.valueOf(m).length() < 2) {
                                    minute = "0" + String.valueOf(m);
                                } else {
                                    minute = "" + m;
                                }

                                if (String.valueOf(h).length() < 2) {
                                    hour = "0" + String.valueOf(h);
                                } else {
                                    hour = "" + h;
                                }
                                viewHolder.timerTv.setText(hour + ":" + minute.trim() + ":" + second.trim());
                            }

                            @Override
                            public void onFinish() {
                                // When the timer finishes it shows zeroes, and timerRl stays
                                // visible until the row is bound again.
                                viewHolder.timerTv.setText("00:00:00");
                            }
                        };
                        viewHolder.countDownTimer.start();
                    } else {
                        viewHolder.dateTv.setVisibility(View.VISIBLE);
                        viewHolder.timerRl.setVisibility(View.GONE);
                        // Parses the stored "yyyy-MM-dd HH:mm:ss" value and shows it as weekday,
                        // month, day and year.
                        String date = UtilityFunctions.formateDate(collectionListModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, yyyy");
                        viewHolder.dateTv.setText(date);
                    }

                } else {
                    viewHolder.dateTv.setVisibility(View.VISIBLE);
                    viewHolder.timerRl.setVisibility(View.GONE);
                    String date = UtilityFunctions.formateDate(collectionListModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, yyyy");
                    viewHolder.dateTv.setText(date);
                }

            } else {
                viewHolder.dateTv.setVisibility(View.VISIBLE);
                viewHolder.timerRl.setVisibility(View.GONE);
                String date = UtilityFunctions.formateDate(collectionListModel.getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd, yyyy");
                viewHolder.dateTv.setText(date);
            }


        } else if (holder instanceof HeadrViewHolder) {
            final HeadrViewHolder viewHolder = (HeadrViewHolder) holder;
            viewHolder.private_contest_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the lobby with no collection model.
                    context.startActivity(LobbyLeagueActivity.getIntent(context, null));
                }
            });
            viewHolder.mContestTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the contest text view, position 0 and a null model to the listener.
                    itemClickListener.onItemClick(viewHolder.mContestTV, 0, null);
                }
            });
            // An empty featured list hides the pager entirely.
            if (featuredContestList.size() > 0) {
                viewHolder.view_pager.setVisibility(View.VISIBLE);
                // A new pager adapter is made on each header bind; it keeps no copy of the list
                // and reads featuredContestList from the outer adapter.
                BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context);
                viewHolder.view_pager.setAdapter(bannerPagerAdapter);
                // With clipping off and 30 px of side padding, the neighbouring banner pages show
                // at the edges of the current one.
                viewHolder.view_pager.setClipToPadding(false);
                viewHolder.view_pager.setPadding(30, 0, 30, 0);
                bannerPagerAdapter.notifyDataSetChanged();
            } else {
                viewHolder.view_pager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Throws for positions outside mList, as ArrayList.get does.
     */
    public CollectionListModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setList counts as empty.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Replaces both lists and redraws every position, header included.
     */
    public void setList(ArrayList<CollectionListModel> modelsArrayList, ArrayList<ContestModel> featuredContestList) {
        mList = modelsArrayList;
        this.featuredContestList = featuredContestList;
        notifyDataSetChanged();
    }

    /**
     * Only position 0 is rebound, which rebuilds the header's pager from the new list.
     */
    public void setFeaturedList( ArrayList<ContestModel> featuredContestList) {
        this.featuredContestList = featuredContestList;
        notifyItemChanged(0);
    }

    public void setList(ArrayList<CollectionListModel> modelsArrayList) {
        mList = modelsArrayList;
        notifyDataSetChanged();
    }


    /**
     * Empties the current list in place; because setList keeps the caller's list object, the
     * caller's list is emptied too, and no change notification is sent from here.
     */
    public void clearList() {
        if (mList != null)
            mList.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.to_border)
        View toBorder;
        @Bind(R.id.contest_name_tv)
        TextView contestNameTv;
        @Bind(R.id.match_tv)
        TextView matchTv;
        @Bind(R.id.home_team_tv)
        TextView homeTeamTv;
        @Bind(R.id.home_team_iv)
        ImageView homeTeamIv;
        @Bind(R.id.away_team_iv)
        ImageView awayTeamIv;
        @Bind(R.id.away_team_tv)
        TextView awayTeamTv;
        @Bind(R.id.vs_tv)
        TextView vsTv;
        @Bind(R.id.single_match_rl)
        RelativeLayout singleMatchRl;
        @Bind(R.id.vI_arow)
        ImageView vIArow;
        @Bind(R.id.top_rl)
        RelativeLayout topRl;
        @Bind(R.id.fixed_rl)
        LinearLayout fixedRl;
        @Bind(R.id.league_name_tv)
        TextView leagueNameTv;
        @Bind(R.id.date_tv)
        TextView dateTv;
        @Bind(R.id.timer_tv)
        TextView timerTv;
        /**
         * The running countdown for this holder, or null before one has been started.
         */
        CountDownTimer countDownTimer;
        @Bind(R.id.timer_rl)
        RelativeLayout timerRl;
        @Bind(R.id.bottom_rl)
        RelativeLayout bottomRl;
        @Bind(R.id.bo_border)
        View boBorder;
        @Bind(R.id.main_layout)
        RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeadrViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_pager)
        ViewPager view_pager;
        @Bind(R.id.contest_tv)
        TextView mContestTV;
        @Bind(R.id.private_contest_rl)
        RelativeLayout private_contest_rl;

        public HeadrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds one refer_and_earn page per entry of the outer featuredContestList; tapping a page
     * asks the fragment for that contest's details.
     */
    class BannerPagerAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        private String From;

        public BannerPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.From = From;
        }

        @Override
        public int getCount() {

            // Reads the outer list's size on each call, so it follows whichever list setList or
            // setFeaturedList last stored.
            return featuredContestList.size();

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflates without attaching, then adds the view to the container further down, as the
            // pager expects instantiateItem to do.
            View itemView = mLayoutInflater.inflate(R.layout.refer_and_earn, container, false);
            final ViewHolder viewHolder = new ViewHolder(itemView);

            Functions.getInstance().displayImagePlain(context, featuredContestList.get(position).getFeature_image(), false, viewHolder.bgIv);
            viewHolder.leagueNameTv.setText(featuredContestList.get(position).getContest_name());
            viewHolder.leagueTypeTv.setText(featuredContestList.get(position).getContest_name());
            viewHolder.satusTv.setText("Win $" + featuredContestList.get(position).getPrize_pool());
            // Size and joined count come in as strings and are parsed to ints by
            // UtilityFunctions.parseDataType before they are shown and used for progress.
            int size = UtilityFunctions.parseDataType(featuredContestList.get(position).getSize());
            int totalUserJoined = UtilityFunctions.parseDataType(featuredContestList.get(position).getTotal_user_joined());
            viewHolder.progressTv.setText(totalUserJoined + "/" + size);
            viewHolder.dateTimeTv.setText(UtilityFunctions.formateDate(featuredContestList.get(position).getSeason_scheduled_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd - hh:mm a"));
            // The font tag colours the amount, and Html.fromHtml turns the markup into styled
            // text.
            String entry_fee = "<font color='#fed700' style='bold'>" + "$" + featuredContestList.get(position).getEntry_fee() + "</font>";
            viewHolder.entryFeeTv.setText(Html.fromHtml("Entry Fee " + entry_fee));
            // Integer division runs before the float conversion: 20 joined of 50 gives 40, and 1
            // of 3 gives 33. A size of 0 gives 0 and skips the division.
            float progress = size > 0 ? (totalUserJoined * 100) / size : 0;
            viewHolder.seekBarDistance.setProgress((int) (progress));
            // The click casts fragment to FixtureFragment and passes the contest's unique id to
            // getGameDetailByCode.
            viewHolder.parentRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FixtureFragment) fragment).getGameDetailByCode(featuredContestList.get(position).getContest_unique_id());
                }
            });

            container.addView(itemView);

            return itemView;
        }

        @Override
        public float getPageWidth(int position) {
            // Each page fills the full pager width; the peeking at the edges comes from the
            // padding set on the pager.
            return 1f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root view of refer_and_earn to be a ViewGroup.
            container.removeView((ViewGroup) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so the pages show the current list contents.
            return PagerAdapter.POSITION_NONE;

        }



        /**
         * Page holder whose constructor binds its fields to the inflated page view through
         * ButterKnife.
         */
        class ViewHolder {
            @Bind(R.id.bg_iv)
            ImageView bgIv;
            @Bind(R.id.league_type_tv)
            TextView leagueTypeTv;
            @Bind(R.id.satus_tv)
            TextView satusTv;
            @Bind(R.id.progress_tv)
            TextView progressTv;
            @Bind(R.id.seekBarDistance)
            SeekBar seekBarDistance;
            @Bind(R.id.left_ll)
            LinearLayout leftLl;
            @Bind(R.id.league_name_tv)
            TextView leagueNameTv;
            @Bind(R.id.date_time_tv)
            TextView dateTimeTv;
            @Bind(R.id.entry_fee_tv)
            TextView entryFeeTv;
            @Bind(R.id.parent_rl)
            RelativeLayout parentRl;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
