/*
 * Dagger factory for the IPreferenceManager binding: each get() takes a Context from its provider
 * and passes it to DataModule.provideSharedPreferencesManager.
 */
package com.hd.backup.apk.di.module;

import android.content.Context;

import com.hd.backup.apk.data.prefs.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesManagerFactory implements Factory<IPreferenceManager> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideSharedPreferencesManagerFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call asks the Context provider and the module method again, so any single shared
   * preference manager depends on how this factory is wrapped.
   */
  @Override
  public IPreferenceManager get() {
    return provideSharedPreferencesManager(module, contextProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesManagerFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvideSharedPreferencesManagerFactory(module, contextProvider);
  }

  public static IPreferenceManager provideSharedPreferencesManager(DataModule instance,
      Context context) {
    // Rejects a null from the module method with a NullPointerException, so injected preference
    // managers are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesManager(context));
  }
}
