/*
 * Keeps strings and JSON-encoded objects in one private preferences file, which is fetched again
 * on every call. putObject writes the JSON and its class name in one commit, getObject needs both
 * to rebuild the object, and delete or putObject(null) removes both. Every write blocks the
 * calling thread until it is on disk.
 */
package com.jalrevex.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

/**
 * Key/value storage in one SharedPreferences file. Strings are stored as given; objects are stored
 * as Gson JSON together with their class name, so getObject can rebuild them without being told
 * the type. Writes use commit(), so a value is on disk before a following System.exit.
 */
public class SpUtils {
    private static final String TAG = "SpUtils";
    private static final String FILE_NAME = "app_data";
    /**
     * Suffix of the key that holds an object's class name next to its JSON.
     */
    private static final String CLASS_SUFFIX = ".class";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so a later getString returns "".
     */
    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    /**
     * Never null: a missing key gives "".
     */
    public static String getString(Context context, String key) {
        // For a key written by putObject, this returns the raw JSON text.
        return getSp(context).getString(key, "");
    }

    /**
     * Removes the key and, if it held an object, its class name.
     */
    public static void delete(Context context, String key) {
        getSp(context).edit().remove(key).remove(key + CLASS_SUFFIX).commit();
    }

    /**
     * Stores the object as JSON (field names as keys). A null object removes the key.
     */
    public static void putObject(Context context, String key, Object object) {
        if (object == null) {
            delete(context, key);
            return;
        }
        // Both keys go through one editor and one commit, so they are written together.
        getSp(context).edit()
                .putString(key, new Gson().toJson(object))
                .putString(key + CLASS_SUFFIX, object.getClass().getName())
                .commit();
    }

    /**
     * The object stored by putObject under this key, as an instance of the class it was stored
     * as; null when the key is missing or the stored value cannot be read back.
     */
    public static Object getObject(Context context, String key) {
        SharedPreferences sp = getSp(context);
        String json = sp.getString(key, null);
        String className = sp.getString(key + CLASS_SUFFIX, null);
        // A key written with putString has no class key, so it gives null here.
        if (json == null || className == null) {
            return null;
        }
        try {
            // A stored class name that no longer resolves, or JSON that does not fit the class,
            // ends in the catch and gives null.
            return new Gson().fromJson(json, Class.forName(className));
        } catch (Exception e) {
            Log.e(TAG, "getObject: " + key, e);
            return null;
        }
    }
}
