/*
 * Connects SelectedAddressActivity's layout to its fields and click handler. The constructor looks
 * up each view by id and stores it in the activity, and unbind clears those fields and listeners.
 * Clicks on tv_right and iv_title_back both go to onViewClicked through debouncing listeners,
 * which suppress rapid repeated taps.
 */
package com.altedex.cft.ui.goods.activity;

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

public class SelectedAddressActivity_ViewBinding implements Unbinder {
  private SelectedAddressActivity target;

  private View tvRightView;
  private View ivTitleBackView;

  @UiThread
  public SelectedAddressActivity_ViewBinding(SelectedAddressActivity target) {
    // Binds against the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedAddressActivity_ViewBinding(final SelectedAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the quoted text names the field in the error
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back button has no field; it is looked up only so the click handler can be attached.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    SelectedAddressActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.controller = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
