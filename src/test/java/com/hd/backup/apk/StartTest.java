/*
 * Launches SplashActivity through the AppTestBase helpers and checks the first activity it starts.
 * A first open while unpaid and online goes to PurchaseActivity with the onboarding flag and
 * counts the open. A second open reaches MainActivity only after the splash wait. A first open
 * while offline goes to MainActivity without counting.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.ui.splash.SplashActivity;

import org.junit.Test;

/**
 * The launcher routes by open count, purchase state and network.
 */
public class StartTest extends AppTestBase {
    @Test
    public void firstOpenUnpaidOnlineShowsThePaywallInOnboardingMode() throws Exception {
        Intent intent = routeFromSplash();

        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(PurchaseActivity.KEY_ONBOARDING, false));
        assertEquals(1, prefs.getOpenCount());
    }

    @Test
    public void secondOpenGoesHomeAfterTheSplashWait() throws Exception {
        // One earlier open is recorded, so the count goes from 1 to 2, and nothing starts until
        // 3000 ms have been settled.
        prefs.onOpen();
        launch(SplashActivity.class);

        assertNull("nothing before the minimum wait", nextStartedActivity());
        settle(3000);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(2, prefs.getOpenCount());
    }

    @Test
    public void firstOpenOfflineOrPaidGoesHomeWithoutCounting() throws Exception {
        goOffline();
        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        assertEquals(0, prefs.getOpenCount());
    }
}
