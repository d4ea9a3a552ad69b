/*
 * Holds the string keys under which app data is saved and read. The store sees only the string
 * values, so renaming a constant is harmless, but changing its value cuts off data saved under the
 * old string. Most values repeat the constant's name exactly. The exceptions are the
 * refresh-frequency key, the token key and LANGUAGE, whose values differ in case or wording, so
 * searches by name will miss them. Each value is distinct, so no two constants share an entry.
 */
package com.torrazo.ctulivetrack.utils;

/**
 * Constants
 */
public class PreferenceKeys {

    public static final String USER_MOBILE_NO = "USER_MOBILE_NO";
    public static final String DEVICE_ID = "DEVICE_ID";
    /**
     * PreferenceUtil.getUserId reads this entry through the literal "USER_ID" rather than this
     * constant and parses it as an int. The string value must stay in step, and the stored text
     * must be numeric.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_FULL_NAME = "USER_FULL_NAME";
    public static final String USER_POSTAL_ADDRESS = "USER_POSTAL_ADDRESS";
    public static final String USER_HOME_LOCATION = "USER_HOME_LOCATION";
    public static final String USER_WORK_LOCATION = "USER_WORK_LOCATION";
    public static final String USER_HOME_LOCATION_STATION_ID = "USER_HOME_LOCATION_STATION_ID";
    public static final String USER_WORK_LOCATION_STATION_ID = "USER_WORK_LOCATION_STATION_ID";
    /**
     * Coordinates are kept as separate latitude and longitude keys for each place, so a writer
     * must update both of a pair or the saved point mixes two locations.
     */
    public static final String USER_HOME_LOCATION_LAT = "USER_HOME_LOCATION_LAT";
    public static final String USER_HOME_LOCATION_LONGI = "USER_HOME_LOCATION_LONGI";
    public static final String USER_WORK_LOCATION_LAT = "USER_WORK_LOCATION_LAT";
    public static final String USER_WORK_LOCATION_LONGI = "USER_WORK_LOCATION_LONGI";
    /**
     * Favourite stations have exactly two fixed slots, ONE and TWO, each with its own name, id,
     * latitude and longitude key. A third favourite would need four new constants.
     */
    public static final String USER_FAVOURITE_ONE_STATIONAME = "USER_FAVOURITE_ONE_STATIONAME";
    public static final String USER_FAVOURITE_ONE_STATION_ID = "USER_FAVOURITE_ONE_STATION_ID";
    public static final String USER_FAVOURITE_ONE_STATION_LAT = "USER_FAVOURITE_ONE_STATION_LAT";
    public static final String USER_FAVOURITE_ONE_STATION_LONGI = "USER_FAVOURITE_ONE_STATION_LONGI";
    public static final String USER_FAVOURITE_TWO_STATIONAME = "USER_FAVOURITE_TWO_STATIONAME";
    public static final String USER_FAVOURITE_TWO_STATION_ID = "USER_FAVOURITE_TWO_STATION_ID";
    public static final String USER_FAVOURITE_TWO_STATION_LAT = "USER_FAVOURITE_TWO_STATION_LAT";
    public static final String USER_FAVOURITE_TWO_STATION_LONGI = "USER_FAVOURITE_TWO_STATION_LONGI";
    public static final String VEHICLE_NUMBER = "VEHICLE_NUMBER";
    public static final String USER_PROFILE_IMAGE = "USER_PROFILE_IMAGE";
    public static final String USER_RECENT = "USER_RECENT";
    public static final String RECENT_SEARCH_ONE = "RECENT_SEARCH_ONE";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_GENDER = "USER_GENDER";
    public static final String USER_DOB = "USER_DOB";
    public static final String USER_FIRSTNAME = "USER_FIRSTNAME";
    public static final String USER_LASTNAME = "USER_LASTNAME";
    public static final String USER_CITYNAME = "USER_CITYNAME";
    public static final String USER_CITYID = "USER_CITYID";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String TRIP_ID = "TRIP_ID";
    /**
     * PreferenceUtil.isGuestUser reads this entry through the literal "IS_LOGIN" and treats a
     * missing entry as false, meaning guest. The value must not change without updating that
     * literal.
     */
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String CHANGE_PASSWORD_MOBILE = "CHANGE_PASSWORD_MOBILE";
    public static final String FROM_LOCATION_NAME = "FROM_LOCATION_NAME";
    public static final String TO_LOCATION_NAME = "TO_LOCATION_NAME";
    public static final String TEMP_LAT = "TEMP_LAT";
    public static final String TEMP_LONG = "TEMP_LONG";
    public static final String STATIONNAME = "STATIONNAME";
    public static final String STATIONID = "STATIONID";
    public static final String CHEKSCREEN = "CHEKSCREEN";
    public static final String SERVICENO = "SERVICENO";
    public static final String BUSTIMING = "BUSTIMING";
    public static final String ROUTE_ID = "ROUTE_ID";
    public static final String ROUTE_NAME = "ROUTE_NAME";
    public static final String ROUTEPOLYGON = "ROUTEPOLYGON";
    public static final String POLYLINE = "POLYLINE";
    /**
     * Unlike most keys, this value is lower case. Keys are case sensitive, so it cannot be swapped
     * for an upper-case spelling without losing saved data.
     */
    public static final String VEHICLE_LOCATION_REFRESH_FREQUENCY = "vehicle_location_refresh_frequency";
    public static final String BUS_STATUS = "BUS_STATUS";
    public static final String USER_MOBILE_NO_REPORTBREAKDOWN = "USER_MOBILE_NO_REPORTBREAKDOWN";
    public static final String USER_MOBILE_NO_REPORTACIDENT = "USER_MOBILE_NO_REPORTACIDENT";
    public static final String USER_MOBILE_NO_MEDICALASSISTANCE = "USER_MOBILE_NO_MEDICALASSISTANCE";
    public static final String USER_MOBILE_NO_WOMENCATEGORY = "USER_MOBILE_NO_WOMENCATEGORY";
    public static final String CONTACT_LIST = "CONTACT_LIST";
    public static final String ROUTE_ARRIVE_TIME = "ROUTE_ARRIVE_TIME";
    public static final String BUS_RUNNING_STATUS = "BUS_RUNNING_STATUS";
    public static final String BUS_SERVICE_TYPE = "BUS_SERVICE_TYPE";
    public static final String STOP_CODE_LIST = "STOP_CODE_LIST";
    public static final String STOP_CODE_LIST_LANG = "STOP_CODE_LIST_LANG";
    /**
     * These two values keep their mixed case exactly as written, and each is its own key distinct
     * from any upper-case form.
     */
    public static final String vehicle_Api_Call_Date = "vehicle_Api_Call_Date";
    public static final String Station_Api_Call_Date = "Station_Api_Call_Date";
    /**
     * The value is the lower-case word token, so it is a different key from TOKEN_INSERTED and
     * from any upper-case TOKEN.
     */
    public static final String TOKEN="token";
    /**
     * The constant is named LANGUAGE, but the saved key is IS_CHANGED. Any code or tool looking
     * for the entry by the constant's name will not find it.
     */
    public static final String LANGUAGE="IS_CHANGED";
    public static final String TOKEN_INSERTED="TOKEN_INSERTED";
    public static final String MESSAGE = "MESSAGE";
    /**
     * These three keys share the LOGIN_ATTEMPT prefix and are separate entries. Clearing one
     * leaves the other two in place.
     */
    public static final String LOGIN_ATTEMPT_COUNT="LOGIN_ATTEMPT_COUNT";
    public static final String LOGIN_ATTEMPT_START_TIMER="LOGIN_ATTEMPT_START_TIMER";
    public static final String LOGIN_ATTEMPT_END_TIMER="LOGIN_ATTEMPT_END_TIMER";
    public static final String IS_VERIFY_APP_STEP = "IS_VERIFY_APP_STEP";
    public static final String IS_ROUTE_FAVOURITE = "IS_ROUTE_FAVOURITE";
    public static final String SET_LOCATION_TAG = "SET_LOCATION_TAG";
    public static final String CURRENT_LAT = "CURRENT_LAT";
    public static final String CURRENT_LONGI = "CURRENT_LONGI";
}
