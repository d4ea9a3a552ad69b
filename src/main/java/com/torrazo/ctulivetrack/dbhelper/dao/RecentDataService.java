/*
 * Lets the app save a recent trip and read the latest ones without touching the DAO directly.
 * Saves are queued as background tasks and not waited for, while reads start a task and wait on
 * its result. Both tasks go through the static database handle that getInstance sets, and the
 * private constructor makes getInstance the only way to get an instance.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.dbhelper.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class RecentDataService {
    private static AppDatabase database;

    private RecentDataService() {}

    /**
     * Reassigns the shared database handle on every call, then returns the single instance from
     * Holder.
     */
    public static RecentDataService getInstance(Context context) {
        database = AppDatabase.provideAppDatabase(context);
        return RecentDataService.Holder.INSTANCE;
    }

    /**
     * Returns right away. The row ID from the DAO is dropped, and a null argument makes the task
     * do nothing.
     */
    public void insertOrReplaceRecentData(RecentDataMaster recentDataMaster) {
        // execute() uses AsyncTask's default serial executor, so a save queued here runs before a
        // read that is queued later.
        new InsertRecentDataTask(recentDataMaster).execute();

    }

    /**
     * Waits for at most five rows of the given type, newest createdon first. Returns null if the
     * wait fails.
     */
    public List<RecentDataMaster> provideRecentData(int recentType) {
        try {
            return new ProvideTopRecentDataAsync().execute(recentType).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static class Holder {
        private static final RecentDataService INSTANCE = new RecentDataService();
    }

    private class InsertRecentDataTask extends AsyncTask<Void, Void, Long> {

        private RecentDataMaster recentDataMaster;

        InsertRecentDataTask(RecentDataMaster recentDataMaster) {
            this.recentDataMaster = recentDataMaster;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            // The getters are unboxed to int for the DAO, so deviceId, recentType and both station
            // ids must not be null.
            if (recentDataMaster != null) {
                return database.recentDataDao().insertOrReplaceRecentData(
                        recentDataMaster.getDeviceId(),
                        recentDataMaster.getRecentType(),
                        recentDataMaster.getFromStationID(),
                        recentDataMaster.getToStationID(),
                        recentDataMaster.getServicetypeId(),
                        recentDataMaster.getServiceNo(),
                        recentDataMaster.getFromStationName(),
                        recentDataMaster.getToStationName(),
                        recentDataMaster.getCreatedon(),
                        recentDataMaster.getModifiedon()
                );
            }
            return null;
        }
    }

    private class ProvideTopRecentDataAsync extends AsyncTask<Integer, Void, List<RecentDataMaster>> {

        @Override
        protected List<RecentDataMaster> doInBackground(Integer... recentTypes) {
            return database.recentDataDao().getRecentData(recentTypes[0]);
        }
    }

}
