/*
 * Hands the locally stored config to the settings view, and only while a view is attached.
 */
package com.hd.backup.apk.ui.setting;

import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.ui.base.BasePresenter;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    private IDataManager dataManager;

    @Inject
    public SettingPresenter(IDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getConfig() {
        // Skipping when no view is attached keeps the call from reaching a view that was dropped.
        if (isViewAvailable()) {
            view.getConfigSuccess(dataManager.getConfigLocal());
        }
    }


    @Override
    protected void releaseResource() {

    }
}
