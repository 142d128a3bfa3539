/*
 * Keeps small user and app values in the default SharedPreferences under fixed string keys,
 * through one shared instance. Callers get it with instance(context). Each save method writes one
 * key with apply(), and each get method reads it back with a default.
 */
package com.altedex.cft.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * PreferenceManager封装
 */
public class PreManager {
    /**
     * Created on the first instance call and kept for the rest of the process.
     */
    private static PreManager preManager;
    /**
     * Only the preferences object is kept, not the context passed in.
     */
    private SharedPreferences mShare;

    private PreManager(Context context) {
        mShare = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Synchronized so two threads can't both see null and build two instances; the context is used
     * only on that first call and ignored afterwards.
     */
    synchronized public static PreManager instance(Context context) {
        if (preManager == null) {
            preManager = new PreManager(context);
        }
        return preManager;
    }

    /**
     * apply() changes the in-memory values at once and writes to disk in the background, so a
     * following get sees the new value.
     */
    public void saveUserId(String userId) {
        mShare.edit().putString("userId", userId).apply();
    }

    /**
     * Returns "" when no id has been saved.
     */
    public String getUserId() {
        return mShare.getString("userId", "");
    }
    public void saveAge(String age) {
        mShare.edit().putString("age", age).apply();
    }

    public void savePhoto(String photo) {
        mShare.edit().putString("photo", photo).apply();
    }

    public String getPhoto() {
        return mShare.getString("photo", "");
    }

    public void savePhone(String phone) {
        mShare.edit().putString("phone", phone).apply();
    }

    public String getPhone() {
        return mShare.getString("phone", "");
    }

    public void saveName(String name) {
        mShare.edit().putString("name", name).apply();
    }

    public String getName() {
        return mShare.getString("name", "");
    }


    public void saveFristApp(boolean firstApp)
    {
        mShare.edit().putBoolean("firstApp",firstApp).apply();
    }

    /**
     * Reads true until saveFristApp(false) has been stored.
     */
    public boolean getFristApp()
    {
        return mShare.getBoolean("firstApp",true);
    }


    public void saveDeviceToken(String deviceToken)
    {
        mShare.edit().putString("deviceToken",deviceToken).apply();
    }

    public String getDeviceToken()
    {
        // Returns "" until a token has been saved.
        return mShare.getString("deviceToken","");
    }

}
