package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripHistoryHeaderInfo {
    @SerializedName("ComplainID")
    private String ComplainID;

    /**
     * The list starts empty, so on a fresh instance getItemList returns an empty list rather
     * than null. setItemList replaces the list as given, including with null.
     */
    @SerializedName("list")
    private ArrayList<TripHistoryItemDetail> list = new ArrayList<>();

    public String getComplainID() {
        return ComplainID;
    }

    public void setComplainID(String ComplainID) {
        this.ComplainID = ComplainID;
    }

    public ArrayList<TripHistoryItemDetail> getItemList() {
        return list;
    }

    public void setItemList(ArrayList<TripHistoryItemDetail> itemList) {
        this.list = itemList;
    }
}
