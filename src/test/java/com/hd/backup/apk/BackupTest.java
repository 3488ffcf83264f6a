/*
 * Drives the backup actions of the installed tab in MainActivity. The bar button backs up the
 * selected rows, and a row button backs up one app. Each copies the APK into the backup folder as
 * Label_Vversion.apk. While a run is under way the layoutProgress panel shows. At the end a toast
 * reports the result and both lists reload, so the archived tab shows the new files. The Setting's
 * keep-old-version flag decides whether earlier backups of the same package stay. The static
 * ListAppFragment.isStop flag, set by the panel's cancel button, ends a multi-app run before the
 * next app, yet a later row backup still copies.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.main.ListAppFragment;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.CommonUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Back up installed apps (selected or one row) into the backup folder; a cancel stops the run but
 * not a later row backup.
 */
public class BackupTest extends AppTestBase {
    private MainActivity main;

    /**
     * Looks up the panel inside the installed tab's fragment view. Its visibility is how the tests
     * see whether a run is under way.
     */
    private View progress() {
        return tab(main, true).requireView().findViewById(R.id.layoutProgress);
    }

    @Test
    public void selectedAppsAreCopiedWithProgressToastAndReload() throws Exception {
        File alpha = installApp("com.example.alpha", "1.0", "Alpha", 1000L);
        installApp("com.example.beta", "2.0", "Beta", 2000L);
        saveSetting(Setting.newBuilder());
        main = launchMain();

        click(bar(main, true, R.id.llBackup));
        assertEquals("Select at least one app first", ShadowToast.getTextOfLatestToast());
        // An empty selection only toasts and never shows the panel.
        assertEquals(View.GONE, progress().getVisibility());

        click(row(main, true, "Alpha", R.id.layoutItem));
        click(row(main, true, "Beta", R.id.layoutItem));
        // No idle after this tap: the panel is checked before the io work can post its end.
        setStatic(CommonUtil.class, "lastClickTime", 0L);
        bar(main, true, R.id.llBackup).performClick();
        // The panel is already visible straight after the tap, before any copy ends.
        assertEquals(View.VISIBLE, progress().getVisibility());
        // Waits for the copies, the toast and the reload of both tabs.
        settleLists(main);

        assertEquals(List.of("Alpha_V1.0.apk", "Beta_V2.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));
        // Byte-for-byte equality shows the backup is a full copy of the installed APK.
        assertTrue(Arrays.equals(Files.readAllBytes(alpha.toPath()),
                Files.readAllBytes(new File(AppConstant.PATH_BACKUP_FOLDER, "Alpha_V1.0.apk").toPath())));
        assertEquals("Backup complete. Saved in " + AppConstant.PATH_BACKUP_FOLDER, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress().getVisibility());
        assertEquals("reloaded: the archived tab lists both", 2, tab(main, false).getSize());

        // Backing up the same version again with a copy that fails (its source is gone) keeps the
        // earlier backup, hides the panel and says so.
        byte[] earlier = Files.readAllBytes(alpha.toPath());
        assertTrue(alpha.delete());
        // The row backup aims at the same name, Alpha_V1.0.apk, so the failing copy must not
        // replace the file already there.
        click(row(main, true, "Alpha", R.id.llBackup));
        settleLists(main);
        assertEquals("Backup failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress().getVisibility());
        assertEquals(List.of("Alpha_V1.0.apk", "Beta_V2.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));
        assertTrue(Arrays.equals(earlier, Files.readAllBytes(new File(AppConstant.PATH_BACKUP_FOLDER, "Alpha_V1.0.apk").toPath())));
    }

    @Test
    public void olderBackupsOfThePackageGoUnlessOldVersionsAreKept() throws Exception {
        installApp("com.example.alpha", "2.0", "Alpha", 1000L);
        // Version 1.0 exists only as an archive while 2.0 is installed, so with old versions kept,
        // the backup adds Alpha_V2.0.apk beside it.
        archive("com.example.alpha", "1.0", "Alpha");
        saveSetting(Setting.newBuilder().isKeepOldVersion(true));
        main = launchMain();

        click(row(main, true, "Alpha", R.id.llBackup));
        settleLists(main);
        assertEquals(List.of("Alpha_V1.0.apk", "Alpha_V2.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));

        // With the flag off, the same row backup removes the package's 1.0 file and leaves only
        // Alpha_V2.0.apk.
        saveSetting(Setting.newBuilder().isKeepOldVersion(false));
        click(row(main, true, "Alpha", R.id.llBackup));
        settleLists(main);
        assertEquals(List.of("Alpha_V2.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));
    }

    @Test
    public void cancelStopsBeforeTheNextAppAndARowBackupStillCopiesAfterIt() throws Exception {
        installApp("com.example.alpha", "1.0", "Alpha", 1000L);
        installApp("com.example.beta", "2.0", "Beta", 2000L);
        saveSetting(Setting.newBuilder());
        main = launchMain();
        // The backup loop runs on the main looper, so its progress calls reach the panel at once.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(mainHandler::post));
        View cancel = tab(main, true).requireView().findViewById(R.id.btnCancel);
        TextView name = tab(main, true).requireView().findViewById(R.id.tvNameAppBackup);
        // The watcher taps cancel as soon as the panel shows Alpha, that is while Alpha is the app
        // being copied. The loop therefore meets the stop flag before it reaches Beta.
        name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("Alpha".contentEquals(s)) {
                    cancel.performClick();
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        click(row(main, true, "Alpha", R.id.layoutItem));
        click(row(main, true, "Beta", R.id.layoutItem));
        click(bar(main, true, R.id.llBackup));
        settleLists(main);
        // isStop is still true once the run ends, and the row backup below copies Beta regardless.
        assertTrue(ListAppFragment.isStop);
        assertEquals("the app under way is finished, the next not started",
                List.of("Alpha_V1.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));

        click(row(main, true, "Beta", R.id.llBackup));
        settleLists(main);
        assertEquals(List.of("Alpha_V1.0.apk", "Beta_V2.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));
    }
}
