/*
 * Read-only holder that Gson fills from the JSON keys alerttext, senton and alarttitle; it has no
 * setters, so values come only from deserialization.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class AlertsList {

@SerializedName("alerttext")
String alerttext;
@SerializedName("senton")
String senton;
@SerializedName("alarttitle")
String alarttitle;

public String getAlerttext() {
return alerttext;
}

public String getSenton() {
return senton;
}

public String getAlarttitle() {
return alarttitle;
}
}
