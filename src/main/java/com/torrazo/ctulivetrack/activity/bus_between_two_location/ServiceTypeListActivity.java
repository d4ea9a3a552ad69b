/*
 * Lets the user tick bus service types from a list fetched with a POST request, pre-ticking the
 * ones the caller passed in, and returns the current selection as a result. selectedListModels
 * starts from the "selectedServices" extra. It is kept in step with the adapter through the
 * getChecked and removeChecked callbacks and is sent back under "selectedServiceType".
 * loadServiceList marks the loaded entries found in that selection before the adapter shows them.
 * Reset clears both the selection and the ticks, then loads the list again.
 */
package com.torrazo.ctulivetrack.activity.bus_between_two_location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.activity.bus_between_two_location.Adapters.BusServicesListAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.AllServiceTypeResponse;
import com.torrazo.ctulivetrack.api.bean.ServiceListModel;
import com.torrazo.ctulivetrack.constants.ApiParams;

import java.util.ArrayList;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class ServiceTypeListActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private ImageView iv_ServiceTypeListActivity_BackBtn;
    private RecyclerView rv_ServiceTypeListActivity_ServicesList;
    private LinearLayout ll_ServiceTypeListActivity_CancelBtn, ll_ServiceTypeListActivity_DoneBtn, ll_ServiceTypeListActivity_ResetBtn;
    private ProgressBar pb_ServiceTypeListActivity;
    private LinearLayout ll_service_type_parent;
    private TextView tv_no_data_found;
    private BusServicesListAdapter busServicesListAdapter;
    /**
     * The working selection; the adapter callbacks add and remove entries, and Done returns it as
     * it stands.
     */
    private ArrayList<ServiceListModel> selectedListModels = new ArrayList<>();
    /**
     * The last loaded list, kept so Reset can untick its entries.
     */
    private ArrayList<ServiceListModel> loadedServiceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_type_list);
        Tracker t = ((MyApplication) getApplication()).getTracker();
        TrackHelper.track()
                .screen("/activity/bus_between_two_location/ServiceTypeListActivity")
                .title("Select Service Type")
                .with(t);

        initialize();
        // initialize runs first so the selection from the intent is in place before any response
        // is matched against it.
        loadServiceTypeService();
    }

    private void initialize() {
        iv_ServiceTypeListActivity_BackBtn = (ImageView) findViewById(R.id.iv_ServiceTypeListActivity_BackBtn);
        rv_ServiceTypeListActivity_ServicesList = (RecyclerView) findViewById(R.id.rv_ServiceTypeListActivity_ServicesList);
        ll_ServiceTypeListActivity_CancelBtn = findViewById(R.id.ll_ServiceTypeListActivity_CancelBtn);
        ll_ServiceTypeListActivity_DoneBtn = findViewById(R.id.ll_ServiceTypeListActivity_DoneBtn);
        ll_ServiceTypeListActivity_ResetBtn = findViewById(R.id.ll_ServiceTypeListActivity_ResetBtn);
        ll_service_type_parent = findViewById(R.id.ll_service_type_parent);
        pb_ServiceTypeListActivity = findViewById(R.id.pb_ServiceTypeListActivity);
        tv_no_data_found = findViewById(R.id.tv_no_data_found);

        pb_ServiceTypeListActivity.setVisibility(View.GONE);

        iv_ServiceTypeListActivity_BackBtn.setOnClickListener(this);
        ll_ServiceTypeListActivity_CancelBtn.setOnClickListener(this);
        ll_ServiceTypeListActivity_DoneBtn.setOnClickListener(this);
        ll_ServiceTypeListActivity_ResetBtn.setOnClickListener(this);


        //*** Getting List OF Selected Service
        ArrayList<ServiceListModel> serviceListModels = (ArrayList<ServiceListModel>) getIntent().getSerializableExtra("selectedServices");
        // Only a non-null, non-empty extra seeds the selection; otherwise it starts empty.
        if (serviceListModels != null && !serviceListModels.isEmpty())
            this.selectedListModels.addAll(serviceListModels);
    }

    private void loadServiceTypeService() {
        Map<String, String> params = ApiParams.provideRequestHashMap();
        new ApiCallListener(this, true)
                .executeJsonApiCall(Request.Method.POST, params,
                        "https://transit-api.example/Transistservice/GetAllServiceType",
                        new ApiCallListener.JSONApiCallInterface() {
                    @Override
                    public void onApiSuccess(BaseResponse baseResponse, String apiName) {
                        if (baseResponse != null && baseResponse.isIssuccess()) {
                            AllServiceTypeResponse serviceTypeResponse = (AllServiceTypeResponse) baseResponse;
                            // Only a successful, non-empty reply shows the list and hides the
                            // no-data view. Other replies leave the views as they were, and a
                            // failure only shows a toast.
                            if (serviceTypeResponse.getServiceList() != null && !serviceTypeResponse.getServiceList().isEmpty()) {
                                loadServiceList(new ArrayList<>(serviceTypeResponse.getServiceList()));
                                handleViewVisibility(true);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorLog, String apiName) {
                        Toast.makeText(ServiceTypeListActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }, AllServiceTypeResponse.class);
    }

    private void handleViewVisibility(boolean isPerform) {
        if (isPerform) {
            ll_service_type_parent.setVisibility(View.VISIBLE);
            tv_no_data_found.setVisibility(View.GONE);
        } else {
            ll_service_type_parent.setVisibility(View.GONE);
            tv_no_data_found.setVisibility(View.VISIBLE);
        }
    }

    private void loadServiceList(final ArrayList<ServiceListModel> serviceListModelArrayList) {
        loadedServiceList = serviceListModelArrayList;
        for (int i = 0; i < selectedListModels.size(); i++) {
            // Matching uses indexOf, so it follows ServiceListModel's equals. For example, a
            // selection of [A, C] against a loaded list of [A, B] checks A and skips C.
            int index = serviceListModelArrayList.indexOf(selectedListModels.get(i));
            // a previously selected service may no longer be offered
            if (index < 0) {
                continue;
            }
            ServiceListModel listModel = serviceListModelArrayList.get(index);
            listModel.setChecked(true);
        }
        // The adapter is built once with the selection callbacks; later loads, such as after
        // Reset, only hand it the new list and redraw.
        if (busServicesListAdapter == null) {
            busServicesListAdapter = new BusServicesListAdapter(this, serviceListModelArrayList, new BusServicesListAdapter.GetServiceCheckList() {
                @Override
                public void getChecked(ServiceListModel serviceListModel) {
                    // Null models passed by the adapter are ignored.
                    if (serviceListModel != null) {
                        selectedListModels.add(serviceListModel);
                    }
                }

                @Override
                public void removeChecked(ServiceListModel serviceListModel) {
                    // ArrayList.remove drops the first entry equal to the unticked model, again by
                    // equals.
                    selectedListModels.remove(serviceListModel);
                }
            });
            rv_ServiceTypeListActivity_ServicesList.setLayoutManager(new LinearLayoutManager(this));
            rv_ServiceTypeListActivity_ServicesList.setAdapter(busServicesListAdapter);
        } else {
            busServicesListAdapter.setServiceListModelArrayList(serviceListModelArrayList);
            busServicesListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Back closes without a result, so the caller receives RESULT_CANCELED.
            case R.id.iv_ServiceTypeListActivity_BackBtn:
                finish();
                break;

            case R.id.ll_ServiceTypeListActivity_CancelBtn:
                if (selectedListModels.isEmpty()) {
                    Intent i = new Intent();
                    i.putExtra("selectedServiceType", selectedListModels);
                    setResult(RESULT_OK, i);
                }
                finish();
                break;

            case R.id.ll_ServiceTypeListActivity_DoneBtn:
                Intent i = new Intent();
                // The ArrayList goes in as a Serializable extra, which may be empty if nothing is
                // ticked. onBackPressed then finishes the activity with this result.
                i.putExtra("selectedServiceType", selectedListModels);
                setResult(RESULT_OK, i);
                onBackPressed();
                break;

            case R.id.ll_ServiceTypeListActivity_ResetBtn:
                // The selection is cleared first, so the reload that follows finds nothing to
                // pre-tick.
                selectedListModels.clear();
                if (loadedServiceList != null && busServicesListAdapter != null) {
                    // Unticks the shown models so the screen clears before the new reply arrives;
                    // this is skipped if nothing has loaded yet.
                    for (ServiceListModel model : loadedServiceList) {
                        model.setChecked(false);
                    }
                    busServicesListAdapter.notifyDataSetChanged();
                }
                // Reloads the list; since the adapter already exists, loadServiceList swaps in the
                // fresh data.
                loadServiceTypeService();
                break;
        }
    }
}
