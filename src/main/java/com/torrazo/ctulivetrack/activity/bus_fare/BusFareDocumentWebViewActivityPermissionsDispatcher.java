/*
 * Makes BusFareDocumentWebViewActivity.downloadPdf wait for WRITE_EXTERNAL_STORAGE, in the same
 * way as the list screen's dispatcher but with request code 1. With the permission held, the PDF
 * downloads at once. Otherwise the URL and file name are kept as a pending request while the
 * activity's rationale dialog or the system prompt runs. The activity must forward
 * onRequestPermissionsResult here so that a grant can start the download.
 */
package com.torrazo.ctulivetrack.activity.bus_fare;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BusFareDocumentWebViewActivityPermissionsDispatcher {
  private static final int REQUEST_DOWNLOADPDF = 1;

  private static final String[] PERMISSION_DOWNLOADPDF = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds at most one pending download; a newer check replaces it, and it is cleared after each
   * result for request code 1.
   */
  private static GrantableRequest PENDING_DOWNLOADPDF;

  private BusFareDocumentWebViewActivityPermissionsDispatcher() {
  }

  static void downloadPdfWithPermissionCheck(BusFareDocumentWebViewActivity target, String url,
      String fileName) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADPDF)) {
      // When the permission is already granted, no dialog appears and the request slot is left
      // untouched.
      target.downloadPdf(url, fileName);
    } else {
      PENDING_DOWNLOADPDF = new BusFareDocumentWebViewActivityDownloadPdfPermissionRequest(target, url, fileName);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADPDF)) {
        // The rationale dialog's choice comes back through proceed or cancel on this pending
        // request.
        target.showRationaleForStorage(PENDING_DOWNLOADPDF);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADPDF, REQUEST_DOWNLOADPDF);
      }
    }
  }

  static void onRequestPermissionsResult(BusFareDocumentWebViewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADPDF:
        // Only a result in which every permission was granted starts the stored download.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_DOWNLOADPDF != null) {
            PENDING_DOWNLOADPDF.grant();
          }
        } else {
          // If the system would not show a rationale after this denial, the permission is taken as
          // permanently refused and the never-ask dialog is shown.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADPDF)) {
            target.showNeverAskForStorage();
          }
        }
        PENDING_DOWNLOADPDF = null;
        break;
      default:
        break;
    }
  }

  private static final class BusFareDocumentWebViewActivityDownloadPdfPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a pending request does not keep a finished activity in memory; if the activity is
     * gone, calls simply return.
     */
    private final WeakReference<BusFareDocumentWebViewActivity> weakTarget;

    private final String url;

    private final String fileName;

    private BusFareDocumentWebViewActivityDownloadPdfPermissionRequest(
        BusFareDocumentWebViewActivity target, String url, String fileName) {
      this.weakTarget = new WeakReference<>(target);
      this.url = url;
      this.fileName = fileName;
    }

    @Override
    public void proceed() {
      BusFareDocumentWebViewActivity target = weakTarget.get();
      if (target == null) return;
      // Asks the system again after the user accepts the rationale; the answer returns through
      // onRequestPermissionsResult with code 1.
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADPDF, REQUEST_DOWNLOADPDF);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      BusFareDocumentWebViewActivity target = weakTarget.get();
      if (target == null) return;
      target.downloadPdf(url, fileName);
    }
  }
}
