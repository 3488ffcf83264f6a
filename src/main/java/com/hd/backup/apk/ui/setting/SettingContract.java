/*
 * Pairs the settings screen with its presenter: the presenter's getConfig answers through the
 * view's getConfigSuccess.
 */
package com.hd.backup.apk.ui.setting;

import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.IPresenter;
import com.hd.backup.apk.ui.base.IView;

public class SettingContract {
    interface View extends IView {
        void getConfigSuccess(Config config);
    }

    interface Presenter extends IPresenter<SettingContract.View> {
        void getConfig();
    }
}
