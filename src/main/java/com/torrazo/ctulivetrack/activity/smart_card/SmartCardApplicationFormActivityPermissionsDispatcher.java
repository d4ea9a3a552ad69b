/*
 * Runs the download only when both storage permissions are held; otherwise it remembers the
 * request and asks the system, sometimes after a rationale dialog. A single static pending request
 * links the ask to the later result. downloadFilesWithPermissionCheck stores it, and
 * onRequestPermissionsResult grants or drops it under its own request code and then clears it. The
 * pending request holds the activity weakly, so once the activity is collected, grant and proceed
 * do nothing.
 */
package com.torrazo.ctulivetrack.activity.smart_card;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SmartCardApplicationFormActivityPermissionsDispatcher {

    private static final int REQUEST_DOWNLOADFILES = 6;

    private static final String[] PERMISSION_DOWNLOADFILES = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Only one request can wait at a time; a second tap before the result replaces the first, so
     * only the latest URL is downloaded.
     */
    private static GrantableRequest PENDING_DOWNLOADFILES;

    private SmartCardApplicationFormActivityPermissionsDispatcher() {
    }

    static void downloadFilesWithPermissionCheck(@NonNull SmartCardApplicationFormActivity target, String pdfUrl, String fileName) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADFILES)) {
            target.downloadFiles(pdfUrl, fileName);
        } else {
            PENDING_DOWNLOADFILES = new SmartCardApplicationFormActivityDownloadFilesPermissionRequest(target, pdfUrl, fileName);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADFILES)) {
                target.showRationaleForStorage(PENDING_DOWNLOADFILES);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADFILES, REQUEST_DOWNLOADFILES);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull SmartCardApplicationFormActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOWNLOADFILES:
                // The download starts only if every requested permission came back granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_DOWNLOADFILES != null) {
                        PENDING_DOWNLOADFILES.grant();
                    }
                } else {
                    // A denial shows the settings dialog only when the system will no longer show
                    // a rationale; a plain denial shows nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADFILES)) {
                        target.showNeverAskForStorage();
                    }
                }
                // Cleared after either outcome, so a later result cannot grant a stale request.
                PENDING_DOWNLOADFILES = null;
                break;
            default:
                break;
        }
    }

    private static final class SmartCardApplicationFormActivityDownloadFilesPermissionRequest implements GrantableRequest {

        private final WeakReference<SmartCardApplicationFormActivity> weakTarget;

        private final String fileUrl;
        private final String fileName;

        private SmartCardApplicationFormActivityDownloadFilesPermissionRequest(SmartCardApplicationFormActivity target, String fileUrl, String fileName) {
            this.weakTarget = new WeakReference<>(target);
            this.fileUrl = fileUrl;
            this.fileName = fileName;
        }

        @Override
        public void proceed() {
            SmartCardApplicationFormActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADFILES, REQUEST_DOWNLOADFILES);
        }

        @Override
        public void grant() {
            SmartCardApplicationFormActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.downloadFiles(fileUrl, fileName);
        }

        @Override
        public void cancel() {
        }
    }
}
