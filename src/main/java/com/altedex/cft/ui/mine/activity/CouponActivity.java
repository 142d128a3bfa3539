/*
 * Lists the user's coupons under two tabs. When an item posts a ConponEvent on the default
 * EventBus, it opens a goods detail screen. index holds the active tab, 1 for left and 2 for
 * right, and goes into a CouponBody with the user id on the first load and on each tab tap. The
 * presenter answers through coupons, which rebuilds the adapter or shows the empty view. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, so it receives events
 * only in between.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;
import com.altedex.cft.body.CouponBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.ConponEvent;
import com.altedex.cft.mobel.CouponBean;
import com.altedex.cft.present.CouponPresent;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.mine.adapter.CouponAdapter;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponActivity extends XActivity<CouponPresent> {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_tabLeft)
  TextView tvTabLeft;
  @BindView(R.id.tv_tabRight)
  TextView tvTabRight;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.controller)
  XStateController controller;

  CouponAdapter adapter;
  /**
   * The active tab, starting at 1 (left). Only 1 and 2 are ever assigned.
   */
  private int index = 1;

  @Override
  public void initData(Bundle savedInstanceState) {
    // Must run before showLoading so the controller has its custom loading and empty views.
    initContentLayout();
    controller.showLoading();
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    tvTitle.setText("我的代金券");
    // The first request uses index 1, so the left tab's coupons load. Tab colours are set only in
    // btnStyle, not here.
    getP().coupons(PreManager.instance(context).getUserId(), new CouponBody(index));
  }

  /**
   * 设置加载中、空状态布局
   */
  private void initContentLayout() {
    View loadingView = View.inflate(context, R.layout.view_loading, null);
    View emptyView = View.inflate(context, R.layout.layout_state_empty, null);
    controller.loadingView(loadingView);
    controller.emptyView(emptyView);
  }

  @Override
  public CouponPresent newP() {
    return new CouponPresent();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_coupon;
  }

  /**
   * Content needs success, a code of 0 and a non-empty list. Everything else, including a failed
   * call or a null list, shows the empty view. The adapter gets the activity context as well as
   * the data.
   */
  public void coupons(boolean isSuccess, CouponBean bean, NetError error) {
    if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
      showContent(controller);
      adapter = new CouponAdapter(context, bean.getData());
      recyclerView.setAdapter(adapter);
    } else {
      showEmpty(controller);
    }
  }

  @OnClick({R.id.iv_title_back, R.id.tv_tabLeft, R.id.tv_tabRight})
  public void onViewClicked(View view) {
    // Tapping the tab that is already active still restyles and refetches, because index is set
    // without comparing it to the old value.
    switch (view.getId()) {
      case R.id.iv_title_back:
        finish();
        break;
      case R.id.tv_tabLeft:
        index = 1;
        btnStyle();
        break;
      case R.id.tv_tabRight:
        index = 2;
        btnStyle();
        break;
    }
  }


  /**
   * Styles both tabs from index in one pass, then requests coupons for that tab. Example: index 2
   * gives the right tab white text and view_tag_black_right, the left tab text_light_dark and
   * view_circle_tag_black_left, and sends CouponBody(2). The loading view is not shown again, so
   * the old list stays until the answer arrives.
   */
  private void btnStyle() {
    tvTabLeft.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));
    tvTabRight.setTextColor(index == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));
    tvTabLeft.setBackgroundResource(index == 1 ? R.drawable.view_tag_black_left : R.drawable.view_circle_tag_black_left);
    tvTabRight.setBackgroundResource(index == 2 ? R.drawable.view_tag_black_right : R.drawable.view_circle_tag_black_right);
    getP().coupons(PreManager.instance(context).getUserId(), new CouponBody(index));
  }

  @Subscribe
  public void onEvent(ConponEvent event) {
    Bundle bundle = new Bundle();
    bundle.putString("productId", event.getProductId() + "");
    readyGo(GoodsInfoActivity.class, bundle);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registers after super.onCreate. Events are delivered from here until onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering stops the bus from holding the finished activity and delivering events to it.
    EventBus.getDefault().unregister(this);

  }
}
