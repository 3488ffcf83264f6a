/*
 * Declares the contract for the app-list screen. The presenter starts a backup of a list of apps
 * using a Setting and a DataZip. The view shows or hides backup progress, receives progress
 * updates for the list and reports failure.
 */
package com.hd.backup.apk.ui.main;

import android.content.Context;

import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.base.IPresenter;
import com.hd.backup.apk.ui.base.IView;

import java.util.List;

public class ListAppContract {
    interface View extends IView {

        void showHideBackupProgress(boolean isShow);

        /**
         * Hides the progress panel and says the backup failed.
         */
        void showBackupFailed();

        void updateProgress(List<App> listApp, int pos, float rate);
    }

    interface Presenter extends IPresenter<View> {
        void backup(Context context, List<App> listApp, Setting setting, DataZip dataZip);
    }
}
