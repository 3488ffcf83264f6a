// Stand-in for the unserved ads SDK (not the real SDK): loads native ads; a load always succeeds
// with a blank ad, reported on the calling thread.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public final class NativeAdLoader {

    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        callback.onNativeAdLoaded(new NativeAd());
    }
}
