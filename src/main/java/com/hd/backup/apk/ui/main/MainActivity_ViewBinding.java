/*
 * Connects MainActivity's layout to its fields and its click handler. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the activity. Clickable views
 * also get a debouncing listener that forwards the clicked view to target.onViewClicked, and are
 * kept in private fields so unbind can reach them. unbind reverses everything and may run only
 * once.
 */
package com.hd.backup.apk.ui.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hd.backup.apk.R;

/**
 * Binds MainActivity's view fields and routes clicks on eight views to onViewClicked; unbind
 * reverses both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Views that were given a listener, kept only so unbind can remove it.
   */
  private View viewBtnSort;

  private View viewBtnPurchase;

  private View viewLayoutSortCondition;

  private View viewBtnClear;

  private View viewBtnSearch;

  private View viewBtnSetting;

  private View viewBtnBack;

  private View viewBtnOk;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, lookups search the activity's whole decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field from the quoted text, when the id is missing or the view has
    // another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rbNameAsending = Utils.findRequiredViewAsType(source, R.id.rbNameAsending, "field 'rbNameAsending'", RadioButton.class);
    target.rbNameDescending = Utils.findRequiredViewAsType(source, R.id.rbNameDescending, "field 'rbNameDescending'", RadioButton.class);
    target.rbDateAsending = Utils.findRequiredViewAsType(source, R.id.rbDateAsending, "field 'rbDateAsending'", RadioButton.class);
    target.rbDateDescending = Utils.findRequiredViewAsType(source, R.id.rbDateDescending, "field 'rbDateDescending'", RadioButton.class);
    target.rbSizeAsending = Utils.findRequiredViewAsType(source, R.id.rbSizeAsending, "field 'rbSizeAsending'", RadioButton.class);
    target.rbSizeDescending = Utils.findRequiredViewAsType(source, R.id.rbSizeDescending, "field 'rbSizeDescending'", RadioButton.class);
    // Stored as a plain View, so no cast is made.
    target.layoutMain = Utils.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
    target.layoutInputText = Utils.findRequiredViewAsType(source, R.id.layoutInputText, "field 'layoutInputText'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // kept untyped for its listener.
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", ImageView.class);
    viewBtnSort = view;
    // Ignores clicks that arrive before the reset it posts to the main thread has run, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked tells the buttons apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'onViewClicked'");
    target.btnPurchase = Utils.castView(view, R.id.btnPurchase, "field 'btnPurchase'", ImageView.class);
    viewBtnPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The whole sort row is clickable, not only the icon, so a tap anywhere in it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutSortCondition, "field 'layoutSortCondition' and method 'onViewClicked'");
    target.layoutSortCondition = Utils.castView(view, R.id.layoutSortCondition, "field 'layoutSortCondition'", RelativeLayout.class);
    viewLayoutSortCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only bound: changes to the radio group's checked button are not routed through this class.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", ImageView.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    target.tvCountWhenSearch = Utils.findRequiredViewAsType(source, R.id.tvCountWhenSearch, "field 'tvCountWhenSearch'", TextView.class);
    // These four buttons have no field on MainActivity, so each view is used only for its listener
    // and the message names only the method.
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetting, "method 'onViewClicked'");
    viewBtnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws at once, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as gone.
    this.target = null;

    // The activity's fields are nulled so it no longer holds its views after unbinding.
    target.edtSearch = null;
    target.tvCount = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.rbNameAsending = null;
    target.rbNameDescending = null;
    target.rbDateAsending = null;
    target.rbDateDescending = null;
    target.rbSizeAsending = null;
    target.rbSizeDescending = null;
    target.layoutMain = null;
    target.layoutInputText = null;
    target.btnSort = null;
    target.btnPurchase = null;
    target.layoutSortCondition = null;
    target.radioGroup = null;
    target.btnClear = null;
    target.layoutSearch = null;
    target.tvCountWhenSearch = null;

    // Each listener is removed from its view because the anonymous listener holds the activity;
    // the view field is then dropped.
    viewBtnSort.setOnClickListener(null);
    viewBtnSort = null;
    viewBtnPurchase.setOnClickListener(null);
    viewBtnPurchase = null;
    viewLayoutSortCondition.setOnClickListener(null);
    viewLayoutSortCondition = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnSetting.setOnClickListener(null);
    viewBtnSetting = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
