/*
 * Shows the buses between two stations chosen on an earlier screen, in a schedule tab and a
 * running tab, and lets the user narrow each tab through a filter dialog. onCreate reads the
 * stations from the intent and starts the trip type request; that request starts the end-to-end
 * schedule request whether it succeeds or fails, so the schedule tab loads first. The running tab
 * uses a separate request, and when offline it falls back to the schedule synced into the local
 * database. Each tab keeps its own cached list, filter dialog and BusFilter singleton. Grid and
 * spinner listeners write choices into the singleton, and apply, reset, refresh and sync
 * completion read it again to rebuild the request.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.TripDetailsActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters.SearchRouteBetweenStationsAdapter;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters.TimeIntervalForDialogAdapter;
import com.torrazo.ctulivetrack.activity.search_bus_stops_near_me.StopActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.SyncRouteApiService;
import com.torrazo.ctulivetrack.api.bean.BusFilter;
import com.torrazo.ctulivetrack.api.bean.BusTypeModel;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.GetPlanJourneyTripTypeModel;
import com.torrazo.ctulivetrack.api.bean.LocationDataEndtoEnd;
import com.torrazo.ctulivetrack.api.bean.RouteData;
import com.torrazo.ctulivetrack.api.bean.ScheduleInGeneralHalt;
import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;
import com.torrazo.ctulivetrack.api.bean.TimeRangeModel;
import com.torrazo.ctulivetrack.api.bean.TimeRangeModelResponse;
import com.torrazo.ctulivetrack.api.bean.TripInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.dbhelper.dao.ScheduleInGeneralService;
import com.torrazo.ctulivetrack.dbhelper.dao.SyncOfflineRouteService;
import com.torrazo.ctulivetrack.utils.InternetReachability;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

/**
 * Acts as its own listener for tab and button clicks, pull-to-refresh and both sync services; a
 * refresh and a completed sync both end in resetFilter, which reloads the current tab with a
 * cleared filter.
 */
