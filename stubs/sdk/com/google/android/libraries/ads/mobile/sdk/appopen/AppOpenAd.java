// Stand-in for the unserved ads SDK (not the real SDK): an app open ad. A load always succeeds with a blank
// ad; showing it reports it shown and then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAd;

public class AppOpenAd extends FullScreenAd<AppOpenAdEventCallback> {
    private AppOpenAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        callback.onAdLoaded(new AppOpenAd());
    }
}
