// Stand-in for the unserved ads SDK (not the real SDK): a loaded, blank banner; a click on its view
// is reported to its event callback.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAd {
    private BannerAdEventCallback adEventCallback;

    BannerAd() {
    }

    public void setAdEventCallback(BannerAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    void onClick() {
        if (adEventCallback != null) {
            adEventCallback.onAdClicked();
        }
    }
}
