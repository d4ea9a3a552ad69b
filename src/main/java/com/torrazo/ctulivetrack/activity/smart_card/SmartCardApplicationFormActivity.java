/*
 * Lists downloadable application forms fetched from a token-authenticated POST call and lets the
 * user either view or save each one. The returned list feeds an adapter whose two callbacks either
 * open the form's URL in a hosted web document viewer or pass the URL to the permission
 * dispatcher, along with a name taken from the URL. Once storage permission is held, downloadFiles
 * starts a background task that writes into the public Downloads folder. The finished file is then
 * offered to other apps through a FileProvider URI. Permission results must be forwarded to the
 * dispatcher in onRequestPermissionsResult, or a pending download never starts.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.api.ApiCallListener;
import com.torrazo.ctulivetrack.api.CommonApi;
import com.torrazo.ctulivetrack.api.bean.GenericApiResponse;
import com.torrazo.ctulivetrack.api.bean.smart_card_recharge.SmartCardFormResponse;
import com.torrazo.ctulivetrack.constants.ApiParams;
import com.torrazo.ctulivetrack.utils.FileDownloader;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.matomo.sdk.extra.TrackHelper;

import permissions.dispatcher.PermissionRequest;
import com.android.volley.Request;

public class SmartCardApplicationFormActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView img_back;
    private RecyclerView rv_smart_card_form_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_card_application_form);
        // Records a screen view with the application's tracker, so the application object must be
        // a MyApplication or this cast throws.
        TrackHelper.track().screen("/activity/smart_card/SmartCardApplicationFormActivity").title("Smart Card Application Form").with(((MyApplication) getApplication()).getTracker());
        init();
    }

    private void init() {
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        rv_smart_card_form_list = findViewById(R.id.rv_smart_card_form_list);
        // The form list is requested on every onCreate, including when the activity is recreated.
        callSmartCardFormApi();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores any other result.
        SmartCardApplicationFormActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void callSmartCardFormApi() {
        HashMap<String, Object> paramHash = ApiParams.provideRequestHashMap();
        paramHash.put("intPlatformID", 7);
        paramHash.put("intApplicationFormID", 0);
        // The class argument names the element type, so the response data is read as a list of
        // SmartCardFormResponse.
        new ApiCallListener(this).executeGenericJsonApiCallWithToken(Request.Method.POST, paramHash, "https://forms-service.example//api/SmartCard/GetURLtoDownloadForms", new ApiCallListener.GenericJSONApiCallInterfaceAuth<List<SmartCardFormResponse>>() {
            @Override
            public void onApiSuccess(GenericApiResponse<List<SmartCardFormResponse>> apiResponse, String apiName) {
                List<SmartCardFormResponse> smartCardFormResponses = apiResponse.getData();
                showFormData(smartCardFormResponses);
            }

            @Override
            public void onAuthFail() {
                // On a token failure it authenticates and then repeats the same request from the
                // start, and each further auth failure repeats this cycle.
                CommonApi.callAutheticateApi(SmartCardApplicationFormActivity.this, new CommonApi.OnApiAuthResponse() {
                    @Override
                    public void onAuthSuccess() {
                        callSmartCardFormApi();
                    }
                });
            }

            @Override
            public void onFail(String errormsg, String apiName) {
                // Any other failure only shows the server's message, and the list stays empty.
                ToastUtil.showToast(SmartCardApplicationFormActivity.this, errormsg);
            }
        }, SmartCardFormResponse.class);
    }

    private void showFormData(List<SmartCardFormResponse> smartCardFormResponses) {
        // A null or empty list leaves the recycler without an adapter, and no message is shown.
        if (smartCardFormResponses != null && smartCardFormResponses.size() > 0) {
            SmartCardFormAdapter smartCardFormAdapter = new SmartCardFormAdapter(this, smartCardFormResponses, new SmartCardFormAdapter.ItemClick() {
                @Override
                public void onDownloadDoc(SmartCardFormResponse smartCardFormResponse) {
                    // A null item is ignored silently, while a blank URL gets a toast.
                    if (smartCardFormResponse != null) {
                        if (!TextUtils.isEmpty(smartCardFormResponse.getStrUrl())) {
                            String pdfUrl = smartCardFormResponse.getStrUrl();
                            // The name is everything after the last slash; for example
                            // "a/b/form1.pdf" gives "form1.pdf", and a URL with no slash gives
                            // index -1 + 1 = 0, so the whole string is used.
                            String fileName = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1);
                            System.out.println("pdfUrl_Tester : " + pdfUrl + " FileName : " + fileName);
                            // Downloads immediately if both storage permissions are held,
                            // otherwise asks for them first and downloads only after they are
                            // granted.
                            SmartCardApplicationFormActivityPermissionsDispatcher.downloadFilesWithPermissionCheck(SmartCardApplicationFormActivity.this, pdfUrl, fileName);
                        } else {
                            ToastUtil.showToast(SmartCardApplicationFormActivity.this, "Pdf not found");
                        }
                    }
                }

                @Override
                public void onOpenDoc(SmartCardFormResponse smartCardFormResponse) {

                    // Opening needs no storage permission because nothing is saved; the remote URL
                    // is handed to a viewer.
                    if (smartCardFormResponse != null) {
                        if (!TextUtils.isEmpty(smartCardFormResponse.getStrUrl())) {
                            openPdf(smartCardFormResponse.getStrUrl());
                        } else {
                            ToastUtil.showToast(SmartCardApplicationFormActivity.this, "Pdf not found");
                        }
                    }
                }
            });
            rv_smart_card_form_list.setAdapter(smartCardFormAdapter);
            rv_smart_card_form_list.setItemAnimator(new DefaultItemAnimator());
            smartCardFormAdapter.notifyDataSetChanged();
        }
    }

    private void openPdf(String url) {
        try {
            // The trimmed URL is appended unchanged as the viewer's url query parameter.
            String finalurl = "https://docs.google.com/gview?embedded=true&url=" + url.trim();
            System.out.println("finalUrl : " + finalurl);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalurl)));
        } catch (Exception e) {
            System.out.println("ERROR==> " + e.getMessage());
        }
    }

    /**
     * Called by the dispatcher only once the storage permissions are held, either right away or
     * when a pending request is granted.
     */
    public void downloadFiles(String pdfUrl, String fileName) {
        System.out.println("Doc URL : " + pdfUrl + " fileName : " + fileName);
        new DownloadFile().execute(pdfUrl, fileName);
    }

    /**
     * Shown when the system says a rationale is due; Grant re-asks through request.proceed, and
     * Cancel calls request.cancel.
     */
    public void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.write_permission_storage_rationale)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Need to call the cancel here
                        request.cancel();
                    }
                })
                .show();
    }

    /**
     * Shown after a denial when the system will no longer show its own prompt; the settings button
     * opens this app's details page so the user can grant the permission by hand.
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
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Takes the URL and then the file name as its two string arguments; the dialog and the two
     * name fields carry state from the background step to onPostExecute.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        ProgressDialog dialog;
        String fileName, fileUrl;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The indeterminate dialog stays up until onPostExecute dismisses it.
            dialog = ProgressDialog.show(SmartCardApplicationFormActivity.this,
                    "Downloading..", "Please wait...", true);
        }

        @Override
        protected Void doInBackground(String... strings) {
            fileUrl = strings[0];
            fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory()
                    .toString();

            File folder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            // The target is always the public Downloads folder, so a form with the same name
            // overwrites or reuses an earlier download.
            File pdfFile = new File(folder, fileName);
            try {
                // Creates an empty file if none exists and leaves an existing one in place; an
                // IOException is only printed, and the download is still attempted.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            System.out.println("Check Urls : " + fileUrl + " pdfFile : " + pdfFile.getAbsolutePath() + " fileName : " + fileName);
            // Success is judged in onPostExecute by the file's size, not here.
            FileDownloader.downloadFile(fileUrl,pdfFile, fileName, SmartCardApplicationFormActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            dialog.dismiss();
            File folder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS);
            // Rebuilds the same path from the fileName field set in doInBackground.
            File pdfFile = new File(folder, fileName);
            // length() is 0 both for a missing file and for the empty file created earlier, so
            // either case counts as a failed download.
            if (pdfFile.length() == 0) {
                Toast.makeText(SmartCardApplicationFormActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // A failure to build the URI or start the chooser is only printed, and the success
            // toast below still appears.
            try {
                openPdfInLocal(pdfFile);
            } catch (Exception e) {
                System.out.println("Error => "+e.getMessage());
            }
            Toast.makeText(SmartCardApplicationFormActivity.this, pdfFile.getName() + " downloaded to Download folder", Toast.LENGTH_SHORT).show();
        }
    }

    private void open(File pdfFile) {
        Uri path = Uri.fromFile(pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(path, "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * Offers a chooser for the downloaded file, passing the file provider's content URI for it as
     * the data and the stream extra. Exceptions thrown here reach the caller's catch.
     */
    public void openPdfInLocal(File pdfFile) {
        // The authority must match a declared FileProvider whose paths cover the Downloads folder,
        // otherwise getUriForFile throws.
        Uri target = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pdfFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(target, "application/*");
        intent.putExtra(Intent.EXTRA_STREAM, target);
        // These flags let whichever app is chosen read and write the file through the content URI
        // without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Open With"));
    }
}
