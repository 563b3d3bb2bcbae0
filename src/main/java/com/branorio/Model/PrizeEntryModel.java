package com.branorio.Model;

import java.io.Serializable;

/**
 * One prize slot of a league being created: ranks min to max win per percent of the pool, which
 * comes to amount.
 */
public class PrizeEntryModel implements Serializable {

    private String min;
    private String max;
    private String per;
    private double amount;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getPer() {
        return per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
