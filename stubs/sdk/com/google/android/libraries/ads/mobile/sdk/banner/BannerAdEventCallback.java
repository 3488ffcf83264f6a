// Stand-in for the unserved ads SDK (not the real SDK): events of a loaded banner.
package com.google.android.libraries.ads.mobile.sdk.banner;

public interface BannerAdEventCallback {
    default void onAdClicked() {
    }
}
