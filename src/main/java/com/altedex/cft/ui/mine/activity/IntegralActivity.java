/*
 * Shows the user's points balance and points history. On creation and on every restart it asks the
 * presenter for the account detail and for the points list, both keyed by the user id stored in
 * PreManager. detail and pointsList handle those results; each is given an isOk flag, a response
 * bean and a NetError. detail saves the user data and shows the points total, while pointsList
 * either fills the RecyclerView or switches the state controller to its empty view. The header
 * buttons close the screen, open the help page or open IntegralBuyActivity.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.data.UserData;
import com.altedex.cft.mobel.IntegralBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.IntegralPresent;
import com.altedex.cft.ui.mine.adapter.IntegralAdapter;

import org.apache.commons.collections4.CollectionUtils;

public class IntegralActivity extends XMainActivity<IntegralPresent> {

    @BindView(R.id.tv_integralNum)
    TextView tvIntegralNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    /**
     * A new adapter is built for each non-empty list response, so a restart replaces the old
     * adapter instead of updating it.
     */
    IntegralAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_integral;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The loading and empty layouts are installed first so that showLoading below has the
        // inflated loading view to display.
        initContentLayout();
        controller.showLoading();

        // The layout manager is set before either request goes out, so it is in place when a list
        // response attaches an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The balance and the list are fetched by separate requests, and each one updates its own
        // views.
        getP().detail(PreManager.instance(context).getUserId());
        getP().pointsList(PreManager.instance(context).getUserId());
    }

    private void initContentLayout() {
        View loadingView = View.inflate(context, R.layout.view_loading, null);
        controller.loadingView(loadingView);
        View emptyView = View.inflate(context, R.layout.layout_state_empty, null);
        controller.emptyView(emptyView);
    }


    /**
     * Coming back to this screen, for example after the purchase screen finishes, re-fetches both
     * the balance and the list so that a purchase shows up. The controller is not put back into
     * its loading state here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getP().detail(PreManager.instance(context).getUserId());
        getP().pointsList(PreManager.instance(context).getUserId());

    }

    @Override
    public IntegralPresent newP() {
        return new IntegralPresent();
    }

    @OnClick({R.id.iv_back, R.id.iv_help, R.id.btn_buyIntegral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                Bundle bundle = new Bundle();
                bundle.putInt("type",9);
                readyGo(WebActivity.class,bundle);
                break;
            case R.id.btn_buyIntegral:
                readyGo(IntegralBuyActivity.class);
                break;
        }
    }

    /**
     * 账户详情
     *
     * @param isOk
     * @param bean
     * @param error
     */
    public void detail(boolean isOk, UserBean bean, NetError error) {

        // A failed request or a non-zero code is ignored, so the balance text keeps whatever it
        // showed before.
        if (isOk) {
            if (bean.getCode() == 0) {
                // The returned user data is persisted through UserData as well as displayed.
                UserData.saveUserData(context, bean.getData());
                // Appending "" converts the points value into a String for setText.
                tvIntegralNum.setText(bean.getData().getPoints() + "");
            }
        }
    }

    public void pointsList(boolean isOk, IntegralBean bean, NetError error) {
        if (isOk) {
            if (bean.getCode() == 0) {
                // Content is shown only for a successful response with code 0 and a non-empty
                // list. A failed request, a non-zero code, a null list or an empty list all end in
                // the empty view.
                if (CollectionUtils.isNotEmpty(bean.getData())) {
                    showContent(controller);
                    adapter = new IntegralAdapter(context, bean.getData());
                    recyclerView.setAdapter(adapter);
                } else {
                    showEmpty(controller);
                }
            } else {
                showEmpty(controller);
            }
        } else {
            showEmpty(controller);
        }
    }
}
