/*
 * Gson-mapped response envelope with a success flag, a message, a row count, an exception of any
 * JSON shape, and a payload kept as one string. Expose is on every field, which matters only when
 * Gson is built to exclude fields that lack it.
 */
package com.torrazo.ctulivetrack.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Base2 {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("issuccess")
    @Expose
    private Boolean issuccess;

    @Expose
    @SerializedName("exception")
    private Object exception;
    @SerializedName("rowcount")
    @Expose
    private Integer rowcount;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getIssuccess() {
        return issuccess;
    }

    public void setIssuccess(Boolean issuccess) {
        this.issuccess = issuccess;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public Integer getRowcount() {
        return rowcount;
    }

    public void setRowcount(Integer rowcount) {
        this.rowcount = rowcount;
    }

}
