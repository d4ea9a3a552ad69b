/*
 * Shows a searchable list of all vehicles, lets the user open one vehicle's details, and shows an
 * announcement banner. onCreate binds views through addViews, asks EmergencyMessage for banner
 * data, which arrives in getEmergencyValues, and starts GetVehicleList, whose background step only
 * posts loadVehicleListService back to the UI thread. A successful response becomes
 * vehicleNumberInfos and goes to setVehicleListData, which builds a new adapter and reapplies the
 * current search text. Typing in the search box filters through that adapter, the close button
 * clears the text, and swipe-to-refresh repeats the same request.
 */
package com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrazo.ctulivetrack.EmergencyMessage;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.track_bus_by_vehicle_number.searcgByVehicleNiAdapters.TrackByVehicleNumberAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.AllVehicleListResponse;
import com.torrazo.ctulivetrack.api.bean.EmergencyMessageInfo;
import com.torrazo.ctulivetrack.api.bean.VehicleNumberInfo;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import com.android.volley.Request;

public class TrackByVehicleNumber extends LanguageSettingsActivity implements View.OnClickListener, EmergencyMessage.GetEmergencyData {

    RecyclerView vehicleNoList;
    TrackByVehicleNumberAdapter trackByVehicleNumberAdapter;
    /**
     * Copy of the last non-empty vehicle list from the server; it is replaced on each successful
     * load and stays null until the first one.
     */
    ArrayList<VehicleNumberInfo> vehicleNumberInfos;
    TextView tvnorecord, tv_toolbar_title;
    EditText edtsearchVehicleNumber;
    ImageView img_back, iv_TrackByVehicleNumber_CloseBtn;
    TextView tv_TrackBusServiceNoActivity_annoucement;
    LinearLayout ll_TrackBusServiceNoActivity_annoucement, vehicleDataTitle;
    private SwipeRefreshLayout rv_TrackByVehicleNumber_SwipeRefreshLayout;
    private ProgressBar pb_TrackByVehicleNumber;
    TextView tv_no_data_found;
    private FrameLayout fl_vehicle_list;
    LinearLayout noDataFoundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_vehicle_number);
        addViews();
        // Registers this activity to receive banner data for this screen; the result comes back
        // through getEmergencyValues.
        EmergencyMessage.provideEmergencyValues(EmergencyMessage.TRACK_BY_VEHICLE_NUMBER, this);
        // The first load; after this, the list is reloaded only by swipe-to-refresh.
        new GetVehicleList().execute();
    }

    @Override
    public void getEmergencyValues(String messageDisplayInfo, EmergencyMessageInfo emergencyMessageInfo) {
        // Only the exact string "1" shows the banner; any other value hides it, including null,
        // since TextUtils.equals accepts null. The banner shows the English message, or an empty
        // string when Utils.isEmpty reports that message empty.
        if (TextUtils.equals(messageDisplayInfo, "1")) {
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.VISIBLE);
            tv_TrackBusServiceNoActivity_annoucement.setText(Utils.isEmpty(emergencyMessageInfo.getMessageInEnglish()) ? "" : emergencyMessageInfo.getMessageInEnglish());
        } else
            ll_TrackBusServiceNoActivity_annoucement.setVisibility(View.GONE);
    }

    /**
     * The background step does no network work itself: showVehicleList posts the request back onto
     * the UI thread, so the call starts from the main thread.
     */
    public class GetVehicleList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            showVehicleList();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private void showVehicleList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadVehicleListService();
            }
        });

    }

    /**
     * Opens TrackByVehicleNoDetailsActivity for the tapped row and passes the vehicle id, not the
     * displayed bus number, under the "vehicleDetails" extra; a null selection opens nothing.
     */
    TrackByVehicleNumberAdapter.ItemClick vehicleListClickHandler = new TrackByVehicleNumberAdapter.ItemClick() {
        @Override
        public void onItemClick(VehicleNumberInfo selectedVehicle) {
            if (selectedVehicle != null) {
                Intent intent = new Intent(TrackByVehicleNumber.this, TrackByVehicleNoDetailsActivity.class);
                intent.putExtra("vehicleDetails", selectedVehicle.getVehicleid());
                startActivity(intent);
            }
        }
    };

    /**
     * Looks up the views and wires the listeners; it must run before any other method here touches
     * these fields, which is why onCreate calls it first.
     */
    private void addViews() {
        rv_TrackByVehicleNumber_SwipeRefreshLayout = findViewById(R.id.rv_TrackByVehicleNumber_SwipeRefreshLayout);
        rv_TrackByVehicleNumber_SwipeRefreshLayout.setColorSchemeResources(com.torrazo.ctulivetrack.R.color.black);
        edtsearchVehicleNumber = findViewById(R.id.edtsearchVehicleNumber);
        vehicleNoList = findViewById(R.id.vehicleNoList);
        tvnorecord = findViewById(R.id.tvnorecord);

        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        iv_TrackByVehicleNumber_CloseBtn = findViewById(R.id.iv_TrackByVehicleNumber_CloseBtn);
        tv_toolbar_title.setText(getString(R.string.track_bus_by_bus_number));
        img_back = findViewById(R.id.img_back);
        ll_TrackBusServiceNoActivity_annoucement = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        tv_TrackBusServiceNoActivity_annoucement = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        vehicleDataTitle = findViewById(R.id.vehicleDataTitle);
        fl_vehicle_list = findViewById(R.id.fl_vehicle_list);
        // Marquee text in a TextView scrolls only while the view is selected, so the announcement
        // is marked selected up front.
        tv_TrackBusServiceNoActivity_annoucement.setSelected(true);
        img_back.setOnClickListener(this);
        iv_TrackByVehicleNumber_CloseBtn.setOnClickListener(this);
        pb_TrackByVehicleNumber = findViewById(R.id.pb_TrackByVehicleNumber);
        tv_no_data_found = findViewById(R.id.tv_no_data_found);
        pb_TrackByVehicleNumber.setVisibility(View.GONE);
        edtsearchVehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, so each keystroke reruns the adapter filter over the
                // full list; before the first load the adapter is null and applyFilter does
                // nothing.
                applyFilter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rv_TrackByVehicleNumber_SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //here the function will fetch new data from server
                loadVehicleListService();

                // The indicator is cleared right after the reload is requested, not when its
                // response arrives.
                rv_TrackByVehicleNumber_SwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void applyFilter(String str) {
        // Text typed before any data loads is kept, because setVehicleListData reapplies the box's
        // content once an adapter exists.
        if (trackByVehicleNumberAdapter != null)
            trackByVehicleNumberAdapter.getFilter().filter(str);
    }

    private void loadVehicleListService() {
        // POSTs the common request parameters and parses the reply as AllVehicleListResponse, so
        // the success callback can cast baseResponse to that type.
        new ApiCallListener(TrackByVehicleNumber.this, true).executeJsonApiCall(Request.Method.POST, ApiParams.provideRequestHashMap(), "https://busapi.example/Transistservice/GetAllVehicleListStatus_Pilot_New_V1", new ApiCallListener.JSONApiCallInterface() {
            @Override
            public void onApiSuccess(BaseResponse baseResponse, String url) {
                if (baseResponse != null && baseResponse.isIssuccess()) {
                    List<VehicleNumberInfo> vehicleList = ((AllVehicleListResponse) baseResponse).getVehicleList();

                    // A failed, unsuccessful or empty reply changes nothing: the previous list,
                    // adapter and visibility stay as they were.
                    if (vehicleList != null && !vehicleList.isEmpty()) {
                        vehicleNumberInfos = new ArrayList<>(vehicleList);
                        setVehicleListData(vehicleNumberInfos);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg, String url) {

            }
        }, AllVehicleListResponse.class);
    }

    private void setVehicleListData(final ArrayList<VehicleNumberInfo> vehicleNumberInfos) {
        // Posted to the UI thread because views and the RecyclerView adapter may only be changed
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vehicleNumberInfos != null) {
                    // Each load builds a fresh adapter, then reapplies any text already in the
                    // search box.
                    trackByVehicleNumberAdapter = new TrackByVehicleNumberAdapter(TrackByVehicleNumber.this, vehicleNumberInfos, vehicleListClickHandler);
                    vehicleNoList.setLayoutManager(new LinearLayoutManager(TrackByVehicleNumber.this));
                    vehicleNoList.setAdapter(trackByVehicleNumberAdapter);
                    // A new adapter starts unfiltered, so without this step a refresh would show
                    // all vehicles while the box still holds a query.
                    applyFilter(edtsearchVehicleNumber.getText().toString());
                    handleViewVisibility(true);
                } else {
                    handleViewVisibility(false);
                }
            }
        });
    }

    /**
     * true shows the list and its header and hides the no-data text; false does the reverse.
     */
    private void handleViewVisibility(boolean isDataSetAvailable) {
        if (isDataSetAvailable) {
            fl_vehicle_list.setVisibility(View.VISIBLE);
            vehicleDataTitle.setVisibility(View.VISIBLE);
            tv_no_data_found.setVisibility(View.GONE);
        } else {
            fl_vehicle_list.setVisibility(View.GONE);
            vehicleDataTitle.setVisibility(View.GONE);
            tv_no_data_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_TrackByVehicleNumber_CloseBtn:
                // Clearing the text fires onTextChanged with an empty string, which every bus
                // number contains, so the full list returns.
                edtsearchVehicleNumber.setText("");
                break;
        }
    }
}
