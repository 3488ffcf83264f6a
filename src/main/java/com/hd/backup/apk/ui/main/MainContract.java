/*
 * Main screen contract: the presenter loads the config and creates the backup folder, and
 * getConfigSuccess also receives the stored config when no fetch succeeds.
 */
package com.hd.backup.apk.ui.main;

import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.IPresenter;
import com.hd.backup.apk.ui.base.IView;

public interface MainContract {
    interface View extends IView {
        void getConfigSuccess(Config config);
    }

    interface Presenter extends IPresenter<View> {
        void getConfig();

        void createMainFolder(Setting setting);
    }
}
