/*
 * Single entry point through which the app reads and writes remote config, settings, review and
 * purchase flags, a pending-delete package name and an open counter, without knowing whether each
 * value comes from the network or from preferences.
 */
package com.hd.backup.apk.data;

import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;

import io.reactivex.Observable;

public interface IDataManager {
    boolean isLoadConfig();

    Observable<Config> getConfig();

    Config getConfigLocal();

    void saveConfig(Config config);

    void saveSetting(Setting setting);

    Setting getSetting();

    boolean isReviewed();

    void saveReviewed(boolean reviewed);

    String getPackageNameAppDelete();

    void savePackageNameAppDelete(String packageName);

    void savePurchased(boolean purchased);

    boolean isPurchased();

    int getOpenCount();

    void onOpen();
}
