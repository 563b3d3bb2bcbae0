package com.branorio.LineUp;

/**
 * String keys for player positions and player category filters.
 */
public class PlayerConstants {
    public static String POS_1 = "POS_1";
    public static String POS_2 = "POS_2";
    public static String POS_3 = "POS_3";
    public static String POS_4 = "POS_4";

    public static String ALL = "ALL";
    public static String Dependable = "Dependable";
    public static String Hit_OR_MIS = "Hit or Miss";
    public static String Star = "Star";
}
