/*
 * Holds one card category record for a card type as Gson fills it from JSON, with a getter and
 * setter for each of its nine fields and no logic of its own.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class CardCategoryByTypeResponse {

    /**
     * Gson matches the key exactly as written, so the JSON must spell it "desciption" for this
     * field to be filled.
     */
    @SerializedName("desciption")
    private String desciption;

    /**
     * The boolean and int fields are primitives, so a key missing from the JSON leaves them false
     * or 0, which looks the same as an explicit false or 0.
     */
    @SerializedName("unlimitedTravel")
    private boolean unlimitedTravel;

    @SerializedName("amount")
    private int amount;

    @SerializedName("pass")
    private boolean pass;

    @SerializedName("cardCategory")
    private String cardCategory;

    /**
     * amount and discount are stored as received; nothing here applies the discount to the amount.
     */
    @SerializedName("discount")
    private int discount;

    @SerializedName("active")
    private boolean active;

    @SerializedName("cardCategoryID")
    private int cardCategoryID;

    @SerializedName("extendedDays")
    private int extendedDays;

    public int getExtendedDays() {
        return extendedDays;
    }

    public String getDesciption() {
        return desciption;
    }

    public boolean isUnlimitedTravel() {
        return unlimitedTravel;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isPass() {
        return pass;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public int getDiscount() {
        return discount;
    }

    public boolean isActive() {
        return active;
    }

    public int getCardCategoryID() {
        return cardCategoryID;
    }


    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public void setUnlimitedTravel(boolean unlimitedTravel) {
        this.unlimitedTravel = unlimitedTravel;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCardCategoryID(int cardCategoryID) {
        this.cardCategoryID = cardCategoryID;
    }

    public void setExtendedDays(int extendedDays) {
        this.extendedDays = extendedDays;
    }
}
