/*
 * Holds the form data for a new pass request as 29 string fields and lets it travel between
 * Android components as a Parcelable. A caller builds it with the empty constructor and setters.
 * writeToParcel then flattens the fields into a Parcel in one fixed order, and CREATOR later hands
 * that Parcel to the protected constructor, which reads them back in the same order. Parcel data
 * carries no field names, so that shared order is the only link between writing and reading. No
 * method here checks, parses or combines any value.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

public class NewSmartPassRequest implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named exactly so; it only forwards each Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<NewSmartPassRequest> CREATOR = new Parcelable.Creator<NewSmartPassRequest>() {
        @Override
        public NewSmartPassRequest createFromParcel(Parcel source) {
            return new NewSmartPassRequest(source);
        }

        @Override
        public NewSmartPassRequest[] newArray(int size) {
            return new NewSmartPassRequest[size];
        }
    };
    private String intClientID;
    private String intRequestedByUserID;
    private String strCardNo;
    private String intPassTypeID;
    private String strPassType;
    private String intServiceTypeID;
    private String strServiceType;
    private String intCategoryID;
    private String strCategory;
    private String intFrequencyID;
    private String strFrequency;
    /**
     * Copied as given, with no date parsing or format check anywhere in the class.
     */
    private String strActiviationDate;
    private String intCardIssuanceFee;
    private String intInitialTopUpAmount;
    private String intTotalAmountToBePaid;
    /**
     * Parcelled with writeString like the rest rather than as a byte, so a null here survives the
     * round trip as null instead of turning into false.
     */
    private String bOTPVerified;
    private String strMobileNo;
    private String intPassFrequencyConfigurationID;
    private String intPassConfigID;
    private String intFromStationID;
    private String intToStationID;
    private String intFinalFareAmt;
    private String dtePassExpiryDate;
    private String intSingleJourneyFare;
    private String intPassAreaID;
    private String intMaxCreditJourney;
    private String intMaxTripPerDay;
    private String bUnlimitedTravel;
    private String strSelectedRouteID;

    /**
     * Leaves all fields null; any field not set before writeToParcel is written as null and read
     * back as null.
     */
    public NewSmartPassRequest() {
    }

    /**
     * Reads the 29 strings in the exact sequence writeToParcel writes them. Reading one too few,
     * one too many or two swapped would shift every later field onto the wrong value without any
     * error, since all of them are strings.
     */
    protected NewSmartPassRequest(Parcel in) {
        this.intClientID = in.readString();
        this.intRequestedByUserID = in.readString();
        this.strCardNo = in.readString();
        this.intPassTypeID = in.readString();
        this.strPassType = in.readString();
        this.intServiceTypeID = in.readString();
        this.strServiceType = in.readString();
        this.intCategoryID = in.readString();
        this.strCategory = in.readString();
        this.intFrequencyID = in.readString();
        this.strFrequency = in.readString();
        this.strActiviationDate = in.readString();
        this.intCardIssuanceFee = in.readString();
        this.intInitialTopUpAmount = in.readString();
        this.intTotalAmountToBePaid = in.readString();
        this.bOTPVerified = in.readString();
        this.strMobileNo = in.readString();
        this.intPassFrequencyConfigurationID = in.readString();
        this.intPassConfigID = in.readString();
        this.intFromStationID = in.readString();
        this.intToStationID = in.readString();
        this.intFinalFareAmt = in.readString();
        this.dtePassExpiryDate = in.readString();
        this.intSingleJourneyFare = in.readString();
        this.intPassAreaID = in.readString();
        this.intMaxCreditJourney = in.readString();
        this.intMaxTripPerDay = in.readString();
        this.bUnlimitedTravel = in.readString();
        this.strSelectedRouteID = in.readString();
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the output is the same whether or not the Parcel carries a return
     * value. Any new field must be added both here and in the Parcel constructor, at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intClientID);
        dest.writeString(this.intRequestedByUserID);
        dest.writeString(this.strCardNo);
        dest.writeString(this.intPassTypeID);
        dest.writeString(this.strPassType);
        dest.writeString(this.intServiceTypeID);
        dest.writeString(this.strServiceType);
        dest.writeString(this.intCategoryID);
        dest.writeString(this.strCategory);
        dest.writeString(this.intFrequencyID);
        dest.writeString(this.strFrequency);
        dest.writeString(this.strActiviationDate);
        dest.writeString(this.intCardIssuanceFee);
        dest.writeString(this.intInitialTopUpAmount);
        dest.writeString(this.intTotalAmountToBePaid);
        dest.writeString(this.bOTPVerified);
        dest.writeString(this.strMobileNo);
        dest.writeString(this.intPassFrequencyConfigurationID);
        dest.writeString(this.intPassConfigID);
        dest.writeString(this.intFromStationID);
        dest.writeString(this.intToStationID);
        dest.writeString(this.intFinalFareAmt);
        dest.writeString(this.dtePassExpiryDate);
        dest.writeString(this.intSingleJourneyFare);
        dest.writeString(this.intPassAreaID);
        dest.writeString(this.intMaxCreditJourney);
        dest.writeString(this.intMaxTripPerDay);
        dest.writeString(this.bUnlimitedTravel);
        // strSelectedRouteID is written last and must also stay the last value read in the
        // constructor.
        dest.writeString(this.strSelectedRouteID);
    }

    /**
     * The accessors that follow neither copy, trim nor check their argument, so a null set here is
     * stored and parcelled as null.
     */
    public String getIntClientID() {
        return intClientID;
    }

    public void setIntClientID(String intClientID) {
        this.intClientID = intClientID;
    }

    public String getIntRequestedByUserID() {
        return intRequestedByUserID;
    }

    public void setIntRequestedByUserID(String intRequestedByUserID) {
        this.intRequestedByUserID = intRequestedByUserID;
    }

    public String getStrCardNo() {
        return strCardNo;
    }

    public void setStrCardNo(String strCardNo) {
        this.strCardNo = strCardNo;
    }

    public String getIntPassTypeID() {
        return intPassTypeID;
    }

    public void setIntPassTypeID(String intPassTypeID) {
        this.intPassTypeID = intPassTypeID;
    }

    public String getStrPassType() {
        return strPassType;
    }

    public void setStrPassType(String strPassType) {
        this.strPassType = strPassType;
    }

    public String getIntServiceTypeID() {
        return intServiceTypeID;
    }

    public void setIntServiceTypeID(String intServiceTypeID) {
        this.intServiceTypeID = intServiceTypeID;
    }

    public String getStrServiceType() {
        return strServiceType;
    }

    public void setStrServiceType(String strServiceType) {
        this.strServiceType = strServiceType;
    }

    public String getIntCategoryID() {
        return intCategoryID;
    }

    public void setIntCategoryID(String intCategoryID) {
        this.intCategoryID = intCategoryID;
    }

    public String getStrCategory() {
        return strCategory;
    }

    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    public String getIntFrequencyID() {
        return intFrequencyID;
    }

    public void setIntFrequencyID(String intFrequencyID) {
        this.intFrequencyID = intFrequencyID;
    }

    public String getStrFrequency() {
        return strFrequency;
    }

    public void setStrFrequency(String strFrequency) {
        this.strFrequency = strFrequency;
    }

    public String getStrActiviationDate() {
        return strActiviationDate;
    }

    public void setStrActiviationDate(String strActiviationDate) {
        this.strActiviationDate = strActiviationDate;
    }

    /**
     * Returns the same instance as the static CREATOR field and adds no behaviour.
     */
    public static Creator<NewSmartPassRequest> getCREATOR() {
        return CREATOR;
    }

    public String getIntCardIssuanceFee() {
        return intCardIssuanceFee;
    }

    /**
     * Amounts are stored as given. Nothing here adds the issuance fee and the top-up or compares
     * them with intTotalAmountToBePaid, so any consistency among the three is up to the caller.
     */
    public void setIntCardIssuanceFee(String intCardIssuanceFee) {
        this.intCardIssuanceFee = intCardIssuanceFee;
    }

    public String getIntInitialTopUpAmount() {
        return intInitialTopUpAmount;
    }

    public void setIntInitialTopUpAmount(String intInitialTopUpAmount) {
        this.intInitialTopUpAmount = intInitialTopUpAmount;
    }

    public String getIntTotalAmountToBePaid() {
        return intTotalAmountToBePaid;
    }

    public void setIntTotalAmountToBePaid(String intTotalAmountToBePaid) {
        this.intTotalAmountToBePaid = intTotalAmountToBePaid;
    }

    public String getbOTPVerified() {
        return bOTPVerified;
    }

    public void setbOTPVerified(String bOTPVerified) {
        this.bOTPVerified = bOTPVerified;
    }

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    public String getIntPassFrequencyConfigurationID() {
        return intPassFrequencyConfigurationID;
    }

    public void setIntPassFrequencyConfigurationID(String intPassFrequencyConfigurationID) {
        this.intPassFrequencyConfigurationID = intPassFrequencyConfigurationID;
    }

    public String getIntPassConfigID() {
        return intPassConfigID;
    }

    public void setIntPassConfigID(String intPassConfigID) {
        this.intPassConfigID = intPassConfigID;
    }

    public String getIntFromStationID() {
        return intFromStationID;
    }

    public void setIntFromStationID(String intFromStationID) {
        this.intFromStationID = intFromStationID;
    }

    public String getIntToStationID() {
        return intToStationID;
    }

    public void setIntToStationID(String intToStationID) {
        this.intToStationID = intToStationID;
    }

    public String getIntFinalFareAmt() {
        return intFinalFareAmt;
    }

    public void setIntFinalFareAmt(String intFinalFareAmt) {
        this.intFinalFareAmt = intFinalFareAmt;
    }

    public String getIntSingleJourneyFare() {
        return intSingleJourneyFare;
    }

    public void setIntSingleJourneyFare(String intSingleJourneyFare) {
        this.intSingleJourneyFare = intSingleJourneyFare;
    }

    public String getIntPassAreaID() {
        return intPassAreaID;
    }

    public void setIntPassAreaID(String intPassAreaID) {
        this.intPassAreaID = intPassAreaID;
    }

    public String getIntMaxCreditJourney() {
        return intMaxCreditJourney;
    }

    public void setIntMaxCreditJourney(String intMaxCreditJourney) {
        this.intMaxCreditJourney = intMaxCreditJourney;
    }

    public String getbUnlimitedTravel() {
        return bUnlimitedTravel;
    }

    /**
     * bUnlimitedTravel and intMaxTripPerDay are independent strings, and nothing here makes one
     * depend on the other.
     */
    public void setbUnlimitedTravel(String bUnlimitedTravel) {
        this.bUnlimitedTravel = bUnlimitedTravel;
    }

    public String getIntMaxTripPerDay() {
        return intMaxTripPerDay;
    }

    public void setIntMaxTripPerDay(String intMaxTripPerDay) {
        this.intMaxTripPerDay = intMaxTripPerDay;
    }

    /**
     * dtePassExpiryDate is parcelled between intFinalFareAmt and intSingleJourneyFare, even though
     * its accessors sit near the end of the class; accessor order has no effect on the parcel
     * layout.
     */
    public String getDtePassExpiryDate() {
        return dtePassExpiryDate;
    }

    public void setDtePassExpiryDate(String dtePassExpiryDate) {
        this.dtePassExpiryDate = dtePassExpiryDate;
    }

    public String getStrSelectedRouteID() {
        return strSelectedRouteID;
    }

    public void setStrSelectedRouteID(String strSelectedRouteID) {
        this.strSelectedRouteID = strSelectedRouteID;
    }
}
