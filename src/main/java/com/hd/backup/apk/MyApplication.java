/*
 * Sets up the process-wide state once, in onCreate, and hands it out through a static instance.
 * The instance is set first, then the library is initialised, then the component is built from the
 * two modules and the ad manager is created. Other classes reach the shared managers through
 * getInstance().getAppComponent().inject(this), so they depend on onCreate having run.
 */
package com.hd.backup.apk;

import android.app.Application;

import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.di.component.AppComponent;
import com.hd.backup.apk.di.component.DaggerAppComponent;
import com.hd.backup.apk.di.module.ApplicationModule;
import com.hd.backup.apk.di.module.DataModule;
import com.hd.backup.apk.utils.AdUtil.AppOpenAdManager;

/**
 * Builds the app component, sets up utilcode (its own start-up provider is not in this manifest)
 * and creates the app-open ad manager.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance() before that returns null.
     */
    private static MyApplication instance;
    private AppComponent appComponent;
    private AppOpenAdManager appOpenAdManager;
    private Config config;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code called later in this method can already use
        // getInstance().
        instance = this;
        com.blankj.utilcode.util.Utils.init(this);
        // Built once per process; each later inject call reuses this one component.
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .dataModule(new DataModule())
                .build();
        appComponent.inject(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }
}
