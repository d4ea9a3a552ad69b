package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.api.bean.SearchRouteBetweenStationsModel;
import com.torrazo.ctulivetrack.dbhelper.DatabaseCopier;
import com.torrazo.ctulivetrack.dbhelper.PrepopulateDatabase;

import java.util.List;

/**
 * A singleton class to fetch schedule details from the local database for a given
 * search criteria
 *
 */

public class ScheduleInGeneralService {

    private static PrepopulateDatabase database;
    /**
     * One field shared by all calls. Each provideScheduleInGeneralData call replaces it, while
     * each search reports to the listener passed with that search.
     */
    private DbQueryResultListener listener;

    /**
     * INSTANCE is created on the first getInstance call, and class initialisation makes that
     * thread-safe.
     */
    private static class Holder {
        private static final ScheduleInGeneralService INSTANCE = new ScheduleInGeneralService();
    }

    /**
     * Private Constructor
     */
    private ScheduleInGeneralService() {
    }

    /**
     * Re-reads the Room database on every call, while always returning the same single instance.
     */
    public static ScheduleInGeneralService getInstance(Context mContext) {
        //Get room database instance
        database = DatabaseCopier.getInstance(mContext).getRoomDatabase();
        return Holder.INSTANCE;
    }

    /**
     * Async database operation to fetch results
     *
     */
    private class ProvideScheduleInGeneralBusAsync extends AsyncTask<ScheduleInGeneralQueryParams,
            Void, List<SearchRouteBetweenStationsModel>> {

        private final DbQueryResultListener listener;

        ProvideScheduleInGeneralBusAsync(DbQueryResultListener listener) {
            this.listener = listener;
        }

        /**
         * Only the first params element is used.
         */
        @Override
        protected List<SearchRouteBetweenStationsModel> doInBackground(ScheduleInGeneralQueryParams... scheduleInGeneralQueryParams) {
            //Using a non-interface type of DAO to perform this query:
            return database.scheduleInGeneralDao().provideScheduleInGeneral(database.getOpenHelper(), scheduleInGeneralQueryParams[0]);
        }

        /**
         * Runs on the main thread. If the listener is null, the result is dropped.
         */
        @Override
        protected void onPostExecute(List<SearchRouteBetweenStationsModel> searchRouteBetweenStationsModels) {
            super.onPostExecute(searchRouteBetweenStationsModels);

            //Callback
            if(listener != null)
                listener.onDataReady(searchRouteBetweenStationsModels);
        }
    }

    /**
     * DB Query result Listener
     *
     */
    public interface DbQueryResultListener {
        void onDataReady(List<SearchRouteBetweenStationsModel> searchRouteBetweenStationsModelList);
    }

    /**
     * The search reads only fromStationName, toStationName, serviceNo, schTimeRange and
     * busServiceTypeId. '0' in any of the last three disables that filter.
     */
    public static class ScheduleInGeneralQueryParams {
        public String fromStationId;
        public String toStationId;
        public String serviceNo;
        public String schTimeRange;
        public String schTimeRangeMasterID;
        public String busRunningStatusID;
        public String schTimeMasterID;
        public String fromStationName;
        public String toStationName;
        public String busServiceTypeId;
    }

    /**
     * Method to perform sqlite database query
     *
     */
    public void provideScheduleInGeneralData(ScheduleInGeneralQueryParams queryParams, DbQueryResultListener listener) {
        this.listener = listener;
        // The thread pool executor lets several searches run in parallel instead of queuing them
        // one after another.
        new ProvideScheduleInGeneralBusAsync(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, queryParams);
    }



}
