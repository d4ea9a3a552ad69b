/*
 * Holds one Room PrepopulateDatabase, opened from a bundled asset and upgraded through three
 * migrations, plus a helper that copies an asset database file into the app's database directory
 * when it is absent. getInstance stores the context in a static before Holder is first touched, so
 * the context from the first call is the one the constructor uses to build the database.
 */
package com.torrazo.ctulivetrack.dbhelper;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseCopier {

    private static final String TAG = DatabaseCopier.class.getSimpleName();
    private PrepopulateDatabase mPrepopulateDatabase;
    private static final String DATABASE_NAME = "apsrtc_1.sqlite";
    private static Context appContext;

    private static class Holder {
        /**
         * Created on first access to Holder, which happens in getInstance after appContext is set.
         */
        private static final DatabaseCopier INSTANCE = new DatabaseCopier();
    }

    public static DatabaseCopier getInstance(Context context) {
        // Overwritten on every call, but only the one-time constructor reads it.
        appContext = context;
        return Holder.INSTANCE;
    }


    private DatabaseCopier() {
        // On first open Room copies databases/apsrtc_1.sqlite from assets; older files are stepped
        // through migrations 2 to 3, 3 to 4 and 4 to 5.
        mPrepopulateDatabase = Room.databaseBuilder(appContext, PrepopulateDatabase.class, DATABASE_NAME)
                .createFromAsset("databases/" + DATABASE_NAME)
                .addMigrations(PrepopulateDatabase.MIGRATION_2_3, PrepopulateDatabase.MIGRATION_3_4,
                        PrepopulateDatabase.MIGRATION_4_5)
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .build();
    }

    public PrepopulateDatabase getRoomDatabase() {
        return mPrepopulateDatabase;
    }

    public void copyAttachedDatabase(Context context, String databaseName) {

        // Resolves to the app's database directory, so the file sits where Room and
        // SQLiteOpenHelper look for the name.
        File dbPath = context.getDatabasePath(databaseName);

        // If the database already exists, return
        if (dbPath.exists()) {
            return;
        }

        // Make sure we have a path to the file
        dbPath.getParentFile().mkdirs();

        // Try to copy database file
        try (InputStream inputStream = context.getAssets().open("databases/" + databaseName);
             OutputStream output = new FileOutputStream(dbPath)) {

            byte[] buffer = new byte[8192];
            int length;

            // Loops until read returns -1; for example a 20000-byte asset is written as 8192, 8192
            // and 3616 bytes.
            while ((length = inputStream.read(buffer, 0, 8192)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            inputStream.close();

        } catch (IOException e) {
            // A failure is logged and the partial file removed, and the caller gets no signal.
            dbPath.delete();
            Log.d(TAG, "Failed to open file", e);
            e.printStackTrace();
        }

    }
}
