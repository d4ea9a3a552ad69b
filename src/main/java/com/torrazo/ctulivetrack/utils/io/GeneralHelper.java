/*
 * Persists data for a subclass in two ways: a long value goes into the private shared preferences
 * file named by APSRTC_PREF, and whole Java objects are serialized into files. Each object writer
 * takes a file name that the subclass builds with FILE_TYPE. It then chooses between a fresh
 * stream that overwrites the file and a header-less stream that appends to it. Failures are only
 * printed as stack traces, so callers get no error back. The Context passed to the constructor
 * backs every call.
 */
package com.torrazo.ctulivetrack.utils.io;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * - Contains all the GENERAL SHARED PREFERENCE AND I/O FUNCTIONALITY
 */
public class GeneralHelper {
    public static final String APSRTC_PREF = "APSRTC_PREF";
    private Context context;
    /**
     * Suffix that subclasses add to their base names, so a base of station_list gives the file
     * station_list.bin.
     */
    protected String FILE_TYPE = ".bin";

    public GeneralHelper(Context context) {
        this.context = context;
    }

    /**
     * *******************************************************************************
     * SHARED PREFERENCE FUNCTIONALITY
     * Save a long value for the provided key
     * * *******************************************************************************
     */
    public void savePreferencesLong(String key, long value) {
        // Opens the same preferences file in MODE_PRIVATE on each call; commit writes
        // synchronously, and its boolean result is ignored.
        SharedPreferences preferences = context.getSharedPreferences(APSRTC_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }


    /**
     * *******************************************************************************
     *
     * @param filename - Save File Name
     * @param obj      - Instance of Objects Class
     * @param append   - TRUE : Append     FALSE : OVERWRITE
     *                 - OBJECT WRITE INTO BINARY.bin
     *                 * *******************************************************************************
     */
    protected void writeToBinary(String filename, Object obj, boolean append) {
        File file = new File(filename);
        ObjectOutputStream objectOutputStream = null;
        try {
            // Appending happens only when append is true and the File for the bare name exists.
            // Every other case, including append true on a missing file, takes the overwrite
            // branch, so the file starts with a proper stream header.
            if (file.exists() && append) {
                objectOutputStream = new AppendableObjectOutputStream(new FileOutputStream(filename, append)); //Appending Condition :(
            } else {
                // openFileOutput in MODE_PRIVATE replaces the file contents in app private
                // storage, so a call with append false leaves only this one object in the file.
                objectOutputStream = new ObjectOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE));
            }
            objectOutputStream.writeObject(obj);
            System.out.println("Write Object");
            objectOutputStream.flush();
            System.out.println("Flush");
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream if writeObject or flush threw before the close above; after a
            // successful close, this second call has no effect.
            if (objectOutputStream != null)
                try {
                    objectOutputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

    /**
     * Writes objects without a stream header so they can follow an existing serialized stream. A
     * file begun by a plain ObjectOutputStream keeps its single header, and one ObjectInputStream
     * can read the appended objects in order.
     */
    private class AppendableObjectOutputStream extends ObjectOutputStream {
        public AppendableObjectOutputStream(OutputStream out) throws IOException {
            super(out);
        }

        @Override
        protected void writeStreamHeader() throws IOException {
            //Do not write a header !
        }
    }


    /**
     * *******************************************************************************
     *
     * @param filename - Save File Name
     * @param obj      - Instance of Objects Class
     * @param append   - TRUE : Append     FALSE : OVERWRITE
     *                 - OBJECT WRITE INTO BINARY.bin
     *                 * *******************************************************************************
     */
    protected void writeToFile(String filename, Object obj, boolean append) {
        // Follows the same steps as writeToBinary, with extra progress printing.
        File file = new File(filename);
        System.out.println("Writing Object");
        ObjectOutputStream objectOutputStream = null;
        try {
            if (file.exists() && append) {//Appending Condition :(
                System.out.println("ELSE Condition final");
                objectOutputStream = new AppendableObjectOutputStream(new FileOutputStream(filename, append));
            } else {
                System.out.println("File Exist condition");
                objectOutputStream = new ObjectOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE));
            }
            objectOutputStream.writeObject(obj);
            System.out.println("Write Object");
            objectOutputStream.flush();
            System.out.println("Flush");
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null)
                try {
                    objectOutputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }

}
