/*
 * Tests PurchaseActivity, PurchaseAdapter and SubscriptionManager against TestBilling, which
 * supplies product details, answers purchase flows and can deliver a paid purchase. openPaywall
 * initializes the billing client before launching the paywall. The onboarding extra narrows the
 * list to monthly and yearly and swaps the close icon for a start-basic button and terms. products
 * renders each list row as price and period, with the selected row marked by *. The purchase flag
 * lives in prefs. The last test checks that a paid purchase hides purchase buttons and ads in the
 * open MainActivity and SettingsActivity, and that launching SplashActivity sets the flag again
 * from the store's answer.
 */
package com.hd.backup.apk;

import static com.android.billingclient.api.TestBilling.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.TestBilling;
import com.google.android.material.tabs.TabLayout;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.ui.purchase.PurchaseAdapter;
import com.hd.backup.apk.ui.setting.SettingsActivity;
import com.hd.backup.apk.ui.splash.SplashActivity;
import com.hd.backup.apk.utils.SubscriptionManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The paywall with the billing stand-in's products, and the purchase state.
 */
public class PurchaseTest extends AppTestBase {
    private PurchaseActivity openPaywall(boolean onboarding) throws InterruptedException {
        // The paywall reads its products through the SubscriptionManager singleton, whose billing
        // client is initialized here first.
        SubscriptionManager.getInstance().initBillingClient(app);
        return launch(PurchaseActivity.class,
                new Intent(app, PurchaseActivity.class).putExtra(PurchaseActivity.KEY_ONBOARDING, onboarding));
    }

    /** Each listed product as "price period", the selected one marked with "*". */
    private static List<String> products(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rclItemPurchase);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only returns holders for laid-out rows, so this
            // relies on every row being on screen.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(text(row, R.id.tvPrice) + " " + text(row, R.id.tvTime)
                    + (row.findViewById(R.id.llItemPurchase).isSelected() ? "*" : ""));
        }
        return rows;
    }

    private static List<Integer> visibility(Activity activity, int... ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(activity.findViewById(id).getVisibility());
        }
        return list;
    }

    @Test
    public void paywallListsProductsByPriceAndBuyEndsCancelledUnpaid() throws Exception {
        PurchaseActivity activity = openPaywall(false);

        // Two pager pages, each with its own dot: Premium and Remove ads.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabDots)).getTabCount());
        List<String> pages = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            pages.add(text(page.getView(), R.id.tvNamePurchase));
        }
        assertEquals(Arrays.asList("Premium", "Remove ads"), pages);
        // Prices ascend, and the yearly row, the last of four, is selected by default.
        assertEquals(Arrays.asList("$1.99 Monthly", "$4.99 3 months", "$8.99 6 months", "$14.99 Yearly*"),
                products(activity));
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE),
                visibility(activity, R.id.ivClose, R.id.btnStartBasic, R.id.tvTerms));

        // watchAnswers collects the response code each billing flow ends with. Play Billing's
        // BillingResponseCode.USER_CANCELED is 1.
        List<Integer> answers = TestBilling.watchAnswers();
        activity.findViewById(R.id.tvBuy).performClick();
        settle();
        assertEquals("the flow ran and ended USER_CANCELED", Arrays.asList(1), answers);
        // A cancelled flow leaves the purchase flag false and the paywall open. The close icon
        // then finishes it.
        assertFalse(prefs.isPurchased());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onboardingListsOnlyMonthlyAndYearlyAndStartBasicGoesHome() throws Exception {
        PurchaseActivity activity = openPaywall(true);

        // With only two rows, the second one, yearly, is selected.
        assertEquals(Arrays.asList("$1.99 Monthly", "$14.99 Yearly*"), products(activity));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE),
                visibility(activity, R.id.ivClose, R.id.btnStartBasic, R.id.tvTerms));
        activity.findViewById(R.id.btnStartBasic).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void productsSortAscendingByTheLastPricingPhase() throws Exception {
        // sortData is private, so it is reached by reflection and invoked on the singleton.
        Method sort = SubscriptionManager.class.getDeclaredMethod("sortData", List.class);
        sort.setAccessible(true);
        // Prices are given in micros per pricing phase. The yearly product starts with a free
        // phase of 0 but sorts by its last phase, 14,990,000, so it lands after 1,990,000 and
        // 8,990,000.
        ProductDetails yearlyWithFreeTrial = product("P1Y", 0, 14_990_000);
        ProductDetails monthly = product("P1M", 1_990_000);
        ProductDetails halfYear = product("P6M", 8_990_000);

        assertEquals(Arrays.asList(monthly, halfYear, yearlyWithFreeTrial), sort.invoke(SubscriptionManager.getInstance(),
                new ArrayList<>(Arrays.asList(yearlyWithFreeTrial, halfYear, monthly))));
    }

    @Test
    public void defaultSelectionIsTheLastOfFourOrTwoProductsElseTheFirst() {
        List<ProductDetails> products = Arrays.asList(product("P1M", 1), product("P3M", 2), product("P6M", 3),
                product("P1Y", 4));
        // The expected index for counts 1 to 4: of 1 the first, of 2 index 1, of 3 index 0, of 4
        // index 3. So the last product is selected only for two or four products.
        int[] selected = {0, 1, 0, 3};

        // An empty list has no selection, so the adapter returns null.
        assertNull(new PurchaseAdapter(app, new ArrayList<>()).getCurrentSkuDetail());
        for (int count = 1; count <= 4; count++) {
            assertSame("of " + count, products.get(selected[count - 1]),
                    new PurchaseAdapter(app, products.subList(0, count)).getCurrentSkuDetail());
        }
    }

    @Test
    public void onlyAPaidPurchaseHidesPurchaseButtonsAndAdsUntilTheStoreAnswersAgain() throws Exception {
        prefs.onOpen();
        // Banner and native ads are switched on so that hiding them after a purchase can be seen.
        storeConfig(Config.newBuilder().isShowBanner(true).isShowNative(true));
        // Marked as purchased before launch, so MainActivity starts with its purchase button
        // hidden.
        prefs.savePurchased(true);
        MainActivity main = launchMain();
        SettingsActivity settings = launch(SettingsActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.btnPurchase).getVisibility());

        // Launching SplashActivity sets the flag from the store's purchase query. The already open
        // MainActivity and SettingsActivity update their buttons without being restarted.
        launch(SplashActivity.class);
        assertFalse("the stand-in's purchases query answers unpaid", prefs.isPurchased());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPurchase).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btnPurchase).getVisibility());

        PurchaseActivity paywall = launch(PurchaseActivity.class);
        // The delivered paid purchase sets the flag and finishes the paywall. It also hides
        // purchase buttons and ads in every screen checked below.
        TestBilling.deliverPaidPurchase();
        assertTrue(prefs.isPurchased());
        assertTrue(paywall.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.btnPurchase).getVisibility());
        assertEquals(Arrays.asList(View.GONE, View.GONE), visibility(settings, R.id.btnPurchase, R.id.layoutNativeAds));
        List<Integer> banners = new ArrayList<>();
        // Each of MainActivity's fragments, the two list tabs, has its own banner, and both must
        // be hidden.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            banners.add(tab.getView().findViewById(R.id.layoutBannerAds).getVisibility());
        }
        assertEquals(Arrays.asList(View.GONE, View.GONE), banners);

        launch(SplashActivity.class);
        assertFalse("a restart asks the store again", prefs.isPurchased());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPurchase).getVisibility());
    }
}
