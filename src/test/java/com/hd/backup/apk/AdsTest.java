/*
 * Drives the app's ad paths end to end with the WebView feature on. It checks that the app-open ad
 * first appears on the third splash routing, and that banners, the settings native ad and
 * interstitials all show when the config allows them and nothing is paid. It also checks that
 * every one of them stays off when the app is paid or the config turns them off. adsSeen walks a
 * fixed user route and returns five flags in a fixed order, which the tests compare whole.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.loadingads.LoadingAdsActivity;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.ui.setting.SettingsActivity;
import com.hd.backup.apk.utils.AdUtil.AppOpenAdManager;
import com.hd.backup.apk.utils.AdUtil.InterstitialUtils;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.MessageEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

/**
 * Ads with the WebView feature on (the ads stand-in then loads blank ads), and LoadingAdsActivity
 * closing on CLOSE_LOADING_ADS.
 */
public class AdsTest extends AppTestBase {
    @Before
    public void setUpAds() {
        // WebView must be present, or AdsInitializer.isWebViewAvailable stops every ad load before
        // it starts.
        enableAds();
        saveSetting(Setting.newBuilder());
    }

    private String openApp() throws InterruptedException {
        // Returns the class name of the activity that the splash screen routed to.
        return routeFromSplash().getComponent().getClassName();
    }

    private void saveConfig(boolean adsOn) {
        // A single flag switches banner, interstitial and native ads together.
        storeConfig(Config.newBuilder().isShowBanner(adsOn).isShowInterstitial(adsOn).isShowNative(adsOn));
    }

    private static void tap(MainActivity main, boolean installed, int id) throws Exception {
        click(bar(main, installed, id));
        settleLists(main);
    }

    private static boolean interstitialShown() throws Exception {
        // The interstitial code records a nonzero show time here once it displays an ad.
        Field lastShown = field(InterstitialUtils.class, "lastTimeShowInterstitial");
        boolean shown = lastShown.getLong(InterstitialUtils.getInstance()) > 0;
        // Resetting to 0 makes each call report only shows since the previous call, so the two
        // checks in adsSeen stay independent.
        lastShown.setLong(InterstitialUtils.getInstance(), 0L);
        return shown;
    }

    /**
     * Which ads showed: a banner on each tab, the native ad in settings, an interstitial after
     * backing up all installed apps and after deleting all archived files.
     */
    private List<Boolean> adsSeen() throws Exception {
        MainActivity main = launchMain();
        List<Boolean> seen = new ArrayList<>();
        for (boolean installed : new boolean[]{true, false}) {
            ViewGroup banner = tab(main, installed).requireView().findViewById(R.id.layoutBannerAds);
            // A banner counts only when its container holds exactly one child and that child is an
            // AdView.
            seen.add(banner.getChildCount() == 1 && banner.getChildAt(0) instanceof AdView);
        }
        // The native ad counts when the settings container holds the inflated large layout, found
        // through its ad_headline view.
        seen.add(launch(SettingsActivity.class).findViewById(R.id.layoutNativeAds).findViewById(R.id.ad_headline) != null);
        tap(main, true, R.id.llSelectAll);
        tap(main, true, R.id.llBackup);
        // The backup is asserted to have happened, so a false flag below can only mean that no
        // interstitial showed.
        assertFalse("backed up", FileUtils.listFilesInDir(AppConstant.PATH_BACKUP_FOLDER).isEmpty());
        seen.add(interstitialShown());
        tap(main, false, R.id.llSelectAll);
        tap(main, false, R.id.llDelete);
        // Delete asks for confirmation, and confirm presses the dialog's positive button, then
        // waits for the lists to reload.
        confirm(main);
        seen.add(interstitialShown());
        assertTrue("deleted", FileUtils.listFilesInDir(AppConstant.PATH_BACKUP_FOLDER).isEmpty());
        return seen;
    }

    @Test
    public void appOpenAdShowsFromTheThirdOpenOn() throws Exception {
        AppOpenAdManager appOpenAd = MyApplication.getInstance().getAppOpenAdManager();

        // On the first open the splash routes to PurchaseActivity, and no app-open ad is loaded
        // yet.
        assertEquals(PurchaseActivity.class.getName(), openApp());
        assertFalse("none at open count 0", appOpenAd.isAdAvailable());
        assertEquals(MainActivity.class.getName(), openApp());
        assertFalse("none at open count 1", appOpenAd.isAdAvailable());
        assertEquals(MainActivity.class.getName(), openApp());
        // On the third open, MainActivity is followed by LoadingAdsActivity in the
        // started-activity queue. This is the screen shown under the app-open ad.
        assertEquals("first the loading screen under the ad", LoadingAdsActivity.class.getName(),
                nextStartedActivity().getComponent().getClassName());
        assertFalse("shown, so used", appOpenAd.isAdAvailable());
    }

    @Test
    public void adsShowWhenTheConfigAllowsAndNothingIsPaid() throws Exception {
        saveConfig(true);
        prefs.onOpen();
        openApp();
        // The installed app gives the backup and delete steps in adsSeen something to work on.
        installApp("com.example.notes", "2.0", "Notes", 1000L);

        // The five flags are, in order: installed banner, archived banner, settings native,
        // interstitial after backup, and interstitial after delete.
        assertEquals(Arrays.asList(true, true, true, true, true), adsSeen());
    }

    @Test
    public void adsStayOffWhenPaidOrSwitchedOffInTheConfig() throws Exception {
        installApp("com.example.notes", "2.0", "Notes", 1000L);
        // With paid true, the config allows ads but a purchase is saved. With paid false, nothing
        // is bought but the config turns ads off.
        for (boolean paid : new boolean[]{true, false}) {
            saveConfig(paid);
            prefs.savePurchased(paid);
            InterstitialUtils.getInstance().init(app);
            settle();
            // An interstitial is confirmed loaded, so the all-false result comes from the
            // paid/config checks and not from a missing ad.
            assertTrue("an interstitial is ready", InterstitialUtils.getInstance().canShowInterstitialAd());
            assertEquals("paid " + paid, Arrays.asList(false, false, false, false, false), adsSeen());
        }
    }

    @Test
    public void loadingAdsScreenClosesOnItsCloseEvent() throws Exception {
        LoadingAdsActivity loading = launch(LoadingAdsActivity.class);

        // An unrelated event must leave the screen open.
        EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
        assertFalse(loading.isFinishing());
        EventBus.getDefault().post(new MessageEvent("CLOSE_LOADING_ADS", null));
        // This is checked right after post, with no looper run, so the close is delivered on the
        // posting thread.
        assertTrue(loading.isFinishing());
    }
}
