/*
 * Offers to back up a single app. initialize injects the data manager, looks the app up by the
 * package name in the intent and shows its icon and name. OK runs the backup with the current
 * Setting and swaps the question for the result line, and Cancel closes the screen.
 */
package com.hd.backup.apk.ui.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.base.BaseActivity;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.MyAppUtils;

import javax.inject.Inject;

/**
 * Asks whether a newly installed app should be backed up. AppListener starts it with the app's
 * package in the PACKAGE_NAME_APP_BACKUP extra.
 */
public class ConfirmActivity extends BaseActivity {
    @BindView(R.id.layoutMain)
    View layoutMain;
    @BindView(R.id.ivAppIcon)
    ImageView ivAppIcon;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.llAsk)
    LinearLayout llAsk;
    @BindView(R.id.tvNoti)
    TextView tvNoti;

    /**
     * Filled in initialize; the OK handler reads it.
     */
    @Inject
    IDataManager dataManager;

    /**
     * Null when no app info was found for the package from the intent.
     */
    private AppUtils.AppInfo appInfo;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Injection comes first because the click handler later reads dataManager.
        MyApplication.getInstance().getAppComponent().inject(this);
        appInfo = AppUtils.getAppInfo(getIntent().getStringExtra(AppConstant.PACKAGE_NAME_APP_BACKUP));
        tvNoti.setVisibility(View.GONE);
        // When no info is found, the icon and message keep their layout defaults.
        if (appInfo != null) {
            ivAppIcon.setImageDrawable(appInfo.getIcon());
            tvMessage.setText(getString(R.string.message_backup, appInfo.getName()));
        }
    }

    @OnClick({R.id.btnOk, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // Read at click time, so a folder changed in settings after launch is still the
                // one used.
                Setting setting = dataManager.getSetting();
                boolean done = MyAppUtils.backup(this, appInfo, setting);
                llAsk.setVisibility(View.GONE);
                tvNoti.setVisibility(View.VISIBLE);
                // On success the text is the success string, one space, then the folder path; on
                // failure it is the failure string alone.
                tvNoti.setText(done ? getString(R.string.bachup_apk_susscess) + " " + setting.pathMainFolder
                        : getString(R.string.backup_failed));
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }
}
