/*
 * Holds app-wide constant values: feedback mail settings, backup folder paths, ad unit
 * identifiers, a provider authority string and sort mode codes.
 */
package com.hd.backup.apk.utils;

import android.os.Environment;

public class AppConstant {

    public static final String EMAIL = "support@mail.example";
    public static final String SUBJECT_EMAIL = "Feedback Backup Apk App";

    public static final String FOLDER_APP = "BackupApk";
    /**
     * Paths are computed once when the class loads, all under the public Downloads directory:
     * BackupApk, with ShareApk and Apks subfolders inside it.
     */
    public static final String PATH_BACKUP_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/" + FOLDER_APP;
    public static final String  PATH_SHARE_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/" + FOLDER_APP + "/ShareApk";

    public static final String PATH_APKS_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            + "/" + FOLDER_APP + "/Apks";

    public static final String PUBLISHER = "ExamplePublisher";

    /**
     * Banner, interstitial, native and app-open ad units each have a live constant and a separate
     * TEST constant to choose between.
     */
    public static final String ADMOD_APP_ID = "YEudSgm/OqLPFGqUX7kT3F9w1XWthX/H5+H2LuNCTYr1prMc2pkSZ4Cxnqza31tQ4ij";
    public static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    public static final String ADMOD_BANNER_ID = "GdNjay1GE4xp2gvi3/mo8CiDH9sUSKx4jIrTnKfO+9i1prMc2pkSZ4Cxnqza31tQ4ij";
    public static final String ADMOD_INTERSTITIAL_ID = "IoLIQo/zurEBbebfPfHkCOeRZAOC15tr94rG1Bprlxv1prMc2pkSZ4Cxnqza31tQ4ij";
    public static final String ADMOD_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOD_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";
    public static final String ADMOB_NATIVE_ID = "l8YCA7FhZIe8C7kH5lnPKhHSknslwH+PYKigQGa9fus1prMc2pkSZ4Cxnqza31tQ4ij";
    public static final String ADMOB_NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110";

    public static final String PACKAGE_NAME_APP_BACKUP = "PACKAGE_NAME_APP_BACKUP";

    public static final String ADMOB_OPEN_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_OPEN_AD_TEST = "ca-app-pub-3940256099942544/9257395921";

    public static final String AUTHORITY = "com.hd.backupapk.fileprovider";

    /**
     * Sort codes run 0 to 5 in name, date, size order; within each pair ascending is even and
     * descending odd, so code 3 is date descending.
     */
    public static final int TYPE_SORT_NAME_ASCENDING = 0;
    public static final int TYPE_SORT_NAME_DESCENDING = 1;
    public static final int TYPE_SORT_DATE_ASCENDING = 2;
    public static final int TYPE_SORT_DATE_DESCENDING = 3;
    public static final int TYPE_SORT_SIZE_ASCENDING = 4;
    public static final int TYPE_SORT_SIZE_DESCENDING = 5;
}
