package com.hd.backup.apk.utils.AdUtil;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Centralized SDK initializer (Google Mobile Ads Next-Gen).
 *
 * - Uses MobileAds.initialize(...) with InitializationConfig to set App ID and test devices.
 * - Ads requested before SDK init completes are deferred until it is ready (see runWhenReady).
 */
public final class AdsInitializer {

    private static final List<String> TEST_DEVICE_IDS = Arrays.asList(
            "01B7E8CC7B3574A0AFCA4FA14165A7D2",
            "2FAB7957C27303026F84AC2A78C27AD3",
            "777FF04D44E99378EBC909890377C028",
            "3592FAF9F32D7293050D079A5C1EF95F",
            "87357A7D31028A265A72948A4DC9D185",
            "180B06FAB0ED6A23896DF228F60EE72F",
            "28C6D4727719E824D8B241C3C8015F38",
            "C886DFA204005C19AA168376BEA988F2",
            "7B22DD9E862C3C5211AEA6785A8FF6F3"
    );

    /**
     * Set only after consent passes, so a call made before consent leaves it false and a later
     * call can still start the SDK.
     */
    private static final AtomicBoolean isInitializeCalled = new AtomicBoolean(false);
    private static final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Read and written only while holding the pendingTasks lock, so each task is either queued
     * before the flush or run directly, never both.
     */
    private static boolean isReady = false;

    private AdsInitializer() {
        // no-op
    }

    /**
     * Initialize SDK with application context. Safe to call multiple times.
     */
    public static void initialize(final Context context) {
        final Context app = context.getApplicationContext();

        // GDPR/consent gate
        if (!GoogleMobileAdsConsentManager.getInstance(app).canRequestAds()) {
            LogUtils.e("Skip GMA init: consent not obtained");
            return;
        }

        // getAndSet checks and marks in one atomic step, so concurrent callers start at most one
        // init thread.
        if (isInitializeCalled.getAndSet(true)) {
            return;
        }

        new Thread(() -> {
            // WebView availability guard before any ad SDK usage
            if (!isWebViewAvailable(app)) {
                LogUtils.e("Skip GMA init: WebView not available");
                // On this path isReady stays false and isInitializeCalled stays true, so queued
                // tasks remain pending for the life of the process.
                return;
            }

            RequestConfiguration requestConfiguration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(TEST_DEVICE_IDS)
                            .build();

            InitializationConfig config =
                    new InitializationConfig.Builder("ca-app-pub-0000000000000000~0000000000")
                            .setRequestConfiguration(requestConfiguration)
                            .build();

            try {
                MobileAds.initialize(app, config, status -> {
                    LogUtils.e("GMA Next-Gen SDK initialized");
                    // Mark ready and flush queued calls on main thread
                    final List<Runnable> toRun;
                    synchronized (pendingTasks) {
                        isReady = true;
                        // Copy and clear under the lock, then post outside it, so tasks never run
                        // while the lock is held and tasks added after this see isReady true.
                        toRun = new ArrayList<>(pendingTasks);
                        pendingTasks.clear();
                    }
                    for (Runnable r : toRun) {
                        ThreadUtils.runOnUiThread(r);
                    }
                });
            } catch (Throwable t) {
                // Defensive: avoid crash if initialization fails
                LogUtils.e("GMA init failed: " + t);
            }
        }).start();
    }

    /**
     * Checks if WebView is available and can be used safely.
     */
    public static boolean isWebViewAvailable(Context context) {
        // Cache to avoid repeated probing
        if (webViewAvailable != null) return webViewAvailable;
        // Both results are cached, so a false result sticks for the life of the process.
        boolean available;
        try {
            // Check webview feature
            available = context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW);
            // Also ensure CookieManager can be obtained
            if (available) {
                // This throws where the feature is declared but the WebView provider cannot load;
                // the catch turns that into false.
                android.webkit.CookieManager.getInstance();
            }
        } catch (Throwable t) {
            LogUtils.e("WebView not available: " + t);
            available = false;
        }
        webViewAvailable = available;
        return available;
    }

    private static volatile Boolean webViewAvailable = null;

    /**
     * Queue a ready-to-run action that will execute on the UI thread after SDK initialization.
     */
    public static void runWhenReady(final Context context, Runnable action) {
        // The check and the enqueue share the lock used by the flush, so an action cannot slip in
        // between the copy and the clear and be lost.
        synchronized (pendingTasks) {
            if (!isReady) {
                // If consent is missing, initialize returns early and the action stays queued
                // until a later initialize call succeeds.
                pendingTasks.add(action);
                // Ensure initialization started
                initialize(context);
                return;
            }
        }
        // If already ready, post to UI thread
        ThreadUtils.runOnUiThread(action);
    }
}
