/*
 * Holds one service-type record that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Gson fills the private fields by the keys in the SerializedName
 * annotations. The Parcel constructor and writeToParcel rebuild and flatten the same five fields,
 * so both must keep one shared order.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceTypeDetailsResponse implements Parcelable {
  /**
   * Android calls this factory to rebuild instances from a Parcel and to size arrays of them when
   * unparcelling.
   */
  public static final Creator<ServiceTypeDetailsResponse> CREATOR =
      new Creator<ServiceTypeDetailsResponse>() {
        @Override
        public ServiceTypeDetailsResponse createFromParcel(Parcel in) {
          return new ServiceTypeDetailsResponse(in);
        }

        @Override
        public ServiceTypeDetailsResponse[] newArray(int size) {
          return new ServiceTypeDetailsResponse[size];
        }
      };
  @SerializedName("intServiceTypeID")
  private int intServiceTypeID;
  @SerializedName("intRouteTypeID")
  private int intRouteTypeID;
  @SerializedName("strServiceName")
  private String strServiceName;
  @SerializedName("strShortCode")
  private String strShortCode;
  @SerializedName("strDescription")
  private String strDescription;

  /**
   * Reads the fields in exactly the order writeToParcel writes them: two ints, then three strings.
   * Adding, removing or reordering a field on only one side shifts every later read onto the wrong
   * value. A string written as null reads back as null.
   */
  protected ServiceTypeDetailsResponse(Parcel in) {
    intServiceTypeID = in.readInt();
    intRouteTypeID = in.readInt();
    strServiceName = in.readString();
    strShortCode = in.readString();
    strDescription = in.readString();
  }

  public int getIntServiceTypeID() {
    return intServiceTypeID;
  }

  public void setIntServiceTypeID(int intServiceTypeID) {
    this.intServiceTypeID = intServiceTypeID;
  }

  public int getIntRouteTypeID() {
    return intRouteTypeID;
  }

  public void setIntRouteTypeID(int intRouteTypeID) {
    this.intRouteTypeID = intRouteTypeID;
  }

  public String getStrServiceName() {
    return strServiceName;
  }

  public void setStrServiceName(String strServiceName) {
    this.strServiceName = strServiceName;
  }

  public String getStrShortCode() {
    return strShortCode;
  }

  public void setStrShortCode(String strShortCode) {
    this.strShortCode = strShortCode;
  }

  public String getStrDescription() {
    return strDescription;
  }

  public void setStrDescription(String strDescription) {
    this.strDescription = strDescription;
  }

  @Override
  public int describeContents() {
    // Zero means none of the parcelled contents is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(intServiceTypeID);
    dest.writeInt(intRouteTypeID);
    dest.writeString(strServiceName);
    dest.writeString(strShortCode);
    dest.writeString(strDescription);
  }
}
