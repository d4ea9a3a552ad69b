/*
 * Gson-mapped status part of a reply, with no payload field. Unlike in Base2, issuccess and
 * rowcount are primitives, so missing keys read as false and 0.
 */
package com.torrazo.ctulivetrack.api;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    /**
     * Read-only from outside: Gson sets it by reflection and no setter exists.
     */
    @SerializedName("exception")
    private String exception;
    @SerializedName("issuccess")
    private boolean issuccess;
    @SerializedName("rowcount")
    private int rowcount;

    @SerializedName("message")
    private String message;

    public String getException() {
        return exception;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
