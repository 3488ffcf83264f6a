/*
 * Builds anchored adaptive banner views sized to the activity's width and queues their load
 * through AdsInitializer.runWhenReady. Once an ad arrives, the view is added to the given
 * container on the UI thread. A click hides the container and notifies the listener, while a load
 * failure only notifies it. destroy detaches a banner from its parent and releases it.
 */
package com.hd.backup.apk.utils.AdUtil;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.Decrypt;

public class BannerUtils {

    /**
     * Null is ignored. The view is detached first, so its former container no longer holds it
     * after destroy.
     */
    public static void destroy(AdView adView) {
        if (adView != null) {
            ViewParent parent = adView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
        }
    }

    /**
     * Creates a banner ad view and adds it to viewGroup once loaded.
     * Returns null if context is null or WebView is unavailable.
     */
    public static AdView addBanner(Activity context, final ViewGroup viewGroup,AdsListener listener) {


        if (context == null) return null;
        if (!AdsInitializer.isWebViewAvailable(context)) return null;

        // The view is returned at once, before any ad loads, so the caller can keep it and pass it
        // to destroy later.
        AdView adView = new AdView(context);

        final String ad_id= Decrypt.decrypt(AppConstant.ADMOD_BANNER_ID);
        BannerAdRequest request =
                new BannerAdRequest.Builder(ad_id, getAdSize(context)).build();
        AdsInitializer.runWhenReady(context, () -> {
            adView.loadAd(
                    request,
                    new AdLoadCallback<BannerAd>() {
                        @Override
                        public void onAdLoaded(BannerAd ad) {
                            ad.setAdEventCallback(new BannerAdEventCallback() {
                                @Override
                                public void onAdClicked() {
                                    ThreadUtils.runOnUiThread(() -> {
                                        // A click hides the whole container, not just the banner.
                                        viewGroup.setVisibility(View.GONE);
                                        if(listener!=null) listener.onAdClicked();
                                    });
                                }
                            });
                            // Attaches only while the activity is alive; otherwise the loaded view
                            // is destroyed instead of being added to a dead layout.
                            ThreadUtils.runOnUiThread(() -> {
                                // Called when an ad is loaded.
                                if (context.isFinishing() || context.isDestroyed()) {
                                    adView.destroy();
                                    return;
                                }
                                // addView throws if the view already has a parent, so any earlier
                                // parent is removed first.
                                ViewParent parent = adView.getParent();
                                if (parent != null) {
                                    ((ViewGroup) parent).removeView(adView);
                                }
                                viewGroup.addView(adView);
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // Only failure is reported; a successful load does not call
                            // listener.onAdLoaded.
                            if (listener!=null)ThreadUtils.runOnUiThread(listener::onAdFailed);
                        }
                    });

        });
        return adView;
    }




    private static AdSize getAdSize(Activity context) {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Example: a decor width of 1080 px at density 2.75 gives 392 dp after the int cast
        // truncates 392.7.
        int adWidthPixels = context.getWindow().getDecorView().getWidth();
        int adWidth = (int) (adWidthPixels / density);
        // Before layout the decor view width is 0, so the configured screen width in dp is used
        // instead.
        if (adWidth <= 0) {
            adWidth = context.getResources().getConfiguration().screenWidthDp;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

}
