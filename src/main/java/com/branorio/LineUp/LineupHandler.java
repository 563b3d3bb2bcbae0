/*
 * Keeps a single shared lineup builder that checks each pick against lineup size, a per-team cap,
 * remaining salary and per-position limits before placing the player in one of four position lists
 * inherited from LineupHandlerAdapter. Two modes are chosen by the lineupType string: turbo sorts
 * players by roster category id, and the other modes sort them by position name. Each successful
 * add subtracts the salary from remSalary, and each remove adds back the salary of the stored
 * entry. Both adds and removes then notify the listener. setListener must be called before any add
 * or remove, since the listener is used without a null check. A slot-based soccer path relies on
 * createDefaultList to fill the lists with null placeholders first.
 */
package com.branorio.LineUp;

import android.content.Context;

import com.branorio.Model.PlayerModel;
import com.branorio.Model.PositionModel;
import com.branorio.R;
import com.branorio.Utility.Dialogs;

import java.util.ArrayList;
import java.util.HashMap;

public class LineupHandler extends LineupHandlerAdapter {
    /**
     * Callbacks fired after the lists change; onSalaryUpdate receives the new remaining salary.
     */
    public interface LineupHandleListener {
        public void onPlayerUpdate();
        public void onSalaryUpdate(double rem_salary);
    }
    LineupHandleListener lineupHandleListener;
    /**
     * Created lazily by getInstance without synchronization, and every caller shares the same
     * lists and salary.
     */
    public static LineupHandler instance = null;

    public static LineupHandler getInstance() {
        if(instance == null) instance = new LineupHandler();
        return instance;
    }

    /**
     * Only a lineupType of "Normal Lineup", ignoring case, builds the normal position list; any
     * other value builds the turbo one. Either way the player lists are cleared, so lineupType
     * must be set and non-null before this call.
     */
    public void init(){
        if (lineupType.equalsIgnoreCase("Normal Lineup"))
            positionList = createPositionList();
        else positionList = createTurboPositionList();
        clearAllList();
    }

    public void setListener(LineupHandleListener lineupHandleListener) {
          this.lineupHandleListener = lineupHandleListener;
    }

    /**
     * Each entry maps a position name to {max_limit, min_limit}, with max first; if two models
     * share a name, the later one overwrites the earlier.
     */
    public HashMap<String, int[]> getAllPosition(ArrayList<PositionModel> positionModels){
        HashMap<String, int[]> positionMap = new HashMap<>();
        for(int i = 0; i < positionModels.size(); i++){
            int value[] = {positionModels.get(i).max_limit, positionModels.get(i).min_limit};
            positionMap.put(positionModels.get(i).position_name, value);
        }
        return positionMap;
    }

