/*
 * Backs up a newly installed or changed app when auto backup is enabled in the stored Setting. It
 * either opens ConfirmActivity or runs the backup at once and may post a notification. The
 * injected data manager is filled inside onReceive itself, so it must be injected before any
 * setting is read.
 */
package com.hd.backup.apk.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.confirm.ConfirmActivity;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.MyAppUtils;
import com.hd.backup.apk.utils.Utils;

import javax.inject.Inject;

public class AppListener extends BroadcastReceiver {
    @Inject
    IDataManager dataManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing else fills dataManager here, so this injection has to run before getSetting on
        // the next line.
        MyApplication.getInstance().getAppComponent().inject(this);
        Setting setting = dataManager.getSetting();
        if (setting != null && setting.isAutoBackup) {
            Uri packageNameUrl = intent.getData();
            // Keeps the text after the last colon, so a data URI of package:com.example.app gives
            // com.example.app; with no colon, lastIndexOf returns -1 and the whole string is kept.
            String packageName = packageNameUrl.toString().substring(packageNameUrl.toString().lastIndexOf(":") + 1, packageNameUrl.toString().length());
            // With confirmation on, the backup is left to ConfirmActivity. NEW_TASK is set because
            // a receiver's context is not an activity.
            if (setting.isConfirm) {
                Intent confirmIntent = new Intent(context, ConfirmActivity.class);
                confirmIntent.putExtra(AppConstant.PACKAGE_NAME_APP_BACKUP, packageName);
                confirmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(confirmIntent);
            } else {
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                // The notification needs both a true result from backup and isNotify; because of
                // the && order, the backup runs whatever isNotify is.
                if (MyAppUtils.backup(context, appInfo, setting) && setting.isNotify) {
                    // A null appInfo puts an empty name into the title string.
                    String title = context.getResources().getString(R.string.notification_content_title, appInfo != null ? appInfo.getName() : "");
                    String content = context.getResources().getString(R.string.notification_content_text);
                    Utils.showNotification(context, title, content);
                }
            }
        }
    }
}
