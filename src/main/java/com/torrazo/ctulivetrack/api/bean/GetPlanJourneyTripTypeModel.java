/*
 * Plain Gson model pairing a trip type name with an id; unlike the response beans it does not
 * extend BaseResponse.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlanJourneyTripTypeModel {

    @SerializedName("triptypename")
    @Expose
    private String triptypename;
    /**
     * id is a boxed Integer, so it is null rather than 0 when the JSON lacks the key.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTriptypename() {
        return triptypename;
    }

    public void setTriptypename(String triptypename) {
        this.triptypename = triptypename;
    }

}