    /**
     * Limits come from the formation values in the order defender, midfielder, forward, with the
     * goalkeeper fixed at 1. For example, with values {4,4,2} and two forwards already counted, a
     * third forward gets the per-position dialog and false.
     */
    public boolean AddPlayerSoccerIntoLineup(PlayerModel playerModel, Context context) {
        int particularLimit;
        int totalPlayerOfSpecificPosition;
        boolean isAllowedToFill = false;

        int[] formationValues = getFormationValues(currentFormation);

        if(playerModel.getPosition().equalsIgnoreCase(POS_1)){
            particularLimit = 1;
            totalPlayerOfSpecificPosition = getFilledListCount(GKList);
        }else if(playerModel.getPosition().equalsIgnoreCase(POS_3)){
            totalPlayerOfSpecificPosition = getFilledListCount(MFList);
            particularLimit = formationValues[1];
        }else if(playerModel.getPosition().equalsIgnoreCase(POS_2)){
            totalPlayerOfSpecificPosition = getFilledListCount(DFList);
            particularLimit = formationValues[0];
        }else {
            particularLimit = formationValues[2];
            totalPlayerOfSpecificPosition = getFilledListCount(FWList);
        }

        // parseDouble throws NumberFormatException for a non-numeric salary before any check or
        // dialog runs.
        double player_salary = Double.parseDouble(playerModel.getSalary());

        // The checks run in a fixed order: the 11-player total first, then the team cap, then
        // salary, then the position limit, so only the first failing rule is reported.
        if(getFilledListCount(getLinupList())>=11){
            Dialogs.showAlertDialog("", context.getString(R.string.you_can_not_select_more_then_11), context);
        }else if(isMaxTeam(playerModel)){
            Dialogs.showAlertDialog("", context.getString(R.string.select_maximum_6_player), context);
        }else if(player_salary > remSalary){
            Dialogs.showAlertDialog("", context.getString(R.string.you_do_not_have_sufficient_salary_to_add_the_player), context);
        }else if(totalPlayerOfSpecificPosition < particularLimit) {
            if(playerModel.getPosition().equalsIgnoreCase(POS_1)){
                addDataOnParticularPositionList(playerModel, GKList);
            }else if(playerModel.getPosition().equalsIgnoreCase(POS_3)){
                addDataOnParticularPositionList(playerModel, MFList);
            }else if(playerModel.getPosition().equalsIgnoreCase(POS_2)){
                addDataOnParticularPositionList(playerModel, DFList);
            }else {
                addDataOnParticularPositionList(playerModel, FWList);
            }
            remSalary = remSalary - Double.parseDouble(playerModel.getSalary());
            lineupHandleListener.onPlayerUpdate();
            lineupHandleListener.onSalaryUpdate(remSalary);
            isAllowedToFill = true;
        }else {
            // The position name is made plural when the limit is above 1; for example, a limit of
            // 2 for "FW" reads "FWs".
            if(particularLimit > 1){
                Dialogs.showAlertDialog("", String.format(context.getString(R.string.you_can_not_select_maximum_then_from_particular_position), particularLimit+"" , playerModel.getPosition()+"s"), context);
            }else{
                Dialogs.showAlertDialog("", String.format(context.getString(R.string.you_can_not_select_maximum_then_from_particular_position), particularLimit+"" , playerModel.getPosition() ), context);
            }
        }
        return isAllowedToFill;
    }
    /**
     * Only "Turbo Lineup", ignoring case, goes to the turbo rules; every other type uses the
     * normal rules.
     */
    public boolean AddPlayerIntoLineup(PlayerModel playerModel, Context context) {
        boolean isAddedPlayer = false;
        if(lineupType.equalsIgnoreCase("Turbo Lineup"))
            isAddedPlayer = AddPlayerIntoTurboLineup(playerModel, context);
        else isAddedPlayer = AddPlayerIntoNormalLineup(playerModel, context);
        return isAddedPlayer;
    }
    public boolean AddPlayerIntoNormalLineup(PlayerModel playerModel, Context context) {

        // These point fields are blanked before any check, so they are reset even when the player
        // is rejected.
        playerModel.setMax_point("");
        playerModel.setMin_point("");
        playerModel.setBonus_pts("");

        int particularLimit;
        int playerAddedRosterWise;
        boolean isAddedPlayer = false;

        // Here the lists only grow by add, so size() is the count, and each limit is index 0 of
        // the pair getPosition returns for that position.
        if(playerModel.getPosition().equalsIgnoreCase(POS_1)){
            playerAddedRosterWise = GKList.size();
            particularLimit = 1;
        }else if(playerModel.getPosition().equalsIgnoreCase(POS_3)){
            playerAddedRosterWise = MFList.size();
            particularLimit = getPosition(positionList, POS_3)[0];
        }else if(playerModel.getPosition().equalsIgnoreCase(POS_2)){
            playerAddedRosterWise = DFList.size();
            particularLimit = getPosition(positionList, POS_2)[0];
        }else {
            particularLimit = getPosition(positionList, POS_4)[0];
            playerAddedRosterWise = FWList.size();
        }

        double player_salary = Double.parseDouble(playerModel.getSalary());

        if(isMaxTeam(playerModel)){
            Dialogs.showAlertDialog("", context.getString(R.string.select_maximum_6_player), context);
        }else if(player_salary > remSalary){
            Dialogs.showAlertDialog("", context.getString(R.string.you_do_not_have_sufficient_salary_to_add_the_player), context);
        }else if(playerAddedRosterWise < particularLimit) {
            // When isAllowAdd refuses, nothing changes, the listener is not called and false is
            // returned.
            if (isAllowAdd(context, playerModel.getPosition())) {
                if (playerModel.getPosition().equalsIgnoreCase(POS_1)) {
                    GKList.add(playerModel);
                } else if (playerModel.getPosition().equalsIgnoreCase(POS_3)) {
                    MFList.add(playerModel);
                } else if (playerModel.getPosition().equalsIgnoreCase(POS_2)) {
                    DFList.add(playerModel);
                } else {
                    FWList.add(playerModel);
                }
                remSalary -= Double.parseDouble(playerModel.getSalary());
                lineupHandleListener.onPlayerUpdate();
                lineupHandleListener.onSalaryUpdate(remSalary);
                isAddedPlayer = true;
            }
        }else {
            if(particularLimit > 1){
                Dialogs.showAlertDialog("", String.format(context.getString(R.string.you_can_not_select_maximum_then_from_particular_position), particularLimit+"" , playerModel.getPosition()+"s"), context);
            }else{
                Dialogs.showAlertDialog("", String.format(context.getString(R.string.you_can_not_select_maximum_then_from_particular_position), particularLimit+"" , playerModel.getPosition() ), context);
            }
        }
        return isAddedPlayer;
    }
    public boolean AddPlayerIntoTurboLineup(PlayerModel playerModel, Context context) {
        int particularLimit;
        int playerAddedRosterWise;
        boolean isAddedPlayer = false;

        // Category "7" fills DFList and "8" fills FWList, while any other id fills MFList under
        // the limit for "9"; the remove and insert methods use the same mapping.
        if(playerModel.getRoster_category_id().equalsIgnoreCase("7")){
            playerAddedRosterWise = DFList.size();
            particularLimit = getPosition(positionList, "7")[0];
        }else if(playerModel.getRoster_category_id().equalsIgnoreCase("8")){
            playerAddedRosterWise = FWList.size();
            particularLimit = getPosition(positionList, "8")[0];
        }else {
            particularLimit = getPosition(positionList, "9")[0];
            playerAddedRosterWise = MFList.size();
        }

        double player_salary = Double.parseDouble(playerModel.getSalary());

        // This counts every entry in the combined lineup, so a fifth pick is refused as soon as
        // four are present.
        if(getLinupList().size() >= 4){
            Dialogs.showAlertDialog("", context.getString(R.string.you_can_not_select_more_then_4), context);
        } else if(isMaxTeam(playerModel)){
            Dialogs.showAlertDialog("", context.getString(R.string.select_maximum_6_player), context);
        }else if(player_salary > remSalary){
            Dialogs.showAlertDialog("", context.getString(R.string.you_do_not_have_sufficient_salary_to_add_the_player), context);
        }else if(playerAddedRosterWise < particularLimit) {
            if(playerModel.getRoster_category_id().equalsIgnoreCase("7")){
                DFList.add(playerModel);
            }else if(playerModel.getRoster_category_id().equalsIgnoreCase("8")){
                FWList.add(playerModel);
            }else {
                MFList.add(playerModel);
            }
            remSalary -= Double.parseDouble(playerModel.getSalary());
            lineupHandleListener.onPlayerUpdate();
            lineupHandleListener.onSalaryUpdate(remSalary);
            isAddedPlayer = true;
        }else {
            Dialogs.showAlertDialog("", String.format(context.getString(R.string.you_can_not_select_maximum_then_from_particular_position), particularLimit+"" , getTurboPositionName(playerModel.getRoster_category_id())), context);
        }
        return isAddedPlayer;
    }

