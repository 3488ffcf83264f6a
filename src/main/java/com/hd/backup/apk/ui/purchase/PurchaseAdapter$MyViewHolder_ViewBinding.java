/*
 * Butter Knife binding for PurchaseAdapter.MyViewHolder. The constructor finds the price,
 * billing-period and container views inside one item view and stores them in the holder's fields,
 * throwing an exception if any is missing or of the wrong type. unbind nulls those fields and
 * rejects a second call.
 */
package com.hd.backup.apk.ui.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.backup.apk.R;
import com.hd.backup.apk.utils.AutoResizeTextView;

public class PurchaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseAdapter.MyViewHolder target;

  @UiThread
  public PurchaseAdapter$MyViewHolder_ViewBinding(PurchaseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AutoResizeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llItemPurchase = Utils.findRequiredViewAsType(source, R.id.llItemPurchase, "field 'llItemPurchase'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PurchaseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvTime = null;
    target.llItemPurchase = null;
  }
}
