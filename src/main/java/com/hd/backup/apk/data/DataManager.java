/*
 * Façade that routes app data requests to a network source and a preference store. Remote config
 * is fetched through INetworkManager. saveConfig writes it to preferences along with the current
 * time, and isLoadConfig later compares that time against a twelve-hour window to decide whether a
 * new fetch is due. The remaining methods pass straight through to IPreferenceManager. The
 * database manager is stored, but no method here calls it.
 */
package com.hd.backup.apk.data;

import com.blankj.utilcode.util.TimeUtils;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.db.IDatabaseManager;
import com.hd.backup.apk.data.network.INetworkManager;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.data.prefs.IPreferenceManager;

import io.reactivex.Observable;

public class DataManager implements IDataManager {
    /**
     * 12 h × 60 min × 60 s × 1000 ms = 43,200,000 ms.
     */
    private static final long TIME_12H_IN_MILLIS = 43200000;
    IPreferenceManager preferenceManager;
    INetworkManager networkManager;
    IDatabaseManager databaseManager;

    public DataManager(INetworkManager networkManager, IPreferenceManager preferenceManager,
                       IDatabaseManager databaseManager) {
        this.networkManager = networkManager;
        this.preferenceManager = preferenceManager;
        this.databaseManager = databaseManager;
    }

    @Override
    public boolean isLoadConfig() {
        long time = preferenceManager.getTime();
        long currentTime = TimeUtils.getNowMills();
        long diff = currentTime - time;
        // The comparison is strictly greater. If the config was saved at time T, a check at
        // exactly T + 43200000 returns false and one millisecond later returns true. A clock set
        // back before the saved time gives a negative diff, which also returns false.
        return diff > TIME_12H_IN_MILLIS;
    }

    @Override
    public Observable<Config> getConfig() {
        return networkManager.getConfig();
    }

    @Override
    public Config getConfigLocal() {
        return preferenceManager.getConfig();
    }

    @Override
    public void saveConfig(Config config) {
        preferenceManager.saveConfig(config);
        // Within this class the timestamp is written only here. A config fetched from the network
        // but never saved therefore leaves isLoadConfig true on the next check.
        preferenceManager.setTime(TimeUtils.getNowMills());
    }

    @Override
    public void saveSetting(Setting setting) {
        preferenceManager.saveSetting(setting);
    }

    @Override
    public Setting getSetting() {
        return preferenceManager.getSetting();
    }

    @Override
    public boolean isReviewed() {
        return preferenceManager.isReviewed();
    }

    @Override
    public void saveReviewed(boolean reviewed) {
        preferenceManager.saveReviewed(reviewed);
    }

    @Override
    public String getPackageNameAppDelete() {
        return preferenceManager.getPackageNameAppDelete();
    }

    @Override
    public void savePackageNameAppDelete(String packageName) {
        preferenceManager.savePackageNameAppDelete(packageName);
    }

    @Override
    public void savePurchased(boolean purchased) {
        preferenceManager.savePurchased(purchased);
    }

    @Override
    public boolean isPurchased() {
        return preferenceManager.isPurchased();
    }

    @Override
    public int getOpenCount() {
        return preferenceManager.getOpenCount();
    }

    @Override
    public void onOpen() {
        preferenceManager.onOpen();
    }
}
