/*
 * Stores a context and an optional progress bar, and defines the callback contract for loading a
 * list of stops, with three outcomes: a list, a failure, or no data. The two static helpers sort
 * Volley errors into connectivity problems and server or authentication problems.
 */
package com.torrazo.ctulivetrack.api;

import android.content.Context;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.torrazo.ctulivetrack.api.bean.StationsList;

import java.util.List;

public class GetStopsList extends ApiParent {

    private Context activity;
    private ProgressBar progressBar;


    public GetStopsList(Context activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }




    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }


    /**
     * onNoData is kept apart from onFail so an empty result can be shown differently from an
     * error.
     */
    public interface StationListListner {

        public void onLoadStationList(List<StationsList> stationsList);

        public void onFail();

        public void onNoData();
    }
}
