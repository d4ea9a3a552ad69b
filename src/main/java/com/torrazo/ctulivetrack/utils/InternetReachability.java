package com.torrazo.ctulivetrack.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torrazo.ctulivetrack.R;

/**
 * Tells whether the device has a network to reach the servers with.
 */
public class InternetReachability {

    /**
     * True when the active network is connected.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager == null ? null : manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Tells the user that nothing could be sent for want of a connection.
     */
    public static void showToastMessageNoInterNetConnection(Context context) {
        ToastUtil.showToast(context, context.getString(R.string.internet_connectivity_error));
    }
}
