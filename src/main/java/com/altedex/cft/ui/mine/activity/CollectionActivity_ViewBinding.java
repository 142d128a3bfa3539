/*
 * Fills the title, list and state-controller fields of a CollectionActivity from its view tree. It
 * sends clicks on the title back view to onViewClicked(), which takes no arguments. unbind clears
 * those fields and the listener once; a second call throws.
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

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View viewIvTitleBack;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back view has no field. It is stored only so unbind can clear its listener.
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
    CollectionActivity target = this.target;
    // Null here means bindings were already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.controller = null;

    // Detaching the listener drops the anonymous class that holds the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
