/*
 * Main screen that lists installed and archived apps in two tabs, with search, sort, purchase,
 * settings and a rating prompt on exit. initialize binds views, registers with EventBus, injects
 * the presenter and data manager, then checks storage permission; once access is settled,
 * getAllData loads both app lists in the background, zips them into one DataZip and hands it to
 * both tab fragments. Other screens and the fragments talk back through EventBus messages handled
 * in onMessageEvent: count refresh, reload, closing search and purchase state. The static
 * selection counts and isHaveData are shared state: updateCount reads the counts, and the search
 * watcher only broadcasts once a load has finished.
 */
package com.hd.backup.apk.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.tabs.TabLayout;
import com.hd.backup.apk.MyApplication;
import com.hd.backup.apk.R;
import com.hd.backup.apk.data.IDataManager;
import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.ui.base.BaseActivity;
import com.hd.backup.apk.ui.purchase.PurchaseActivity;
import com.hd.backup.apk.ui.setting.SettingsActivity;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.DialogUtil;
import com.hd.backup.apk.utils.EventBusAction;
import com.hd.backup.apk.utils.MessageEvent;
import com.hd.backup.apk.utils.MyAppUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rbNameAsending)
    RadioButton rbNameAsending;
    @BindView(R.id.rbNameDescending)
    RadioButton rbNameDescending;
    @BindView(R.id.rbDateAsending)
    RadioButton rbDateAsending;
    @BindView(R.id.rbDateDescending)
    RadioButton rbDateDescending;
    @BindView(R.id.rbSizeAsending)
    RadioButton rbSizeAsending;
    @BindView(R.id.rbSizeDescending)
    RadioButton rbSizeDescending;
    @BindView(R.id.layoutMain)
    View layoutMain;
    @BindView(R.id.layoutInputText)
    LinearLayout layoutInputText;
    @BindView(R.id.btnSort)
    ImageView btnSort;
    @BindView(R.id.btnPurchase)
    ImageView btnPurchase;
    @BindView(R.id.layoutSortCondition)
    RelativeLayout layoutSortCondition;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnClear)
    ImageView btnClear;
    @BindView(R.id.layoutSearch)
    RelativeLayout layoutSearch;
    @BindView(R.id.tvCountWhenSearch)
    TextView tvCountWhenSearch;

    /**
     * Both stay null until the first successful load assigns them in getAllData, so every use
     * checks for null and for an attached activity.
     */
    private ListAppFragment installedFragment, archivedFragment;
    /**
     * Read by updateCount; when above zero the counter shows "selected/total" instead of just the
     * total.
     */
    public static int countInstalledSeclected;
    public static int countArchivedSelected;
    private TabAdapter tabAdapter;
    /**
     * Order matters: a button's index in this list is the value stored in setting.typeSort, as
     * used by setLayoutSortCondition and saveTypeSort.
     */
    public List<RadioButton> radioButtons = new ArrayList<>();

    @Inject
    MainPresenter presenter;
    @Inject
    IDataManager dataManager;
    private Setting setting;
    /**
     * Latest zipped result of a load; updateCount writes nothing while it is null.
     */
    private DataZip dataZip;
    private Dialog dialogRate;
    /**
     * False from the start of each load until its data arrives; the search watcher posts nothing
     * while it is false.
     */
    private boolean isHaveData;
    private AlertDialog alertDialog;
    /**
     * Last config received through getConfigSuccess; checkVersion reads it.
     */
    private Config config;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Must run before any bound view below is touched.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Fills presenter and dataManager, which every following line relies on.
        MyApplication.getInstance().getAppComponent().inject(this);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The view is attached before getConfig so the presenter can call back into
        // getConfigSuccess.
        presenter.takeView(this);
        presenter.getConfig();
        layoutInputText.setVisibility(View.GONE);
        layoutSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.hideSoftInput(this);
        setting = dataManager.getSetting();
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // Keeps both tab pages alive when either is shown, so both fragments exist to receive
        // data.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Starts the first data load, either directly or once permissions are granted.
        checkPermission();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercased before posting, so subscribers receive the search key in lower case
                // only.
                String keySearch = edtSearch.getText().toString();
                btnClear.setVisibility(TextUtils.isEmpty(keySearch) ? View.GONE : View.VISIBLE);
                // Nothing is posted before a load finishes; getAllData re-posts the current text
                // itself once data arrives.
                if (isHaveData) {
                    EventBus.getDefault().post(new MessageEvent(EventBusAction.SHOW_APK_SEARCH, keySearch.toLowerCase()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(MainActivity.this);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KeyboardUtils.hideSoftInput(MainActivity.this);
                // Points the counter at the page now shown.
                updateCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Replaces the field's initial list; the add order defines the typeSort index of each
        // button.
        radioButtons = new ArrayList<>();
        radioButtons.add(rbNameAsending);
        radioButtons.add(rbNameDescending);
        radioButtons.add(rbDateAsending);
        radioButtons.add(rbDateDescending);
        radioButtons.add(rbSizeAsending);
        radioButtons.add(rbSizeDescending);
        // Every check-state change hides the panel and tries to save; saveTypeSort ignores a
        // checked index that equals the saved one, so repeated callbacks from one change do not
        // trigger a second reload.
        for (RadioButton rb : radioButtons) {
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    layoutSortCondition.setVisibility(View.GONE);
                    saveTypeSort();
                }
            });
        }
        // The purchase button shows only while the app is not purchased.
        btnPurchase.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);

        openPurchaseScreenIfNeeded();
    }

    /**
     * Opens the purchase screen only for a non-purchased user whose open count is exactly 2, when
     * the local config enables IAP and a network connection exists. dataManager.onOpen() is called
     * only on this path.
     */
    private void openPurchaseScreenIfNeeded() {
        if (dataManager.isPurchased()) return;
        if (dataManager.getOpenCount() == 2) {
            if (dataManager.getConfigLocal().isShowIAP()) {
                if (NetworkUtils.isConnected()) {
                    dataManager.onOpen();
                    startActivity(new Intent(this, PurchaseActivity.class));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing are dismissed here so their windows are not left attached to a
        // destroyed activity.
        super.onDestroy();
        if (presenter != null) {
            presenter.dropView();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (dialogRate != null) {
            dialogRate.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so views can be touched directly;
     * actions not matched below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.action.equals(EventBusAction.CLOSE_SEARCH_VIEW)) {
            if (layoutInputText.getVisibility() == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(MainActivity.this);
                layoutInputText.setVisibility(View.GONE);
                // Clearing the text fires the watcher, which posts an empty search once data has
                // loaded.
                edtSearch.setText("");
                layoutSearch.setVisibility(View.VISIBLE);
            }
        } else if (messageEvent.action.equals(EventBusAction.UPDATE_COUNT)) {
            updateCount();
        } else if (messageEvent.action.equals(EventBusAction.RELOAD_DATA)) {
            getAllData();
        } else if (messageEvent.action.equals(EventBusAction.UPDATE_PURCHASE)) {
            updatePurchase();
        }
    }

    /**
     * Picks a path by API level: 33 and above loads at once without asking; 30 to 32 asks for read
     * access only; 29 and below asks for read and write. The composite listener loads data only
     * when no permission was denied, while the snackbar listener shows a message with a settings
     * button when any is denied.
     */
    private void checkPermission() {
        MultiplePermissionsListener dialogMultiplePermissionsListener =
                SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                        .with(layoutMain, R.string.all_permissions_denied_feedback)
                        .withOpenSettingsButton(R.string.permission_rationale_settings_button_text)
                        .build();

        MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.getDeniedPermissionResponses().size() == 0) {
                    presenter.createMainFolder(setting);
                    getAllData();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request straight away without showing a rationale.
                permissionToken.continuePermissionRequest();
            }
        };
        CompositeMultiplePermissionsListener compositeMultiplePermissionsListener = new CompositeMultiplePermissionsListener(permissionsListener, dialogMultiplePermissionsListener);

        PermissionRequestErrorListener errorListener = new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                LogUtils.e("There was an error: " + error.toString());
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            presenter.createMainFolder(setting);
            getAllData();
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(compositeMultiplePermissionsListener)
                    .withErrorListener(errorListener)
                    .check();
        } else {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(compositeMultiplePermissionsListener)
                    .withErrorListener(errorListener)
                    .check();
        }

    }

    /**
     * Clears isHaveData and shows both spinners, then rereads the setting so a newly saved sort
     * type applies. zip waits for one list from each source and combines them; work is subscribed
     * on the io scheduler and observed on the main thread.
     */
    public void getAllData() {
        isHaveData = false;
        if (installedFragment != null && installedFragment.getActivity() != null) {
            installedFragment.showLoading(true);
        }
        if (archivedFragment != null && archivedFragment.getActivity() != null) {
            archivedFragment.showLoading(true);
        }
        setting = dataManager.getSetting();
        // Giving subscribe an error consumer keeps a failed load from reaching RxJava's global
        // error handler.
        Observable.zip(MyAppUtils.getObservableAllApp(this, setting),
                MyAppUtils.getObservableArchivedApp(this, setting), new BiFunction<List<App>, List<App>, DataZip>() {
                    @Override
                    public DataZip apply(List<App> installed, List<App> archived) throws Exception {
                        // The field is set inside the zip function, so updateCount sees the new
                        // data as soon as this runs.
                        dataZip = new DataZip(installed, archived, MyAppUtils.getStrPackageName(installed), MyAppUtils.getStrPackageName(archived));
                        return dataZip;
                    }
                }).doOnNext(new Consumer<DataZip>() {
            @Override
            public void accept(DataZip dataZip) throws Exception {
                isHaveData = true;
                // Positions 0 and 1 match the page indexes checked in updateCount. The update
                // commits the pages at once, so a load that ends before the pager's first layout
                // doesn't add a second pair.
                tabAdapter.startUpdate(viewPager);
                installedFragment = (ListAppFragment) tabAdapter.instantiateItem(viewPager, 0);
                archivedFragment = (ListAppFragment) tabAdapter.instantiateItem(viewPager, 1);
                tabAdapter.finishUpdate(viewPager);
                if (installedFragment != null && installedFragment.getActivity() != null) {
                    installedFragment.setData(dataZip);
                    installedFragment.setCountSelect();
                }
                if (archivedFragment != null && archivedFragment.getActivity() != null) {
                    archivedFragment.setData(dataZip);
                    archivedFragment.setCountSelect();
                }
                // isShown is true only when the search field and all its ancestors are visible; in
                // that case the current text is re-posted so the filter applies to the new lists,
                // otherwise the counter is refreshed.
                if (edtSearch.isShown()) {
                    EventBus.getDefault().post(new MessageEvent(EventBusAction.SHOW_APK_SEARCH, edtSearch.getText().toString().toLowerCase()));
                } else {
                    updateCount();
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // isHaveData stays false after a failure, so typed search text is not posted until
                // a later load succeeds.
                if (installedFragment != null && installedFragment.getActivity() != null) {
                    installedFragment.showLoading(false);
                }
                if (archivedFragment != null && archivedFragment.getActivity() != null) {
                    archivedFragment.showLoading(false);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                }, throwable -> {
                    // doOnError has already stopped the loading spinners.
                });
    }

    @Override
    public void getConfigSuccess(Config config) {
        // Kept both here and app-wide before the version check reads it.
        this.config = config;
        MyApplication.getInstance().setConfig(config);
        checkVersion();
    }

    private void checkVersion() {
        if (config != null) {
            // Compares the config's app version with the installed version code: for example 12
            // against 11 shows the update dialog, while 11 against 11 shows nothing.
            if (config.getVersionApp() > AppUtils.getAppVersionCode()) {
                alertDialog = DialogUtil.showConfirmDialog(this, "Update", "Please update new version!", false, new DialogUtil.DialogListener() {
                    @Override
                    public void positive() {
                        // The positive button opens the likeApp target only when the config gives
                        // a non-empty value.
                        if (config != null && !TextUtils.isEmpty(config.getLikeApp())) {
                            CommonUtil.likeApp(MainActivity.this, config.getLikeApp());
                        }

                    }

                    @Override
                    public void negative() {
                        alertDialog.dismiss();
                    }
                });
            }
        }

    }

    /**
     * Registered enabled in initialize, so back presses go through handleBack instead of the
     * default finish.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            handleBack();
        }
    };

    /**
     * First back while the search bar is open closes it and posts an empty search to reset the
     * lists; otherwise the activity finishes if the user has reviewed, or shows the rating dialog.
     */
    private void handleBack() {
        if (layoutInputText.getVisibility() == View.VISIBLE) {
            KeyboardUtils.hideSoftInput(MainActivity.this);
            layoutInputText.setVisibility(View.GONE);
            layoutSearch.setVisibility(View.VISIBLE);
            edtSearch.setText("");
            EventBus.getDefault().post(new MessageEvent(EventBusAction.SHOW_APK_SEARCH, ""));

        } else {
            if (dataManager.isReviewed()) {
                finish();
            } else {
                showDialogRateUs();
            }
        }
    }

    /**
     * Each call builds a new dialog and replaces the field, which onDestroy dismisses.
     */
    private void showDialogRateUs() {
        dialogRate = new Dialog(this);
        // Android requires window features to be requested before setContentView.
        dialogRate.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogRate.setContentView(R.layout.dialog_rate_us);
        // A transparent window background lets the layout's own shape show.
        dialogRate.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRate.setCanceledOnTouchOutside(true);
        dialogRate.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtils.e("setOnCancelListener");
            }
        });
        // Closing finishes the activity without saving the reviewed flag, so the prompt appears
        // again on a later exit.
        dialogRate.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRate.dismiss();
                finish();
            }
        });
        RatingBar ratingBar = dialogRate.findViewById(R.id.ratingBar);
        dialogRate.findViewById(R.id.btnSubmitRate).setOnClickListener(view -> {
            dialogRate.dismiss();
            // Below four stars opens an email chooser; four or more asks for an in-app review. For
            // example 3.5 goes to email and 4.0 to review; both paths then save the reviewed flag.
            if (ratingBar.getRating() < 4.0F) {
                CommonUtil.sendMail(MainActivity.this, AppConstant.SUBJECT_EMAIL, getResources().getString(R.string.choose_email));
            } else {
                CommonUtil.inAppReview(MainActivity.this);
            }
            dataManager.saveReviewed(true);
        });
        dialogRate.show();
    }

    @OnClick({R.id.btnSort, R.id.btnSearch, R.id.btnClear, R.id.btnSetting, R.id.btnBack,
            R.id.layoutSortCondition, R.id.btnOk, R.id.btnPurchase})
    public void onViewClicked(View view) {
        // One handler serves every view listed in the annotation, dispatched by view id.
        switch (view.getId()) {
            case R.id.btnSort:
                // Checking the saved button fires the listeners that hide the panel, so the panel
                // is made visible only afterwards.
                setLayoutSortCondition();
                layoutSortCondition.setVisibility(View.VISIBLE);
                break;
            case R.id.btnSearch:
                layoutInputText.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                // Runs after the search bar is shown so the count lands in tvCountWhenSearch.
                updateCount();
                edtSearch.requestFocus();
                KeyboardUtils.showSoftInput(this);
                break;
            case R.id.btnSetting:
                // isDoubleClick guards against launching the screen twice from a rapid repeat tap.
                if (CommonUtil.isDoubleClick()) return;
                KeyboardUtils.hideSoftInput(this);
                ActivityUtils.startActivity(this, SettingsActivity.class);
                break;
            case R.id.btnBack:
                // Goes through the dispatcher so the button shares handleBack's behaviour with the
                // system back key.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.btnClear:
                // The text watcher reacts to this by hiding the button and posting the empty
                // search.
                edtSearch.setText("");
                break;
            case R.id.layoutSortCondition:
                // Tapping the overlay outside the options closes the panel without saving.
                layoutSortCondition.setVisibility(View.GONE);
                break;
            case R.id.btnOk:
                layoutSortCondition.setVisibility(View.GONE);
                saveTypeSort();
                break;
            case R.id.btnPurchase:
                if (CommonUtil.isDoubleClick()) return;
                ActivityUtils.startActivity(PurchaseActivity.class);
                break;
        }
    }

    /**
     * Chooses the list for the current page (0 installed, 1 archived) and writes to whichever
     * counter is visible: tvCount in the normal header, tvCountWhenSearch in the search bar. With
     * 3 of 40 selected it shows "3/40"; with none selected, "40". Nothing is written before the
     * first load sets dataZip.
     */
    private void updateCount() {
        if (viewPager.getCurrentItem() == 0) {
            if (installedFragment != null && dataZip != null && dataZip.listInstalledApp != null) {
                if (countInstalledSeclected > 0) {
                    if (tvCount.isShown()) {
                        tvCount.setText(countInstalledSeclected + "/" + installedFragment.getSize());
                    } else if (tvCountWhenSearch.isShown()) {
                        tvCountWhenSearch.setText(countInstalledSeclected + "/" + installedFragment.getSize());
                    }
                } else {
                    if (tvCount.isShown()) {
                        tvCount.setText("" + installedFragment.getSize());
                    } else if (tvCountWhenSearch.isShown()) {
                        tvCountWhenSearch.setText("" + installedFragment.getSize());
                    }

                }
            }
        } else if (viewPager.getCurrentItem() == 1) {
            if (archivedFragment != null && dataZip != null && dataZip.listArchivedApp != null) {
                if (countArchivedSelected > 0) {
                    if (tvCount.isShown()) {
                        tvCount.setText(countArchivedSelected + "/" + archivedFragment.getSize());
                    } else if (tvCountWhenSearch.isShown()) {
                        tvCountWhenSearch.setText(countArchivedSelected + "/" + archivedFragment.getSize());
                    }
                } else {
                    if (tvCount.isShown()) {
                        tvCount.setText("" + archivedFragment.getSize());
                    } else if (tvCountWhenSearch.isShown()) {
                        tvCountWhenSearch.setText("" + archivedFragment.getSize());
                    }
                }
            }
        }
    }

    /**
     * setting.typeSort is used directly as an index into radioButtons, so it must lie between 0
     * and 5.
     */
    private void setLayoutSortCondition() {
        setting = dataManager.getSetting();
        if (setting == null) return;
        if (radioButtons != null) {
            radioButtons.get(setting.typeSort).setChecked(true);
        }
    }

    /**
     * Scans for a checked button whose index differs from the saved sort type; on the first match
     * it saves the new type, reloads the lists and stops. If the checked button matches the saved
     * type, nothing happens.
     */
    private void saveTypeSort() {
        if (radioButtons != null) {
            for (int i = 0; i < radioButtons.size(); i++) {
                if (setting.typeSort != i) {
                    if (radioButtons.get(i).isChecked()) {
                        setting.setTypeSort(i);
                        dataManager.saveSetting(setting);
                        getAllData();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Re-evaluated when an UPDATE_PURCHASE event arrives.
     */
    private void updatePurchase() {
        btnPurchase.setVisibility(dataManager.isPurchased() ? View.GONE : View.VISIBLE);
    }
}
