/*
 * Builds the app's object graph and fills the injectable fields of screens, receivers and helpers.
 * The builder collects the two modules, and initialize chains the module factories so that each
 * one receives the providers it needs. The context and the Retrofit service come first, then the
 * network, preference and database managers, and last the data manager that takes all three. Each
 * inject method then pulls from those providers and writes into the target through its members
 * injector.
 */
package com.hd.backup.apk.di.component;

import android.content.Context;

import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.db.IDatabaseManager;
import com.hd.backup.apk.data.network.INetworkManager;
import com.hd.backup.apk.data.network.RetrofitService;
import com.hd.backup.apk.data.prefs.IPreferenceManager;
import com.hd.backup.apk.di.module.ApplicationModule;
import com.hd.backup.apk.di.module.ApplicationModule_ProvideContextFactory;
import com.hd.backup.apk.di.module.DataModule;
import com.hd.backup.apk.di.module.DataModule_ProvideApiManagerFactory;
import com.hd.backup.apk.di.module.DataModule_ProvideDBManagerFactory;
import com.hd.backup.apk.di.module.DataModule_ProvideDataManagerFactory;
import com.hd.backup.apk.di.module.DataModule_ProvideRetrofitServiceFactory;
import com.hd.backup.apk.di.module.DataModule_ProvideSharedPreferencesManagerFactory;
import com.hd.backup.apk.ui.confirm.ConfirmActivity;
import com.hd.backup.apk.ui.confirm.ConfirmActivity_MembersInjector;
import com.hd.backup.apk.ui.main.ListAppFragment;
import com.hd.backup.apk.ui.main.ListAppFragment_MembersInjector;
import com.hd.backup.apk.ui.main.ListAppPresenter_Factory;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.ui.main.MainActivity_MembersInjector;
import com.hd.backup.apk.ui.main.MainPresenter;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity_MembersInjector;
import com.hd.backup.apk.ui.purchase.PurchaseFragment;
import com.hd.backup.apk.ui.setting.AppListener;
import com.hd.backup.apk.ui.setting.AppListener_MembersInjector;
import com.hd.backup.apk.ui.setting.SettingPresenter_Factory;
import com.hd.backup.apk.ui.setting.SettingsActivity;
import com.hd.backup.apk.ui.setting.SettingsActivity_MembersInjector;
import com.hd.backup.apk.ui.splash.SplashActivity;
import com.hd.backup.apk.ui.splash.SplashActivity_MembersInjector;
import com.hd.backup.apk.ui.splash.SplashPresenter_Factory;
import com.hd.backup.apk.utils.SubscriptionManager;
import com.hd.backup.apk.utils.SubscriptionManager_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates for AppComponent. Every module binding is scoped
 * with DoubleCheck, so the app holds one instance of each manager; presenters are new per
 * injection.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned once in initialize and read by the inject methods; none is null once construction
   * ends.
   */
  private Provider<Context> provideContextProvider;

  private Provider<RetrofitService> provideRetrofitServiceProvider;

  private Provider<INetworkManager> provideApiManagerProvider;

  private Provider<IPreferenceManager> provideSharedPreferencesManagerProvider;

  private Provider<IDatabaseManager> provideDBManagerProvider;

  private Provider<IDataManager> provideDataManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which makes sure both modules are set.
   */
  private DaggerAppComponent(ApplicationModule applicationModuleParam, DataModule dataModuleParam) {
    initialize(applicationModuleParam, dataModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ApplicationModule applicationModuleParam,
      final DataModule dataModuleParam) {
    // The order matters: each provider below must already hold the providers it is given, or its
    // factory would be handed null.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    this.provideRetrofitServiceProvider = DoubleCheck.provider(DataModule_ProvideRetrofitServiceFactory.create(dataModuleParam));
    // The network manager needs only the Retrofit service; the preference and database managers
    // are each given the context provider.
    this.provideApiManagerProvider = DoubleCheck.provider(DataModule_ProvideApiManagerFactory.create(dataModuleParam, provideRetrofitServiceProvider));
    this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesManagerFactory.create(dataModuleParam, provideContextProvider));
    this.provideDBManagerProvider = DoubleCheck.provider(DataModule_ProvideDBManagerFactory.create(dataModuleParam, provideContextProvider));
    // Lazy: the first get() builds the network, preference and database managers through their
    // providers, then the data manager around them.
    this.provideDataManagerProvider = DoubleCheck.provider(DataModule_ProvideDataManagerFactory.create(dataModuleParam, provideApiManagerProvider, provideSharedPreferencesManagerProvider, provideDBManagerProvider));
  }

  /**
   * Makes a new MainPresenter on each call, around the shared data manager.
   */
  private MainPresenter mainPresenter() {
    return new MainPresenter(provideDataManagerProvider.get());
  }

  /**
   * MyApplication has no injected members, so this does nothing, though MyApplication.onCreate
   * calls it.
   */
  @Override
  public void inject(MyApplication application) {
  }

  @Override
  public void inject(MainActivity screenMain) {
    // The presenter and the activity end up holding the same IDataManager instance.
    MainActivity_MembersInjector.injectPresenter(screenMain, mainPresenter());
    MainActivity_MembersInjector.injectDataManager(screenMain, provideDataManagerProvider.get());
  }

  @Override
  public void inject(ListAppFragment listAppFragment) {
    ListAppFragment_MembersInjector.injectDataManager(listAppFragment, provideDataManagerProvider.get());
    // ListAppPresenter takes no constructor arguments, so a new one is made without the data
    // manager.
    ListAppFragment_MembersInjector.injectPresenter(listAppFragment, ListAppPresenter_Factory.newInstance());
  }

  @Override
  public void inject(ConfirmActivity confirmActivity) {
    ConfirmActivity_MembersInjector.injectDataManager(confirmActivity, provideDataManagerProvider.get());
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    SplashActivity_MembersInjector.injectDataManager(splashActivity, provideDataManagerProvider.get());
    // get() is called twice here; after the first call builds the data manager, both calls return
    // that same instance.
    SplashActivity_MembersInjector.injectPresenter(splashActivity, SplashPresenter_Factory.newInstance(provideDataManagerProvider.get()));
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    SettingsActivity_MembersInjector.injectDataManager(settingsActivity, provideDataManagerProvider.get());
    SettingsActivity_MembersInjector.injectPresenter(settingsActivity, SettingPresenter_Factory.newInstance(provideDataManagerProvider.get()));
  }

  @Override
  public void inject(SubscriptionManager subscriptionManager) {
    SubscriptionManager_MembersInjector.injectDataManager(subscriptionManager, provideDataManagerProvider.get());
  }

  @Override
  public void inject(PurchaseActivity purchaseActivity) {
    PurchaseActivity_MembersInjector.injectDataManager(purchaseActivity, provideDataManagerProvider.get());
  }

  /**
   * Nothing is injected into PurchaseFragment.
   */
  @Override
  public void inject(PurchaseFragment purchaseFragment) {
  }

  @Override
  public void inject(AppListener appDeleteReceiver) {
    // AppListener receives only the data manager.
    AppListener_MembersInjector.injectDataManager(appDeleteReceiver, provideDataManagerProvider.get());
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull makes a null module fail here, where it is passed, and not later in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public AppComponent build() {
      // ApplicationModule has no fallback and must be supplied because it carries the Context;
      // DataModule holds no instance state, so a fresh one is made when none was set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(applicationModule, dataModule);
    }
  }
}
