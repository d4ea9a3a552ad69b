/*
 * Contact record for a bus station, with each field mapped by Gson from a capitalized JSON key
 * (status is the one lower-case key). It has a public no-arg constructor and a setter and getter
 * per field, so it can be filled by Gson or built by hand. toString lists all six fields for
 * logging.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class BusStationContactListResponse {


    public BusStationContactListResponse(){}
    public void setMobileNo(String mobileNo){
        this.mobileNo = mobileNo;
    }
    public String getMobileNo(){
        return mobileNo;
    }

    public void setLandLineNo(String landLineNo){
        this.landLineNo = landLineNo;
    }
    public String getLandLineNo(){
        return landLineNo;
    }

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }
    public void setMailId(String mailId){
        this.mailId = mailId;
    }
    public String getMailId(){
        return mailId;
    }
    public void setStackId(String stackId){
        this.stackId = stackId;
    }
    public String getStackId(){
        return stackId;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return status;
    }
    /**
     * The fields are declared after the accessors; their JSON key annotations are here.
     */
    @SerializedName("MobileNo")
    private String mobileNo;

@SerializedName("LandLineNo")
    private String landLineNo;

@SerializedName("Name")
    private String name;

@SerializedName("MailId")
    private String mailId;

@SerializedName("StackId")
    private String stackId;

@SerializedName("status")
    private String status;

@Override
    public String toString(){
        return
                "BusStationContactListResponse{" +
                        "mobileNo = '" + mobileNo + '\'' +
                        ",landLineNo = '" + landLineNo + '\'' +
                        ",name = '" + name + '\'' +
                        ",mailId = '" + mailId + '\'' +
                        ",stackId = '" + stackId + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
        }
}
