/*
 * Shows helmet images in a RecyclerView, one item_helmet row per HelmetModel. Each image's path is
 * the adapter's basePath followed by the model's image name, which is handed to Functions for
 * display. A tap on the image reports that image name to the registered OnItemClickListener.
 * setList and setBasePath supply the data, and only setList triggers a redraw.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.HelmetModel;
import com.branorio.R;

import java.util.ArrayList;

public class HelmetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnItemClickListener itemClickListener;
    ArrayList<HelmetModel> mList = new ArrayList<>();
    /**
     * Prefix joined to each image name by plain string concatenation, so it must carry any
     * separator itself: a basePath of "helmets/" and an image of "a.png" give "helmets/a.png".
     */
    public String basePath = "";
    private Context context;

    public HelmetAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_helmet,
                viewGroup, false);
        return new HeadrViewHolder(view);

    }

    private HelmetModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final HelmetModel mReferFriendModel = getItem(position);
        if (mList != null && mList.size() > 0) {
            final HeadrViewHolder headrViewHolder = (HeadrViewHolder) holder;
            // The path is built at bind time, so a changed basePath affects rows only as they are
            // bound again.
            Functions.getInstance().displayImagePlain(context, getBasePath() + mReferFriendModel.getImage(), true, headrViewHolder.image_view);

            headrViewHolder.image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener always gets position 0 and the bare image name without
                    // basePath, so the receiver identifies the helmet by name, not by position.
                    itemClickListener.onItemClick(view, 0, mReferFriendModel.getImage());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows.
        return mList == null ? 0 : mList.size();
    }

    public void setList(ArrayList<HelmetModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeadrViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.image_view)
        ImageView image_view;

        /**
         * HeadrViewHolder is the only holder that onCreateViewHolder builds and onBindViewHolder
         * casts to.
         */
        public HeadrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
