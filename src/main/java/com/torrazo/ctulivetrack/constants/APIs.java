/*
 * Collects the HTTP endpoint addresses the app calls as public static final strings in one class
 * that has no instances or methods. A few base prefixes come first, and most endpoints append a
 * path to one of them, so the base picks the server and the suffix picks the operation. Each value
 * joins constant strings, which makes it a compile-time constant that javac inlines into every
 * class that reads it. An edited value therefore takes effect only in code recompiled after the
 * change.
 */
package com.torrazo.ctulivetrack.constants;

/**
 * Holds no state beyond these constants, and nothing here is written at run time, so callers have
 * no call order to respect.
 */
public class APIs {

    /**
     * Base for most transit endpoints. It ends in a slash, so each suffix is appended with no
     * separator: GET_STATION_LIST becomes this prefix followed directly by GetStationListNew_v2.
     */
    public static final String DOMAIN_URL2 = "https://transit.example/Transistservice/";
    /**
     * Used only by GetQuestion and GetAnswer, so changing DOMAIN_URL2 leaves those two untouched.
     */
    public static final String Domain_Faqs ="https://transit.example/TransistService/";
    /**
     * Base for the smart card endpoints that append a bare operation name. Other card endpoints go
     * through AFCS_BASE_URL with an api/ path instead, so a change of card host has to be made in
     * both places.
     */
    public static final String SMART_CARD_BASE_URL = "https://cards.example//api/SmartCard/";
    /**
     * Ends in a slash, so its suffixes start directly with api/ and then name the controller, as
     * in api/SmartPass/InsertPassRenew.
     */
    public static final String AFCS_BASE_URL = "https://cards.example/";
    /**
     * Read only by PAYMENT_SUCCESS_URL and PAYMENT_FAIL_URL.
     */
    public static final String AFCS_PAYMENT_RESULT_BASE_URL = "https://payments.example/";

    /**
     * Written out in full rather than built from a base, like TRACKERURL below, so none of the
     * prefixes above affect it.
     */
    public static final String GOOGLEMAPDIRECTIONKEY = "https://directions.example/api/GoogleMap/GoogleDirectionAPI";
    public static final String TRACKERURL = "https://stats.example/matomo.php";

