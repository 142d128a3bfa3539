/*
 * Connects IntegralBuyActivity to its layout. The constructor looks up the title, list and price
 * views. It also finds each payment checkbox both as a field and as a click source, and routes
 * eight clickable ids to onViewClicked. The views that only take clicks are kept solely so that
 * unbind can detach their listeners. unbind clears the six activity fields and the eight listeners
 * and can succeed only once.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class IntegralBuyActivity_ViewBinding implements Unbinder {
  private IntegralBuyActivity target;

  /**
   * There is one field per click source, eight in all, and each is released in unbind.
   */
  private View viewIvTitleBack;

  private View viewCbWxPay;

  private View viewCbAliPay;

  private View viewCbYlPay;

  private View viewBtnPay;

  private View viewRlWxPay;

  private View viewRlAliPay;

  private View viewRlBankPay;

  @UiThread
  public IntegralBuyActivity_ViewBinding(IntegralBuyActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralBuyActivity_ViewBinding(final IntegralBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The description names both uses, so the error for a missing cb_wxPay reports the field and
    // the method together.
    view = Utils.findRequiredView(source, R.id.cb_wxPay, "field 'cbWxPay' and method 'onViewClicked'");
    // castView checks that the found view is a CheckBox. A layout with a different widget under
    // this id fails here with a descriptive error, not later in payStatusSelection.
    target.cbWxPay = Utils.castView(view, R.id.cb_wxPay, "field 'cbWxPay'", CheckBox.class);
    viewCbWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_aliPay, "field 'cbAliPay' and method 'onViewClicked'");
    target.cbAliPay = Utils.castView(view, R.id.cb_aliPay, "field 'cbAliPay'", CheckBox.class);
    viewCbAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The third checkbox gets the same field-plus-listener treatment as the other two, so all
    // three are reachable by payStatusSelection.
    view = Utils.findRequiredView(source, R.id.cb_ylPay, "field 'cbYlPay' and method 'onViewClicked'");
    target.cbYlPay = Utils.castView(view, R.id.cb_ylPay, "field 'cbYlPay'", CheckBox.class);
    viewCbYlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, the ids are bound only for clicks and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
    // Rapid repeat clicks are filtered by this debouncing listener, which lowers the chance that a
    // fast double tap on pay sends two buyPoints requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three ids have their own listeners, separate from the checkboxes, and reach the same
    // onViewClicked switch cases as the boxes they pair with.
    view = Utils.findRequiredView(source, R.id.rl_wxPay, "method 'onViewClicked'");
    viewRlWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aliPay, "method 'onViewClicked'");
    viewRlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bankPay, "method 'onViewClicked'");
    viewRlBankPay = view;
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
    IntegralBuyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the six fields set in the constructor. The three checkboxes lose their listeners
    // below through their retained view fields.
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvMoney = null;
    target.cbWxPay = null;
    target.cbAliPay = null;
    target.cbYlPay = null;

    // Clearing every listener stops the retained views from referencing the activity through the
    // anonymous click handlers.
    viewCbWxPay.setOnClickListener(null);
    viewCbWxPay = null;
    viewCbAliPay.setOnClickListener(null);
    viewCbAliPay = null;
    viewCbYlPay.setOnClickListener(null);
    viewCbYlPay = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRlWxPay.setOnClickListener(null);
    viewRlWxPay = null;
    viewRlAliPay.setOnClickListener(null);
    viewRlAliPay = null;
    viewRlBankPay.setOnClickListener(null);
    viewRlBankPay = null;
  }
}
