/*
 * Grid adapter for subscription products that tracks one selected item by position. The
 * constructor preselects an item from the list size, a tap on an item moves the selection and
 * redraws the grid, and getCurrentSkuDetail hands the selected product to the activity's buy
 * action. Each item shows the price and billing period of the last pricing phase in the product's
 * first offer.
 */
package com.hd.backup.apk.ui.purchase;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.ProductDetails;
import com.blankj.utilcode.util.LogUtils;
import com.hd.backup.apk.R;
import com.hd.backup.apk.ui.base.BaseRecyclerViewAdapter;
import com.hd.backup.apk.utils.AutoResizeTextView;

import java.util.List;

public class PurchaseAdapter extends BaseRecyclerViewAdapter<ProductDetails> {
    private int currentPosition = 0;

    public PurchaseAdapter(Context context, List<ProductDetails> models) {
        super(context, models);
        // Preselection by size: four items select index 3, two select index 1, and any other count
        // selects index 0.
        if (getItemCount() == 4) {
            currentPosition = 3;
        } else if (getItemCount() == 2) {
            currentPosition = 1;
        } else
            currentPosition = 0;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public ProductDetails getCurrentSkuDetail() {
        // Returns null for an empty list, which the activity treats as no plan chosen.
        if (getItemCount() == 0) {
            return null;
        }
        return getItem(this.currentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_purchase;
    }

    private String getTime(String time) {
        // Maps an ISO 8601 billing period, in upper or lower case, to a label. Any other value,
        // such as P1W, gives an empty string.
        switch (time) {
            case "P1M":
            case "p1m":
                return context.getResources().getString(R.string.monthly);
            case "P1Y":
            case "p1y":
                return context.getResources().getString(R.string.yearly);
            case "P3M":
            case "p3m":
                return context.getResources().getString(R.string.month3);
            case "P6M":
            case "p6m":
                return context.getResources().getString(R.string.month6);

            default:
                return "";
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.tvPrice)
        AutoResizeTextView tvPrice;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.llItemPurchase)
        LinearLayout llItemPurchase;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged rebinds every visible item, so the old selection's
                    // highlight is cleared and the new one is set.
                    currentPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(ProductDetails data) {
            if (data.getSubscriptionOfferDetails() != null && data.getSubscriptionOfferDetails().size() > 0) {
                // The last phase is taken as the shown price; with two phases, for example, index
                // 1 is read.
                int size = data.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size();
                String price = data.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(size-1).getFormattedPrice();
                String basePlanId = data.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(size-1).getBillingPeriod();

                tvPrice.setText(price);
                tvTime.setText(getTime(basePlanId));
                LogUtils.e("basePlanId: " + basePlanId);

                // Only the holder at currentPosition is marked selected. Products without offer
                // details skip this as well as the text updates.
                llItemPurchase.setSelected(getLayoutPosition() == currentPosition);
            }

        }
    }
}
