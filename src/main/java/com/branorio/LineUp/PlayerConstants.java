/*
 * Holds position keys and player-type labels as mutable static strings shared across the app.
 * POS_1 to POS_4 start equal to their own names until setPositions replaces them.
 */
package com.branorio.LineUp;

import com.branorio.Model.PositionModel;

import java.util.ArrayList;

public class PlayerConstants {
    public static String POS_1 = "POS_1";
    public static String POS_2 = "POS_2";
    public static String POS_3 = "POS_3";
    public static String POS_4 = "POS_4";

    /** Takes the four position keys from the server's position list, in its order. */
    public static void setPositions(ArrayList<PositionModel> positionList) {
        // Needs at least four entries, else get throws IndexOutOfBoundsException; entries past the
        // fourth are ignored.
        POS_1 = positionList.get(0).position;
        POS_2 = positionList.get(1).position;
        POS_3 = positionList.get(2).position;
        POS_4 = positionList.get(3).position;
    }

    public static String ALL = "ALL";
    public static String Dependable = "Dependable";
    public static String Hit_OR_MIS = "Hit or Miss";
    public static String Star = "Star";
}
