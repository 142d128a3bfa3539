/*
 * Binds the order list screen's views to its fields and sends clicks on the back icon, the search
 * icon and the three tabs to onViewClicked. Each required view is looked up under the given root.
 * A missing or wrongly typed view fails at bind time, and the error message includes the quoted
 * description. The clicked views are kept here so unbind can remove their listeners after it
 * clears the activity's fields.
 */
package com.altedex.cft.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View ivRightView;

  private View tvTabLeftView;

  private View tvTabMidView;

  private View tvTabRightView;

  private View ivTitleBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the method, because this one view gets a field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debounced listeners ignore a click that arrives before the previous one has been handled, so
    // a quick double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabLeft, "field 'tvTabLeft' and method 'onViewClicked'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tabLeft, "field 'tvTabLeft'", TextView.class);
    tvTabLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabMid, "field 'tvTabMid' and method 'onViewClicked'");
    target.tvTabMid = Utils.castView(view, R.id.tv_tabMid, "field 'tvTabMid'", TextView.class);
    tvTabMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabRight, "field 'tvTabRight' and method 'onViewClicked'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tabRight, "field 'tvTabRight'", TextView.class);
    tvTabRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The back icon has no field in the activity. Only its view is kept, so unbind can clear its
    // listener.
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
    OrderActivity target = this.target;
    // The first unbind sets target to null, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields in the activity gets null.
    target.tvTitle = null;
    target.ivRight = null;
    target.tvTabLeft = null;
    target.tvTabMid = null;
    target.tvTabRight = null;
    target.recyclerView = null;
    target.controller = null;

    // The listeners are removed as well, because each one holds the activity through the captured
    // target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvTabLeftView.setOnClickListener(null);
    tvTabLeftView = null;
    tvTabMidView.setOnClickListener(null);
    tvTabMidView = null;
    tvTabRightView.setOnClickListener(null);
    tvTabRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
