/*
 * Fills SplashActivity's two injected fields from providers, fetching one value from each provider
 * per injectMembers call.
 */
package com.hd.backup.apk.ui.splash;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are held rather than values, so each injection gets whatever instance the binding
   * supplies at that moment.
   */
  private final Provider<IDataManager> dataManagerProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<IDataManager> dataManagerProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<IDataManager> dataManagerProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why SplashActivity's injected fields are
   * not private; injectPresenter works the same way.
   */
  public static void injectDataManager(SplashActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
