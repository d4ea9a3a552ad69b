/*
 * Collects a grievance from the user and submits it as a multipart request, with at most the
 * latest picked image attached. The form is prefilled from stored preferences. Tapping a category,
 * subcategory, bus, route, priority or bus-stop field fetches a list from the server and shows it
 * in a searchable bottom sheet, and the chosen item is written back into both the visible text
 * field and a matching id field. The chosen category's stop flag decides whether a bus stop is
 * required or whether the bus and route fields are disabled. Submit runs validation first, because
 * validation copies the field texts into the members that the upload request then reads.
 */
package com.torrazo.ctulivetrack.activity.grievance;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.adapter.TypeAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse;
import com.torrazo.ctulivetrack.api.bean.TypeResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityRaiseTicketBinding;
import com.torrazo.ctulivetrack.databinding.CategoryBottomsheetBinding;
import com.torrazo.ctulivetrack.utils.ContentResolverUtils;
import com.torrazo.ctulivetrack.utils.KeyboardUtil;
import com.torrazo.ctulivetrack.utils.MySharedPreferences;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;
import com.torrazo.ctulivetrack.utils.Utils;
import com.torrazo.ctulivetrack.utils.Validator;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.matomo.sdk.extra.TrackHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import com.android.volley.Request;

/**
 * Generates RaiseTicketActivityPermissionsDispatcher for the storage-permission methods below.
 * Below Android 13, the image picker is reached only through that generated class, and its result
 * callback must be forwarded from onRequestPermissionsResult.
 */
@RuntimePermissions

public class RaiseTicketActivity extends LanguageSettingsActivity implements View.OnClickListener {

    private static final int PIS_CATEGORY_ID = 22;
    private ActivityRaiseTicketBinding mBinding;
    private String complainerName = "";
    private String complainerMobileNumber = "";
    private String complainerAddress = "";
    private String complainerEmailId = "";
    private String complainCategory = "";
    private String complainSubCategory = "";
    private String complainBus = "";
    private String complainRoute = "";
    private String complainDescription = "";
    /**
     * Incident time in epoch milliseconds. Zero means "not set", and validation rejects it. The
     * time picker resets it to zero when the user picks a future time.
     */
    private long incidentDateTime = 0;
    /**
     * Zero means no category is chosen yet. callSubCategoryApi returns early on zero, so the
     * subcategory field does nothing until a category is picked. It is also sent as "catid" when
     * fetching bus stops.
     */
    private int selectedCategoryId = 0;
    /**
     * These ids keep Java's default of zero until a list item is chosen. Any that are never chosen
     * are sent to the server as the string "0".
     */
    private int selectedSubCategoryId;
    private int selectedBusId;
    private int selectedRouteId;
    private int selectedBusStationId;
    private int selectedPriorityId;
    /**
     * Used both to show the incident time in the field and to format "incidentdate" for the
     * request, so the server receives the same text the user sees.
     */
    private SimpleDateFormat incidentDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * File paths handed to the multipart upload. onActivityResult clears it before adding a new
     * pick, so it holds only the latest selection.
     */
    private ArrayList<String> userSelectedDocumentsList = new ArrayList<>();
    // For Check Is Stop To Show
    private int intIsstoptoshow = 0;
    /**
     * Created on the thread that builds the activity, so posted filter runs land on the UI thread.
     * It is shared by every bottom sheet's search box for debouncing.
     */
    private Handler textSearchHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding. The binding is kept in mBinding and used for
        // every later view access.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_raise_ticket);
        // Routes the layout's click bindings to onClick below, which dispatches on view id.
        mBinding.setListener(this);

        // Reports this screen view to the application's analytics tracker.
        TrackHelper.track().screen("/activity/grievance/RaiseTicketActivity").
                title("Submit Grievance").with(((MyApplication) getApplication()).getTracker());
        mBinding.includeSmartCardToolbar.tvTitle.setText(getString(R.string.submit_grievance));

