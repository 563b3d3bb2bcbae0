package com.branorio.Model;

import java.io.Serializable;

/**
 * One prize slot: the ranks from min to max win amount. The ranks are ints, so equal
 * bounds compare equal with ==.
 */
public class GameDetailPrizeDistibutionDetailModel implements Serializable {

    private int min;
    private int max;
    private String amount;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public String getAmount() {
        return amount;
    }
}