    /**
     * Base prefixes must stay declared above the constants that use them by simple name, because
     * Java rejects a forward reference in a static field initializer.
     */
    public static final String GET_STATION_LIST = DOMAIN_URL2 + "GetStationListNew_v2";
    public static final String GET_STATION_LIST_V1 = DOMAIN_URL2 + "GetStationListNew_V1";
    public static final String SEARCH_BY_ROUTES = DOMAIN_URL2 + "SearchByRoutes";
    public static final String GET_BUS_TIMING_LIST = DOMAIN_URL2 + "busTimeList";
    public static final String SCHEDULES = DOMAIN_URL2 + "schedules";
    public static final String GET_ALL_CATEGORY_LIST = DOMAIN_URL2 + "GetAllCategoryListportal";
    public static final String GET_ALL_SUB_CATEGORY_LIST = DOMAIN_URL2 + "GetAllSubCategoryListportal";
    public static final String REGISTER_FEEDBACK = DOMAIN_URL2 + "InsertMobileUserFeedback";
    public static final String GET_GRIEVANCE_STATION_LIST = DOMAIN_URL2 + "GetStopList";
    /**
     * Written as a full string instead of SMART_CARD_BASE_URL plus a suffix, so editing that base
     * does not move this endpoint. GET_CARD_BLOCK_UNBLOCK_HISTORY and CHECK_VERSION are standalone
     * in the same way.
     */
    public static final String GET_AUTHENTICATE = "https://cards.example//api/Authenticate";
    public static final String REGISTER_COMPLAINTS = DOMAIN_URL2 + "SetComplaints";
    public static final String MY_COMPLAINTS = DOMAIN_URL2 + "GetComplaintsList";
    public static final String MY_FEEDBACK = DOMAIN_URL2 + "GetUserFeedbackList";
    /**
     * ADD_FAVOURITE and REMOVE_FAVOURITE_STOP resolve to the same address. Each is concatenated
     * separately, so changing one path string leaves the other as it is.
     */
    public static final String ADD_FAVOURITE = DOMAIN_URL2 + "SetFavouriteStops";
    public static final String REMOVE_FAVOURITE_STOP = DOMAIN_URL2 + "SetFavouriteStops";
    /**
     * REMOVE_FAVOURITES_ROUTES, REMOVE_FAVOURITE_ROUTES and FAVOURITE_ROUTE all resolve to the
     * same SetFavouriteRoutes address.
     */
    public static final String REMOVE_FAVOURITES_ROUTES = DOMAIN_URL2 + "SetFavouriteRoutes";
    public static final String REMOVE_FAVOURITE_ROUTES = DOMAIN_URL2 + "SetFavouriteRoutes";
    public static final String GET_LOCATION_DATA = DOMAIN_URL2 + "GetLocationData";
    public static final String GET_NEAR_BY_STOPS = DOMAIN_URL2 + "GetNeaybyStops";
    public static final String GET_ROUTE_WISE_BUS_STATION = DOMAIN_URL2 + "GetRouteWiseStationDetails";
    public static final String OTP_REQUEST = DOMAIN_URL2 + "RequestOTPForRegistration";
    public static final String OTP_REQUEST_FORGOT_PASSWORD = DOMAIN_URL2 + "RequestOTPForForgotPassword";
    public static final String REGISTRATION = DOMAIN_URL2 + "UserRegistrationNew";
    public static final String LOGIN = DOMAIN_URL2 + "UserLogin";
    /**
     * The path string, not the constant name, decides which operation is called. Here the name
     * mentions buses by route and the path is GetRouteWiseLiveBusTrips.
     */
    public static final String Get_All_Buses_By_Route = DOMAIN_URL2 + "GetRouteWiseLiveBusTrips";
    public static final String GET_BUS_FROM_SOURCE_TO_DESTINATION = DOMAIN_URL2 + "GetRoutesByFromToStation";
    public static final String GET_FAVOURITE_ROUTE = DOMAIN_URL2 + "GetFavouriteRouteList";
    public static final String FAVOURITE_ROUTE = DOMAIN_URL2 + "SetFavouriteRoutes";
    public static final String GET_BUSES_BY_ROUTEID = DOMAIN_URL2 + "GetBusesByRouteIdwithRunningSheduleBuses";
    public static final String FORGOT_PASSWORD = DOMAIN_URL2 + "UserForgotPassword";
    public static final String GET_FAVOURITE_STOP = DOMAIN_URL2 + "GetFavouriteStopsList";
    public static final String ContactUs = DOMAIN_URL2 + "ContactUs";
    public static final String RAISE_TICKET = DOMAIN_URL2 + "RaiseTicket";
    public static final String GET_RAISE_TICKET = DOMAIN_URL2 + "GetRaiseTicket";
    public static final String UPDATE_PROFILE = DOMAIN_URL2 + "UpdateUserprofileDataNew";
    public static final String User_Registration = DOMAIN_URL2 + "UserRegistration";
    public static final String User_Login_New = DOMAIN_URL2 + "UserLoginNew";
    public static final String GET_LOCATION_DATA_END_TO_END = DOMAIN_URL2 + "GetLocationDataEndtoEnd_v2_ControlPoint";
    public static final String GET_POLYLINE = DOMAIN_URL2 + "Getroutepolygondata";
    public static final String GET_ANNOUNCEMENT_DETAIL = DOMAIN_URL2 + "GetAnnouncementDetails";
    public static final String Get_Announcement = DOMAIN_URL2 + "Get_Announcement";
    public static final String UPDATE_IS_ACCEPTED_STATUS = DOMAIN_URL2 + "UpdateIsAcceptedStatus";
    public static final String UPDATE_TICKET_STATUS = DOMAIN_URL2 + "UpdateTicketStatus";
    /**
     * GetTripDetails further down holds the same value under a different name.
     */
    public static final String GET_TRIP_DETAILS = DOMAIN_URL2 + "GetTripDetails";
    public static final String INSERT_ONLINE_SMARTCARD_TOPUP_TXN = SMART_CARD_BASE_URL + "InsertOnlineSmartCardTopupTxn";
    public static final String GetRecentSearchList  = DOMAIN_URL2 + "GetRecentSearchList_v1";
    public static final String GetTripDetails = DOMAIN_URL2 + "GetTripDetails";
    /**
     * Differs from CHECK_VERSION in more than letter case. This one sits on DOMAIN_URL2, while
     * CHECK_VERSION is a standalone address on another host.
     */
    public static final String CheckVersion = DOMAIN_URL2 + "CheckVersion";
    public static final String SET_LOCATION = DOMAIN_URL2 + "SetLocation";
    public static final String GET_USER_LOCATION = DOMAIN_URL2 + "GetLocation";
    public static final String CREATE_SOS_ALERT = DOMAIN_URL2 + "createSosAlert";
    public static final String GET_ROUTES = DOMAIN_URL2 + "GetRoutes";
    public static final String GET_ROUTE_DETAILS_BY_STATION_SMS = DOMAIN_URL2 + "getRouteDetailsByStationSMS";
    public static final String GET_STATION_NAME_SMS = DOMAIN_URL2 + "getStationNameSMS";
    public static final String ADD_REPORT = DOMAIN_URL2 + "addReport";
    /**
     * Has the same value as GET_BUS_FROM_SOURCE_TO_DESTINATION, since both append
     * GetRoutesByFromToStation to DOMAIN_URL2.
     */
    public static final String CALCULATE_FARE = DOMAIN_URL2 + "GetRoutesByFromToStation";
    public static final String GET_BUS_TRAK_DETAIL = DOMAIN_URL2+"GetBusTrackerDetails_test";
    public static final String CHECK_VERSION = "https://versions.example/api/ProjectVersion/CheckVersion";
    public static final String GET_ALL_PRIORITY_LIST = DOMAIN_URL2 + "GetAllPriorityList";
    public static final String GUEST_USER_LOGIN = DOMAIN_URL2 + "guestUserLogin";
    public static final String CITY_LIST = DOMAIN_URL2 + "GetMobileCityList";
    public static final String INSERT_DEVICE_TOKEN = DOMAIN_URL2 + "InsertDeviceTokenID";
    public static final String GET_CONNECTED_DEVICE = DOMAIN_URL2 + "GetBusFromSourceToDestination_Connected";
    public static final String GetDeviceIdFromIMEI = DOMAIN_URL2 + "GetDeviceIdFromIMEI";
    public static final String GET_PLAN_JOURNEY_TRIPTYPE = DOMAIN_URL2 + "GetPlanJourneyTripType_V1";
    public static final String MOBILE_SENT_OTP = DOMAIN_URL2 + "mobilesentotp";
    public static final String InsertEmergencyCatData_Pilot = DOMAIN_URL2 + "InsertEmergencyCatData_Pilot";
    public static final String MOBILE_ADMIN_VALIDATE_OTP = DOMAIN_URL2 + "mobileadminvalidateotp";
    public static final String MOBILE_ADMIN_UPDATE_PASSWORD = DOMAIN_URL2 + "mobileadminupdatepassword";
    /**
     * Points at GetBusesRoutesByStationID_Pilot_Filter. The path containing
     * ByServiceType_Connected_Pilot belongs to GetBusFromSourceToDestination further down, so read
     * the string rather than the name.
     */
    public static final String GetBusFromSourceToDestinationByServiceType_Connected_Pilot = DOMAIN_URL2 + "GetBusesRoutesByStationID_Pilot_Filter";
    public static final String GetAllServiceType = DOMAIN_URL2 + "GetAllServiceType";
    public static final String GetLast7DaysArrivalTime_Punctuality_Pilot = DOMAIN_URL2 + "GetLast7DaysArrivalTime_Punctuality_Pilot";
    public static final String Get_URL_To_Download_Forms = SMART_CARD_BASE_URL + "GetURLtoDownloadForms";
    public static final String MASTERSYNC = SMART_CARD_BASE_URL + "MasterSync";
    /**
     * Smart pass endpoints use AFCS_BASE_URL plus an api/SmartPass/ path rather than
     * SMART_CARD_BASE_URL.
     */
    public static final String INSERTPASSRENEW = AFCS_BASE_URL + "api/SmartPass/InsertPassRenew";
    public static final String GET_CARD_CATEGORY_LIST_BY_CARD_ISSUANCE_TYPE_ID = SMART_CARD_BASE_URL + "GetCardCategoryListByCardIssuanceTypeID";
    public static final String GET_CARD_ISSUANCE_TYPES = SMART_CARD_BASE_URL + "GetCardIssuanceTypes";
    public static final String GET_CARD_SETTING_BY_ID = SMART_CARD_BASE_URL + "GetCardSettingByID";
    public static final String GET_ROUTE_WAY_POINTS = DOMAIN_URL2 + "GetRouteWayPoints";
    public static final String GET_PASS_TRANSACTION_HISTORY = AFCS_BASE_URL + "api/SmartPass/GetPassHistoryTransactionHH";
    public static final String GET_CARD_ISSUE_RENEW_HISTORY = AFCS_BASE_URL + "api/SmartPass/GetPassIssueRenewHistory";
    /**
     * These history lookups use api/SmartCard/ under AFCS_BASE_URL, so they are not affected by a
     * change to SMART_CARD_BASE_URL even though they concern smart cards.
     */
    public static final String GET_CARD_TRANSACTION_DATA_HISTORY = AFCS_BASE_URL + "api/SmartCard/GetCardTransactionData";
    public static final String GET_CARD_TOP_UP_DATA_HISTORY = AFCS_BASE_URL + "api/SmartCard/GetCardTopupDataForWeb";
    public static final String GET_TOPUP_AMOUNT_MASTER_LIST = SMART_CARD_BASE_URL + "GetTopupAmountMasterListByCardCategoryID ";
    public static final String GET_APPLIED_NEW_SMART_CARD_REQUESTS = SMART_CARD_BASE_URL + "GetAppliedNewSmartCardRequests";
    public static final String GET_CARD_BLOCK_UNBLOCK_HISTORY = "https://cards.example/api/SmartCard/GetBlockCardRequests";
    public static final String GET_CARD_TICKET_AND_TOP_UP_HISTORY_COMBINE_DATA = SMART_CARD_BASE_URL + "GetCardTicketAndTopUpHistoryCombineData";
    public static final String GET_REASON_FOR_REPLACEMENT = SMART_CARD_BASE_URL + "GetReasonforReplacement";
    public static final String GET_COUNTRY_STATE_CITY_LIST = SMART_CARD_BASE_URL + "GetCountryStateCityList";
    public static final String GET_CARD_HISTORY = SMART_CARD_BASE_URL + "GetCardsDetailsByRequestedUser";
    public static final String ADD_NEW_CARD_ISSUANCE_REQUEST = SMART_CARD_BASE_URL + "AddNewCardIssuanceRequest";
    public static final String GET_ID_PROOF_TYPES = SMART_CARD_BASE_URL + "GetIDProofTypes";
    public static final String ADD_CARD_REPLACEMENT_REQUEST = SMART_CARD_BASE_URL + "AddCardReplacementRequest";
    public static final String ADD_CARD_BLOCK_REQUEST = SMART_CARD_BASE_URL + "AddCardBlockRequest";

