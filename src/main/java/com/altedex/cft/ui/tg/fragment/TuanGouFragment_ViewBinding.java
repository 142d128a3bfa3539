/*
 * Connects TuanGouFragment's three package-visible view fields to the views with matching ids
 * under source; unbind clears them again. The constructor must run after the layout is inflated,
 * and unbind works only once.
 */
package com.altedex.cft.ui.tg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;

/**
 * Binds the list, the state controller and the refresh layout of TuanGouFragment.
 */
public class TuanGouFragment_ViewBinding implements Unbinder {
  private TuanGouFragment target;

  @UiThread
  public TuanGouFragment_ViewBinding(TuanGouFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanGouFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.controller = null;
    target.refresh = null;
  }
}
