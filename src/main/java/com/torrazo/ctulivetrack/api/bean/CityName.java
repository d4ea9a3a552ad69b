package com.torrazo.ctulivetrack.api.bean;

/**
 * One city of the city list (CitylistApi): its id and name.
 */
public class CityName {

    private String cityId;
    private String cityNames;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }
}
