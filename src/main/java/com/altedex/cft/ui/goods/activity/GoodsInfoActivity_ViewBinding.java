/*
 * Connects a GoodsInfoActivity to its views. The constructor looks each id up under the source
 * view, stores the views the activity keeps as typed fields, and attaches listeners that forward
 * taps to one handler. Eight clickable views are held in this object's fields; six of them are
 * also activity fields, while the back and service icons are not. unbind clears the activity's
 * twenty-one view fields, then detaches and drops the eight listeners, and may run only once.
 */
package com.altedex.cft.ui.goods.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;
import com.youth.banner.Banner;

/**
 * Binds GoodsInfoActivity's views. The eight clickable views all go to onViewClicked(View).
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second release.
   */
  private GoodsInfoActivity target;

  /**
   * Each of these eight references exists only so unbind can find the view again and remove its
   * listener.
   */
  private View viewBtnPay;

  private View viewBtnOption;

  private View viewTvTabLeft;

  private View viewTvTabMid;

  private View viewTvTabRight;

  private View viewIvCollection;

  private View viewIvBack;

  private View viewIvService;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Searches from the decor view, so setContentView must already have run or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // The field and the click handler share one lookup; castView then checks that the view is a
    // Button, and the description names the field so a type mismatch points at btn_pay.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewBtnPay = view;
    // Listeners capture the final target parameter rather than this.target, so they keep working
    // after construction and only stop once unbind detaches them. The debouncing base class drops
    // a tap that arrives while another bound tap is still in the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and attaches nothing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_option, "field 'btnOption' and method 'onViewClicked'");
    target.btnOption = Utils.castView(view, R.id.btn_option, "field 'btnOption'", Button.class);
    viewBtnOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTgTag = Utils.findRequiredViewAsType(source, R.id.tv_tgTag, "field 'tvTgTag'", TextView.class);
    target.tvTgData = Utils.findRequiredViewAsType(source, R.id.tv_tgData, "field 'tvTgData'", TextView.class);
    target.tvTgPrice = Utils.findRequiredViewAsType(source, R.id.tv_tgPrice, "field 'tvTgPrice'", TextView.class);
    target.tvTotalTGNum = Utils.findRequiredViewAsType(source, R.id.tv_totalTGNum, "field 'tvTotalTGNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvRemainderNum = Utils.findRequiredViewAsType(source, R.id.tv_remainderNum, "field 'tvRemainderNum'", TextView.class);
    // The three tab labels are separate click targets that each pass themselves as v, so
    // onViewClicked must switch on the clicked view to tell the tabs apart.
    view = Utils.findRequiredView(source, R.id.tv_tabLeft, "field 'tvTabLeft' and method 'onViewClicked'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tabLeft, "field 'tvTabLeft'", TextView.class);
    viewTvTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tabMid, "field 'tvTabMid' and method 'onViewClicked'");
    target.tvTabMid = Utils.castView(view, R.id.tv_tabMid, "field 'tvTabMid'", TextView.class);
    viewTvTabMid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // The state controller and the banner are library view classes; the type check fails if the
    // layout puts a different class under the same id.
    target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
    // The collection icon is both a field and a click target, so the activity can reach it
    // directly and also receive its taps.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tvRealPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tvGoodsName'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerViewGoods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The back and service icons bind only the method, so no field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The service icon, like the back icon, is stored only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    viewIvService = view;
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
    GoodsInfoActivity target = this.target;
    // Throws on a second call before any field is touched, so a double release is caught instead
    // of reaching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared in the order they were bound; the two method-only icons have no
    // field to clear.
    target.btn_pay = null;
    target.recyclerView = null;
    target.btnOption = null;
    target.tvTgTag = null;
    target.tvTgData = null;
    target.tvTgPrice = null;
    target.tvTotalTGNum = null;
    target.progressBar = null;
    target.tvRemainderNum = null;
    target.tvTabLeft = null;
    target.tvTabMid = null;
    target.tvTabRight = null;
    target.llProgress = null;
    target.controller = null;
    target.ivCollection = null;
    target.tvOldPrice = null;
    target.tvRealPrice = null;
    target.tvGoodsName = null;
    target.web = null;
    target.recyclerViewGoods = null;
    target.banner = null;

    // Removing each listener ends the anonymous class's hold on the activity; the view fields are
    // then nulled so this binding keeps no views either.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnOption.setOnClickListener(null);
    viewBtnOption = null;
    viewTvTabLeft.setOnClickListener(null);
    viewTvTabLeft = null;
    viewTvTabMid.setOnClickListener(null);
    viewTvTabMid = null;
    viewTvTabRight.setOnClickListener(null);
    viewTvTabRight = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvService.setOnClickListener(null);
    viewIvService = null;
  }
}