    // Puts the player into the first empty (null) slot of the list
    private void addDataOnParticularPositionList(PlayerModel playerModel, ArrayList<PlayerModel> list){
        // If every slot is occupied, the loop ends without placing the player, and there is no
        // error; the callers' count check is what keeps a free slot available.
        for(int i = 0; i < list.size(); i++){
            if(list.get(i)==null){
                list.set(i, playerModel);
                break;
            }
        }
    }

    /**
     * Counts the non-null lineup entries whose team abbreviation matches, ignoring case. Because
     * this runs before the add, a team with 5 players may still gain a sixth, and at 6 it is
     * refused.
     */
    public boolean isMaxTeam(PlayerModel playerModel){
        ArrayList<PlayerModel> master_list = getLinupList();
        int count = 0;
        for(int i = 0; i < master_list.size(); i++){
            if(master_list.get(i)!=null&&playerModel.getTeam_abbreviation().equalsIgnoreCase(master_list.get(i).getTeam_abbreviation())){
                count++;
            }
        }
        return count >= 6 ;
    }

    /**
     * Clears the matching slot to null instead of removing it, so the list keeps the length set by
     * createDefaultList. Only the first match by player_uid is cleared, and the listener is
     * notified even when no match is found.
     */
    public void removePlayerFromLineup_(PlayerModel player) {
        ArrayList<PlayerModel> list = null;
        if(player.getPosition().equalsIgnoreCase(POS_1)){
            list = GKList;
        }else if(player.getPosition().equalsIgnoreCase(POS_2)){
            list = DFList;
        }else if(player.getPosition().equalsIgnoreCase(POS_3)){
            list = MFList;
        }else {
            list = FWList;
        }
        // The salary credited back comes from the stored entry, not from the argument.
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i)!= null && list.get(i).getPlayer_uid().equalsIgnoreCase(player.getPlayer_uid())){
                remSalary += Double.parseDouble(list.get(i).getSalary());
                list.set(i, null);
                break;
            }
        }
        lineupHandleListener.onPlayerUpdate();
        lineupHandleListener.onSalaryUpdate(remSalary);
    }

    public void removePlayerFromLineup(PlayerModel player) {
        if(lineupType.equalsIgnoreCase("Turbo Lineup"))
            removeTurboPlayerFromLineup(player);
        else removeNormalPlayerFromLineup(player);
    }
    /**
     * list.remove shifts later entries left, so positions in the list are not stable across
     * removals.
     */
    public void removeTurboPlayerFromLineup(PlayerModel player) {

        ArrayList<PlayerModel> list = null;

        if(player.getRoster_category_id().equalsIgnoreCase("7")){
            list = DFList;
        }else if(player.getRoster_category_id().equalsIgnoreCase("9")){
            list = MFList;
        }else {
            list = FWList;
        }

        for(int i = 0; i < list.size(); i++) {
            if(list.get(i)!= null && list.get(i).getPlayer_uid().equalsIgnoreCase(player.getPlayer_uid())){
                remSalary += Double.parseDouble(list.get(i).getSalary());
                list.remove(i);
                break;
            }
        }
        lineupHandleListener.onPlayerUpdate();
        lineupHandleListener.onSalaryUpdate(remSalary);
    }
    /**
     * This normal path deletes the entry outright, unlike removePlayerFromLineup_, which leaves a
     * null slot.
     */
    public void removeNormalPlayerFromLineup(PlayerModel player) {

        ArrayList<PlayerModel> list = null;
        if(player.getPosition().equalsIgnoreCase(POS_1)){
            list = GKList;
        }else if(player.getPosition().equalsIgnoreCase(POS_2)){
            list = DFList;
        }else if(player.getPosition().equalsIgnoreCase(POS_3)){
            list = MFList;
        }else {
            list = FWList;
        }
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i)!= null && list.get(i).getPlayer_uid().equalsIgnoreCase(player.getPlayer_uid())){
                remSalary += Double.parseDouble(list.get(i).getSalary());
                list.remove(i);
                break;
            }
        }
        lineupHandleListener.onPlayerUpdate();
        lineupHandleListener.onSalaryUpdate(remSalary);
    }

    /**
     * Rebuilds the lists from a saved lineup. A null argument leaves the current lists untouched,
     * a player whose position matches none of POS_1 to POS_4 is skipped, and remSalary is not
     * recalculated.
     */
    public void insertDataIntoList(ArrayList<PlayerModel> mLineUpsModelList){
        if(mLineUpsModelList!=null){
            clearAllList();

            for(int i = 0; i < mLineUpsModelList.size(); i++){
                if (mLineUpsModelList.get(i).getPosition().equalsIgnoreCase(POS_1)){
                    GKList.add(mLineUpsModelList.get(i));
                } else if (mLineUpsModelList.get(i).getPosition().equalsIgnoreCase(POS_3)){
                    MFList.add(mLineUpsModelList.get(i));
                } else if (mLineUpsModelList.get(i).getPosition().equalsIgnoreCase(POS_2)){
                    DFList.add(mLineUpsModelList.get(i));
                } else if (mLineUpsModelList.get(i).getPosition().equalsIgnoreCase(POS_4)){
                    FWList.add(mLineUpsModelList.get(i));
                }
            }
        }
    }
    /**
     * Any id other than "7" or "9", including "8", lands in FWList.
     */
    public void insertTurboLineupDataIntoList(ArrayList<PlayerModel> mLineUpsModelList){
        if(mLineUpsModelList!=null){
            clearAllList();
            for(int i = 0; i < mLineUpsModelList.size(); i++){
                if (mLineUpsModelList.get(i).getRoster_category_id().equalsIgnoreCase("7")){
                    DFList.add(mLineUpsModelList.get(i));
                } else if (mLineUpsModelList.get(i).getRoster_category_id().equalsIgnoreCase("9")){
                    MFList.add(mLineUpsModelList.get(i));
                } else {
                    FWList.add(mLineUpsModelList.get(i));
                }
            }
        }
    }

    /**
     * Builds slot lists full of nulls: one goalkeeper slot, then defender, midfielder and forward
     * slots from formation values 0, 1 and 2. For example, values {4,3,3} give 1+4+3+3 = 11 slots,
     * which AddPlayerSoccerIntoLineup then fills through addDataOnParticularPositionList.
     */
    public void createDefaultList(String fomation){
        int[] formationValues = getFormationValues(fomation);
        clearAllList();
        int DF = formationValues[0]; int MF = formationValues[1]; int FW = formationValues[2];
        GKList.add(null);
        for(int i = 0; i <DF; i++){
            DFList.add(null);
        }
        for(int i = 0; i <MF; i++){
            MFList.add(null);
        }
        for(int i = 0; i <FW; i++){
            FWList.add(null);
        }
    }

}
