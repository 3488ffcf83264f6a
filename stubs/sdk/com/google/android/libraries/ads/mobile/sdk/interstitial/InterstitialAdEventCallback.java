// Stand-in for the unserved ads SDK (not the real SDK): events of a shown interstitial ad.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback;

public interface InterstitialAdEventCallback extends FullScreenAdEventCallback {
}
