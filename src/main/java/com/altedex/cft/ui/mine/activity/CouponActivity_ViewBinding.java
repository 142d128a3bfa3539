/*
 * Fills the title, both tab views, the list and the state controller of a CouponActivity. It sends
 * clicks on the left tab, right tab and title back view to one onViewClicked(View), which switches
 * on the view id. Each tab view is both a field and a click source, so it is found once as a View
 * and then cast to TextView. The constructor must run on the UI thread with every id present.
 * unbind may run once; it clears the fields and removes the three listeners.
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

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null marks the bindings as already released.
   */
  private CouponActivity target;

  /**
   * This field and the next two hold the click sources only so unbind can detach their listeners.
   */
  private View viewIvTitleBack;

  private View viewTvTabLeft;

  private View viewTvTabRight;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the search root for all the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both uses, so a missing id is reported against the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_tabLeft, "field 'tvTabLeft' and method 'onViewClicked'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tabLeft, "field 'tvTabLeft'", TextView.class);
    viewTvTabLeft = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap on a tab triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v through so the handler can pick the branch by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabRight, "field 'tvTabRight' and method 'onViewClicked'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tabRight, "field 'tvTabRight'", TextView.class);
    viewTvTabRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back view has no field in the activity. It is kept here only for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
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
    CouponActivity target = this.target;
    // Throws on a second unbind instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.recyclerView = null;
    target.controller = null;

    // Removing the listeners drops the anonymous classes that capture the final target.
    viewTvTabLeft.setOnClickListener(null);
    viewTvTabLeft = null;
    viewTvTabRight.setOnClickListener(null);
    viewTvTabRight = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
