/*
 * Gates the fragment's image picker behind storage and camera permissions.
 * openImagePickerWithPermissionCheck opens the picker at once when all three are already held.
 * Otherwise it stores a pending request and either hands it to the fragment's rationale or asks
 * the system directly. The fragment must forward permission results to onRequestPermissionsResult,
 * which runs the pending request only when every permission was granted, and clears it in every
 * case.
 */
package com.torrazo.ctulivetrack.fragment.smart_card;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SmartCardRegStepTwoFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_OPENIMAGEPICKER = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_OPENIMAGEPICKER = 7;

  /**
   * Single static slot shared by all calls, so a newer pending request replaces an older one that
   * has not been resolved.
   */
  private static GrantableRequest PENDING_OPENIMAGEPICKER;

  private SmartCardRegStepTwoFragmentPermissionsDispatcher() {
  }

  static void openImagePickerWithPermissionCheck(@NonNull SmartCardRegStepTwoFragment target,
      int type) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_OPENIMAGEPICKER)) {
      target.openImagePicker(type);
    } else {
      // The picker type is stored so that grant can pass it back to openImagePicker after
      // approval.
      PENDING_OPENIMAGEPICKER = new SmartCardRegStepTwoFragmentOpenImagePickerPermissionRequest(target, type);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENIMAGEPICKER)) {
        target.showRationaleForStorage(PENDING_OPENIMAGEPICKER);
      } else {
        target.requestPermissions(PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull SmartCardRegStepTwoFragment target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENIMAGEPICKER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_OPENIMAGEPICKER != null) {
          PENDING_OPENIMAGEPICKER.grant();
        }
      }
      // Cleared whether the permissions were granted or denied, so a later result cannot run a
      // stale request.
      PENDING_OPENIMAGEPICKER = null;
      break;
      default:
      break;
    }
  }

  private static final class SmartCardRegStepTwoFragmentOpenImagePickerPermissionRequest implements GrantableRequest {
    private final WeakReference<SmartCardRegStepTwoFragment> weakTarget;

    /**
     * Holds the type argument given at creation, not a permission request code; grant passes it to
     * openImagePicker.
     */
    private final int requestCode;

    private SmartCardRegStepTwoFragmentOpenImagePickerPermissionRequest(
        @NonNull SmartCardRegStepTwoFragment target, int requestCode) {
      this.weakTarget = new WeakReference<>(target);
      this.requestCode = requestCode;
    }

    @Override
    public void proceed() {
      SmartCardRegStepTwoFragment target = weakTarget.get();
      // The fragment may already have been garbage-collected while the dialog was open; in that
      // case nothing is requested.
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENIMAGEPICKER, REQUEST_OPENIMAGEPICKER);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      SmartCardRegStepTwoFragment target = weakTarget.get();
      if (target == null) return;
      target.openImagePicker(requestCode);
    }
  }
}
