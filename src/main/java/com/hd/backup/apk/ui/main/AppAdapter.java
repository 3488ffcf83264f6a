/*
 * Lists App entries for either the installed-apps tab or the other tab and reports row taps
 * through AppItemListener. Selection is kept in each App's own selected flag, not in the views.
 * Select-all, unselect-all, the all-selected check and the selected-list query all read or write
 * that flag. setData stores a semicolon-delimited lookup string, and every row bind searches it
 * for the row's package and version to decide whether to show the archived or installed label.
 */
package com.hd.backup.apk.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hd.backup.apk.R;
import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.ui.base.BaseRecyclerViewAdapter;
import com.hd.backup.apk.utils.CommonUtil;
import com.hd.backup.apk.utils.MyTimeUtils;
import com.hd.backup.apk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends BaseRecyclerViewAdapter<App> {
    private AppItemListener listener;
    /**
     * This flag picks the action icon and which status label a row may show, and it is fixed at
     * construction.
     */
    private boolean isInstalledTab;
    /**
     * The lookup string is searched for ";package;version;" entries. It is assigned only through
     * setData and read on every row bind.
     */
    private String strApp;

    public AppAdapter(Context context, List<App> listApp, boolean isInstalledTab, AppItemListener listener) {
        super(context, listApp);
        this.isInstalledTab = isInstalledTab;
        this.listener = listener;
    }

    /**
     * This returns true for an empty list, because no item fails the check.
     */
    public boolean isSelectAll() {
        for (int i = 0; i < getItems().size(); i++) {
            if (!getItem(i).isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_app;
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    public void selectAllApp() {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                getItem(i).setSelected(true);
            }
            // A single full refresh after the loop rebinds every checkbox from the updated flags.
            notifyDataSetChanged();
        }catch (Exception ignored){}
    }

    public void unSelectAllApp() {
        try {
            for (int i = 0; i < getItemCount(); i++) {
                getItem(i).setSelected(false);
            }
            notifyDataSetChanged();
        }catch (Exception ignored){}
    }

    /**
     * The new list holds the same App objects, in adapter order, so changes made to them also show
     * in the adapter.
     */
    public List<App> getAppInfoSelect() {
        List<App> listAppSelect = new ArrayList<>();
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).isSelected()) {
                listAppSelect.add(getItems().get(i));
            }
        }
        return listAppSelect;
    }

    /**
     * strApp is stored before setList, so any rebinding that setList triggers already sees the new
     * string.
     */
    public void setData(List<App> listApp, String strApp) {
        this.strApp = strApp;
        setList(listApp);
    }

    public class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.ivIconApp)
        ImageView ivIconApp;
        @BindView(R.id.tvAppName)
        TextView tvAppName;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tvVersion)
        TextView tvVersion;
        @BindView(R.id.tvSize)
        TextView tvSize;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvArchived)
        TextView tvArchived;
        @BindView(R.id.tvInstalled)
        TextView tvInstalled;
        @BindView(R.id.btnBackup)
        ImageView btnBackup;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Fills the row from the App and sets the checkbox from its selected flag. It then uses
         * the tab to choose the icon and which one of the two status labels can become visible.
         */
        @Override
        public void setData(App appInfo) {
            ivIconApp.setImageDrawable(appInfo.getAppIcon());
            tvAppName.setText(appInfo.getAppName());
            tvVersion.setText("v" + appInfo.getVersionNameApp());
            tvSize.setText(Utils.getFileSizeLabel(appInfo.getSize()));
            tvDate.setText(MyTimeUtils.milliSecondsToDateFormat(appInfo.getDate()));
            checkbox.setChecked(appInfo.isSelected());
            if (isInstalledTab) {
                btnBackup.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_backup_white));
                // The semicolons around both values make the match exact. For package a.b at
                // version 1.0, the entry ";a.b;1.0;" matches, but ";a.b;1.0.1;" and ";xa.b;1.0;"
                // do not.
                boolean isBackup = strApp.contains(";" + appInfo.getAppPackageName() + ";" +
                        appInfo.getVersionNameApp() + ";");
                tvArchived.setVisibility(isBackup ? View.VISIBLE : View.GONE);
                tvInstalled.setVisibility(View.GONE);
            } else {
                btnBackup.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_install));
                boolean isInstalled = strApp.contains(";" + appInfo.getAppPackageName() + ";" +
                        appInfo.getVersionNameApp() + ";");
                tvArchived.setVisibility(View.GONE);
                tvInstalled.setVisibility(isInstalled ? View.VISIBLE : View.GONE);
            }
        }

        @OnClick({R.id.layoutItem, R.id.llBackup, R.id.llDelete, R.id.llShare})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.layoutItem:
                    // Toggling the checkbox directly avoids a rebind. The App flag is flipped to
                    // match it, and then the listener is told that the selection changed.
                    checkbox.setChecked(!checkbox.isChecked());
                    App info = getItem(getLayoutPosition());
                    info.setSelected(!info.isSelected());
                    listener.selectItem();
                    break;
                case R.id.llBackup:
                    // A tap that CommonUtil.isDoubleClick flags is dropped for backup and delete.
                    // Share has no such check.
                    if (CommonUtil.isDoubleClick()) {
                        break;
                    }
                    listener.backupOrInstall(getItem(getLayoutPosition()));
                    break;
                case R.id.llDelete:
                    if (CommonUtil.isDoubleClick()) {
                        break;
                    }
                    listener.deleteOrUninstall(getItem(getLayoutPosition()));
                    break;
                case R.id.llShare:
                    listener.share(getItem(getLayoutPosition()));
                    break;
            }
        }
    }

    /**
     * These callbacks receive taps from the rows. For the three action methods, the meaning of the
     * tapped App depends on the tab the adapter was built for.
     */
    public interface AppItemListener {
        void selectItem();

        void backupOrInstall(App appInfo);

        void deleteOrUninstall(App appInfo);

        void share(App appInfo);

    }
}
