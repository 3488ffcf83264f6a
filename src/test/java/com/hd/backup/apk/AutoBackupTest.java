/*
 * Checks what happens when a package is added, depending on the saved Setting: AppListener copies
 * the installed APK to the backup folder, posts a notification, or starts ConfirmActivity to ask
 * first. installAndBroadcast saves the setting and installs the package. It checks that the
 * manifest routes ACTION_PACKAGE_ADDED to AppListener, then hands the intent to a new instance.
 * ConfirmActivity is also driven on its own through openConfirm. Its OK copies the APK and shows
 * either the folder path or a failure, and Cancel finishes it. The expected name Notes_V2.1.apk
 * comes from the label Notes and version 2.1.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.confirm.ConfirmActivity;
import com.hd.backup.apk.ui.setting.AppListener;
import com.hd.backup.apk.utils.AppConstant;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * A newly installed app is backed up by AppListener, or after ConfirmActivity asks.
 */
public class AutoBackupTest extends AppTestBase {
    private static final String PKG = "com.example.notes";
    /**
     * The file each test looks for. It exists only after a successful copy.
     */
    private final File backup = new File(AppConstant.PATH_BACKUP_FOLDER, "Notes_V2.1.apk");

    private File installAndBroadcast(Setting.Builder setting) throws Exception {
        saveSetting(setting);
        File apk = installApp(PKG, "2.1", "Notes", 1000L);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(added, 0);
        // Proves the manifest sends this package: intent to AppListener, so the direct onReceive
        // call below still follows the real route.
        assertEquals(AppListener.class.getName(), receivers.get(0).activityInfo.name);
        // Robolectric registers manifest receivers by action only, so it would drop this intent.
        new AppListener().onReceive(app, added);
        // Lets the copy and the notification finish before the caller checks them.
        settle();
        return apk;
    }

    private List<Notification> notifications() {
        // Returns every notification posted through the NotificationManager shadow.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private ConfirmActivity openConfirm() throws Exception {
        saveSetting(Setting.newBuilder());
        installApp(PKG, "2.1", "Notes", 1000L);
        // The package name travels in the PACKAGE_NAME_APP_BACKUP extra, the same extra
        // AppListener sets when confirm is on.
        Intent intent = new Intent(app, ConfirmActivity.class).putExtra(AppConstant.PACKAGE_NAME_APP_BACKUP, PKG);
        return launch(ConfirmActivity.class, intent);
    }

    @Test
    public void newAppIsBackedUpWithANotification() throws Exception {
        File apk = installAndBroadcast(Setting.newBuilder().isAutoBackup(true).isNotify(true));
        assertTrue(backup.exists());
        // An equal length to the installed APK shows the copy is whole.
        assertEquals(apk.length(), backup.length());
        assertEquals(1, notifications().size());
        assertEquals("Notes was backed up",
                notifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // With confirm off, nothing is started: the backup happens without any screen.
        assertNull(nextStartedActivity());
    }

    @Test
    public void withoutNotifyNoNoticeAndWithAutoBackupOffNothing() throws Exception {
        installAndBroadcast(Setting.newBuilder().isAutoBackup(true));
        assertTrue(backup.exists());
        assertTrue(notifications().isEmpty());

        // Deleting the first backup lets the second broadcast prove that, with auto backup off,
        // nothing is written even when notify is on.
        assertTrue(backup.delete());
        installAndBroadcast(Setting.newBuilder().isNotify(true));
        assertFalse(backup.exists());
        assertTrue(notifications().isEmpty());
        assertNull(nextStartedActivity());
    }

    @Test
    public void confirmOnAsksFirstInConfirmActivity() throws Exception {
        installAndBroadcast(Setting.newBuilder().isAutoBackup(true).isConfirm(true).isNotify(true));
        Intent intent = nextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PKG, intent.getStringExtra(AppConstant.PACKAGE_NAME_APP_BACKUP));
        // With confirm on, the copy waits for the user, so no file exists yet.
        assertFalse(backup.exists());
    }

    @Test
    public void confirmScreenNamesTheAppAndBacksItUpOnOk() throws Exception {
        ConfirmActivity activity = openConfirm();
        assertTrue(((TextView) activity.findViewById(R.id.tvMessage)).getText().toString().contains("Notes"));
        // Before OK, only the question shows and the notice stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoti).getVisibility());

        click(activity.findViewById(R.id.btnOk));
        assertTrue(backup.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.llAsk).getVisibility());
        TextView noti = activity.findViewById(R.id.tvNoti);
        assertEquals(View.VISIBLE, noti.getVisibility());
        // On success the question hides and the notice ends with the backup folder path.
        assertTrue(noti.getText().toString().endsWith(AppConstant.PATH_BACKUP_FOLDER));

        // A second copy that fails (the installed APK is gone) keeps this backup and says so.
        long size = backup.length();
        assertTrue(new File(AppUtils.getAppInfo(PKG).getPackagePath()).delete());
        click(activity.findViewById(R.id.btnOk));
        assertEquals(size, backup.length());
        assertEquals("Backup failed", noti.getText().toString());
    }

    @Test
    public void confirmCancelCloses() throws Exception {
        ConfirmActivity activity = openConfirm();
        click(activity.findViewById(R.id.btnCancel));
        assertTrue(activity.isFinishing());
        assertFalse(backup.exists());
    }
}
