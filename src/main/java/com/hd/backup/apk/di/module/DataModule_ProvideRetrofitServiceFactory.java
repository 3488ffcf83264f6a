/*
 * Adapts DataModule.provideRetrofitService to the Factory interface. Each get() would build a new
 * Retrofit client; the component's DoubleCheck wrapper is what keeps it to one.
 */
package com.hd.backup.apk.di.module;

import com.hd.backup.apk.data.network.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RetrofitService built by DataModule.provideRetrofitService.
 */
public final class DataModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final DataModule module;

  public DataModule_ProvideRetrofitServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RetrofitService get() {
    return provideRetrofitService(module);
  }

  public static DataModule_ProvideRetrofitServiceFactory create(DataModule module) {
    return new DataModule_ProvideRetrofitServiceFactory(module);
  }

  public static RetrofitService provideRetrofitService(DataModule instance) {
    // A null from the module throws here, before it can reach NetworkManager.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService());
  }
}
