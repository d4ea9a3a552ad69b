/*
 * Lets the user pick a starting stop and a destination stop, optionally narrow them to some
 * service types, and then open a route search between them. Stop and filter choices come back from
 * other screens through DialogFragmentForResultReceiverUtils callbacks and are held in
 * fromStopInfo, toStopInfo, selectedServices and selectedServiceIds until a search starts or a
 * recent item is tapped, which resets all of them. Recent searches are fetched from the server
 * into recentLocationDataList whenever that list is empty on resume, and the same list is handed
 * to the adapter. Favourites are sent to the server, and a local database path stores them under a
 * device id. The ApiModel static fields SelectedFromStation and SelectedToStation are shared with
 * other screens and are cleared or set here as the stops change.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.EmergencyMessage;
import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.HomeActivity;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters.RecentSearchBusBetweenStationsAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.ApiModel;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.api.bean.RecentSearchBetweenStations;
import com.torrazo.ctulivetrack.api.bean.RecentSearchListResponse;
import com.torrazo.ctulivetrack.api.bean.ServiceListModel;
import com.torrazo.ctulivetrack.api.bean.StationsList;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.dbhelper.dao.FavouriteDataService;
import com.torrazo.ctulivetrack.utils.DialogFragmentForResultReceive.DialogFragmentForResultReceiverUtils;
import com.torrazo.ctulivetrack.utils.LocaleManager;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

/**
 * Screen for searching buses between two stops; it handles its own clicks and receives emergency
 * banner updates through getEmergencyValues.
 */
public class BusBetweenTwoLocationActivity extends LanguageSettingsActivity implements View.OnClickListener, EmergencyMessage.GetEmergencyData {

    private LinearLayout ll_BusBtnTwoLocActivity_FromStationBtn, ll_BusBtnTwoLocActivity_ToStationBtn,
            ll_BusBtnTwoLocActivity_DataNotFound, ll_BusBtnTwoLocActivity_SearchBusBtn, ll_BusBtnTwoLocActivity_SwipeBtn, lnTopRecentTitle;
    private RecyclerView rv_BusBtnTwoLocActivity_RecentSearchList;
    private TextView tv_BusBtnTwoLocActivity_FromStationName, tv_BusBtnTwoLocActivity_ToStationName, tv_BusBtnTwoLocActivity_FilterServiceBtn, tv_BusBtnTwoLocActivity_ServiceNames,
            tv_BusBtnTwoLocActivity_CurrentLoc, txttotalcountRecent;
    private ImageView iv_BusBtnTwoLocActivity_HomeBtn, iv_BusBtnTwoLocActivity_FavBtn;
    /**
     * Stops chosen by the user; either one stays null until chosen, and both go back to null after
     * a search starts.
     */
    private StationsList fromStopInfo, toStopInfo;
    private ArrayList<ServiceListModel> selectedServices;
    /**
     * Comma-separated service type ids sent as serviceId: "0" until the filter is first changed,
     * "" after clearFilter, or a list such as "3,7" after a selection.
     */
    private String selectedServiceIds = "0";
    private ProgressBar pb_BusBtnTwoLocActivity;
    FrameLayout fmtoprecent;
    LinearLayout ll_TrackBusServiceNoActivity_annoucement;
    NestedScrollView scrollView;
    TextView tv_TrackBusServiceNoActivity_annoucement;
    /**
     * Set to 1 after onCreate and reset to 0 whenever a non-empty recent list is shown.
     */
    int intCall = 0;
    /**
     * One list instance for the whole activity; it is cleared and refilled in place, so the
     * adapter built from it sees the same object.
     */
    ArrayList<RecentSearchBetweenStations> recentLocationDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved language to the resource configuration before the layout is inflated
        // and the views are looked up.
        getResources().getConfiguration().setLocale(new Locale(LocaleManager.getLanguage(this)));

