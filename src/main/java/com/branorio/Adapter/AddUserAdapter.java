/*
 * Shows a list of ReferFriendModel rows, each with a round avatar, an email and a tick shown when
 * the model is selected, and filters the rows by email. setList stores one list as both the shown
 * list mList and the search source msearch. The filter builds a new list from msearch, and
 * publishResults swaps it into mList, so msearch keeps the full set across searches. Row clicks go
 * to the listener given to setOnItemClickListener, with the row's position and item.
 */
package com.branorio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.ReferFriendModel;

import java.util.ArrayList;

public class AddUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list the rows are drawn from and counted by; setList and each filter result replace it.
     */
    ArrayList<ReferFriendModel> mList = new ArrayList<>();
    OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Source for filtering; only setList changes it, so a filtered mList never narrows later
     * searches.
     */
    ArrayList<ReferFriendModel> msearch=new ArrayList<>();
    ProgressBar progressBar;
    private HolderFilter holderFilter;



    /**
     * Must be called before a row can be clicked, as the row click calls the listener without a
     * null check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AddUserAdapter(Context ctx) {
        context=ctx;
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_adduser and a HeadrViewHolder, whatever viewType is.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.branorio.R.layout.item_adduser, parent, false);
        return new HeadrViewHolder(itemView);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class HeadrViewHolder extends RecyclerView.ViewHolder {

        @Bind(com.branorio.R.id.user_iv)
        ImageView user_iv;
        @Bind(com.branorio.R.id.user_email_tv)
        TextView user_email_tv;
        @Bind(com.branorio.R.id.user_ll)
        LinearLayout user_ll;
        @Bind(com.branorio.R.id.tick_rl)
        RelativeLayout tick_rl;





        public HeadrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }

    private ReferFriendModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The item is fetched before the size check, so position must be within mList.
        final HeadrViewHolder headrViewHolder = (HeadrViewHolder) holder;
        ReferFriendModel mReferFriendModel = getItem(position);
        if (mList != null && mList.size() > 0) {
            Glide.with(context)
                    .load("")
                    .asBitmap()
                    .placeholder(com.branorio.R.drawable.ic_profile_placeholder)
                    .thumbnail(0.3f)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(headrViewHolder.user_iv) {
                        // Wraps the loaded bitmap in a circular drawable instead of setting it as
                        // is, so the avatar shows round.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headrViewHolder.user_iv.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            headrViewHolder.user_email_tv.setText(mReferFriendModel.getEmail());

            // The tag holds the position this holder was last bound to, and the click handler
            // reads it back, so a recycled holder reports its current row rather than the row it
            // was created for.
            headrViewHolder.user_ll.setTag(position);

            headrViewHolder.user_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) headrViewHolder.user_ll.getTag();
                    // A position past the end of mList, for example after a filter shrank it, is
                    // reported with a null item instead of throwing.
                    if(mList != null && mList.size() > pos){
                        itemClickListener.onItemClick(v, pos, mList.get(pos));
                    }else {
                        itemClickListener.onItemClick(v, pos, null);
                    }
                }
            });

            // Set in both branches so a recycled holder does not keep the tick of its previous
            // row.
            if (mReferFriendModel.isSelected()) {
                headrViewHolder.tick_rl.setVisibility(View.VISIBLE);
            } else {
                headrViewHolder.tick_rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Both fields get the same list object, not a copy.
     */
    public void setList(ArrayList<ReferFriendModel> list) {
        mList=list;
        msearch=list;
        notifyDataSetChanged();

    }


    public Filter getFilter() {
        // Created once and reused, so all callers share one filter.
        if (holderFilter == null) {
            holderFilter = new HolderFilter();
        }
        return holderFilter;
    }

    @SuppressLint("DefaultLocale")
    private class HolderFilter extends Filter {
        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() != 0) {

                // search content in NHolderList
                final ArrayList<Object> nHolderList = new ArrayList<Object>();
                try{
                    for (int i = 0; i < msearch.size(); i++) {
                        ReferFriendModel bean = msearch.get(i);

                        // Items with a null name are skipped and keep their selection flag. For
                        // the others the match is a case-insensitive substring test on the email,
                        // so the constraint "ANN" matches an email containing "annie".
                        if (bean.getName() != null){
                            if (bean.getEmail() != null && bean.getEmail().toLowerCase()
                                    .contains(constraint.toString().toLowerCase())) {
                                // A match sets selected on the shared model, so the tick still
                                // shows after the filter is cleared; a non-match clears it.
                                bean.setSelected(true);
                                nHolderList.add(bean);
                            }else {
                                bean.setSelected(false);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                results.values = nHolderList;
                results.count = nHolderList.size();


            } else {
                // if the constraint is empty then add all the items
                final ArrayList<Object> list = new ArrayList<Object>(
                        msearch);

                // For a null or empty constraint, the result is a copy of the list given to
                // setList with selection flags left untouched.
                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        /**
         * Filter calls this on the UI thread after performFiltering has run on a worker thread, so
         * mList is swapped and the adapter refreshed here.
         */
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Both branches replace mList with the result. A later empty search restores the
            // list given to setList, which is kept in msearch.
            if (results.count == 0) {
                mList= (ArrayList<ReferFriendModel>) results.values;
                AddUserAdapter.this.notifyDataSetChanged();
            } else {
                mList = (ArrayList<ReferFriendModel>) results.values;
                AddUserAdapter.this.notifyDataSetChanged();
            }

        }
    }

}
