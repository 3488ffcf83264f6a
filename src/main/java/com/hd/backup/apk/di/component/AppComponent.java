/*
 * Dagger component that builds the object graph from ApplicationModule and DataModule and injects
 * it into the listed screens, fragments, receivers and helpers. Being @Singleton-scoped, each
 * @Singleton binding is created once per component instance and shared across all injected
 * targets.
 */
package com.hd.backup.apk.di.component;

import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.di.module.ApplicationModule;
import com.hd.backup.apk.di.module.DataModule;
import com.hd.backup.apk.ui.confirm.ConfirmActivity;
import com.hd.backup.apk.ui.main.ListAppFragment;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.ui.purchase.PurchaseFragment;
import com.hd.backup.apk.ui.setting.AppListener;
import com.hd.backup.apk.ui.setting.SettingsActivity;
import com.hd.backup.apk.ui.splash.SplashActivity;
import com.hd.backup.apk.utils.SubscriptionManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        DataModule.class
})
public interface AppComponent {
    // Each method sets the @Inject members of an instance that already exists, so a caller must
    // invoke the matching method before reading those members.
    void inject(MyApplication application);

    void inject(MainActivity screenMain);

    void inject(ListAppFragment listAppFragment);

    void inject(ConfirmActivity confirmActivity);

    void inject(SplashActivity splashActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(SubscriptionManager subscriptionManager);

    void inject(PurchaseActivity purchaseActivity);

    void inject(PurchaseFragment purchaseFragment);

    void inject(AppListener appDeleteReceiver);
}
