/*
 * Injects the search box, result list and state controller into OrderSearchActivity, and sends
 * taps on the back arrow to its no-argument onViewClicked(). unbind() clears those fields and
 * detaches the listener. A layout missing any of these ids makes the lookup throw at bind time.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  private View titleBackView;

  /**
   * Binds against the activity's decor view, so ids are searched for across the whole window.
   */
  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_sarch, "field 'editSearch'", TextInputEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back arrow is kept only so unbind can remove its listener; the activity has no field for
    // it.
    View view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * A second call throws because target was already cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.recyclerView = null;
    target.controller = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
