/*
 * Butter Knife binding for PurchaseActivity. The constructor looks up each annotated view in the
 * given root, stores it in the activity's field and wires the three clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and the
 * listeners, and it may be called only once.
 */
package com.hd.backup.apk.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hd.backup.apk.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View tvBuyView;

  private View btnStartBasicView;

  private View ivCloseView;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    target.rclItemPurchase = Utils.findRequiredViewAsType(source, R.id.rclItemPurchase, "field 'rclItemPurchase'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession; this comes on
    // top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.inforSub = Utils.findRequiredViewAsType(source, R.id.inforSub, "field 'inforSub'", TextView.class);
    target.tvWarningSub = Utils.findRequiredViewAsType(source, R.id.tvWarningSub, "field 'tvWarningSub'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnStartBasic, "field 'btnStartBasic' and method 'onViewClicked'");
    target.btnStartBasic = view;
    btnStartBasicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ivClose view is stored in the btnClose field.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = view;
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PurchaseActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabDots = null;
    target.rclItemPurchase = null;
    target.tvBuy = null;
    target.inforSub = null;
    target.tvWarningSub = null;
    target.tvTerms = null;
    target.btnStartBasic = null;
    target.btnClose = null;

    // Listeners are removed because each one captures the activity, and clearing them drops that
    // reference from the views.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    btnStartBasicView.setOnClickListener(null);
    btnStartBasicView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
