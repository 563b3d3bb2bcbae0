/*
 * Feeds a RecyclerView with result rows, one inflated item_result_user_adapter layout per
 * UserModel. setList appends to list_original and refreshes, and clearList empties it.
 * onBindViewHolder reads each entry through getItem to fill texts, the circular avatar and the
 * click handlers. Taps on the name or the avatar go to the OnItemClickListener given to the
 * constructor. Taps on the four point labels show a toast with explanatory text.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Functions;
import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.UserModel;
import com.branorio.R;
import com.branorio.Utility.FontLoader;
import com.branorio.Utility.ImageLoader;

import java.util.ArrayList;

public class ResultUserAdapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row. It starts empty, is only grown by setList or emptied by
     * clearList and is never replaced, so getItems always hands out this same object.
     */
    ArrayList<UserModel> list_original = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    private Context mContext;

    public ResultUserAdapterAdapter(Context ctx, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_result_user_adapter, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Empties the list without notifying the adapter. A following setList both loads the new
     * entries and triggers the refresh, so calling clearList then setList replaces the rows.
     */
    public void clearList() {
        if (list_original != null) {
            list_original.clear();
        }
    }

    /**
     * Appends rather than replaces. With three rows shown, setList with two more entries yields
     * five rows unless clearList ran first. A null argument makes addAll throw.
     */
    public void setList(ArrayList<UserModel> list_) {
        this.list_original.addAll(list_);

        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder genericViewHolder = (ViewHolder) holder;
        // getItem indexes list_original directly, so position must be below getItemCount.
        final UserModel userModel= getItem(position);
        if (userModel != null) {
            genericViewHolder.userNameTv.setText(userModel.getUser_name());
            genericViewHolder.pointsTv.setText(userModel.getTotal_score());
            genericViewHolder.quickCheckTv.setText(userModel.getQuick_point());
            genericViewHolder.bonusTv.setText(userModel.getBonus_score());
            genericViewHolder.lineUpPtsTv.setText(userModel.getLineup_score());
            // A rank string of exactly "0" is displayed as "-", and any other value is shown
            // verbatim; for example "3" shows "3".
            if (userModel.getRank().equals("0")) {
                genericViewHolder.rankTv.setText("-");
            } else {
                genericViewHolder.rankTv.setText(userModel.getRank());
            }
            ImageLoader.displayImageCircle(mContext,userModel.getImage(),genericViewHolder.userIv,true);

            // The name and avatar listeners capture this bind's position and model. A recycled
            // holder gets fresh listeners on every bind, so taps report the entry currently shown.
            genericViewHolder.userNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, userModel);
                }
            });
            genericViewHolder.userIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, userModel);
                }
            });

            // Each of the four label views shows a toast with a fixed string resource. Only
            // mContext supplies the text, so these taps do not depend on the bound entry.
            genericViewHolder.bonus_pts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Functions.showToast(view, mContext.getString(R.string.bonus_pts_info));
                }
            });

            genericViewHolder.line_up_pts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Functions.showToast(view, mContext.getString(R.string.lineup_points));
                }
            });

            genericViewHolder.quick_check_pts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Functions.showToast(view, mContext.getString(R.string.quick_check_pts_info));
                }
            });

            genericViewHolder.one_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Functions.showToast(view, mContext.getString(R.string.total_pts_info));
                }
            });


        }

    }

    public UserModel getItem(int position) {
        return list_original.get(position);
    }

    public ArrayList<UserModel> getItems() {
        return list_original;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as zero rows, though the field is initialized and never reassigned.
        return list_original == null ? 0 : list_original.size();
    }

    /**
     * Holds the views of one row. The constructor binds all annotated fields and then applies the
     * Lemon typeface to the name, one_tv and points views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_iv)
        ImageView userIv;
        @Bind(R.id.rank_tv)
        TextView rankTv;
        @Bind(R.id.user_name_tv)
        TextView userNameTv;
        @Bind(R.id.points_tv)
        TextView pointsTv;
        @Bind(R.id.right_ll)
        LinearLayout rightLl;
        @Bind(R.id.quick_check_tv)
        TextView quickCheckTv;
        @Bind(R.id.line_up_pts_tv)
        TextView lineUpPtsTv;
        @Bind(R.id.bonus_tv)
        TextView bonusTv;
        @Bind(R.id.one_tv)
        TextView one_tv;
        @Bind(R.id.main_rl)
        RelativeLayout mainRl;
        @Bind(R.id.bonus_pts)
        TextView bonus_pts;
        @Bind(R.id.line_up_pts)
        TextView line_up_pts;
        @Bind(R.id.quick_check_pts)
        TextView quick_check_pts;

        ViewHolder(View view) {
            super(view);
            // Binding must happen before the font call, because that call reads the userNameTv,
            // one_tv and pointsTv fields.
            ButterKnife.bind(this, view);

            FontLoader.setLemonTypeface(userNameTv,one_tv,pointsTv);

        }
    }
}
