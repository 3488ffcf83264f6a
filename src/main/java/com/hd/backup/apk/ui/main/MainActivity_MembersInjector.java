/*
 * Dagger members injector that fills MainActivity's two @Inject fields from their providers;
 * injectMembers takes the presenter, then the data manager, and assigns each straight to the
 * field, which is why those fields cannot be private.
 */
package com.hd.backup.apk.ui.main;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<IDataManager> dataManagerProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<IDataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider, Provider<IDataManager> dataManagerProvider) {
    return new MainActivity_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The static setters can also be called alone to set one field without the providers.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(MainActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
