/*
 * Shows and edits the backup settings, moves stored APK files when a new folder is picked, and
 * shows a native ad to users who have not purchased. initialize registers for events, injects
 * fields, binds views, attaches the presenter and fills the widgets from the stored Setting; the
 * presenter's answer in getConfigSuccess starts the ad load. onDestroy builds a new Setting from
 * the widgets, saves it, and posts a reload event when the system-app filter or the folder has
 * changed. Purchase changes arrive over EventBus and hide the ad or request it again.
 */
package com.hd.backup.apk.ui.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.angads25.filepicker.model.DialogConfigs;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.BaseActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.utils.AdUtil.AdsListener;
import com.hd.backup.apk.utils.AdUtil.GoogleMobileAdsConsentManager;
import com.hd.backup.apk.utils.AdUtil.NativeAdsUtils;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.EventBusAction;
import com.hd.backup.apk.utils.MessageEvent;
import com.hd.backup.apk.utils.MyFileUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity implements SettingContract.View {
    @BindView(R.id.tvPath)
    TextView tvPath;

    @BindView(R.id.swKeepOldVersion)
    Switch swKeepOldVersion;

    @BindView(R.id.swShowSystem)
    Switch swShowSystem;

    @BindView(R.id.swAutoBackup)
    Switch swAutoBackup;

    @BindView(R.id.swConfirm)
    Switch swConfirm;

    @BindView(R.id.swNoti)
    Switch swNoti;

    @BindView(R.id.layoutAutoBackup)
    LinearLayout layoutAutoBackup;

    @BindView(R.id.layoutParentAutoBackup)
    LinearLayout layoutParentAutoBackup;

    @BindView(R.id.btnPurchase)
    ImageView btnPurchase;

    @BindView(R.id.layoutNativeAds)
    RelativeLayout layoutNativeAds;

    /**
     * Ad now on screen; the previous one is destroyed in onAdLoaded and the last one in onDestroy.
     */
    private NativeAd nativeAd;

    @BindView(R.id.layoutPrivacyOptions)
    LinearLayout layoutPrivacyOptions;

    private FilePickerDialog filePickerDialog;
    private Setting setting;
    private String pathMainFolderAtStart;

    @Inject
    IDataManager dataManager;

    @Inject
    SettingPresenter presenter;

    /**
     * Null until getConfigSuccess runs, which is why the btnMore case checks it.
     */
    private Config config;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; onMessageEvent receives nothing without
        // it.
        EventBus.getDefault().register(this);
        MyApplication.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this);
        // takeView must come before getConfig, since the presenter ignores calls with no view
        // attached. The views must already be bound, because getConfigSuccess goes on to
        // addNativeAds, which uses layoutNativeAds.
        presenter.takeView(this);
        presenter.getConfig();

        // From API 26 on, the auto-backup section is hidden, but its switches keep their loaded
        // values and are still saved in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParentAutoBackup.setVisibility(View.GONE);
        } else {
            layoutParentAutoBackup.setVisibility(View.VISIBLE);
        }

        // Snapshot kept for onDestroy, which compares against it and copies typeSort from it;
        // assumed non-null here. The picker moves setting's path, so the path is kept apart.
        setting = dataManager.getSetting();
        pathMainFolderAtStart = setting.pathMainFolder;

        tvPath.setText(setting.pathMainFolder);

        swKeepOldVersion.setChecked(setting.isKeepOldVersion);
        swAutoBackup.setChecked(setting.isAutoBackup);
        swShowSystem.setChecked(setting.isShowSystem);
        swConfirm.setChecked(setting.isConfirm);
        swNoti.setChecked(setting.isNotify);

        // Sub-options show only while auto backup is on; the swAutoBackup click case keeps this in
        // step when the switch is toggled.
        if (setting.isAutoBackup) {
            layoutAutoBackup.setVisibility(View.VISIBLE);
        } else {
            layoutAutoBackup.setVisibility(View.GONE);
        }
        btnPurchase.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);

        // The privacy options row appears only when the consent manager reports that a form is
        // required.
        layoutPrivacyOptions.setVisibility(GoogleMobileAdsConsentManager.getInstance(this).isPrivacyOptionsRequired() ? View.VISIBLE : View.GONE);
    }


    /**
     * swKeepOldVersion and swShowSystem are routed here but match no case; their state is read
     * only when onDestroy saves.
     */
    @OnClick({R.id.btnBack, R.id.swKeepOldVersion, R.id.swShowSystem, R.id.swAutoBackup, R.id.changePath, R.id.btnMore, R.id.btnPurchase, R.id.btnPrivacyOptions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrivacyOptions:
                // A form error is only logged; the screen does not change.
                GoogleMobileAdsConsentManager.getInstance(this).showPrivacyOptionsForm(
                        this, formError ->
                        {
                            if (formError != null) {
                                LogUtils.e(formError.getMessage());
                            }
                        });
                break;

            case R.id.swAutoBackup:
                if (swAutoBackup.isChecked()) {
                    layoutAutoBackup.setVisibility(View.VISIBLE);
                } else {
                    layoutAutoBackup.setVisibility(View.GONE);
                }
                break;
            case R.id.btnPurchase:
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
            case R.id.btnBack:
                // Goes through the dispatcher so registered back callbacks run as they would for
                // the system back key.
                getOnBackPressedDispatcher().onBackPressed();
                break;

            case R.id.changePath:
                showDialogFileChooser();
                break;

            case R.id.btnMore:
                // Does nothing before config arrives or when the config has no publisher.
                if (config != null && !TextUtils.isEmpty(config.getPublisher())) {
                    CommonUtil.moreApp(this, config.getPublisher());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only UPDATE_PURCHASE is handled, on the main thread because it changes views; other
        // actions are ignored.
        if (event.action.equals(EventBusAction.UPDATE_PURCHASE)) {
            updatePurchase();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dropView();
        }
        EventBus.getDefault().unregister(this);

        // Settings are saved from widget state, because switch changes are not written back during
        // the session. typeSort has no widget on this screen, so it is carried over from the
        // snapshot.
        Setting currentSetting = Setting.newBuilder()
                .pathMainFolder(tvPath.getText().toString())
                .isAutoBackup(swAutoBackup.isChecked())
                .isKeepOldVersion(swKeepOldVersion.isChecked())
                .isShowSystem(swShowSystem.isChecked())
                .isConfirm(swConfirm.isChecked())
                .isNotify(swNoti.isChecked())
                .typeSort(setting.typeSort)
                .build();
        dataManager.saveSetting(currentSetting);

        // Example: the screen opens on /a and the picker moves to /b. The picker has already saved
        // /b, but the path still differs from pathMainFolderAtStart, so a reload is posted.
        if (setting.isShowSystem != currentSetting.isShowSystem || !TextUtils.equals(pathMainFolderAtStart, currentSetting.pathMainFolder)) {
            //gửi Event để reload lại Data một khi setting thay đổi
            EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
        }
        super.onDestroy();
        // Runs after super.onDestroy, so the last loaded ad is released whichever path led here.
        NativeAdsUtils.destroy(nativeAd);
    }

    @Override
    public void getConfigSuccess(Config config) {
        this.config = config;
        addNativeAds();
    }

    private void showDialogFileChooser() {
        // Single-directory selection rooted at the library's default directory; extensions are
        // null because only folders are picked.
        DialogProperties properties = new DialogProperties();
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.DIR_SELECT;
        properties.root = new File(DialogConfigs.DEFAULT_DIR);
        properties.error_dir = new File(DialogConfigs.DEFAULT_DIR);
        properties.offset = new File(DialogConfigs.DEFAULT_DIR);
        properties.extensions = null;
        filePickerDialog = new FilePickerDialog(SettingsActivity.this, properties);
        filePickerDialog.setTitle(getResources().getString(R.string.select_folder));
        // Files are moved before setting's path is replaced, because changeAllFileToNewFolder
        // reads the old folder from setting.pathMainFolder. The new path is also saved here at
        // once, not only in onDestroy.
        filePickerDialog.setDialogSelectionListener(files -> {
            for (String filePath : files) {
                changeAllFileToNewFolder(filePath);
                tvPath.setText(filePath);
                setting.setPathMainFolder(filePath);
                dataManager.saveSetting(setting);
            }
        });
        filePickerDialog.show();
    }

    private void changeAllFileToNewFolder(String newPathMainFolder) {
        // Creates the old folder if it is absent, then lists its entries.
        FileUtils.createOrExistsDir(setting.pathMainFolder);
        List<File> apkFiles = FileUtils.listFilesInDir(setting.pathMainFolder);
        if (apkFiles != null) {
            for (int i = 0; i < apkFiles.size(); i++) {
                File apkFile = apkFiles.get(i);
                String EXTENSION_APK = "apk";
                // Only entries whose extension is exactly apk are moved; StringUtils.equals is
                // case-sensitive, so app.apk moves but app.APK stays.
                if (StringUtils.equals(FileUtils.getFileExtension(apkFile), EXTENSION_APK)) {
                    String apkName = FileUtils.getFileName(apkFile);
                    // The target is the new folder plus the file name, so /a/app.apk moved to /b
                    // becomes /b/app.apk.
                    MyFileUtils.changeFolder(apkFile.getAbsolutePath(), newPathMainFolder + "/" + apkName);
                }
            }
        }
    }


    private void addNativeAds() {
        // Requires no purchase, a network connection and the native-ad flag, which is read from
        // the data manager rather than the config field.
        if (!dataManager.isPurchased() && NetworkUtils.isConnected() && dataManager.getConfigLocal().isShowNative()) {
            NativeAdsUtils.addLargeNativeAd(this, layoutNativeAds, new AdsListener() {
                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    // The previous ad is destroyed before it is replaced, so at most one is held.
                    NativeAdsUtils.destroy(SettingsActivity.this.nativeAd);
                    SettingsActivity.this.nativeAd = nativeAd;
                }
            });
        }
    }


    private void updatePurchase() {
        LogUtils.e("updatePurchase");
        btnPurchase.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);
        // A purchase hides the ad container. Otherwise an ad is requested again only when the
        // container is GONE, as after an earlier purchase hid it.
        if (dataManager.isPurchased()) {
            layoutNativeAds.setVisibility(View.GONE);
        } else if (layoutNativeAds.getVisibility() == View.GONE) {
            addNativeAds();
        }
    }
}
