/*
 * Shows one tab of the app list, either installed apps or archived APK files depending on a
 * boolean argument, and runs backup, install, uninstall, delete and share actions on its rows.
 * Data comes in through setData as a DataZip but reaches the AppAdapter only once initializeViews
 * has bound the views and set isViewCreated, so the two calls can happen in either order. Reload,
 * search closing and selection-count updates go over the default EventBus, which is registered
 * when the view is created and unregistered in onDestroyView. ListAppPresenter runs backups and
 * reports back through updateProgress, showHideBackupProgress and showBackupFailed. Banner and
 * interstitial ads appear only when the local config allows them and no purchase is recorded.
 */
package com.hd.backup.apk.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.BaseFragment;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.utils.AdUtil.BannerUtils;
import com.hd.backup.apk.utils.AdUtil.InterstitialUtils;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.DialogUtil;
import com.hd.backup.apk.utils.EventBusAction;
import com.hd.backup.apk.utils.MessageEvent;
import com.hd.backup.apk.utils.MyAppUtils;
import com.hd.backup.apk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListAppFragment extends BaseFragment implements AppAdapter.AppItemListener, ListAppContract.View {

    /**
     * Request code for the uninstall screen; onActivityResult pairs it with the package name saved
     * just before that screen was launched.
     */
    public static final int UNINSTALL_REQUEST_CODE = 1;
    /**
     * Request code for the system install screen; a RESULT_CANCELED answer triggers a data reload.
     */
    public static final int INSTALL_APK = 3;
    /**
     * Static, so both tab instances share it. Cancel sets it to true; backupMultiple,
     * shareListApk and a single row's backup reset it to false before starting.
     */
    public static boolean isStop;

    @BindView(R.id.rvAppList)
    RecyclerView rvAppList;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.llBackup)
    LinearLayout llBackup;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.layoutProgress)
    RelativeLayout layoutProgress;
    @BindView(R.id.backupProgressbar)
    ProgressBar backupProgressbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvRatio)
    TextView tvRatio;
    @BindView(R.id.tvNameAppBackup)
    TextView tvNameApp;
    @BindView(R.id.ivIconAppBackup)
    ImageView ivIconAppBackup;
    @BindView(R.id.tvSizeAppBackup)
    TextView tvSizeAppBackup;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivReload)
    ImageView ivReload;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.layoutBannerAds)
    LinearLayout layoutBannerAds;
    /**
     * Created in initializeViews; holds the displayed, possibly search-filtered list and the
     * per-row selection state.
     */
    private AppAdapter appAdapter;
    /**
     * Holds whichever dialog was shown last, either the delete confirmation or the premium prompt.
     */
    private AlertDialog alertDialog;
    /**
     * Read from the arguments in initializeViews; decides which DataZip list is shown, which
     * bottom buttons are visible and what the row actions do.
     */
    private boolean isInstalledTab;
    /**
     * Holds data for both tabs; each tab takes its own list and hands the other tab's string to
     * the adapter.
     */
    private DataZip dataZip;
    private AdView bannerAdView;

    @Inject
    IDataManager dataManager;
    @Inject
    ListAppPresenter presenter;

    /**
     * Full, unfiltered list for this tab; search filters from it rather than from the adapter, so
     * each query starts from the whole set.
     */
    private List<App> listApp;
    /**
     * Set at the end of initializeViews; until then updateData does nothing, because the views and
     * adapter do not exist yet.
     */
    private boolean isViewCreated;
    /**
     * Loaded in initAds; while null, no banner or interstitial is shown.
     */
    private Config config;

    /**
     * Stores the tab flag in the arguments Bundle so it is still available when the system
     * recreates the fragment.
     */
    public static ListAppFragment newInstance(boolean isInstalledTab) {
        Bundle args = new Bundle();
        args.putBoolean("isInstalledTab", isInstalledTab);
        ListAppFragment fragment = new ListAppFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_app;
    }

    public void setData(DataZip dataZip) {
        this.dataZip = dataZip;
        updateData();
    }

    /**
     * Runs only when both the views and the data exist, so setData before view creation is applied
     * later by initializeViews. The installed tab gets listInstalledApp with strArchivedApp, and
     * the archive tab gets the reverse pair. It then shows or hides the empty message, resets the
     * select-all toggle and label, and stops the refresh spinner.
     */
    private void updateData() {
        if (isViewCreated && dataZip != null) {
            if (isInstalledTab) {
                listApp = dataZip.listInstalledApp;
                appAdapter.setData(listApp, dataZip.strArchivedApp);
            } else {
                listApp = dataZip.listArchivedApp;
                appAdapter.setData(listApp, dataZip.strInstalledApp);
            }
            setNoData();
            ivSelectAll.setSelected(false);
            tvSelect.setText(getActivity().getResources().getString(R.string.select_all));
            showLoading(false);
        }

    }

    /**
     * A null or empty list shows a tab-specific empty message; any other list hides it.
     */
    private void setNoData() {
        if (listApp == null || listApp.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            if (isInstalledTab) {
                tvNoData.setText(getResources().getString(R.string.no_app_installed));
            } else {
                tvNoData.setText(getResources().getString(R.string.no_app_archived));
            }
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializeViews(View view, Bundle savedInstanceState) {
        // Injection must come before presenter.takeView and initAds, since both use the injected
        // presenter and dataManager.
        EventBus.getDefault().register(this);
        MyApplication.getInstance().getAppComponent().inject(this);
        presenter.takeView(this);
        initAds();
        isInstalledTab = getArguments().getBoolean("isInstalledTab");
        llBackup.setVisibility(isInstalledTab ? View.VISIBLE : View.GONE);
        llDelete.setVisibility(isInstalledTab ? View.GONE : View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);

        // The adapter starts with a null list; updateData fills it once a DataZip is available.
        appAdapter = new AppAdapter(getContext(), null, isInstalledTab, this);
        rvAppList.setAdapter(appAdapter);
        // The spinner stays on until updateData receives data and turns it off.
        showLoading(true);
        // Pull-to-refresh only posts events: close the search view, then reload. The reload itself
        // is handled by whichever subscriber receives RELOAD_DATA.
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBus.getDefault().post(new MessageEvent(EventBusAction.CLOSE_SEARCH_VIEW, null));
                EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
            }
        });
        // Set last, so the following updateData applies any DataZip that arrived through setData
        // before the view existed.
        isViewCreated = true;
        updateData();
    }

    /**
     * A banner is added only when the network is connected, a local config exists, it enables
     * banners and nothing is purchased. Any previous banner is destroyed first, so repeated calls
     * from updatePurchase do not stack banners.
     */
    private void initAds() {
        config = dataManager.getConfigLocal();

        if (NetworkUtils.isConnected() && config != null && config.isShowBanner() && !dataManager.isPurchased()) {
            BannerUtils.destroy(bannerAdView);
            bannerAdView = BannerUtils.addBanner(getActivity(), layoutBannerAds, null);
        }
    }

    /**
     * Releases the banner, stops receiving events and detaches this view from the presenter, so
     * nothing keeps using the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BannerUtils.destroy(bannerAdView);
        bannerAdView = null;
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.dropView();
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. SHOW_APK_SEARCH filters the
     * list and UPDATE_PURCHASE updates the ads; other actions are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.action.equals(EventBusAction.SHOW_APK_SEARCH)) {
            String searchContent = (String) event.object;
            List<App> listSearch = new ArrayList<>();
            if (listApp != null && listApp.size() > 0) {
                for (App appInfo : listApp) {
                    // Case-insensitive substring match: the query "cam" matches "Camera" and
                    // "WebCam". An empty query matches every app. If listApp is empty, the adapter
                    // is left unchanged.
                    if (appInfo.getAppName().toLowerCase().contains(searchContent.toLowerCase())) {
                        listSearch.add(appInfo);
                    }
                }
                appAdapter.setList(listSearch);
                setCountSelect();
                // Posted after setCountSelect has written the new count into MainActivity, so
                // listeners read the updated number.
                EventBus.getDefault().post(new MessageEvent(EventBusAction.UPDATE_COUNT, null));
            }
        } else if (event.action.equals(EventBusAction.UPDATE_PURCHASE)) {
            updatePurchase();
        }
    }

    /**
     * Reload happens only when resultCode is RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_APK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
            }
        } else if (requestCode == UNINSTALL_REQUEST_CODE) {
            LogUtils.e("Resultcode = " + resultCode);
            // Saved by deleteOrUninstall just before the uninstall screen opened.
            String deletedPackageName = dataManager.getPackageNameAppDelete();
            if (resultCode == Activity.RESULT_CANCELED) {
                // Reloads when no package name was saved or the app is no longer installed; if the
                // app is still present, the list is left as it is.
                if (deletedPackageName == null || TextUtils.isEmpty(deletedPackageName)
                        || !MyAppUtils.isAppPresent(deletedPackageName, getActivity())) {
                    EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
                }
            }
        }
    }

    @OnClick({R.id.llBackup, R.id.llDelete, R.id.llReload, R.id.llSelectAll, R.id.btnCancel, R.id.llShare})
    public void onViewClicked(View view) {
        // While a refresh is running, every button shows a toast and does nothing, so actions
        // never run on a list that is about to be replaced.
        if (swiperefresh.isRefreshing()) {
            ToastCompat.makeText(getActivity(),
                    getResources().getString(R.string.load_data), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.llBackup:
                // Backup, delete and share are skipped on a rapid second tap, as judged by
                // CommonUtil.isDoubleClick.
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                backupMultiple();
                break;
            case R.id.llDelete:
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                // Deletes only the rows selected in the adapter; with no selection, a toast asks
                // the user to pick files.
                List<App> infoSelect = appAdapter.getAppInfoSelect();
                if (infoSelect.size() > 0) {
                    deleteFile(infoSelect);
                } else {
                    ToastCompat.makeText(getActivity(),
                            getResources().getString(R.string.messege_choose_file_delete), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llReload:
                EventBus.getDefault().post(new MessageEvent(EventBusAction.CLOSE_SEARCH_VIEW, null));
                EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
                break;
            case R.id.llSelectAll:
                // Select-all does nothing on an empty tab, so the toggle cannot show "unselect
                // all" with nothing to unselect.
                if (listApp == null || listApp.size() == 0) {
                    return;
                }
                // The toggle's own selected state decides between selecting and unselecting every
                // row.
                ivSelectAll.setSelected(!ivSelectAll.isSelected());
                if (ivSelectAll.isSelected()) {
                    tvSelect.setText(getActivity().getResources().getString(R.string.unselect_all));
                    appAdapter.selectAllApp();
                } else {
                    tvSelect.setText(getActivity().getResources().getString(R.string.select_all));
                    appAdapter.unSelectAllApp();
                }
                setCountSelect();
                EventBus.getDefault().post(new MessageEvent(EventBusAction.UPDATE_COUNT, null));

                break;
            case R.id.btnCancel:
                // Hides the progress panel, sets the shared isStop flag and clears the progress
                // views.
                layoutProgress.setVisibility(View.GONE);
                isStop = true;
                resetProgress();
                break;
            case R.id.llShare:
                if (CommonUtil.isDoubleClick()) {
                    return;
                }
                shareListApk();
                break;
        }
    }

    public void showLoading(boolean load) {
        swiperefresh.setRefreshing(load);
    }

    /**
     * Asks for confirmation first. On confirm, it deletes each file at its source path and counts
     * the successes. The result toast and a RELOAD_DATA event follow immediately, or only after
     * the interstitial closes when ads are enabled. On cancel, the dialog is dismissed.
     */
    private void deleteFile(List<App> infoList) {
        alertDialog = DialogUtil.showConfirmDialog(getActivity(),
                getResources().getString(R.string.title_delete),
                getResources().getString(R.string.message_delete),
                new DialogUtil.DialogListener() {
                    @Override
                    public void positive() {
                        int countFileDeleteSuccess = 0;
                        for (int i = 0; i < infoList.size(); i++) {
                            if (FileUtils.delete(infoList.get(i).getSourceDir())) {
                                countFileDeleteSuccess++;
                            }
                        }
                        if (config != null && config.isShowInterstitial() && !dataManager.isPurchased()) {
                            // Copied into an effectively final local so the anonymous ad listener
                            // can capture it.
                            int finalCountFileDeleteSuccess = countFileDeleteSuccess;
                            InterstitialUtils.getInstance().showInterstitialAd(getActivity(), new InterstitialUtils.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    showResultDeleteFile(finalCountFileDeleteSuccess);
                                    EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
                                }
                            });
                        } else {
                            showResultDeleteFile(countFileDeleteSuccess);
                            EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
                        }
                    }

                    @Override
                    public void negative() {
                        alertDialog.dismiss();
                    }
                });
    }

    /**
     * Checks isAdded because it may run after an interstitial closes, when the fragment could
     * already be detached. A count of 3 uses the plural text formatted with 3, a count of 1 uses
     * the singular text, and 0 shows nothing.
     */
    private void showResultDeleteFile(int countFileDeleteSuccess) {
        if (isAdded()) {
            if (countFileDeleteSuccess > 1) {
                ToastCompat.makeText(getActivity(),
                        String.format(getResources().
                                        getString(R.string.delete_multi_file_to_folder_app_success),
                                countFileDeleteSuccess),
                        Toast.LENGTH_SHORT).show();
            } else if (countFileDeleteSuccess == 1) {
                ToastCompat.makeText(getActivity(),
                        getResources().
                                getString(R.string.delete_file_to_folder_app_success),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adapter callback after a row is toggled; it syncs the select-all toggle and label with the
     * adapter's isSelectAll, then publishes the new count.
     */
    @Override
    public void selectItem() {
        boolean isSelectAll = appAdapter.isSelectAll();
        ivSelectAll.setSelected(isSelectAll);
        if (ivSelectAll.isSelected()) {
            tvSelect.setText(getActivity().getResources().getString(R.string.unselect_all));
        } else {
            tvSelect.setText(getActivity().getResources().getString(R.string.select_all));
        }
        setCountSelect();
        EventBus.getDefault().post(new MessageEvent(EventBusAction.UPDATE_COUNT, null));

    }

    /**
     * On the installed tab, it backs up just this app through the presenter, with the progress
     * panel shown. On the archive tab, it opens the system installer for the APK through a
     * FileProvider URI with read permission granted, and the result returns under INSTALL_APK.
     * Exceptions are logged.
     */
    @Override
    public void backupOrInstall(App appInfo) {
        try {
            if (isInstalledTab) {//Nel caso sia tab installata
                isStop = false;
                List<App> backupList = new ArrayList<>();
                backupList.add(appInfo);
                showHideBackupProgress(true);
                presenter.backup(getContext(), backupList, dataManager.getSetting(), dataZip);
            } else {
                File file = new File(appInfo.getSourceDir());
                Uri apkURI = FileProvider.getUriForFile(getContext(), AppConstant.AUTHORITY, file);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(apkURI);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, INSTALL_APK);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * On the installed tab, the package name is saved before ACTION_DELETE opens with a package:
     * URI, so onActivityResult can check whether the app is gone. On the archive tab, the single
     * file goes through the same confirmation and delete as a multi-selection.
     */
    @Override
    public void deleteOrUninstall(App appInfo) {
        try {
            if (isInstalledTab) {
                dataManager.savePackageNameAppDelete(appInfo.getAppPackageName());
                Uri uri = Uri.fromParts("package", appInfo.getAppPackageName(), null);
                Intent intent = new Intent(Intent.ACTION_DELETE, uri);
                startActivityForResult(intent, UNINSTALL_REQUEST_CODE);
            } else {
                List<App> list = new ArrayList<>();
                list.add(appInfo);
                deleteFile(list);
            }
        } catch (Exception e) {
        }

    }

    /**
     * An installed app is first copied into the share folder as name_Vversion.apk, for example
     * Camera_V2.1.apk, so the shared file carries a readable name. An archived APK is shared from
     * its own path. Either way it goes out through ACTION_SEND as a FileProvider URI.
     */
    @Override
    public void share(App appInfo) {
        String path = appInfo.getSourceDir();
        if (isInstalledTab) {
            path = AppConstant.PATH_SHARE_FOLDER + "/" + appInfo.getAppName()
                    + "_V" + appInfo.getVersionNameApp() + ".apk";
            FileUtils.copy(appInfo.getSourceDir(), path);
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), AppConstant.AUTHORITY, new File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_file_apk)));
        } catch (Exception e) {
        }
    }

    /**
     * Resets isStop before starting, then backs up every selected row in one presenter call; with
     * no selection, a toast is shown instead.
     */
    private void backupMultiple() {
        isStop = false;
        List<App> infoSelect = appAdapter.getAppInfoSelect();
        if (infoSelect.size() > 0) {
            showHideBackupProgress(true);
            presenter.backup(getContext(), infoSelect, dataManager.getSetting(), dataZip);
        } else {
            ToastCompat.makeText(getActivity(), getResources().
                    getString(R.string.messege_choose_file_backup), Toast.LENGTH_SHORT).show();
        }
    }

    private void showPremiumDialog() {
        // Dismisses any dialog still showing, so that alertDialog only ever refers to the prompt
        // created next.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        alertDialog = DialogUtil.showConfirmDialog(getActivity(), getString(R.string.go_premium),
                getString(R.string.premium_message), false, getString(R.string.go_premium), getString(R.string.cancel),
                new DialogUtil.DialogListener() {
                    @Override
                    public void positive() {
                        startActivity(new Intent(getActivity(), PurchaseActivity.class));
                    }

                    @Override
                    public void negative() {

                    }
                });
    }

    /**
     * Works like share, but for all selected rows in one ACTION_SEND_MULTIPLE intent. Installed
     * apps are each copied into the share folder under the name_Vversion.apk pattern, while
     * archived files are shared in place. With no selection, a toast is shown instead.
     */
    public void shareListApk() {
        try {
            isStop = false;
            List<App> infoSelect = appAdapter.getAppInfoSelect();
            if (infoSelect.size() > 0) {
                ArrayList<Uri> uris = new ArrayList<>();
                if (isInstalledTab) {
                    for (App appInfo : infoSelect) {
                        String path = AppConstant.PATH_SHARE_FOLDER + "/" + appInfo.getAppName()
                                + "_V" + appInfo.getVersionNameApp() + ".apk";
                        FileUtils.copy(appInfo.getSourceDir(), path);
                        uris.add(FileProvider.getUriForFile(getContext(), AppConstant.AUTHORITY, new File(path)));
                    }
                } else {
                    for (App appInfo : infoSelect) {
                        uris.add(FileProvider.getUriForFile(getContext(), AppConstant.AUTHORITY, new File(appInfo.getSourceDir())));
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("*/*");
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_file_apk)));
            } else {
                ToastCompat.makeText(getActivity(),
                        getResources().getString(R.string.messege_choose_file_backup), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hops to the UI thread before touching views, since the presenter may call it from elsewhere.
     * The parameter progressBar shadows the field of the same name.
     */
    @Override
    public void updateProgress(List<App> list, int position, float progressBar) {
        if (list != null && list.size() > 0 && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-checks the position inside the Runnable, because the list could change
                    // before it runs.
                    if (list.size() > 0 && list.size() > position) {
                        App appInfo = list.get(position);
                        // Overall percentage across the batch: for position 1, progressBar 0.5 and
                        // 4 apps, (1 + 0.5) / 4 × 100 = 37.5, rounded to 38. The ratio then reads
                        // "2/4".
                        float progress = ((position + progressBar) / list.size()) * 100;
                        // A null tvRatio means the views are no longer bound, so the update is
                        // skipped.
                        if (tvRatio != null) {
                            tvRatio.setText(position + 1 + "/" + list.size());
                            tvNameApp.setText("" + appInfo.getAppName());
                            backupProgressbar.setProgress(Math.round(progress));
                            ivIconAppBackup.setImageDrawable(appInfo.getAppIcon());
                            tvSizeAppBackup.setText("" + Utils.getFileSizeLabel(appInfo.getSize()));
                        }
                    }
                }
            });
        }
    }

    /**
     * A value of false means the backup finished: a long toast shows the success text with the
     * backup folder path. The panel is hidden immediately, or only after the interstitial closes
     * when ads are enabled. A value of true shows the panel at once.
     */
    @Override
    public void showHideBackupProgress(boolean isShow) {

        if (!isShow) {
            Setting setting = dataManager.getSetting();
            ToastCompat.makeText(getActivity(),
                    getResources().
                            getString(R.string.bachup_apk_susscess) + " " + setting.pathMainFolder, Toast.LENGTH_LONG).show();
            if (config != null && config.isShowInterstitial() && !dataManager.isPurchased()) {
                InterstitialUtils.getInstance().showInterstitialAd(getActivity(), new InterstitialUtils.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        setBackupProgressVisible(isShow);
                    }
                });
            } else {
                setBackupProgressVisible(isShow);
            }
        } else {
            setBackupProgressVisible(isShow);
        }
    }

    @Override
    public void showBackupFailed() {
        // Hides the panel straight away, without an interstitial, after telling the user the
        // backup failed.
        ToastCompat.makeText(getActivity(), getString(R.string.backup_failed), Toast.LENGTH_LONG).show();
        setBackupProgressVisible(false);
    }

    /**
     * Skips the change if the views are no longer bound; otherwise it toggles the panel and clears
     * its contents, whichever direction the change goes.
     */
    private void setBackupProgressVisible(boolean isShow) {
        if (layoutProgress == null) {
            return;
        }
        layoutProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        resetProgress();
    }

    /**
     * Returns the panel to an empty state of "0/0", no name, no icon and a zero size, so the next
     * backup starts clean.
     */
    private void resetProgress() {
        if (tvRatio == null) {
            return;
        }
        tvRatio.setText("0/0");
        tvNameApp.setText("");
        backupProgressbar.setProgress(0);
        ivIconAppBackup.setImageDrawable(null);
        tvSizeAppBackup.setText(Utils.getFileSizeLabel(0L));
    }

    /**
     * Writes this tab's selection count into the matching static counter on MainActivity; the two
     * tabs never write the same field.
     */
    public void setCountSelect() {
        if (isInstalledTab) {
            MainActivity.countInstalledSeclected = appAdapter.getAppInfoSelect().size();
        } else {
            MainActivity.countArchivedSelected = appAdapter.getAppInfoSelect().size();
        }
    }

    /**
     * Counts the adapter's current items, so the result reflects an active search filter rather
     * than the full list.
     */
    public int getSize() {
        return appAdapter.getItems().size();
    }

    /**
     * Hides the banner area once a purchase is recorded; otherwise it rebuilds the ads only when
     * that area is GONE.
     */
    private void updatePurchase() {
        if (dataManager.isPurchased()) {
            layoutBannerAds.setVisibility(View.GONE);
        } else {
            if (layoutBannerAds.getVisibility() == View.GONE) {
                initAds();
            }
        }
    }
}
