/*
 * Declares the stored-value operations the rest of the app depends on: flag and timestamp pairs, a
 * package name, an open counter, and save/get pairs for Config and Setting objects.
 */
package com.hd.backup.apk.data.prefs;

import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;

public interface IPreferenceManager {

    boolean isReviewed();

    void saveReviewed(boolean isReviewed);

    boolean isPurchased();

    void savePurchased(boolean isPurchased);

    void setTime(long time);

    long getTime();

    void setProtectedApp(String package_name);

    String getProtectedApp();

    void onOpen();

    int getOpenCount();

    void saveConfig(Config config);

    Config getConfig();

    void saveSetting(Setting setting);

    Setting getSetting();

    void savePackageNameAppDelete(String package_name);

    String getPackageNameAppDelete();

}
