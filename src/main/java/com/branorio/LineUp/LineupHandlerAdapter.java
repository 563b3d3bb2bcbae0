/*
 * Keeps a fantasy lineup as four per-position player lists (goalkeepers, defenders, midfielders,
 * forwards), plus a formation array, a list of position limits and a remaining salary budget. Null
 * entries in the player lists mark empty slots; formationChangeLogic adds them, and getFilledList
 * and getFilledListCount skip them. positionList is filled by createPositionList or
 * createTurboPositionList and is read by isAllowAdd, isAllowTurboAddPlayer and
 * remainingMinimumCount to enforce per-position minimums. getPositionCount and getNumberOfViews
 * reshape the Formation array as list sizes change. calculateRemainingSalary and
 * formationChangeLogic keep remSalary in step with the players in the lists.
 */
package com.branorio.LineUp;

import android.content.Context;

import com.branorio.Model.PlayerModel;
import com.branorio.Model.PositionModel;
import com.branorio.R;
import com.branorio.Utility.Dialogs;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

public class LineupHandlerAdapter extends PlayerConstants {

    public static final String NORMAL_LINEUP = "Normal Lineup";
    public static final String TURBO_LINEUP = "Turbo Lineup";


    /**
     * Slot counts in the order goalkeepers, defenders, midfielders, forwards, starting at 1-4-4-2.
     * Only getNumberOfViews reads index 0, for POS_1; setDefFormation, getPositionCount and
     * getNumberOfViews rewrite the other indices.
     */
    int[] Formation = {1, 4, 4, 2};
    /**
     * Starts at 100 and is reset to 100 by clearAllList. calculateRemainingSalary overwrites it,
     * and formationChangeLogic raises it when a trimmed slot held a player.
     */
    public double remSalary = 100;

    @Setter
    @Getter
    ArrayList<PositionModel> positionList = new ArrayList<>();

    /**
     * The player lists may hold null entries for empty slots. The getters return these live lists,
     * so callers that change them change the lineup.
     */
    @Getter
    ArrayList<PlayerModel> GKList = new ArrayList<>();
    @Getter
    ArrayList<PlayerModel> DFList = new ArrayList<>();
    @Getter
    ArrayList<PlayerModel> MFList = new ArrayList<>();
    @Getter
    ArrayList<PlayerModel> FWList = new ArrayList<>();

    /**
     * All four values are stored as given, with no range check.
     */
    public void setDefFormation(int GK, int DF, int MF, int FW) {
        Formation[0] = GK;
        Formation[1] = DF;
        Formation[2] = MF;
        Formation[3] = FW;
    }


    /**
     * A null positionList yields a fresh empty list that is not stored, so adding to the result
     * then leaves positionList unchanged.
     */
    public ArrayList<PositionModel> getPositionList() {
        return positionList != null ? positionList : new ArrayList<>();
    }


    /**
     * Built from actual list sizes, with null slots counted and goalkeepers left out. For example,
     * 4 defenders, 3 midfield entries of which one is null, and 3 forwards give "4-3-3".
     */
    public String createFormationFromList() {

        String formation = DFList.size() + "-" + MFList.size() + "-" + FWList.size();
        return formation;
    }

    /**
     * Read from the Formation array rather than the lists, so it can differ from
     * createFormationFromList until the array is reshaped.
     */
    public String getCurrentFormation() {
        String formation = Formation[1] + "-" + Formation[2] + "-" + Formation[3];
        return formation;
    }

    /**
     * Lombok generates no getter here because getCurrentFormation already exists. Reading through
     * that getter returns the Formation-based string, not this field; only the setter is
     * generated.
     */
    @Setter
    @Getter
    public String currentFormation = "";

    public String turboFormation = "";

    public String lineupType = "";


    public ArrayList<PlayerModel> getGKList() {
        return GKList;
    }


    public ArrayList<PlayerModel> getDFList() {
        return DFList;
    }

    public ArrayList<PlayerModel> getMFList() {
        return MFList;
    }


    public ArrayList<PlayerModel> getFWList() {
        return FWList;
    }


    /**
     * Returns the live list for the player's position, not a copy. Any position other than POS_1,
     * POS_2 or POS_3 falls to the forward list.
     */
    public ArrayList<PlayerModel> getLinupList(PlayerModel model) {
        ArrayList<PlayerModel> list = new ArrayList<>();

        if (model.getPosition().equalsIgnoreCase(POS_1)) {
            list = GKList;
        } else if (model.getPosition().equalsIgnoreCase(POS_3)) {
            list = MFList;
        } else if (model.getPosition().equalsIgnoreCase(POS_2)) {
            list = DFList;
        } else {
            list = FWList;
        }

        return list;
    }


