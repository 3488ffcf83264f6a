/*
 * Exercises the row and bottom-bar actions of MainActivity's two list tabs through Robolectric.
 * The installed tab (tab(main, true)) uninstalls and shares apps. The archived tab (tab(main,
 * false)) shares, installs and deletes files in the backup folder. Each test installs or archives
 * packages, saves a default Setting, launches MainActivity and taps views by row label or bar id.
 * It then checks the next started intent, the latest toast and the files on disk. Shared files are
 * compared with FileProvider content URIs built from the same authority the app uses, so changing
 * that authority breaks these equality checks.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.utils.AppConstant;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Uninstall an installed app, share, install an archived APK, delete archived APKs.
 */
public class ArchiveActionsTest extends AppTestBase {
    /**
     * Installed apps are copied into this folder before sharing. Archived APKs are shared from the
     * backup folder instead, which leaves this folder empty.
     */
    private static final String SHARE = AppConstant.PATH_SHARE_FOLDER;
    private MainActivity main;

    /** Shared files leave the app as content URIs of its FileProvider, with read access granted. */
    private Uri shared(File file) {
        // The authority must match the app's own, or the URI equality checks below fail even when
        // the right file is sent.
        return FileProvider.getUriForFile(app, "com.hd.backupapk.fileprovider", file);
    }

    /**
     * Asserts that the started intent is a chooser and returns the inner intent from EXTRA_INTENT,
     * which carries the real action, stream and flags.
     */
    private Intent sent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void uninstallOpensTheSystemScreenAndReloadsWhenThePackageIsGone() throws Exception {
        installApp("com.example.alpha", "1.0", "Alpha", 1000L);
        saveSetting(Setting.newBuilder());
        main = launchMain();
        // Counting the rows first makes the reload check independent of any other packages listed
        // at launch.
        int before = tab(main, true).getSize();

        click(row(main, true, "Alpha", R.id.llDelete));
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals(Uri.parse("package:com.example.alpha"), intent.getData());

        // The package is removed before the result is delivered, and the result code is
        // RESULT_CANCELED. So the row count can only drop because the package is gone, not because
        // of the code.
        shadowOf(app.getPackageManager()).removePackage("com.example.alpha");
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // Waits for the reload so the size reflects the refreshed list.
        settleLists(main);
        assertEquals(before - 1, tab(main, true).getSize());
    }

    @Test
    public void installedAppsAreSharedAsCopiesInTheShareFolder() throws Exception {
        installApp("com.example.alpha", "1.0", "Alpha", 1000L);
        installApp("com.example.beta", "2.0", "Beta", 2000L);
        saveSetting(Setting.newBuilder());
        main = launchMain();

        click(row(main, true, "Alpha", R.id.llShare));
        Intent send = sent(nextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A single row share sends ACTION_SEND with one stream named Label_Vversion.apk, e.g.
        // Alpha at 1.0 gives Alpha_V1.0.apk.
        assertEquals(shared(new File(SHARE, "Alpha_V1.0.apk")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(List.of("Alpha_V1.0.apk"), apkNames(SHARE));

        // The bar share with nothing selected only shows a toast and starts nothing.
        click(bar(main, true, R.id.llShare));
        assertEquals("Select at least one app first", ShadowToast.getTextOfLatestToast());

        // Tapping the row body selects it. With both rows selected, the bar share sends
        // ACTION_SEND_MULTIPLE with both URIs in row order.
        click(row(main, true, "Alpha", R.id.layoutItem));
        click(row(main, true, "Beta", R.id.layoutItem));
        click(bar(main, true, R.id.llShare));
        send = sent(nextStartedActivity());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(List.of(shared(new File(SHARE, "Alpha_V1.0.apk")), shared(new File(SHARE, "Beta_V2.0.apk"))),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(List.of("Alpha_V1.0.apk", "Beta_V2.0.apk"), apkNames(SHARE));
    }

    @Test
    public void archivedApksAreSharedInPlaceAndInstalledThroughTheFileProvider() throws Exception {
        File gamma = archive("com.example.gamma", "3.0", "Gamma");
        saveSetting(Setting.newBuilder());
        main = launchMain();

        click(row(main, false, "Gamma", R.id.llShare));
        assertEquals(shared(gamma), sent(nextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
        // An archived APK is shared from where it lies, so nothing is copied into the share
        // folder.
        assertEquals(List.of(), apkNames(SHARE));

        // On the archived tab the llBackup view installs the file: it starts
        // ACTION_INSTALL_PACKAGE with a provider content URI and read permission.
        click(row(main, false, "Gamma", R.id.llBackup));
        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.hd.backupapk.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/Gamma_V3.0.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void archivedApksAreDeletedAfterConfirmWithACountMessage() throws Exception {
        archive("com.example.alpha", "1.0", "Alpha");
        archive("com.example.beta", "2.0", "Beta");
        archive("com.example.gamma", "3.0", "Gamma");
        saveSetting(Setting.newBuilder());
        main = launchMain();

        // With nothing selected, the bar delete only toasts and removes no file.
        click(bar(main, false, R.id.llDelete));
        assertEquals("Select at least one file to delete", ShadowToast.getTextOfLatestToast());

        click(row(main, false, "Alpha", R.id.llDelete));
        // The row delete only opens a confirmation, so all three files stay until confirm(main)
        // accepts it.
        assertEquals("nothing before the confirm", 3, apkNames(AppConstant.PATH_BACKUP_FOLDER).size());
        confirm(main);
        // One file gets the singular message; the later deletion of two gets "2 files deleted".
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Beta_V2.0.apk", "Gamma_V3.0.apk"), apkNames(AppConstant.PATH_BACKUP_FOLDER));
        assertEquals(2, tab(main, false).getSize());

        // Select all picks the two remaining rows, Beta and Gamma.
        click(bar(main, false, R.id.llSelectAll));
        click(bar(main, false, R.id.llDelete));
        confirm(main);
        assertEquals("2 files deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), apkNames(AppConstant.PATH_BACKUP_FOLDER));
        assertEquals(0, tab(main, false).getSize());
    }
}
