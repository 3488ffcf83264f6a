// Stand-in for the unserved ads SDK (not the real SDK): told when initialisation is complete.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus status);
}
