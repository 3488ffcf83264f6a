/*
 * Builds SplashPresenter instances from a provider of IDataManager.
 */
package com.hd.backup.apk.ui.splash;

import com.hd.backup.apk.data.IDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<IDataManager> dataManagerProvider;

  public SplashPresenter_Factory(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each get builds a new presenter with a data manager fetched from the provider at that
    // moment.
    return newInstance(dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<IDataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(dataManagerProvider);
  }

  /**
   * Static path for callers that already hold a data manager.
   */
  public static SplashPresenter newInstance(IDataManager dataManager) {
    return new SplashPresenter(dataManager);
  }
}
