/*
 * Supplies the rows of a fixed list of sort options for a popup. It shows six titles from array,
 * adds a subtitle on the two entry-fee rows and shows a mark on the row at selectedItem. Each
 * getView call inflates and binds a new row instead of reusing convertView.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.R;

public class PopupWindowAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Position of the row that shows the selection mark; a value outside 0 to 5 marks no row. It
     * is public and is not changed inside this class.
     */
    public int selectedItem;
    /**
     * The last two titles are the same, so positions 4 and 5 are told apart only by the "Low to
     * High" and "High to Low" subtitles set in getView.
     */
    String[] array = new String[]{"Recent", "By PrizePool", "Game Date", "Featured Games", "Entry Fee", "Entry Fee"};

    public PopupWindowAdapter(Context context, int selectedItem) {
        mContext = context;
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return array.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so callers work from the clicked position
        // alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_sorting, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        if (position == 4) {
            viewHolder.subTitleTv.setVisibility(View.VISIBLE);
            viewHolder.subTitleTv.setText("Low to High");
        } else if (position == 5) {
            viewHolder.subTitleTv.setVisibility(View.VISIBLE);
            viewHolder.subTitleTv.setText("High to Low");
        } else {
            viewHolder.subTitleTv.setVisibility(View.GONE);
        }
        if (selectedItem == position) {
            viewHolder.selectedIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedIv.setVisibility(View.GONE);
        }
        viewHolder.titleTv.setText(array[position]);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.sub_title_tv)
        TextView subTitleTv;
        @Bind(R.id.selected_iv)
        ImageView selectedIv;
        @Bind(R.id.full_rl)
        RelativeLayout fullRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
