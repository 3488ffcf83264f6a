/*
 * One carousel page of the purchase screen. newInstance puts a screen type into the fragment's
 * arguments, and initializeViews reads it back to choose the icon, title and description.
 * TabAdapter's TYPE_REMOVE_ADS selects the remove-ads content; any other value shows the
 * premium-feature content with the icon tinted white.
 */
package com.hd.backup.apk.ui.purchase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.ui.base.BaseFragment;

public class PurchaseFragment extends BaseFragment {
    private static final String TYPE_SCREEN = "TYPE_SCREEN";
    @BindView(R.id.ivIconPurchase)
    ImageView ivIconPurchase;
    @BindView(R.id.tvNamePurchase)
    TextView tvNamePurchase;
    @BindView(R.id.tvDesPurchase)
    TextView tvDesPurchase;
    private int typeScreen;


    public static PurchaseFragment newInstance(int typeScreen) {
        Bundle args = new Bundle();
        // Storing the type in the arguments rather than a field lets it be restored when the
        // system recreates the fragment.
        args.putInt(TYPE_SCREEN, typeScreen);
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(getActivity());
        MyApplication.getInstance().getAppComponent().inject(this);
        // Requires the arguments set by newInstance.
        typeScreen = getArguments().getInt(TYPE_SCREEN);
        if (typeScreen == TabAdapter.TYPE_REMOVE_ADS) {
            ivIconPurchase.setImageDrawable(getResources().getDrawable(R.drawable.no_ads_512));
            tvNamePurchase.setText(getResources().getString(R.string.remove_ads));
            tvDesPurchase.setText(getResources().getString(R.string.remove_ads_descreption));

        } else {
            ivIconPurchase.setImageDrawable(getResources().getDrawable(R.drawable.ic_purchase_pro));
            // Opaque white tint, applied over the premium icon only.
            ivIconPurchase.setColorFilter(Color.argb(255, 255, 255, 255));
            tvNamePurchase.setText(getResources().getString(R.string.premium_feature));
            tvDesPurchase.setText(getResources().getString(R.string.premium_feature_description));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase;
    }


}
