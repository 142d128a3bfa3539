/*
 * Fills the title, total, list and controller fields of an EarnestMoneyActivity from its view
 * tree. It sends taps on the title back view to onViewClicked(), which takes no arguments. Every
 * lookup is required, so a layout missing any of these ids fails in the constructor. unbind may
 * run once and clears every field and the listener.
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

public class EarnestMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private EarnestMoneyActivity target;

  private View viewIvTitleBack;

  @UiThread
  public EarnestMoneyActivity_ViewBinding(EarnestMoneyActivity target) {
    // Searches from the decor view, so ids anywhere in the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnestMoneyActivity_ViewBinding(final EarnestMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back view is not stored in the activity. It is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnestMoneyActivity target = this.target;
    // Throws if bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTotalMoney = null;
    target.recyclerView = null;
    target.controller = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
