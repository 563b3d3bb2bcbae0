/*
 * Feeds a ListView of per-match player stats, where each row shows the scheduled date and the two
 * teams, then runs, wickets and a score taken from a PlayerCardStatsModel. Callers hand in the
 * data with setList. getView recycles row views through a ViewHolder kept as the view's tag and
 * reformats the date with formatSheduleDate.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.branorio.Model.PlayerCardStatsModel;
import com.branorio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PlayerCardAdapter extends BaseAdapter {

    ArrayList<PlayerCardStatsModel> leaguesModelArrayList = new ArrayList<>();
    LayoutInflater inf;
    Context mContext;

    public PlayerCardAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the backing list by reference without calling notifyDataSetChanged, so an attached
     * list shows the new rows only after the caller notifies the adapter or sets it on the list
     * again.
     */
    public void setList(ArrayList<PlayerCardStatsModel> data) {
        leaguesModelArrayList = data;
    }

    @Override
    public int getCount() {
        return leaguesModelArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return leaguesModelArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A new row is inflated and bound once; later calls reuse the holder stored in the tag, so
        // the id lookups run once per row view instead of on every scroll.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.player_card_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PlayerCardStatsModel data = leaguesModelArrayList.get(position);
        // The first line is the reformatted date and the second is the upper-cased home and away
        // names joined by " vs ". A date that fails to parse leaves the first line empty, so the
        // row then starts with a newline.
        holder.vTOpponentName.setText(formatSheduleDate(data.getSeason_scheduled_dates()) + "\n" + data.getHome().toUpperCase() + " vs " + data.getAway().toUpperCase());
        holder.vTRunValue.setText(data.getBatting_runs());
        holder.vTWicketsValue.setText(data.getBowling_wickets());
        holder.vTFPValue.setText(data.getScore());
        return convertView;
    }

    /**
     * Parses the input with the pattern "dd-MMM-yyyy HH:mm" and English month names, then writes
     * it out as "MMM dd, EEE": month, day and short weekday, with the year and time dropped. On a
     * ParseException it prints the stack trace and returns the empty string, so malformed text
     * never reaches the caller as an exception.
     */
    public static String formatSheduleDate(String dateInString) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);

        String formateDate = "";
        try {
            Date date = formatter.parse(dateInString);
            SimpleDateFormat formatter2 = new SimpleDateFormat("MMM dd, EEE", Locale.ENGLISH);
            formateDate = formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formateDate;
    }

    /**
     * Holds the eight row views found by ButterKnife.bind. getView writes only the name field and
     * the three value fields.
     */
    static class ViewHolder {
        @Bind(R.id.vT_opponent)
        TextView vTOpponent;
        @Bind(R.id.vT_opponent_name)
        TextView vTOpponentName;
        @Bind(R.id.vT_runs)
        TextView vTRuns;
        @Bind(R.id.vT_run_value)
        TextView vTRunValue;
        @Bind(R.id.vT_wickets)
        TextView vTWickets;
        @Bind(R.id.vT_wickets_value)
        TextView vTWicketsValue;
        @Bind(R.id.vT_FP)
        TextView vTFP;
        @Bind(R.id.vT_FP_value)
        TextView vTFPValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
