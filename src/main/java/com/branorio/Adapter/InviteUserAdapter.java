/*
 * Lists searched users in a RecyclerView for invitation, one item_invite_user row per
 * SearchUserModel. onBindViewHolder fills a round profile image, a display name, the email, and a
 * tick that is visible only for models whose isInviteFriend is true. A tap on the row's user_ll
 * reports the position and the model to the OnItemClickListener set through
 * setOnItemClickListener. Calling setList with an updated list redraws all rows, which is how a
 * changed tick state reaches the screen.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.branorio.Model.SearchUserModel;
import com.branorio.R;

import java.util.ArrayList;

public class InviteUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount is 0 until setList is called; setList keeps the caller's list
     * itself rather than a copy.
     */
    ArrayList<SearchUserModel> mList = new ArrayList<>();
    ProgressBar progressBar;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    OnItemClickListener itemClickListener;
    private Context context;

    public InviteUserAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout and holder, whatever viewType RecyclerView passes.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_user,
                viewGroup, false);
        return new HeadrViewHolder(view);

    }

    private SearchUserModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final HeadrViewHolder headrViewHolder = (HeadrViewHolder) holder;

        final SearchUserModel invitemodel = getItem(position);
        if (mList != null && mList.size() > 0) {

            // The Glide request shows ic_profile_placeholder, uses a thumbnail at 0.3 scale and
            // center crops. The custom target wraps each delivered bitmap in a
            // RoundedBitmapDrawable set to circular, so the image is drawn as a circle.
            Glide.with(context).load("").asBitmap().placeholder(R.drawable.ic_profile_placeholder).
                    thumbnail(0.3f).centerCrop()
                    .into(new BitmapImageViewTarget(headrViewHolder.user_iv) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headrViewHolder.user_iv.setImageDrawable(circularBitmapDrawable);
                        }
                    });

            // Both name parts must be non-null to be joined: first name "F" and last name "L" show
            // "F L", and if either is null the row falls back to getUser_name.
            if (mList.get(position).getFirst_name() != null && mList.get(position).getLast_name() != null) {
                headrViewHolder.user_tv.setText(mList.get(position).getFirst_name() + " " + mList.get(position).getLast_name());
            } else {
                headrViewHolder.user_tv.setText(mList.get(position).getUser_name());
            }
            headrViewHolder.user_email_tv.setText(mList.get(position).getEmail());

            // The tag records the position of the latest bind, and the click handler reads it back
            // at tap time rather than using the bind parameter.
            headrViewHolder.user_ll.setTag(position);
            headrViewHolder.user_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) headrViewHolder.user_ll.getTag();
                    // If the list has shrunk below the stored position since binding, the listener
                    // still fires but receives null instead of a model, so receivers must accept a
                    // null item.
                    if (mList != null && mList.size() > position) {
                        itemClickListener.onItemClick(v, position, mList.get(position));
                    } else {
                        itemClickListener.onItemClick(v, position, null);

                    }

                }
            });
            // Both branches set visibility, so a recycled row does not keep the tick from a
            // previously bound model.
            if (invitemodel.isInviteFriend()) {
                headrViewHolder.tick_rl.setVisibility(View.VISIBLE);
            } else {
                headrViewHolder.tick_rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return mList == null ? 0 : mList.size();
    }

    public void setList(ArrayList<SearchUserModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HeadrViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_iv)
        ImageView user_iv;
        @Bind(R.id.user_tv)
        TextView user_tv;
        @Bind(R.id.user_email_tv)
        TextView user_email_tv;
        @Bind(R.id.user_ll)
        LinearLayout user_ll;
        @Bind(R.id.tick_rl)
        RelativeLayout tick_rl;

        public HeadrViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
