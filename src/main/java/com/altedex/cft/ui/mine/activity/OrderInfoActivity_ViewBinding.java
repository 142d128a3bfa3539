/*
 * Connects OrderInfoActivity's annotated fields to views in its layout and sends taps on the copy
 * and back views to its onViewClicked(View). unbind() undoes both. Each lookup names the field or
 * method it serves, and ButterKnife puts that name in the exception thrown when a required view is
 * missing. So a layout that lacks one of these ids fails at bind time, not later with a null
 * field.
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

import com.altedex.cft.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View tvCopyView;

  private View titleBackView;

  /**
   * Uses the activity's decor view as the root, so each id is searched for in the whole window.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tvLogisticsName'", TextView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNum, "field 'tvLogisticsNum'", TextView.class);
    // The copy view is looked up once and serves both as a field and as a click source. The raw
    // view is kept in tvCopyView so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing one on, so a double tap
    // doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_productPic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_productMoney, "field 'tvProductMoney'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvFrontAmount = Utils.findRequiredViewAsType(source, R.id.tv_frontAmount, "field 'tvFrontAmount'", TextView.class);
    target.tvActualPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_actualPayAmount, "field 'tvActualPayAmount'", TextView.class);
    target.tv_couponMoney = Utils.findRequiredViewAsType(source, R.id.tv_couponMoney, "field 'tv_couponMoney'", TextView.class);
    // The back arrow has no field in the activity. It is looked up only to attach its click
    // handler, and is kept in titleBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once: a second call finds target null and throws. Clearing the fields
   * and listeners keeps the bound views and handlers from holding on to the destroyed activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUser = null;
    target.tvAddress = null;
    target.tvLogisticsName = null;
    target.tvLogisticsNum = null;
    target.tvCopy = null;
    target.ivProductPic = null;
    target.tvProductName = null;
    target.recyclerView = null;
    target.tvProductMoney = null;
    target.tvMsg = null;
    target.tvFrontAmount = null;
    target.tvActualPayAmount = null;
    target.tv_couponMoney = null;

    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
