/*
 * Binds an AppAdapter.MyViewHolder to its item view. The constructor looks up nine child views and
 * stores them in the holder's fields. It also attaches debouncing click listeners to four
 * containers, and each listener forwards to the holder's onViewClicked. unbind undoes both steps:
 * it clears the holder's fields and detaches the listeners. It may run once per binding, and a
 * second call throws IllegalStateException.
 */
package com.hd.backup.apk.ui.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.backup.apk.R;

public class AppAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound, and unbind nulls it; a null value is how unbind detects that
     * the bindings were already cleared.
     */
    private AppAdapter.MyViewHolder target;

    /**
     * This field and the three below keep the four clickable containers, so unbind can remove
     * their listeners after the holder's own fields are cleared.
     */
    private View viewLayoutItem;

    private View viewBackup;

    private View viewDelete;

    private View viewShare;

    public AppAdapter$MyViewHolder_ViewBinding(final AppAdapter.MyViewHolder target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType fails if the id is missing from source or the view
        // has a different type, and the quoted text names the field in that error.
        target.ivIconApp = Utils.findRequiredViewAsType(source, R.id.ivIconApp, "field 'ivIconApp'", ImageView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvArchived = Utils.findRequiredViewAsType(source, R.id.tvArchived, "field 'tvArchived'", TextView.class);
        target.tvInstalled = Utils.findRequiredViewAsType(source, R.id.tvInstalled, "field 'tvInstalled'", TextView.class);
        target.btnBackup = Utils.findRequiredViewAsType(source, R.id.btnBackup, "field 'btnBackup'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutItem, "method 'onViewClicked'");
        viewLayoutItem = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a fast double tap on the row calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The backup, delete and share containers are wired the same way, and onViewClicked tells
        // the four apart by view id.
        view = Utils.findRequiredView(source, R.id.llBackup, "method 'onViewClicked'");
        viewBackup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDelete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AppAdapter.MyViewHolder target = this.target;
        // This guard makes a repeated unbind fail loudly instead of dereferencing fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later call hits the check above.
        this.target = null;

        target.ivIconApp = null;
        target.tvAppName = null;
        target.checkbox = null;
        target.tvVersion = null;
        target.tvSize = null;
        target.tvDate = null;
        target.tvArchived = null;
        target.tvInstalled = null;
        target.btnBackup = null;

        // Removing the listeners means a late click can no longer reach onViewClicked on a holder
        // whose view fields are now null.
        viewLayoutItem.setOnClickListener(null);
        viewLayoutItem = null;
        viewBackup.setOnClickListener(null);
        viewBackup = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
