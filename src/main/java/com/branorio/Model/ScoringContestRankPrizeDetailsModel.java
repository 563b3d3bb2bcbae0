package com.branorio.Model;

import java.io.Serializable;

/**
 * One prize detail of a contest ranking row. Nothing reads its members; it only gives the
 * prizeDetails array of ScoringContestRankModel its element type.
 */
public class ScoringContestRankPrizeDetailsModel implements Serializable {
}
