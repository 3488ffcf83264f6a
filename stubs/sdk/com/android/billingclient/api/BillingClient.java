// Stand-in for the unserved billing client (not the real library). It answers unpaid: a purchases
// query finds none, and a billing flow ends cancelled by the user. Products come from the catalogue
// "/products.json" on the class path (stubs/data/products.json).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    /** Where purchase updates go; package-private so a test in this package can reach it. */
    final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the real client uses it to reach Google Play.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports OK at once on the calling thread and never calls onBillingServiceDisconnected,
     * whereas the real client answers only after its connection to Google Play is made.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<CatalogueEntry> catalogue = readCatalogue();
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (CatalogueEntry entry : catalogue) {
                if (entry.productId.equals(product.productId)) {
                    found.add(entry.toProductDetails());
                }
            }
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(found));
    }

    /** Starts the flow (OK); the user then cancels it, which reaches the listener afterwards. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The user cancelled the billing flow"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static List<CatalogueEntry> readCatalogue() {
        InputStream in = BillingClient.class.getResourceAsStream("/products.json");
        if (in == null) {
            throw new IllegalStateException("/products.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            CatalogueEntry[] entries = new Gson().fromJson(reader, CatalogueEntry[].class);
            List<CatalogueEntry> list = new ArrayList<>();
            Collections.addAll(list, entries);
            return list;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /products.json", e);
        }
    }

    /** One subscription of the catalogue file, with its one base plan and its one price. */
    private static final class CatalogueEntry {
        String productId;
        String basePlanId;
        String billingPeriod;
        String formattedPrice;
        long priceAmountMicros;
        String offerToken;

        ProductDetails toProductDetails() {
            ProductDetails.PricingPhase phase =
                    new ProductDetails.PricingPhase(formattedPrice, billingPeriod, priceAmountMicros);
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    basePlanId, offerToken, new ProductDetails.PricingPhases(Collections.singletonList(phase)));
            return new ProductDetails(productId, Collections.singletonList(offer));
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Ignores its argument, and build never checks that it was called, though the real build
         * throws when pending purchases for one-time products are not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
