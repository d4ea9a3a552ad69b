/*
 * Read-only Gson model of one smart card top-up option, carrying amounts, plan name, ticket
 * category, benefit and validity settings. The fields have no setters and no initializers, so they
 * hold only what deserialization put there.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class SmartCardTopUpInfo {
  /**
   * The int and boolean fields are primitives. A key missing from the JSON therefore reads back as
   * 0 or false, which cannot be told apart from a server that sent 0 or false.
   */
  @SerializedName("intTopUpAmountID")
  private int intTopUpAmountID;
  @SerializedName("intTopUpAmount")
  private int intTopUpAmount;
  @SerializedName("intFinalTopUpAmount")
  private int intFinalTopUpAmount;
  @SerializedName("strPlanName")
  private String strPlanName;
  @SerializedName("bActive")
  private boolean bActive;
  @SerializedName("bExtendValidity")
  private boolean bExtendValidity;
  @SerializedName("strTotalDuration")
  private String strTotalDuration;
  @SerializedName("intTicketCategoryID")
  private int intTicketCategoryID;
  @SerializedName("intBenefitToBeAdded")
  private int intBenefitToBeAdded;
  @SerializedName("strTicketCategory")
  private String strTicketCategory;
  /**
   * The effective dates stay as the raw strings received, with no parsing or format check here.
   * Callers must parse them themselves.
   */
  @SerializedName("dteEffectiveFrom")
  private String dteEffectiveFrom;
  @SerializedName("dteEffectiveTo")
  private String dteEffectiveTo;
  @SerializedName("intExtendValidityInDays")
  private int intExtendValidityInDays;
  @SerializedName("strBenefitUnit")
  private String strBenefitUnit;

  public int getIntBenefitToBeAdded() {
    return intBenefitToBeAdded;
  }

  public int getIntExtendValidityInDays() {
    return intExtendValidityInDays;
  }

  public int getIntTicketCategoryID() {
    return intTicketCategoryID;
  }

  public int getIntTopUpAmount() {
    return intTopUpAmount;
  }

  public String getStrTotalDuration() {
    return strTotalDuration;
  }

  public String getDteEffectiveFrom() {
    return dteEffectiveFrom;
  }

  public String getStrPlanName() {
    return strPlanName;
  }

  /**
   * bExtendValidity and intExtendValidityInDays have separate getters, and this class does not tie
   * the two together.
   */
  public boolean isBExtendValidity() {
    return bExtendValidity;
  }

  public int getIntTopUpAmountID() {
    return intTopUpAmountID;
  }

  public String getStrBenefitUnit() {
    return strBenefitUnit;
  }

  public String getStrTicketCategory() {
    return strTicketCategory;
  }

  public String getDteEffectiveTo() {
    return dteEffectiveTo;
  }

  public int getIntFinalTopUpAmount() {
    return intFinalTopUpAmount;
  }

  public boolean isBActive() {
    return bActive;
  }
}
