/*
 * Dagger members injector that fills ConfirmActivity's dataManager field. injectMembers asks the
 * provider for an IDataManager on every call and passes it to the static injectDataManager, which
 * callers can also use directly with an instance they already hold.
 */
package com.hd.backup.apk.ui.confirm;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmActivity_MembersInjector implements MembersInjector<ConfirmActivity> {
  private final Provider<IDataManager> dataManagerProvider;

  public ConfirmActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ConfirmActivity> create(Provider<IDataManager> dataManagerProvider) {
    return new ConfirmActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ConfirmActivity instance, IDataManager dataManager) {
    // Direct field assignment requires dataManager to be visible from this package, so it cannot
    // be private.
    instance.dataManager = dataManager;
  }
}
