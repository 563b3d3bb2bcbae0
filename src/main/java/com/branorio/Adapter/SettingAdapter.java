/*
 * Renders a list of settings entries, one setting_list_row per SettingModel, with the title text
 * in the Lemon typeface. The list is passed to the constructor and kept by reference, and no
 * method here changes it.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Model.SettingModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;

import java.util.ArrayList;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    private Context context;
    private ArrayList<SettingModel> mlist;

    public SettingAdapter(ArrayList<SettingModel> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup same, int viewType) {
        View view = LayoutInflater.from(same.getContext())
                .inflate(R.layout.setting_list_row, same, false);
        return new ViewHolder(view);
    }

    /**
     * position indexes mlist directly. getItemCount uses the same list, so positions stay in range
     * while the list is unchanged.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SettingModel mSettingModel = mlist.get(position);
        holder.vT_heading_setting.setText(mSettingModel.getTitle());

        FontLoader.setLemonTypeface(holder.vT_heading_setting);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per inflated row in the constructor, so binds skip the view lookup.
         */
        private TextView vT_heading_setting;

        public ViewHolder(View v) {
            super(v);
            vT_heading_setting = (TextView) v.findViewById(R.id.vT_heading_setting);
        }
    }
}
