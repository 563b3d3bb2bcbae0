/*
 * Backs a RecyclerView of referred users, where each row shows a display name and the bonus cash
 * credited for that friend. setList swaps in the list and refreshes the view. Until it is called
 * the adapter shows no rows, because getItemCount treats a null list as empty.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.RefferalModel;
import com.branorio.R;

import java.util.ArrayList;

public class ReferAdapter extends RecyclerView.Adapter<ReferAdapter.ViewHolder> {

    private ArrayList<RefferalModel> mlist;

    private Context context;

    public ReferAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<RefferalModel> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_refer, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        RefferalModel data = mlist.get(position);
        // A first name that is present and non-empty gives "first last". A null or empty first
        // name falls back to the user name.
        if (data.getFirst_name() != null && data.getFirst_name().length() > 0) {
            viewHolder.nameTv.setText(data.getFirst_name() + " " + data.getLast_name());
        } else {
            viewHolder.nameTv.setText(data.getUser_name());
        }
        // The amount comes right after the R.string.Rs text, with no space between them.
        viewHolder.amountTv.setText(context.getString(R.string.Rs) + data.getFriend_bonus_cash());
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.amount_tv)
        TextView amountTv;
        @Bind(R.id.child_rl)
        RelativeLayout childRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
