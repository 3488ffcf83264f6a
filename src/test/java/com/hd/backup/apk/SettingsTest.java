/*
 * Drives SettingsActivity under Robolectric through the AppTestBase helpers. Each test stores what
 * it needs, opens the screen with openSettings and acts on its views. It then checks the views,
 * the stored preferences and the MessageEvent actions caught on the default EventBus. Switch
 * states and RELOAD_DATA are checked only after pause, stop and destroy, so the tests expect both
 * to be in place by the time the screen closes.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.setting.SettingsActivity;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen shows and saves the Setting, moves the backups to a picked folder,
 * links to more apps, offers privacy options and shows a native ad.
 */
public class SettingsTest extends AppTestBase {
    /**
     * Records the action of each posted MessageEvent in arrival order; tests register it before
     * opening the screen so that no event is missed.
     */
    public static class Events {
        final List<String> actions = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            actions.add(event.action);
        }
    }

    /**
     * Saves the Config before setup, with the publisher name that the store-link test expects,
     * then settles so that work started on open reaches the views.
     */
    private ActivityController<SettingsActivity> openSettings(boolean showNative) throws Exception {
        prefs.saveConfig(Config.newBuilder().isShowNative(showNative).publisher("ExamplePublisher").build());
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settle();
        return controller;
    }

    private static boolean checked(SettingsActivity activity, int id) {
        return ((Switch) activity.findViewById(id)).isChecked();
    }

    @Test
    public void showsTheSettingAndSavesItBackReloadingOnlyForShowSystem() throws Exception {
        // Notify and sort type 3 are not touched by the clicks below, so they must read back
        // unchanged.
        saveSetting(Setting.newBuilder().isKeepOldVersion(true).isAutoBackup(true).isNotify(true).typeSort(3));
        Events events = new Events();
        EventBus.getDefault().register(events);
        ActivityController<SettingsActivity> controller = openSettings(false);
        SettingsActivity activity = controller.get();
        // No path was set in the builder, so the default backup folder is expected.
        assertEquals(AppConstant.PATH_BACKUP_FOLDER, ((TextView) activity.findViewById(R.id.tvPath)).getText().toString());
        assertTrue(checked(activity, R.id.swKeepOldVersion) && checked(activity, R.id.swAutoBackup)
                && checked(activity, R.id.swNoti));
        assertFalse(checked(activity, R.id.swShowSystem) || checked(activity, R.id.swConfirm));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutAutoBackup).getVisibility());

        click(activity.findViewById(R.id.swAutoBackup));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutAutoBackup).getVisibility());
        click(activity.findViewById(R.id.swKeepOldVersion));
        // Both clicked switches go from true to false, and the saved Setting is read only after
        // closing.
        controller.pause().stop().destroy();
        Setting saved = prefs.getSetting();
        assertFalse(saved.isAutoBackup || saved.isKeepOldVersion);
        assertTrue(saved.isNotify);
        assertEquals(3, saved.typeSort);
        // These switches must not post RELOAD_DATA, while the show-system switch below must.
        assertFalse(events.actions.contains("RELOAD_DATA"));

        // The first session's actions had no RELOAD_DATA, so finding it at the end proves that
        // this second session posted it.
        controller = openSettings(false);
        click(controller.get().findViewById(R.id.swShowSystem));
        controller.pause().stop().destroy();
        assertTrue(prefs.getSetting().isShowSystem);
        assertTrue(events.actions.contains("RELOAD_DATA"));
    }

    @Test
    public void changePathOpensThePickerAndMovesTheApks() throws Exception {
        saveSetting(Setting.newBuilder());
        // An .apk and a .txt sit in the default folder, so the test can check that the move
        // filters by extension.
        File apk = new File(AppConstant.PATH_BACKUP_FOLDER, "Notes_V1.apk");
        File other = new File(AppConstant.PATH_BACKUP_FOLDER, "notes.txt");
        apk.getParentFile().mkdirs();
        // createNewFile gives false for a file that already exists, so a leftover from an earlier
        // run fails here.
        assertTrue(apk.createNewFile() && other.createNewFile());
        File target = new File(app.getCacheDir(), "NewBackup");
        target.mkdirs();
        // The permission is granted up front, because the test expects the tap to open the picker
        // directly and not a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Events events = new Events();
        EventBus.getDefault().register(events);
        ActivityController<SettingsActivity> controller = openSettings(false);
        SettingsActivity activity = controller.get();

        click(activity.findViewById(R.id.changePath));
        FilePickerDialog picker = (FilePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ((DialogSelectionListener) field(FilePickerDialog.class, "callbacks").get(picker)).onSelectedFilePaths(new String[]{target.getPath()});

        // The line above calls the picker's private callbacks listener by reflection with the
        // target path, as a user's pick would; the move and the path update are expected to be
        // done when it returns.
        assertTrue(new File(target, "Notes_V1.apk").exists());
        assertFalse(apk.exists());
        assertTrue("only .apk files move", other.exists());
        assertEquals(target.getPath(), ((TextView) activity.findViewById(R.id.tvPath)).getText().toString());
        assertEquals(target.getPath(), prefs.getSetting().pathMainFolder);
        controller.pause().stop().destroy();
        assertTrue(events.actions.contains("RELOAD_DATA"));
    }

    @Test
    public void moreAppsOpensTheStoreAndPrivacyOptionsStayQuiet() throws Exception {
        SettingsActivity activity = openSettings(false).get();
        click(activity.findViewById(R.id.btnMore));
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:ExamplePublisher", intent.getDataString());

        // The privacy row is hidden, yet its button is still clicked; after 250 ms of settling the
        // activity must not be finishing.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPrivacyOptions).getVisibility());
        click(activity.findViewById(R.id.btnPrivacyOptions));
        settle(250);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nativeAdShowsOnlyOnlineUnpaidAndWhenTheConfigAllows() throws Exception {
        // The ad container holds one child when ads are on, the config allows them, the user is
        // unpaid and the device is online; turning any one of these off gives none. Purchase is
        // reset before going offline so that this case tests only the network.
        enableAds();
        assertEquals(1, nativeAdViews(true));
        assertEquals("config off", 0, nativeAdViews(false));
        prefs.savePurchased(true);
        assertEquals("paid", 0, nativeAdViews(true));
        prefs.savePurchased(false);
        goOffline();
        assertEquals("offline", 0, nativeAdViews(true));
    }

    /**
     * Settles again after openSettings, then counts the views added to the ad container.
     */
    private int nativeAdViews(boolean showNative) throws Exception {
        SettingsActivity activity = openSettings(showNative).get();
        settle();
        return ((ViewGroup) activity.findViewById(R.id.layoutNativeAds)).getChildCount();
    }
}
