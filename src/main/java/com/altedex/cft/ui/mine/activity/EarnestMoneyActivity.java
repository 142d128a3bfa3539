/*
 * Shows the user's deposit total and deposit records. initData starts two presenter calls with the
 * same user id. detail refreshes the stored user data and the total text; deposit fills the list
 * or shows the empty view. The answers are independent, so the total may appear before or after
 * the list, and a failed detail call leaves the total text as the layout set it.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.data.UserData;
import com.altedex.cft.mobel.EarnestMoneyBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.EarnestMoneyPresent;
import com.altedex.cft.ui.mine.adapter.EarnestMoneyAdapter;

import java.text.DecimalFormat;

import org.apache.commons.collections4.CollectionUtils;

public class EarnestMoneyActivity extends XActivity<EarnestMoneyPresent> {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_totalMoney)
  TextView tvTotalMoney;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.controller)
  XStateController controller;


  /**
   * Always two decimal places: 12.5 becomes "12.50" and 3 becomes "3.00".
   */
  DecimalFormat format = new DecimalFormat("0.00");
  /**
   * Replaced with a new instance on each successful deposit load.
   */
  EarnestMoneyAdapter adapter;

  @Override
  public void initData(Bundle savedInstanceState) {
    initContentLayout();
    controller.showLoading();
    tvTitle.setText("我的定金");
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // Both requests start back to back without waiting for each other.
    getP().detail(PreManager.instance(context).getUserId());
    getP().deposit(PreManager.instance(context).getUserId());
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

  /**
   * Handles only success with code 0. It saves the returned user data through UserData and shows
   * getTotalFront() with a "￥" prefix, so 250 shows as "￥250.00". Any other outcome changes
   * nothing and shows no message.
   */
  public void detail(boolean isSuccess, UserBean bean, NetError error){
    if (isSuccess && bean.getCode() == 0 ){
      UserData.saveUserData(context,bean.getData());
      tvTotalMoney.setText("￥" + format.format(bean.getData().getTotalFront()));
    }
  }

  /**
   * Only this callback chooses between the content and empty views; the total plays no part.
   * Content needs success, code 0 and a non-empty list.
   */
  public void deposit(boolean isSuccess, EarnestMoneyBean bean, NetError error) {
    if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
      showContent(controller);
      adapter = new EarnestMoneyAdapter(bean.getData());
      recyclerView.setAdapter(adapter);
    } else {
      showEmpty(controller);
    }
  }

  @Override
  public EarnestMoneyPresent newP() {
    return new EarnestMoneyPresent();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_earnest_money;
  }

  @OnClick(R.id.iv_title_back)
  public void onViewClicked() {
    finish();
  }
}
