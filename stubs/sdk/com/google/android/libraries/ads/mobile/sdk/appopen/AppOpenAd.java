// Stand-in for the unserved ads SDK (not the real SDK): an app open ad. A load always succeeds with
// a blank ad; showing it reports it shown and then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public class AppOpenAd {
    private AppOpenAdEventCallback adEventCallback;
    private boolean immersiveMode;

    private AppOpenAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        callback.onAdLoaded(new AppOpenAd());
    }

    public void setAdEventCallback(AppOpenAdEventCallback adEventCallback) {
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
