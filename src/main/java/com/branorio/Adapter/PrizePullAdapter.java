/*
 * Lists prize amounts by finishing level in a ListView, numbering rows from 1 and putting the
 * currency string before each amount. The list can be collapsed without dropping its data:
 * showEntrance sets isShowEntrance, and getCount reports zero rows while that flag is false.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.GameDetailPrizeDistibutionDetailModel;
import com.branorio.R;

import java.util.ArrayList;

public class PrizePullAdapter extends BaseAdapter {

    private Context context;
    ArrayList<GameDetailPrizeDistibutionDetailModel> prizeList;
    public boolean isShowEntrance = true;

    public PrizePullAdapter(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Notifying makes the attached list call getCount again, so the rows disappear or come back at
     * once.
     */
    public void showEntrance(boolean is) {
        isShowEntrance = is;
        notifyDataSetChanged();
    }

    /**
     * Stores only the reference; the new rows appear after the next notifyDataSetChanged or
     * showEntrance call.
     */
    public void setList(ArrayList<GameDetailPrizeDistibutionDetailModel> list) {
        prizeList = list;
    }

    @Override
    public int getCount() {
        // A null list and the hidden state both give zero rows, so getView is never asked for a
        // position while prizeList is null.
        if (prizeList != null && isShowEntrance) {
            return prizeList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder view_holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_prizepull, null);
            view_holder = new ViewHolder(convertView);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }
        // Levels count from 1, so position 0 shows "1".
        view_holder.levelTv.setText("" + (position + 1));
        view_holder.prizeTv.setText(view_holder.prizeTv.getContext().getString(R.string.currency) + prizeList.get(position).getAmount());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.level_tv)
        TextView levelTv;
        @Bind(R.id.prize_tv)
        TextView prizeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
