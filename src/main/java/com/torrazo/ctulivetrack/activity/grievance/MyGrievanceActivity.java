/*
 * Lists the signed-in user's grievance tickets and lets the user reopen a ticket with remarks,
 * accept a ticket or open its attachment image. onCreate records a screen view and calls
 * callGetRaisedTicketsApi; a successful reply replaces raiseTicketDataArrayList and sets a fresh
 * GrievanceAdapter. The adapter reports row actions through the three listener interfaces this
 * activity implements. Reopening goes through a remarks dialog and accepting calls the server
 * straight away, and both fetch the list again on success so the rows show the new status. Every
 * request carries the user id from PreferenceUtil in a map obtained from ApiParams.
 */
package com.torrazo.ctulivetrack.activity.grievance;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.adapter.GrievanceAdapter;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.BaseResponse;
import com.torrazo.ctulivetrack.api.bean.FavouriteItemResponse;
import com.torrazo.ctulivetrack.api.bean.GetRaiseTicketResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityMyGrievanceBinding;
import com.torrazo.ctulivetrack.databinding.DialogReopenGrievanceBinding;
import com.torrazo.ctulivetrack.databinding.DialogSuccessBinding;
import com.torrazo.ctulivetrack.utils.PreferenceUtil;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.extra.TrackHelper;
import com.android.volley.Request;

public class MyGrievanceActivity extends LanguageSettingsActivity implements View.OnClickListener, GrievanceAdapter.OnReopenClickListener, GrievanceAdapter.OnAttachmentClickListener, GrievanceAdapter.OnAcceptClickListener {

