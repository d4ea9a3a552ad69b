/*
 * Applies server-supplied lists of routes, route parts, trip schedules, service types and depots
 * to the local Room database, each list on its own AsyncTask. Each task registers itself in
 * asyncTaskList when constructed and removes or upserts rows in the background according to their
 * status. On the main thread it then stamps the table's modification time through SyncService and
 * reports completion. When the last registered task finishes, the listener passed to the
 * two-argument getInstance is told the whole sync is done. Callers should obtain the instance
 * through getInstance before any update method, because that call sets the shared database.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.MyApplication;
import com.torrazo.ctulivetrack.api.bean.DepotMaster;
import com.torrazo.ctulivetrack.api.bean.RouteMaster;
import com.torrazo.ctulivetrack.api.bean.RoutePart;
import com.torrazo.ctulivetrack.api.bean.RoutewiseTripSchedule;
import com.torrazo.ctulivetrack.api.bean.ServiceTypeMaster;
import com.torrazo.ctulivetrack.dbhelper.DatabaseCopier;
import com.torrazo.ctulivetrack.dbhelper.PrepopulateDatabase;

import java.util.ArrayList;
import java.util.List;

public class SyncOfflineRouteService {

    /**
     * Static and replaced on every getInstance call, so the single instance always uses the
     * context and database from the latest caller.
     */
    private static Context context;
    private static PrepopulateDatabase database;
    /**
     * Set only by the two-argument getInstance; a later call replaces the previous listener, while
     * the one-argument form leaves it unchanged.
     */
    private static DbSyncServiceListener listener;
    /**
     * Holds tasks that have been created but whose onPostExecute has not yet run; each task
     * constructor adds to it on the caller's thread and it is drained on the main thread.
     */
    private List<AsyncTask<Void, Void, Void>> asyncTaskList = new ArrayList<>();

    private SyncOfflineRouteService() {
    }

    /**
     * Refreshes the shared database from DatabaseCopier on each call, then returns the lazily
     * created holder instance.
     */
    public static SyncOfflineRouteService getInstance(Context cont) {
        database = DatabaseCopier.getInstance(cont).getRoomDatabase();
        context = cont;
        return SyncOfflineRouteService.Holder.INSTANCE;
    }

    public static SyncOfflineRouteService getInstance(Context cont, final DbSyncServiceListener syncListener) {
        database = DatabaseCopier.getInstance(cont).getRoomDatabase();
        context = cont;
        listener = syncListener;
        return SyncOfflineRouteService.Holder.INSTANCE;
    }

    /**
     * Each update method constructs and executes one task; several calls in a row leave several
     * tasks pending, and the listener fires after the last of them finishes.
     */
    public void updateRouteData(List<RouteMaster> routeMaster) {
        new UpdateRouteMasterDataAsync(routeMaster).execute();
    }

    public void updateRoutePartData(List<RoutePart> routeParts) {
        new UpdateRoutePartDataAsync(routeParts).execute();
    }

    public void updateRouteWiseTripScheduleData(List<RoutewiseTripSchedule> routewiseTripScheduleList) {
        new UpdateRouteWiseTripScheduleAsync(routewiseTripScheduleList).execute();
    }

    public void updateServiceTypeData(List<ServiceTypeMaster> serviceTypeList) {
        new UpdateServiceTypeAsync(serviceTypeList).execute();
    }

    public void updateDepotMasterData(List<DepotMaster> depotList) {
        new UpdateDepotAsync(depotList).execute();
    }

    /**
     * Called from each task's onPostExecute. With tasks A and B pending, A finishing leaves [B]
     * and nothing fires; B finishing empties the list and notifies the listener.
     */
    private void checkDbAsyncTaskCompleted(AsyncTask<Void, Void, Void> asyncTask) {
        if (!asyncTaskList.isEmpty()) {
            asyncTaskList.remove(asyncTask);
            if (asyncTaskList.isEmpty()) {
                if (listener != null) {
                    asyncTaskList.clear();
                    listener.onDbSyncCompleted();
                }
            }
        } else {
            if (listener != null) {
                listener.onDbSyncCompleted();
            }
        }
    }

    /**
     * True from the moment any task is constructed until its onPostExecute removes it.
     */
    public boolean isAnyDbOperationRunning() {
        return !asyncTaskList.isEmpty();
    }

    /**
     * The instance is created when getInstance first touches this class, with JVM class
     * initialisation preventing a second creation.
     */
    private static class Holder {
        private static final SyncOfflineRouteService INSTANCE = new SyncOfflineRouteService();
    }

    /**
     * Upserts route master rows, treating rows that arrive with status "0" as removals.
     */
    private class UpdateRouteMasterDataAsync extends AsyncTask<Void, Void, Void> {
        List<RouteMaster> routeMasters;

        UpdateRouteMasterDataAsync(List<RouteMaster> routeMaster) {
            this.routeMasters = routeMaster;
            // Registering in the constructor, before execute, means isAnyDbOperationRunning
            // already reports true as soon as the update method returns.
            asyncTaskList.add(this);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Rows whose status is "0" are gathered and deleted; the rest of the incoming list is
            // passed to insertOrReplace.
            List<RouteMaster> list = new ArrayList<>();
            for (int i = 0; i < routeMasters.size(); i++) {
                // A row with a null status makes this call throw a NullPointerException in the
                // background, ending the task before any DAO call.
                if (routeMasters.get(i).getIsStatus().equals("0"))
                    list.add(routeMasters.get(i));
            }
            database.routeMasterDao().deleteRouteData(list);
            // Removes the deleted rows from the list the caller passed in, so that list is left
            // holding only the upserted rows.
            routeMasters.removeAll(list);
            database.routeMasterDao().insertOrReplaceRouteData(routeMasters);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Stores the decimal string of the current epoch milliseconds under the table name,
            // and is reached only after the background work returned normally.
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(String.valueOf(System.currentTimeMillis()), "RouteMaster");
            // Comes after the timestamp request, so the listener fires only once this table's date
            // update has been queued.
            checkDbAsyncTaskCompleted(this);
        }
    }

    /**
     * Same delete-then-upsert flow as the route master task, applied to route parts.
     */
    private class UpdateRoutePartDataAsync extends AsyncTask<Void, Void, Void> {
        List<RoutePart> routeParts;

        UpdateRoutePartDataAsync(List<RoutePart> routeParts) {
            asyncTaskList.add(this);
            this.routeParts = routeParts;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<RoutePart> list = new ArrayList<>();
            for (int i = 0; i < routeParts.size(); i++) {
                if (routeParts.get(i).getIsStatus().equals("0"))
                    list.add(routeParts.get(i));
            }
            database.routePartDao().deleteRoutePartData(list);
            routeParts.removeAll(list);
            database.routePartDao().insertOrReplaceRoutePartData(routeParts);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(String.valueOf(System.currentTimeMillis()), "RoutePart");
            checkDbAsyncTaskCompleted(this);
        }
    }

    /**
     * Unlike the other tasks, schedules are handled one row at a time, and the passed list is not
     * modified.
     */
    private class UpdateRouteWiseTripScheduleAsync extends AsyncTask<Void, Void, Void> {
        List<RoutewiseTripSchedule> routewiseTripSchedule;

        UpdateRouteWiseTripScheduleAsync(List<RoutewiseTripSchedule> routewiseTripSchedule) {
            asyncTaskList.add(this);
            this.routewiseTripSchedule = routewiseTripSchedule;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With statuses "1", "0", "1", row 0 is upserted, row 1 deleted and row 2 upserted,
            // each through its own DAO call.
            for (int i = 0; i < routewiseTripSchedule.size(); i++) {
                List<RoutewiseTripSchedule> list = new ArrayList<>();
                if (routewiseTripSchedule.get(i).getIsStatus().equals("0"))
                    list.add(routewiseTripSchedule.get(i));

                // Runs on every iteration, with an empty list when the current row is kept.
                database.routewiseTripScheduleDao().deleteTripScheduleData(list);
                // subList(i, i + 1) is a one-element view of the current row, so only that row is
                // upserted.
                if (list.isEmpty())
                    database.routewiseTripScheduleDao().insertOrReplaceTripScheduleData(routewiseTripSchedule.subList(i, i + 1));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(String.valueOf(System.currentTimeMillis()), "RoutewiseTripSchedule");
            checkDbAsyncTaskCompleted(this);
        }
    }

    /**
     * Same flow for service types, timestamped under "ServiceTypeMaster".
     */
    private class UpdateServiceTypeAsync extends AsyncTask<Void, Void, Void> {
        List<ServiceTypeMaster> serviceTypeList;


        UpdateServiceTypeAsync(List<ServiceTypeMaster> serviceTypeMasterList) {
            this.serviceTypeList = serviceTypeMasterList;
            asyncTaskList.add(this);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<ServiceTypeMaster> list = new ArrayList<>();
            for (int i = 0; i < serviceTypeList.size(); i++) {
                if (serviceTypeList.get(i).getIsStatus().equals("0"))
                    list.add(serviceTypeList.get(i));
            }
            database.serviceTypeDao().deleteServiceType(list);
            serviceTypeList.removeAll(list);
            database.serviceTypeDao().insertOrReplaceServiceType(serviceTypeList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(String.valueOf(System.currentTimeMillis()), "ServiceTypeMaster");
            checkDbAsyncTaskCompleted(this);
        }
    }

    private class UpdateDepotAsync extends AsyncTask<Void, Void, Void> {
        List<DepotMaster> depotList;


        UpdateDepotAsync(List<DepotMaster> depotList) {
            asyncTaskList.add(this);
            this.depotList = depotList;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<DepotMaster> list = new ArrayList<>();
            for (int i = 0; i < depotList.size(); i++) {
                if (depotList.get(i).getIsStatus().equals("0"))
                    list.add(depotList.get(i));
            }
            database.depotMasterDao().deleteDepot(list);
            depotList.removeAll(list);
            database.depotMasterDao().insertOrReplaceDepot(depotList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            SyncService.getInstance(MyApplication.getInstance()).updateModificationDate(String.valueOf(System.currentTimeMillis()), "DepotMaster");
            checkDbAsyncTaskCompleted(this);
        }
    }

    /**
     * Implemented by callers that must wait for a whole batch of table updates before continuing.
     */
    public interface DbSyncServiceListener {
        void onDbSyncCompleted();
    }
}
