package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.NewModel;
import com.branorio.R;
import com.branorio.WebViewActivity;

import java.util.ArrayList;

/**
 * Shows news items; tapping a row opens the item's link in WebViewActivity, using the headline as
 * the title.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    OnItemClickListener onItemClickListener;

    ArrayList<NewModel> list_original = new ArrayList<>();

    public NewsAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so every count and bind reads from that
     * same list.
     */
    public void setList(ArrayList<NewModel> list_) {
        this.list_original = list_;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder genericViewHolder = (ViewHolder) holder;

        final NewModel playerStatsModel = getItem(position);

        // The title line is the headline and the date joined by a comma with no space between
        // them.
        genericViewHolder.titleTv.setText(playerStatsModel.getHeadline()+","+playerStatsModel.getDate_time());
        genericViewHolder.descTv.setText(playerStatsModel.getNotes());

        // The listener is set again on every bind, so a recycled row opens the item it now shows
        // rather than the one it showed before.
        genericViewHolder.parentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(WebViewActivity.getIntent(mContext,playerStatsModel.getLink(),playerStatsModel.getHeadline()));
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public NewModel getItem(int position) {
        return list_original.get(position);
    }


    /**
     * returns the number of items in the list
     *
     * @return size of the list, which may be zero
     */
    @Override
    public int getItemCount() {
        return list_original.size();
    }

    // The ViewHolder class holds references to the UI widgets (TextView, ImageView, etc), which need to be assigned when the view is first created.
    // It helps speed up the scrolling of the Recycler View
    // Caching our findViewById() results.
    static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.desc_tv)
        TextView descTv;
        @Bind(R.id.parent_ll)
        LinearLayout parentLl;

        ViewHolder(View view) {
            super(view);
            // Fills the three @Bind fields from the row view; onBindViewHolder relies on them
            // being set.
            ButterKnife.bind(this, view);
        }
    }

}
