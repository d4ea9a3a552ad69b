package com.torrazo.ctulivetrack.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LocationDataEndtoEnd extends SearchRouteBetweenStationsModel implements Parcelable {

    @SerializedName("fromstationid")
    private String fromStationId;

    @SerializedName("fromstationname")
    private String fromStationName;

    @SerializedName("tostationid")
    private  String toStationId;

    @SerializedName("tostationname")
    private String toStationName;

    @SerializedName("halt")
    private String halt;

    @SerializedName("srno")
    private int srNo;


    /**
     * Reads fields in exactly the order writeToParcel writes them: srNo, from name, to name, from
     * id, to id, halt, source time, destination time. Changing one side without the other
     * scrambles the values.
     */
    protected LocationDataEndtoEnd(final Parcel in) {
        srNo = in.readInt();
        fromStationName = in.readString();
        toStationName = in.readString();
        fromStationId = in.readString();
        toStationId = in.readString();
        halt = in.readString();
        sourceTime = in.readString();
        destinationTime = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LocationDataEndtoEnd> CREATOR = new Creator<LocationDataEndtoEnd>() {
        @Override
        public LocationDataEndtoEnd createFromParcel(final Parcel in) {
            return new LocationDataEndtoEnd(in);
        }

        @Override
        public LocationDataEndtoEnd[] newArray(final int size) {
            return new LocationDataEndtoEnd[size];
        }
    };

    /**
     * Get sorting serial number
     */
    public int getSrNo() {
        return this.srNo;
    }

    /**
     * Set sorting serial number
     */
    public void setSrNo(final int srNo) {
        this.srNo = srNo;
    }

    /**
     * Get name of the Source Station
     */
    public String getFromStationName() {
        return this.fromStationName;
    }

    /**
     * Set name of the Source Station
     */
    public void setFromStationName(final String fromStationName) {
        this.fromStationName = fromStationName;
    }

    /**
     * Get name of the Destination Station
     */
    public String getToStationName() {
        return this.toStationName;
    }

    /**
     * Set name of the Destination Station
     */
    public void setToStationName(final String toStationName) {
        this.toStationName = toStationName;
    }

    /**
     * Get ID of the Source Station
     */
    public String getFromStationId() {
        return this.fromStationId;
    }

    /**
     * Set ID of the Source Station
     */
    public void setFromStationId(final String fromStationId) {
        this.fromStationId = fromStationId;
    }

    /**
     * Get ID of the Destination Station
     */
    public String getToStationId() {
        return this.toStationId;
    }

    /**
     * Set ID of the Destination Station
     */
    public void setToStationId(final String toStationId) {
        this.toStationId = toStationId;
    }

    /**
     * Get Halt information
     */
    public String getHalt() {
        return this.halt;
    }

    /**
     * Get the Bus Departure Time From Source Bus Stop
     */
    @Override
    public String getSourceTime() {
        return this.sourceTime;
    }

    /**
     * Get the Bus Arrival Time at Destination
     */
    @Override
    public String getDestinationTime() {
        return this.destinationTime;
    }

    /**
     * Keep this write order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(srNo);
        dest.writeString(fromStationName);
        dest.writeString(toStationName);
        dest.writeString(fromStationId);
        dest.writeString(toStationId);
        dest.writeString(halt);
        dest.writeString(sourceTime);
        dest.writeString(destinationTime);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    /**
     * Parses the halt string as a JSON array of ScheduleInGeneralHalt. A null halt yields null,
     * and malformed JSON throws JsonSyntaxException.
     */
    public List<ScheduleInGeneralHalt> provideHaltList() {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose.
        final Type haltListType = new TypeToken<List<ScheduleInGeneralHalt>>() {
        }.getType();
        return new Gson().fromJson(halt, haltListType);
    }
}
