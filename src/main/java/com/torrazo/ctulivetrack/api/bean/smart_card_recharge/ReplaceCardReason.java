/*
 * Describes one reason for replacing a card, filled from JSON by Gson and passed between Android
 * components as a Parcelable. It exposes only getters, so once Gson or the Parcel constructor
 * fills it, nothing in this class changes its fields. writeToParcel and the Parcel constructor
 * share one field order, with the two booleans stored as single bytes.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReplaceCardReason implements Parcelable {

    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("bDeleted")
    private boolean bDeleted;

    @SerializedName("strReasonName")
    private String strReasonName;

    @SerializedName("intCreatedBy")
    private int intCreatedBy;

    @SerializedName("intClientID")
    private int intClientID;

    @SerializedName("intReasonReplacementID")
    private int intReasonReplacementID;

    @SerializedName("bActive")
    private boolean bActive;

    @SerializedName("intModifiedBy")
    private int intModifiedBy;

    protected ReplaceCardReason(Parcel in) {
        strDescription = in.readString();
        // The flag is read as a byte and compared with 0, so any non-zero byte reads as true;
        // writeToParcel writes 1 for true and 0 for false.
        bDeleted = in.readByte() != 0;
        strReasonName = in.readString();
        intCreatedBy = in.readInt();
        intClientID = in.readInt();
        intReasonReplacementID = in.readInt();
        bActive = in.readByte() != 0;
        intModifiedBy = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR and passes each Parcel to the protected
     * constructor above.
     */
    public static final Creator<ReplaceCardReason> CREATOR = new Creator<ReplaceCardReason>() {
        @Override
        public ReplaceCardReason createFromParcel(Parcel in) {
            return new ReplaceCardReason(in);
        }

        @Override
        public ReplaceCardReason[] newArray(int size) {
            return new ReplaceCardReason[size];
        }
    };

    public String getStrDescription() {
        return strDescription;
    }

    public boolean isBDeleted() {
        return bDeleted;
    }

    public String getStrReasonName() {
        return strReasonName;
    }

    public int getIntCreatedBy() {
        return intCreatedBy;
    }

    public int getIntClientID() {
        return intClientID;
    }

    public int getIntReasonReplacementID() {
        return intReasonReplacementID;
    }

    public boolean isBActive() {
        return bActive;
    }

    public int getIntModifiedBy() {
        return intModifiedBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the constructor exactly: description, deleted flag, reason name, three
     * ints, active flag, then the last int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(strDescription);
        dest.writeByte((byte) (bDeleted ? 1 : 0));
        dest.writeString(strReasonName);
        dest.writeInt(intCreatedBy);
        dest.writeInt(intClientID);
        dest.writeInt(intReasonReplacementID);
        dest.writeByte((byte) (bActive ? 1 : 0));
        dest.writeInt(intModifiedBy);
    }
}
