/*
 * Holds one CSP center's name and numeric ID as read from JSON, and carries it between Android
 * components as a Parcelable; the fields are read-only once built, as there are no setters.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CSPCenterResponse implements Parcelable {

    @SerializedName("strCSPCenterName")
    private String strCSPCenterName;
    @SerializedName("intCSPCenterID")
    private int intCSPCenterID;

    /**
     * Reads the string first and then the int, matching writeToParcel; swapping the order on
     * either side alone would misread the parcel.
     */
    protected CSPCenterResponse(Parcel in) {
        strCSPCenterName = in.readString();
        intCSPCenterID = in.readInt();
    }

    public static final Creator<CSPCenterResponse> CREATOR = new Creator<CSPCenterResponse>() {
        @Override
        public CSPCenterResponse createFromParcel(Parcel in) {
            return new CSPCenterResponse(in);
        }

        @Override
        public CSPCenterResponse[] newArray(int size) {
            return new CSPCenterResponse[size];
        }
    };

    public String getStrCSPCenterName() {
        return strCSPCenterName;
    }

    public int getIntCSPCenterID() {
        return intCSPCenterID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strCSPCenterName);
        dest.writeInt(intCSPCenterID);
    }
}
