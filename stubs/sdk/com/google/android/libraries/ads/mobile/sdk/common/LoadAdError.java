// Stand-in for the unserved ads SDK (not the real SDK): why an ad failed to load. The stand-in's
// loads never fail, so it makes none.
package com.google.android.libraries.ads.mobile.sdk.common;

public class LoadAdError {
}
