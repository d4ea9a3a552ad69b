/*
 * Read-only Gson model of one form entry with an id, name, description and URL. It has only
 * getters, so a missing key leaves a string null or the id 0.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

public class SmartCardFormResponse {
  @SerializedName("intID")
  private int intID;
  @SerializedName("strFormName")
  private String strFormName;
  @SerializedName("strDescription")
  private String strDescription;
  @SerializedName("strUrl")
  private String strUrl;

  public int getIntID() {
    return intID;
  }

  public String getStrFormName() {
    return strFormName;
  }

  public String getStrDescription() {
    return strDescription;
  }

  public String getStrUrl() {
    return strUrl;
  }
}
