/*
 * Makes BusFareActivity.downloadFiles wait for WRITE_EXTERNAL_STORAGE. If the permission is held,
 * the download starts at once. Otherwise the URL and name are kept in a pending request, and
 * either the activity's rationale dialog is shown or the system is asked directly with request
 * code 0. The activity forwards its permission results here: a grant runs the pending download,
 * and a denial with no rationale shows the never-ask dialog.
 */
package com.torrazo.ctulivetrack.activity.bus_fare;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class BusFareActivityPermissionsDispatcher {
  private static final int REQUEST_DOWNLOADFILES = 0;

  private static final String[] PERMISSION_DOWNLOADFILES = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * A single static slot; each new check without permission replaces any earlier pending request,
   * so only the latest download survives.
   */
  private static GrantableRequest PENDING_DOWNLOADFILES;

  private BusFareActivityPermissionsDispatcher() {
  }

  static void downloadFilesWithPermissionCheck(BusFareActivity target, String url, String fileNames) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADFILES)) {
      target.downloadFiles(url, fileNames);
    } else {
      PENDING_DOWNLOADFILES = new BusFareActivityDownloadFilesPermissionRequest(target, url, fileNames);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADFILES)) {
        target.showRationaleForStorage(PENDING_DOWNLOADFILES);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADFILES, REQUEST_DOWNLOADFILES);
      }
    }
  }

  static void onRequestPermissionsResult(BusFareActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADFILES:
        // The pending download runs only if every requested permission in the result is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_DOWNLOADFILES != null) {
            PENDING_DOWNLOADFILES.grant();
          }
        } else {
          // A denial after which the system no longer offers a rationale is treated as permanent,
          // so the user is pointed to Settings.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADFILES)) {
            target.showNeverAskForStorage();
          }
        }
        // Cleared after every result for this code, granted or not, so a later result cannot
        // repeat the download.
        PENDING_DOWNLOADFILES = null;
        break;
      default:
        break;
    }
  }

  private static final class BusFareActivityDownloadFilesPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so the static pending request does not keep the activity alive; if the activity
     * is gone, proceed and grant do nothing.
     */
    private final WeakReference<BusFareActivity> weakTarget;

    private final String url;

    private final String fileNames;

    private BusFareActivityDownloadFilesPermissionRequest(BusFareActivity target, String url, String fileNames) {
      this.weakTarget = new WeakReference<>(target);
      this.url = url;
      this.fileNames = fileNames;
    }

    @Override
    public void proceed() {
      BusFareActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADFILES, REQUEST_DOWNLOADFILES);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      BusFareActivity target = weakTarget.get();
      if (target == null) return;
      target.downloadFiles(url, fileNames);
    }
  }
}
