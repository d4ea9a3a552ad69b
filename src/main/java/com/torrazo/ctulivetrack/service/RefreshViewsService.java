/*
 * Runs a started service that sends the COUNTDOWN_BR broadcast, with the extra
 * countdown=countdownRoute, at once and then every 10 seconds, so that listening screens can
 * refresh. Each tick passes through three steps: the Timer thread posts to mHandler, that Runnable
 * sends an empty Message to messageHandler, and messageHandler sends the broadcast. Each
 * onStartCommand replaces the running timer, and onDestroy cancels it. Binding is not supported.
 */
package com.torrazo.ctulivetrack.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshViewsService extends Service {
    private static final String TAG = "RefreshRouteService";

    /**
     * A single Intent is reused for every tick; putExtra writes the same key and value each time.
     */
    Intent countdownIntent = new Intent( COUNTDOWN_BR );
    public static final String COUNTDOWN_BR = "nmmt.tracker.com.nmmc.countdown_br";

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated startService call replaces the schedule. Without this cancel, each call would
        // add another timer, and each timer would broadcast every 10 seconds.
        if (mTimer != null) // Cancel if already existed
            mTimer.cancel();
        (mTimer = new Timer()).scheduleAtFixedRate(new TimeDisplay(), 0, 10000L);

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimer.cancel();    //For Cancel Timer
    }

    private Handler mHandler = new Handler();
    private Timer mTimer = null;
    public static final int notify = 20000;

    class TimeDisplay extends TimerTask {
        @Override
        public void run() {
            // runs on the timer thread; hand over to the main thread
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The message carries no data; its arrival alone triggers the broadcast.
                    Message message = new Message();
                    messageHandler.sendMessage(message);
                }
            });
        }

    }

    /**
     * This Handler is created during field setup, so it handles messages on the looper of the
     * thread that constructs the service.
     */
    private Handler messageHandler = new Handler(){
        public void handleMessage(Message message){
            countdownIntent.putExtra("countdown","countdownRoute");
            sendBroadcast(countdownIntent);
            super.handleMessage(message);
        }
    };

}
