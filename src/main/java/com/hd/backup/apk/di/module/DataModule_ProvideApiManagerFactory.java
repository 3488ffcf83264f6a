/*
 * Dagger factory for the INetworkManager binding: on each get() it takes a RetrofitService from
 * its provider and passes it to DataModule.provideApiManager.
 */
package com.hd.backup.apk.di.module;

import com.hd.backup.apk.data.network.INetworkManager;
import com.hd.backup.apk.data.network.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideApiManagerFactory implements Factory<INetworkManager> {
  private final DataModule module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  public DataModule_ProvideApiManagerFactory(
      DataModule module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  /**
   * Nothing is cached here, so each call obtains a fresh RetrofitService from the provider and
   * calls the module method again; reuse has to come from a wrapping provider.
   */
  @Override
  public INetworkManager get() {
    return provideApiManager(module, retrofitServiceProvider.get());
  }

  public static DataModule_ProvideApiManagerFactory create(
      DataModule module, Provider<RetrofitService> retrofitServiceProvider) {
    return new DataModule_ProvideApiManagerFactory(module, retrofitServiceProvider);
  }

  public static INetworkManager provideApiManager(DataModule instance, RetrofitService service) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideApiManager(service));
  }
}
