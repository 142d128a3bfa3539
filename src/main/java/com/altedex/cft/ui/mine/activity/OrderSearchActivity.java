/*
 * Searches the user's orders by product name. Pressing the keyboard's search action hides the
 * keyboard, shows the loading view and asks the presenter for matching orders. The reply comes
 * back through orderList(). A non-empty result replaces the list and its adapter, and tapping an
 * order opens OrderInfoActivity with that order's id. Any other outcome shows the empty view,
 * which is also the state the screen starts in.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.OrderBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.present.OrderSearchPresent;
import com.altedex.cft.ui.mine.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OrderSearchActivity extends XActivity<OrderSearchPresent> {

    @BindView(R.id.edit_sarch)
    TextInputEditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * Installs the loading and empty layouts into the state controller. initData calls this before
     * showEmpty so the empty state has a view to display.
     */
    private void initContentLayout() {
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    String productName = "";
    OrderAdapter adapter;
    /**
     * Replaced by each successful result. The item click listener reads this field at tap time, so
     * positions always refer to the latest list.
     */
    List<OrderBean.Order> datas = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        showEmpty(controller);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled and consumed. Returning false for other actions
            // leaves the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                hideKeyboard(v);
                // No trimming or empty check is done here, so an empty box still sends a search
                // with an empty product name.
                productName = editSearch.getText().toString();
                //搜尋
                selectData();
                return true;
            }
            return false;
        });
    }

    private void selectData() {
        controller.showLoading();
        // The first OrderBody argument is passed empty; only the typed name is filled in.
        getP().orderList(PreManager.instance(context).getUserId(), new OrderBody("", productName));
    }

    public void orderList(boolean isSuccess, OrderBean orderBean, NetError error) {
        // isSuccess is checked before the bean is touched. A failed request, a nonzero code and an
        // empty list all end in the empty view.
        if (isSuccess && orderBean.getCode() == 0 && CollectionUtils.isNotEmpty(orderBean.getData())) {
            showContent(controller);
            datas = orderBean.getData();
            // A new adapter is built for each result instead of refreshing the previous one.
            adapter = new OrderAdapter(context, datas);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The id is turned into a string with "" + because OrderInfoActivity reads it
                    // back with getStringExtra.
                    bundle.putString("orderId", "" + datas.get(position).getOrderId());
                    readyGo(OrderInfoActivity.class, bundle);
                }
            });
        } else {
            showEmpty(controller);
        }

    }

    @Override
    public OrderSearchPresent newP() {
        return new OrderSearchPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_search;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View view) {
        // Hides the keyboard using the given view's window token; flag 0 asks for no special
        // hiding behaviour.
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
