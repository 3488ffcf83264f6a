/*
 * Presenter for the main screen. getConfig either hands the stored config straight to the view, or
 * fetches it on an IO thread and delivers it on the main thread. The running fetch sits in the
 * inherited disposable, which releaseResource disposes when the view is dropped, so no result
 * arrives after the view is gone. createMainFolder makes sure the backup folder exists.
 */
package com.hd.backup.apk.ui.main;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private IDataManager dataManager;

    @Inject
    public MainPresenter(IDataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Fetches the config from the server when the stored one is older than the refresh interval,
     * and stores it. Otherwise, or when the fetch fails, the stored config is handed on.
     */
    @Override
    public void getConfig() {
        // When no fetch is due, delivery happens synchronously, before getConfig returns.
        if (!dataManager.isLoadConfig()) {
            deliverConfig(dataManager.getConfigLocal());
            return;
        }
        disposable = dataManager.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    // Saved before delivery, so a later skipped or failed fetch hands on this
                    // config.
                    dataManager.saveConfig(config);
                    deliverConfig(config);
                }, throwable -> {
                    LogUtils.e("getConfig: " + throwable.getMessage());
                    deliverConfig(dataManager.getConfigLocal());
                });
    }

    private void deliverConfig(Config config) {
        // Checked because the view may have been dropped while the fetch was running.
        if (isViewAvailable()) {
            view.getConfigSuccess(config);
        }
    }

    @Override
    public void createMainFolder(Setting setting) {
        // createOrExistsDir leaves an existing folder in place and creates any missing parent
        // folders.
        FileUtils.createOrExistsDir(setting.pathMainFolder);
    }

    @Override
    protected void releaseResource() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
