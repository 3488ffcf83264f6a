/*
 * Bundles the installed and archived app lists with their two lookup strings, so one object
 * carries the data for both lists. All four fields are public and are assigned in the constructor.
 */
package com.hd.backup.apk.ui.main;

import com.hd.backup.apk.data.common.App;

import java.util.List;

public class DataZip {
    public List<App> listInstalledApp;
    public List<App> listArchivedApp;

    public String strInstalledApp;
    public String strArchivedApp;

    public DataZip(List<App> listInstalledApp, List<App> listArchivedApp, String strInstalledApp, String strArchivedApp) {
        this.strInstalledApp = strInstalledApp;
        this.strArchivedApp = strArchivedApp;
        this.listInstalledApp = listInstalledApp;
        this.listArchivedApp = listArchivedApp;
    }
}
