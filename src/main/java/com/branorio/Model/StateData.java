/*
 * Holds a state's name, state id and country id, reachable both as public fields and through
 * accessors, plus a FavoritesData list.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class StateData implements Serializable {
   /**
    * Public, so callers can skip the accessors; both routes reach the same fields.
    */
   public String mState,mState_masterid,mCountry_masterid;

    public ArrayList<FavoritesData> getFavoritesDatas() {
        return FavoritesDatas;
    }

    public void setFavoritesDatas(ArrayList<FavoritesData> favoritesDatas) {
        FavoritesDatas = favoritesDatas;
    }

    /**
     * Null until set; when it is not null, its elements must be Serializable or serializing this
     * object throws NotSerializableException.
     */
    private ArrayList<FavoritesData> FavoritesDatas;

    public String getmState_masterid() {
        return mState_masterid;
    }

    public void setmState_masterid(String mState_masterid) {
        this.mState_masterid = mState_masterid;
    }

    public String getmCountry_masterid() {
        return mCountry_masterid;
    }

    public void setmCountry_masterid(String mCountry_masterid) {
        this.mCountry_masterid = mCountry_masterid;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }
}
