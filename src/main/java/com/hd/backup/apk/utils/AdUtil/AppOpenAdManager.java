/*
 * Keeps at most one app open ad in memory and shows it over the activity the user is on. loadAd
 * skips when a fresh ad is cached or a load is running, and holds the request until AdsInitializer
 * reports the SDK ready. A loaded ad counts as available for four hours. The activity lifecycle
 * callbacks record the latest started or resumed activity, which showAdIfAvailable prefers as the
 * show target. Showing opens LoadingAdsActivity first and then the ad; when the ad is dismissed or
 * fails to show, the event callback clears the cached ad and calls the completion listener, so
 * loadAd must run again to get the next ad.
 */
package com.hd.backup.apk.utils.AdUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.ui.loadingads.LoadingAdsActivity;
import com.hd.backup.apk.utils.EventBusAction;
import com.hd.backup.apk.utils.MessageEvent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/** Manages an app open ad. */
public class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Cached ad, set by the load callback and cleared after a dismiss or a show failure, which
     * makes isAdAvailable false again.
     */
    private volatile AppOpenAd appOpenAd = null;
    /**
     * True from the start of loadAd until the load succeeds or fails, so repeated loadAd calls
     * send only one request.
     */
    private volatile boolean isLoadingAd = false;
    /**
     * Blocks a second show while one is in progress. It is set before show and cleared on the UI
     * thread by the dismiss or failure callbacks.
     */
    private boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds at which the current ad loaded, used by the four-hour freshness
     * check.
     */
    private volatile long loadTime = 0;
    /**
     * Last started or resumed activity; it is cleared only when that same activity is destroyed.
     */
    private Activity currentActivity;


    /**
     * Registers for every activity's lifecycle callbacks, so currentActivity is tracked from
     * construction onward.
     */
    public AppOpenAdManager(MyApplication myApplication) {
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** Shows an app open ad. */
    public void showAdIfAvailable(
            final Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {

        // Returns without calling the listener, so a caller waiting on it gets no callback for
        // this attempt.
        if (isShowingAd) {
            LogUtils.e("The app open ad is already showing.");
            return;
        }

        // With no fresh ad the listener fires at once, letting the caller continue without an ad.
        if (!isAdAvailable()) {
            LogUtils.e("The app open ad is not ready yet.");
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }

        // Prefers the tracked foreground activity over the one passed in, which may already be
        // gone.
        Activity current = currentActivity;
        final Activity targetActivity = current != null ? current : activity;

        if (targetActivity.isFinishing() || targetActivity.isDestroyed()) {
            LogUtils.e("The app open ad has no valid activity to show.");
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }

        // Reads the volatile field once, so the callback and show use the same ad even if the
        // field changes meanwhile.
        AppOpenAd ad = appOpenAd;
        // Set the event callback to handle full-screen content lifecycle.
        ad.setAdEventCallback(
                new AppOpenAdEventCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        ThreadUtils.runOnUiThread(() -> isShowingAd = true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                        ThreadUtils.runOnUiThread(() -> {
                            LogUtils.e("onAdFailedToShowFullScreenContent: " + error.getMessage());
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            EventBus.getDefault().post(new MessageEvent(EventBusAction.CLOSE_LOADING_ADS, null));
                        });
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThreadUtils.runOnUiThread(() -> {
                            LogUtils.e("onAdDismissedFullScreenContent ");
                            appOpenAd = null;
                            isShowingAd = false;
                            // Called when fullscreen content is dismissed.
                            onShowAdCompleteListener.onShowAdComplete();
                        });
                    }
                });

        // Set before show, so a call made while the ad is still opening returns at the first
        // check.
        isShowingAd = true;
        // The loading screen goes up before the ad; only the show-failure path posts
        // CLOSE_LOADING_ADS.
        ActivityUtils.startActivity(LoadingAdsActivity.class);
        ad.setImmersiveMode(true);
        ad.show(targetActivity);
    }

    /** Request an ad. */
    public void loadAd(Context context) {
        // A cached ad older than four hours does not count as available, so it is replaced by a
        // new load.
        if (isAdAvailable() || isLoadingAd) {
            return;
        }
        LogUtils.e("DAI load app open ads");
        isLoadingAd = true;
        AdLoadCallback<AppOpenAd> loadCallback =
                new AdLoadCallback<AppOpenAd>() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when the app open ad is loaded.
                        LogUtils.e("onAdLoaded");
                        appOpenAd = ad;
                        isLoadingAd = false;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clearing the flag lets the next loadAd call retry.
                        isLoadingAd = false;
                        LogUtils.e(adError.toString());
                    }
                };
        AdRequest request = new AdRequest.Builder("ca-app-pub-0000000000000000/0000000000").build();
        // The request waits in AdsInitializer's queue until the SDK is initialized, then runs on
        // the UI thread.
        AdsInitializer.runWhenReady(context, () -> {
            AppOpenAd.load(request, loadCallback);
        });
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 3.5 hours ago gives 12,600,000 ms, which is under 4 × 3,600,000 =
        // 14,400,000, so it is still fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad is available. */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the tracked one, so a newer activity already
        // recorded by onActivityStarted is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
