// Stand-in for the unserved ads SDK (not the real SDK): the status handed to the initialisation
// listener; it carries nothing.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public class InitializationStatus {
}
