/*
 * Gives callers synchronous access to the favourites table. Each public method starts a one-shot
 * AsyncTask that calls the favourite DAO on a background thread, then waits on get() for its
 * result. The tasks read the static database handle that getInstance sets, so getInstance must run
 * before any other method. Failures while waiting are printed and turned into a fixed fallback of
 * -1, 0 or null, depending on the method.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.api.bean.FavouriteMaster;
import com.torrazo.ctulivetrack.dbhelper.AppDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class FavouriteDataService {

    /**
     * Shared by every task, and replaced on each getInstance call with whatever provideAppDatabase
     * returns for the given context.
     */
    private static AppDatabase database;
    List<FavouriteMaster> favouriteMasterList;

    /**
     * Refreshes the database handle, then returns the one instance held by Holder.
     */
    public static FavouriteDataService getInstance(Context context) {
        database = AppDatabase.provideAppDatabase(context);
        return FavouriteDataService.Holder.INSTANCE;
    }

    /**
     * Returns the DAO's long result. It returns -1 when the model is null, or when waiting for the
     * task fails with ExecutionException or InterruptedException.
     */
    public long insertOrReplaceFavouriteTripData(FavouriteMaster mFavouriteModel) {
        try {
            return new InsertFavouriteTripDetailsTask(mFavouriteModel).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the DAO's int result for the given id, or 0 if waiting for the task fails.
     */
    public int deleteFavouriteData(int id) {
        try {
            return new DeleteFavouriteData().execute(id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 0 both for a null model and when waiting fails, so a 0 here cannot be told apart
     * from a real count of zero.
     */
    public int countOfFavouriteData(FavouriteMaster mFavouriteModel) {
        try {
            return new CountOfFavouriteData(mFavouriteModel).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Passes userId and type as the task's first and second parameters. Returns null, not an empty
     * list, when waiting fails.
     */
    public List<FavouriteMaster> provideFavouritesData(int userId, int type) {
        try {
            return new ProvideFavouriteData().execute(userId, type).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built once, when the JVM first initialises
     * Holder, and class initialisation is thread-safe.
     */
    private static class Holder {
        private static final FavouriteDataService INSTANCE = new FavouriteDataService();
    }

    private class InsertFavouriteTripDetailsTask extends AsyncTask<Void, Void, Long> {

        private FavouriteMaster favouriteMaster ;
        InsertFavouriteTripDetailsTask(FavouriteMaster mFavouriteModel){
            this.favouriteMaster = mFavouriteModel;
        }


        @Override
        protected Long doInBackground(Void... voids) {
            // The model is unpacked field by field into the DAO arguments. The count query at the
            // CountOfFavouriteData task uses the same fields but leaves out createdon and
            // modifiedon.
            if (favouriteMaster != null) {
                return database.favouriteDao().insertOrReplaceFavouriteData(favouriteMaster.getDeviceID(),
                        favouriteMaster.getFavouritesTypeID(),favouriteMaster.getFromLocationId(),
                        favouriteMaster.getToLocationId(),favouriteMaster.getServiceType(),
                        favouriteMaster.getServiceno(),
                        favouriteMaster.getFromLocationName(),favouriteMaster.getToLocationName(),favouriteMaster.getCreatedon(),favouriteMaster.getModifiedon());
            }
            return -1L;
        }

    }

    private class DeleteFavouriteData extends AsyncTask<Integer, Void, Integer> {

        @Override
        protected Integer doInBackground(Integer... ids) {
            // Only ids[0] is read; deleteFavouriteData supplies exactly one id through
            // execute(id).
            return database.favouriteDao().deleteFavouriteData(ids[0]);
        }
    }

    private class CountOfFavouriteData extends AsyncTask<Void, Void, Integer> {

        private FavouriteMaster favouriteMaster;
        CountOfFavouriteData(FavouriteMaster mFavouriteModel){
            this.favouriteMaster = mFavouriteModel;
        }


        @Override
        protected Integer doInBackground(Void... voids) {
            if (favouriteMaster != null) {
                return database.favouriteDao().countOfFavoriteData(favouriteMaster.getDeviceID(),
                        favouriteMaster.getFavouritesTypeID(),favouriteMaster.getFromLocationId(),
                        favouriteMaster.getToLocationId(),favouriteMaster.getServiceType(),
                        favouriteMaster.getServiceno(),
                        favouriteMaster.getFromLocationName(),favouriteMaster.getToLocationName());
            }
            return 0;
        }
    }

    private class ProvideFavouriteData extends AsyncTask<Integer, Void, List<FavouriteMaster>> {

        @Override
        protected List<FavouriteMaster> doInBackground(Integer... params) {
            // params[0] is userId and params[1] is type, in the order provideFavouritesData passes
            // them.
            return database.favouriteDao().provideFavouriteData(params[0], params[1]);
        }
    }

}
