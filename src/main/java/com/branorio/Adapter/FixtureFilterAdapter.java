/*
 * Lists filter options in a RecyclerView where tapping a row selects that option alone. setList
 * stores the caller's list, and onBindViewHolder draws each title with a tick when its model is
 * selected. The click listener rewrites the selected flags on the shared models and redraws every
 * row.
 */
package com.branorio.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.FilterDataModel;
import com.branorio.R;

import java.util.ArrayList;

public class FixtureFilterAdapter extends RecyclerView.Adapter<FixtureFilterAdapter.ViewHolder> {

    ArrayList<FilterDataModel> list =new ArrayList<>();

    /**
     * Keeps the reference, not a copy, so selection changes made here show up in the caller's
     * models.
     */
    public void setList(ArrayList<FilterDataModel> mlist){
        list = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fixture_filter_row, parent, false);
        return new ViewHolder(view); }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.titleTv.setText(list.get(position).getTitle());

        // Both branches set visibility, so a recycled holder never keeps another row's tick.
        if(list.get(position).isSelected()){
            holder.selectedIv.setVisibility(View.VISIBLE);
        }else{
            holder.selectedIv.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind and captures the bound position;
        // notifyDataSetChanged rebinds all rows and replaces these listeners.
        holder.mainRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All flags are cleared first, so the check below reads false and the tapped row
                // becomes the single selected one; tapping it again leaves it selected.
                for(FilterDataModel filterDataModel : list){
                    filterDataModel.setSelected(false);
                }
                if(list.get(position).isSelected()){
                    list.get(position).setSelected(false);
                }else{
                    list.get(position).setSelected(true);
                }
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title_tv)
        TextView titleTv;
        @Bind(R.id.selected_iv)
        ImageView selectedIv;
        @Bind(R.id.main_rl)
        RelativeLayout mainRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
