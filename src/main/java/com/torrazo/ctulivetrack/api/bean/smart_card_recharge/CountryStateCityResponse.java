/*
 * Gson model for a location lookup response, holding separate lists of countries, states and
 * cities. All three lists share one entry type. That type has a single name field, which Gson
 * fills from the country, state or city name key, whichever the object carries, along with the
 * numeric ids.
 */
package com.torrazo.ctulivetrack.api.bean.smart_card_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryStateCityResponse {

    public static class CountryStateCityData {
        /**
         * strCountryName is the primary key and strCityName and strStateName are alternates. If an
         * object carries more than one of them, Gson keeps the last one it processes.
         */
        @SerializedName(alternate = {"strCityName", "strStateName"}, value = "strCountryName")
        private String strName;
        @SerializedName("intCountryID")
        private int intCountryId;
        /**
         * Ids that an entry's JSON does not carry stay 0; for example, a country entry without
         * intCityID returns 0 from getIntCityId.
         */
        @SerializedName("intStateID")
        private int intStateId;
        @SerializedName("intCityID")
        private int intCityId;

        public void setStrName(String strName) {
            this.strName = strName;
        }

        public void setIntCountryId(int intCountryId) {
            this.intCountryId = intCountryId;
        }

        public void setIntStateId(int intStateId) {
            this.intStateId = intStateId;
        }

        public void setIntCityId(int intCityId) {
            this.intCityId = intCityId;
        }

        public String getStrName() {
            return strName;
        }

        public int getIntCountryId() {
            return intCountryId;
        }

        public int getIntStateId() {
            return intStateId;
        }

        public int getIntCityId() {
            return intCityId;
        }
    }

    /**
     * Each list is null, not empty, when its key is absent from the response, so callers must
     * check before iterating.
     */
    @SerializedName("lstStateMaster")
    private List<CountryStateCityData> lstStateMaster;
    @SerializedName("lstCountryMaster")
    private List<CountryStateCityData> lstCountryMaster;
    @SerializedName("lstCityMaster")
    private List<CountryStateCityData> lstCityMaster;


    public List<CountryStateCityData> getLstStateMaster() {
        return lstStateMaster;
    }

    public List<CountryStateCityData> getLstCountryMaster() {
        return lstCountryMaster;
    }

    public List<CountryStateCityData> getLstCityMaster() {
        return lstCityMaster;
    }
}
