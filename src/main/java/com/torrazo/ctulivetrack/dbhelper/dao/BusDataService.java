/*
 * Serves bus rows from the Room database through a per-process cache. The first read runs the DAO
 * query on an AsyncTask and stores the list, and later reads return the stored list. Each update
 * writes rows one at a time, clears the cache and records a modification time through SyncService.
 * getInstance must be called first, since it points the static database field at the copier's Room
 * database. The holder class builds the singleton once.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.api.bean.BusMaster;
import com.torrazo.ctulivetrack.dbhelper.DatabaseCopier;
import com.torrazo.ctulivetrack.dbhelper.PrepopulateDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class BusDataService {

    /**
     * Reassigned on every getInstance call, and the background tasks read it when they run.
     */
    private static PrepopulateDatabase database;

    /**
     * Holder defers creating the singleton until getInstance first touches it, and class loading
     * ensures it is created only once.
     */
    private static class Holder{
        private static final BusDataService INSTANCE = new BusDataService();
    }

    public static BusDataService getInstance(Context context)
    {
        database = DatabaseCopier.getInstance(context).getRoomDatabase();
        return Holder.INSTANCE;
    }

    private BusDataService()
    {
    }

    /**
     * This cache is shared by both read methods and cleared by updates. Null and empty both count
     * as not loaded, so an empty table is queried again on every call.
     */
    List<BusMaster> busMasterList;
    public void getAllBusData(DbQueryResultListener queryResultListener)
    {
        // On a cache miss the listener is called later on the main thread from onPostExecute. On a
        // hit it is called at once on the caller's thread.
        if(busMasterList==null || busMasterList.isEmpty()){
            new GetBusDataService(queryResultListener).execute();
        }
        else{
            queryResultListener.onDataReady(busMasterList);
        }
    }

    public List<BusMaster> getAllBusData() {
        if(busMasterList==null || busMasterList.isEmpty()){

            try {
                // get() blocks the calling thread until the query returns. If the query fails or
                // the wait is interrupted, the field keeps its earlier value, which may be null.
                busMasterList = new GetBusDataService(null).execute().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return busMasterList;
    }

    public void updateBusData(List<BusMaster> updateBusList,DbQueryResultListener dbQueryResultListener)
    {
        new UpdateBusDataService(updateBusList,dbQueryResultListener).execute();
    }

    public interface DbQueryResultListener{
        void onDataReady(Object result);
    }

    private class GetBusDataService extends AsyncTask<Void,Void, List<BusMaster>>{

        private DbQueryResultListener queryResultListener;
        public GetBusDataService(DbQueryResultListener queryResultListener)
        {
            this.queryResultListener = queryResultListener;
        }
        @Override
        protected  List<BusMaster> doInBackground(Void... voids) {
            // Only rows with status '1' that join to a service type come back, as defined by the
            // DAO query.
            return  database.busMasterDao().getAllBusData();
        }

        @Override
        protected void onPostExecute( List<BusMaster> s) {
            super.onPostExecute(s);
            if(queryResultListener!=null)
                this.queryResultListener.onDataReady(s);
            // The cache is set after the listener runs, so a listener that calls getAllBusData
            // inside its callback still triggers a new query.
            busMasterList = s;
        }
    }

    private class UpdateBusDataService extends AsyncTask<Void,Void, Long> {

        private DbQueryResultListener dbQueryResultListener;
        List<BusMaster> updateBusList;
        public UpdateBusDataService(List<BusMaster> updateBusList,DbQueryResultListener dbQueryResultListener)
        {
            this.updateBusList= updateBusList;
            this.dbQueryResultListener = dbQueryResultListener;
        }
        @Override
        protected Long doInBackground(Void... voids) {
            long rowUpdated= 0;
            // executeInsert returns -1 for a failed row, so rowUpdated counts only rows actually
            // written. For example, three buses with one failure give 2.
            for (int i = 0; i <updateBusList.size() ; i++) {
                BusMaster bus = updateBusList.get(i);
                long id = database.busMasterDao().insertOrReplaceBusData(bus.getVehicleid(),bus.getVehicleregno(),bus.getServicetypeid(),bus.getServicetypename(),bus.getCreatedon(),
                        bus.getModifiedon(),bus.getStatus());

                if (id > 0) {
                    rowUpdated++;
                }
            }

            // Drop the cached list so the next read reloads it from the database
            if (!updateBusList.isEmpty() && busMasterList != null) {
                // Runs on the background thread; list objects that earlier callers received are
                // left as they are.
                busMasterList = null;

            }
            return rowUpdated;
        }
        @Override
        protected void onPostExecute(Long updated) {
            super.onPostExecute(updated);
            // The listener is told only when at least one row was written, and it receives the
            // count as a Long.
            if (updated != null && updated>0 && this.dbQueryResultListener != null) {
                this.dbQueryResultListener.onDataReady(updated);
            }
            // The sync timestamp is recorded even when no row was written, as epoch milliseconds
            // in text form.
            String modDate = String.valueOf(System.currentTimeMillis());
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(modDate,"BusMaster");
        }
    }



}
