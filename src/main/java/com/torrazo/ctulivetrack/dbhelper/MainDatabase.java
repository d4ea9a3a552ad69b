/*
 * Manages an SQLite file shipped in the app assets. One application-wide helper sets the on-device
 * path and copies the asset into place the first time createDataBase runs. It keeps a shared
 * static connection in myDataBase, which openDataBase fills and close releases. Callers must go
 * through getInstance before createDataBase or openDataBase, because both read the static instance
 * and DB_PATH that only getInstance and the constructor set. The helper defines no schema or
 * upgrade steps, so the table layout is whatever the asset holds. The Auth lookup and the raw file
 * backup to external storage both work on that same file.
 */
package com.torrazo.ctulivetrack.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;

import com.torrazo.ctulivetrack.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * MainDatabase class extends SQLiteOpenHelper and contains
 * methods which are responsible for management of local database
 *
 */
public class MainDatabase extends SQLiteOpenHelper {

    private static final String TAG = "MainDatabase";
    /**
     * This is the single shared helper. getInstance creates it lazily from the application
     * context.
     */
    private static MainDatabase instance;

    /**
     * This is static and set in the constructor, so it stays null until the first getInstance
     * call.
     */
    private static String DB_PATH;
    private static String DB_NAME = "apsrtcc.sqlite";
    /**
     * This is the shared connection written by createDataBase and openDataBase and closed in
     * close. It can be a different connection from the one the helper hands out through
     * getWritableDatabase.
     */
    public static SQLiteDatabase myDataBase;
    private final Context myContext;

    private static final int DB_VERSION = 4;


    private MainDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    }

    /**
     * The method is synchronized so two threads calling at once cannot build two helpers. Later
     * calls ignore their context argument.
     */
    public static synchronized MainDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MainDatabase(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Runs no statements, because the tables come from the copied asset rather than from SQL here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    /**
     * Version changes run nothing, so raising DB_VERSION does not alter a file that was already
     * copied.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void createDataBase() throws IOException {
        //If the database does not exist, copy it from the assets.
        boolean mDataBaseExist = checkDataBase();
        if (mDataBaseExist) {
            Logger.d("MainDatabase Db Exist : " + true);
        } else {
            Logger.d("MainDatabase Db Exist : " + false);
            //By calling this method an empty database will be created into the default system path
            myDataBase = instance.getWritableDatabase();
            myDataBase.beginTransactionNonExclusive();
            try {
                Logger.d("MainDatabase Copy database");
                copyDataBase();
            } catch (IOException mIOException) {
                myDataBase.endTransaction();
                myDataBase.close();
                myContext.deleteDatabase(DB_NAME);
                throw mIOException;
            }
            // Success is marked only after the copy has finished.
            myDataBase.setTransactionSuccessful();
            myDataBase.endTransaction();
            myDataBase.close();
        }
    }

    //Check that the database exists here: /data/data/your package/databases/Da Name
    private boolean checkDataBase() {
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbFile = new File(myPath);
            // Only the presence of the file counts, so an empty or partial file is treated as a
            // ready database.
            return dbFile.exists();
        } catch(SQLiteException sqle) {
            sqle.printStackTrace();
            return false;
        }
    }


    //Copy the database from assets
    private void copyDataBase() throws IOException {
        String outFileName = DB_PATH + DB_NAME;
        try (InputStream mInputStream = myContext.getAssets().open(DB_NAME);
             OutputStream mOutputStream = new FileOutputStream(outFileName)) {
            // Copies in 1024-byte chunks, and a read returning -1 at end of stream ends the loop.
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = mInputStream.read(mBuffer)) > 0) {
                mOutputStream.write(mBuffer, 0, mLength);
            }
            mOutputStream.flush();
            mOutputStream.close();
            mInputStream.close();
        }
    }

    //Open the database, so we can query it
    public void openDataBase() throws SQLException {
        String mPath = DB_PATH + DB_NAME;
        // Opens the helper's own connection, then replaces the field with a second direct
        // read-write connection to the same path. The helper's connection stays open until close
        // calls super.close.
        myDataBase = instance.getWritableDatabase();
        myDataBase = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // With write-ahead logging off, committed changes land in the main file rather than in a
        // separate log, so a raw file copy such as createBackupLocalDB sees them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public synchronized void close() {
        // Closes the shared connection first, then the helper's own one.
        if(myDataBase!=null)
            myDataBase.close();
        super.close();
    }

    // Backup Local DB to SD Card

    public void createBackupLocalDB(Context context) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            Environment.getDataDirectory();

            // When external storage is not writable, nothing is copied and no error is reported.
            if (sd.canWrite()) {
                // Backs up DB_NAME to the storage root as locust_backup.sqlite, overwriting any
                // earlier backup there.
                String currentDBPath = "/data/data/"+context.getPackageName()+ "/databases/" + DB_NAME;
                String backupDBPath = "locust_backup.sqlite";

                File currentDB = new File(currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Copies the whole file in one channel transfer. Any exception in this
                        // block is printed and swallowed, so callers cannot tell whether a backup
                        // was written.
                        dst.transferFrom(src, 0, src.size());
                        src.close();
                        dst.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every Auth row by column position, with columns 0 to 3 going to sNo, user name,
     * password and setsPassword, so the table's column order must match. An empty table yields an
     * empty list, never null.
     */
    public ArrayList<Authenticate> AuthenticateApp() {
        SQLiteDatabase mDatabase = getWritableDatabase();

        Cursor cursor = mDatabase.rawQuery("select * from Auth", null);
        ArrayList<Authenticate> AuthList= new ArrayList<Authenticate>();
        if (cursor!=null && cursor.moveToFirst()){
            do {
                Authenticate authenticate = new Authenticate();
                authenticate.setsNo(cursor.getInt(0));
                authenticate.setUserName(cursor.getString(1));
                authenticate.setPassword(cursor.getString(2));
                authenticate.setsPassword(cursor.getString(3));
                AuthList.add(authenticate);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return AuthList;
    }

}
