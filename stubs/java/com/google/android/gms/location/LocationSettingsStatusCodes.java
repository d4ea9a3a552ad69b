// Stand-in for Google Play services' location (play-services-location): the host app, Google Play
// services, is absent here. Status codes of a settings check (SUCCESS, RESOLUTION_REQUIRED from
// the served CommonStatusCodes).
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
