/*
 * Keeps a cached list of active stations and updates station rows. Each database call runs on an
 * AsyncTask, and the caller is blocked on get() until the task finishes. getInstance must be
 * called first: it sets the static database and context that the tasks use, and returns the single
 * instance held by Holder. A read goes back to the database only when the cache is null or empty,
 * and any non-empty update clears the cache so that the next read sees the new rows.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.api.bean.StationMaster;
import com.torrazo.ctulivetrack.dbhelper.DatabaseCopier;
import com.torrazo.ctulivetrack.dbhelper.PrepopulateDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class StationService {

    private static Context context;
    List<StationMaster> stationMasterList;
    private static PrepopulateDatabase database;

    private StationService() {
    }

    public static StationService getInstance(Context cont){
        // Runs on every call, so the last Context passed decides which database later tasks use.
        database = DatabaseCopier.getInstance(cont).getRoomDatabase();
        context = cont;
        return Holder.INSTANCE;
    }

    private static class Holder{
        private static final StationService INSTANCE = new StationService();
    }

    private class GetStationDataService extends AsyncTask<Void, Void, List<StationMaster>> {

        @Override
        protected List<StationMaster> doInBackground(Void... voids) {
            return database.stationMasterDao().getAllStationData();
        }

        @Override
        protected void onPostExecute(List<StationMaster> stationMasters) {
            super.onPostExecute(stationMasters);
            stationMasterList = stationMasters;
        }
    }

    public List<StationMaster> getAllStationData(){
        if (stationMasterList == null || stationMasterList.isEmpty()){
            try {
                // If the task fails or the wait is interrupted, the stack trace is printed and the
                // old cache, null or empty, is returned.
                stationMasterList =  new GetStationDataService().execute().get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return stationMasterList;
    }

    public long updateStationData(List<StationMaster> updatedStationList){
        try {
            return  new UpdateStationDataService(updatedStationList).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A failed or interrupted update also returns zero, so it cannot be told apart from an
        // update that wrote no rows.
        return 0;
    }

    private class UpdateStationDataService extends AsyncTask<Void, Void, Long>{

        List<StationMaster> updateStationList;
        public UpdateStationDataService(List<StationMaster> stationMasterList){
            this.updateStationList = stationMasterList;
        }

        @Override
        protected Long doInBackground(Void... voids) {

            long result = 0;
            for (int index = 0; index< updateStationList.size(); index++){
                StationMaster singleStation = updateStationList.get(index);
                long rowId = database.stationMasterDao().insertOrReplaceStationData(singleStation.getStationname(),
                        singleStation.getCreatedon(), singleStation.getModifiedon(), singleStation.getStationid(),
                        singleStation.getStatus());

                // Counts only inserts that returned a positive row id; for example, three inserts
                // returning 7, -1 and 9 give a count of 2.
                if (rowId > 0){
                    result++;
                }
            }
            // Drop the cached list so the next read reloads it from the database
            if(!updateStationList.isEmpty() && stationMasterList != null)
                stationMasterList = null;

            return result;
        }

        @Override
        protected void onPostExecute(Long updatedRecordCount) {
            super.onPostExecute(updatedRecordCount);
            String currentDateTime = String.valueOf(System.currentTimeMillis());
            // Runs on the main thread after doInBackground and records the current time in
            // milliseconds, as a string, as the sync date for the StationMaster table.
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(currentDateTime, "StationMaster");
        }
    }


}