        setContentView(R.layout.activity_plan_journey);
        TrackHelper.track().screen("/activity/bus_between_two_location/BusBetweenTwoLocationActivity")
                .title("Search Buses By Bus Stops").with(((MyApplication) getApplication()).getTracker());
        // Every view lookup and click listener must be set up before onResume, which reads the
        // station name fields.
        initialize();
        intCall = 1;
    }

    private void initialize() {
        ll_TrackBusServiceNoActivity_annoucement = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        tv_TrackBusServiceNoActivity_annoucement = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        try {
            // The banner text comes from the entry at index 2 of the shared list; any exception
            // here, such as a missing list or too few entries, hides the banner instead of
            // crashing the screen.
            EmergencyMessageInfo emergencyMessageInfo = HomeActivity.emergencyMessageInfoList.get(2);
            if (TextUtils.equals(emergencyMessageInfo.getIsDisplay(), "1")) {
                ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.VISIBLE);
                tv_TrackBusServiceNoActivity_annoucement.setSelected(true);

                String selectedLanguage = LocaleManager.getLanguage(this);
                // For English the English text is preferred, falling back to the regional text
                // when it is empty; for any other language the order is reversed.
                if (!TextUtils.isEmpty(selectedLanguage) && TextUtils.equals(selectedLanguage, "en")) {
                    tv_TrackBusServiceNoActivity_annoucement.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInEnglish()) ? emergencyMessageInfo.getMessageInRegional() : emergencyMessageInfo.getMessageInEnglish());
                } else {
                    tv_TrackBusServiceNoActivity_annoucement.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInRegional()) ? emergencyMessageInfo.getMessageInEnglish() : emergencyMessageInfo.getMessageInRegional());
                }
            } else {
                ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.GONE);
        }


        rv_BusBtnTwoLocActivity_RecentSearchList = findViewById(R.id.rv_BusBtnTwoLocActivity_RecentSearchList);

        tv_BusBtnTwoLocActivity_CurrentLoc = findViewById(R.id.tv_BusBtnTwoLocActivity_CurrentLoc);
        tv_BusBtnTwoLocActivity_FromStationName = findViewById(R.id.tv_BusBtnTwoLocActivity_FromStationName);
        tv_BusBtnTwoLocActivity_ToStationName = findViewById(R.id.tv_BusBtnTwoLocActivity_ToStationName);
        tv_BusBtnTwoLocActivity_ServiceNames = findViewById(R.id.tv_BusBtnTwoLocActivity_ServiceNames);
        tv_BusBtnTwoLocActivity_FilterServiceBtn = findViewById(R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn);

        ll_BusBtnTwoLocActivity_FromStationBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_FromStationBtn);
        ll_BusBtnTwoLocActivity_ToStationBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_ToStationBtn);
        ll_BusBtnTwoLocActivity_SearchBusBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn);
        ll_BusBtnTwoLocActivity_SwipeBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_SwipeBtn);

        ll_BusBtnTwoLocActivity_DataNotFound = findViewById(R.id.ll_BusBtnTwoLocActivity_DataNotFound);
        // Hidden until the recent search result decides between the list and the not-found view.
        ll_BusBtnTwoLocActivity_DataNotFound.setVisibility(View.GONE);

        iv_BusBtnTwoLocActivity_HomeBtn = findViewById(R.id.iv_BusBtnTwoLocActivity_HomeBtn);
        iv_BusBtnTwoLocActivity_FavBtn = findViewById(R.id.iv_BusBtnTwoLocActivity_FavBtn);

        pb_BusBtnTwoLocActivity = findViewById(R.id.pb_BusBtnTwoLocActivity);
        lnTopRecentTitle = findViewById(R.id.lnTopRecentTitle);
        fmtoprecent = findViewById(R.id.fmtoprecent);
        txttotalcountRecent = findViewById(R.id.txttotalcountRecent);

        ll_TrackBusServiceNoActivity_annoucement = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        tv_TrackBusServiceNoActivity_annoucement = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        tv_TrackBusServiceNoActivity_annoucement.setSelected(true);

        // The progress bar and the recent-search header start hidden; showRecentList reveals the
        // header only when there are results.
        pb_BusBtnTwoLocActivity.setVisibility(View.GONE);
        lnTopRecentTitle.setVisibility(View.GONE);
        fmtoprecent.setVisibility(View.GONE);
        scrollView = findViewById(R.id.scrollView);

        // The scroll view can take focus ahead of its children, so opening the screen does not
        // hand focus to a child inside it.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        ll_BusBtnTwoLocActivity_FromStationBtn.setOnClickListener(this);
        ll_BusBtnTwoLocActivity_ToStationBtn.setOnClickListener(this);
        tv_BusBtnTwoLocActivity_FilterServiceBtn.setOnClickListener(this);
        ll_BusBtnTwoLocActivity_SearchBusBtn.setOnClickListener(this);
        iv_BusBtnTwoLocActivity_HomeBtn.setOnClickListener(this);
        iv_BusBtnTwoLocActivity_FavBtn.setOnClickListener(this);
        ll_BusBtnTwoLocActivity_SwipeBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When both labels are blank, no stop is chosen, so the shared static selections are reset
        // too; this is the case after a search has cleared the labels.
        if (TextUtils.isEmpty(tv_BusBtnTwoLocActivity_FromStationName.getText().toString().trim()) &&
                TextUtils.isEmpty(tv_BusBtnTwoLocActivity_ToStationName.getText().toString().trim())) {
            ApiModel.SelectedFromStation = "";
            ApiModel.SelectedToStation = "";
        }
        // The list is empty on first start and after clearFromAndToStationName, so returning from
        // a search fetches recent searches again, while a plain resume keeps the current list.
        if (recentLocationDataList.isEmpty()) {
            getRecentSearchService();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_BusBtnTwoLocActivity_HomeBtn:
                finish();
                break;
            case R.id.iv_BusBtnTwoLocActivity_FavBtn:
                // Both stops must be set before validate runs; after this check validate can only
                // fail when both ends are the same stop, hence the not-same message.
                if (fromStopInfo == null || toStopInfo == null)
                    Toast.makeText(this, getResources().getString(R.string.select_from_to_location), Toast.LENGTH_SHORT).show();
                else {
                    if (validate()) {
                        favStations();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.fom_to_not_same), Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn:
                Intent intent = new Intent(this, ServiceTypeListActivity.class);
                // The current selection goes along so the type list can show it as already chosen.
                intent.putExtra("selectedServices", selectedServices);
                new DialogFragmentForResultReceiverUtils(this, intent, new DialogFragmentForResultReceiverUtils.ResultListener() {
                    @Override
                    public void onActivityResult(Intent data) {
                        // A null result leaves the current filter untouched; a returned empty or
                        // missing list clears it.
                        if (data != null) {
                            selectedServiceIds = "";
                            selectedServices = null;
                            selectedServices = (ArrayList<ServiceListModel>) data.getSerializableExtra("selectedServiceType");
                            if (selectedServices == null || selectedServices.size() <= 0) {
                                clearFilter();
                            } else {
                                String tempSelectedServiceNameStr = "";
                                // The button shows a plural count, e.g. "2 selected" style text
                                // for two types, using the count as the format argument.
                                tv_BusBtnTwoLocActivity_FilterServiceBtn.setText(getResources().getQuantityString(R.plurals.selected_service_types, selectedServices.size(), selectedServices.size()));
                                for (int itr = 0; itr < selectedServices.size(); itr++) {
                                    tempSelectedServiceNameStr += "," + selectedServices.get(itr).getServiceTypeName();
                                    selectedServiceIds += "," + selectedServices.get(itr).getServiceTypeId();
                                }
                                // Every id was added with a leading comma, so removing the first
                                // comma gives the list; e.g. ids 3 and 7 build ",3,7" and end as
                                // "3,7". The names string is trimmed the same way on the next
                                // lines.
                                selectedServiceIds = selectedServiceIds.replaceFirst(",", "");
                                System.out.println("selectedServices : " + tempSelectedServiceNameStr + " selectedServiceIds : " + selectedServiceIds);
                                tv_BusBtnTwoLocActivity_ServiceNames.setText(tempSelectedServiceNameStr.replaceFirst(",", ""));
                            }
                        }
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_BusBtnTwoLocActivity_FromStationBtn:
                // The "from" extra tells the stop list which end is being chosen; the chosen stop
                // returns under "stopsForFilter".
                new DialogFragmentForResultReceiverUtils(this, new Intent(this, FilterStopsFromListActivity.class).putExtra("from", "from"), new DialogFragmentForResultReceiverUtils.ResultListener() {
                    @Override
                    public void onActivityResult(Intent data) {
                        if (data != null) {
                            fromStopInfo = (StationsList) data.getSerializableExtra("stopsForFilter");
                            // The label is updated only when a stop came back; the view then
                            // scrolls to the top so the chosen stops are visible.
                            if (fromStopInfo != null)
                                tv_BusBtnTwoLocActivity_FromStationName.setText(Utils.isNull(fromStopInfo.getStationName()));
                            scrollView.smoothScrollTo(0, 0);
                        }
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_BusBtnTwoLocActivity_ToStationBtn:
                // Same flow as the starting stop, with "to" as the extra and toStopInfo as the
                // target.
                new DialogFragmentForResultReceiverUtils(this, new Intent(this, FilterStopsFromListActivity.class).putExtra("from", "to"), new DialogFragmentForResultReceiverUtils.ResultListener() {
                    @Override
                    public void onActivityResult(Intent data) {
                        if (data != null) {
                            toStopInfo = (StationsList) data.getSerializableExtra("stopsForFilter");
                            if (toStopInfo != null)
                                tv_BusBtnTwoLocActivity_ToStationName.setText(Utils.isNull(toStopInfo.getStationName()));
                            scrollView.smoothScrollTo(0, 0);
                        }
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_BusBtnTwoLocActivity_SwipeBtn:
                swipeStations();
                break;
            case R.id.ll_BusBtnTwoLocActivity_SearchBusBtn:
                // When validate fails with a null stop it has already shown a toast; the else
                // branch below covers the remaining case of the same stop at both ends.
                if (validate()) {
                    // The shared selections are cleared before the search screen opens, since this
                    // screen's own fields are reset right after.
                    ApiModel.SelectedFromStation = "";
                    ApiModel.SelectedToStation = "";
                    Intent i = new Intent(this, SearchRouteBetweenStationsActivity.class);
                    i.putExtra("fromStationName", fromStopInfo.getStationName());
                    // Station ids are sent as strings; the starting stop's coordinates go along as
                    // a LatLng.
                    i.putExtra("fromStationId", String.valueOf(fromStopInfo.getStationId()));
                    i.putExtra("toStationName", toStopInfo.getStationName());
                    i.putExtra("toStationId", String.valueOf(toStopInfo.getStationId()));
                    i.putExtra("serviceId", selectedServiceIds);
                    i.putExtra("from_location_coordinates", new LatLng(fromStopInfo.getLatitude(), fromStopInfo.getLongitude()));

                    startActivity(i);
                    // After launching, the stops, labels, recent list and filter are all reset, so
                    // the next onResume fetches the recent list again and clears the shared
                    // selections.
                    fromStopInfo = null;
                    toStopInfo = null;
                    clearFromAndToStationName();
                    clearFilter();
                } else if (fromStopInfo != null && toStopInfo != null) {
                    Toast.makeText(this, getResources().getString(R.string.fom_to_not_same), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Checks that both stops have been chosen and differ. The same stop at both ends fails
     * without a toast, so the caller shows that message.
     */
    private boolean validate() {
        if (fromStopInfo == null) {
            Toast.makeText(this, getString(R.string.from_station_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (toStopInfo == null) {
            Toast.makeText(this, getString(R.string.to_station_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Ids are compared through their string form, so the check works whatever numeric type
        // getStationId returns.
        if (TextUtils.equals(String.valueOf(fromStopInfo.getStationId()), String.valueOf(toStopInfo.getStationId()))) {
            return false;
        }

        return true;
    }

    private void clearFromAndToStationName() {
        tv_BusBtnTwoLocActivity_FromStationName.setText("");
        tv_BusBtnTwoLocActivity_ToStationName.setText("");
        // Emptying the list is what makes the next onResume reload recent searches from the
        // server.
        recentLocationDataList.clear();

    }

    private void clearFilter() {
        // The empty string here differs from the "0" the field starts with, so searches after a
        // clear send an empty serviceId.
        selectedServiceIds = "";
        selectedServices = null;
        tv_BusBtnTwoLocActivity_ServiceNames.setText("");
        tv_BusBtnTwoLocActivity_FilterServiceBtn.setText(getString(R.string.filter_service_types));
    }

    /**
     * Sends the chosen pair to the server as a favourite, identified by stop names rather than
     * station ids.
     */
    private void favStations() {

        Map<String, Object> request = ApiParams.provideRequestHashMap();
        request.put("userid", PreferenceUtil.getUserId(this));
        // FavouritesTypeID 1 and routeid 0 are sent as fixed values for a stop-to-stop favourite.
        request.put("FavouritesTypeID", 1);
        request.put("FromLocationName", fromStopInfo.getStationName());
        request.put("ToLocationName", toStopInfo.getStationName());
        request.put("routeid", 0);
        ApiCallListener apiCallListener = new ApiCallListener(this);
        // Status 1 means the favourite was added and 5 means it already exists. Any other status
        // shows a server error, as does a failed call. An empty or null data list shows nothing.
        apiCallListener.executeJsonApiCall(Request.Method.POST, request, "https://transit-api.example/Transistservice/InsertFavouritesData_Pilot_V1", new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apiName) {

                        FavouriteItemResponse favouriteItemResponse = (FavouriteItemResponse) response;

                        List<FavouriteItemResponse.StatusData> mStatusDataList = favouriteItemResponse.getData();
                        if (mStatusDataList != null && !mStatusDataList.isEmpty()) {
                            if (mStatusDataList.get(0).getStatus() == 1) {
                                ToastUtil.showToast(BusBetweenTwoLocationActivity.this, getString(R.string.fav_route_success_msg));
                            } else if (mStatusDataList.get(0).getStatus() == 5) {
                                ToastUtil.showToast(BusBetweenTwoLocationActivity.this, getString(R.string.fav_route_exists_msg));
                            } else {
                                ToastUtil.showToast(BusBetweenTwoLocationActivity.this, getString(R.string.server_error));
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String apiName) {
                        ToastUtil.showToast(BusBetweenTwoLocationActivity.this, getString(R.string.server_error));
                    }
                },
                FavouriteItemResponse.class);
    }

    /**
     * Stores the chosen pair as a favourite in the local database instead of on the server; both
     * stops must be non-null before calling.
     */
    private void offlineFavouriteImplementation() {
        // The device id is read as a string with "0" as the default and parsed as an int, so a
        // non-numeric stored value throws NumberFormatException.
        String android_id = PreferenceUtil.getPref(this).getString("DEVICE_ID", "0");
        FavouriteMaster favouriteMaster = new FavouriteMaster();
        favouriteMaster.setServiceno("0");
        favouriteMaster.setDeviceID(Integer.parseInt(android_id));
        favouriteMaster.setFavouritesTypeID(1);
        favouriteMaster.setFromLocationName(fromStopInfo.getStationName());
        favouriteMaster.setToLocationName(toStopInfo.getStationName());
        // Creation and modification times share one millisecond timestamp, stored as a string.
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        favouriteMaster.setCreatedon(currentTimeMillis);
        favouriteMaster.setModifiedon(currentTimeMillis);

        // A matching favourite already stored shows the exists message; otherwise it is inserted,
        // and the success message appears only when the insert returns a positive result, with
        // nothing shown otherwise.
        if (FavouriteDataService.getInstance(this).countOfFavouriteData(favouriteMaster) > 0)
            Toast.makeText(this, getString(R.string.fav_route_exists_msg), Toast.LENGTH_SHORT).show();
        else {
            if (FavouriteDataService.getInstance(this).insertOrReplaceFavouriteTripData(favouriteMaster) > 0)
                Toast.makeText(this, getString(R.string.fav_route_success_msg), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Swaps the starting and destination stops; with either one missing it only shows a toast.
     */
    private void swipeStations() {
        if (fromStopInfo == null || toStopInfo == null)
            Toast.makeText(this, R.string.please_select_from_and_to_stations_to_swipe, Toast.LENGTH_SHORT).show();
        else {
            // Each original is first copied into a fresh temporary and then refilled from the
            // other temporary, so neither original is overwritten before it has been read, and
            // both fields keep their own objects.
            StationsList fromInfo = new StationsList();
            StationsList toInfo = new StationsList();

            fromInfo.copyObject(toStopInfo);
            toInfo.copyObject(fromStopInfo);

            fromStopInfo.copyObject(fromInfo);
            toStopInfo.copyObject(toInfo);

            // The shared static selections follow the swapped order, unlike a search, which clears
            // them.
            ApiModel.SelectedFromStation = fromStopInfo.getStationName();
            ApiModel.SelectedToStation = toStopInfo.getStationName();

            tv_BusBtnTwoLocActivity_FromStationName.setText(fromStopInfo.getStationName());
            tv_BusBtnTwoLocActivity_ToStationName.setText(toStopInfo.getStationName());
        }
    }


    /**
     * Fetches the user's recent stop-to-stop searches; Type 1 selects that kind of list on the
     * server.
     */
    private void getRecentSearchService() {
        Map<String, Object> request = ApiParams.provideRequestHashMap();
        request.put("Type", 1);
        request.put("userid", PreferenceUtil.getUserId(this));

        ApiCallListener apiCallListener = new ApiCallListener(this);
        apiCallListener.executeJsonApiCall(Request.Method.POST, request, "https://transit-api.example/Transistservice/GetRecentSearchList_v1", new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse response, String apiName) {

                        // A null or unsuccessful response, like a failed call, leaves the current
                        // list and views as they are.
                        if (response != null && response.isIssuccess()) {
                            RecentSearchListResponse recentsearchListResponse = (RecentSearchListResponse) response;
                            List<RecentSearchBetweenStations> dataList = recentsearchListResponse.getRecentSearchBetweenStationsList();

                            // Results replace the contents of the field list, and that same list is
                            // handed to the adapter.
                            recentLocationDataList.clear();
                            recentLocationDataList.addAll(dataList);
                            showRecentList(recentLocationDataList);
                        }
                    }

                    @Override
                    public void onFail(String errorMessage, String apiName) {

                    }
                },
                RecentSearchListResponse.class);
    }

    /**
     * Shows the recent list with its header and count when there are entries, otherwise hides the
     * list and shows the not-found view.
     */
    private void showRecentList(ArrayList<RecentSearchBetweenStations> recentLocationDataList) {


        if (recentLocationDataList != null && !recentLocationDataList.isEmpty()) {

            rv_BusBtnTwoLocActivity_RecentSearchList.setVisibility(View.VISIBLE);
            ll_BusBtnTwoLocActivity_DataNotFound.setVisibility(View.GONE);

            // The header is hidden first and shown again below once the count text is set.
            intCall = 0;
            lnTopRecentTitle.setVisibility(View.GONE);
            fmtoprecent.setVisibility(View.GONE);

            if (!recentLocationDataList.isEmpty()) {

                // The count is passed to the string format as text, e.g. a list of 4 entries fills
                // in "4".
                txttotalcountRecent.setText(String.format(getString(R.string.top_recent_search), String.valueOf(recentLocationDataList.size())));
                lnTopRecentTitle.setVisibility(View.VISIBLE);
                fmtoprecent.setVisibility(View.VISIBLE);
                showRecentSearchList(recentLocationDataList);
            } else {

                lnTopRecentTitle.setVisibility(View.GONE);
                fmtoprecent.setVisibility(View.GONE);
            }
        } else {
            rv_BusBtnTwoLocActivity_RecentSearchList.setVisibility(View.GONE);
            ll_BusBtnTwoLocActivity_DataNotFound.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Builds a new adapter on every call over the given list and wires tapping an entry to a route
     * search.
     */
    private void showRecentSearchList(ArrayList<RecentSearchBetweenStations> recentLocationDataList) {
        RecentSearchBusBetweenStationsAdapter fromBetweenStationsAdapter = new RecentSearchBusBetweenStationsAdapter(this, recentLocationDataList, new RecentSearchBusBetweenStationsAdapter.OnRecentListClickListener() {
            @Override
            public void onRecentItemClicked(RecentSearchBetweenStations recentData) {

                if (recentData != null) {
                    Intent intent = new Intent(BusBetweenTwoLocationActivity.this, SearchRouteBetweenStationsActivity.class);
                    intent.putExtra("fromStationName", recentData.getFromStationName());
                    intent.putExtra("fromStationId", String.valueOf(recentData.getFromStationID()));
                    intent.putExtra("toStationName", recentData.getToStationName());
                    intent.putExtra("toStationId", String.valueOf(recentData.getToStationID()));
                    // A recent entry without a service type sends an empty serviceId, which
                    // matches the cleared filter.
                    intent.putExtra("serviceId", recentData.getServicetypeId() == null ? "" : recentData.getServicetypeId());
                    intent.putExtra("from_location_coordinates", new LatLng(recentData.getLatitude(), recentData.getLongitude()));

                    startActivity(intent);
                    // Starting a search from a recent entry resets the same state as the search
                    // button, so the next onResume refetches the list.
                    fromStopInfo = null;
                    toStopInfo = null;
                    clearFromAndToStationName();
                    clearFilter();
                }
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_BusBtnTwoLocActivity_RecentSearchList.setLayoutManager(mLayoutManager);
        rv_BusBtnTwoLocActivity_RecentSearchList.setItemAnimator(new DefaultItemAnimator());
        rv_BusBtnTwoLocActivity_RecentSearchList.setAdapter(fromBetweenStationsAdapter);

    }

    /**
     * Looks up the address of a position and shows it in the current-location label; failures are
     * only logged.
     */
    private void getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // At most one address is requested from the platform geocoder.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                // Address lines from index 0 through the max index are joined, each followed by a
                // newline; e.g. two lines give "line0\nline1\n". A max index of -1 adds no lines
                // and leaves the label empty.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                tv_BusBtnTwoLocActivity_CurrentLoc.setText(strAdd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEmergencyValues(String isDisplay, EmergencyMessageInfo emergencyDisplayInfo) {
        if (TextUtils.equals(isDisplay, "1")) {
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.VISIBLE);
            // Only the English text is used here, shown as empty when missing, unlike initialize,
            // which chooses by the selected language and falls back to the other text.
            tv_TrackBusServiceNoActivity_annoucement.setText(Utils.isEmpty(emergencyDisplayInfo.getMessageInEnglish()) ? "" : emergencyDisplayInfo.getMessageInEnglish());
        } else {
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.GONE);
        }
    }


    /**
     * Works like showRecentList, but writes the header with a fixed English pattern, e.g. three
     * entries give "Top(3) Recent Search".
     */
    private void showRecentSearchedData(ArrayList<RecentSearchBetweenStations> recentDataMasterList) {
        if (recentDataMasterList != null && recentDataMasterList.size() > 0) {

            rv_BusBtnTwoLocActivity_RecentSearchList.setVisibility(View.VISIBLE);
            ll_BusBtnTwoLocActivity_DataNotFound.setVisibility(View.GONE);

            intCall = 0;
            lnTopRecentTitle.setVisibility(View.GONE);
            fmtoprecent.setVisibility(View.GONE);
            txttotalcountRecent.setText("Top(" + recentDataMasterList.size() + ") Recent Search");

            lnTopRecentTitle.setVisibility(View.VISIBLE);
            fmtoprecent.setVisibility(View.VISIBLE);
            showRecentSearchList(recentDataMasterList);
        } else {
            rv_BusBtnTwoLocActivity_RecentSearchList.setVisibility(View.GONE);
            ll_BusBtnTwoLocActivity_DataNotFound.setVisibility(View.VISIBLE);
        }

    }
}
