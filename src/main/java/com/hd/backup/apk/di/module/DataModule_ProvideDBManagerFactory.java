/*
 * Dagger factory for the IDatabaseManager binding: each get() fetches a Context from its provider
 * and passes it to DataModule.provideDBManager.
 */
package com.hd.backup.apk.di.module;

import android.content.Context;

import com.hd.backup.apk.data.db.IDatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDBManagerFactory implements Factory<IDatabaseManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideDBManagerFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is kept, so repeated calls run the module method again; a null result from it
   * raises a NullPointerException in provideDBManager below.
   */
  @Override
  public IDatabaseManager get() {
    return provideDBManager(module, contextProvider.get());
  }

  public static DataModule_ProvideDBManagerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideDBManagerFactory(module, contextProvider);
  }

  public static IDatabaseManager provideDBManager(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDBManager(context));
  }
}
