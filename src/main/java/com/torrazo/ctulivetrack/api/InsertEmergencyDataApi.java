/*
 * Holds an activity and a "Please wait.." progress dialog built in the constructor, and declares
 * the callback contract for submitting emergency data. The result is either a success with a
 * complaint number or a failure.
 */
package com.torrazo.ctulivetrack.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.torrazo.ctulivetrack.R;

public class InsertEmergencyDataApi extends ApiParent {

    private Activity activity;
    private ProgressDialog progressDialog;


    public interface ApiCallInterface {

        void onSuccess(String complaintNo);

        void onFail();

    }

    public InsertEmergencyDataApi(Activity activity) {
        this.activity = activity;

        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        // On API level 18 and below, the dialog window's background is set to transparent,
        // matching the other dialog-based calls.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.setMessage("Please wait..");
    }

}
