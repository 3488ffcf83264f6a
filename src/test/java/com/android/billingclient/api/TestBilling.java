package com.android.billingclient.api;

import com.hd.backup.apk.utils.SubscriptionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test-only billing answers (never in the app): products made here, a PAID purchase handed to the
 * client that SubscriptionManager holds (as the store would after a real purchase), and a watch on
 * the answers that client's purchase listener gets.
 */
public final class TestBilling {
    private TestBilling() {
    }

    /** A subscription whose one offer has the given base plan and pricing phases (micros). */
    public static ProductDetails product(String basePlanId, long... phaseMicros) {
        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
        for (long micros : phaseMicros) {
            phases.add(new ProductDetails.PricingPhase("$" + micros / 10000 / 100.0, basePlanId, micros));
        }
        return new ProductDetails(basePlanId, Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(
                basePlanId, "token-" + basePlanId, new ProductDetails.PricingPhases(phases))));
    }

    public static void deliverPaidPurchase() throws Exception {
        Purchase purchase = new Purchase("{\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":false}", "sig");
        client().listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));
    }

    /** Response codes of the answers the app's purchase listener gets from now on. */
    public static List<Integer> watchAnswers() throws Exception {
        BillingClient client = client();
        PurchasesUpdatedListener appListener = client.listener;
        List<Integer> codes = new ArrayList<>();
        Field field = BillingClient.class.getDeclaredField("listener");
        field.setAccessible(true);
        field.set(client, (PurchasesUpdatedListener) (result, purchases) -> {
            codes.add(result.getResponseCode());
            appListener.onPurchasesUpdated(result, purchases);
        });
        return codes;
    }

    private static BillingClient client() throws Exception {
        Field field = SubscriptionManager.class.getDeclaredField("billingClient");
        field.setAccessible(true);
        return (BillingClient) field.get(SubscriptionManager.getInstance());
    }
}
