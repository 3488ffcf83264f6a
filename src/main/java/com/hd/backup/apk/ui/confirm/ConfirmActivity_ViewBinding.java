/*
 * ButterKnife binding for ConfirmActivity. The constructor finds each view by id in the source
 * view, stores it in an activity field, and throws if a required view is missing. btnOk and
 * btnCancel both send clicks to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.hd.backup.apk.ui.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.backup.apk.R;

public class ConfirmActivity_ViewBinding implements Unbinder {
  private ConfirmActivity target;

  /**
   * The buttons are kept so that unbind can remove their listeners.
   */
  private View btnOkView;

  private View btnCancelView;

  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    // The window decor view is the default source, so the content view must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.llAsk = Utils.findRequiredViewAsType(source, R.id.llAsk, "field 'llAsk'", LinearLayout.class);
    target.tvNoti = Utils.findRequiredViewAsType(source, R.id.tvNoti, "field 'tvNoti'", TextView.class);
    View view;
    // Both buttons share one handler, which has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.ivAppIcon = null;
    target.tvMessage = null;
    target.llAsk = null;
    target.tvNoti = null;

    // Removing the listeners also drops their references to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