    /**
     * The three smart card OTP operations share SMART_CARD_BASE_URL and differ only in the
     * trailing operation name.
     */
    public static final String SMART_CARD_SEND_OTP = SMART_CARD_BASE_URL + "SendOTP";
    public static final String SMART_CARD_VERIFY_OTP = SMART_CARD_BASE_URL + "VerifyOTP";
    public static final String SMART_CARD_RESEND_OTP = SMART_CARD_BASE_URL + "ResendOTP";
    public static final String GetDeststationbyRouteIDs_Pilot = DOMAIN_URL2 + "GetDeststationbyRouteIDs_Pilot";
    public static final String GetEmargencyMessage = DOMAIN_URL2 + "GetEmargencyMessage";
    /**
     * Built on Domain_Faqs, not DOMAIN_URL2, together with GetAnswer on the next line.
     */
    public static final String GetQuestion = Domain_Faqs + "GetQuestion";
    public static final String GetAnswer = Domain_Faqs + "GetAnswer";
    /**
     * Several transit paths carry a version suffix such as _V2 or _V1 inside the path string
     * itself, so moving to another server version means editing that suffix here.
     */
    public static final String GetBusTrackerDetails_pilot = DOMAIN_URL2 + "GetBusTrackerDetails_pilot_V2";
    public static final String GetBusFromSourceToDestination = DOMAIN_URL2 + "GetBusFromSourceToDestinationByServiceType_Connected_Pilot_V4";
    public static final String GetCurrentVehicleLatLongPilot = DOMAIN_URL2 + "GetCurrentVehiclelatlong_Pilot_V1";
    public static final String GetAllVehicleListStatus_Pilot = DOMAIN_URL2 + "GetAllVehicleListStatus_Pilot_New_V1";
    public static final String GetAllAlertDetails_Pilot = DOMAIN_URL2 + "GetAllAlertDetails_Pilot";
    public static final String TimeRangeMasterList = DOMAIN_URL2 + "GetScheduleTime_RangeMasterList_Pilot";
    public static final String DeleteFavouritesData_Pilot  = DOMAIN_URL2 + "DeleteFavouritesData_Pilot";
    public static final String InsertFavouritesData_Pilot = DOMAIN_URL2 + "InsertFavouritesData_Pilot_V1";
    public static final String GetAllFavouritesList_Pilot  = DOMAIN_URL2 + "GetAllFavouritesList_Pilot_v1";
    public static final String GetAllFeedbackQuestionMaster_Pilot = DOMAIN_URL2 + "GetAllFeedbackQuestionMaster_Pilot";
    /**
     * The offline master endpoints share DOMAIN_URL2 with the live ones and are told apart only by
     * their path names.
     */
    public static final String GetOfflineRouteMaster = DOMAIN_URL2 + "GetofflineRouteMaster";
    public static final String GetofflineServiceTypeMasterMobile = DOMAIN_URL2 + "GetofflineServiceTypeMasterMobile";
    public static final String GetofflineRoutepartMobile = DOMAIN_URL2 + "GetofflineRoutepartMobile";

