/*
 * Butter Knife binding for PurchaseFragment. The constructor looks up the icon, title and
 * description views in the given root and assigns them to the fragment's fields, throwing if any
 * is missing or of the wrong type. unbind sets those fields back to null and throws if it has
 * already been called.
 */
package com.hd.backup.apk.ui.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.backup.apk.R;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  @UiThread
  public PurchaseFragment_ViewBinding(PurchaseFragment target, View source) {
    this.target = target;

    target.ivIconPurchase = Utils.findRequiredViewAsType(source, R.id.ivIconPurchase, "field 'ivIconPurchase'", ImageView.class);
    target.tvNamePurchase = Utils.findRequiredViewAsType(source, R.id.tvNamePurchase, "field 'tvNamePurchase'", TextView.class);
    target.tvDesPurchase = Utils.findRequiredViewAsType(source, R.id.tvDesPurchase, "field 'tvDesPurchase'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconPurchase = null;
    target.tvNamePurchase = null;
    target.tvDesPurchase = null;
  }
}
