/*
 * Looks up contacts for a stakeholder id by running the contact DAO on an AsyncTask and blocking
 * until it returns. getInstance must run first to set the shared database field.
 */
package com.torrazo.ctulivetrack.dbhelper.dao;

import android.content.Context;
import android.os.AsyncTask;

import com.torrazo.ctulivetrack.dbhelper.DatabaseCopier;
import com.torrazo.ctulivetrack.dbhelper.PrepopulateDatabase;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ContactDataService {
    private static PrepopulateDatabase database;

    private static class Holder{
        private static final ContactDataService INSTANCE = new ContactDataService();
    }

    public static ContactDataService getInstance(Context context)
    {
        database = DatabaseCopier.getInstance(context).getRoomDatabase();
        return Holder.INSTANCE;
    }

    private ContactDataService()
    {
    }

    /**
     * Blocks the calling thread until the query finishes. Returns null, not an empty list, when
     * the task fails or the wait is interrupted.
     */
    public List<ContactResult> provideContacts(String stackHolderId)
    {
        try {
            return new ProvideContactASync().execute(stackHolderId).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class ProvideContactASync extends AsyncTask<String,Void, List<ContactResult>> {


        @Override
        protected List<ContactResult> doInBackground(String... stackholderId) {
            // Only the first argument is used.
            return database.contactusDao().provideContacts(stackholderId[0]);
        }

    }
}
