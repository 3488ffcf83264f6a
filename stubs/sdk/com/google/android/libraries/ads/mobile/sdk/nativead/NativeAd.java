// Stand-in for the unserved ads SDK (not the real SDK): a loaded native ad; the stand-in's ads are
// blank, so every text is empty.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public class NativeAd {

    /** The kinds of native ad a request may ask for. */
    public enum NativeAdType {
        NATIVE
    }

    NativeAd() {
    }

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public void destroy() {
        // A blank ad holds nothing to release.
    }
}
