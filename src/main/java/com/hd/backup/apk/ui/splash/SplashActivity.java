/*
 * Splash screen that gathers ad consent, then polls once per second to choose between the purchase
 * onboarding screen, an app-open ad followed by the main screen, or the main screen directly.
 * initialize injects dependencies and loads the stored Config through the presenter, and each
 * onResume runs the consent step, whose callback starts the polling runnable. The runnable and its
 * duration counter are shared state: onPause cancels the runnable and resets duration to zero, so
 * a later resume restarts the wait from the beginning. The Mobile Ads SDK is started at most once,
 * from either earlier-session consent or the fresh consent callback.
 */
package com.hd.backup.apk.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.BaseActivity;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.utils.AdUtil.AdsInitializer;
import com.hd.backup.apk.utils.AdUtil.GoogleMobileAdsConsentManager;
import com.hd.backup.apk.utils.AdUtil.InterstitialUtils;
import com.hd.backup.apk.utils.SubscriptionManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    /**
     * Timing in milliseconds: the runnable waits at least MIN_DURATION, retries every STEP_UP, and
     * stops waiting for an ad once duration reaches MAX_DURATION.
     */
    private static final int MIN_DURATION = 2000;
    private static final int STEP_UP = 1000;
    private static final int MAX_DURATION = 4000;

    @Inject
    IDataManager dataManager;
    @Inject
    SplashPresenter presenter;

    private Handler handler = new Handler();
    private Config config;
    /**
     * Milliseconds counted by the runnable, advanced by STEP_UP on each retry rather than measured
     * from a clock.
     */
    private int duration = 0;

    /**
     * Trace from zero: runs at 0 and 1000 only add a step; at 2000 a first-time, unpaid, online
     * user goes to the purchase screen; otherwise an unpaid, online user whose open count is not 1
     * gets ad checks at 2000 and 3000, and at 4000 the duration test fails, so the home branch is
     * taken.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (duration >= MIN_DURATION) {
                if (dataManager.getOpenCount() == 0
                        && !dataManager.isPurchased()
                        && NetworkUtils.isConnected()) {
                    goToPurchaseActivity();
                } else if (!dataManager.isPurchased()
                        && NetworkUtils.isConnected()
                        && duration < MAX_DURATION
                        && dataManager.getOpenCount() != 1) {
                    if (MyApplication.getInstance().getAppOpenAdManager().isAdAvailable()) {
                        // The home screen opens from the callback handed to the ad manager, and no
                        // retry is scheduled on this path.
                        MyApplication.getInstance().getAppOpenAdManager().showAdIfAvailable(SplashActivity.this, () -> {
                            goToHomeActivity();
                        });
                    } else {
                        duration += STEP_UP;
                        handler.postDelayed(runnable, STEP_UP);
                    }
                } else {
                    goToHomeActivity();
                }
            } else {
                duration += STEP_UP;
                handler.postDelayed(runnable, STEP_UP);
            }
        }
    };

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private boolean isConsentRequested = false;
    private boolean isConsentFinished = false;

    @Override
    protected void initialize(Bundle savedData) {
        // Injection must come first because dataManager and presenter are null until then;
        // getConfig then calls back into getConfigSuccess if the view is attached.
        MyApplication.getInstance().getAppComponent().inject(this);
        SubscriptionManager.getInstance().initBillingClient(this);
        presenter.takeView(this);
        presenter.getConfig();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning after onPause restarts the flow
        // that onPause cancelled.
        requestConsentForm();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Resetting here makes a resumed splash wait the full minimum again.
        duration = 0;
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dropView();
        }
        super.onDestroy();
        // Cancels any pending run so the runnable cannot navigate after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void getConfigSuccess(Config config) {
        this.config = config;
        // Also publishes the config on the application object for other code to read.
        MyApplication.getInstance().setConfig(config);
    }

    private void goToHomeActivity() {
        // Only a count of exactly 1 is recorded here; the purchase path records the open itself.
        if (dataManager.getOpenCount() == 1) {
            dataManager.onOpen();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // These flags clear the existing task, so the splash screen is not left behind the new
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void goToPurchaseActivity() {
        dataManager.onOpen();
        Intent intent = new Intent(this, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PurchaseActivity.KEY_ONBOARDING, true);
        startActivity(intent);
    }

    private void requestConsentForm() {
        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // A resume while the request is still pending returns without starting the flow; the
        // consent callback will start it.
        if (isConsentRequested) {
            if (isConsentFinished) {
                // The consent has already been gathered.
                startSplashFlow();
            }
            return;
        }
        isConsentRequested = true;

        googleMobileAdsConsentManager.gatherConsent(
                this, consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        LogUtils.e(String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }
                    isConsentFinished = true;

                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    startSplashFlow();
                });

        // Try to initialize ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void startSplashFlow() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Removing first keeps at most one copy of the runnable queued when this is reached from
        // both a resume and the consent callback.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    private void initializeMobileAdsSdk() {
        // getAndSet lets the body run once even though it is reachable from both the consent
        // callback and the immediate check in requestConsentForm.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        LogUtils.e("DAI initializeMobileAdsSdk");
        // Initialize the Google Mobile Ads SDK.
        AdsInitializer.initialize(this);

        AdsInitializer.runWhenReady(this, () -> {
            // config is set by getConfigSuccess; if it is still null, interstitial setup is
            // skipped.
            if (config != null && config.isShowInterstitial() && !dataManager.isPurchased()) {
                InterstitialUtils.getInstance().init(getApplicationContext());
            }
        });
        // Load an ad.
        if (dataManager.getOpenCount() > 1) {
            // The app-open ad is loaded only from the second open on, matching the runnable, which
            // never reaches its ad branch when the count is 0 or 1.
            MyApplication.getInstance().getAppOpenAdManager().loadAd(this);
        }
    }
}
