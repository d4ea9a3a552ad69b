/*
 * Gson model for the reply to a new card request: a reference number, a plain referral URL and a
 * return message. Only the message has a setter, so a caller can replace it after deserialization.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class NewSmartCardResponse {
    @SerializedName("strReferenceNo")
    private String strReferenceNo;

    /**
     * Stored as received; this class has no non-plain referral URL.
     */
    @SerializedName("strRefferalURLPlain")
    private String strRefferalURLPlain;

    @SerializedName("strReturnMsg")
    private String strReturnMsg;

    public String getStrReturnMsg() {
        return strReturnMsg;
    }

    public void setStrReturnMsg(String strReturnMsg) {
        this.strReturnMsg = strReturnMsg;
    }

    public String getStrReferenceNo() {
        return strReferenceNo;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }
}
