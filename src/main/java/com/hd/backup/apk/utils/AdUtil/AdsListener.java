/*
 * Empty callback hooks for ad events, so subclasses override only the ones they need.
 */
package com.hd.backup.apk.utils.AdUtil;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public class AdsListener {
    public void onAdLoaded(NativeAd nativeAd){}
    public void onAdFailed(){}
    public void onAdClicked(){}
    public  void onAdClosed() {}
}
