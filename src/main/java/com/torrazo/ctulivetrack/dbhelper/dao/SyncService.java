/*
 * Records and reads each table's last-modification time in the sync master table, running every
 * database call on an AsyncTask. Writes are fire-and-forget, while reads block the caller until
 * the background query returns.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.api.bean.StationMaster;
import com.torrazo.ctulivetrack.dbhelper.DatabaseCopier;
import com.torrazo.ctulivetrack.dbhelper.PrepopulateDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class SyncService {
    private static PrepopulateDatabase database;
    List<StationMaster> stationMasterList;

    private SyncService() {
    }

    /**
     * Like the route sync singleton, it refreshes the shared database reference on every call.
     */
    public static SyncService getInstance(Context context) {
        database = DatabaseCopier.getInstance(context).getRoomDatabase();
        return Holder.INSTANCE;
    }

    public void updateModificationDate(String modificationDate, String tableName) {
        // Parameters go in as (tableName, modificationDate) and are swapped back into DAO order in
        // doInBackground.
        new UpdateModifiedDataAsync().execute(tableName, modificationDate);
    }

    public long provideModificationDate(String tableName) {
        long modifiedDate = 0;
        try {
            // get() blocks the calling thread until the query completes, so calling this on the
            // main thread stalls it for the length of the read.
            modifiedDate = new GetModificationDateAsync().execute(tableName).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Stays 0 when the background read failed or the wait was interrupted.
        return modifiedDate;
    }

    private static class Holder {
        private static final SyncService INSTANCE = new SyncService();
    }

    private class UpdateModifiedDataAsync extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            database.syncMasterDao().updateModifiedDate(strings[1], strings[0]);
            return null;
        }
    }

    private class GetModificationDateAsync extends AsyncTask<String, Void, Long> {

        @Override
        protected Long doInBackground(String... strings) {
            return database.syncMasterDao().getModifiedDate(strings[0]);
        }
    }


}
