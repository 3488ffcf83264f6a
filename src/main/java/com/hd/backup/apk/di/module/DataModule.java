/*
 * Says how the data layer is built: a Retrofit client that uses Gson for bodies and RxJava2 for
 * call results, plus network, preference and database managers joined into one DataManager. Each
 * method is a @Singleton provider, and its parameters name the bindings it needs, which is how the
 * component knows the order of construction.
 */
package com.hd.backup.apk.di.module;

import android.content.Context;

import com.hd.backup.apk.data.DataManager;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.db.DatabaseManager;
import com.hd.backup.apk.data.db.IDatabaseManager;
import com.hd.backup.apk.data.network.INetworkManager;
import com.hd.backup.apk.data.network.NetworkManager;
import com.hd.backup.apk.data.network.RetrofitService;
import com.hd.backup.apk.data.prefs.IPreferenceManager;
import com.hd.backup.apk.data.prefs.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class DataModule {
    /**
     * The config server's address is a setting: the system property "config.server.url", by
     * default the stand-in server on this machine. ApiConstant.BASE_URL stays hidden.
     */
    static final String CONFIG_SERVER_URL_KEY = "config.server.url";
    /**
     * Used only when the system property is unset.
     */
    static final String DEFAULT_CONFIG_SERVER_URL = "http://127.0.0.1:8765/";

    @Provides
    @Singleton
    RetrofitService provideRetrofitService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(CONFIG_SERVER_URL_KEY, DEFAULT_CONFIG_SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    @Provides
    @Singleton
    IPreferenceManager provideSharedPreferencesManager(Context context) {
        return new PreferenceManager(context);
    }

    @Provides
    @Singleton
    IDatabaseManager provideDBManager(Context context) {
        // The Context parameter is not passed on; DatabaseManager is built with no arguments.
        return new DatabaseManager();
    }

    @Provides
    @Singleton
    INetworkManager provideApiManager(RetrofitService retrofitService) {
        return new NetworkManager(retrofitService);
    }

    @Provides
    @Singleton
    IDataManager provideDataManager(INetworkManager networkManager, IPreferenceManager preferenceManager,
                                    IDatabaseManager databaseManager) {
        // The three managers come from their own scoped providers, so this DataManager shares them
        // with nothing else.
        return new DataManager(networkManager, preferenceManager, databaseManager);
    }
}
