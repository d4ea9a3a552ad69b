/*
 * Gson model for one ID proof option: its display name and numeric id.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class IdProofTypesResponse {

    @SerializedName("strIDProofType")
    private String strIDProofType;

    /**
     * The id stays 0 when the key is missing from the JSON.
     */
    @SerializedName("intIDProofTypeID")
    private int intIDProofTypeID;

    public String getStrIDProofType() {
        return strIDProofType;
    }

    public int getIntIDProofTypeID() {
        return intIDProofTypeID;
    }
}
