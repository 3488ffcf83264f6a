/*
 * Dagger members injector that sets SubscriptionManager's package-private dataManager field.
 * injectMembers takes one IDataManager from the provider on every call and writes it through the
 * static helper.
 */
package com.hd.backup.apk.utils;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionManager_MembersInjector implements MembersInjector<SubscriptionManager> {
    private final Provider<IDataManager> dataManagerProvider;

    public SubscriptionManager_MembersInjector(Provider<IDataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<SubscriptionManager> create(
            Provider<IDataManager> dataManagerProvider) {
        return new SubscriptionManager_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(SubscriptionManager instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }

    /**
     * Static, so a component can set the field with an instance it already holds, without a
     * provider.
     */
    public static void injectDataManager(SubscriptionManager instance, IDataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
