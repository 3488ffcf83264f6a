// Stand-in for the unserved ads SDK (not the real SDK): events of a shown app open ad.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback;

public interface AppOpenAdEventCallback extends FullScreenAdEventCallback {
}
