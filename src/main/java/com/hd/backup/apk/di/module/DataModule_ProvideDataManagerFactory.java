/*
 * Dagger factory for the IDataManager binding, which combines the network, preference and database
 * managers through DataModule.provideDataManager. It holds one provider per dependency and
 * resolves all three on each get(), so the data manager's construction pulls in the whole data
 * layer.
 */
package com.hd.backup.apk.di.module;

import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.db.IDatabaseManager;
import com.hd.backup.apk.data.network.INetworkManager;
import com.hd.backup.apk.data.prefs.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataManagerFactory implements Factory<IDataManager> {
  private final DataModule module;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IDatabaseManager> databaseManagerProvider;

  public DataModule_ProvideDataManagerFactory(
      DataModule module,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the network manager is resolved first, then
   * preferences, then the database; if one provider throws, the later ones are never asked and no
   * data manager is built.
   */
  @Override
  public IDataManager get() {
    return provideDataManager(
        module,
        networkManagerProvider.get(),
        preferenceManagerProvider.get(),
        databaseManagerProvider.get());
  }

  /**
   * Static entry point used to wire this factory; it only stores the module and the three
   * providers and resolves nothing until get() is called.
   */
  public static DataModule_ProvideDataManagerFactory create(
      DataModule module,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDatabaseManager> databaseManagerProvider) {
    return new DataModule_ProvideDataManagerFactory(
        module, networkManagerProvider, preferenceManagerProvider, databaseManagerProvider);
  }

  public static IDataManager provideDataManager(
      DataModule instance,
      INetworkManager networkManager,
      IPreferenceManager preferenceManager,
      IDatabaseManager databaseManager) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDataManager(networkManager, preferenceManager, databaseManager));
  }
}
