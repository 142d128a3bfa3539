/*
 * Connects IntegralActivity to its layout. The constructor looks up the three views the activity
 * keeps in fields and wires the back, help and buy buttons to its onViewClicked. unbind reverses
 * all of it. Every lookup is required, so a layout that lacks one of these ids fails at binding
 * time instead of leaving a null field.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * The button views are kept only so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewIvHelp;

  private View viewBtnBuyIntegral;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integralNum, "field 'tvIntegralNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buyIntegral, "method 'onViewClicked'");
    viewBtnBuyIntegral = view;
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
    IntegralActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegralNum = null;
    target.recyclerView = null;
    target.controller = null;

    // Removing the listeners stops the retained views from referencing the activity through the
    // anonymous click handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
    viewBtnBuyIntegral.setOnClickListener(null);
    viewBtnBuyIntegral = null;
  }
}
