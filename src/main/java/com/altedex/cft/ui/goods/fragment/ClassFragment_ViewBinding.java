/*
 * Binds the views of a ClassFragment layout to the fragment's fields and routes clicks on
 * editSearch to the fragment's onViewClicked. The constructor looks up each required view under
 * the given root, and ButterKnife's Utils throws if an id is missing or the view has another type.
 * unbind() clears those fields and the listener; it may run once per binding, and a second call
 * finds target null and throws.
 */
package com.altedex.cft.ui.goods.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.google.android.material.textfield.TextInputEditText;
import com.kunminx.linkage.LinkageRecyclerView;
import com.altedex.cft.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Kept only so unbind() can remove the click listener it set.
   */
  private View viewEditSearch;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextInputEditText.class);
    viewEditSearch = view;
    // The debouncing listener ignores further clicks on any debounced view until its re-enable
    // runs on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    target.linkage = Utils.findRequiredViewAsType(source, R.id.linkage, "field 'linkage'", LinkageRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.controller = null;
    target.linkage = null;
    target.refresh = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
  }
}
