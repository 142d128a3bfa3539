/*
 * Binds CodeShareActivity's annotated view fields through ButterKnife. The constructor looks up
 * each view by id in a source view and assigns it to the matching activity field; unbind clears
 * the same fields and lets the binding be released only once.
 */
package com.altedex.cft.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class CodeShareActivity_ViewBinding implements Unbinder {
  private CodeShareActivity target;

  @UiThread
  public CodeShareActivity_ViewBinding(CodeShareActivity target) {
    // The one-argument form searches the window's decor view, so every bound id must sit somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeShareActivity_ViewBinding(CodeShareActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup fail with an error naming the
    // field given in the quoted description.
    target.ivTopGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_topGoodsPic, "field 'ivTopGoodsPic'", ImageView.class);
    target.tvTopGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_topGoodsName, "field 'tvTopGoodsName'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goodsType, "field 'tvGoodsType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tvRealPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_userPic, "field 'ivUserPic'", ImageView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.tv_after, "field 'tvAfter'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llUserCode = Utils.findRequiredViewAsType(source, R.id.ll_userCode, "field 'llUserCode'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
    target.tv_topStr = Utils.findRequiredViewAsType(source, R.id.tv_topStr, "field 'tv_topStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeShareActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; any use after unbind sees
    // null.
    target.ivTopGoodsPic = null;
    target.tvTopGoodsName = null;
    target.tvGoodsType = null;
    target.tvNum = null;
    target.tvRealPrice = null;
    target.tvOldPrice = null;
    target.ivUserPic = null;
    target.tvPm = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvPhone = null;
    target.tvPre = null;
    target.tvAfter = null;
    target.tvScore = null;
    target.llUserCode = null;
    target.ivCode = null;
    target.ll = null;
    target.tv_topStr = null;
  }
}
