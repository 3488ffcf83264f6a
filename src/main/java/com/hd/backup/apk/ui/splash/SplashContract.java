/*
 * Pairs the splash view, which receives the loaded Config, with a presenter whose getConfig
 * triggers that callback.
 */
package com.hd.backup.apk.ui.splash;

import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.IPresenter;
import com.hd.backup.apk.ui.base.IView;

public interface SplashContract {
    interface View extends IView {
        void getConfigSuccess(Config config);
    }

    interface Presenter extends IPresenter<View>{
        void getConfig();
    }
}
