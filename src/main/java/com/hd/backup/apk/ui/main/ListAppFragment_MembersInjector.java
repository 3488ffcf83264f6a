/*
 * Fills ListAppFragment's two injected fields, dataManager and presenter, from Dagger providers.
 * create builds an injector that holds both providers. injectMembers asks each provider for a
 * value and assigns it through the static helpers, which write the fragment's package-private
 * fields directly; the fragment triggers this through its app component's inject call.
 */
package com.hd.backup.apk.ui.main;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListAppFragment_MembersInjector implements MembersInjector<ListAppFragment> {
  private final Provider<IDataManager> dataManagerProvider;

  private final Provider<ListAppPresenter> presenterProvider;

  public ListAppFragment_MembersInjector(Provider<IDataManager> dataManagerProvider,
      Provider<ListAppPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListAppFragment> create(
      Provider<IDataManager> dataManagerProvider, Provider<ListAppPresenter> presenterProvider) {
    return new ListAppFragment_MembersInjector(dataManagerProvider, presenterProvider);
  }

  /**
   * dataManager is assigned first, then the presenter; each is fetched from its provider at the
   * moment of injection.
   */
  @Override
  public void injectMembers(ListAppFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(ListAppFragment instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(ListAppFragment instance, ListAppPresenter presenter) {
    instance.presenter = presenter;
  }
}
