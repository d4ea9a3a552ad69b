// Stand-in for the Matomo Android tracker (org.matomo.sdk:tracker), which no registry here serves.
// Written from the app's callers only: TrackHelper.track().screen(path).title(title).with(tracker).
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

/** Builds a tracking call and hands it to a Tracker. */
public class TrackHelper {
    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    /** A view of the screen at this path, for example "/activity/faqs/FaqsActivity". */
    public Screen screen(String path) {
        return new Screen(path);
    }

    public static class Screen {
        private final String mPath;
        private String mTitle;

        Screen(String path) {
            mPath = path;
        }

        public Screen title(String title) {
            mTitle = title;
            return this;
        }

        /** Sends the screen view through this tracker. */
        public void with(Tracker tracker) {
            tracker.trackScreenView(mPath, mTitle);
        }
    }
}
