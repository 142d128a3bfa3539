/*
 * Shows the user's shipping addresses so one can be picked, and lets the user add, edit, delete or
 * mark an address as default. initData and onRestart ask the presenter for the list by user ID,
 * and the presenter answers through addressList, addressDelete and setDefault. addressDelete and
 * setDefault reload the list on success. Tapping an address posts a SelectedAddressEvent and
 * closes the screen. Edit, default and delete requests arrive as AddressOptionEvent over EventBus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package com.altedex.cft.ui.goods.activity;

import android.app.AlertDialog;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.AddressOptionEvent;
import com.altedex.cft.event.SelectedAddressEvent;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.present.SelectedAddressPresent;
import com.altedex.cft.ui.mine.activity.NewAddressActivity;
import com.altedex.cft.ui.mine.adapter.AddressAdapter;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectedAddressActivity extends XActivity<SelectedAddressPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    @Override
    public int getLayoutId() {
        return R.layout.layout_address;
    }

    private void initContentLayout() {
        // The loading and empty views must be set on the controller before showLoading or
        // showEmpty can display them.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null));
    }

    @Override
    public void initData(Bundle bundle) {
        initContentLayout();
        // The loading view stays until addressList switches to the content or the empty view.
        controller.showLoading();
        tvTitle.setText("收货地址");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("创建新地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().addressList(PreManager.instance(context).getUserId());
    }

    /**
     * Reloads when the screen comes back to the front, so an address created or edited in
     * NewAddressActivity shows up in the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getP().addressList(PreManager.instance(context).getUserId());
    }

    @Override
    public SelectedAddressPresent newP() {
        return new SelectedAddressPresent();
    }

    AddressAdapter adapter;

    /**
     * Presenter callback for the list request. The && short-circuits, so bean is read only when
     * isRefresh is true. A false flag, a non-zero code, or an empty or null list all show the
     * empty view. Each successful load builds a fresh adapter.
     */
    public void addressList(boolean isRefresh, AddressBean bean, NetError error) {
        if (isRefresh && bean.getCode() == 0 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            adapter = new AddressAdapter(bean.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the same list the adapter was built from, so it picks the
                    // tapped address.
                    EventBus.getDefault().post(new SelectedAddressEvent(bean.getData().get(position)));
                    finish();
                }
            });
        } else {
            showEmpty(controller);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:
                readyGo(NewAddressActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(AddressOptionEvent event) {
        // Index 1 opens the editor with the address under "bean" and isEdit set to true. Index 3
        // marks the address as default. Any other index asks for confirmation and then deletes.
        if (event.getIndex() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", event.getAddress());
            bundle.putBoolean("isEdit", true);
            readyGo(NewAddressActivity.class, bundle);
        } else if (event.getIndex() == 3) {
            // Appending "" turns the numeric id into the string the presenter takes.
            getP().setDefault(PreManager.instance(context).getUserId(), event.getAddress().getAddressId() + "");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("是否确认删除此地址？");
            // Deletion is requested only when the user confirms; the negative button just closes
            // the dialog.
            builder.setPositiveButton("确认", (dialogInterface, i) -> getP().addressDelete(PreManager.instance(context).getUserId(), event.getAddress().getAddressId() + ""));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * On code 0 the list is reloaded so the deleted address disappears; otherwise the server
     * message is toasted. Nothing happens when isRefresh is false.
     */
    public void addressDelete(boolean isRefresh, BaseModel model, NetError error) {
        if (isRefresh) {
            if (model.getCode() == 0) {
                getP().addressList(PreManager.instance(context).getUserId());
            } else {
                showToast(context, model.getMsg(), 1);
            }
        }
    }

    /**
     * Follows the same flow as addressDelete: reload on code 0 so the new default shows, otherwise
     * toast the message.
     */
    public void setDefault(boolean isRefresh, BaseModel model, NetError error) {
        if (isRefresh) {
            if (model.getCode() == 0) {
                getP().addressList(PreManager.instance(context).getUserId());
            } else {
                showToast(context, model.getMsg(), 1);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so AddressOptionEvent reaches this screen
        // only while it is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
