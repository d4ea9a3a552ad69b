package com.torrazo.ctulivetrack;

import android.app.Application;

import org.matomo.sdk.Tracker;

/**
 * The application object (named in the manifest): reachable from code without a screen through
 * getInstance(), and holder of the one Matomo tracker the screens report their views to.
 */
public class MyApplication extends Application {

    /**
     * The tracker's endpoint (APIs.TRACKERURL) and the app's site there.
     */
    private static final String TRACKER_URL = "https://stats.example/matomo.php";
    private static final int TRACKER_SITE_ID = 1;

    private static MyApplication instance;

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The tracker, made on first use.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker(TRACKER_URL, TRACKER_SITE_ID);
        }
        return tracker;
    }
}
