/*
 * Lists the user's delivery addresses and routes edit, set-default and delete actions on them.
 * AddressOptionEvent messages from the EventBus reach onEvent. onEvent turns each one into a
 * navigation, a set-default request or a confirmed delete request through the presenter. Replies
 * to those requests come back in addressDelete and setDefault, and on success they refetch the
 * list into addressList. The list is also refetched whenever the activity restarts, so changes
 * made in NewAddressActivity show up on return.
 */
package com.altedex.cft.ui.mine.activity;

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

import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.AddressOptionEvent;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.present.AddressPresent;
import com.altedex.cft.ui.mine.adapter.AddressAdapter;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//收货地址
public class AddressActivity extends XActivity<AddressPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.controller)
    XStateController controller;

    AddressAdapter adapter;

    /**
     * Must run before showLoading in initData, because the controller needs its loading and empty
     * views before it can show either state.
     */
    private void initContentLayout(){
        controller.loadingView(View.inflate(context, R.layout.view_loading,null));
        controller.emptyView(View.inflate(context,R.layout.layout_state_empty, null));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initContentLayout();
        // The loading view stays until addressList swaps it for the list or for the empty view.
        controller.showLoading();
        tvTitle.setText("收货地址");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("创建新地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().addressList(PreManager.instance(context).getUserId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches on return from another screen, for example after an address is saved in
        // NewAddressActivity.
        getP().addressList(PreManager.instance(context).getUserId());
    }

    @Override
    public AddressPresent newP() {
        return new AddressPresent();
    }

    public void addressList(boolean isOk, AddressBean bean, NetError error){
        // A failed call, a nonzero code and an empty list all end in the empty view, so the
        // loading state does not stay on screen.
        if(isOk && bean.getCode() == 0){
            if(CollectionUtils.isNotEmpty(bean.getData())){
                showContent(controller);
                // A new adapter is built for each reply and replaces the whole list.
                adapter = new AddressAdapter(bean.getData());
                recyclerView.setAdapter(adapter);
            }else{
                showEmpty(controller);
            }
        }else{
            showEmpty(controller);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right:  //创建新地址
                readyGo(NewAddressActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(AddressOptionEvent event) {
        // Index 1 opens NewAddressActivity in edit mode with the address. Index 3 asks for the
        // address to become the default. Any other index asks for confirmation before deleting.
        if(event.getIndex() == 1){  //编辑
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",event.getAddress());
            bundle.putBoolean("isEdit",true);
            readyGo(NewAddressActivity.class,bundle);
        }else if (event.getIndex() == 3){
            getP().setDefault(PreManager.instance(context).getUserId(),""+event.getAddress().getAddressId());
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("是否确认删除此地址？");
            // The delete request is sent only from the confirm button. Cancel just closes the
            // dialog.
            builder.setPositiveButton("确认", (dialog, which) ->
                    getP().addressDelete(PreManager.instance(context).getUserId(), ""+event.getAddress().getAddressId()));
            builder.setNegativeButton("取消",null);
            builder.show();
        }
    }

    public void addressDelete(boolean isOk, BaseModel bean, NetError error){  //删除地址
        // A failed call shows nothing. Code 0 refetches the list so the removed address drops out;
        // any other code toasts the server message.
        if(isOk){
            if(bean.getCode() == 0){
                getP().addressList(PreManager.instance(context).getUserId());
            }else{
                showToast(context,bean.getMsg(),1);
            }
        }
    }

    public void setDefault(boolean isOk, BaseModel bean, NetError error){  //设为默认地址
        // Handled the same way as addressDelete. The refetch shows which address is now the
        // default.
        if(isOk){
            if(bean.getCode() == 0){
                getP().addressList(PreManager.instance(context).getUserId());
            }else{
                showToast(context,bean.getMsg(),1);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Events therefore reach this activity for
        // as long as it exists, including while it is stopped behind NewAddressActivity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
