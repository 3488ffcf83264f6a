// Stand-in for the unserved ads SDK (not the real SDK): a loaded full-screen ad. Showing it reports
// it shown and then dismissed at once.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;

public abstract class FullScreenAd<C extends FullScreenAdEventCallback> {
    private C adEventCallback;

    public void setAdEventCallback(C adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void show(Activity activity) {
        if (adEventCallback != null) {
            adEventCallback.onAdShowedFullScreenContent();
            adEventCallback.onAdDismissedFullScreenContent();
        }
    }
}
