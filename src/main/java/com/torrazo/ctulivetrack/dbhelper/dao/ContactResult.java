package com.torrazo.ctulivetrack.dbhelper.dao;

/**
 * One contact row read from ContactusMaster: the display name built by the query, phone, mail and
 * the stakeholder id.
 */
public class ContactResult {

    private String name;
    private String phoneno;
    private String mailid;
    private String stackid;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public void setMailid(String mailid) {
        this.mailid = mailid;
    }

    public void setStackid(String stackid) {
        this.stackid = stackid;
    }
}
