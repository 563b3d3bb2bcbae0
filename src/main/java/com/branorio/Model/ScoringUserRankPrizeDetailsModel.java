package com.branorio.Model;

import java.io.Serializable;

/**
 * One prize detail of a user ranking row. Nothing reads its members; it only gives the
 * prizeDetails array of ScoringUserRankModel its element type.
 */
public class ScoringUserRankPrizeDetailsModel implements Serializable {
}