    private ActivityMyGrievanceBinding mBinding;
    /**
     * The activity owns this list and hands it to each new adapter; every successful fetch clears
     * and refills it.
     */
    private ArrayList<GetRaiseTicketResponse.RaiseTicketData> raiseTicketDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_grievance);
        TrackHelper.track().screen("/activity/grievance/MyGrievanceActivity")
                .title("My Grievances")
                .with(((MyApplication) getApplication())
                        .getTracker());
        callGetRaisedTicketsApi();
        mBinding.setListener(this);
        mBinding.includeSmartCardToolbar.tvTitle.setText(getString(R.string.my_grievance));
    }

    /**
     * A new adapter is created on each call rather than updating the old one, and the activity is
     * passed as the reopen, attachment and accept listener.
     */
    private void setupTicketList() {
        GrievanceAdapter adapter = new GrievanceAdapter(raiseTicketDataArrayList, this, this, this);
        mBinding.rvList.setAdapter(adapter);
    }

    private void callGetRaisedTicketsApi() {
        Map<String, Object> map = ApiParams.provideRequestHashMap();
        map.put("userid", PreferenceUtil.getUserId(this));
        // GetRaiseTicketResponse.class is passed as the reply type, and the cast in onApiSuccess
        // relies on it.
        new ApiCallListener(this, true).
                executeJsonApiCall(Request.Method.POST, map,
                        "https://api.transit-tracker.example/Transistservice/GetRaiseTicket",
                        new ApiCallListener.JSONApiCallInterface() {
                            @Override
                            public void onApiSuccess(BaseResponse response, String apiName) {
                                // A null or unsuccessful reply leaves the current list and adapter
                                // untouched.
                                if (response != null && response.isIssuccess()) {
                                    GetRaiseTicketResponse ticketResponse = (GetRaiseTicketResponse) response;
                                    List<GetRaiseTicketResponse.RaiseTicketData> ticketList = ticketResponse.getData();
                                    raiseTicketDataArrayList.clear();
                                    raiseTicketDataArrayList.addAll(ticketList);
                                    mBinding.tvNoDataFound.setVisibility(View.GONE);
                                    // The adapter is set in both branches, so an empty reply also
                                    // clears rows left from an earlier fetch; only the empty case
                                    // shows the no-data text.
                                    if (!raiseTicketDataArrayList.isEmpty()) {
                                        setupTicketList();
                                    } else {
                                        setupTicketList();
                                        mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onFail(String errorMsg, String apiName) {
                                // Failures show the error message as a toast and keep the current
                                // rows.
                                ToastUtil.showToast(MyGrievanceActivity.this, errorMsg);
                            }
                        }, GetRaiseTicketResponse.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends status id 3 and forward-to id 0 together with the user's remarks for the given ticket;
     * on success it fetches the list again and shows the reopen confirmation dialog.
     */
    private void callReopenTicketApi(int ticketId, String remarks) {
        Map<String, Object> map = ApiParams.provideRequestHashMap();
        map.put("userid", PreferenceUtil.getUserId(this));
        map.put("forwardtoid", 0);
        map.put("remarks", remarks);
        map.put("statusid", 3);
        map.put("ticketid", ticketId);
        new ApiCallListener(this, true).
                executeJsonApiCall(Request.Method.POST, map,
                        "https://api.transit-tracker.example/Transistservice/UpdateTicketStatus",
                        new ApiCallListener.JSONApiCallInterface() {
                            @Override
                            public void onApiSuccess(BaseResponse response, String apiName) {
                                if (response != null && response.isIssuccess()) {
                                    // FavouriteItemResponse.class is passed as the reply type
                                    // below, and this cast relies on it.
                                    FavouriteItemResponse updateStatusResponse = (FavouriteItemResponse) response;
                                    updateStatusResponse.getData().isEmpty();
                                    // The list is fetched again before the confirmation dialog
                                    // appears, so the rows update behind it.
                                    callGetRaisedTicketsApi();
                                    showSuccessPopup();
                                }
                            }

                            @Override
                            public void onFail(String errorMsg, String apiName) {
                                ToastUtil.showToast(MyGrievanceActivity.this, errorMsg);
                            }
                        }, FavouriteItemResponse.class);
    }

    /**
     * Marks a ticket accepted by sending isaccepted 1; the first status message in the reply, if
     * there is one, is shown as a toast, then the list is fetched again.
     */
    private void callAcceptTicketApi(int ticketId) {
        Map<String, Object> map = ApiParams.provideRequestHashMap();
        map.put("userid", PreferenceUtil.getUserId(this));
        map.put("isaccepted", 1);
        map.put("ticketid", ticketId);
        new ApiCallListener(this, true).
                executeJsonApiCall(Request.Method.POST, map,
                        "https://api.transit-tracker.example/Transistservice/UpdateIsAcceptedStatus",
                        new ApiCallListener.JSONApiCallInterface() {
                            @Override
                            public void onApiSuccess(BaseResponse response, String apiName) {
                                if (response != null && response.isIssuccess()) {
                                    FavouriteItemResponse updateStatusResponse = (FavouriteItemResponse) response;
                                    List<FavouriteItemResponse.StatusData> statusData = updateStatusResponse.getData();
                                    String message;
                                    // An empty status list skips the toast but still leads to the
                                    // refresh below.
                                    if (!statusData.isEmpty()) {
                                        message = statusData.get(0).getMessage();
                                        ToastUtil.showToast(MyGrievanceActivity.this, message);
                                    }
                                    callGetRaisedTicketsApi();
                                }
                            }

                            @Override
                            public void onFail(String errorMsg, String apiName) {
                                ToastUtil.showToast(MyGrievanceActivity.this, errorMsg);
                            }
                        }, FavouriteItemResponse.class);
    }

    /**
     * Builds a plain Dialog from the shared success layout with a grievance title, text and button
     * label; the button only dismisses it.
     */
    private void showSuccessPopup() {
        Dialog dialog = new Dialog(this);
        // The layout is inflated with no parent and bound by hand, because a Dialog supplies its
        // own window.
        DialogSuccessBinding successBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.dialog_success, null, false));
        dialog.setContentView(successBinding.getRoot());
        successBinding.setSuccessTitle(getString(R.string.my_grievance));
        successBinding.setSuccessText(getString(R.string.your_grievance_reopen));
        successBinding.setButtonText(getString(R.string.okay));
        successBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens a remarks dialog for the tapped ticket; the reopen request is sent only after the user
     * enters non-empty remarks.
     */
    @Override
    public void onReopenClick(int ticketId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogReopenGrievanceBinding reopenGrievanceBinding = DataBindingUtil.bind(LayoutInflater.from(this).
                inflate(R.layout.dialog_reopen_grievance, null));
        builder.setView(reopenGrievanceBinding.getRoot());
        builder.setTitle(R.string.enter_remarks);
        // Passing null still creates the positive button, so it can be fetched once the dialog is
        // shown.
        builder.setPositiveButton(R.string.submit, null);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        final AlertDialog alertDialog = builder.create();
        // The positive button's listener is replaced so the dialog stays open when remarks are empty
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // AlertDialog.getButton only returns the button after the dialog has been shown,
                // which is why the lookup sits in onShow.
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Non-empty remarks send the reopen request and close the dialog; empty
                        // remarks put an error on the input layout instead.
                        if (!TextUtils.isEmpty((reopenGrievanceBinding.tieRemarks.getText().toString()))) {
                            callReopenTicketApi(ticketId, reopenGrievanceBinding.tieRemarks.getText().toString());
                            alertDialog.dismiss();
                        } else {
                            reopenGrievanceBinding.tilRemarks.setError(getString(R.string.remarks_can_not_blank));
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    @Override
    public void onAttachmentClick(String urlPath) {
        // Attachments open in ShowImageActivity, built from the row's URL path.
        startActivity(ShowImageActivity.getStartIntent(this, urlPath));
    }

    private void showPhoto(Uri photoUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(photoUri, "image/*");
        startActivity(intent);
    }

    @Override
    public void onAcceptClick(int ticketId) {
        // Accepting asks for no confirmation and goes straight to the server call.
        callAcceptTicketApi(ticketId);
    }
}
