/*
 * Builds SettingPresenter instances, taking an IDataManager from the provider on each get.
 */
package com.hd.backup.apk.ui.setting;

import com.hd.backup.apk.data.IDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<IDataManager> dataManagerProvider;

  public SettingPresenter_Factory(Provider<IDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Every get creates a new presenter; no instance is cached here.
    return newInstance(dataManagerProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<IDataManager> dataManagerProvider) {
    return new SettingPresenter_Factory(dataManagerProvider);
  }

  /**
   * Lets a caller build a presenter from a data manager it already holds, without going through a
   * provider.
   */
  public static SettingPresenter newInstance(IDataManager dataManager) {
    return new SettingPresenter(dataManager);
  }
}
