// Stand-in for the unserved ads SDK (not the real SDK): a request for native ads of one ad unit.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRequest {
    private final String adUnitId;
    private final List<NativeAd.NativeAdType> nativeAdTypes;

    private NativeAdRequest(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdTypes = builder.nativeAdTypes;
    }

    public static class Builder {
        private final String adUnitId;
        private final List<NativeAd.NativeAdType> nativeAdTypes;

        public Builder(String adUnitId, List<NativeAd.NativeAdType> nativeAdTypes) {
            this.adUnitId = adUnitId;
            this.nativeAdTypes = new ArrayList<>(nativeAdTypes);
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
