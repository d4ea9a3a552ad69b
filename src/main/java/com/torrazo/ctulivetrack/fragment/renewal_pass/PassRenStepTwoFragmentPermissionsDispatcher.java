/*
 * Opens the image picker of PassRenStepTwoFragment only after storage and camera permissions are
 * granted, following the PermissionsDispatcher library's pattern. If the permissions are already
 * held, openImagePickerWithPermissionCheck opens the picker at once. Otherwise it saves a pending
 * request and either shows the fragment's rationale or asks the system for the permissions.
 * onRequestPermissionsResult grants that pending request only when every permission is granted,
 * then clears it. The pending state is static, so only one request is tracked at a time.
 */
package com.torrazo.ctulivetrack.fragment.renewal_pass;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PassRenStepTwoFragmentPermissionsDispatcher {
  /**
   * Only a result with this code is handled; every other request code is ignored.
   */
  private static final int REQUEST_OPENIMAGEPICKER = 4;

  private static final String[] PERMISSION_OPENIMAGEPICKER = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  /**
   * Holds only the latest request. A second check made before the result arrives replaces the
   * first one.
   */
  private static GrantableRequest PENDING_OPENIMAGEPICKER;

  private PassRenStepTwoFragmentPermissionsDispatcher() {
  }

  static void openImagePickerWithPermissionCheck(PassRenStepTwoFragment target, int reqCode) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENIMAGEPICKER)) {
      target.openImagePicker(reqCode);
    } else {
      // reqCode is saved so the picker opens with the same code after the permissions are granted.
      PENDING_OPENIMAGEPICKER = new PassRenStepTwoFragmentOpenImagePickerPermissionRequest(target, reqCode);
      // Android returns true here when the user has denied the permissions before without choosing
      // not to be asked again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGEPICKER)) {
        target.showRationaleForStorage(PENDING_OPENIMAGEPICKER);
      } else {
        target.requestPermissions(PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER);
      }
    }
  }

  static void onRequestPermissionsResult(PassRenStepTwoFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGEPICKER:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_OPENIMAGEPICKER != null) {
            PENDING_OPENIMAGEPICKER.grant();
          }
        }
        // The request is cleared whatever the outcome, so a denied request cannot be granted by a
        // later result.
        PENDING_OPENIMAGEPICKER = null;
        break;
      default:
        break;
    }
  }

  private static final class PassRenStepTwoFragmentOpenImagePickerPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the pending request from holding a destroyed fragment alive. Once the
     * fragment is collected, proceed and grant do nothing.
     */
    private final WeakReference<PassRenStepTwoFragment> weakTarget;

    private final int requestCode;

    private PassRenStepTwoFragmentOpenImagePickerPermissionRequest(PassRenStepTwoFragment target,
        int requestCode) {
      this.weakTarget = new WeakReference<>(target);
      this.requestCode = requestCode;
    }

    /**
     * Called from the rationale UI to continue to the system permission dialog with the same
     * request code.
     */
    public void proceed() {
      PassRenStepTwoFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER);
    }

    /**
     * Cancelling does nothing, so the pending request stays until the next permission result
     * clears it.
     */
    public void cancel() {
    }

    public void grant() {
      PassRenStepTwoFragment target = weakTarget.get();
      if (target == null) return;
      target.openImagePicker(requestCode);
    }
  }
}
