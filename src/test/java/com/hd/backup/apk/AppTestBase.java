package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.prefs.PreferenceManager;
import com.hd.backup.apk.utils.AdUtil.InterstitialUtils;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.SubscriptionManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as it joins itself (manifest, MyApplication, the real component, the stand-ins) and
 * gives the tests real apps to work on: APK files packaged by Debian's aapt, installed in
 * Robolectric's package manager. Singletons that outlive one test are reset around each.
 */
@RunWith(RobolectricTestRunner.class)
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
        FileUtils.deleteAllInDir(AppConstant.PATH_BACKUP_FOLDER);
    }

    @After
    public void releaseSingletons() {
        SubscriptionManager.getInstance().release();
        InterstitialUtils.getInstance().release();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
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
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected void saveSetting(Setting.Builder builder) {
        prefs.saveSetting(builder.pathMainFolder(AppConstant.PATH_BACKUP_FOLDER).build());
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
