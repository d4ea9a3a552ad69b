/*
 * Displays a fare circular through a viewer page and lets the user save the PDF behind it.
 * onCreate takes the PDF address from the viewer URI's "url" query parameter, falling back to the
 * whole URI. It then wires the back and download buttons and loads the viewer page into a WebView
 * with JavaScript enabled. The download button calls downloadPdfWithPermissionCheck on the
 * generated permissions dispatcher, with downloadPdf as the download step. downloadPdf fetches the
 * file on a worker thread and reports the result back on the UI thread. onRequestPermissionsResult
 * hands grant results back to that dispatcher.
 */
package com.torrazo.ctulivetrack.activity.bus_fare;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torrazo.ctulivetrack.R;
import com.torrazo.ctulivetrack.activity.LanguageSettingsActivity;
import com.torrazo.ctulivetrack.utils.FileDownloader;
import com.torrazo.ctulivetrack.utils.ToastUtil;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

/**
 * Shows one fare circular in a WebView. The intent's data is the viewer URL BusFareActivity builds
 * (its "url" parameter is the PDF itself) and EXTRA_TITLE the circular's title. The download
 * button saves the PDF under Downloads/&lt;app name&gt;/ once the storage permission is held.
 */
public class BusFareDocumentWebViewActivity extends LanguageSettingsActivity {

    /**
     * Address given to the download: the decoded "url" query parameter when the viewer URI has
     * one, otherwise the viewer URI itself, so an intent carrying a plain link downloads that
     * link.
     */
    private String pdfUrl;
    /**
     * Shown in the toolbar and, with whitespace removed, used as the saved file's base name.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_fare_document_web_view);

        Uri viewerUri = getIntent().getData();
        title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        // getQueryParameter returns null when the parameter is absent; that null is what selects
        // the fallback below.
        pdfUrl = viewerUri.getQueryParameter("url");
        if (pdfUrl == null) {
            pdfUrl = viewerUri.toString();
        }

        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pdfUrl and title are read when the button is tapped, not when the listener is
                // created.
                BusFareDocumentWebViewActivityPermissionsDispatcher.downloadPdfWithPermissionCheck(
                        BusFareDocumentWebViewActivity.this, pdfUrl, title);
            }
        });

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps page navigations inside this WebView rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(viewerUri.toString());
    }

    /**
     * Runs once WRITE_EXTERNAL_STORAGE is held. The download runs off the main thread; a toast
     * tells where the file went.
     */
    void downloadPdf(final String url, final String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getString(R.string.app_name));
        // mkdirs returns false both when the folder already exists and when creation fails; the
        // result is ignored, and success is judged later from the downloaded file.
        dir.mkdirs();
        // Whitespace is stripped from the title, so "Fare Circular 2" becomes "FareCircular2.pdf";
        // an empty title gives ".pdf".
        final File pdfFile = new File(dir, fileName.replaceAll("\\s+", "") + ".pdf");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download runs on this worker thread and returns nothing here, so the UI step
                // below inspects the file on disk instead.
                FileDownloader.downloadFile(url, pdfFile, pdfFile.getName(), BusFareDocumentWebViewActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // File.length() is 0 both for a missing file and for an empty one, so
                        // either case counts as a failed download.
                        if (pdfFile.length() == 0) {
                            ToastUtil.showToast(BusFareDocumentWebViewActivity.this, "Download failed");
                            return;
                        }
                        ToastUtil.showToast(BusFareDocumentWebViewActivity.this,
                                getString(R.string.info_saved_to, pdfFile.getPath()));
                    }
                });
            }
        }).start();
    }

    void showRationaleForStorage(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.write_permission_storage_rationale)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // proceed() continues the pending permission request and cancel() drops
                        // it, so the dialog decides whether the system prompt appears.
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

    void showNeverAskForStorage() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_never_ask)
                .setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system settings page, where the storage permission can
                        // be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher match the request code and either continue or abandon the pending
        // download.
        BusFareDocumentWebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
