/*
 * Shows notifications in a RecyclerView, one invitation_row per entry, with an icon chosen by
 * notification type, a reformatted date and a message whose placeholders are filled from the
 * entry's JSON content. setList appends to listMain, clearList and clear replace it with an empty
 * list, and getItem and getItemCount read it, so every bound position indexes listMain. Taps on a
 * row's main layout go to the OnItemClickCostom given to the constructor, along with the view id,
 * position and entry.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.NotificationMode;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * setList adds to this list rather than replacing it, so calling setList twice with the same
     * three entries shows six rows.
     */
    ArrayList<NotificationMode> listMain = new ArrayList<>();
    private OnItemClickCostom onItemClickCostom;
    /**
     * Placeholders that getCompleteMessage looks for in a message; each one is replaced by the
     * value under the matching key in the content JSON.
     */
    private String Marker_amount = "{{amount}}";
    private String Marker_contest_name = "{{contest_name}}";
    private String Marker_name = "{{name}}";


    public NotificationAdapter(Context ctx, OnItemClickCostom onItemClickCostom) {
        mContext = ctx;
        this.onItemClickCostom = onItemClickCostom;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.invitation_row, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setList(ArrayList<NotificationMode> list_) {
        listMain.addAll(list_);
        notifyDataSetChanged();
    }

    public void clearList() {
        this.listMain = new ArrayList<>();
        notifyDataSetChanged();
    }
    /**
     * Swaps in an empty list like clearList but does not call notifyDataSetChanged, so the
     * RecyclerView only learns of the change at a later notify, such as the one in setList.
     */
    public void clear() {
        this.listMain = new ArrayList<>();

    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder genericViewHolder = (ViewHolder) holder;
        JSONObject object = null;
        // If the content is not valid JSON, the exception is printed and object stays null, so
        // getCompleteMessage returns the message with its placeholders untouched.
        try {
            object = new JSONObject(getItem(position).getContent().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        genericViewHolder.invitationTitleTv.setText(Html.fromHtml(getCompleteMessage(object, getItem(position).getMessage())));
        genericViewHolder.invitationDateTv.setText(UtilityFunctions.formateDate(getItem(position).getAdded_date(), "yyyy-MM-dd HH:mm:ss", "EEE, MMM dd - hh:mm a"));
        NotificationMode notificationMode = getItem(position);
        // The icon is found by name, so notification type 3 resolves the drawable named
        // notification_3 in this app's package.
        int identifier = mContext.getResources().getIdentifier(
                "notification_" +notificationMode.getNotification_type(), "drawable", mContext.getPackageName());
        genericViewHolder.iconIv.setImageResource(identifier);

        genericViewHolder.mainLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickCostom.onClick(R.id.main_ll, position, getItem(position));
            }
        });
    }

    /**
     * Fills each placeholder present in the message and wraps contest and user names in a colored
     * font tag that Html.fromHtml then renders. For example, 'Won {{amount}} in {{contest_name}}'
     * with content {"amount":"50","contest_name":"Cup"} becomes 'Won 50 in <font color='#126FB5'
     * style='bold'>Cup</font>'. A missing key gives an empty string from optString, and a null or
     * empty object leaves the message as it was.
     */
    private String getCompleteMessage(JSONObject object, String message) {

        if (object != null && object.length() > 0) {
            if (message.contains(Marker_amount)) {
                message = message.replace(Marker_amount, object.optString("amount"));
            }
            if (message.contains(Marker_contest_name)) {
                String contest_name = "<font color='#126FB5' style='bold'>" + object.optString("contest_name") + "</font>";
                message = message.replace(Marker_contest_name, contest_name);
            }
            if (message.contains(Marker_name)) {
                String name = "<font color='#126FB5' style='bold'>" + object.optString("name") + "</font>";
                message = message.replace(Marker_name, name);

            }
        }

        return message;
    }

    public NotificationMode getItem(int position) {
        return listMain.get(position);
    }

    @Override
    public int getItemCount() {
        return listMain.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.main_ll)
        LinearLayout mainLl;
        @Bind(R.id.icon_iv)
        ImageView iconIv;

        @Bind(R.id.invitation_title_tv)
        TextView invitationTitleTv;
        @Bind(R.id.invitation_date_tv)
        TextView invitationDateTv;

        @Bind(R.id.main_rl)
        RelativeLayout mainRl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
