/*
 * Gson-mapped record for one smart card history entry, used for both ticket taps and card top-ups;
 * the shared transactionDate field accepts either the top-up date key or the tap date key. The
 * record is also a group in the expandable list, since it extends ExpandableGroup.
 * getTransactionType tells the two kinds apart by whether intTopupUserID was present. compareTo
 * orders records by their parsed date, newest first, and puts unparsable dates last. The Parcel
 * constructor only hands the parcel to ExpandableGroup, so none of the fields declared here come
 * back from a parcel.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;

import com.torrazo.ctulivetrack.expandable_recyclerView.models.ExpandableGroup;
import com.torrazo.ctulivetrack.utils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.util.Date;

public class CommonTransactionHistory extends ExpandableGroup implements Comparable<CommonTransactionHistory> {

    /**
     * intTxnAmount is a separate field from intTransactionAmount and keeps its own value; this
     * setter is the only setter in the class.
     */
    public int getIntTxnAmount() {
        return intTxnAmount;
    }

    public void setIntTxnAmount(int intTxnAmount) {
        this.intTxnAmount = intTxnAmount;
    }

    /**
     * Each constant wraps a fixed numeric code that getType returns. The codes are not contiguous,
     * so ordinal() is not the code: verificationStage has ordinal 1 but code 16.
     */
    public enum TransactionStatus{
        passPaymentSuccess(4), verificationStage(16), applicationAccepted(18),
        paymentRejected(19), paymentSuccess(22), paymentPending(23), pSuccess(24), paymentFailed(25);
        private int type;
        TransactionStatus(int type){
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
    /**
     * Codes 10 and 11 are returned by getType; TICKET_TRANSACTION has ordinal 0 but code 10, so
     * use getType rather than ordinal() when a number is needed.
     */
    public enum TransactionType {
        TICKET_TRANSACTION(10),
        TOP_UP_TRANSACTION(11);
        private int type;
        TransactionType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
    /**
     * Only the ExpandableGroup state is read from the parcel. Every field declared in this class
     * has no initializer, so after unparcelling it keeps its default: null for references and 0
     * for numbers.
     */
    protected CommonTransactionHistory(Parcel in) {
        super(in);
    }
    /**
     * The type is derived on each call and is not read from the transactionType field. Any
     * non-null intTopupUserID counts as a top-up, even the value 0. A record whose JSON lacks that
     * key leaves it null and is treated as a ticket.
     */
    public TransactionType getTransactionType() {
            if (intTopupUserID != null) {
                return TransactionType.TOP_UP_TRANSACTION;
            }
        return TransactionType.TICKET_TRANSACTION;
    }
    @SerializedName("strRouteNo")
    private String strRouteNo;

    @SerializedName("fromStation")
    private String fromStation;

    @SerializedName("toStation")
    private String toStation;

    @SerializedName("intTransactionAmount")
    private int intTransactionAmount;

    @SerializedName("strDescription")
    private String strDescription;

    @SerializedName("strTransactionReferenceNo")
    private String strTransactionReferenceNo;

    @SerializedName("strShortCode")
    private String strShortCode;

    @SerializedName("dttemp")
    private String dttemp;

    @SerializedName("strVehicleRegNo")
    private Object strVehicleRegNo;

    /**
     * On read, Gson fills this field from whichever of the two keys appears; on write it uses
     * dteCardToppedUpDate.
     */
    @SerializedName(value = "dteCardToppedUpDate", alternate = {"dteTappedOn"})
    private String transactionDate;

    @SerializedName("intTopupAmount")
    private int intTopupAmount;

    @SerializedName("intTripNo")
    private int intTripNo;

    @SerializedName("strWayBillNo")
    private String strWayBillNo;

    @SerializedName("strStationName")
    private String strStationName;

    /**
     * Despite its prefix, this field is a float, so fractional balances from the JSON are kept.
     */
    @SerializedName("intNewCardBalance")
    private float intNewCardBalance;

    @SerializedName("dteServiceDate")
    private String dteServiceDate;

    @SerializedName("dteCardValidityNew")
    private String dteCardValidityNew;

    @SerializedName("strTopupBy")
    private String strTopupBy;

    @SerializedName("strCardUID")
    private String strCardUID;

    /**
     * The field is boxed so that a missing key stays null. getTransactionType depends on that
     * null; a primitive int would default to 0 and make every record a top-up.
     */
    @SerializedName("intTopupUserID")
    private Integer intTopupUserID;

    @SerializedName("strCardNo")
    private String strCardNo;

    @SerializedName("strTopupReferenceNo")
    private String strTopupReferenceNo;

    @SerializedName("intAmountToBeAdded")
    private int intAmountToBeAdded;

    @SerializedName("strRouteName")
    private String strRouteName;

    @SerializedName("intDeviceID")
    private int intDeviceID;

    @SerializedName("intPrevCardBalance")
    private int intPrevCardBalance;

    @SerializedName("strDeviceNo")
    private String strDeviceNo;

    @SerializedName("intCardID")
    private int intCardID;

    @SerializedName("strStatus")
    private String strStatus;

    @SerializedName("dteCardValidityOld")
    private String dteCardValidityOld;

    @SerializedName("intTxnAmount")
    private int intTxnAmount;

    /**
     * The field has no annotation, but Gson still binds it under its own field name. Nothing in
     * this class assigns or reads it.
     */
    private TransactionType transactionType;

    public String getStrRouteNo() {
        return strRouteNo;
    }

    public String getFromStation() {
        return fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public int getIntTransactionAmount() {
        return intTransactionAmount;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public String getStrTransactionReferenceNo() {
        return strTransactionReferenceNo;
    }

    public String getStrShortCode() {
        return strShortCode;
    }

    public String getDttemp() {
        return dttemp;
    }

    public Object getStrVehicleRegNo() {
        return strVehicleRegNo;
    }

    public int getIntTopupAmount() {
        return intTopupAmount;
    }

    public int getIntTripNo() {
        return intTripNo;
    }

    public String getStrWayBillNo() {
        return strWayBillNo;
    }

    public String getStrStationName() {
        return strStationName;
    }

    public float getIntNewCardBalance() {
        return intNewCardBalance;
    }

    public String getDteServiceDate() {
        return dteServiceDate;
    }

    public String getDteCardValidityNew() {
        return dteCardValidityNew;
    }

    public String getStrTopupBy() {
        return strTopupBy;
    }

    public String getStrCardUID() {
        return strCardUID;
    }

    public Integer getIntTopupUserID() {
        return intTopupUserID;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public String getStrTopupReferenceNo() {
        return strTopupReferenceNo;
    }

    public int getIntAmountToBeAdded() {
        return intAmountToBeAdded;
    }

    public String getStrRouteName() {
        return strRouteName;
    }

    public int getIntDeviceID() {
        return intDeviceID;
    }

    public int getIntPrevCardBalance() {
        return intPrevCardBalance;
    }

    public String getStrDeviceNo() {
        return strDeviceNo;
    }

    public int getIntCardID() {
        return intCardID;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public String getDteCardValidityOld() {
        return dteCardValidityOld;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    @Override
    public int compareTo(CommonTransactionHistory o) {
        // Both strings are parsed with DateTimeUtils.transactionDate; a string that does not parse
        // sorts after every parsed one. A newer date returns -1, so an ascending sort yields newest first.
        Date mData1 = parseTransactionDate(transactionDate);
        Date mData2 = parseTransactionDate(o.transactionDate);
        if (mData1 == null || mData2 == null) {
            // Worked case: if this date fails to parse and the other parses, the result is 1, so
            // this record goes after it. If both fail, the result is 0.
            return mData1 == null ? (mData2 == null ? 0 : 1) : -1;
        }
        // Example: this record dated 2 March and the other dated 1 March gives after() true and
        // returns -1, so the March 2 record sorts first.
        if (mData1.after(mData2)) {
            return -1;
        } else if (mData1.before(mData2)) {
            return 1;
        }
        return 0;
    }

    /**
     * Parsing uses the shared static formatter DateTimeUtils.transactionDate. On ParseException
     * the stack trace is printed and null is returned, which compareTo treats as "sort last".
     */
    private static Date parseTransactionDate(String date) {
        try {
            return DateTimeUtils.transactionDate.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The override only delegates, so the text is ExpandableGroup's representation and includes
     * none of the transaction fields.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
