/*
 * Gson model for the reply to inserting an online card top-up transaction. It carries the
 * transaction status code, message, error code, amount and transaction id, plus return and
 * referral URLs in both plain and non-plain forms. It only has getters, so values come only from
 * deserialization.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class InsertOnlineSmartCardTopupTxnResponse {

    /**
     * Each URL arrives in a plain variant and a non-plain variant as separate keys; this class
     * stores both as received and does not convert one into the other.
     */
    @SerializedName("strReturnURLPlain")
    private String strReturnURLPlain;

    @SerializedName("strRefferalURLPlain")
    private String strRefferalURLPlain;

    @SerializedName("intTransactionStatus")
    private int intTransactionStatus;

    @SerializedName("strReturnURL")
    private String strReturnURL;

    @SerializedName("strMESSAGE")
    private String strMESSAGE;

    @SerializedName("intTopupAmount")
    private int intTopupAmount;

    /**
     * This field is a long despite its prefix, so transaction ids beyond the int range still
     * deserialize.
     */
    @SerializedName("intTransactionID")
    private long intTransactionID;

    @SerializedName("strErrorCode")
    private String strErrorCode;

    @SerializedName("strRefferalURL")
    private String strRefferalURL;

    public int getIntTopupAmount() {
        return intTopupAmount;
    }

    public String getStrRefferalURLPlain() {
        return strRefferalURLPlain;
    }

    public String getStrErrorCode() {
        return strErrorCode;
    }

    public String getStrReturnURL() {
        return strReturnURL;
    }

    public String getStrRefferalURL() {
        return strRefferalURL;
    }

    public int getIntTransactionStatus() {
        return intTransactionStatus;
    }

    public String getStrMESSAGE() {
        return strMESSAGE;
    }

    public String getStrReturnURLPlain() {
        return strReturnURLPlain;
    }

    public long getIntTransactionID() {
        return intTransactionID;
    }
}
