/*
 * Stores app state in one private SharedPreferences file named after the package. Booleans, a
 * long, a counter and strings are written directly, while Config and Setting are turned into JSON
 * and back by a shared Gson instance. Every write uses apply(), which updates the in-memory values
 * at once and writes to disk in the background. Reads fall back to a default when a key is absent:
 * false, 0, the empty string, null for Config, or a freshly built Setting.
 */
package com.hd.backup.apk.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.utils.AppConstant;

/**
 * Keeps the flags and counters in SharedPreferences under the PreferenceConstant keys; Config and
 * Setting are stored as JSON.
 */
public class PreferenceManager implements IPreferenceManager {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public PreferenceManager(Context context) {
        // The file name is the package name, so every instance reads and writes the same store;
        // the data module scopes one instance for the whole app.
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public boolean isReviewed() {
        return preferences.getBoolean(PreferenceConstant.IS_REVIEWED, false);
    }

    @Override
    public void saveReviewed(boolean isReviewed) {
        preferences.edit().putBoolean(PreferenceConstant.IS_REVIEWED, isReviewed).apply();
    }

    @Override
    public boolean isPurchased() {
        return preferences.getBoolean(PreferenceConstant.IS_PURCHASED, false);
    }

    @Override
    public void savePurchased(boolean isPurchased) {
        preferences.edit().putBoolean(PreferenceConstant.IS_PURCHASED, isPurchased).apply();
    }

    @Override
    public void setTime(long time) {
        preferences.edit().putLong(PreferenceConstant.TIME, time).apply();
    }

    @Override
    public long getTime() {
        return preferences.getLong(PreferenceConstant.TIME, 0);
    }

    @Override
    public void setProtectedApp(String package_name) {
        preferences.edit().putString(PreferenceConstant.PROTECTED_APP, package_name).apply();
    }

    @Override
    public String getProtectedApp() {
        return preferences.getString(PreferenceConstant.PROTECTED_APP, "");
    }

    @Override
    public void onOpen() {
        // Read, then write: a stored count of 4 is saved as 5, and apply() makes 5 visible to the
        // next getOpenCount call at once.
        preferences.edit().putInt(PreferenceConstant.OPEN_COUNT, getOpenCount() + 1).apply();
    }

    @Override
    public int getOpenCount() {
        return preferences.getInt(PreferenceConstant.OPEN_COUNT, 0);
    }

    @Override
    public void saveConfig(Config config) {
        preferences.edit().putString(PreferenceConstant.KEY_CONFIG, gson.toJson(config)).apply();
    }

    /**
     * Null until a config has been stored.
     */
    @Override
    public Config getConfig() {
        // A null default lets an absent key be told apart from any stored JSON.
        String json = preferences.getString(PreferenceConstant.KEY_CONFIG, null);
        return json == null ? null : gson.fromJson(json, Config.class);
    }

    @Override
    public void saveSetting(Setting setting) {
        preferences.edit().putString(PreferenceConstant.SETTING, gson.toJson(setting)).apply();
    }

    /**
     * Until a Setting is stored: the backup folder under Downloads, sorted by name A to Z, every
     * switch off.
     */
    @Override
    public Setting getSetting() {
        String json = preferences.getString(PreferenceConstant.SETTING, null);
        if (json == null) {
            // Nothing is saved on this branch, so the default is rebuilt on each call until
            // saveSetting runs.
            return Setting.newBuilder()
                    .pathMainFolder(AppConstant.PATH_BACKUP_FOLDER)
                    .typeSort(AppConstant.TYPE_SORT_NAME_ASCENDING)
                    .build();
        }
        // Once a Setting has been saved it is parsed from its JSON, and the builder defaults above
        // are no longer applied.
        return gson.fromJson(json, Setting.class);
    }

    @Override
    public void savePackageNameAppDelete(String package_name) {
        preferences.edit().putString(PreferenceConstant.PACKAGE_NAME_APP_DELETE, package_name).apply();
    }

    @Override
    public String getPackageNameAppDelete() {
        return preferences.getString(PreferenceConstant.PACKAGE_NAME_APP_DELETE, "");
    }
}
