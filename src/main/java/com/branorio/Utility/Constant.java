/*
 * Collects string keys, flags and a referral bonus amount used across the app, plus helpers for
 * printing to standard output and formatting money. The keys are plain strings, and some differ
 * only by letter case. REMAINING_SALARY ("RemainingSalary") and Remaining_salary
 * ("Remainingsalary") are one such pair, so they are not interchangeable.
 */
package com.branorio.Utility;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Constant {

    public static final String DF_LINEUP = "dflineup";
    public static final String MF_LINEUP = "mflineup";
    public static final String FW_LINEUP = "fwlineup";
    public static final String GK_LINEUP = "gklineup";

    public static final String TOTAL_USER_JOINT = "TOTAL_USER_JOINT";
    public static final String TOTAL_USER_SIZE = "TOTAL_USER_SIZE";

    public static final String SEASON_START = "SEASON_START";
    public static final String SEASON_END = "SEASON_END";
    public static final String SEASON_CURRENT = "SEASON_CURRENT";

    public static final String DURATION_ID = "DURATION_ID";


    public static final String REMAINING_SALARY = "RemainingSalary";
    public static final String MAX_PLAYER_PER_TEAM = "maxplayerperTeam";

    public static final String GAME_NAME = "gameName";
    public static final String GAME_UNIQUEID = "game_unique_id";
    public static final String GAME_SIZE = "gamesize";
    public static final String GAME_DATE = "gamedate";
    public static final String POSITION_LIST = "position_list";
    public static final String SALARY_CAP = "salaryCap";
    public static final String GAME_TOTAL_SIZE = "gametotalsize";
    public static final String FROM = "FROM";
    public static final String TRANSFER_ALLOWED = "TRANSFER_ALLOWED";
    public static final String LEAGE_ID = "Leage_ID";

    public static final String INVEST_MONEY = "investmoney";
    public static final String USER_JOINED = "userjoined";


    public static final String Remaining_salary = "Remainingsalary";

    public static final String ROLE_LIST = "rolelist";
    public static final String ROLE_GRID_LIST = "rolegridlist";
    public static final double REFERAL_BONUS = 100;

    public static final boolean isFreeApp = true;


    /**
     * Prefixes each line so these messages can be picked out of standard output.
     */
    public static void SysOut(String str) {
        System.out.println("System Out: " + str);
    }

    /**
     * Rounds half up to two decimals and appends " AED", so 12.345 gives "12.35 AED" and 5 gives
     * "5.00 AED". Building the BigDecimal from Double.toString rounds the decimal text "12.345"
     * rather than its slightly smaller binary value.
     */
    public static String getFormatAmountDouble(double amt) {
        DecimalFormat formatter = new DecimalFormat("#,###.#");
        String formattedAmt = formatter.format(amt);
        BigDecimal bd = new BigDecimal(Double.toString(amt));
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd + " AED";
    }

    /**
     * Below 9999 the amount is shown with grouping and one decimal, so 1234.56 gives "$1,234.6".
     * From 9999 up it is divided by 1000 and suffixed with k, so 15000 gives "$15k" and 9999 gives
     * "$10k".
     */
    public static String getFormatAmountFloat(float amt) {
        DecimalFormat formatter = new DecimalFormat("#,###.#");
        String formattedAmt = "";
        String str = "";
        if (amt < 9999) {
            formattedAmt = formatter.format(amt);
            str = "";
        } else {
            formattedAmt = formatter.format(amt / 1000);
            str = "k";
        }
        return "$" + formattedAmt + str;
    }


}
