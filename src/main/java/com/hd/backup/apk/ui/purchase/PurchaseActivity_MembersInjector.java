/*
 * Dagger members injector that fills PurchaseActivity's dataManager field: injectMembers asks the
 * provider for an IDataManager and passes it to the static injectDataManager helper, which assigns
 * the package-private field directly.
 */
package com.hd.backup.apk.ui.purchase;

import com.hd.backup.apk.data.IDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
    private final Provider<IDataManager> dataManagerProvider;

    public PurchaseActivity_MembersInjector(Provider<IDataManager> dataManagerProvider) {

        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<PurchaseActivity> create(
            Provider<IDataManager> dataManagerProvider) {
        return new PurchaseActivity_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(PurchaseActivity instance) {
        // Calls get() on every injection, so the provider's own scope decides whether instances
        // are shared.
        injectDataManager(instance, dataManagerProvider.get());
    }

    /**
     * Injects the dataManager argument into the PurchaseActivity.dataManager field.
     */
    public static void injectDataManager(PurchaseActivity instance, IDataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
