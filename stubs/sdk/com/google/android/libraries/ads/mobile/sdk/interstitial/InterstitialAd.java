// Stand-in for the unserved ads SDK (not the real SDK): an interstitial ad. A load always succeeds with a blank
// ad; showing it reports it shown and then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public class InterstitialAd extends FullScreenAd<InterstitialAdEventCallback> {
    private InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        callback.onAdLoaded(new InterstitialAd());
    }
}
