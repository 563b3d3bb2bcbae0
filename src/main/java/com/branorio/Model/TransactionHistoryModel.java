/*
 * Read-only holder for one transaction entry; every field, including the three amounts and the
 * date, is a String with a getter and no setter.
 */
package com.branorio.Model;

import java.io.Serializable;

/**
 * One entry of the user's transaction history. Amounts are kept as the strings received.
 */
public class TransactionHistoryModel implements Serializable {

    private String transaction_id;
    private String trans_desc;
    private String type;
    private String status;
    private String source;
    /**
     * Real, bonus and winning amounts are three separate Strings, so a total for one entry means
     * parsing and adding each of them.
     */
    private String real_amount;
    private String bonus_amount;
    private String winning_amount;
    /**
     * The date is a plain String; this class does no parsing or time zone handling, so ordering by
     * it compares text.
     */
    private String date_added;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTrans_desc() {
        return trans_desc;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getSource() {
        return source;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public String getBonus_amount() {
        return bonus_amount;
    }

    public String getWinning_amount() {
        return winning_amount;
    }

    public String getDate_added() {
        return date_added;
    }
}
