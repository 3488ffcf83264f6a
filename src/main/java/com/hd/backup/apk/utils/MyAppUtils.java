/*
 * Builds lists of App records, either from installed packages or from APK files in the backup
 * folder, and sorts them by the Setting's typeSort. Each list path reads the PackageManager for
 * each package, skips any package that throws, and then sorts the list in place with sortListApp.
 * The two Observable methods run these scans on the io scheduler and deliver results on the main
 * thread. backup copies an installed APK into the same folder, and unless old versions are kept it
 * uses getArchivedApp to find and delete this package's other archives.
 */
package com.hd.backup.apk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MyAppUtils {
    /**
     * Read size in bytes for zip's copy loop and its input buffering.
     */
    private final static int BUFFER = 2048;

    /**
     * Encodes apps as package;version pairs with every token bounded by ';'. For example, a 1.0
     * and b 2.0 give ";a;1.0;b;2.0;", and an empty list gives ";".
     */
    public static String getStrPackageName(List<App> listApp) {
        String strPackageName = ";";
        for (App app : listApp) {
            strPackageName = strPackageName + app.getAppPackageName() + ";" + app.getVersionNameApp() + ";";
        }
        return strPackageName;
    }

    /**
     * A null context gives an empty list. isShowSystem selects all installed applications;
     * otherwise only packages with a launcher activity are listed.
     */
    public static List<App> getInstalledApp(Context context, Setting setting) {
        List<App> listApp = new ArrayList<>();
        if (context == null) {
            return listApp;
        }
        //Get a package manager from the system to get this information

        PackageManager packageManager = context.getPackageManager();

        if (setting.isShowSystem) {
            return getAllAppSystem(context, packageManager, setting);
        }

        return getAllAppInstalledInPhone(context, packageManager, setting);
    }

    private static List<App> getAllAppSystem(Context mContext, PackageManager packageManager, Setting setting) {
        List<App> listApp = new ArrayList<>();
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            // This app itself is left out of the list.
            if (!packageInfo.packageName.equals(mContext.getPackageName())) {
                try {
                    // A package removed between the listing and this lookup throws, and the catch
                    // drops only that entry.
                    PackageInfo infoPackage = packageManager.getPackageInfo(packageInfo.packageName, 0);
                    String sourceDir = packageInfo.sourceDir;
                    listApp.add(App.newBuilder()
                            .appPackageName(packageInfo.packageName)
                            .appName(String.valueOf(packageInfo.loadLabel(packageManager)))
                            .appIcon(packageInfo.loadIcon(packageManager))
                            .versionNameApp(infoPackage.versionName)
                            .date(infoPackage.lastUpdateTime)
                            .sourceDir(sourceDir)
                            .size(MyFileUtils.getFileSize(sourceDir))
                            .build());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    LogUtils.e(ex.getMessage());

                }
            }

        }
        sortListApp(setting, listApp);

        return listApp;
    }

    private static List<App> getAllAppInstalledInPhone(Context context, PackageManager packageManager, Setting setting) {
        List<App> listApp = new ArrayList<>();

        // ACTION_MAIN plus CATEGORY_LAUNCHER matches launcher activities, so a package with two
        // such activities appears twice.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> packages = packageManager.queryIntentActivities(intent, 0);
        // Collections.sort is stable, so this display-name order survives as the tie-breaker after
        // sortListApp reorders the list.
        Collections.sort(packages, new ResolveInfo.DisplayNameComparator(packageManager));

        for (ResolveInfo packageInfo : packages) {
            try {
                PackageInfo infoPackage = packageManager.getPackageInfo(packageInfo.activityInfo.packageName, 0);
                String sourceDir = packageInfo.activityInfo.applicationInfo.sourceDir;
                listApp.add(App.newBuilder()
                        .appPackageName(packageInfo.activityInfo.packageName)
                        .appName(String.valueOf(packageInfo.activityInfo.applicationInfo.loadLabel(packageManager)))
                        .appIcon(packageInfo.activityInfo.applicationInfo.loadIcon(packageManager))
                        .versionNameApp(infoPackage.versionName)
                        .date(infoPackage.lastUpdateTime)
                        .sourceDir(sourceDir)
                        .size(MyFileUtils.getFileSize(sourceDir))
                        .build());
            } catch (Exception ex) {
                ex.printStackTrace();
                LogUtils.e(ex.getMessage());
            }

        }
        sortListApp(setting, listApp);

        return listApp;
    }

    /**
     * Each file is stored under its base name, the text after the last '/'. A second file with the
     * same base name makes putNextEntry throw, which ends the run. Every exception is printed and
     * swallowed, so the caller cannot tell a partial archive from a complete one.
     */
    public static void zip(ArrayList<File> _files, File zipFile) {

        try {
            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(zipFile.getAbsolutePath());
            ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            byte data[] = new byte[BUFFER];

            for (int i = 0; i < _files.size(); i++) {
                LogUtils.v("Compress", "Adding: " + _files.get(i));
                FileInputStream fi = new FileInputStream(_files.get(i));
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(_files.get(i).getAbsolutePath().substring(_files.get(i).getAbsolutePath().lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                // read returns -1 at end of file. Only count bytes are written, because the last
                // read may fill only part of the buffer.
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
                fi.close();
            }

            // Closing the ZipOutputStream writes the archive's central directory, and the archive
            // cannot be read without it.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists the files directly in pathMainFolder, creating the folder first if needed. Directories
     * are skipped. A file that does not parse makes getPackageArchiveInfo return null, so the next
     * dereference throws and the catch drops that file.
     */
    public static List<App> getArchivedApp(Context mContext, Setting setting) {
        List<App> listApp = new ArrayList<>();
        if (mContext == null) {
            return listApp;
        }
        FileUtils.createOrExistsDir(setting.pathMainFolder);
        PackageManager pm = mContext.getPackageManager();
        List<File> listFile = FileUtils.listFilesInDir(setting.pathMainFolder);
        for (int i = 0; i < listFile.size(); i++) {
            try {
                File file = listFile.get(i);
                if (!file.isDirectory()) {
                    PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), 0);
                    // If the package is installed, its current icon and name are used. Otherwise
                    // they come from the archive itself.
                    AppUtils.AppInfo app = AppUtils.getAppInfo(packageInfo.packageName);
                    if (app != null) {
                        listApp.add(App.newBuilder()
                                .appIcon(app.getIcon())
                                .appPackageName(app.getPackageName())
                                .appName(app.getName())
                                .versionNameApp(packageInfo.versionName)
                                .date(file.lastModified())
                                .sourceDir(file.getAbsolutePath())
                                .size(MyFileUtils.getFileSize(file.getAbsolutePath()))
                                .build());
                    } else {
                        // The archive's own resources give the icon and label once its path is set.
                        packageInfo.applicationInfo.sourceDir = file.getAbsolutePath();
                        packageInfo.applicationInfo.publicSourceDir = file.getAbsolutePath();
                        listApp.add(App.newBuilder()
                                .appIcon(packageInfo.applicationInfo.loadIcon(pm))
                                .appPackageName(packageInfo.packageName)
                                .appName(String.valueOf(packageInfo.applicationInfo.loadLabel(pm)))
                                .versionNameApp(packageInfo.versionName)
                                .date(file.lastModified())
                                .sourceDir(file.getAbsolutePath())
                                .size(MyFileUtils.getFileSize(file.getAbsolutePath()))
                                .build());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                LogUtils.e(ex.getMessage());
            }

        }
        sortListApp(setting, listApp);

        return listApp;
    }

    /**
     * fromCallable defers the scan until subscription and runs it again for each subscriber.
     * Anything the scan throws reaches onError.
     */
    public static Observable<List<App>> getObservableAllApp(final Activity activity, final Setting setting) {
        return Observable.fromCallable(new Callable<List<App>>() {
            @Override
            public List<App> call() throws Exception {
                return getInstalledApp(activity, setting);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same threading as getObservableAllApp, applied to the backup folder scan.
     */
    public static Observable<List<App>> getObservableArchivedApp(final Activity activity, final Setting setting) {
        return Observable.fromCallable(new Callable<List<App>>() {
            @Override
            public List<App> call() throws Exception {
                return getArchivedApp(activity, setting);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the installed APK into pathMainFolder as "<name>_V<version>.apk". For example, name
     * Notes and version 2.1 give ".../Notes_V2.1.apk". A null appInfo does nothing. Returns
     * whether the copy was made; a failed copy leaves an earlier file at that path in place.
     */
    public static boolean backup(Context activity, AppUtils.AppInfo appInfo, Setting setting) {
        if (appInfo == null) {
            return false;
        }

        String desPath = setting.pathMainFolder + "/" + appInfo.getName() + "_V" + appInfo.getVersionName() + ".apk";

        if (!setting.isKeepOldVersion) { // neu ko luu phien ban cu
            // Rescans the whole folder on every backup. Every other archived file of this package
            // is deleted; one with the same version is replaced only by a complete copy below.
            List<App> appArchivedList = MyAppUtils.getArchivedApp(activity, setting);
            if (appArchivedList != null && appArchivedList.size() > 0) {
                for (int i = 0; i < appArchivedList.size(); i++) {
                    App app = appArchivedList.get(i);
                    if (appInfo.getPackageName().equals(app.getAppPackageName())
                            && !new File(app.getSourceDir()).equals(new File(desPath))) {
                        // Delete file
                        FileUtils.delete(app.getSourceDir());
                    }
                }
            }
        }

        // The source is the installed APK path reported by AppUtils.
        return MyFileUtils.copyReplacing(appInfo.getPackagePath(), desPath);
    }

    /**
     * Sorts the list in place. The default label sits on the name-ascending case, so an unknown
     * typeSort sorts by name a-z.
     */
    public static void sortListApp(Setting setting, List<App> listApps) {
        switch (setting.typeSort) {
            default:
            case AppConstant.TYPE_SORT_NAME_ASCENDING: // sort theo ten a-z
                sortByNameAscending(listApps);
                break;
            case AppConstant.TYPE_SORT_NAME_DESCENDING: // sort theo ten z-a
                sortByNameDescending(listApps);
                break;
            case AppConstant.TYPE_SORT_DATE_ASCENDING: // sort theo ngay cu -> moi
                sortByDateAscending(listApps);
                break;
            case AppConstant.TYPE_SORT_DATE_DESCENDING: // sort theo ngay moi - cu
                sortByDateDescending(listApps);
                break;
            case AppConstant.TYPE_SORT_SIZE_ASCENDING: // sort theo bộ nhớ nhỏ - lớn
                sortBySizeAscending(listApps);
                break;
            case AppConstant.TYPE_SORT_SIZE_DESCENDING: // sort theo bộ nhớ lớn - nhỏ
                sortBySizeDescending(listApps);
                break;
        }
    }

    private static void sortByNameAscending(List<App> list) {
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App item1, App item2) {
                // String.compareTo is case-sensitive, and every uppercase letter sorts before
                // lowercase, so "Zoom" comes before "app".
                return item1.getAppName().compareTo(item2.getAppName());
            }
        });
    }

    private static void sortByNameDescending(List<App> list) {
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App item1, App item2) {
                // Swapping the operands gives z-a order, with the same case-sensitive comparison.
                return item2.getAppName().compareTo(item1.getAppName());
            }
        });
    }

    private static void sortByDateAscending(List<App> list) {
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App o1, App o2) {
                // An app with date 0 compares equal to any other app.
                if (o1.getDate() == 0 || o2.getDate() == 0) {
                    return 0;
                }
                // getDate wraps the millisecond stamp in a Date, so this orders apps by time,
                // oldest first.
                return MyTimeUtils.getDate(o1.getDate()).compareTo(MyTimeUtils.getDate(o2.getDate()));
            }

        });
    }

    private static void sortByDateDescending(List<App> list) {
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App o1, App o2) {
                if (o1.getDate() == 0 || o2.getDate() == 0) {
                    return 0;
                }
                // Swapping the operands puts the newest first.
                return MyTimeUtils.getDate(o2.getDate()).compareTo(MyTimeUtils.getDate(o1.getDate()));
            }

        });
    }

    private static void sortBySizeAscending(List<App> list) {
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App o1, App o2) {
                // The size difference in bytes is cast to int. For example, 5 MB against 3 MB
                // gives a positive result and puts the 3 MB app first.
                return (int) (o1.getSize() - o2.getSize());
            }

        });
    }

    private static void sortBySizeDescending(List<App> list) {
        Collections.sort(list, new Comparator<App>() {
            @Override
            public int compare(App o1, App o2) {
                // Swapping the operands puts the largest first.
                return (int) (o2.getSize() - o1.getSize());
            }

        });
    }

    /**
     * Any package on the device counts, whether or not it has a launcher activity. An unknown name
     * throws NameNotFoundException, which maps to false.
     */
    public static boolean isAppPresent(String packageName, Context context) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
