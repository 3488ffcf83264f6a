package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.FileUtils;
import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.data.prefs.PreferenceManager;
import com.hd.backup.apk.ui.main.AppAdapter;
import com.hd.backup.apk.ui.main.ListAppFragment;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.splash.SplashActivity;
import com.hd.backup.apk.utils.AdUtil.AdsInitializer;
import com.hd.backup.apk.utils.AdUtil.InterstitialUtils;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.SubscriptionManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.res.android.ApkAssetsCache;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as it joins itself (manifest, MyApplication, the real component, the stand-ins) and
 * gives the tests real apps to work on: APK files packaged by Debian's aapt, installed in
 * Robolectric's package manager. Singletons and statics that outlive one test are reset around each.
 * A fixed screen size lets the lists bind their rows.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public abstract class AppTestBase {
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    protected Application app;
    protected PreferenceManager prefs;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceManager(app);
        setStatic(CommonUtil.class, "lastClickTime", 0L);
        setStatic(EventBus.class, "defaultInstance", null);
        // Robolectric drops ButterKnife's queued re-enable at a test's end.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(AdsInitializer.class, "webViewAvailable", null);
        setStatic(AdsInitializer.class, "isReady", false);
        ((AtomicBoolean) field(AdsInitializer.class, "isInitializeCalled").get(null)).set(false);
        ((List<?>) field(AdsInitializer.class, "pendingTasks").get(null)).clear();
        MainActivity.countInstalledSeclected = 0;
        MainActivity.countArchivedSelected = 0;
        FileUtils.deleteAllInDir(AppConstant.PATH_BACKUP_FOLDER);
        // Robolectric keeps each APK it parsed by path for the whole run: forget the backup folder's.
        ((Map<?, ?>) field(ApkAssetsCache.class, "cachedApkAssetsPtrs").get(null)).keySet()
                .removeIf(key -> ((ApkAssetsCache.Key) key).path().startsWith(AppConstant.PATH_BACKUP_FOLDER));
    }

    @After
    public void releaseSingletons() {
        SubscriptionManager.getInstance().release();
        InterstitialUtils.getInstance().release();
        RxJavaPlugins.reset();
    }

    protected static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }

    /**
     * Lets the main looper run for the given fake time while background work (Rx io threads)
     * finishes and posts back.
     */
    protected static void settle(long millis) throws InterruptedException {
        for (long done = 0; done <= millis; done += 250) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    protected static void settle() throws InterruptedException {
        settle(1000);
    }

    protected <T extends Activity> T launch(Class<T> type) throws InterruptedException {
        return launch(type, new Intent(app, type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the splash screen and returns where it routed once its waits are over. */
    protected Intent routeFromSplash() throws InterruptedException {
        launch(SplashActivity.class);
        settle(4000);
        return nextStartedActivity();
    }

    protected MainActivity launchMain() throws Exception {
        MainActivity main = launch(MainActivity.class);
        settleLists(main);
        return main;
    }

    /** Runs the looper until neither tab loads (its refresh spins) or backs up (its panel shows). */
    protected static void settleLists(MainActivity main) throws Exception {
        int steps = 0;
        do {
            settle(0);
        } while (++steps < 400 && (busy(tab(main, true)) || busy(tab(main, false))));
    }

    private static boolean busy(ListAppFragment tab) {
        View root = tab.requireView();
        return ((SwipeRefreshLayout) root.findViewById(R.id.swiperefresh)).isRefreshing()
                || root.findViewById(R.id.layoutProgress).getVisibility() == View.VISIBLE;
    }

    protected static ListAppFragment tab(MainActivity main, boolean installed) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.requireArguments().getBoolean("isInstalledTab") == installed) {
                return (ListAppFragment) fragment;
            }
        }
        throw new AssertionError("no tab");
    }

    /** A view of the tab's bottom bar (rows reuse the same ids). */
    protected static View bar(MainActivity main, boolean installed, int id) {
        View selectAll = tab(main, installed).requireView().findViewById(R.id.llSelectAll);
        return ((View) selectAll.getParent()).findViewById(id);
    }

    /** A view in the row of the app with this name. */
    protected static View row(MainActivity main, boolean installed, String name, int id) {
        RecyclerView list = tab(main, installed).requireView().findViewById(R.id.rvAppList);
        List<App> apps = ((AppAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).getAppName().equals(name)) {
                return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A tap that the double-tap guards (CommonUtil's and ButterKnife's) let through. */
    protected static void click(View view) throws Exception {
        setStatic(CommonUtil.class, "lastClickTime", 0L);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the latest dialog and lets the lists reload. */
    protected static void confirm(MainActivity main) throws Exception {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settleLists(main);
    }

    /** With the WebView feature the ads stand-in starts and loads blank ads. */
    protected void enableAds() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
    }

    /** Puts a real APK file named as the app names its backups into the backup folder. */
    protected File archive(String packageName, String versionName, String label) throws Exception {
        File file = new File(AppConstant.PATH_BACKUP_FOLDER, label + "_V" + versionName + ".apk");
        FileUtils.copy(buildApk(packageName, versionName, label), file);
        return file;
    }

    protected static List<String> apkNames(String folder) {
        String[] names = new File(folder).list((dir, name) -> name.endsWith(".apk"));
        List<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        list.sort(null);
        return list;
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected void saveSetting(Setting.Builder builder) {
        prefs.saveSetting(builder.pathMainFolder(AppConstant.PATH_BACKUP_FOLDER).build());
    }

    /** Stores a config fetched just now, so MainActivity hands it on without a fetch. */
    protected void storeConfig(Config.Builder config) {
        prefs.saveConfig(config.build());
        prefs.setTime(System.currentTimeMillis());
    }

    /**
     * Packages a real APK file (manifest only) with aapt.
     */
    protected File buildApk(String packageName, String versionName, String label) throws Exception {
        File dir = new File(app.getCacheDir(), packageName + "-" + versionName);
        dir.mkdirs();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + packageName + "\" android:versionCode=\"1\" android:versionName=\"" + versionName
                + "\"><application android:label=\"" + label + "\"/></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, "base.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I", FRAMEWORK,
                "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    /**
     * Installs an app with a launcher activity, its APK built by buildApk.
     */
    protected File installApp(String packageName, String versionName, String label, long updateTime)
            throws Exception {
        File apk = buildApk(packageName, versionName, label);
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.sourceDir = apk.getPath();
        applicationInfo.publicSourceDir = apk.getPath();
        applicationInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = versionName;
        packageInfo.lastUpdateTime = updateTime;
        packageInfo.applicationInfo = applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".MainActivity";
        launcher.activityInfo.applicationInfo = applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        return apk;
    }
}
