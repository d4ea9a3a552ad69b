/*
 * Wraps the opening of RaiseTicketActivity's image picker in a runtime check for the
 * read-external-storage permission. openImagePickerWithPermissionCheck opens the picker at once if
 * the permission is held. Otherwise it has the activity show a rationale, or requests the
 * permission directly with request code 5. The activity must forward its permission results to
 * onRequestPermissionsResult, which opens the picker when code 5 comes back granted.
 */
package com.torrazo.ctulivetrack.activity.grievance;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RaiseTicketActivityPermissionsDispatcher {

    private static final int REQUEST_OPENIMAGEPICKER = 5;

    private static final String[] PERMISSION_OPENIMAGEPICKER = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    private RaiseTicketActivityPermissionsDispatcher() { }

    static void openImagePickerWithPermissionCheck(RaiseTicketActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENIMAGEPICKER)) {
            target.openImagePicker();
        } else {
            // When the system says a rationale is due, the activity shows it and gets a request
            // object it can use to continue.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGEPICKER)) {
                target.showRationaleForStorage(new RaiseTicketActivityOpenImagePickerPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER);
            }
        }
    }

    static void onRequestPermissionsResult(RaiseTicketActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENIMAGEPICKER:
                // A denial falls through without opening the picker, and other request codes are
                // ignored.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openImagePicker();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to the rationale UI. It holds the activity through a weak reference, so a pending
     * rationale does not keep a finished activity alive; proceed does nothing once the activity is
     * gone.
     */
    private static final class RaiseTicketActivityOpenImagePickerPermissionRequest implements PermissionRequest {
        private final WeakReference<RaiseTicketActivity> weakTarget;

        private RaiseTicketActivityOpenImagePickerPermissionRequest(RaiseTicketActivity target) {
            this.weakTarget = new WeakReference<RaiseTicketActivity>(target);
        }

        @Override
        public void proceed() {
            RaiseTicketActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER);
        }

        @Override
        public void cancel() {

        }
    }
}
