/*
 * Fills SettingsActivity's dataManager and presenter fields from two providers, asking each for a
 * value on every injectMembers call. The static setters write the package-private fields directly
 * and can be called one at a time.
 */
package com.hd.backup.apk.ui.setting;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<IDataManager> dataManagerProvider;

  private final Provider<SettingPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<IDataManager> dataManagerProvider,
      Provider<SettingPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<IDataManager> dataManagerProvider, Provider<SettingPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // dataManager is set before presenter. The two come from separate providers, so whether the
    // presenter holds the same data manager depends on how the providers are scoped.
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(SettingsActivity instance, IDataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(SettingsActivity instance, SettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
