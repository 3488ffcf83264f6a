/*
 * Holds one cached interstitial ad behind a lazily created singleton. init stores the application
 * context and ad unit id, then starts a load through AdsInitializer.runWhenReady.
 * showInterstitialAd shows the cached ad; when none is loaded, it starts a load and calls the
 * close listener at once. After a dismiss the next ad is loaded to refill the cache, and after a
 * show failure one reload is tried per show. release drops the singleton so the next getInstance
 * builds a fresh one.
 */
package com.hd.backup.apk.utils.AdUtil;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.Decrypt;

public class InterstitialUtils {
    /**
     * Set on the first getInstance call and cleared by release.
     */
    private static InterstitialUtils INSTANCE;
    private volatile InterstitialAd interstitialAd;
    private AdCloseListener adCloseListener;
    /**
     * Minimum milliseconds between shows; at 0 the gap check does not hold back a show.
     */
    private final int LIMIT_TIME = 0;
    private long lastTimeShowInterstitial;
    /**
     * Whether the show-failure handler has already reloaded since the last show.
     */
    private boolean isReloaded = false;
    private int count = 0;
    /**
     * Application context kept for reloads started from the ad callbacks.
     */
    private Context context;

    private String interstitialId = "";


    public static InterstitialUtils getInstance() {
        if (INSTANCE == null) INSTANCE = new InterstitialUtils();

        return INSTANCE;
    }

    public void release() {
        interstitialAd = null;
        adCloseListener = null;
        isReloaded = false;
        count = 0;
        // Clearing INSTANCE makes the next getInstance build a new object, dropping this one's
        // cached ad and listener.
        INSTANCE = null;
    }

    public InterstitialUtils() {

    }

    public void init(Context context) {
        // The id is read from AppConstant through Decrypt before use.
        String interstitialId = Decrypt.decrypt(AppConstant.ADMOD_INTERSTITIAL_ID);
        this.init(context, interstitialId);
    }

    public void init(Context context, String interstitialId) {
        this.interstitialId = interstitialId;
        // The application context is stored, so the singleton does not hold onto an activity.
        Context appContext = context.getApplicationContext();
        this.context = appContext;
        loadInterstitialAd(appContext);
    }

    private void loadInterstitialAd(Context context) {
        // No request is made without a context or an id; the id field stays empty until init sets
        // it.
        if (context == null || interstitialId.isEmpty()) return;
        
        AdRequest adRequest = new AdRequest.Builder(interstitialId).build();

        // Held until the SDK is initialized; loads requested earlier wait in AdsInitializer's
        // queue.
        AdsInitializer.runWhenReady(context, () -> {
            InterstitialAd.load(
                    adRequest,
                    new AdLoadCallback<InterstitialAd>() {
                        @Override
                        public void onAdLoaded(@androidx.annotation.NonNull InterstitialAd interstitialAd) {
                            InterstitialUtils.this.interstitialAd = interstitialAd;
                            // The event callback is attached as soon as the ad loads, so dismiss
                            // and show failure are handled on every show path.
                            setListener(interstitialAd);
                        }

                        @Override
                        public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError adError) {
                            // This clears the outer cached field, so canShowInterstitialAd reports
                            // false after a failed load.
                            interstitialAd = null;
                        }
                    });
        });
    }

    private void setListener(InterstitialAd interstitialAd) {
        interstitialAd.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ThreadUtils.runOnUiThread(() -> {
                    // The cache is cleared before the listener runs, then a reload with the stored
                    // application context refills it.
                    InterstitialUtils.this.interstitialAd = null;
                    if (null != adCloseListener) {
                        adCloseListener.onAdClosed();
                    }
                    loadInterstitialAd(context);
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@androidx.annotation.NonNull FullScreenContentError error) {
                ThreadUtils.runOnUiThread(() -> {
                    LogUtils.e(error.getMessage());
                    InterstitialUtils.this.interstitialAd = null;
                    // Allows one reload per show attempt; doShowInterstitial resets the flag.
                    // No ad was shown, so the caller continues at once.
                    if (null != adCloseListener) {
                        adCloseListener.onAdClosed();
                    }
                    if (!isReloaded) {
                        isReloaded = true;
                        loadInterstitialAd(context);
                    }
                });
            }
        });

    }

    /**
     * show inter and add listener after dismiss
     * After dismiss, the next ad is reloaded to cache it
     *
     * @param adCloseListener callback triggered when the ads are dismissed, or right away if no ad is shown
     */
    public void showInterstitialAd(Activity activity, final AdCloseListener adCloseListener) {
        if (canShowInterstitialAd()) {
            long now = System.currentTimeMillis();
            // Example: with LIMIT_TIME at 0, a show passes whenever now is not earlier than the
            // previous show time.
            if ((now - lastTimeShowInterstitial) >= LIMIT_TIME) {
                doShowInterstitial(adCloseListener, activity);
            } else {
                if (null != adCloseListener)
                    adCloseListener.onAdClosed();
            }
        } else {
            // No ad is cached: a load starts for next time and the caller continues without
            // waiting.
            loadInterstitialAd(activity);
            if (null != adCloseListener) {
                adCloseListener.onAdClosed();
            }
        }

    }


    private void doShowInterstitial(final AdCloseListener adCloseListener, Activity activity) {
        if (interstitialAd == null || activity == null) {
            if (null != adCloseListener) {
                adCloseListener.onAdClosed();
            }
            return;
        }


        // Each new show gets its own single reload on failure.
        isReloaded = false;
        lastTimeShowInterstitial = System.currentTimeMillis();

        // Replaced on each show and called from the dismiss or show-failure callback.
        this.adCloseListener = adCloseListener;
        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(activity);
        count = 1;
    }

    /**
     * Only checks that an ad is cached; its load age is not considered.
     */
    public boolean canShowInterstitialAd() {
        return interstitialAd != null;
    }


    /**
     * Called once per show attempt: after dismissal, after a show failure, or at once when nothing
     * is shown.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
