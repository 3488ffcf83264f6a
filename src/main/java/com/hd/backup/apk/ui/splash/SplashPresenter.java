/*
 * Supplies the splash view with the locally stored Config, synchronously and only while a view is
 * attached.
 */
package com.hd.backup.apk.ui.splash;

import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.ui.base.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    private IDataManager dataManager;
    private Disposable disposable;

    @Inject
    public SplashPresenter(IDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    protected void releaseResource() {
        // Disposes any live subscription and clears the field, so a later release does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public void getConfig() {
        // With no attached view, the config is not read at all.
        if (isViewAvailable()) {
            view.getConfigSuccess(dataManager.getConfigLocal());
        }
    }
}
