/*
 * Gives blocking and background access to stored bus stops through the StopCode DAO of
 * AppDatabase. getInstance sets the static database on each call and returns the single Holder
 * instance, so it must run before any other method. Reads wait for their AsyncTask with get(),
 * while insert and delete start a task and return at once. Because AsyncTask.execute runs tasks
 * one after another, a delete started before an insert finishes first.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.api.bean.StopCodeModel;
import com.torrazo.ctulivetrack.dbhelper.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class StopCodeListService {
    private static AppDatabase database;
    private StopCodeListService() {
    }

    public static StopCodeListService getInstance(Context cont){
        database = AppDatabase.provideAppDatabase(cont);
        return Holder.INSTANCE;
    }

    private static class Holder{
        private static final StopCodeListService INSTANCE = new StopCodeListService();
    }

    private class ProvideStopCodeList extends AsyncTask<String, Void, List<StopCodeModel>> {

        @Override
        protected List<StopCodeModel> doInBackground(String... strings) {
            return database.stopCodeListDao().getAllStops();
        }
    }

    private class InsertStopCodeList extends AsyncTask<String, Void, Void> {

        private List<StopCodeModel> stopCodeList;

        InsertStopCodeList(List<StopCodeModel> stopCodeList){
            this.stopCodeList = stopCodeList;
        }
        @Override
        protected Void doInBackground(String... strings) {
            database.stopCodeListDao().insertStops(stopCodeList);
            return null;
        }
    }
    private class DeleteStopCodeList extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            database.stopCodeListDao().deleteStop();
            return null;
        }
    }

    public List<StopCodeModel> provideBusStops(){
        try {
            return new ProvideStopCodeList().execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Null comes back only when the task failed or the wait was interrupted; an empty table
        // gives an empty list.
        return null;
    }

    public void insertBusStops(List<StopCodeModel> stopList){
        new InsertStopCodeList(stopList).execute();
    }

    public void deleteBusStopData(){
        new DeleteStopCodeList().execute();
    }
}
