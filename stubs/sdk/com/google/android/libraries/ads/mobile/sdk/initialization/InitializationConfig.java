// Stand-in for the unserved ads SDK (not the real SDK): the app id and request settings given to
// MobileAds.initialize.
package com.google.android.libraries.ads.mobile.sdk.initialization;

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;

/**
 * This stub's MobileAds.initialize ignores the whole config; the real SDK initialises for the
 * given app id.
 */
public class InitializationConfig {
    private final String applicationId;
    private final RequestConfiguration requestConfiguration;

    private InitializationConfig(Builder builder) {
        applicationId = builder.applicationId;
        requestConfiguration = builder.requestConfiguration;
    }

    public static class Builder {
        private final String applicationId;
        private RequestConfiguration requestConfiguration;

        public Builder(String applicationId) {
            this.applicationId = applicationId;
        }

        public Builder setRequestConfiguration(RequestConfiguration requestConfiguration) {
            this.requestConfiguration = requestConfiguration;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
