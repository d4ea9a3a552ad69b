/*
 * Receives the result of a pass-renewal insert as Gson maps it from JSON: a success flag, a row
 * count, a message, an int data value and an exception text. It implements Serializable, so Java
 * serialization can carry it. Keys missing from the JSON leave issuccess false and leave rowcount
 * and data at 0.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RenewPassInsertResponse implements Serializable {

    @SerializedName("issuccess")
    private boolean issuccess;

    @SerializedName("rowcount")
    private int rowcount;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private int data;

    @SerializedName("exception")
    private String exception;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

}
