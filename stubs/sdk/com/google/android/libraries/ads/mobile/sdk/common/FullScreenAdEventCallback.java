// Stand-in for the unserved ads SDK (not the real SDK): events of a shown full-screen ad.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface FullScreenAdEventCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
    }

    default void onAdDismissedFullScreenContent() {
    }
}
