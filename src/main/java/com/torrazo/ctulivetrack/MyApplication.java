package com.torrazo.ctulivetrack;

import android.app.Application;

/**
 * The application object (named in the manifest): reachable from code without a screen through
 * getInstance().
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