        // Runs last in onCreate because it needs mBinding to exist.
        setPrefilledData();
    }

    private void setPrefilledData() {

        // Each field falls back to an empty string when its preference key is absent, leaving the
        // input empty for the user to fill.
        MySharedPreferences pref = PreferenceUtil.getPref(this);

        mBinding.tieComplainerName.setText(pref.getString("USER_FULL_NAME", ""));
        mBinding.tieComplainerMobileNumber.setText(pref.getString("USER_MOBILE_NO", ""));
        mBinding.tieComplainerEmail.setText(pref.getString("USER_EMAIL", ""));
        mBinding.tieComplainerAddress.setText(pref.getString("USER_POSTAL_ADDRESS", ""));

        // Defaults the incident time to "now", so the form passes the date check without the user
        // opening the pickers.
        incidentDateTime = Calendar.getInstance().getTimeInMillis();
        mBinding.tieIncidentDate.setText(incidentDateTimeFormat.format(new Date()));
    }

    /**
     * Reads every field, marks each failing field with an error, and returns false if any check
     * fails. It does not stop at the first failure, so all errors appear at once. The bus-or-route
     * rule runs only after every per-field check has passed.
     */
    private boolean validation() {

        boolean result = true;
        // These assignments are the only place the complainer and complaint members are filled
        // from the UI, and callRaiseTicketApi depends on them.
        complainerName = mBinding.tieComplainerName.getText().toString();
        complainerMobileNumber = mBinding.tieComplainerMobileNumber.getText().toString();
        complainerEmailId = mBinding.tieComplainerEmail.getText().toString();
        complainCategory = mBinding.tieCategory.getText().toString();
        complainSubCategory = mBinding.tieSubcategory.getText().toString();
        complainBus = mBinding.tieBus.getText().toString();
        complainRoute = mBinding.tieRoute.getText().toString();
        complainDescription = mBinding.tieProblemDescriptions.getText().toString();
        complainerAddress = mBinding.tieComplainerAddress.getText().toString();

        if (complainerName.trim().isEmpty()) {
            mBinding.tilComplainerName.setError(getString(R.string.val_complainer_name));
            result = false;
        }

        // Empty and malformed numbers get different messages. The format check runs only when the
        // field is non-empty.
        if (complainerMobileNumber.trim().isEmpty()) {
            mBinding.tilComplainerMobileNumber.setError(getString(R.string.val_mobile_msg));
            result = false;
        } else if (!(Validator.isValidMobile(complainerMobileNumber))) {
            mBinding.tilComplainerMobileNumber.setError(getString(R.string.enter_valid_mobile_number));
            result = false;
        }

        if (complainCategory.trim().isEmpty()) {
            mBinding.tilCategory.setError(getString(R.string.val_complain_category));
            result = false;
        }

        if (complainSubCategory.trim().isEmpty()) {
            mBinding.tilSubcategory.setError(getString(R.string.val_complain_sub_category));
            result = false;
        }
        // Bus stops are required only while the field is visible, which setData allows only for
        // categories whose stop flag is 1.
        if (mBinding.tilBusStops.getVisibility() == View.VISIBLE) {
            if (selectedBusStationId == 0) {
                mBinding.tilBusStops.setError(getString(R.string.val_complain_bus_stops));
                result = false;
            }
        }

        // Zero comes from the time picker rejecting a future time. The second branch covers a time
        // that was "now" when the form was opened but is compared again at submit.
        if (incidentDateTime == 0) {
            mBinding.tilIncidentDate.setError(getString(R.string.val_complaint_incident_date_time));
            result = false;
        } else if (incidentDateTime > System.currentTimeMillis()) {
            mBinding.tilIncidentDate.setError(getString(R.string.val_complaint_incident_date_time_valid));
            result = false;
        }

        if (complainDescription.trim().isEmpty()) {
            mBinding.tilProblemDescriptions.setError(getString(R.string.val_complain_description));
            result = false;
        }

        // Check result = true
        if (result) {
            // With the bus-stop field hidden, the user must give a bus or a route unless the
            // category's flag is 2. For example, flag 0 with both fields empty shows an alert and
            // returns false, while flag 2 with both empty passes.
            if (mBinding.tilBusStops.getVisibility() == View.GONE) {
                // Check BUs Id And Route Id Are Empty
                if (complainBus.trim().isEmpty() && (complainRoute.trim().isEmpty())) {
                    // Check Is stop to show == 2
                    if (intIsstoptoshow == 2) {
                        // bus and route are disabled for this category
                    } else {
                        // Shown as an alert dialog rather than a field error, because the rule
                        // covers two fields together.
                        Utils.openAlertMessage(this, getString(R.string.val_add_routeno_or_bus_no));
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {

        // Each list field passes its endpoint to the fetch helpers, and that same string comes
        // back as apiName to choose the sheet title, whether search is shown, and which id setData
        // stores.
        switch (v.getId()) {

            case R.id.btn_submit:
                if (validation()) {
                    callRaiseTicketApi();
                }
                break;

            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.tie_category:
                callDifferentTypesApi("https://transit-api.example/Transistservice/GetAllCategoryListportal");
                break;

            case R.id.tie_subcategory:
                // Passes the current category id. While it is zero the call returns without a
                // request.
                callSubCategoryApi(selectedCategoryId, "https://transit-api.example/Transistservice/GetAllSubCategoryListportal");
                break;

            case R.id.tie_bus:
                callDifferentTypesApi("https://transit-api.example/Transistservice/GetAllBusList");
                break;

            case R.id.tie_route:
                callDifferentTypesApi("https://transit-api.example/Transistservice/GetRoutes");
                break;

            case R.id.tie_sub_priority:
                callDifferentTypesApi("https://transit-api.example/Transistservice/GetAllPriorityList");
                break;

            case R.id.tie_supporting_doc:
                // Android 13 and later use READ_MEDIA_IMAGES and the system picker. Older versions
                // go through the generated dispatcher and the storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // below Code for TIRAMISU
                    requestPermissionForGalley();
                    // The picker opens only if the permission is already granted at this moment.
                    // The request made on the line above does not wait for the user's answer
                    // before this check runs.
                    if (checkPermissionForMedia13()) {
                        Intent destImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(destImageIntent, 256);
                    }
                } else {
                    // older versions
                    RaiseTicketActivityPermissionsDispatcher.openImagePickerWithPermissionCheck(this);
                }
                break;

            case R.id.tie_incident_date:
                openDatePickerDialog();
                break;

            case R.id.tie_bus_stops:
                callDifferentTypesApi("https://transit-api.example/Transistservice/GetStationListNew_V1");
                break;

        }
    }

    /**
     * Asks for READ_MEDIA_IMAGES with request code 1002. On older versions it does nothing.
     */
    private void requestPermissionForGalley() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1002);
        }
    }

    /**
     * Runs only when both storage permissions are granted. The result returns to onActivityResult
     * under request code 256 and is read from the "ResultPickImage" extra.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openImagePicker() {

        Intent intent = new Intent(RaiseTicketActivity.this, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        intent.putExtra("MaxNumber", 1);
        startActivityForResult(intent, 256);
    }

    /**
     * Builds the same picker intent as openImagePicker, but without a permission annotation.
     */
    public void openImagePicker13() {

        Intent intent13 = new Intent(RaiseTicketActivity.this, ImagePickActivity.class);
        intent13.putExtra("IsNeedCamera", true);
        intent13.putExtra("MaxNumber", 1);
        startActivityForResult(intent13, 256);
    }

    /**
     * Returns true on versions below Android 13, where READ_MEDIA_IMAGES does not exist. From
     * Android 13 on, it is true only if that permission is granted.
     */
    public boolean checkPermissionForMedia13() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Must run only after validation(), which fills the string members this method reads. Ids
     * never chosen are sent as "0".
     */
    private void callRaiseTicketApi() {

        // Starts from the shared multipart parameter map, which may already contain common
        // entries, before the form fields are added.
        HashMap<String, String> requestHashMap = ApiParams.provideMultiPartRequestHashMap();

        requestHashMap.put("complainername", complainerName);
        requestHashMap.put("complainermobilenumber", complainerMobileNumber);
        requestHashMap.put("complaineremailid", complainerEmailId);
        requestHashMap.put("cateID", String.valueOf(selectedCategoryId));
        requestHashMap.put("subCateID", String.valueOf(selectedSubCategoryId));
        requestHashMap.put("busid", String.valueOf(selectedBusId));
        requestHashMap.put("routeid", String.valueOf(selectedRouteId));
        // Formats the stored millis rather than the field text. Both come from the same formatter,
        // so they match.
        requestHashMap.put("incidentdate", incidentDateTimeFormat.format(new Date(incidentDateTime)));
        requestHashMap.put("problemdescription", complainDescription);
        requestHashMap.put("complaineraddress", complainerAddress);
        requestHashMap.put("pisstopid", String.valueOf(selectedBusStationId));
        requestHashMap.put("priorityid", String.valueOf(selectedPriorityId));
        // Sends the logged-in user id stored in preferences.
        requestHashMap.put("userid", String.valueOf(PreferenceUtil.getUserId(RaiseTicketActivity.this)));

        // Uploads the form fields together with the paths in userSelectedDocumentsList as one
        // multipart request.
        new ApiCallListener(this).executeMultiPartRequest(requestHashMap, "https://transit-api.example/Transistservice/RaiseTicket",
                userSelectedDocumentsList, new ApiCallListener.ApiCallInterface() {
                    @Override
                    public void onSuccess(String responseBody, String apiName) {

                        GetRaiseTicketResponse ticketResponse = new Gson().fromJson(responseBody, GetRaiseTicketResponse.class);
                        // A null parse result or a false success flag leaves the screen open and
                        // shows no message.
                        if (ticketResponse != null && ticketResponse.isIssuccess()) {
                            ToastUtil.showToast(RaiseTicketActivity.this, getString(R.string.ticket_raised_successfully));
                            // Closes the screen through the superclass's back handling once the
                            // ticket is accepted.
                            RaiseTicketActivity.super.onBackPressed();
                        }
                    }

                    @Override
                    public void onFail(String failResponse, String apiName) {
                        // Shows the failure text exactly as the API layer provides it.
                        ToastUtil.showToast(RaiseTicketActivity.this, failResponse);
                    }
                });
    }

    /**
     * Builds a new sheet for every fetch and binds a local CategoryBottomsheetBinding, which hides
     * the activity's mBinding inside this method. Picking an item passes it to setData with the
     * same apiName and dismisses the sheet.
     */
    private void openBottomSheet(ArrayList<TypeResponse.TypeData> typeDataList, String apiName) {

        final BottomSheetDialog categoryBottomSheet = new BottomSheetDialog(RaiseTicketActivity.this);
        // Inflated without a parent, because the sheet becomes its root's parent through
        // setContentView.
        CategoryBottomsheetBinding mBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.category_bottomsheet, null, false));
        categoryBottomSheet.setContentView(mBinding.getRoot());

        mBinding.tvTitle.setText(provideTitle(apiName));

        // The search row is shown only for the bus, route and bus-station lists.
        if (apiName.equals("https://transit-api.example/Transistservice/GetAllBusList")
                || apiName.equals("https://transit-api.example/Transistservice/GetRoutes")
                || apiName.equals("https://transit-api.example/Transistservice/GetStationListNew_V1")) {
            mBinding.llSearchVisibility.setVisibility(View.VISIBLE);
        } else {
            mBinding.llSearchVisibility.setVisibility(View.GONE);
        }
        mBinding.rvTypeList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // An empty or null list leaves the adapter unset. That also disables search filtering,
        // because the filter run checks for a null adapter.
        if (typeDataList != null && !typeDataList.isEmpty()) {
            mBinding.rvTypeList.setAdapter(new TypeAdapter(typeDataList, new TypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TypeResponse.TypeData data) {
                    setData(data, apiName);
                    categoryBottomSheet.dismiss();
                }
            }));
        } else {
            mBinding.rvTypeList.setVisibility(View.GONE);
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }

        // set up Keyboard Utils
        new KeyboardUtil(this, mBinding.getRoot());

        // Debounces filtering. Each change cancels the pending run, and a new run is posted 100 ms
        // after the latest edit, so fast typing filters once per pause.
        mBinding.etFilterType.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears every pending callback on the shared handler, not just this sheet's
                // filter run.
                textSearchHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                textSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Filtering finishes asynchronously. The listener then swaps between the
                        // list and the "no data" text based on the match count.
                        if (mBinding.rvTypeList.getAdapter() != null) {
                            ((TypeAdapter) mBinding.rvTypeList.getAdapter()).getFilter().filter(s, new Filter.FilterListener() {
                                @Override
                                public void onFilterComplete(int count) {
                                    // For example, a count of 0 hides the list and shows the
                                    // no-data text, while a count of 3 does the reverse.
                                    int layoutVisibility = (count == 0) ? View.VISIBLE : View.GONE;
                                    int listVisibility = (count == 0) ? View.GONE : View.VISIBLE;
                                    mBinding.rvTypeList.setVisibility(listVisibility);
                                    mBinding.tvNoDataFound.setVisibility(layoutVisibility);
                                }
                            });
                        }
                    }
                }, 100);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // Clearing the text triggers the watcher, so the full list comes back after the usual 100
        // ms delay.
        mBinding.ivClearSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.etFilterType.setText("");
            }
        });
        categoryBottomSheet.show();
    }

    /**
     * Maps the endpoint string passed through apiName to a sheet title. The two station endpoints
     * share one title, and an unknown endpoint gives an empty title.
     */
    private String provideTitle(String apiName) {

        if (apiName.equals("https://transit-api.example/Transistservice/GetAllBusList"))
            return getString(R.string.bus);
        else if (apiName.equals("https://transit-api.example/Transistservice/GetAllCategoryListportal"))
            return getString(R.string.category);
        else if (apiName.equals("https://transit-api.example/Transistservice/GetAllSubCategoryListportal"))
            return getString(R.string.subcategory);
        else if (apiName.equals("https://transit-api.example/Transistservice/GetAllPriorityList"))
            return getString(R.string.sub_priority);
        else if (apiName.equals("https://transit-api.example/Transistservice/GetRoutes"))
            return getString(R.string.route);
        else if (apiName.equals("https://transit-api.example/Transistservice/GetStationListNew_V1") || apiName.equals("https://transit-api.example/Transistservice/GetStopList"))
            return getString(R.string.bus_stops);
        else
            return "";
    }

    /**
     * Stores the picked item's id and text according to which endpoint produced the list. A
     * category pick also resets the dependent fields and applies the category's stop flag.
     */
    private void setData(TypeResponse.TypeData data, String apiName) {

        if (apiName.equals("https://transit-api.example/Transistservice/GetAllCategoryListportal")) {

            // Choosing a different category clears the subcategory text, so validation asks for a
            // new subcategory. Picking the same category again keeps it.
            if (selectedCategoryId != data.getId()) {
                mBinding.tieSubcategory.setEnabled(true);
                mBinding.tieSubcategory.setText("");
            }
            selectedCategoryId = data.getId();
            mBinding.tieSubcategory.setEnabled(true);
            mBinding.tieCategory.setText(data.getData());
            //Show Layout For Bus Stop From Api
            int intIsstotoshowvisibility = (data.getIsstoptoShow() == 1) ? View.VISIBLE : View.GONE;
            mBinding.tilBusStops.setVisibility(intIsstotoshowvisibility);

            System.out.println("MM_IsstoptoShow" + " : " + data.getIsstoptoShow());
            mBinding.tieBusStops.setEnabled(true);
            mBinding.tieBusStops.setText("");
            // Any earlier stop choice is discarded on each category pick, because station lists
            // are fetched per category id.
            selectedBusStationId = 0;
            // A flag of 1 clears and disables bus and route. Otherwise both fields are re-enabled,
            // and flag 2 then disables them again below.
            if (intIsstotoshowvisibility == View.VISIBLE) {
                disableAndClearBusRouteFields();
            } else {
                mBinding.tilBus.setEnabled(true);
                mBinding.tilRoute.setEnabled(true);
            }

            // Saved for validation, which reads it only while the bus-stop field is hidden.
            intIsstoptoshow = data.getIsstoptoShow();
            // Check Is stop to show == 2
            if (data.getIsstoptoShow() == 2) {
                intIsstoptoshow = 2;
                disableAndClearBusRouteFields();
            }

        } else {
            // Picking a bus clears the route, because the route list is fetched with the selected
            // bus id.
            if (apiName.equals("https://transit-api.example/Transistservice/GetAllBusList")) {
                selectedBusId = data.getId();
                mBinding.tieBus.setText(data.getData());
                mBinding.tieRoute.setEnabled(true);
                mBinding.tieRoute.setText("");
                selectedRouteId = 0;
            } else if (apiName.equals("https://transit-api.example/Transistservice/GetRoutes")) {
                selectedRouteId = data.getId();
                mBinding.tieRoute.setText(data.getData());
            } else if (apiName.equals("https://transit-api.example/Transistservice/GetAllSubCategoryListportal")) {
                selectedSubCategoryId = data.getId();
                mBinding.tieSubcategory.setText(data.getData());
            } else if (apiName.equals("https://transit-api.example/Transistservice/GetStationListNew_V1") || apiName.equals("https://transit-api.example/Transistservice/GetStopList")) {
                selectedBusStationId = data.getId();
                mBinding.tieBusStops.setText(data.getData());
            } else if (apiName.equals("https://transit-api.example/Transistservice/GetAllPriorityList")) {
                selectedPriorityId = data.getId();
                mBinding.tieSubPriority.setText(data.getData());
            }
        }
    }

    /**
     * Also zeroes the ids, so the request sends "0" for bus and route when these fields are
     * disabled.
     */
    private void disableAndClearBusRouteFields() {
        mBinding.tilBus.setEnabled(false);
        mBinding.tilRoute.setEnabled(false);
        mBinding.tieBus.setText("");
        mBinding.tieRoute.setText("");
        selectedBusId = 0;
        selectedRouteId = 0;
    }

    /**
     * Fetches one of the shared list types and opens the sheet. The station list is filtered by
     * category id and the route list by bus id; the other lists send only the base parameters.
     */
    private void callDifferentTypesApi(String url) {

        Map<String, Object> requestHashMap = ApiParams.provideRequestHashMap();

        if (url.equals("https://transit-api.example/Transistservice/GetStationListNew_V1")) {
            requestHashMap.put("catid", selectedCategoryId);
        }
        if (url.equals("https://transit-api.example/Transistservice/GetRoutes")) {
            requestHashMap.put("busid", selectedBusId);
        }
        // The second constructor argument is passed as true. The response is parsed into
        // TypeResponse by the API layer, which is why the cast below holds.
        new ApiCallListener(this, true).executeJsonApiCall(Request.Method.POST, requestHashMap, url, new ApiCallListener.JSONApiCallInterface() {
            @Override
            public void onApiSuccess(BaseResponse response, String apiName) {
                if (response != null && response.isIssuccess()) {
                    TypeResponse typesResponse = (TypeResponse) response;
                    ArrayList<TypeResponse.TypeData> typeDataList = new ArrayList<>(typesResponse.getTypeDataList());
                    // An empty list opens no sheet and shows no message.
                    if (!typeDataList.isEmpty()) {
                        openBottomSheet(typeDataList, apiName);
                    }
                }

            }

            @Override
            public void onFail(String failResponse, String apiName) {
                ToastUtil.showToast(RaiseTicketActivity.this, failResponse);
            }
        }, TypeResponse.class);
    }

    /**
     * Call sub category api
     *
     * @param parentId parent id of parent category
     * @param url      url of api
     */
    private void callSubCategoryApi(int parentId, String url) {

        // Zero means no category chosen, so no request is made and nothing is shown.
        if (parentId == 0)
            return;

        // Sends the parent category id as "catid". Unlike callDifferentTypesApi, an empty result
        // still opens the sheet with its "no data" text.
        Map<String, Object> requestHashMap = ApiParams.provideRequestHashMap();
        requestHashMap.put("catid", parentId);

        new ApiCallListener(this, true).executeJsonApiCall(Request.Method.POST, requestHashMap, url, new ApiCallListener.JSONApiCallInterface() {
            @Override
            public void onApiSuccess(BaseResponse response, String apiName) {

                if (response != null && response.isIssuccess()) {

                    TypeResponse typesResponse = (TypeResponse) response;
                    ArrayList<TypeResponse.TypeData> typeDataList = new ArrayList<>(typesResponse.getTypeDataList());

                    openBottomSheet(typeDataList, apiName);
                }
            }

            @Override
            public void onFail(String failResponse, String apiName) {
                ToastUtil.showToast(RaiseTicketActivity.this, failResponse);
            }
        }, TypeResponse.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 256 is the request code used for both the system picker and ImagePickActivity. The
        // version check below chooses how the result is read.
        if (requestCode == 256 && resultCode == RESULT_OK) {

            // Cleared just before a pick is added, so only the latest pick is uploaded; a
            // cancelled pick, or one whose path cannot be resolved, keeps the earlier one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //Build Version Tiramisu or above: get path of the picked image
                String destImagePath = ContentResolverUtils.getRealPathFromURI(this, data.getData());
                // The list and field are updated only for a non-empty path.
                if (!destImagePath.equals("")) {
                    userSelectedDocumentsList.clear();
                    userSelectedDocumentsList.add(destImagePath);
                    setDocumentData(userSelectedDocumentsList);
                }
            } else {
                // In this branch the list is cleared before the result is read. An OK result with
                // no images therefore leaves the list empty, and the field is not updated.
                userSelectedDocumentsList.clear();

                // below Code for old versions
                ArrayList<ImageFile> selectedDocumentList = data.getParcelableArrayListExtra("ResultPickImage");

                // Each returned ImageFile adds its path, in the order the picker gives them.
                if (selectedDocumentList != null) {
                    for (int i = 0; i < selectedDocumentList.size(); i++)
                        userSelectedDocumentsList.add(selectedDocumentList.get(i).getPath());
                }

                // Skipped when nothing came back, because setDocumentData reads element 0.
                if (!userSelectedDocumentsList.isEmpty()) {
                    setDocumentData(userSelectedDocumentsList);
                }
            }
        }
    }


    /**
     * Shown before the storage request when the system asks for an explanation. Grant proceeds
     * with the request, and cancel ends it without a request.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(R.string.permission_storage_rationale)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                }).show();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForStorage() {
    }

    /**
     * The user blocked further prompts, so the only route left is the app's system settings page,
     * opened from the dialog.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForStorage() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_never_ask)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        // Targets this app's details screen by building a "package:" URI from the
                        // running package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows only the file name of the first path. Callers make sure the list is non-empty before
     * calling.
     */
    private void setDocumentData(ArrayList<String> userSelectedDocumentsList) {

        File file = new File(userSelectedDocumentsList.get(0));

        mBinding.tieSupportingDoc.setText(file.getName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        RaiseTicketActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Allows dates from seven days ago up to today. Choosing a date leads straight to the time
     * picker, and incidentDateTime changes only after a time is chosen.
     */
    private void openDatePickerDialog() {

        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Starts from "now", so the current seconds and milliseconds stay in the final
                // value and show up in the "ss" part of the formatted time.
                Calendar startDateCalendar = Calendar.getInstance();

                startDateCalendar.set(Calendar.YEAR, year);
                startDateCalendar.set(Calendar.MONTH, monthOfYear);
                startDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                openTimePickerDialog(startDateCalendar);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The maximum is set before the calendar is moved back. The order matters because the same
        // calendar supplies both limits.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        // Moves the calendar back seven days. For example, opened on the 10th, the earliest
        // selectable day is the 3rd.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Sets the hour and minute on the calendar from the date picker, defaulting to the current
     * time in 24-hour format.
     */
    private void openTimePickerDialog(final Calendar startDateCalendar) {

        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                startDateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                startDateCalendar.set(Calendar.MINUTE, minute);

                // Stored before the check, then reset to zero when the time is in the future, so a
                // rejected choice never stays in incidentDateTime.
                incidentDateTime = startDateCalendar.getTimeInMillis();
                if (isValidTime(incidentDateTime)) {
                    mBinding.tieIncidentDate.setText(incidentDateTimeFormat.format(new Date(incidentDateTime)));
                } else {
                    // Clearing both the value and the text makes validation report a missing
                    // incident time until a valid one is picked.
                    incidentDateTime = 0;
                    mBinding.tieIncidentDate.setText("");
                    ToastUtil.showToast(RaiseTicketActivity.this, "" + getResources().getString(R.string.youcannotselfuturetime));
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Checks that the given time is not later than the current time
     *
     * @param incidentTime date time in milliseconds
     * @return true if incident time is not in the future, false otherwise
     */
    private boolean isValidTime(long incidentTime) {

        // A negative or zero difference means the time is not after now. For example, at 10:00
        // today, 09:45 gives about minus 15 minutes and is accepted, while 10:30 gives about plus
        // 30 minutes and is rejected.
        long elapsedTime = incidentTime - Calendar.getInstance().getTimeInMillis();

        return elapsedTime <= 0;
    }
}
