/*
 * Shows the loading-ads layout and finishes itself when a CLOSE_LOADING_ADS event is posted on the
 * default EventBus. It subscribes in initialize and unsubscribes in onDestroy, so events only
 * reach it between those two calls.
 */
package com.hd.backup.apk.ui.loadingads;

import android.os.Bundle;

import com.hd.backup.apk.R;
import com.hd.backup.apk.ui.base.BaseActivity;
import com.hd.backup.apk.utils.EventBusAction;
import com.hd.backup.apk.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoadingAdsActivity extends BaseActivity{
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_loading_ads;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the default bus from keeping the destroyed activity as a
        // subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only the CLOSE_LOADING_ADS action closes this screen; other events are ignored. action
        // must be non-null.
        if (messageEvent.action.equals(EventBusAction.CLOSE_LOADING_ADS)) {
            finish();
        }
    }
}
