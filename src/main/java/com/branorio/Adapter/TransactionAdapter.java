/*
 * Lists transactions from TransactionHistoryModel items, one row each, showing the description,
 * transaction id, credit or debit with a pending or completed icon, an amount after the currency
 * string, and a formatted date. setList passes the list in and refreshes. onBindViewHolder picks
 * each field's text from the model's type, status and source codes. dateFormateToShow turns the
 * stored timestamp into the text shown.
 */
package com.branorio.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorio.Model.TransactionHistoryModel;
import com.branorio.R;
import com.branorio.Utility.UtilityFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    String contest;
    private Context context;
    /**
     * Stays null until setList is called; getItemCount treats null as no rows.
     */
    ArrayList<TransactionHistoryModel> list;

    public TransactionAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<TransactionHistoryModel> transactionList) {
        list = transactionList;

        notifyDataSetChanged();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp and rewrites it as short month, comma, day, weekday
     * and 12-hour time with AM/PM, always in English whatever the device locale. Text that does
     * not parse gives an empty string, so the row shows no date.
     */
    public static String dateFormateToShow(String dateInString) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String formateDate = "";
        try {

            Date date = formatter.parse(dateInString);


            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM,dd EEE h:mm a", Locale.ENGLISH);
            formateDate = formatter1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formateDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transaction_row, viewGroup,
                        false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TransactionHistoryModel transactionHistoryModel = list.get(i);
        viewHolder.transcation_label.setText(transactionHistoryModel
                .getTrans_desc());

        // A null id and the literal text "null" in any case both show as id 0.
        if (transactionHistoryModel.getTransaction_id() != null
                && !transactionHistoryModel.getTransaction_id()
                .equalsIgnoreCase("null")) {
            viewHolder.transactionid_tv.setText(context.getString(R.string.trans_id)
                    + " " + transactionHistoryModel.getTransaction_id());
        } else {

            viewHolder.transactionid_tv.setText(context.getString(R.string.trans_id)
                    + " " + 0);

        }
        // Type "0" means credit; every other value, including an empty one, shows debit. A null
        // type throws.
        if (transactionHistoryModel.getType().equalsIgnoreCase("0")) {
            viewHolder.status_tv.setText(context.getString(R.string.credit));
        } else {
            viewHolder.status_tv.setText(context.getString(R.string.debit));

        }
        // Only "0" and "1" set an icon. Any other status clears the icon, so a recycled row does
        // not keep the one from its earlier item.
        if (transactionHistoryModel.getStatus().equalsIgnoreCase("0")) {
            viewHolder.status_tv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pendinglarge, 0, 0, 0);
        } else if (transactionHistoryModel.getStatus().equalsIgnoreCase("1")) {

            viewHolder.status_tv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.completedlarge, 0, 0, 0);

        } else {
            viewHolder.status_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        double real_amount = UtilityFunctions.parseDataType(
                transactionHistoryModel.getReal_amount(), 0);
        double bonus_amount = UtilityFunctions.parseDataType(
                transactionHistoryModel.getBonus_amount(), 0);

        // Real plus bonus: 100 real and 20 bonus give 120.
        double total = real_amount + bonus_amount;

        double total_wihdraw = UtilityFunctions.parseDataType(
                transactionHistoryModel.getWinning_amount(), 0);

        // Source "8" shows the winning amount alone. "7" and every other source show the real plus
        // bonus total, so a row with winning 50, real 100 and bonus 20 shows 50 only when the
        // source is "8" and 120 otherwise.
        if (transactionHistoryModel.getSource().equalsIgnoreCase("7")) {
            viewHolder.amount_tv.setText(context.getString(R.string.rupess)
                    + UtilityFunctions.formatDecimal(total));
        } else if (transactionHistoryModel.getSource().equalsIgnoreCase("8")) {
            viewHolder.amount_tv.setText(context.getString(R.string.rupess)
                    + UtilityFunctions.formatDecimal(total_wihdraw));
        } else {

            viewHolder.amount_tv.setText(context.getString(R.string.rupess)
                    + UtilityFunctions.formatDecimal(total));
        }


        viewHolder.date_time_tv.setText(dateFormateToShow(transactionHistoryModel.getDate_added()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the five TextViews, found once per inflated row, so binding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView transcation_label;
        TextView amount_tv;
        TextView status_tv;
        TextView transactionid_tv;
        TextView date_time_tv;

        public ViewHolder(View view) {
            super(view);
            transcation_label = (TextView) view
                    .findViewById(R.id.transcation_label);
            amount_tv = (TextView) view.findViewById(R.id.amount_tv);
            status_tv = (TextView) view.findViewById(R.id.status_tv);
            transactionid_tv = (TextView) view
                    .findViewById(R.id.transactionid_tv);
            date_time_tv = (TextView) view.findViewById(R.id.date_time_tv);
        }
    }
}