    /**
     * A new list in the order goalkeepers, midfielders, defenders, forwards. Null slots are kept,
     * so its size counts empty slots; the add checks and getTurboNumberItems rely on that size.
     */
    public ArrayList<PlayerModel> getLinupList() {
        ArrayList<PlayerModel> list = new ArrayList<>();

        if (GKList.size() > 0) {
        }

        list.addAll(getGKList());
        list.addAll(getMFList());
        list.addAll(getDFList());
        list.addAll(getFWList());


        return list;
    }

    /**
     * Returns false at the first player whose max point is null, empty or the text "null", and
     * true otherwise, including for an empty list.
     */
    public boolean isSetRange(ArrayList<PlayerModel> list) {
        boolean flag = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMax_point() == null || list.get(i).getMax_point().length() <= 0 || list.get(i).getMax_point().equalsIgnoreCase("null")) {
                flag = false;
                break;
            }

        }
        return flag;
    }


    // Marks the first and last player of each position group as header and footer.
    public ArrayList<PlayerModel> getLinupForCVList() {
        // The flags are set on the shared player objects, and nothing here clears them, so they
        // stay set after later changes to the lists.
        ArrayList<PlayerModel> list = new ArrayList<>();

        // In a one-player list, the same object gets both the header flag and the footer flag.
        if (GKList.size() > 0) {

            PlayerModel model = GKList.get(0);
            model.isHeader = true;
            GKList.set(0, model);

            model = GKList.get(GKList.size() - 1);
            model.isFooter = true;
            GKList.set(GKList.size() - 1, model);

        }

        if (DFList.size() > 0) {

            PlayerModel model = DFList.get(0);
            if (model != null) model.isHeader = true;
            DFList.set(0, model);

            model = DFList.get(DFList.size() - 1);
            if (model != null) model.isFooter = true;
            DFList.set(DFList.size() - 1, model);

        }

        if (MFList.size() > 0) {

            PlayerModel model = MFList.get(0);
            if (model != null) model.isHeader = true;
            MFList.set(0, model);

            model = MFList.get(MFList.size() - 1);
            if (model != null) model.isFooter = true;
            MFList.set(MFList.size() - 1, model);

        }

        if (FWList.size() > 0) {

            PlayerModel model = FWList.get(0);
            if (model != null) model.isHeader = true;
            FWList.set(0, model);

            model = FWList.get(FWList.size() - 1);
            if (model != null) model.isFooter = true;
            FWList.set(FWList.size() - 1, model);

        }


        list.addAll(getGKList());
        list.addAll(getMFList());
        list.addAll(getDFList());
        list.addAll(getFWList());


        return list;
    }


    /**
     * Counts filled slots. For example, [p, null, q] gives 2.
     */
    public int getFilledListCount(ArrayList<PlayerModel> plist) {

        int count = 0;

        for (PlayerModel p : plist) {
            if (p != null) count++;
        }

        return count;
    }

    /**
     * Copies every non-null entry into a new list.
     */
    public ArrayList<PlayerModel> getFilledList(ArrayList<PlayerModel> plist) {

        ArrayList<PlayerModel> newlist = new ArrayList<>();

        for (PlayerModel p : plist) {
            if (p != null) newlist.add(p);
        }

        return newlist;
    }


    /**
     * A salary is deducted only while the remainder is at least it. For example, 100 with salaries
     * 60 and 50 gives 40, because 50 is then skipped; a salary equal to what remains leaves 0. A
     * non-numeric salary throws NumberFormatException.
     */
    public void calculateRemainingSalary(double remsalary) {

        // Only non-null entries are charged, in the order goalkeepers, midfielders, defenders,
        // forwards. Because of the skip rule, that order decides which salaries are left out. The
        // argument is the starting budget.
        ArrayList<PlayerModel> list = getFilledList(getLinupList());

        for (int i = 0; i < list.size(); i++) {
            double salary = Double.parseDouble(list.get(i).getSalary());
            if (remsalary >= salary) {
                remsalary = remsalary - salary;
            }
        }

        remSalary = remsalary;
    }


    /**
     * Returns the same list it was given, changed in place. Every candidate is first unselected.
     * Then each lineup player with the same uid (compared ignoring case) is selected again and
     * gets the lineup player's points range, bonus, substitute flag and role.
     */
    public ArrayList<PlayerModel> UpdateSelectPlayerList(ArrayList<PlayerModel> list) {
        ArrayList<PlayerModel> linupList = getLinupList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                list.get(i).setSelected(false);
            }
        }
        for (int i = 0; i < linupList.size(); i++) {
            if (linupList.get(i) != null) {

                for (int j = 0; j < list.size(); j++) {
                    if (linupList.get(i).getPlayer_uid().equalsIgnoreCase(list.get(j).getPlayer_uid())) {

                        list.get(j).setSelected(true);
                        list.get(j).setMin_point(linupList.get(i).getMin_point());
                        list.get(j).setMax_point(linupList.get(i).getMax_point());
                        list.get(j).setRange(linupList.get(i).is_set_range);
                        list.get(j).setBonus_pts(linupList.get(i).getBonus_pts());
                        list.get(j).setAllow_subsitute(linupList.get(i).getAllow_subsitute());
                        list.get(j).setPlayer_rol(linupList.get(i).getPlayer_rol());
                    }
                }
            }

        }

        return list;
    }


    /**
     * Refuses the add when the free slots left out of 8 cannot cover the minimums still owed by
     * the other positions. For example, 5 in the lineup leaves d = 3; if others still owe 3, the
     * alert is shown and false is returned.
     */
    public boolean isAllowAdd(Context context, String position) {

        ArrayList<PositionModel> plist = positionList;
        ArrayList<PlayerModel> list = new ArrayList<>();
        boolean isAllow = true;

        // This is the sum of shortfalls against the minimums of every position except the one
        // being added.
        int remainingMnimumCount = remainingMinimumCount(plist, position);

        for (int i = 0; i < plist.size(); i++) {

            // Only the other positions are checked. A position already at its minimum just keeps
            // the result true.
            if (!position.equalsIgnoreCase(plist.get(i).position)) {

                if (plist.get(i).position.equalsIgnoreCase(POS_1)) {
                    list = GKList;
                } else if (plist.get(i).position.equalsIgnoreCase(POS_3)) {
                    list = MFList;
                } else if (plist.get(i).position.equalsIgnoreCase(POS_2)) {
                    list = DFList;
                } else {
                    list = FWList;
                }

                if (list.size() >= plist.get(i).min_limit) {
                    isAllow = true;
                } else {

                    int t = getLinupList().size();

                    // The cap of 8 counts lineup entries, null slots included. With 8 or more
                    // entries, false is returned and no alert is shown.
                    int d = 8 - t;

                    if (d <= 0) return false;

                    if (d <= remainingMnimumCount) {
                        Dialogs.showAlertDialog("", String.format(
                                context.getString(R.string.please_select_minmimum_players_for_position),
                                "" + plist.get(i).min_limit,
                                getPositionName(plist.get(i).position)),
                                context);
                        return false;
                    } else {
                        isAllow = true;
                    }
                }
            }

        }

        return isAllow;
    }

    public boolean isAllowTurboAddPlayer(Context context, String categary) {

        // Works like isAllowAdd but with a cap of 4 entries. Here the Star, Dependable and
        // Hit_OR_MIS categories map to the defender, midfielder and forward lists.
        ArrayList<PositionModel> plist = positionList;
        ArrayList<PlayerModel> list = new ArrayList<>();
        boolean isAllow = true;

        int remainingMnimumCount = remainingMinimumCount(plist, categary);

        for (int i = 0; i < plist.size(); i++) {

            if (!categary.equalsIgnoreCase(plist.get(i).position)) {

                // An entry matching none of the three categories keeps the list chosen on the
                // previous pass, or the empty list on the first pass.
                if (plist.get(i).position.equalsIgnoreCase(Star)) {
                    list = DFList;
                } else if (plist.get(i).position.equalsIgnoreCase(Dependable)) {
                    list = MFList;
                } else if (plist.get(i).position.equalsIgnoreCase(Hit_OR_MIS)) {
                    list = FWList;
                }

                if (list.size() >= plist.get(i).min_limit) {
                    isAllow = true;
                } else {

                    int t = getLinupList().size();
                    int d = 4 - t;


                    if (d <= 0) return false;

                    if (d <= remainingMnimumCount) {
                        Dialogs.showAlertDialog("", String.format(context.getString(R.string.please_select_minmimum_players_for_position), "" + plist.get(i).min_limit, getPositionName(plist.get(i).position)), context);
                        return false;
                    } else {
                        isAllow = true;
                    }
                }

            }

        }

        return isAllow;
    }


    /**
     * For each other position below its minimum, adds the missing count. For example, minimums of
     * 1 and 3 with 0 and 1 players give 1 + 2 = 3.
     */
    public int remainingMinimumCount(ArrayList<PositionModel> plist, String position) {

        ArrayList<PlayerModel> list = new ArrayList<>();
        int minimumCount = 0;
        for (int i = 0; i < plist.size(); i++) {

            if (!position.equalsIgnoreCase(plist.get(i).position)) {

                list = getPositionWiseList(plist.get(i).position);

                if (list.size() < plist.get(i).min_limit) {
                    minimumCount = (minimumCount + plist.get(i).min_limit) - list.size();
                }

            }
        }

        return minimumCount;
    }


    /**
     * Formation, positionList and the formation strings are left as they are.
     */
    public void clearAllList() {
        GKList.clear();
        FWList.clear();
        DFList.clear();
        MFList.clear();
        remSalary = 100;
    }


    /**
     * Matches ignoring case and returns an empty string when no position matches.
     */
    public String getPositionName(String position) {

        String position_display_name = "";

        for (PositionModel p : positionList) {

            if (position.equalsIgnoreCase(p.position)) {
                position_display_name = p.position_display_name;
                break;
            }

        }

        return position_display_name;
    }


    /**
     * Codes "7" and "8" map to Star and Dependable, and any other code maps to Hit_OR_MIS. These
     * match the codes built by createTurboPositionList.
     */
    public String getTurboPositionName(String position) {

        String position_display_name = Hit_OR_MIS;

        if (position.equalsIgnoreCase("7")) {
            position_display_name = Star;
        } else if (position.equalsIgnoreCase("8")) {
            position_display_name = Dependable;
        }

        return position_display_name;
    }


    /**
     * Uses the same mapping as getLinupList(PlayerModel), so unknown codes go to the forward list.
     */
    private ArrayList<PlayerModel> getPositionWiseList(String position) {
        ArrayList<PlayerModel> list = new ArrayList<>();
        if (POS_1.equalsIgnoreCase(position)) {
            list = GKList;

        } else if (POS_3.equalsIgnoreCase(position)) {
            list = MFList;

        } else if (POS_2.equalsIgnoreCase(position)) {
            list = DFList;

        } else {
            list = FWList;
        }
        return list;
    }


    /**
     * Replaces positionList with a new list, so a reference to the previous list that a caller
     * still holds is not updated.
     */
    public ArrayList<PositionModel> createPositionList() {

        positionList = new ArrayList<>();
        positionList.add(new PositionModel(1, 1, POS_1));
        positionList.add(new PositionModel(5, 3, POS_2));
        positionList.add(new PositionModel(5, 3, POS_3));
        positionList.add(new PositionModel(3, 1, POS_4));

        return positionList;
    }


    public ArrayList<PositionModel> createTurboPositionList() {

        positionList = new ArrayList<>();
        positionList.add(new PositionModel(1, 1, "7"));
        positionList.add(new PositionModel(2, 1, "8"));
        positionList.add(new PositionModel(1, 1, "9"));

        return positionList;
    }


    /**
     * Null slots are counted too.
     */
    public int getTurboNumberItems() {

        return (getLinupList().size());
    }


    /**
     * Comparisons use equals and are case-sensitive; POS_1 or an unknown code returns 0. The slot
     * count grows to the list size when the list is larger. Otherwise it is capped so the outfield
     * total stays within 10.
     */
    public int getPositionCount(String posi) {
        int count = 0;
        int DS = getDFList().size();
        int MS = getMFList().size();
        int FS = getFWList().size();

        if (posi.equals(POS_1)) {

        } else if (posi.equals(POS_2)) {

            if (DS > Formation[1]) {

                Formation[1] = DS;
            } else {

                // For example, with Formation 4-4-2 and 3 defenders, 5 midfielders and 2 forwards:
                // 10 - (5 + 2) = 3, which is below 4, so the defender slots become 3.
                int dfRemainSize = 10 - (MS + FS);
                if (dfRemainSize < Formation[1]) {

                    Formation[1] = dfRemainSize;
                }
            }
            count = Formation[1];
        } else if (posi.equals(POS_3)) {
            if (MS > Formation[2]) {

                Formation[2] = MS;
            } else {
                int mfRemainSize = 10 - (Formation[1] + FS);
                if (mfRemainSize < Formation[2]) {

                    Formation[2] = mfRemainSize;
                }
            }
            count = Formation[2];
        } else if (posi.equals(POS_4)) {
            if (FS > Formation[3]) {

                Formation[3] = FS;
            } else {
                int fwRemainSize = 10 - (Formation[1] + Formation[2]);
                if (fwRemainSize < Formation[3]) {

                    Formation[3] = fwRemainSize;
                }
            }

            count = Formation[3];
        }

        return count;
    }

    /**
     * Moves slots between the outfield positions until the asked position's count matches its list
     * size, within the bounds each branch checks. A step where no branch applies changes nothing,
     * so the returned count can still differ from the list size.
     */
    public int getNumberOfViews(String posi) {
        int no_of = 0;
        int GS = getGKList().size();
        int DS = getDFList().size();
        int MS = getMFList().size();
        int FS = getFWList().size();

        if (posi.equals(POS_2)) {

            no_of = Formation[1];

            if (DS != no_of) {

                // Each extra defender takes a slot from midfield while it has more than 3,
                // otherwise from forwards while they have more than 1. For example, 4-4-2 with 5
                // defenders becomes 5-3-2 and returns 5.
                if (DS > no_of) {
                    int dif = DS - no_of;
                    for (int i = 0; i < dif; i++) {

                        int lfMF = Formation[2];
                        int lfFW = Formation[3];

                        if (lfMF > 3) {
                            Formation[2] = --lfMF;
                            Formation[1] = ++Formation[1];
                        } else if (lfFW > 1) {
                            Formation[3] = --lfFW;
                            Formation[1] = ++Formation[1];
                        }

                    }
                } else if (DS < no_of) {

                    // Each missing defender gives a slot back to midfield while midfield is below
                    // 5 and defenders above 4, otherwise to forwards while forwards are below 2
                    // and defenders above 1.
                    int dif = no_of - DS;

                    for (int i = 0; i < dif; i++) {

                        int lfMF = Formation[2];
                        int lfFW = Formation[3];

                        if (lfMF < 5 && Formation[1] > 4) {
                            Formation[2] = ++lfMF;
                            Formation[1] = --Formation[1];
                        } else if (lfFW < 2 && Formation[1] > 1) {
                            Formation[3] = ++lfFW;
                            Formation[1] = --Formation[1];
                        }

                    }

                }

                no_of = Formation[1];
            }

        } else if (posi.equals(POS_3)) {


            no_of = Formation[2];

            if (MS != no_of) {

                // Midfield takes slots from forwards first, down to 1, then from defenders, down
                // to 3.
                if (MS > no_of) {

                    int dif = MS - no_of;

                    for (int i = 0; i < dif; i++) {

                        int lfDF = Formation[1];
                        int lfFW = Formation[3];

                        if (lfFW > 1) {
                            Formation[3] = --lfFW;
                            Formation[2] = ++Formation[2];

                        } else if (lfDF > 3) {
                            Formation[1] = --lfDF;
                            Formation[2] = ++Formation[2];

                        }

                    }
                } else if (MS < no_of) {

                    // Midfield gives slots to forwards while they are below 2, otherwise to
                    // defenders while they are below 5 and midfield is above 4.
                    int dif = no_of - MS;

                    for (int i = 0; i < dif; i++) {

                        int lfDF = Formation[1];
                        int lfFW = Formation[3];

                        if (lfFW < 2 && Formation[2] > 1) {
                            Formation[3] = ++lfFW;
                            Formation[2] = --Formation[2];
                        } else if (lfDF < 5 && Formation[2] > 4) {
                            Formation[1] = ++lfDF;
                            Formation[2] = --Formation[2];
                        }

                    }

                }

                no_of = Formation[2];
            }

        } else if (posi.equals(POS_4)) {

            no_of = Formation[3];

            if (FS != no_of) {

                // Forwards take slots from midfield down to 3, then from defenders down to 3.
                if (FS > no_of) {

                    int dif = FS - no_of;
                    for (int i = 0; i < dif; i++) {

                        int lfDF = Formation[1];
                        int lfMF = Formation[2];

                        if (lfMF > 3) {
                            Formation[2] = --lfMF;
                            Formation[3] = ++Formation[3];
                        } else if (lfDF > 3) {
                            Formation[1] = --lfDF;
                            Formation[3] = ++Formation[3];
                        }

                    }

                } else if (FS < no_of) {

                    // Forwards give slots to midfield, then to defenders, each while it is below 5
                    // and forwards stay above 1.
                    int dif = no_of - FS;

                    for (int i = 0; i < dif; i++) {

                        int lfDF = Formation[1];
                        int lfMF = Formation[2];

                        if (lfMF < 5 && Formation[3] > 1) {
                            Formation[2] = ++lfMF;
                            Formation[3] = --Formation[3];
                        } else if (lfDF < 5 && Formation[3] > 1) {
                            Formation[1] = ++lfDF;
                            Formation[3] = --Formation[3];
                        }

                    }

                }

                no_of = Formation[3];
            }

        } else if (posi.equals(POS_1)) {
            no_of = Formation[0];
        }

        return no_of;
    }

    /**
     * Applies the parsed counts to the defender, midfielder and forward lists, in that order.
     * Goalkeepers and the Formation array are not changed here.
     */
    public void changeLineUpFormation(String formation) {

        int[] values = getFormationValues(formation);
        int DF = values[0];
        int MF = values[1];
        int FW = values[2];

        formationChangeLogic(DF, 0);
        formationChangeLogic(MF, 1);
        formationChangeLogic(FW, 2);

    }

    // type: 0 = defenders, 1 = midfielders, otherwise forwards; pads with empty slots or trims to the
    // count, and a player trimmed off gets his salary back.
    public void formationChangeLogic(int formationCount, int type) {

        int i = formationCount - getDFList().size();

        int difference = 0;

        if (type == 0) {

            difference = formationCount - getDFList().size();

        } else if (type == 1) {

            difference = formationCount - getMFList().size();
        } else {

            difference = formationCount - getFWList().size();
        }

        // The null entries added here count as lineup entries in getLinupList and in the add
        // checks.
        if (difference > 0) {

            for (int x = 0; x < difference; x++) {
                if (type == 0) {
                    DFList.add(null);
                } else if (type == 1) {
                    MFList.add(null);
                } else {
                    FWList.add(null);
                }


            }

        } else if (difference < 0) {

            // Each pass removes the last entry. For example, trimming 5 entries to 3 removes the
            // original indices 4 and then 3.
            for (int x = 0; x < Math.abs(difference); x++) {

                PlayerModel dropped;
                if (type == 0) {
                    dropped = DFList.remove(DFList.size() - 1);
                } else if (type == 1) {
                    dropped = MFList.remove(MFList.size() - 1);
                } else {
                    dropped = FWList.remove(FWList.size() - 1);
                }
                // A null slot refunds nothing; a player's salary must parse as a double.
                if (dropped != null) {
                    remSalary += Double.parseDouble(dropped.getSalary());
                }


            }


        }


    }

    /**
     * Returns {max, min}, in that order, for the first position matching ignoring case, or {0, 0}
     * when none matches.
     */
    public int[] getPosition(ArrayList<PositionModel> list, String poss) {
        int max = 0;
        int min = 0;
        for (int i = 0; i < list.size(); i++) {
            if (poss.equalsIgnoreCase(list.get(i).position)) {
                max = list.get(i).max_limit;
                min = list.get(i).min_limit;
                break;
            }

        }

        int[] minmax = {max, min};
        return minmax;
    }


    // Parses a formation string such as "4-4-2" into defender, midfielder and forward counts.
    public int[] getFormationValues(String formation) {

        // A null, "null" or empty argument gives 4-4-2.
        int DF = 4;
        int MF = 4;
        int FW = 2;

        if (formation != null) {
            if (!formation.equalsIgnoreCase("null")) {
                if (formation.length() > 0) {
                    // Reads characters 0, 2 and 4, so each count must be one digit and each
                    // separator one character; for example "3-5-2" gives {3, 5, 2}. A shorter
                    // non-empty string throws StringIndexOutOfBoundsException, and a non-digit
                    // throws NumberFormatException.
                    char defenders = formation.charAt(0);
                    DF = Integer.parseInt("" + defenders);

                    char midfielders = formation.charAt(2);
                    MF = Integer.parseInt("" + midfielders);

                    char forwards = formation.charAt(4);
                    FW = Integer.parseInt("" + forwards);
                }
            }
        }
        int[] values = {DF, MF, FW};
        return values;
    }


    /**
     * Range labels in the defender, midfielder and forward order that getFormationValues(String)
     * also uses.
     */
    public String[] getFormationValues() {
        String DF = "3-5";
        String MF = "3-5";
        String FW = "1-3";

        String str[] = {DF, MF, FW};
        return str;
    }

}
