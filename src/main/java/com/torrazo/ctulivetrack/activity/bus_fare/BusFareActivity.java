/*
 * Shows the list of fare circulars fetched from the server and lets the user open one in a
 * document viewer or download it as a PDF and share it. onCreate binds the layout, records a
 * screen view with the app tracker, attaches the adapter and then posts the request, whose results
 * are appended to the same list the adapter reads. A title tap goes to openPdf. A download tap
 * goes through BusFareActivityPermissionsDispatcher, which calls downloadFiles only once storage
 * write permission is held. DownloadFile fetches on a background thread into the pdfFile field,
 * which onPostExecute reads to choose between a failure toast and a share chooser.
 */
package com.torrazo.ctulivetrack.activity.bus_fare;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.bean.FareCircularDataResponse;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.databinding.ActivityBusFareBinding;
import com.torrazo.ctulivetrack.utils.FileDownloader;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;

import permissions.dispatcher.PermissionRequest;
import com.android.volley.Request;

/**
 * @description -> List of fare notification shown in this activity
 */

public class BusFareActivity extends LanguageSettingsActivity implements View.OnClickListener,
        FareCircularAdapter.FareCircularClickListener {

    private ActivityBusFareBinding mBinding;
    private FareCircularAdapter fareCircularAdapter;


    /**
     * This one list instance is handed to the adapter, so filling it and calling
     * notifyDataSetChanged is how rows appear; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<FareCircularDataResponse> fareCircularList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_fare);

        // Makes this activity the click handler for views in the layout that use the listener,
        // such as the back image handled in onClick.
        mBinding.setListener(this);

        TrackHelper.track().screen("/activity/bus_fare/BusFareActivity").title("Fare")
                .with(((MyApplication) getApplication()).getTracker());

        // The adapter must exist before the request is sent, because the success callback calls
        // notifyDataSetChanged on fareCircularAdapter.
        setupFareCircularRecyclerView();

        callFareNotificationListApi();
    }

    private void setupFareCircularRecyclerView() {
        // The null check keeps one adapter bound to fareCircularList if setup runs more than once.
        if (fareCircularAdapter == null) {
            fareCircularAdapter = new FareCircularAdapter(fareCircularList, this);
        }
        mBinding.rvCircularList.setAdapter(fareCircularAdapter);
    }

    private void callFareNotificationListApi() {
        // Posts the common request map from ApiParams and has the response data parsed as a list
        // of FareCircularDataResponse.
        new ApiCallListener(this).executeGenericJsonApiCall(
                Request.Method.POST,
                ApiParams.provideRequestHashMap(),
                "https://api.transit.example/Transistservice/FareCollectionData", new ApiCallListener.GenericJSONApiCallInterface<List<FareCircularDataResponse>>() {
                    @Override
                    public void onApiSuccess(GenericApiResponse<List<FareCircularDataResponse>> apiResponse, String apiCode) {
                        List<FareCircularDataResponse> list = apiResponse.getData();

                        // A null or empty list shows the no-data label instead of rows. Items are
                        // added with addAll, so rows already in the list stay and the new ones
                        // follow them.
                        if (list != null && !list.isEmpty()) {
                            fareCircularList.addAll(list);
                            fareCircularAdapter.notifyDataSetChanged();
                        } else {
                            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String message, String apiCode) {
                        // On failure the server's message is toasted and the list is left
                        // unchanged.
                        ToastUtil.showToast(BusFareActivity.this, message);
                    }
                }, FareCircularDataResponse.class);
    }


    @Override
    public void onClick(View view) {
        // Only the back image is handled; a click on any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Written in DownloadFile.doInBackground and read in onPostExecute, so it holds the file of
     * the most recent download.
     */
    File pdfFile;

    /**
     * Runs only after the permission check. The title becomes the file name: "New Fares" becomes
     * "New Fares.pdf" here, then "NewFares.pdf" once doInBackground strips whitespace.
     */
    public void downloadFiles(String url, String fileNames) {

        new DownloadFile().execute(url, fileNames + ".pdf");

    }

    DownloadManager manager;

    private void openPdf(String ur, String title) {
        try {
            // The document URL is opened through the Google Docs viewer, with surrounding
            // whitespace trimmed, in BusFareDocumentWebViewActivity under its title. Any
            // exception is printed and swallowed.
            String url = "https://docs.google.com/gview?embedded=true&url=" + ur.trim();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setClass(this, BusFareDocumentWebViewActivity.class);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            startActivity(intent);
        } catch (Exception e) {
            System.out.println("ERROR==> " + e.getMessage());
        }
    }

    private void shareTextOnly(String title) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    @Override
    public void onFareCircularClick(FareCircularDataResponse circularData) {
        // A title tap opens the circular's URL in the viewer screen, with the title passed along
        // for display.
        openPdf(circularData.getNotificationurl(), circularData.getNotificationtitle());
    }

    @Override
    public void onFareCircularDownload(FareCircularDataResponse circularData) {

        // Downloading files needs storage permission so call below method
        BusFareActivityPermissionsDispatcher.downloadFilesWithPermissionCheck(this,
                circularData.getNotificationurl(),
                circularData.getNotificationtitle());
    }

    /**
     * Called by the dispatcher when the system says a rationale should be shown. Grant calls
     * request.proceed, which asks for the permission again. Cancel calls request.cancel, which
     * does nothing in the dispatcher, so the download is not started.
     */
    public void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.write_permission_storage_rationale)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.cancel();
                    }
                }).show();

    }

    /**
     * Called after a denial for which the system no longer offers a rationale. The Settings button
     * opens this app's details screen, built from a "package" URI with the app's package name, so
     * the user can grant storage access there.
     */
    public void showNeverAskForStorage() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_never_ask)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which starts the pending download when the
        // permission was granted.
        BusFareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Takes two parameters, the URL and then the file name, as passed by downloadFiles.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        ProgressDialog dialog;
        String fileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // An indeterminate progress dialog stays up until onPostExecute dismisses it.
            dialog = ProgressDialog.show(BusFareActivity.this, "Downloading..", "Please wait...", true);
        }

        @Override
        protected Void doInBackground(String... strings) {
            String url_ = strings[0];
            fileName = strings[1];
            // All whitespace runs are removed from the name, so the file name has no spaces.
            fileName= fileName.replaceAll("\\s+","");
            String root = "";
            // From KitKat on, the file goes under the public Downloads directory; on older
            // versions it goes under the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

            } else {
                root = Environment.getExternalStorageDirectory().toString();
            }
            File myDir = new File(root, getString(R.string.app_name));

            // mkdir creates only this last folder level, and its result is ignored, so an existing
            // folder is simply reused.
            myDir.mkdir();

            pdfFile = new File(myDir, fileName);
            try {
                // A failure to create the file is only printed; the download is still attempted,
                // and failure is judged later by the file length.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(url_, pdfFile, fileName, BusFareActivity.this);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            dialog.dismiss();
            // An empty file counts as a failed download. For example, if createNewFile made the
            // file but nothing was written to it, the length is 0, so the user gets a toast and no
            // share sheet.
            if (pdfFile.length() == 0) {
                ToastUtil.showToast(BusFareActivity.this, "Download failed");
                return;
            }

            // The file provider's content URI is passed as the stream, with read permission
            // granted to the receiving app.
            Uri path = FileProvider.getUriForFile(BusFareActivity.this, getPackageName() + ".fileprovider", pdfFile);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hello");
            intent.putExtra(Intent.EXTRA_STREAM, path);
            // The PDF MIME type lets the chooser offer apps that accept documents, and the intent
            // carries a "Hello" text extra alongside the file.
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "send"));
        }

    }

}
