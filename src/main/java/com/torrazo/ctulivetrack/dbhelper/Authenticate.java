package com.torrazo.ctulivetrack.dbhelper;

/**
 * One row of the Auth table that MainDatabase reads by column position.
 */
public class Authenticate {

    private int sNo;
    private String userName;
    private String password;
    private String sPassword;

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }
}
