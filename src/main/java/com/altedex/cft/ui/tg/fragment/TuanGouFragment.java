/*
 * Lists the group buys that the signed-in user has joined. MyGroupPresent answers each request by
 * calling back into myGroups with a success flag, the reply and an error. The same request is sent
 * from three places: the first bind, a pull on the refresh layout, and the tab being shown again.
 * Each request carries the stored user id and a new MyGroupBody. The callback always stops the
 * refresh spinner, then switches the XStateController to the list or to the empty view.
 */
package com.altedex.cft.ui.tg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;
import com.altedex.cft.body.MyGroupBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.present.MyGroupPresent;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;
import com.altedex.cft.ui.mine.adapter.CollectionAdapter;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Third tab: the group buys the user has joined. Pull to refresh, or showing the tab again,
 * reloads them; a row opens GoodsInfoActivity for its product.
 */
public class TuanGouFragment extends XFragment<MyGroupPresent> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading and empty views are registered before showLoading, so this call and the
        // showEmpty or showContent calls in myGroups have views to switch among.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
        controller.showLoading();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The listener reads the user id from PreManager again on every pull, so it sends whoever
        // is signed in at that moment rather than the id from when the fragment was bound.
        refresh.setOnRefreshListener(() -> getP().myGroups(PreManager.instance(context).getUserId(), new MyGroupBody()));
        // The first load; the controller stays on the loading view until myGroups answers.
        getP().myGroups(PreManager.instance(context).getUserId(), new MyGroupBody());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The list is reloaded each time the tab is shown again.
        if (!hidden) {
            getP().myGroups(PreManager.instance(context).getUserId(), new MyGroupBody());
        }
    }

    @Override
    public MyGroupPresent newP() {
        return new MyGroupPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tuangou;
    }

    /**
     * Any failed reply shows the empty view: isSuccess false, a non-zero code, or a null or empty
     * data list; error is never read. The spinner is stopped first so that it ends on both paths,
     * and the call is harmless when the load did not come from a pull.
     */
    public void myGroups(boolean isSuccess, GoodsListBean bean, NetError error) {
        refresh.setRefreshing(false);
        if (isSuccess && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            // Each successful reply builds a new adapter, which replaces the old list instead of
            // updating it.
            CollectionAdapter adapter = new CollectionAdapter(bean.getData());
            recyclerView.setAdapter(adapter);
            // The lambda captures this reply's bean, so position indexes the same list the adapter
            // shows. The product id is turned into text with + "" (a numeric id 42 becomes "42")
            // and passed under the key "productId".
            adapter.setOnItemClickListener((a, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getData().get(position).getProductId() + "");
                readyGo(GoodsInfoActivity.class, bundle);
            });
        } else {
            showEmpty(controller);
        }
    }
}
