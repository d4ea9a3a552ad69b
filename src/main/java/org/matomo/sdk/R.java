package org.matomo.sdk;

/**
 * Master object for managing resources.
 */
@SuppressWarnings({"UnnecessaryInterfaceModifier", "unused"})
public final class R {
    private R() {
    }

    /**
     * String resources
     */
    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f120035;
        public static final int share = 0x7f120298;
        public static final int live = 0x7f120181;
        public static final int clear_log = 0x7f120090;
        public static final int placeholder = 0x7f120206;
        public static final int log_send_no_app = 0x7f120187;
    }

    public static final class xml {
        private xml() {
        }

        public static final int provider_paths = 0x7f150002;
    }

    public static final class id {
        private id() {
        }

        public static final int view_tree_lifecycle_owner = 0x7f0a05c9;
    }
}
