/*
 * Runs an action on EmergencyActivity only once its runtime permissions are granted: reading
 * contacts needs READ_CONTACTS, and creating a location request needs both location permissions.
 * If a permission is missing it asks for it with its own request code. The activity must pass its
 * permission results to onRequestPermissionsResult, which matches the code and either runs the
 * action or reports a permanent denial.
 */
package com.torrazo.ctulivetrack.activity.emergency_category;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EmergencyActivityPermissionsDispatcher {
  /**
   * Request codes 2 and 3 let the result handler tell the two flows apart.
   */
  private static final int REQUEST_CREATELOCATIONREQUEST = 2;

  private static final String[] PERMISSION_CREATELOCATIONREQUEST = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final int REQUEST_READCONTACT = 3;

  private static final String[] PERMISSION_READCONTACT = new String[] {"android.permission.READ_CONTACTS"};

  private EmergencyActivityPermissionsDispatcher() {
  }

  static void readContactWithPermissionCheck(@NonNull EmergencyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READCONTACT)) {
      target.readContact();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_READCONTACT, REQUEST_READCONTACT);
    }
  }

  static void createLocationRequestWithPermissionCheck(@NonNull EmergencyActivity target) {
    // Both the coarse and the fine permission must already be held to skip the request.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CREATELOCATIONREQUEST)) {
      target.createLocationRequest();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_CREATELOCATIONREQUEST, REQUEST_CREATELOCATIONREQUEST);
    }
  }

  static void onRequestPermissionsResult(@NonNull EmergencyActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CREATELOCATIONREQUEST:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.createLocationRequest();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CREATELOCATIONREQUEST)) {
          target.showNeverAskForLocation();
        }
        break;
      case REQUEST_READCONTACT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.readContact();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READCONTACT)) {
          target.onNeverAskForContacts();
        }
        break;
      // Codes from other requests are ignored.
      default:
        break;
    }
  }
}
