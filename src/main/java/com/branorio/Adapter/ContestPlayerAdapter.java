/*
 * Shows a list of players in a RecyclerView, one row per PlayerModel with name, team, position,
 * score and a captain or vice-captain badge. setList replaces the backing list and refreshes.
 * onBindViewHolder fills each row and passes row taps to an optional OnItemClickListener along
 * with the position and item.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Interface.OnItemClickListener;
import com.branorio.Model.PlayerModel;
import com.branorio.R;

import java.util.ArrayList;

public class ContestPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setList. setList swaps in the caller's list by
     * reference, so changes the caller makes later show only after another notify call.
     */
    ArrayList<PlayerModel> list_original = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    private Context mContext;

    public ContestPlayerAdapter(Context ctx) {
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_player_list_row, parent, false);

        return new ViewHolder(v);
    }

    public void setList(ArrayList<PlayerModel> list_) {
        list_original = list_;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever builds this adapter's own
        // ViewHolder type.
        final ViewHolder genericViewHolder = (ViewHolder) holder;
        final PlayerModel contestPlayerModel = getItem(position);

        if (contestPlayerModel != null) {

            genericViewHolder.userNameTv.setText(contestPlayerModel.getFull_name());
            genericViewHolder.comp1Tv.setText(contestPlayerModel.getTeam_name());
            genericViewHolder.formationTv.setText(contestPlayerModel.getPosition());
            // The score is turned to text with toString and trimmed, so getScore must return a
            // non-null value here.
            genericViewHolder.scoreTv.setText(contestPlayerModel.getScore().toString().trim());

            // A new listener is set on every bind so that it captures this row's position. The
            // item is looked up again at click time, and taps do nothing while no listener is set.
            genericViewHolder.fullRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(genericViewHolder.fullRl, position, getItem(position));
                }
            });
            // Role "1" shows a C badge and "2" a VC badge. Any other value or null hides the
            // badge, which also clears a badge left on a recycled row.
            if (contestPlayerModel.getPlayer_rol() != null && contestPlayerModel.getPlayer_rol().equalsIgnoreCase("1")) {
                genericViewHolder.captainVcaptainTv.setText("C");
                genericViewHolder.captainVcaptainTv.setVisibility(View.VISIBLE);
            } else if (contestPlayerModel.getPlayer_rol() != null && contestPlayerModel.getPlayer_rol().equalsIgnoreCase("2")) {
                genericViewHolder.captainVcaptainTv.setText("VC");
                genericViewHolder.captainVcaptainTv.setVisibility(View.VISIBLE);
            } else
                genericViewHolder.captainVcaptainTv.setVisibility(View.GONE);

        }
    }

    public PlayerModel getItem(int position) {
        return list_original.get(position);
    }

    @Override
    public int getItemCount() {
        return list_original.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.formation_tv)
        TextView formationTv;
        @Bind(R.id.captain_vcaptain_tv)
        TextView captainVcaptainTv;
        @Bind(R.id.user_name_tv)
        TextView userNameTv;
        @Bind(R.id.comp1_tv)
        TextView comp1Tv;
        @Bind(R.id.comp2_tv)
        TextView comp2Tv;
        @Bind(R.id.score_tv)
        TextView scoreTv;
        @Bind(R.id.right_layout)
        LinearLayout rightLayout;
        @Bind(R.id.full_rl)
        RelativeLayout fullRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
