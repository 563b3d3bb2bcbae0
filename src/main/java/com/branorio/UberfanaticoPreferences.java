/*
 * Stores the app's filter and account settings as key/value pairs in a private SharedPreferences
 * file, with one getter and setter per key. The keys fall into groups: "myGame" and "lobby" filter
 * ranges and ID sets, and a "temp" set that tempClear resets in one commit. Alongside these sit
 * two balance values, a string league ID, an opponent name and three boolean flags. Every setter
 * writes through commit, so the value reaches disk before the call returns. Every getter supplies
 * its own default when the key is absent.
 */
package com.branorio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class UberfanaticoPreferences {
    /**
     * The name of the preference file that holds every key the methods below read or write.
     */
    private static final String SHARED_PREFERENCE_NAME = "UberfanaticoSharedPreference";
    private static final String SHARED_PREFERENCE_NAME_TUTORIAL = "UberfanaticoSharedPreferenceTutorial";
    private SharedPreferences sharedPreferencesTutorial;
    private SharedPreferences sharedPreferences;

    public UberfanaticoPreferences(Context mContext) {
        // MODE_PRIVATE: the file is readable only by this app.
        sharedPreferences = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferencesTutorial = mContext.getSharedPreferences(SHARED_PREFERENCE_NAME_TUTORIAL, Context.MODE_PRIVATE);
    }

    // Function to set PlayerOpponent name
    public void setSelectedPlayerOpponent(String SelectedPlayerOpponent) {
        // commit writes synchronously on the calling thread, so a call from the UI thread blocks
        // on disk I/O until the write finishes.
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString("SelectedPlayerOpponent", SelectedPlayerOpponent);
        prefsEditor.commit();
    }

    // Function to get PlayerOpponent name
    public String getSelectedPlayerOpponent() {
        // Returns an empty string, not null, when no opponent has been stored.
        String mSelectedPlayerOpponent = sharedPreferences.getString("SelectedPlayerOpponent", "");
        return mSelectedPlayerOpponent;
    }

    /*************** My Game Preferences ****************/

    // Function to set entrants
    public void setmyGameMinEntrants(float myGameMinEntrants) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("myGameMinEntrants", myGameMinEntrants);
        prefsEditor.commit();
    }

    // Function to get entrants
    public float getmyGameMinEntrants() {
        // Defaults to 2 when never set, the same minimum the lobby getter and gettempMinEntrants
        // fall back to.
        float mmyGameMinEntrants = sharedPreferences.getFloat("myGameMinEntrants", 2);
        return mmyGameMinEntrants;
    }

    // Function to set entrants
    public void setmyGameMaxEntrants(float myGameMaxEntrants) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("myGameMaxEntrants", myGameMaxEntrants);
        prefsEditor.commit();
    }

    // Function to get entrants
    public float getmyGameMaxEntrants() {
        // The default upper bound is 10000, so with the minimum of 2 an unset filter covers 2 to
        // 10000 entrants.
        float mmyGameMaxEntrants = sharedPreferences.getFloat("myGameMaxEntrants",10000);
        return mmyGameMaxEntrants;
    }

    // Function to set fees
    public void setmyGameMinFees(float myGameMinFees) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("myGameMinFees", myGameMinFees);
        prefsEditor.commit();
    }

    // Function to get fees
    public float getmyGameMinFees() {
        // With neither end stored, the fee range reads as 0 to 5000.
        float mmyGameMinFees = sharedPreferences.getFloat("myGameMinFees", 0);
        return mmyGameMinFees;
    }

    // Function to set fees
    public void setmyGameMaxFees(float myGameMaxFees) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("myGameMaxFees", myGameMaxFees);
        prefsEditor.commit();
    }

    // Function to get fees
    public float getmyGameMaxFees() {
        float mmyGameMaxFees = sharedPreferences.getFloat("myGameMaxFees",5000);
        return mmyGameMaxFees;
    }

    // Function to set league
    public void setmyGameLeagueID(Set<String> myGameLeagueID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // Stores the caller's set under this key. Passing null removes the key, after which the
        // getter returns its default.
        prefsEditor.putStringSet("myGameLeagueID", myGameLeagueID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getmyGameLeagueID() {
        // Returns null, not an empty set, when no leagues are stored, so callers must check for
        // null before iterating. SharedPreferences forbids changing the returned set in place, so
        // copy it before adding or removing IDs.
        Set<String> mmyGameLeagueID = sharedPreferences.getStringSet("myGameLeagueID",null);
        return mmyGameLeagueID;
    }

    // Function to set context
    public void setmyGameContextID(Set<String> myGameContextID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("myGameContextID", myGameContextID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getmyGameContextID() {
        Set<String> mmyGameContextID = sharedPreferences.getStringSet("myGameContextID",null);
        return mmyGameContextID;
    }

    // Function to set duration
    public void setmyGameDurationID(Set<String> myGameDurationID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("myGameDurationID", myGameDurationID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getmyGameDurationID() {
        // Also null when unset, like the league and context sets above.
        Set<String> mmyGameDurationID = sharedPreferences.getStringSet("myGameDurationID",null);
        return mmyGameDurationID;
    }

    // Function to set sort
    public void setmyGameSortID(Set<String> myGameSortID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("myGameSortID", myGameSortID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getmyGameSortID() {
        // A fresh default set holding only "season_scheduled_date" is built on each call and
        // returned when the key is absent, so this getter never returns null for a missing key.
        Set<String> defaults = new HashSet<String>();
        defaults.add("season_scheduled_date");
        Set<String> mmyGameSortID = sharedPreferences.getStringSet("myGameSortID",defaults);
        return mmyGameSortID;
    }

    // Function to set status
    public void setmyGameStatus(Set<String> myGameStatus) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("myGameStatus", myGameStatus);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getmyGameStatus() {
        // Null when no status filter has been saved.
        Set<String> mmyGameStatus = sharedPreferences.getStringSet("myGameStatus",null);
        return mmyGameStatus;
    }

    /*************** Lobby Preferences ****************/

    // Function to set fees
    public void setlobbyMinFees(float lobbyMinFees) {
        // Lobby filters use the same defaults as the my-game ones but separate keys, so changing
        // one screen's filter leaves the other untouched.
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("lobbyMinFees", lobbyMinFees);
        prefsEditor.commit();
    }

    // Function to get fees
    public float getlobbyMinFees() {
        float mlobbyMinFees = sharedPreferences.getFloat("lobbyMinFees", 0);
        return mlobbyMinFees;
    }

    // Function to set fees
    public void setlobbyMaxFees(float lobbyMaxFees) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("lobbyMaxFees", lobbyMaxFees);
        prefsEditor.commit();
    }

    // Function to get fees
    public float getlobbyMaxFees() {
        float mlobbyMaxFees = sharedPreferences.getFloat("lobbyMaxFees", 5000);
        return mlobbyMaxFees;
    }

    // Function to set entrants
    public void setlobbyMinEntrants(float lobbyMinEntrants) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("lobbyMinEntrants", lobbyMinEntrants);
        prefsEditor.commit();
    }

    // Function to get entrants
    public float getlobbyMinEntrants() {
        // The default minimum of 2 matches the my-game filter.
        float mlobbyMinEntrants = sharedPreferences.getFloat("lobbyMinEntrants",2);
        return mlobbyMinEntrants;
    }

    // Function to set entrants
    public void setlobbyMaxEntrants(float lobbyMaxEntrants) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("lobbyMaxEntrants", lobbyMaxEntrants);
        prefsEditor.commit();
    }

    // Function to get entrants
    public float getlobbyMaxEntrants() {
        float mlobbyMaxEntrants = sharedPreferences.getFloat("lobbyMaxEntrants", 10000);
        return mlobbyMaxEntrants;
    }

    // Function to set league
    public void setlobbyLeagueID(Set<String> lobbyLeagueID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("lobbyLeagueID", lobbyLeagueID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getlobbyLeagueID() {
        // Null when unset; the same copy-before-editing rule applies to the returned set.
        Set<String> mlobbyLeagueID = sharedPreferences.getStringSet("lobbyLeagueID",null);
        return mlobbyLeagueID;
    }

    // Function to set context
    public void setlobbyContextID(Set<String> lobbyContextID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("lobbyContextID", lobbyContextID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getlobbyContextID() {
        Set<String> mlobbyContextID = sharedPreferences.getStringSet("lobbyContextID",null);
        return mlobbyContextID;
    }
    // Function to set duration
    public void setlobbyDurationID(Set<String> lobbyDurationID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("lobbyDurationID", lobbyDurationID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getlobbyDurationID() {
        Set<String> mlobbyDurationID = sharedPreferences.getStringSet("lobbyDurationID",null);
        return mlobbyDurationID;
    }
    // Function to set sort
    public void setlobbySortID(Set<String> lobbySortID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("lobbySortID", lobbySortID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> getlobbySortID() {
        // The same "season_scheduled_date" fallback as the my-game and temp sort getters, built
        // anew on each call.
        Set<String> defaults = new HashSet<String>();
        defaults.add("season_scheduled_date");
        Set<String> mlobbySortID = sharedPreferences.getStringSet("lobbySortID",defaults);
        return mlobbySortID;
    }

    /*************** Temp Preferences ****************/

    public void tempClear() {
        // Resets all nine temp keys in one editor, so a single commit writes them together.
        // Numeric keys get explicit values. Each null string set removes its key, so afterwards
        // gettempSortID falls back to {"season_scheduled_date"} and the other temp set getters
        // return null.
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("tempMinFees", 0);
        prefsEditor.putFloat("tempMaxFees", 5000);
        // Stores 0 rather than the getter's default of 2; gettempMinEntrants turns that 0 back
        // into 2 on the next read.
        prefsEditor.putFloat("tempMinEntrants", 0);
        prefsEditor.putFloat("tempMaxEntrants", 10000);
        prefsEditor.putStringSet("tempLeagueID", null);
        prefsEditor.putStringSet("tempContextID", null);
        prefsEditor.putStringSet("tempDurationID", null);
        prefsEditor.putStringSet("tempSortID", null);
        prefsEditor.putStringSet("tempStatus", null);
        prefsEditor.commit();
    }

    // Function to set fees
    public void settempMinFees(float tempMinFees) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("tempMinFees", tempMinFees);
        prefsEditor.commit();
    }

    // Function to get fees
    public float gettempMinFees() {
        // Reads 0 both when unset and right after tempClear.
        float mTempMinFees = sharedPreferences.getFloat("tempMinFees", 0);
        return mTempMinFees;
    }

    // Function to set fees
    public void settempMaxFees(float tempMaxFees) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("tempMaxFees", tempMaxFees);
        prefsEditor.commit();
    }

    // Function to get fees
    public float gettempMaxFees() {
        float mTempMaxfees = sharedPreferences.getFloat("tempMaxFees", 5000);
        return mTempMaxfees;
    }

    // Function to set entrants
    public void settempMinEntrants(float tempMinEntrants) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("tempMinEntrants", tempMinEntrants);
        prefsEditor.commit();
    }

    // Function to get entrants
    public float gettempMinEntrants() {
        // A stored 0 counts as unset: it is rewritten to 2 and committed before the read below.
        // After tempClear the stored 0 becomes 2 here, and a caller that sets 0 on purpose also
        // reads back 2.
        if(sharedPreferences.getFloat("tempMinEntrants", 2)==0){
            settempMinEntrants(2);
        }
        // Reads again, so the value just committed by the branch above is the one returned.
        float mTempMinEntrants = sharedPreferences.getFloat("tempMinEntrants", 2);
        return mTempMinEntrants;
    }

    // Function to set entrants
    public void settempMaxEntrants(float tempMaxEntrants) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putFloat("tempMaxEntrants", tempMaxEntrants);
        prefsEditor.commit();
    }

    // Function to get entrants
    public float gettempMaxEntrants() {
        // 10000 both when unset and after tempClear.
        float mtempMaxEntrants = sharedPreferences.getFloat("tempMaxEntrants", 10000);
        return mtempMaxEntrants;
    }

    // Function to set league
    public void settempLeagueID(Set<String> tempLeagueID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // The set-valued key "tempLeagueID" is distinct from the string key "TempLeagueID" used by
        // setTempLeagueID, because keys are case-sensitive. Reading either key with the other's
        // type throws ClassCastException.
        prefsEditor.putStringSet("tempLeagueID", tempLeagueID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> gettempLeagueID() {
        Set<String> mtempLeagueID = sharedPreferences.getStringSet("tempLeagueID",null);
        return mtempLeagueID;
    }

    // Function to set context
    public void settempContextID(Set<String> tempContextID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("tempContextID", tempContextID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> gettempContextID() {
        Set<String> mtempContextID = sharedPreferences.getStringSet("tempContextID",null);
        return mtempContextID;
    }
    // Function to set duration
    public void settempDurationID(Set<String> tempDurationID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("tempDurationID", tempDurationID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> gettempDurationID() {
        Set<String> mtempDurationID = sharedPreferences.getStringSet("tempDurationID",null);
        return mtempDurationID;
    }
    // Function to set sort
    public void settempSortID(Set<String> tempSortID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("tempSortID", tempSortID);
        prefsEditor.commit();
    }

    // Function to get
    public Set<String> gettempSortID() {
        Set<String> defaults = new HashSet<String>();
        defaults.add("season_scheduled_date");
        // Also returned after tempClear, because tempClear removes this key rather than storing an
        // empty set.
        Set<String> mtempSortID = sharedPreferences.getStringSet("tempSortID",defaults);
        return mtempSortID;
    }

    // Function to get
    public Set<String> gettempStatus() {
        // Null when unset or after tempClear.
        Set<String> mtempStatus = sharedPreferences.getStringSet("tempStatus",null);
        return mtempStatus;
    }

    // Function to set status
    public void settempStatus(Set<String> tempStatus) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putStringSet("tempStatus", tempStatus);
        prefsEditor.commit();
    }

    // Function to set BALANCE
    public void setBalance(float mAvailableBal) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // The balance is stored as a float, so it keeps only about seven significant digits; for
        // example, 123456.78 reads back as 123456.78125.
        prefsEditor.putFloat("mBalance", mAvailableBal);
        prefsEditor.commit();
    }

    // Function to get BALANCE
    public float getBalace() {
        // Returns 0 when no balance has been stored.
        float mBalance = sharedPreferences.getFloat("mBalance", 0);
        return mBalance;
    }

    // Function to set BALANCE
    public void setTempBalance(float mAvailableBal) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        // Kept under its own key, apart from mBalance, and tempClear does not touch it.
        prefsEditor.putFloat("mTempBalance", mAvailableBal);
        prefsEditor.commit();
    }

    // Function to get BALANCE
    public float getTempBalace() {
        float mTempBalance = sharedPreferences.getFloat("mTempBalance", 0);
        return mTempBalance;
    }

    // Function to set TempLeagueId
    public void setTempLeagueID(String TempLeagueID) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putString("TempLeagueID", TempLeagueID);
        prefsEditor.commit();
    }

    // Function to get
    public String getTempLeagueID() {
        // Returns an empty string when unset, and tempClear leaves this key as it is.
        String mTempLeagueID = sharedPreferences.getString("TempLeagueID", "");
        return mTempLeagueID;
    }

    // Function to set
    public void setLobbyFilterButton(boolean LobbyFilterButton) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putBoolean("LobbyFilterButton", LobbyFilterButton);
        prefsEditor.commit();
    }

    // Function to get
    public boolean getLobbyFilterButton() {
        // False until a value is stored.
        return sharedPreferences.getBoolean("LobbyFilterButton", false);
    }

    // Function to set
    public void setMyGameFilterButton(boolean MyGameFilterButton) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putBoolean("MyGameFilterButton", MyGameFilterButton);
        prefsEditor.commit();
    }

    // Function to get
    public boolean getMyGameFilterButton() {
        // False until a value is stored, independent of the lobby flag.
        return sharedPreferences.getBoolean("MyGameFilterButton", false);
    }

    // Function to set
    public void setisAllClearActive(boolean isAllClearActive) {
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        prefsEditor.putBoolean("isAllClearActive", isAllClearActive);
        prefsEditor.commit();
    }

    // Function to get
    public boolean getisAllClearActive() {
        // False by default, and no method here resets it apart from its own setter.
        return sharedPreferences.getBoolean("isAllClearActive", false);
    }

}
