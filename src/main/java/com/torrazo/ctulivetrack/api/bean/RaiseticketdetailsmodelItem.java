package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One status-history entry of a raised ticket. It can be passed through a Parcel, and its JSON
 * keys match the lower-case field names.
 */
public class RaiseticketdetailsmodelItem implements Parcelable {

    @SerializedName("ticketchangedate")
    private String ticketchangedate;

    @SerializedName("ticketstatusid")
    private int ticketstatusid;

    @SerializedName("srno")
    private int srno;

    @SerializedName("statusname")
    private String statusname;

    @SerializedName("ticketid")
    private int ticketid;

    @SerializedName("remarks")
    private String remarks;

    /**
     * The reads must follow the same order and types as writeToParcel: string, int, int, string,
     * int, string. Any change on one side must be copied on the other, or values land in the wrong
     * fields.
     */
    protected RaiseticketdetailsmodelItem(Parcel parcel) {
        ticketchangedate = parcel.readString();
        ticketstatusid = parcel.readInt();
        srno = parcel.readInt();
        statusname = parcel.readString();
        ticketid = parcel.readInt();
        remarks = parcel.readString();
    }


    public void setTicketchangedate(String ticketchangedate) {
        this.ticketchangedate = ticketchangedate;
    }

    public String getTicketchangedate() {
        return ticketchangedate;
    }

    public void setTicketstatusid(int ticketstatusid) {
        this.ticketstatusid = ticketstatusid;
    }

    public int getTicketstatusid() {
        return ticketstatusid;
    }

    public void setSrno(int srno) {
        this.srno = srno;
    }

    public int getSrno() {
        return srno;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setTicketid(int ticketid) {
        this.ticketid = ticketid;
    }

    public int getTicketid() {
        return ticketid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    @Override
    public String toString() {
        // The int fields are quoted like the strings, so a missing number prints as '0' and cannot
        // be told apart from a real zero.
        return
                "RaiseticketdetailsmodelItem{" +
                        "ticketchangedate = '" + ticketchangedate + '\'' +
                        ",ticketstatusid = '" + ticketstatusid + '\'' +
                        ",srno = '" + srno + '\'' +
                        ",statusname = '" + statusname + '\'' +
                        ",ticketid = '" + ticketid + '\'' +
                        ",remarks = '" + remarks + '\'' +
                        "}";
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Zero is right because only strings and ints are written here, with no file descriptors.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketchangedate);
        dest.writeInt(ticketstatusid);
        dest.writeInt(srno);
        dest.writeString(statusname);
        dest.writeInt(ticketid);
        dest.writeString(remarks);
    }

    /**
     * Android finds this field by reflection when it rebuilds objects from a Parcel. It must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RaiseticketdetailsmodelItem> CREATOR = new Creator<RaiseticketdetailsmodelItem>() {
        @Override
        public RaiseticketdetailsmodelItem createFromParcel(Parcel parcel) {
            return new RaiseticketdetailsmodelItem(parcel);
        }

        @Override
        public RaiseticketdetailsmodelItem[] newArray(int i) {
            return new RaiseticketdetailsmodelItem[i];
        }
    };
}
