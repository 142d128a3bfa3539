/*
 * Connects ConfigGoodsActivity to its layout. The constructor looks up each required view under
 * source by id and stores it in the activity's matching field. It then wires the back button, the
 * address row and the confirm button to onViewClicked. The three clickable views are also kept
 * here, so that unbind can remove their listeners. unbind clears the activity's fields and
 * listeners, and it works only once.
 */
package com.altedex.cft.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;

public class ConfigGoodsActivity_ViewBinding implements Unbinder {
  private ConfigGoodsActivity target;

  private View viewIvTitleBack;

  private View viewRlAddress;

  private View viewBtnConfig;

  @UiThread
  public ConfigGoodsActivity_ViewBinding(ConfigGoodsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigGoodsActivity_ViewBinding(final ConfigGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpecifcation = Utils.findRequiredViewAsType(source, R.id.tv_goodsSpecifcation, "field 'tvGoodsSpecifcation'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goodsMoney, "field 'tvGoodsMoney'", TextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", TextInputEditText.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnestMoney, "field 'tvEarnestMoney'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewIvTitleBack = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a double tap on confirm does not submit the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
    viewBtnConfig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigGoodsActivity target = this.target;
    // A second call throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUser = null;
    target.tvAddress = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsSpecifcation = null;
    target.tvGoodsMoney = null;
    target.editNote = null;
    target.tvEarnestMoney = null;
    target.tvCoupon = null;
    target.tvTotalMoney = null;

    // Removes the listeners before dropping the views, because each listener holds a reference to
    // target.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewBtnConfig.setOnClickListener(null);
    viewBtnConfig = null;
  }
}
