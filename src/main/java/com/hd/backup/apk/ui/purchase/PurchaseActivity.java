/*
 * Shows the subscription purchase screen: a two-page swipeable feature carousel above a two-column
 * grid of subscription plans, with buy-button and info texts built from the locally stored
 * config's trial day count. Plan data arrives as the product list observed from
 * SubscriptionManager. initRclv filters that list when the screen is opened during onboarding and
 * hands it to a new PurchaseAdapter, and tapping buy starts a subscription for the adapter's
 * selected plan. The screen closes when an UPDATE_PURCHASE event arrives on the EventBus and the
 * data manager reports a purchase, going on to MainActivity if it was part of onboarding.
 */
package com.hd.backup.apk.ui.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.BaseActivity;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.MessageEvent;
import com.hd.backup.apk.utils.SubscriptionManager;

import java.util.ArrayList;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseActivity extends BaseActivity {
    /**
     * Boolean intent extra read in initialize. When true the screen runs in onboarding mode: no
     * close button, a start-basic button and terms link, and only monthly or yearly plans.
     */
    public static final String KEY_ONBOARDING = "key_onboarding";
    private PurchaseAdapter adapter;
    /**
     * Plans shown in the grid. In onboarding mode items are appended to this list; otherwise it is
     * replaced by the observed list.
     */
    private ArrayList<ProductDetails> skuDetailsList = new ArrayList<>();
    @Inject
    IDataManager dataManager;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.rclItemPurchase)
    RecyclerView rclItemPurchase;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.inforSub)
    TextView inforSub;
    @BindView(R.id.tvWarningSub)
    TextView tvWarningSub;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.btnStartBasic)
    View btnStartBasic;
    @BindView(R.id.ivClose)
    View btnClose;
    private TabAdapter tabAdapter;
    /**
     * Set from the intent before initRclv and setupOnboardingViewIfNeeded run, since both branch
     * on it.
     */
    private boolean isOnBoardingScreen = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initialize, so the destroyed activity stops receiving
        // purchase events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Views must be bound and dataManager injected before the config lookup below, because
        // both are used right away.
        ButterKnife.bind(this);
        MyApplication.getInstance().getAppComponent().inject(this);
        isOnBoardingScreen = getIntent().getBooleanExtra(KEY_ONBOARDING, false);
        Config configLocal = dataManager.getConfigLocal();
        if (configLocal != null) {
            int trialDay = configLocal.getTrialDay();
            // With trialDay 7, for example, all three texts are formatted with 7, while zero or a
            // negative value switches to the plain subscribe wording. When no config is stored,
            // the layout's default texts stay.
            if (trialDay > 0) {
                tvBuy.setText(StringUtils.getString(R.string.start_with_trial, trialDay));
                inforSub.setText(StringUtils.getString(R.string.infor_subcription, trialDay));
                tvWarningSub.setText(StringUtils.getString(R.string.cancel_at_anytime, trialDay));
            } else {
                tvBuy.setText(getResources().getString(R.string.subscribe));
                inforSub.setText(getResources().getString(R.string.infor_subcription_no_tried));
                tvWarningSub.setText(StringUtils.getString(R.string.cancel_at_anytime, 3));
            }
        }
        initRclv();
        // Runs after the config texts, so its tvBuy text replaces the one set above.
        setupOnboardingViewIfNeeded();
        initViewPagerContent();
    }

    private void initViewPagerContent() {
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // With two pages this keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        tabDots.setupWithViewPager(viewPager, true);
        viewPager.setCurrentItem(0);
        // With clipping off, 70 px of side padding lets the neighbouring pages show at the edges,
        // with pages spaced 30 px apart.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(70, 0, 70, 0);
        viewPager.setPageMargin(30);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupOnboardingViewIfNeeded() {
        if (isOnBoardingScreen) {
            // Onboarding hides the close button and offers the start-basic route plus a terms
            // text. LinkMovementMethod is what makes links inside tvTerms respond to taps.
            tvBuy.setText(R.string.str_continue);
            btnClose.setVisibility(View.GONE);
            btnStartBasic.setVisibility(View.VISIBLE);
            tvTerms.setVisibility(View.VISIBLE);
            tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            Config configLocal = dataManager.getConfigLocal();
            if (configLocal != null) {
                // Outside onboarding the buy text is reset to the trial wording using the config's
                // trial day count, whatever that count is.
                tvBuy.setText(StringUtils.getString(R.string.start_with_trial, configLocal.getTrialDay()));
            }
            btnClose.setVisibility(View.VISIBLE);
            btnStartBasic.setVisibility(View.GONE);
            tvTerms.setVisibility(View.GONE);
        }
    }


    private void initRclv() {
        // The observer is tied to this activity's lifecycle and runs each time a new list is
        // delivered, rebuilding the adapter every time.
        SubscriptionManager.getInstance().getProductDetails().observe(this, skuDetailsList -> {
            if (isOnBoardingScreen) {
                if (skuDetailsList != null) {
                    for (ProductDetails skuDetails : skuDetailsList) {
                        // Only products whose first offer has base plan id P1M or P1Y, compared
                        // ignoring case, are kept. Products without offer details are dropped.
                        if (skuDetails.getSubscriptionOfferDetails() != null && skuDetails.getSubscriptionOfferDetails().size() > 0) {
                            String basePlanId = skuDetails.getSubscriptionOfferDetails().get(0).getBasePlanId();
                            if (basePlanId.equalsIgnoreCase("P1M") || basePlanId.equalsIgnoreCase("P1Y")) {
                                this.skuDetailsList.add(skuDetails);
                            }
                        }
                    }
                }
            } else {
                // Outside onboarding the observed list is used as it is.
                this.skuDetailsList = skuDetailsList;
            }
            adapter = new PurchaseAdapter(this, this.skuDetailsList);
            // Two plans per row.
            rclItemPurchase.setLayoutManager(new GridLayoutManager(this, 2));
            rclItemPurchase.setAdapter(adapter);
        });
    }


    @OnClick({R.id.tvBuy,
            R.id.ivClose, R.id.btnStartBasic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBuy:
                // Ignores the tap when CommonUtil judges it a repeated click.
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                // A plan is bought only when the adapter exists and has a selected item. Before
                // the product list has arrived, or when it is empty, the branch below runs
                // instead.
                if (adapter != null && adapter.getCurrentSkuDetail() != null) {
                    SubscriptionManager.getInstance().subcription(this, adapter.getCurrentSkuDetail());
                } else {
                    boolean connected = NetworkUtils.isConnected();
                    if (connected) {
                        // With a connection, getProductDetails is called again; without one, a
                        // short toast asks the user to check the network.
                        SubscriptionManager.getInstance().getProductDetails();
                    } else {
                        ToastCompat.makeText(this, "Please check your network connection",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ivClose:
                // Goes through the back dispatcher, so any registered back callbacks run before
                // the activity closes.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.btnStartBasic:
                goToHome();
                break;
        }
    }

    private void goToHome() {
        // Finishing after starting MainActivity removes this screen from the back stack, so
        // pressing back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread. Only an UPDATE_PURCHASE action together with a confirmed
        // purchase closes the screen; other events and unpaid updates leave it open.
        if (event.action.equals("UPDATE_PURCHASE") && dataManager.isPurchased()) {
            if (isOnBoardingScreen) {
                goToHome();
            } else {
                finish();
            }
        }
    }
}
