/*
 * Sets AppListener's dataManager field from a provider, asking that provider for a value on each
 * injectMembers call.
 */
package com.hd.backup.apk.ui.setting;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppListener_MembersInjector implements MembersInjector<AppListener> {
  private final Provider<IDataManager> dataManagerProvider;

  public AppListener_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AppListener> create(Provider<IDataManager> dataManagerProvider) {
    return new AppListener_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AppListener instance) {
    // A new get runs on every injection, so whether listeners share one data manager depends on
    // the provider's scope.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so callers can assign the package-private field without an injector instance.
   */
  public static void injectDataManager(AppListener instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
