package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for Tencent's MMKV, whose library ships only Android native code: the same key-value
 * calls that the app makes, kept in the app's SharedPreferences (one file per MMKV id) and written
 * at once. ILllll1() is the name the app's code also uses for defaultMMKV().
 */
public class MMKV {
    private static Context context;
    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String id) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV ILllll1() {
        return defaultMMKV();
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        return store.edit().putString(key, value).commit();
    }

    public boolean putInt(String key, int value) {
        return store.edit().putInt(key, value).commit();
    }

    public boolean putLong(String key, long value) {
        return store.edit().putLong(key, value).commit();
    }

    public boolean putBoolean(String key, boolean value) {
        return store.edit().putBoolean(key, value).commit();
    }

    public void clearAll() {
        store.edit().clear().commit();
    }
}
