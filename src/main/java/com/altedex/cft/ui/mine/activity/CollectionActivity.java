/*
 * Shows the signed-in user's saved goods as a list and opens a goods detail screen for a tapped
 * item. initData sets up the loading and empty views, shows loading and asks the presenter for the
 * list by user id. The presenter answers through collectList, which either builds a new adapter or
 * shows the empty view. onRestart fetches the list again, so coming back from the detail screen
 * reloads it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.present.CollectionPresent;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.mine.adapter.CollectionAdapter;

import org.apache.commons.collections4.CollectionUtils;

public class CollectionActivity extends XActivity<CollectionPresent> {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.controller)
  XStateController controller;
  /**
   * Replaced with a new instance on each successful load rather than updated in place.
   */
  CollectionAdapter adapter;

  @Override
  public void initData(Bundle savedInstanceState) {
    // Must run before showLoading so the controller uses these custom loading and empty views.
    initContentLayout();
    controller.showLoading();
    tvTitle.setText("我的收藏");
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // The result arrives later through collectList. Until then the loading view stays up.
    getP().collectList(PreManager.instance(context).getUserId());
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
  protected void onRestart() {
    super.onRestart();
    // Reloads on every return to this screen, so items changed elsewhere show up.
    getP().collectList(PreManager.instance(context).getUserId());

  }

  /**
   * Presenter callback. Content needs success, a code of 0 and a non-empty list; a failure,
   * another code, or a null or empty list shows the empty view. bean is read only when isSuccess
   * is true, thanks to short-circuiting.
   */
  public void collectList(boolean isSuccess, GoodsListBean bean, NetError error) {
    if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
      showContent(controller);
      adapter = new CollectionAdapter(bean.getData());
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          Bundle bundle = new Bundle();
          // Reads the item from the bean captured by this listener, so positions match the list
          // the adapter was built from. Concatenating with "" turns the id into a String:
          // productId 42 becomes "42".
          bundle.putString("productId", bean.getData().get(position).getProductId() + "");
          readyGo(GoodsInfoActivity.class, bundle);
        }
      });
    } else {
      showEmpty(controller);
    }
  }

  @Override
  public CollectionPresent newP() {
    return new CollectionPresent();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_collection;
  }

  @OnClick(R.id.iv_title_back)
  public void onViewClicked() {
    finish();
  }
}
