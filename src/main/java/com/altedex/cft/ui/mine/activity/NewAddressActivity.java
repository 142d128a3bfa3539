/*
 * Shows a form for adding a new shipping address or editing an existing one, chosen by the
 * "isEdit" intent extra. In edit mode the fields are prefilled from the serialized address in the
 * "bean" extra, whose id is later sent with the update. The region is not typed: tapping it opens
 * PoiActivity, and the choice comes back as a SelectedCityEvent on EventBus. That is why the
 * activity registers in onCreate and unregisters in onDestroy. Saving checks the typed fields,
 * sends the values through the presenter, and finishes when the server returns code 0.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.NewAddressBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.SelectedCityEvent;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.present.NewAddressPresent;
import com.altedex.cft.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewAddressActivity extends XActivity<NewAddressPresent> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_userName)
    TextInputEditText editUserName;
    @BindView(R.id.edit_phone)
    TextInputEditText editPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edit_address)
    TextInputEditText editAddress;
    /**
     * Set only from the intent; in add mode it can be null and is not read.
     */
    private AddressBean.Address bean;

    @Override
    public int getLayoutId() {
        return R.layout.layout_new_address;
    }

    /**
     * Defaults to false when the extra is absent, which gives add mode.
     */
    private boolean isEdit = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        bean = (AddressBean.Address) getIntent().getSerializableExtra("bean");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
        // Edit mode reads bean, so a caller that passes "isEdit" true must also pass "bean".
        if (isEdit) {
            tvTitle.setText("修改收货地址");
            editUserName.setText(bean.getUserName());
            editPhone.setText(bean.getUserPhone());
            tvCity.setText(bean.getRegion());
            editAddress.setText(bean.getDetailedAddress());
        } else {
            tvTitle.setText("添加收货地址");
        }
    }

    @Override
    public NewAddressPresent newP() {
        return new NewAddressPresent();
    }


    @OnClick({R.id.iv_title_back, R.id.tv_city, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_city:
                // No result is awaited here; the chosen city arrives through onEvent.
                readyGo(PoiActivity.class);
                break;
            case R.id.tv_right:
                // Checks run in the order name, phone, address and stop at the first empty one
                // with a toast. The region text is sent as shown, without a check.
                if (StringUtils.isEmpty(editUserName.getText().toString())) {
                    showToast(context, "请输入收货人姓名", 1);
                    return;
                }
                if (StringUtils.isEmpty(editPhone.getText().toString())) {
                    showToast(context, "请输入联系电话", 1);
                    return;
                }
                if (StringUtils.isEmpty(editAddress.getText().toString())) {
                    showToast(context, "请输入收货地址", 1);
                    return;
                }
                if (isEdit) {
                    // An update differs from a save only in also sending the existing address id,
                    // turned into a string by concatenation. NewAddressBody takes address, region,
                    // name and phone in that order.
                    getP().addressUpdate(PreManager.instance(context).getUserId(), bean.getAddressId() + "", new NewAddressBody(editAddress.getText().toString(), tvCity.getText().toString(), editUserName.getText().toString(), editPhone.getText().toString()));
                } else {
                    getP().addressSave(PreManager.instance(context).getUserId(), new NewAddressBody(editAddress.getText().toString(), tvCity.getText().toString(), editUserName.getText().toString(), editPhone.getText().toString()));
                }
                break;
        }
    }

    /**
     * Replaces the region text with the city from the posted event. Events arrive only while
     * registered, between onCreate and onDestroy.
     */
    @Subscribe
    public void onEvent(SelectedCityEvent event) {
        tvCity.setText(event.getCity());
    }

    /**
     * Code 0 confirms and closes the form; other codes show the server's message.
     */
    public void addressSave(boolean isSuc, BaseModel bean, NetError error) {
        if (isSuc) {
            if (bean.getCode() == 0) {
                showToast(context, "保存成功", 0);
                finish();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        }
    }

    /**
     * Handles the update request the same way addressSave handles a save.
     */
    public void addressUpdate(boolean isSuc, BaseModel bean, NetError error) {
        if (isSuc) {
            if (bean.getCode() == 0) {
                showToast(context, "保存成功", 0);
                finish();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate still puts the subscriber in place before PoiActivity
        // can be opened and post a selection.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
