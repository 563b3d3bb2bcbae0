/*
 * Serializable bag of user profile fields (names, contact, address parts, date of birth, gender,
 * team and club, image URL) plus a list of StateData entries. Every accessor only stores or
 * returns its field and nothing is validated or derived, so mUserFullAddress is not built from the
 * street, city and zip parts.
 */
package com.branorio.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileData implements Serializable {
    /**
     * Version id pinned to 1; changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String mUserMail;
    private String mfavorite_club;

    public String getMfavorite_club() {
        return mfavorite_club;
    }

    public void setMfavorite_club(String mfavorite_club) {
        this.mfavorite_club = mfavorite_club;
    }

    public String getmTeam_name() {
        return mTeam_name;
    }

    public void setmTeam_name(String mTeam_name) {
        this.mTeam_name = mTeam_name;
    }

    private String mTeam_name;

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    /**
     * All String fields start null until set; no accessor substitutes an empty string.
     */
    private String mState;
    private String mUserPhone;
    private String mUsername;
    private String mUserAdd;
    private String mDob;
    /**
     * Public as well as behind getmCity/setmCity, so callers can bypass the accessors; both paths
     * touch the same value.
     */
    public String mCity;
    public String getmStreet1() {
        return mStreet1;
    }

    public void setmStreet1(String mStreet1) {
        this.mStreet1 = mStreet1;
    }

    public String getmStreet2() {
        return mStreet2;
    }

    public void setmStreet2(String mStreet2) {
        this.mStreet2 = mStreet2;
    }

    /**
     * Also reached through getmStreet/setmStreet, so those and getmStreet1/setmStreet1 read and
     * write one value; mStreet2 is separate.
     */
    private String mStreet1;
    private String mStreet2;
    private String mZipCode;

    public String getmZipCode() {
        return mZipCode;
    }

    public void setmZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

    private String mCountery;
    private String mGender;

    public ArrayList<StateData> getStateDataArrayList() {
        return stateDataArrayList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setStateDataArrayList(ArrayList<StateData> stateDataArrayList) {
        this.stateDataArrayList=stateDataArrayList;
    }

    /**
     * When not null, serializing this object also serializes the list, which then needs StateData
     * to be serializable.
     */
    private ArrayList<StateData> stateDataArrayList;

    public String getmGender() {
        return mGender;
    }

    public void setmGender(String mGender) {
        this.mGender = mGender;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    private String mUserFullAddress;

    public String getmUserFullAddress() {
        return mUserFullAddress;
    }

    public void setmUserFullAddress(String mUserFullAddress) {
        this.mUserFullAddress = mUserFullAddress;
    }

    public String getmUserImageUrl() {
        return mUserImageUrl;
    }

    public void setmUserImageUrl(String mUserImageUrl) {
        this.mUserImageUrl = mUserImageUrl;
    }

    private String mUserImageUrl;

    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public String getmUserAdd() {
        return mUserAdd;
    }

    public void setmUserAdd(String mUserAdd) {
        this.mUserAdd = mUserAdd;
    }

    public String getmUserMail() {
        return mUserMail;
    }

    public void setmUserMail(String mUserMail) {
        this.mUserMail = mUserMail;
    }

    public String getmUserPhone() {
        return mUserPhone;
    }

    public void setmUserPhone(String mUserPhone) {
        this.mUserPhone = mUserPhone;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getmLastName() {
        return mLastName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    private String mFirstName;
    private String mLastName;

    public String getmDob() {
        return mDob;
    }

    public void setmDob(String mDob) {
        this.mDob = mDob;
    }

    public String getmCountery() {
        return mCountery;
    }

    public void setmCountery(String mCountery) {
        this.mCountery = mCountery;
    }

    /**
     * Alias for getmStreet1: returns mStreet1, as there is no separate street field.
     */
    public String getmStreet() {
        return mStreet1;
    }

    public void setmStreet(String mStreet) {
        this.mStreet1 = mStreet;
    }

}
