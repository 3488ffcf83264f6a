/*
 * Singleton that wraps a Play Billing client for subscriptions. initBillingClient must be called
 * first: it injects dataManager, builds the client with a purchase-update listener and starts the
 * connection. Once setup reports OK, it checks owned subscriptions and loads product details. Each
 * purchase check saves a purchased flag through dataManager and posts an "UPDATE_PURCHASE"
 * EventBus message. Product details are sorted by price and published through a LiveData that
 * screens observe. subcription then launches the purchase flow for a chosen product, and release
 * clears the state and the singleton.
 */
package com.hd.backup.apk.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.blankj.utilcode.util.LogUtils;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.data.IDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionManager {
    /**
     * Created lazily on the first getInstance call and cleared again by release.
     */
    private static SubscriptionManager INSTANCE;

    /**
     * Ids queried as SUBS products in getData; their order here does not matter because results
     * are re-sorted by price.
     */
    private List<String> productIdList = Arrays.asList("sub_backupapk_1.1.8_1m",
            "sub_backupapk_1.1.8_3m",
            "sub_backupapk_1.1.8_6m",
            "sub_backupapk_1.1.8_1y"
    );

    private BillingClient billingClient;

    /**
     * Holds no value until the first successful product query, which getProductDetails uses to
     * decide whether to query.
     */
    private MutableLiveData<ArrayList<ProductDetails>> productDetails = new MutableLiveData<>();

    @Inject
    IDataManager dataManager;

    private SubscriptionManager() {

    }

    public static SubscriptionManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SubscriptionManager();
        }
        return INSTANCE;
    }

    /**
     * Kept so checkPurchases, getData and subcription can re-run initBillingClient when the client
     * is missing.
     */
    private Context context;

    public void initBillingClient(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        // Injection runs before the client exists, so dataManager is set before any billing
        // callback can fire.
        MyApplication.getInstance().getAppComponent().inject(this);
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                // A null or empty update list returns early, leaving the saved flag unchanged and
                // posting no event.
                if (list == null || list.size() <= 0) {
                    return;
                }
                // The loop stops at the first purchase whose state equals 1, acknowledging it; if
                // none matches, false is saved. The event is posted in either case.
                boolean purchased = false;
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() == 1) {
                        purchased = true;
                        acknowledgePurchase(purchase);
                        LogUtils.e("purchased");
                        break;
                    } else {
                        LogUtils.e("onPurchasesUpdated = skuID: " + purchase.toString());
                    }

                }
                dataManager.savePurchased(purchased);
                EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
            }
        };

        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases(PendingPurchasesParams
                        .newBuilder().enableOneTimeProducts().build())
                .enableAutoServiceReconnection()
                .setListener(purchasesUpdatedListener)
                .build();

        // The connection is asynchronous, so the purchase check and product query run only after
        // an OK setup result.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtils.e("onBillingSetupFinished: OK");
                    checkPurchases();
                    getData();
                } else {
                    LogUtils.e("onBillingSetupFinished: NOT OK");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.e("onBillingServiceDisconnected");
            }
        });
    }

    /**
     * A purchase is acknowledged only once, when its state is PURCHASED and it is not yet
     * acknowledged; the response is just logged.
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult result) {
                        LogUtils.e("onAcknowledgePurchaseResponse: " + result.getResponseCode());
                    }
                });
            }
        }
    }

    private void checkPurchases() {
        // With no client yet, this starts initialization and returns; the check itself runs later
        // from the setup callback.
        if (billingClient == null) {
            initBillingClient(context);
            return;
        }
        PurchasesResponseListener listener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                boolean purchased = false;
                // An empty list saves false. Otherwise true is saved only if some purchase has
                // state 1, and the event is posted after saving so subscribers read the new flag.
                if (list.size() > 0) {
                    for (Purchase purchase : list) {
                        if (purchase.getPurchaseState() == 1) {
                            purchased = true;
                            acknowledgePurchase(purchase);
                            LogUtils.e("purchased");
                            break;
                        }
                    }
                    dataManager.savePurchased(purchased);
                } else {
                    LogUtils.e("NOT purchased");
                    dataManager.savePurchased(false);
                }
                EventBus.getDefault().post(new MessageEvent("UPDATE_PURCHASE", null));
            }
        };
        // Only SUBS products are queried, so one-time purchases never affect the purchased flag.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), listener);
    }

    private void getData() {
        if (billingClient == null) {
            initBillingClient(context);
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (int i = 0; i < productIdList.size(); i++) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productIdList.get(i))
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().
                setProductList(productList).
                build();

        ProductDetailsResponseListener listener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
                // Copied into a new ArrayList because sortData sorts the list in place.
                List<ProductDetails> list = new ArrayList<>(queryProductDetailsResult.getProductDetailsList());

                // An error or an empty result leaves the LiveData at its previous value and only
                // logs the debug message.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                    list = sortData(list);
                    // postValue is used because this callback is not guaranteed to run on the main
                    // thread, where setValue would be required.
                    productDetails.postValue(new ArrayList<>(list));
                } else {
                    LogUtils.e("onSkuDetailsResponse != OK: " + billingResult.getDebugMessage());
                }
            }
        };
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, listener);
    }

    /**
     * Orders products ascending by the price of the last pricing phase of their first offer. For
     * example, 1,990,000 micros sorts before 4,990,000 micros. Each product needs at least one
     * offer with at least one phase.
     */
    private List<ProductDetails> sortData(List<ProductDetails> list) {
        Collections.sort(list, (p1, p2) -> {
            long p1Price = p1.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(p1.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() - 1).getPriceAmountMicros();
            long p2Price = p2.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(p2.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() - 1).getPriceAmountMicros();
            if (p1Price > p2Price) {
                return 1;
            }
            return -1;
        });
        return list;
    }

    public MutableLiveData<ArrayList<ProductDetails>> getProductDetails() {
        // A query starts only while no value has been published; the same LiveData is returned
        // either way, so observers receive the later postValue.
        if (this.productDetails.getValue() == null) {
            getData();
        } else {
            LogUtils.e("skuDetailsList size: " + productDetails.getValue().size());
        }
        return this.productDetails;
    }

    public void subcription(Activity activity, ProductDetails productDetails) {
        // Without a client, this only starts initialization and returns, so the caller must invoke
        // this again once billing is ready.
        if (billingClient == null) {
            initBillingClient(context);
            return;
        }

        // A product without offers launches nothing; otherwise the first offer's token is used,
        // matching the offer sortData compares on.
        if (productDetails.getSubscriptionOfferDetails() != null && !productDetails.getSubscriptionOfferDetails().isEmpty()) {

            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    new ArrayList<>();
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build()
            );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            // Launch the billing flow
            BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            int responseCode = billingResult.getResponseCode();
        }
    }

    /**
     * After this, getInstance builds a fresh instance, which needs initBillingClient again before
     * any query works.
     */
    public void release() {
        productIdList = null;
        billingClient = null;
        productDetails = null;
        INSTANCE = null;
    }
}
