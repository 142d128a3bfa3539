/*
 * Connects a DepositPayActivity to its inflated views. The constructor finds each view by id under
 * the source view, assigns the ones the activity keeps as fields, and attaches a click listener
 * that forwards to the activity. The clickable views are also kept in this object's own fields so
 * that unbind can later detach their listeners. Construction belongs on the UI thread after the
 * layout is set. unbind may run only once, after which the activity's bound fields are null.
 */
package com.altedex.cft.ui.goods.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

/**
 * Wires DepositPayActivity's views and click handlers; every id here must exist in the layout, or
 * binding throws naming the field or method.
 */
public class DepositPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private DepositPayActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; the three check boxes are also
   * stored on the activity, the other five are not.
   */
  private View cbWxPayView;
  private View cbAliPayView;
  private View cbBankView;
  private View ivTitleBackView;
  private View rlWxPayView;
  private View rlAliPayView;
  private View rlBankView;
  private View btnPayView;

  @UiThread
  public DepositPayActivity_ViewBinding(DepositPayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositPayActivity_ViewBinding(final DepositPayActivity target, View source) {
    this.target = target;

    View view;
    // Text views bound with a type check only; they get no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Each check box gets a field and a click handler from one lookup, and the description names
    // both so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.cb_wxPay, "field 'cbWxPay' and method 'onViewClicked'");
    target.cbWxPay = Utils.castView(view, R.id.cb_wxPay, "field 'cbWxPay'", CheckBox.class);
    cbWxPayView = view;
    // Every listener here calls the same onViewClicked(View), so the activity tells the sources
    // apart by the view it receives, such as its id. DebouncingOnClickListener drops a click that
    // arrives while another bound click is still being handled in the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_aliPay, "field 'cbAliPay' and method 'onViewClicked'");
    target.cbAliPay = Utils.castView(view, R.id.cb_aliPay, "field 'cbAliPay'", CheckBox.class);
    cbAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bank, "field 'cbBank' and method 'onViewClicked'");
    target.cbBank = Utils.castView(view, R.id.cb_bank, "field 'cbBank'", CheckBox.class);
    cbBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon and the three rows are bound for clicks only, so the lookup checks that the
    // view exists but not its type.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxPay, "method 'onViewClicked'");
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aliPay, "method 'onViewClicked'");
    rlAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPayActivity target = this.target;
    // A second unbind fails fast here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as released before the views are detached.
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.cbWxPay = null;
    target.cbAliPay = null;
    target.cbBank = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity it forwards to and the view would otherwise keep it reachable.
    cbWxPayView.setOnClickListener(null);
    cbWxPayView = null;
    cbAliPayView.setOnClickListener(null);
    cbAliPayView = null;
    cbBankView.setOnClickListener(null);
    cbBankView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    rlAliPayView.setOnClickListener(null);
    rlAliPayView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
