/*
 * Puts the Context given at construction into the graph; MyApplication passes itself, so it is the
 * Application.
 */
package com.hd.backup.apk.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
