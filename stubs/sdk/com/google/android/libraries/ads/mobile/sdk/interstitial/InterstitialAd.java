// Stand-in for the unserved ads SDK (not the real SDK): an interstitial ad. A load always succeeds
// with a blank ad; showing it reports it shown and then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public class InterstitialAd {
    private InterstitialAdEventCallback adEventCallback;
    private boolean immersiveMode;

    private InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void setAdEventCallback(InterstitialAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void show(Activity activity) {
        if (adEventCallback != null) {
            adEventCallback.onAdShowedFullScreenContent();
            adEventCallback.onAdDismissedFullScreenContent();
        }
    }
}
