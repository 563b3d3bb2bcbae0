/*
 * Supplies rows for a list of game participants. Each row shows a circular profile image, the user
 * name with a join count above one, and optionally a rank. setList stores the list, showEntrance
 * toggles whether any rows are reported at all, and getView reads entries straight from the stored
 * list by position. The showLeaderBoard flag fixed in the constructor decides whether ranks are
 * shown or left blank.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.branorio.ImageLoader.ImageLoader;
import com.branorio.Model.GameDetailUsersModel;
import com.branorio.R;
import com.branorio.Widget.CirculerImageView;

import java.util.ArrayList;

public class ParticipantsAdapter extends BaseAdapter {
    private Context context;
    private boolean showLeaderBoard = false;
    ArrayList<GameDetailUsersModel> participantsModels;
    public boolean isShowEntrance = true;

    public ParticipantsAdapter(FragmentActivity activity, boolean flag) {
        this.context = activity;
        this.participantsModels = participantsModels;
        this.showLeaderBoard = flag;
    }

    public void showEntrance(boolean flag) {
        isShowEntrance = flag;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference without notifying, so the shown rows change only at the next
     * notifyDataSetChanged, such as the one in showEntrance.
     */
    public void setList(ArrayList<GameDetailUsersModel> list) {
        this.participantsModels = list;
    }

    @Override
    public int getCount() {
        // With no list set, or with entries hidden through showEntrance(false), the count is 0 and
        // no rows are drawn.
        if (participantsModels != null&&isShowEntrance)
            return participantsModels.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null here and 0 from getItemId for every position; getView reaches the data
        // through the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder view_holder;
        // Inflates a row and looks up its views only when no recycled view is passed in; a
        // recycled view brings its holder back through its tag.
        if (convertView == null) {
            view_holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.adapter_participants, null);
            view_holder.paricipants_image_iv = (CirculerImageView) convertView
                    .findViewById(R.id.paricipants_image_iv);
            view_holder.vT_participants_name = (TextView) convertView
                    .findViewById(R.id.vT_participants_name);
            view_holder.vT_participants_rank = (TextView) convertView.findViewById(R.id.vT_participants_rank);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }


        // The join count is appended only when it is present and is neither 0 nor 1, so a count of
        // 3 shows as name (3), while 1 or an empty value shows the name alone.
        if (!TextUtils.isEmpty(participantsModels.get(position).getUser_join_count()) && !participantsModels.get(position).getUser_join_count().equals("0") && !participantsModels.get(position).getUser_join_count().equals("1")) {
            view_holder.vT_participants_name.setText(participantsModels.get(position).getUser_name() + " (" + participantsModels.get(position).getUser_join_count() + ")");

        } else {
            view_holder.vT_participants_name.setText(participantsModels.get(position).getUser_name());
        }

        ImageLoader mImageLoader = new ImageLoader(context);
        mImageLoader.DisplayImage(participantsModels.get(position).getImage(), R.drawable.ic_profile_img,
                view_holder.paricipants_image_iv);

        if (showLeaderBoard) {
            // With ranks shown, a missing rank displays as 0. With showLeaderBoard off, the text
            // is blanked so a recycled row does not keep an old rank.
            if (!TextUtils.isEmpty(participantsModels.get(position).getUser_rank())) {
                view_holder.vT_participants_rank.setText("" + participantsModels.get(position).getUser_rank());
            } else {
                view_holder.vT_participants_rank.setText("" + 0);
            }

        } else {
            view_holder.vT_participants_rank.setText("");
        }

        return convertView;
    }

    public class ViewHolder {
        CirculerImageView paricipants_image_iv;
        TextView vT_participants_name, vT_participants_rank;
    }
}
