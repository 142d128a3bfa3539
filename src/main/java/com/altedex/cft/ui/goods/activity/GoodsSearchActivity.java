/*
 * Searches goods by product name for the current user and lists the results. initData gives the
 * state controller its loading and empty views and starts on the empty state. Pressing the
 * keyboard's search action copies the text into productName and calls selectData, which shows
 * loading and sends the query through the presenter. The answer comes back in search, which either
 * fills the list with a new adapter or returns to the empty state. Tapping an item opens
 * GoodsInfoActivity with that item's product id.
 */
package com.altedex.cft.ui.goods.activity;

import android.app.Activity;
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

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.SearchGoodsBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.present.SearchGoodsPresent;
import com.altedex.cft.ui.goods.adapter.ClassRightAdapter;

import org.apache.commons.collections4.CollectionUtils;

public class GoodsSearchActivity extends XActivity<SearchGoodsPresent> {


    @BindView(R.id.edit_sarch)
    TextInputEditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ClassRightAdapter adapter;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * 初始化
     */
    private void initContentLayout() {
        // Both views are inflated without a parent; the controller shows whichever state is
        // requested later.
        View loadingView = View.inflate(context, R.layout.view_loading, null);
        View emptyView = View.inflate(context, R.layout.layout_state_empty, null);
        controller.loadingView(loadingView);
        controller.emptyView(emptyView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        showEmpty(controller);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Only the search action is consumed; returning false for other actions leaves their
        // default handling in place. An empty box still sends a query, with an empty name.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {

            // 点击搜索按键后的操作
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索的时候隐藏软键盘
                hideKeyboard(v);
                productName = editSearch.getText().toString();
                selectData();
                return true;
            }

            return false;
        });
    }


    String productName = "";

    private void selectData() {
        controller.showLoading();
        getP().search(PreManager.instance(context).getUserId(), new SearchGoodsBody(productName));
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_order_search;
    }


    public void search(boolean isResult, GoodsListBean bean, NetError error) {

        // The checks short-circuit, so bean is read only when isResult is true. A failed request,
        // a nonzero code and an empty list all end in the empty state, and earlier results are not
        // kept.
        if (isResult && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            adapter = new ClassRightAdapter(bean.getData());
            recyclerView.setAdapter(adapter);

            // The listener reads from the same bean the adapter was built from, so position
            // indexes that result list; the id is passed on as a string.
            adapter.setOnItemClickListener((adapter, view, position) -> {

                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getData().get(position).getProductId() + "");
                readyGo(GoodsInfoActivity.class, bundle);
            });

        } else {
            showEmpty(controller);
        }
    }

    @Override
    public SearchGoodsPresent newP() {
        return new SearchGoodsPresent();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Uses the window token of the view that raised the action to dismiss the keyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
