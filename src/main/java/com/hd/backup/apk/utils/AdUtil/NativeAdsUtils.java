/*
 * Loads one large native ad from the mobile ads SDK and shows it inside a caller's container.
 * addLargeNativeAd checks the activity and WebView first, then builds a request for a single
 * NATIVE ad and defers the load through AdsInitializer.runWhenReady until the SDK is initialized.
 * On success it moves to the UI thread, inflates the large layout, fills the headline, body and
 * call-to-action, replaces the container's views and passes the ad to the listener. destroy is the
 * null-tolerant release for the ad the caller then holds.
 */
package com.hd.backup.apk.utils.AdUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.hd.backup.apk.R;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.Decrypt;

import java.util.Collections;

public class NativeAdsUtils {

    /**
     * Null-safe.
     */
    public static void destroy(NativeAd nativeAd) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Loads a native ad and, once loaded, shows it in container (replacing its views) and hands it
     * to listener.onAdLoaded; the caller owns the ad from then on and destroys it.
     */
    public static void addLargeNativeAd(Activity context, final ViewGroup container, AdsListener listener) {
        // A null activity returns at once, and the listener gets neither onAdLoaded nor
        // onAdFailed.
        if (context == null) return;
        // Without WebView it also returns silently, so callers cannot tell this case from an ad
        // that is still loading.
        if (!AdsInitializer.isWebViewAvailable(context)) return;

        // The unit id is passed through Decrypt.decrypt before it goes into the request.
        final String ad_id = Decrypt.decrypt(AppConstant.ADMOB_NATIVE_ID);
        NativeAdRequest request = new NativeAdRequest.Builder(ad_id,
                Collections.singletonList(NativeAd.NativeAdType.NATIVE)).build();
        // Loading waits for SDK init, as for banners.
        AdsInitializer.runWhenReady(context, () -> {
            NativeAdLoader.load(request, new NativeAdLoaderCallback() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The view work below is moved onto the UI thread, because views may only be
                    // changed there.
                    ThreadUtils.runOnUiThread(() -> {
                        // The activity may have closed while the ad loaded. No listener receives
                        // the ad in that case, so it is destroyed here rather than leaked.
                        if (context.isFinishing() || context.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        // The view is inflated with attachToRoot false, so the container supplies
                        // layout params, and removeAllViews/addView below decide when it appears.
                        View adView = LayoutInflater.from(context)
                                .inflate(R.layout.layout_large_native_ads, container, false);
                        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
                        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
                        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
                        // Clearing first means repeated calls leave only the latest ad view in the
                        // container.
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                        // The listener is told only after the ad is visible, and a null listener
                        // is allowed.
                        if (listener != null) listener.onAdLoaded(nativeAd);
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // On failure the container is left as it was, with its old views and
                    // visibility. Only the listener hears of it, on the UI thread.
                    if (listener != null) ThreadUtils.runOnUiThread(listener::onAdFailed);
                }
            });
        });
    }
}
