// Stand-in for the unserved ads SDK (not the real SDK): why a full-screen ad failed to show. The
// stand-in's ads always show, so it makes none.
package com.google.android.libraries.ads.mobile.sdk.common;

public class FullScreenContentError {
    private final String message;

    public FullScreenContentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
