// Stand-in for the unserved ads SDK (not the real SDK): a request for a banner of one ad unit and size.
package com.google.android.libraries.ads.mobile.sdk.banner;

public class BannerAdRequest {
    private final String adUnitId;
    private final AdSize adSize;

    private BannerAdRequest(Builder builder) {
        adUnitId = builder.adUnitId;
        adSize = builder.adSize;
    }

    AdSize getAdSize() {
        return adSize;
    }

    public static class Builder {
        private final String adUnitId;
        private final AdSize adSize;

        public Builder(String adUnitId, AdSize adSize) {
            this.adUnitId = adUnitId;
            this.adSize = adSize;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
