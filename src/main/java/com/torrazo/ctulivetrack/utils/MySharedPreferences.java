package com.torrazo.ctulivetrack.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference file, opened through PreferenceUtil.getPref. Reads and writes go to the
 * platform SharedPreferences of that name.
 */
public class MySharedPreferences {

    private final SharedPreferences preferences;

    private MySharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Opens the private preference file of the given name in the application context, so the
     * instance may outlive the screen that asked for it.
     */
    public static MySharedPreferences getInstance(Context context, String name) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new MySharedPreferences(appContext.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    /**
     * Editor of the file; each put returns this editor so calls can be chained, and nothing is
     * stored until commit() or apply().
     */
    public static class Editor {

        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        public boolean commit() {
            return editor.commit();
        }

        public void apply() {
            editor.apply();
        }
    }
}