public class SearchRouteBetweenStationsActivity extends LanguageSettingsActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, SyncRouteApiService.SyncServiceListener,
        SyncOfflineRouteService.DbSyncServiceListener {

    /**
     * Tab ids double as the strType strings used across this class: the running tab is "1", and
     * the schedule request passes String.valueOf(SCHEDULE_TAB), which is "0".
     */
    public static final int SCHEDULE_TAB = 0;
    public static final int CURRENT_RUNNING_TAB = 1;
    /**
     * Being static, both fields are shared by every instance of this screen and outlive it.
     * TripSelectedID is written by the bus type spinner, cleared on a new screen and by
     * resetFilter, and read only by callEndToEndLocationApi,
     * which sends it as planJourenyTripType.
     */
    public static int CURRENT_SELECTED_TAB, TripSelectedID;
    private TextView tv_SearchRouteBetweenStationsActivity_RunningTabTxt, tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt, tv_SearchRouteBetweenStationsActivity_FromStationName, tv_SearchRouteBetweenStationsActivity_ToStationName;
    private ImageView iv_SearchRouteBetweenStationsActivity_HomeBtn, iv_SearchRouteBetweenStationsActivity_FilterBtn;
    private View v_SearchRouteBetweenStationsActivity_RunningTabIndicator, v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator;
    private SearchRouteBetweenStationsAdapter busInfoAdapter;
    private LinearLayout ll_SearchRouteBetweenStationsActivity_DataNotFound, ll_SearchRouteBetweenStationsActivity_RunningTabBtn, ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn;
    private RecyclerView rv_SearchRouteBetweenStationsActivity_RouteList;

    /**
     * Last list shown per tab. loadRoutesBetweenStationsListService reuses it instead of calling
     * the server when it is non-empty, no filter is applied and no refresh is running;
     * handleViewVisibility reads it to choose between the list and the not-found panel.
     */
    private ArrayList<SearchRouteBetweenStationsModel> runningBusList = new ArrayList<>();
    private ArrayList<LocationDataEndtoEnd> scheduledBusList = new ArrayList<>();

    /**
     * Parsed from intent strings in onCreate and sent as the source and destination ids in every
     * list request.
     */
    int fromStationId, toStationId;
    ArrayList<TripInfo> tripInfos;
    String fromStationName, toStationName;
    /**
     * Service type ids already turned into bus type entries, so each type is added once. The set
     * is shared by both tabs and emptied only when loadFilterDialogData builds a tab's lists.
     */
    Set<Integer> busTypeNameIds = new HashSet<>();
    /**
     * Route spinner entries per tab. Once loadFilterDialogData fills one, index 0 is a placeholder
     * with route id -1, and the route spinner maps position 0 to route id 0 instead of reading
     * that entry.
     */
    ArrayList<RouteData> runningBusRouteNumbersList = new ArrayList<>(),
            filteredRunningBusRouteNumberList = new ArrayList<>(),
            scheduledBusRouteNumbersList = new ArrayList<>(),
            filteredScheduledBusRouteNumberList = new ArrayList<>();

    /**
     * Bus type entries per tab, built by loadFilterDialogData; a tab's lists are built only while
     * both its type list and its route list are empty.
     */
    ArrayList<BusTypeModel> runningBusTypeList = new ArrayList<>(), scheduledBusTypeList = new ArrayList<>();
    /**
     * Time slots for the filter grid. initialize loads the bundled ctu_time_slots resource, and a
     * successful time range reply replaces them whenever it carries at least one entry.
     */
    ArrayList<TimeRangeModel> timeRangeModelArrayList = new ArrayList<>();
    /**
     * Created lazily by showFilterDialog from the same layout. Each dialog keeps its own views, so
     * the grid and spinner adapters, and with them the visible selections, persist between
     * openings until clearSelectedFilter removes them.
     */
    private Dialog runningBusFilterDialog, scheduleInGeneralBusFilterDialog;
    /**
     * The applied flags decide what closing the dialog does and whether an empty schedule result
     * leaves the screen; resetFilter clears both.
     */
    private boolean isDataLoadFirstTime = true, runningBusFilterApplied = false, scheduleBusFilterApplied = false;
    TextView tvRunningSize, tvSceduleGeneralSize;
    private ProgressBar pb_SearchRouteBetweenStationsActivity;
    private View view_blank;
   TimeIntervalForDialogAdapter timeIntervalForDialogAdapter;
   private SwipeRefreshLayout srl_BusList;
    /**
     * Origin coordinates from the intent, handed to the nearby stops screen when the schedule
     * search returns nothing without a filter.
     */
    private LatLng fromLocationLatiLong ;

    /**
     * Stays null until the trip type request succeeds; while it is null, setBusTypeToSpinner
     * leaves the bus type spinner empty.
     */
    ArrayList<GetPlanJourneyTripTypeModel> getPlanJourneyTripTypeModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_route_between_stations);

        // Started before initialize fills the time slot list from the bundled resource; a
        // non-empty reply clears the list and replaces its entries.
        loadTimeAndDestinationsForFilterService();

        // Reports a screen view to the Matomo tracker held by the application.
        TrackHelper.track().screen("/activity/bus_between_two_location/SearchRouteBetweenStationsActivity").title("trycityBus").with(((MyApplication) getApplication()).getTracker());

        fromStationName = getIntent().getStringExtra("fromStationName");
        // parseInt throws if the extra is missing or not a number, so the calling screen must pass
        // both station ids as numeric strings.
        fromStationId = Integer.parseInt(getIntent().getStringExtra("fromStationId"));
        toStationName = getIntent().getStringExtra("toStationName");
        toStationId = Integer.parseInt(getIntent().getStringExtra("toStationId"));
        fromLocationLatiLong = getIntent().getParcelableExtra("from_location_coordinates");

        String serviceType = getPreSelectedBusServiceTypesIfAvailable();

        System.out.println("serviceType in onActivity : " + serviceType + " fromStationName : " + fromStationName + " fromStationId : " + fromStationId +
                " toStationName : " + toStationName + " toStationId : " + toStationId);

        // These fields are static, so they are reset here; otherwise a previous visit's tab and
        // trip type would carry over. Both filters start from the service type passed in.
        CURRENT_SELECTED_TAB = SCHEDULE_TAB;
        TripSelectedID = 0;
        BusFilter.getScheduleBusFilterInstance().setSelectedServiceType(serviceType);
        BusFilter.getRunningBusFilterInstance().setSelectedServiceType(serviceType);

        // initialize must run before switchTab and the requests, because both use the views it
        // looks up.
        initialize();
        switchTab();
        // Its callbacks start callEndToEndLocationApi on success and on failure, so the first
        // schedule list waits for the trip type reply.
        callPlanJourenyTripType();
    }

    /**
     * The serviceId extra must be present. An empty value becomes "0", which the running request
     * sends as an empty busservicetype and the schedule request sends unchanged.
     */
    private String getPreSelectedBusServiceTypesIfAvailable() {
        return getIntent().getStringExtra("serviceId").isEmpty() ? "0" : getIntent().getStringExtra("serviceId");
    }

    private void initialize() {
        ll_SearchRouteBetweenStationsActivity_RunningTabBtn = (LinearLayout) findViewById(R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn);
        ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn = (LinearLayout) findViewById(R.id.ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn);
        ll_SearchRouteBetweenStationsActivity_DataNotFound = (LinearLayout) findViewById(R.id.ll_SearchRouteBetweenStationsActivity_DataNotFound);
        ll_SearchRouteBetweenStationsActivity_DataNotFound.setVisibility(View.GONE);
        tv_SearchRouteBetweenStationsActivity_RunningTabTxt = (TextView) findViewById(R.id.tv_SearchRouteBetweenStationsActivity_RunningTabTxt);
        tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt = (TextView) findViewById(R.id.tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt);
        tv_SearchRouteBetweenStationsActivity_FromStationName = (TextView) findViewById(R.id.tv_SearchRouteBetweenStationsActivity_FromStationName);
        tv_SearchRouteBetweenStationsActivity_ToStationName = (TextView) findViewById(R.id.tv_SearchRouteBetweenStationsActivity_ToStationName);
        v_SearchRouteBetweenStationsActivity_RunningTabIndicator = findViewById(R.id.v_SearchRouteBetweenStationsActivity_RunningTabIndicator);
        v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator = findViewById(R.id.v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator);
        iv_SearchRouteBetweenStationsActivity_HomeBtn = (ImageView) findViewById(R.id.iv_SearchRouteBetweenStationsActivity_HomeBtn);
        rv_SearchRouteBetweenStationsActivity_RouteList = (RecyclerView) findViewById(R.id.rv_SearchRouteBetweenStationsActivity_RouteList);
        iv_SearchRouteBetweenStationsActivity_FilterBtn = (ImageView) findViewById(R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn);
        pb_SearchRouteBetweenStationsActivity = findViewById(R.id.pb_SearchRouteBetweenStationsActivity);
        view_blank = findViewById(R.id.view_blank);
        srl_BusList = findViewById(R.id.srl_BusList);
        tvSceduleGeneralSize = (TextView)findViewById(R.id.tvSceduleGeneralSize);
        tvRunningSize = (TextView)findViewById(R.id.tvRunningSize);
        pb_SearchRouteBetweenStationsActivity.setVisibility(View.GONE);
        tv_SearchRouteBetweenStationsActivity_FromStationName.setText(Utils.isNull(fromStationName));
        tv_SearchRouteBetweenStationsActivity_ToStationName.setText(Utils.isNull(toStationName));
        ll_SearchRouteBetweenStationsActivity_RunningTabBtn.setOnClickListener(this);
        ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn.setOnClickListener(this);
        iv_SearchRouteBetweenStationsActivity_HomeBtn.setOnClickListener(this);
        iv_SearchRouteBetweenStationsActivity_FilterBtn.setOnClickListener(this);
        srl_BusList.setOnRefreshListener(this);
        // Bundled defaults give the time filter entries even when the time range request fails or
        // returns none.
        final String json = Utils.inputStreamToString(getResources().openRawResource(R.raw.ctu_time_slots));
        List<TimeRangeModel> timeRanges = new Gson().fromJson(json, new TypeToken<ArrayList<TimeRangeModel>>() {
        }.getType());
        timeRangeModelArrayList.addAll(timeRanges);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_SearchRouteBetweenStationsActivity_RouteList.setLayoutManager(linearLayoutManager);
        rv_SearchRouteBetweenStationsActivity_RouteList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_SearchRouteBetweenStationsActivity_FilterBtn:
                showFilterDialog();
                break;

            case R.id.iv_SearchRouteBetweenStationsActivity_HomeBtn:
                finish();
                break;

            case R.id.ll_SearchRouteBetweenStationsActivity_RunningTabBtn:
                CURRENT_SELECTED_TAB = CURRENT_RUNNING_TAB;
                switchTab();
                // Every caller of loadRoutesBetweenStationsListService passes "1", the running
                // tab.
                loadRoutesBetweenStationsListService(CURRENT_RUNNING_TAB + "");
                break;

            case R.id.ll_SearchRouteBetweenStationsActivity_ScheduleTabBtn:
                CURRENT_SELECTED_TAB = SCHEDULE_TAB;
                switchTab();
                // The schedule tab always goes to the server; unlike the running tab, it has no
                // cached shortcut.
                callEndToEndLocationApi();
                break;

            default:
                break;
        }
    }

    /**
     * Highlights the tab held in CURRENT_SELECTED_TAB and dims the other; the two checks are
     * separate, so only the values 0 and 1 light up a tab.
     */
    private void switchTab() {
        if (CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB) {
            tv_SearchRouteBetweenStationsActivity_RunningTabTxt.setTextColor(getResources().getColor(R.color.white));
            v_SearchRouteBetweenStationsActivity_RunningTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_SearchRouteBetweenStationsActivity_RunningTabTxt.setTextColor(getResources().getColor(R.color.salomie));
            v_SearchRouteBetweenStationsActivity_RunningTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        if (CURRENT_SELECTED_TAB == SCHEDULE_TAB) {
            tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt.setTextColor(getResources().getColor(R.color.white));
            v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tv_SearchRouteBetweenStationsActivity_ScheduleTabTxt.setTextColor(getResources().getColor(R.color.salomie));
            v_SearchRouteBetweenStationsActivity_ScheduleTabIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Loads the list for strType ("1" is running) from one of three sources: the cached list, the
     * local database when offline, or the server. A refresh or an applied filter forces a new
     * load, and a refresh also empties the adapter first.
     */
    private void loadRoutesBetweenStationsListService(final String strType) {
        if (busInfoAdapter != null) {
            ArrayList<?> betweenStationsModels = strType.equals("1") ? runningBusList : scheduledBusList;

            boolean isFiltered = strType.equals("1")
                    ? BusFilter.getRunningBusFilterInstance().isFilterApplied()
                    : BusFilter.getScheduleBusFilterInstance().isFilterApplied();

            // Falls through to a new load when refreshing, when nothing is cached yet, or when the
            // tab's filter is applied, since the cached list may not match the current filter.
            if (srl_BusList.isRefreshing() || betweenStationsModels.isEmpty() || isFiltered) {
                if (srl_BusList.isRefreshing()) {
                    busInfoAdapter.clearList();
                }
            } else {
                CURRENT_SELECTED_TAB = strType.equals("1") ? CURRENT_RUNNING_TAB : SCHEDULE_TAB;
                switchTab();
                busInfoAdapter.updateBusListing(betweenStationsModels, strType);
                handleViewVisibility();
                // The first row carries the trip total for the whole list; the branch ensures the
                // cached list is non-empty before it is read.
                setTabCount(((SearchRouteBetweenStationsModel)betweenStationsModels.get(0)).getTotalTrips(),strType);
                loadFilterDialogData();
                return;
            }
        }
        // The connection is checked only for the network path; the cached path above works
        // offline. Offline, the schedule is read from the master data synced into the local
        // database and shown as the network reply is.
        if (!InternetReachability.hasConnection(this)) {
            InternetReachability.showToastMessageNoInterNetConnection(this);
            BusFilter busFilter = strType.equals("1") ? BusFilter.getRunningBusFilterInstance() : BusFilter.getScheduleBusFilterInstance();
            ScheduleInGeneralService.ScheduleInGeneralQueryParams queryParams = new ScheduleInGeneralService.ScheduleInGeneralQueryParams();
            queryParams.fromStationName = fromStationName;
            queryParams.toStationName = toStationName;
            // The filter keeps a route id; the query reads that route's service number.
            queryParams.serviceNo = "0";
            // Route id 0 means no route was chosen and leaves serviceNo at "0". The placeholder's
            // id -1 never matches, because the spinner stores 0 for it.
            for (RouteData routeData : strType.equals("1") ? runningBusRouteNumbersList : scheduledBusRouteNumbersList)
                if (busFilter.getSelectedRouteId() != 0 && routeData.getRouteId() == busFilter.getSelectedRouteId()) queryParams.serviceNo = routeData.getRouteName();
            // The filter keeps "6:00:00,9:00:00"; the query reads "06:00:00-09:00:00".
            String timeRange = busFilter.getSelectedTimeRange();
            // %8s pads only values shorter than eight characters, so "10:00:00" passes unchanged
            // while "6:00:00" gains a leading zero; "0" means no time slot and passes through as
            // is.
            queryParams.schTimeRange = timeRange.equals("0") ? "0" : String.format("%8s-%8s", (Object[]) timeRange.split(",")).replace(' ', '0');
            queryParams.busServiceTypeId = busFilter.getSelectedServiceType();
            ScheduleInGeneralService.getInstance(this).provideScheduleInGeneralData(queryParams, new ScheduleInGeneralService.DbQueryResultListener() {
                @Override
                public void onDataReady(List<SearchRouteBetweenStationsModel> searchRouteBetweenStationsModelList) {
                    srl_BusList.setRefreshing(false);
                    // An empty result clears runningBusList, so handleViewVisibility finds nothing
                    // to show on the running tab and shows the not-found panel.
                    if (searchRouteBetweenStationsModelList.size() > 0) {
                        CURRENT_SELECTED_TAB = strType.equals("1") ? CURRENT_RUNNING_TAB : SCHEDULE_TAB;
                        switchTab();
                        showSearchRouteBetweenStationList(new ArrayList<>(searchRouteBetweenStationsModelList), strType);
                    } else {
                        runningBusList.clear();
                    }
                    handleViewVisibility();
                }
            });
            return;
        }
        String serviceType = strType.equals("1") ? BusFilter.getRunningBusFilterInstance().getSelectedServiceType() :
                BusFilter.getScheduleBusFilterInstance().getSelectedServiceType();

        HashMap<String, Object> hashMap = ApiParams.provideRequestHashMap();

        hashMap.put("sourceId",fromStationId);
        hashMap.put("destination",toStationId);
        hashMap.put("fromlocname",fromStationName);
        hashMap.put("tolocname",toStationName);
        // The filter keeps "0" for no service type; the server receives an empty string instead.
        hashMap.put("busservicetype", serviceType.equals("0") ? "" : serviceType);
        hashMap.put("schTimeMasterID",strType.equals("1") ? BusFilter.getRunningBusFilterInstance().getSelectedTimeRangeId() : BusFilter.getScheduleBusFilterInstance().getSelectedTimeRangeId());
        hashMap.put("routeid",strType.equals("1") ? BusFilter.getRunningBusFilterInstance().getSelectedRouteId() : BusFilter.getScheduleBusFilterInstance().getSelectedRouteId());
        // Read from the tab field, not from strType. Every caller switches to the running tab
        // before calling, so the value sent here is 1.
        hashMap.put("IsRunning", CURRENT_SELECTED_TAB);
        hashMap.put("userid", PreferenceUtil.getUserId(this));

        // Rows from a successful reply are cached and shown through
        // showSearchRouteBetweenStationList. A successful reply with no rows empties the running
        // cache and shows the not-found panel.
        new ApiCallListener(this).executeGenericJsonApiCall(Request.Method.POST, hashMap,
                "https://transit-api.example/Transistservice/GetLocationData",
                new ApiCallListener.GenericJSONApiCallInterface<List<SearchRouteBetweenStationsModel>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<SearchRouteBetweenStationsModel>> response, String apiMethod) {

                        List<SearchRouteBetweenStationsModel> data = response.getData();
                        ArrayList<?> betweenStationsModels = new ArrayList<>(data);
                        srl_BusList.setRefreshing(false);
                        if (betweenStationsModels.size() > 0) {
                            CURRENT_SELECTED_TAB = strType.equals("1") ? CURRENT_RUNNING_TAB : SCHEDULE_TAB;
                            switchTab();
                            showSearchRouteBetweenStationList(betweenStationsModels, strType);
                            handleViewVisibility();
                        } else {
                            runningBusList.clear();
                            handleViewVisibility();
                        }
                    }

                    @Override
                    public void onFail(String error, String apiMethod) {
                        srl_BusList.setRefreshing(false);
                        view_blank.setVisibility(View.GONE);
                        ToastUtil.showToast(SearchRouteBetweenStationsActivity.this, error);
                    }
                },
                SearchRouteBetweenStationsModel.class
        );

        System.out.println("GetRoutesBetweenStationsListService : " + hashMap.toString());
    }

    /**
     * Builds the current tab's bus type and route spinner entries from the loaded buses. After one
     * build, the route list holds at least its placeholder, so later calls skip the block.
     */
    private void loadFilterDialogData() {
        // This local hides the field of the same name, and entries for either tab are drawn from
        // runningBusList.
        ArrayList<SearchRouteBetweenStationsModel> runningBusList = this.runningBusList;
        ArrayList<BusTypeModel> busTypeModelArrayList = CURRENT_SELECTED_TAB == SCHEDULE_TAB ? scheduledBusTypeList : runningBusTypeList;
        ArrayList<RouteData> routeDataArrayList = CURRENT_SELECTED_TAB == SCHEDULE_TAB ? scheduledBusRouteNumbersList : runningBusRouteNumbersList;

        if (busTypeModelArrayList.isEmpty() && routeDataArrayList.isEmpty()) {
            // Inside this branch both tab lists are already empty, so of these clears only the one
            // on busTypeNameIds can have an effect.
            if (busTypeNameIds.size() > 0) {
                busTypeNameIds.clear();
            }

            if (busTypeModelArrayList.size() > 0) {
                busTypeModelArrayList.clear();
            }

            if (routeDataArrayList.size() > 0) {
                routeDataArrayList.clear();
            }

            // The placeholder at index 0 keeps spinner positions aligned with list indexes.
            RouteData routeData = new RouteData();
            routeData.setRouteId(-1);
            routeData.setRouteName(getString(R.string.select_route_no));
            routeDataArrayList.add(routeData);

            for (int i = 0; i < runningBusList.size(); i++) {
                String busServiceType = runningBusList.get(i).getBusServiceType();
                int busTypeId = runningBusList.get(i).getBusServiceTypeId();

                // Types with an empty name are skipped, and a type id seen before on either tab
                // adds no entry; for example, three buses of type 2 add one entry.
                if (!TextUtils.isEmpty(busServiceType) && !busTypeNameIds.contains(busTypeId)) {
                    busTypeNameIds.add(busTypeId);
                    BusTypeModel busTypeModel = new BusTypeModel();
                    busTypeModel.setBusServiceTypeId(runningBusList.get(i).getBusServiceTypeId());
                    busTypeModel.setBusServiceType(busServiceType);
                    busTypeModelArrayList.add(busTypeModel);
                }

                RouteData routeData1 = new RouteData();
                routeData1.setRouteId(runningBusList.get(i).getRouteId());
                routeData1.setRouteName(runningBusList.get(i).getRouteNo());

                // Duplicate routes are detected through RouteData's equals, which
                // ArrayList.contains relies on.
                if (!routeDataArrayList.contains(routeData1)) {
                    routeDataArrayList.add(routeData1);
                }
            }
        }
    }

    /**
     * Fetches time slots for the filter grid; on failure the bundled slots loaded by initialize
     * stay in use.
     */
    private void loadTimeAndDestinationsForFilterService() {
        new ApiCallListener(this, false).executeJsonApiCall(
                Request.Method.POST, ApiParams.provideRequestHashMap(),
                "https://transit-api.example/Transistservice/GetScheduleTime_RangeMasterList_Pilot",
                new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse baseResponse, String apiMethod) {
                        // A null, unsuccessful or empty response leaves the current slots in
                        // place.
                        if (baseResponse != null && baseResponse.isIssuccess()) {
                            TimeRangeModelResponse timeRangeModelResponse = (TimeRangeModelResponse) baseResponse;
                            if (timeRangeModelResponse.getTimeRangeModelList() != null && !timeRangeModelResponse.getTimeRangeModelList().isEmpty()) {
                                timeRangeModelArrayList.clear();
                                timeRangeModelArrayList.addAll(timeRangeModelResponse.getTimeRangeModelList());
                            }
                        }
                    }

                    @Override
                    public void onFail(String error, String apiMethod) {
                        ToastUtil.showToast(SearchRouteBetweenStationsActivity.this, error);
                    }
                }, TimeRangeModelResponse.class);
    }

    /**
     * Every caller passes a non-empty list, which the read of the first row for the tab count
     * needs.
     */
    private void showSearchRouteBetweenStationList(ArrayList<?> betweenStationsModels, final String strType) {
        ArrayList<SearchRouteBetweenStationsModel> betweenStationsModelArrayList = new ArrayList<>();
        // Refreshes the tab cache that the cached shortcut and handleViewVisibility read.
        if (strType.equals("1")) {
            runningBusList.clear();
            runningBusList.addAll((ArrayList<SearchRouteBetweenStationsModel>) betweenStationsModels);
        } else {
            scheduledBusList.clear();
            scheduledBusList.addAll((ArrayList<LocationDataEndtoEnd>) betweenStationsModels);
        }

        betweenStationsModelArrayList.addAll((ArrayList<SearchRouteBetweenStationsModel>) betweenStationsModels);

        // setTabCount acts only on "1" and "2", so for the schedule value "0" the count is written
        // by handleViewVisibility, which every caller runs next.
        setTabCount(betweenStationsModelArrayList.get(0).getTotalTrips(), strType);

        // The adapter is created once and reused afterwards; its click listener passes the tapped
        // row to navigateToNextScreen.
        if (busInfoAdapter == null) {
            busInfoAdapter = new SearchRouteBetweenStationsAdapter(this, strType, betweenStationsModelArrayList, new SearchRouteBetweenStationsAdapter.GetRouteDetailsListener() {
                @Override
                public void getRouteDetails(SearchRouteBetweenStationsModel searchRouteBetweenStationsModel, String strType) {
                    if (searchRouteBetweenStationsModel != null) {
                        navigateToNextScreen(searchRouteBetweenStationsModel, strType);
                    }
                }
            });
            rv_SearchRouteBetweenStationsActivity_RouteList.setAdapter(busInfoAdapter);
        } else {
            busInfoAdapter.updateBusListing(betweenStationsModelArrayList, strType);
        }

        loadFilterDialogData();
    }

    /**
     * A running row opens its own trip. A schedule row is read as LocationDataEndtoEnd: more than
     * one halt opens the connection screen, exactly one opens that halt's trip, and no halts does
     * nothing.
     */
    private void navigateToNextScreen(SearchRouteBetweenStationsModel searchRouteBetweenStationsModel, String strType) {
        if(strType.equals("1")){
            openTripDetails(searchRouteBetweenStationsModel.getTripId());
        }else{
            LocationDataEndtoEnd locationDataEndtoEnd = (LocationDataEndtoEnd) searchRouteBetweenStationsModel;
            List<ScheduleInGeneralHalt> haltList = locationDataEndtoEnd.provideHaltList();
            if (isConnectedTrip(haltList)) {
                startActivity(EndToEndConnectionActivity.startEndToEndConnectivity(this, locationDataEndtoEnd));
            } else if (!haltList.isEmpty()){
                openTripDetails(haltList.get(0).getTripId());
            }
        }
    }

    private void openTripDetails(int tripId){
        Intent startIntent = TripDetailsActivity.getStartIntent(this, tripId);
        startActivity(startIntent);
    }

    /**
     * A route with more than one halt entry counts as connected; for example, two halts give true
     * and one gives false.
     */
    public static boolean isConnectedTrip(List<ScheduleInGeneralHalt> haltList) {
        return haltList.size() > 1;
    }

    /**
     * Only "1" and "2" change anything; any other value leaves both count labels as they were.
     */
    private void setTabCount(String total, final String strType) {

        if (strType.equals("1")) {
            tvRunningSize.setVisibility(View.VISIBLE);
            tvSceduleGeneralSize.setVisibility(View.GONE);
            tvRunningSize.setText("("+total+")");
        } else if (strType.equals("2")) {
            tvSceduleGeneralSize.setVisibility(View.VISIBLE);
            tvRunningSize.setVisibility(View.GONE);
            tvSceduleGeneralSize.setText("("+total+")");
        }
    }

    /**
     * Both dialogs are created on first use even though only the current tab's is shown, so each
     * tab keeps its own selections.
     */
    private void showFilterDialog() {
        if (scheduleInGeneralBusFilterDialog == null) {
            scheduleInGeneralBusFilterDialog = new Dialog(this);
            scheduleInGeneralBusFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            scheduleInGeneralBusFilterDialog.setContentView(R.layout.filter_between_two_stations);
        }

        if (runningBusFilterDialog == null) {
            runningBusFilterDialog = new Dialog(this);
            runningBusFilterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            runningBusFilterDialog.setContentView(R.layout.filter_between_two_stations);
        }

        final Dialog dialog = CURRENT_SELECTED_TAB == SCHEDULE_TAB ? scheduleInGeneralBusFilterDialog : runningBusFilterDialog;
        // Window settings are applied again on every show: full width, height fitted to the
        // content, pinned to the bottom, with the dialog animation.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(wlp);

        final ImageView iv_SearchRouteBetweenStationsActivityFilterDialog_CloseBtn = (ImageView) dialog.findViewById(R.id.iv_SearchRouteBetweenStationsActivityFilterDialog_CloseBtn);
        final TextView tv_SearchRouteBetweenStationsActivityFilterDialog_ResetBtn = (TextView) dialog.findViewById(R.id.tv_SearchRouteBetweenStationsActivityFilterDialog_ResetBtn);
        final LinearLayout ll_bus_type_filter = (LinearLayout) dialog.findViewById(R.id.ll_bus_type_filter);
        final LinearLayout ll_search_route_no = (LinearLayout) dialog.findViewById(R.id.ll_search_route_no);
        LinearLayout ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn = (LinearLayout) dialog.findViewById(R.id.ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn);

        // Each setter installs an adapter only when the view has none, so content is rebuilt only
        // on first opening or after clearSelectedFilter.
        setTimeListToGridForDialog(dialog);
        setBusTypeToSpinner(dialog);
        setRouteNumber(dialog);
        // The bus type filter appears on both tabs; the route number filter appears only on the
        // running tab.
        int visibility = CURRENT_SELECTED_TAB == SCHEDULE_TAB ? View.GONE : View.VISIBLE;
        ll_bus_type_filter.setVisibility(View.VISIBLE);
        ll_search_route_no.setVisibility(visibility);

        // Reset clears this dialog's adapters so it reopens with nothing selected; resetFilter
        // then clears the tab's BusFilter and reloads.
        tv_SearchRouteBetweenStationsActivityFilterDialog_ResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelectedFilter(dialog);
                resetFilter();
                dialog.dismiss();
            }
        });

        // Apply only triggers a reload, because the grid and spinner listeners have already
        // written the choices into the tab's BusFilter.
        ll_SearchRouteBetweenStationsActivityFilterDialog_ApplyFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB) {
                    runningBusFilterApplied = true;
                    loadRoutesBetweenStationsListService("1");
                } else {
                    scheduleBusFilterApplied = true;
                    // Emptying the schedule cache means a filtered reply with no rows leaves
                    // nothing to show, and handleViewVisibility then shows the not-found panel.
                    scheduledBusList.clear();
                    callEndToEndLocationApi();
                }
                dialog.dismiss();
            }
        });

        // On a tab where no filter has ever been applied, closing drops the dialog's adapters, so
        // the next opening starts unselected. Choices already written into BusFilter are not
        // undone here.
        iv_SearchRouteBetweenStationsActivityFilterDialog_CloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(timeIntervalForDialogAdapter != null) {
                    if (!scheduleBusFilterApplied && CURRENT_SELECTED_TAB == SCHEDULE_TAB) {
                        clearSelectedFilter(dialog);
                    }
                    if (!runningBusFilterApplied && CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB) {
                        clearSelectedFilter(dialog);
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Puts the current tab's BusFilter back to the intent's service type with no route, time slot
     * or trip type, then reloads that tab. Setting refreshing first makes the running load skip
     * its cache and clear the adapter.
     */
    private void resetFilter() {
        BusFilter busFilterInstance = CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB ?
                BusFilter.getRunningBusFilterInstance() : BusFilter.getScheduleBusFilterInstance();
        busFilterInstance.setSelectedServiceType(getPreSelectedBusServiceTypesIfAvailable());
        busFilterInstance.setSelectedRouteId(0);
        busFilterInstance.setSelectedTimeRangeId(0);
        busFilterInstance.setSelectedTimeRange("0");
        TripSelectedID = 0;
        scheduleBusFilterApplied = false;
        runningBusFilterApplied = false;
        srl_BusList.setRefreshing(true);
        if (CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB) {
            loadRoutesBetweenStationsListService("1");
        } else {
            scheduledBusList.clear();
            callEndToEndLocationApi();
        }
    }

    /**
     * Removes the grid and spinner adapters so the next showFilterDialog rebuilds them with
     * nothing selected; a null dialog, one never shown, is ignored.
     */
    private void clearSelectedFilter(Dialog dialog) {
        if (dialog != null) {
            RecyclerView rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid = (RecyclerView) dialog.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid);
            rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid.setAdapter(null);

            Spinner spinner_busType = (Spinner) dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
            spinner_busType.setAdapter(null);

            Spinner spinner_route = (Spinner) dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
            spinner_route.setAdapter(null);
        }
    }

    /**
     * Builds the three-column time grid once per dialog, and only when slots exist; a type 1
     * callback writes the tapped slot into the current tab's BusFilter.
     */
    private void setTimeListToGridForDialog(Dialog dialog) {
        RecyclerView rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid = (RecyclerView) dialog.findViewById(R.id.rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid);
        if (timeRangeModelArrayList != null && timeRangeModelArrayList.size() > 0 && rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid.getAdapter() == null) {
            timeIntervalForDialogAdapter = new TimeIntervalForDialogAdapter(this, timeRangeModelArrayList, new TimeIntervalForDialogAdapter.TimeIntervalClickHandler() {
                @Override
                public void getTimeInterval(int type, TimeRangeModel timeRangeModel) {
                    if (type == 1) {
                        BusFilter busFilterInstance = CURRENT_SELECTED_TAB ==
                                SCHEDULE_TAB ? BusFilter.getScheduleBusFilterInstance()
                                : BusFilter.getRunningBusFilterInstance();
                        busFilterInstance.setSelectedTimeRangeId(timeRangeModel.getID());
                        String[] split = timeRangeModel.getRange().split("-");
                        // The range must contain a hyphen. For example, "6-9" is split and stored
                        // as "6:00:00,9:00:00", the comma form that the offline query converts.
                        busFilterInstance.setSelectedTimeRange(split[0].trim() + ":00:00" + "," + split[1].trim() + ":00:00");
                    }
                }
            });
            rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid.setLayoutManager(new GridLayoutManager(this, 3));
            rv_SearchRouteBetweenStationsActivityFilterDialog_TimeGrid.setAdapter(timeIntervalForDialogAdapter);
        }
    }

    /**
     * Lists the trip types after a placeholder with id 0, so spinner position i maps to
     * busTypeId.get(i).
     */
    private void setBusTypeToSpinner(final Dialog dialog) {
        Spinner prev_spinner_busType = (Spinner) dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_BusType);
        // Trip types are only available once the trip type request has succeeded
        if (getPlanJourneyTripTypeModelArrayList == null) {
            return;
        }
        final int size = getPlanJourneyTripTypeModelArrayList.size();
        ArrayList<String> list = new ArrayList<>(size);
        final ArrayList<Integer> busTypeId = new ArrayList<>(size);
        list.add(getString(R.string.select_bus_type));
        busTypeId.add(0);
        // An empty trip type list leaves the spinner without an adapter or a listener.
        if (getPlanJourneyTripTypeModelArrayList.size() > 0) {
            for (GetPlanJourneyTripTypeModel busTypeModel : getPlanJourneyTripTypeModelArrayList) {
                list.add(busTypeModel.getTriptypename());
                busTypeId.add(busTypeModel.getId());
            }

            if (prev_spinner_busType.getAdapter() == null) {
                ArrayAdapter<Object> dataAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, list.toArray());
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                prev_spinner_busType.setAdapter(dataAdapter);
            }

            final int selectedServiceIdx = prev_spinner_busType.getSelectedItemPosition();
            if (selectedServiceIdx != 0) {
                prev_spinner_busType.setSelection(selectedServiceIdx);
            }

            prev_spinner_busType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                    BusFilter busFilterInstance = CURRENT_SELECTED_TAB == SCHEDULE_TAB
                            ? BusFilter.getScheduleBusFilterInstance() : BusFilter.getRunningBusFilterInstance();
                    // Every selection, the placeholder included, sets the static TripSelectedID
                    // that callEndToEndLocationApi sends; the placeholder gives 0.
                    TripSelectedID = busTypeId.get(i);
                    // Position 0 restores the intent's service type; any other position stores the
                    // trip type id as the service type string, so id 5 becomes "5".
                    if (i == 0) {
                        busFilterInstance.setSelectedServiceType(getPreSelectedBusServiceTypesIfAvailable());
                    } else {
                        String serviceType = String.valueOf(busTypeId.get(i));
                        busFilterInstance.setSelectedServiceType(serviceType);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Fills the route spinner from the current tab's route list; an empty list, as before
     * loadFilterDialogData has run, leaves the spinner without an adapter or a listener.
     */
    private void setRouteNumber(Dialog dialog) {
        Spinner spinner_route = (Spinner) dialog.findViewById(R.id.sp_SearchRouteBetweenStationsActivityFilterDialog_ServiceNo);
        ArrayList<RouteData> routeDataArrayList = CURRENT_SELECTED_TAB == SCHEDULE_TAB ? scheduledBusRouteNumbersList : runningBusRouteNumbersList;
        int size = routeDataArrayList.size();
        ArrayList<String> list = new ArrayList<>(size);
        if (routeDataArrayList.size() > 0) {
            for (RouteData routeData : routeDataArrayList) {
                list.add(routeData.getRouteName());
            }

            if (spinner_route.getAdapter() == null) {
                ArrayAdapter<Object> dataAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, list.toArray());
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_route.setAdapter(dataAdapter);
            }

            final int selectedServiceIdx = spinner_route.getSelectedItemPosition();
            if (selectedServiceIdx != 0) {
                spinner_route.setSelection(selectedServiceIdx);
            }
            // The list is fixed when the dialog is built, so spinner positions keep matching the
            // entries the adapter was created from.
            final ArrayList<RouteData> busRouteNumbersList = routeDataArrayList;
            spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    BusFilter busFilterInstance = CURRENT_SELECTED_TAB == SCHEDULE_TAB
                            ? BusFilter.getScheduleBusFilterInstance() : BusFilter.getRunningBusFilterInstance();
                    // Position 0 is the placeholder and stores route id 0, meaning no route.
                    if (i == 0) {
                        busFilterInstance.setSelectedRouteId(0);
                    } else {
                        busFilterInstance.setSelectedRouteId(busRouteNumbersList.get(i).getRouteId());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Hides the loading overlay and progress bar, then shows the list or the not-found panel
     * depending on whether the current tab's cache has rows. It writes the tab count as the first
     * row's total, such as "(12)", or "(0)" when the cache is empty.
     */
    private void handleViewVisibility() {
        view_blank.setVisibility(View.GONE);
        pb_SearchRouteBetweenStationsActivity.setVisibility(View.GONE);
        List<?> betweenStationsModels = CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB ? runningBusList : scheduledBusList;
        if (!betweenStationsModels.isEmpty()) {
            ll_SearchRouteBetweenStationsActivity_DataNotFound.setVisibility(View.GONE);
            rv_SearchRouteBetweenStationsActivity_RouteList.setVisibility(View.VISIBLE);
        } else {
            ll_SearchRouteBetweenStationsActivity_DataNotFound.setVisibility(View.VISIBLE);
            rv_SearchRouteBetweenStationsActivity_RouteList.setVisibility(View.GONE);
        }

        String total =  (!betweenStationsModels.isEmpty()) ? ("(" + ((SearchRouteBetweenStationsModel) betweenStationsModels.get(0)).getTotalTrips() + ")") : "(0)";

        if(CURRENT_SELECTED_TAB == CURRENT_RUNNING_TAB){
            tvRunningSize.setText(total);
            tvRunningSize.setVisibility(View.VISIBLE);
            tvSceduleGeneralSize.setVisibility(View.GONE);
        }else if (CURRENT_SELECTED_TAB == SCHEDULE_TAB) {
            tvSceduleGeneralSize.setText(total);
            tvSceduleGeneralSize.setVisibility(View.VISIBLE);
            tvRunningSize.setVisibility(View.GONE);
        }

    }

    /**
     * The filters are singletons that outlive this screen, so both are cleared when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFilter.getScheduleBusFilterInstance().clearFilter();
        BusFilter.getRunningBusFilterInstance().clearFilter();
    }

    /**
     * Refresh drops the current tab's dialog adapters and resets its filter; resetFilter then
     * reloads the tab.
     */
    @Override
    public void onRefresh() {
        srl_BusList.setRefreshing(true);
        ll_SearchRouteBetweenStationsActivity_DataNotFound.setVisibility(View.GONE);
        if(CURRENT_SELECTED_TAB == SCHEDULE_TAB){
            clearSelectedFilter(scheduleInGeneralBusFilterDialog);
        }else{
            clearSelectedFilter(runningBusFilterDialog);
        }
        resetFilter();


    }

    /**
     * If a database operation is still running, nothing happens here; onDbSyncCompleted updates
     * the screen when it ends.
     */
    @Override
    public void onSyncCompleted() {
        if(!SyncOfflineRouteService.getInstance(this, this).isAnyDbOperationRunning()) {
            showUpdatedData();
        }
    }

    @Override
    public void onDbSyncCompleted() {
        showUpdatedData();
    }


    /**
     * Stops the refresh indicator, re-enables touch, clears the current tab's dialog selections
     * and reloads the tab with a reset filter.
     */
    private void showUpdatedData() {
        srl_BusList.setRefreshing(false);
        clearTouchFlag();
        Dialog nextDialog = CURRENT_SELECTED_TAB == SCHEDULE_TAB ? scheduleInGeneralBusFilterDialog : runningBusFilterDialog;
        if(nextDialog != null) {
            clearSelectedFilter(nextDialog);
        }
            resetFilter();


    }

    /**
     * A failed sync leaves the current list and filters as they were.
     */
    @Override
    public void onSyncFail() {
        srl_BusList.setRefreshing(false);
        clearTouchFlag();
        Toast.makeText(this, "Sync Failed", Toast.LENGTH_SHORT).show();
    }


    /**
     * While FLAG_NOT_TOUCHABLE is set the window ignores touches; clearTouchFlag removes the flag
     * when a sync succeeds or fails.
     */
    private void disableTouch() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void clearTouchFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Loads the trip types that fill the bus type spinner, then starts the schedule request from
     * either callback, so a failure here still loads the schedule.
     */
    private void callPlanJourenyTripType() {

        HashMap<String, Object> hashMap = ApiParams.provideRequestHashMap();
        new ApiCallListener(this).executeGenericJsonApiCall(
                Request.Method.POST, hashMap,
                "https://transit-api.example/Transistservice/GetPlanJourneyTripType_V1",
                new ApiCallListener.GenericJSONApiCallInterface<List<GetPlanJourneyTripTypeModel>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<GetPlanJourneyTripTypeModel>> response, String apiMethod) {

                        getPlanJourneyTripTypeModelArrayList = new ArrayList<>(response.getData());

                        // An empty reply shows a toast but still goes on to the schedule request.
                        if (getPlanJourneyTripTypeModelArrayList == null || getPlanJourneyTripTypeModelArrayList.size() <= 0) {
                            ToastUtil.showToast(SearchRouteBetweenStationsActivity.this, "Trip not found");
                        }

                        callEndToEndLocationApi();
                    }

                    @Override
                    public void onFail(String error, String apiMethod) {
                        view_blank.setVisibility(View.GONE);
                        ToastUtil.showToast(SearchRouteBetweenStationsActivity.this, error);
                        callEndToEndLocationApi();
                    }
                }, GetPlanJourneyTripTypeModel.class);

    }

    /**
     * Requests the schedule list between the two stations. From the filter, only the schedule time
     * slot and TripSelectedID are sent; the service type comes from the intent, so the spinner's
     * service type choice does not reach this request.
     */
    private void callEndToEndLocationApi() {

        HashMap<String, Object> hashMap = ApiParams.provideRequestHashMap();
        hashMap.put("sourceId",fromStationId);
        hashMap.put("DestinationId",toStationId);
        hashMap.put("IsRunning", 0);
        hashMap.put("busservicetype", getPreSelectedBusServiceTypesIfAvailable());
        hashMap.put("schTimeMasterID", BusFilter.getScheduleBusFilterInstance().getSelectedTimeRangeId());
        hashMap.put("userid", PreferenceUtil.getUserId(this));
        hashMap.put("planJourenyTripType", TripSelectedID);

        String jsonData = new Gson().toJson(hashMap);
        System.out.println("GET_LOCATION_DATA_END_TO_END : " + jsonData);

        new ApiCallListener(this, !srl_BusList.isRefreshing()).executeGenericJsonApiCall(
                Request.Method.POST, hashMap,
                "https://transit-api.example/Transistservice/GetLocationDataEndtoEnd_v2_ControlPoint",
                new ApiCallListener.GenericJSONApiCallInterface<List<LocationDataEndtoEnd>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<LocationDataEndtoEnd>> response, String apiMethod) {
                        ArrayList<?> betweenStationsModels = new ArrayList<>(response.getData());
                        srl_BusList.setRefreshing(false);
                        // Rows are shown under the schedule tab, whichever tab was active when the
                        // request started.
                        if (betweenStationsModels.size() > 0) {
                            CURRENT_SELECTED_TAB = SCHEDULE_TAB;
                            switchTab();
                            showSearchRouteBetweenStationList(betweenStationsModels, String.valueOf(SCHEDULE_TAB));
                            handleViewVisibility();

                        } else if (!scheduleBusFilterApplied) {
                            openNearByStops();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleViewVisibility();
                                    finish();
                                }
                            },200);

                        } else {
                            // With an applied filter, an empty result keeps this screen open and
                            // shows the not-found panel.
                            handleViewVisibility();
                        }
                    }

                    @Override
                    public void onFail(String error, String apiMethod) {
                        srl_BusList.setRefreshing(false);
                        view_blank.setVisibility(View.GONE);
                        ToastUtil.showToast(SearchRouteBetweenStationsActivity.this, error);
                    }
                }, LocationDataEndtoEnd.class);
    }

    private void openNearByStops() {

        startActivity(StopActivity.provideNearByStopsIntent(this, fromLocationLatiLong));
    }
}
