/*
 * Shows a list of strings passed in by the caller as single-choice rows in a popup, painting the
 * row at selectedItem green and the others white. Tapping a row sets selectedItem to that position
 * and notifies, so the visible rows are rebuilt and the highlight moves. Rows are inflated fresh
 * on each getView call.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.R;

import java.util.ArrayList;

public class RangePopupWindowAdapter extends BaseAdapter {
    Context mContext;
    /**
     * -1 means no row is selected; the constructor replaces it with the caller's value.
     */
    public int selectedItem = -1;
    public ArrayList<String> list = new ArrayList<>();


    public RangePopupWindowAdapter(Context context, ArrayList<String> list, int selectedItem) {
        mContext = context;
        this.selectedItem = selectedItem;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_listing, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.titleTv.setText(list.get(position));
        if (selectedItem == position) {
            viewHolder.fullRl.setBackgroundColor(mContext.getResources().getColor(R.color.green_500));

        } else {
            viewHolder.fullRl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The listener captures the final position of this call. Since each getView builds a new
        // row, the captured position matches the row the listener is set on.
        viewHolder.fullRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.sub_title_tv)
        TextView subTitleTv;
        @Bind(R.id.full_rl)
        RelativeLayout fullRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
