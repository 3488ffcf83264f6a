/*
 * Connects a ListAppFragment to the views of an inflated layout and later disconnects them. The
 * constructor looks up each required view in source by id and stores it in a fragment field. For
 * six clickable views it also installs a listener that forwards the click to the fragment's
 * onViewClicked, and it keeps those six views here. unbind must follow the constructor and may run
 * only once: it clears the fragment fields and detaches the six listeners, so the layout no longer
 * points back at the fragment.
 */
package com.hd.backup.apk.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.backup.apk.R;

public class ListAppFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private ListAppFragment target;

    /**
     * Each of these views received a click listener and is held only so unbind can remove that
     * listener; each is set in the constructor and cleared in unbind.
     */
    private View view7f090127;
    private View view7f090070;
    private View view7f09012a;
    private View view7f090126;
    private View view7f090129;
    private View view7f09012b;

    public ListAppFragment_ViewBinding(ListAppFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.rvAppList = Utils.findRequiredViewAsType(source, R.id.rvAppList, "field 'rvAppList'", RecyclerView.class);
        target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        View view;
        // llDelete is both stored in a fragment field and wired for clicks, so it is found once,
        // cast separately and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.llDelete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(view, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
        view7f090127 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // the reset it posts after a click. Every bound view calls the same onViewClicked, which
        // must tell them apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBackup, "field 'llBackup' and method 'onViewClicked'");
        target.llBackup = Utils.castView(view, R.id.llBackup, "field 'llBackup'", LinearLayout.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivReload = Utils.findRequiredViewAsType(source, R.id.ivReload, "field 'ivReload'", ImageView.class);
        target.backupProgressbar = Utils.findRequiredViewAsType(source, R.id.backupProgressbar, "field 'backupProgressbar'", ProgressBar.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
        target.tvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'tvRatio'", TextView.class);
        // The field tvNameApp takes the view whose id is tvNameAppBackup.
        target.tvNameApp = Utils.findRequiredViewAsType(source, R.id.tvNameAppBackup, "field 'tvNameApp'", TextView.class);
        target.ivIconAppBackup = Utils.findRequiredViewAsType(source, R.id.ivIconAppBackup, "field 'ivIconAppBackup'", ImageView.class);
        target.tvSizeAppBackup = Utils.findRequiredViewAsType(source, R.id.tvSizeAppBackup, "field 'tvSizeAppBackup'", TextView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.layoutBannerAds = Utils.findRequiredViewAsType(source, R.id.layoutBannerAds, "field 'layoutBannerAds'", LinearLayout.class);
        // The next four views are wired for clicks only; the fragment keeps no field for them, so
        // only this class holds them.
        view = Utils.findRequiredView(source, R.id.llSelectAll, "method 'onViewClicked'");
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReload, "method 'onViewClicked'");
        view7f090129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ListAppFragment target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any later call.
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its layout is gone.
        target.rvAppList = null;
        target.ivSelectAll = null;
        target.tvSelect = null;
        target.tvNoData = null;
        target.llDelete = null;
        target.llBackup = null;
        target.layoutProgress = null;
        target.progressBar = null;
        target.ivReload = null;
        target.backupProgressbar = null;
        target.tvPercent = null;
        target.tvRatio = null;
        target.tvNameApp = null;
        target.ivIconAppBackup = null;
        target.tvSizeAppBackup = null;
        target.swiperefresh = null;
        target.layoutBannerAds = null;

        // Every listener refers to target, so removing each one breaks the link from the view back
        // to the fragment.
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
    }
}
