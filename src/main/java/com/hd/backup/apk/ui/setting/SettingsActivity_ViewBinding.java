/*
 * Binds SettingsActivity's view fields to views in its layout and sends clicks on eight views to
 * onViewClicked. The constructor looks up each required view by id, casts the ones that back
 * fields, and keeps every clickable view so that unbind can remove its listener. unbind clears the
 * activity's fields and those listeners, and works only once per binding object.
 */
package com.hd.backup.apk.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.backup.apk.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings are already cleared.
   */
  private SettingsActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View keepOldVersionView;

  private View showSystemView;

  private View autoBackupView;

  private View btnPurchaseView;

  private View btnBackView;

  private View changePathView;

  private View btnMoreView;

  private View btnPrivacyOptionsView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not found, naming the quoted field in its
    // message.
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.swKeepOldVersion, "field 'swKeepOldVersion' and method 'onViewClicked'");
    // castView checks the widget type, so a layout that uses another class for this id fails at
    // bind time, not at first use.
    target.swKeepOldVersion = Utils.castView(view, R.id.swKeepOldVersion, "field 'swKeepOldVersion'", Switch.class);
    keepOldVersionView = view;
    // The debouncing listener ignores a click that follows one still being handled, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swShowSystem, "field 'swShowSystem' and method 'onViewClicked'");
    target.swShowSystem = Utils.castView(view, R.id.swShowSystem, "field 'swShowSystem'", Switch.class);
    showSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.swAutoBackup, "field 'swAutoBackup' and method 'onViewClicked'");
    target.swAutoBackup = Utils.castView(view, R.id.swAutoBackup, "field 'swAutoBackup'", Switch.class);
    autoBackupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // swConfirm and swNoti get no click listener; the activity reads their state only when it
    // saves.
    target.swConfirm = Utils.findRequiredViewAsType(source, R.id.swConfirm, "field 'swConfirm'", Switch.class);
    target.swNoti = Utils.findRequiredViewAsType(source, R.id.swNoti, "field 'swNoti'", Switch.class);
    target.layoutAutoBackup = Utils.findRequiredViewAsType(source, R.id.layoutAutoBackup, "field 'layoutAutoBackup'", LinearLayout.class);
    target.layoutParentAutoBackup = Utils.findRequiredViewAsType(source, R.id.layoutParentAutoBackup, "field 'layoutParentAutoBackup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'onViewClicked'");
    target.btnPurchase = Utils.castView(view, R.id.btnPurchase, "field 'btnPurchase'", ImageView.class);
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutNativeAds = Utils.findRequiredViewAsType(source, R.id.layoutNativeAds, "field 'layoutNativeAds'", RelativeLayout.class);
    target.layoutPrivacyOptions = Utils.findRequiredViewAsType(source, R.id.layoutPrivacyOptions, "field 'layoutPrivacyOptions'", LinearLayout.class);
    // These four views back no activity field; only their listeners tie them to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePath, "method 'onViewClicked'");
    changePathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacyOptions, "method 'onViewClicked'");
    btnPrivacyOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of running on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPath = null;
    target.swKeepOldVersion = null;
    target.swShowSystem = null;
    target.swAutoBackup = null;
    target.swConfirm = null;
    target.swNoti = null;
    target.layoutAutoBackup = null;
    target.layoutParentAutoBackup = null;
    target.btnPurchase = null;
    target.layoutNativeAds = null;
    target.layoutPrivacyOptions = null;

    // Removing the listeners drops the references from the views back to the activity.
    keepOldVersionView.setOnClickListener(null);
    keepOldVersionView = null;
    showSystemView.setOnClickListener(null);
    showSystemView = null;
    autoBackupView.setOnClickListener(null);
    autoBackupView = null;
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    changePathView.setOnClickListener(null);
    changePathView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnPrivacyOptionsView.setOnClickListener(null);
    btnPrivacyOptionsView = null;
  }
}
