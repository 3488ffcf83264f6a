// Stand-in for the unserved ads SDK (not the real SDK): a banner view. A load always succeeds with a
// blank banner and sizes this plain view to the asked size.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(BannerAdRequest request, AdLoadCallback<BannerAd> callback) {
        float density = getResources().getDisplayMetrics().density;
        AdSize size = request.getAdSize();
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.getWidth() * density),
                Math.round(size.getHeight() * density)));
        BannerAd ad = new BannerAd();
        setOnClickListener(v -> ad.onClick());
        callback.onAdLoaded(ad);
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
