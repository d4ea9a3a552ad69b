/*
 * Carries one pass type's id, name, regional-language name and description, filled from JSON by
 * Gson through the @SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and the protected constructor must agree on order: the int id first, then the
 * three strings.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PassTypeDetailsResponse implements Parcelable {

    /**
     * Android finds this field by the name CREATOR; it forwards each Parcel to the protected
     * constructor.
     */
    public static final Creator<PassTypeDetailsResponse> CREATOR = new Creator<PassTypeDetailsResponse>() {
        @Override
        public PassTypeDetailsResponse createFromParcel(Parcel in) {
            return new PassTypeDetailsResponse(in);
        }

        @Override
        public PassTypeDetailsResponse[] newArray(int size) {
            return new PassTypeDetailsResponse[size];
        }
    };

    @SerializedName("intPassTypeID")
    private int intPassTypeID;

    @SerializedName("strPassType")
    private String strPassType;

    @SerializedName("strPassTypeRegionalLanguage")
    private String strPassTypeRegionalLanguage;

    @SerializedName("strDescription")
    private String strDescription;

    /**
     * This is the only declared constructor and it is protected, so it cannot be called with new
     * from outside this package or a subclass; parcelled instances come back through CREATOR.
     */
    protected PassTypeDetailsResponse(Parcel in) {
        intPassTypeID = in.readInt();
        strPassType = in.readString();
        strPassTypeRegionalLanguage = in.readString();
        strDescription = in.readString();
    }

    public int getIntPassTypeID() {
        return intPassTypeID;
    }

    public void setIntPassTypeID(int intPassTypeID) {
        this.intPassTypeID = intPassTypeID;
    }

    public String getStrPassType() {
        return strPassType;
    }

    public void setStrPassType(String strPassType) {
        this.strPassType = strPassType;
    }

    public String getStrPassTypeRegionalLanguage() {
        return strPassTypeRegionalLanguage;
    }

    public void setStrPassTypeRegionalLanguage(String strPassTypeRegionalLanguage) {
        this.strPassTypeRegionalLanguage = strPassTypeRegionalLanguage;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The readInt in the constructor must be matched here by writeInt; mixing int and string
        // calls at one position would misread the rest of the Parcel.
        dest.writeInt(intPassTypeID);
        dest.writeString(strPassType);
        dest.writeString(strPassTypeRegionalLanguage);
        dest.writeString(strDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
