/*
 * Maps a message record from JSON through Gson into text fields plus a nested AlertPopup object,
 * and declares a second nested type, RefreshInterval, for per-module frequency data. Keys must
 * match the annotated names exactly, including case, so "Id" and "id" are different keys. Only the
 * id has a setter; every other value comes from deserialization.
 */
package com.torrazo.ctulivetrack.api.bean;

import com.google.gson.annotations.SerializedName;

public class EmergencyMessageInfo {

    @SerializedName("Id")
    private String Id;

    @SerializedName("PageName")
    private String PageName;

    @SerializedName("MessageInEnglish")
    private String MessageInEnglish;

    @SerializedName("MessageInRegional")
    private String MessageInRegional;

    /**
     * IsDisplay is kept as a String, so a display decision has to compare text rather than test a
     * boolean.
     */
    @SerializedName("IsDisplay")
    private String IsDisplay;

    @SerializedName("status")
    private String status;

    /**
     * Stays null when the reply has no "AlertPopUp" key, so getAlertPopUp() callers must handle
     * null before reading popup fields.
     */
    @SerializedName("AlertPopUp")
    private AlertPopup AlertPopUp;

    public String getId() {
        return Id;
    }

    /**
     * The only setter in the outer class. It overwrites the id Gson assigned and accepts null.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getPageName() {
        return PageName;
    }

    public String getMessageInEnglish() {
        return MessageInEnglish;
    }

    public String getMessageInRegional() {
        return MessageInRegional;
    }

    public String getIsDisplay() {
        return IsDisplay;
    }

    public String getStatus() {
        return status;
    }

    public AlertPopup getAlertPopUp() {
        return AlertPopUp;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing EmergencyMessageInfo
     * instance. Its "status" key is read into this object's own field, separate from the outer
     * object's status.
     */
    public class AlertPopup {
        @SerializedName("title")
        private String title;

        @SerializedName("message")
        private String message;

        /**
         * The popup flags are all strings, not booleans, so checks on them must compare text. A
         * missing key leaves the flag null.
         */
        @SerializedName("ispopuprequired")
        private String ispopuprequired;

        @SerializedName("isactionrequired")
        private String isactionrequired;

        @SerializedName("actiontext")
        private String actiontext;

        @SerializedName("isdismissrequired")
        private String isdismissrequired;

        @SerializedName("link")
        private String link;

        @SerializedName("status")
        private String status;

        @SerializedName("modulename")
        private String modulename;

        public String getModulename() {
            return modulename;
        }

        public String getIspopuprequired() {
            return ispopuprequired;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getIsactionrequired() {
            return isactionrequired;
        }

        public String getActiontext() {
            return actiontext;
        }

        public String getIsdismissrequired() {
            return isdismissrequired;
        }

        public String getLink() {
            return link;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * A non-static inner class holding a module name, a frequency and a status from the keys
     * shown, with setters so values can also be assigned in code.
     */
    public class RefreshInterval {
        @SerializedName("modulename")
        private String moduleName;

        /**
         * An int, so a missing "frequency" key reads as 0, and 0 cannot be told apart from an
         * explicit zero.
         */
        @SerializedName("frequency")
        private int frequency;

        @SerializedName("status")
        private String status;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
