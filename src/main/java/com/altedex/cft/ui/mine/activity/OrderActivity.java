/*
 * Shows the user's orders in three tabs and loads them through OrderPresent. It also reacts to row
 * actions posted on the EventBus. The selected tab is kept in index. btnStyle repaints the tabs
 * and then calls selectData, so the first setup, every tab change and each return to the screen
 * fetch the list again. The presenter answers through orderList and takeOver, which swap the
 * adapter or show the empty state. An OrderOptionEvent either confirms receipt and reloads, or
 * opens one of two after-sales screens with the order attached.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.altedex.cft.body.OrderBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.OrderOptionEvent;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.present.OrderPresent;
import com.altedex.cft.ui.mine.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderActivity extends XActivity<OrderPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_tabLeft)
    TextView tvTabLeft;
    @BindView(R.id.tv_tabMid)
    TextView tvTabMid;
    @BindView(R.id.tv_tabRight)
    TextView tvTabRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;
    OrderAdapter adapter;
    Bundle bundle;


    /**
     * Selected tab, 1 to 3. It is also 1 when the launching intent has no "index" extra.
     */
    private int index = 1;
    String productName = "";

    private void initContentLayout() {
        // initData runs this first because showLoading and showEmpty need these views already set
        // on the controller.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    private int listTempIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        controller.showLoading();
        index = getIntent().getIntExtra("index", 1);
        tvTitle.setText("我的订单");

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.nav_search);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // btnStyle also sends the first list request.
        btnStyle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from a detail, search or after-sales screen reloads the list, so changed order
        // states show up.
        selectData();
    }

    private void selectData() {
        // Tab 1 sends an empty status string, and tabs 2 and 3 send "2" and "3". For example,
        // index 3 with productName "" gives OrderBody("3", "").
        getP().orderList(PreManager.instance(context).getUserId(), new OrderBody(index == 1 ? "" : "" + index, productName));
    }


    @Override
    public OrderPresent newP() {
        return new OrderPresent();
    }


    List<OrderBean.Order> datas = new ArrayList<>();

    public void orderList(boolean isSuccess, OrderBean model, NetError error) {
        // The content view shows only when the call succeeded, the code is 0 and at least one
        // order came back. Any other result shows the empty view. Because isSuccess is checked
        // first, the model is not read after a failed call.
        if (isSuccess && model.getCode() == 0 && CollectionUtils.isNotEmpty(model.getData())) {
            showContent(controller);
            datas = model.getData();
            adapter = new OrderAdapter(context, datas);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {

                Bundle bundle = new Bundle();
                // The click reads the datas field, which holds the latest response, and sends the
                // order id as a string extra.
                bundle.putString("orderId", datas.get(position).getOrderId() + "");
                readyGo(OrderInfoActivity.class, bundle);
            });


        } else {
            showEmpty(controller);
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so events arrive for the whole life of
     * this screen, even while another screen covers it.
     */
    @Subscribe
    public void onEvent(OrderOptionEvent event) {
        // The event index is a position in the list of the screen that posted it.
        listTempIndex = event.getIndex();
        // Status 0 confirms receipt. Any other status opens after-sales: afterSalesStatus 0 opens
        // the request form, and any other value opens the read-only details.
        if (event.getStatus() == 0) {//收货
            getP().takeOver(PreManager.instance(context).getUserId(), event.getOrderId());
        } else {//售后

            if (event.getOrder().getAfterSalesStatus() == 0) {

                bundle = new Bundle();
                bundle.putSerializable("order", event.getOrder());
                readyGo(OrderFeedbackCommitActivity.class, bundle);
            } else {
                bundle = new Bundle();
                bundle.putSerializable("order", event.getOrder());
                readyGo(OrderFeedbackInfoActivity.class, bundle);
            }


        }
    }

    public void takeOver(boolean isSuccess, BaseModel model, NetError error) {
        // Code 0 reports receipt and fetches the current tab again. A non-zero code shows the
        // server message. A failed request shows nothing.
        if (isSuccess) {
            if (model.getCode() == 0) {
                showToast(context, "收货完成", 0);
                selectData();

            } else {
                showToast(context, model.getMsg(), 1);
            }
        }
    }


    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.tv_tabLeft, R.id.tv_tabMid, R.id.tv_tabRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                readyGo(OrderSearchActivity.class);
                break;
            case R.id.tv_tabLeft:
                index = 1;
                btnStyle();
                break;
            case R.id.tv_tabMid:
                index = 2;
                btnStyle();
                break;
            case R.id.tv_tabRight:
                index = 3;
                btnStyle();
                break;
        }
    }


    /**
     * The selected tab gets white text and the filled background. The other two get light text and
     * the outlined variant, and the end tabs use their own edge shapes. For example, with index 2
     * the middle tab is filled and both ends are outlined.
     */
    private void btnStyle() {
        tvTabLeft.setTextColor(index == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));
        tvTabMid.setTextColor(index == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));
        tvTabRight.setTextColor(index == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_light_dark));

        tvTabLeft.setBackgroundResource(index == 1 ? R.drawable.view_tag_black_left : R.drawable.view_circle_tag_black_left);
        tvTabMid.setBackgroundResource(index == 2 ? R.drawable.view_tag_black : R.drawable.view_circle_tag_black);
        tvTabRight.setBackgroundResource(index == 3 ? R.drawable.view_tag_black_right : R.drawable.view_circle_tag_black_right);
        // Because styling and fetching happen together, every call to btnStyle also sends a
        // network request.
        selectData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