    public static final String GetofflineDepotMasterMobile = DOMAIN_URL2 + "GetofflineDepotMasterMobile";

    public static final String GetofflineRouteWiseTripSchedule = DOMAIN_URL2 + "GetofflineRouteWiseTripSchedule";
    public static final String InsertFeedbackData_Pilot = DOMAIN_URL2 + "InsertFeedbackData_Pilot";
    public static final String GetAllStationsFromScheduleNo_Pilot = DOMAIN_URL2 + "GetAllStationsFromScheduleNo_Pilot";
    public static final String GetVehicleStatusByVehicleID_Pilot = DOMAIN_URL2 + "GetVehicleStatusByVehicleID_Pilot";
    public static final String GET_CSP_CENTER_MASTER = SMART_CARD_BASE_URL + "GetCSPCenterMaster";
    public static final String GetEmargencyMessageList = DOMAIN_URL2 + "GetEmargencyMessageList_V1";
    public static final String GetListOfAllRunningVehicle = DOMAIN_URL2 + "GetListOfAllRunningVehicle";
    public static final String GetListOfScheduleandRunningVehicle = DOMAIN_URL2 + "GetListOfScheduleandRunningVehicle";
    /**
     * Has the same value as GetListOfScheduleandRunningVehicle on the line above.
     */
    public static final String GetServiceNoWiseTripDetails = DOMAIN_URL2 + "GetListOfScheduleandRunningVehicle";
    /**
     * Holds the same values as GET_FAVOURITE_ROUTE and GET_FAVOURITE_STOP declared earlier, each
     * built by its own concatenation.
     */
    public static final String GET_FAVOURITES_ROUTE_LIST = DOMAIN_URL2 +"GetFavouriteRouteList";
    public static final String GET_FAVOURITES_STOP_LIST = DOMAIN_URL2+"GetFavouriteStopsList";
    /**
     * The smart card fare calculation sits on SMART_CARD_BASE_URL, while GET_FARE further down
     * looks up pass issuance fares under AFCS_BASE_URL.
     */
    public static final String GET_FARE_COMPONENTAPI = SMART_CARD_BASE_URL + "GetSmartCardFareComponentWithCalculations";
    public static final String GET_ALL_ROUTESBYTYPE=DOMAIN_URL2+ "GetAllRoutesByType";
    public static final String GET_ALL_BUS_LIST=DOMAIN_URL2+ "GetAllBusList";
    /**
     * The success and failure addresses share AFCS_PAYMENT_RESULT_BASE_URL and the PGSampark/
     * segment, differing only in the last segment, SURL versus FURL.
     */
    public static final String PAYMENT_SUCCESS_URL = AFCS_PAYMENT_RESULT_BASE_URL + "PGSampark/SURL";
    public static final String PAYMENT_FAIL_URL = AFCS_PAYMENT_RESULT_BASE_URL + "PGSampark/FURL";
    public static final String FARE_COLLECTION_DATA = DOMAIN_URL2 + "FareCollectionData";
    public static final String GET_FARE = AFCS_BASE_URL + "api/SmartPass/GetPassIssuanceFare";

    /**
     * Like the remaining smart card entries, this resolves to SMART_CARD_BASE_URL followed
     * directly by the operation name.
     */
    public static final String CHECKVALIDATIONNewCARDISSUENCERQTFORCSP=SMART_CARD_BASE_URL + "CheckValidationNewCardIssuanceRequestForCSP";
    /**
     * Renewal data for passes is read through the api/SmartPass/ controller on AFCS_BASE_URL, next
     * to InsertPassRenew, which submits the renewal.
     */
    public static final String GETPASSRENEWALDATAFORMOBILE=AFCS_BASE_URL+"api/SmartPass/GetPassRenewalDataForMobile";

    public static final String GETSMARTCARDAPPLICATIONREQUESTDETAILS=SMART_CARD_BASE_URL + "GetSmartCardApplicationRequestDetails";

    /**
     * Request details and re-attempts use separate operation names on the same
     * SMART_CARD_BASE_URL.
     */
    public static final String REATTEMPTSMARTCARDAPPLICATIONREQUEST= SMART_CARD_BASE_URL + "ReAttemptSmartCardApplicationRequest";

    public static final String GETMESSAGESFORMOBILE= SMART_CARD_BASE_URL + "GetMessagesForMobile";

}
