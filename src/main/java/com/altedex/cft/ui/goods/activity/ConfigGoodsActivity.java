/*
 * Shows an order confirmation screen for one goods item and places the order. initData fills the
 * item view from intent extras and starts two requests. The address callback picks a recipient.
 * The coupon callback picks a discount and then requests the user data, so detail computes the
 * payable total only after couponMoney is set. The confirm button reads the fields these callbacks
 * share, along with any address chosen through the EventBus event, to build the order body. The
 * save-order reply either opens the payment screen or asks the user to confirm a direct purchase.
 */
package com.altedex.cft.ui.goods.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.cft.R;
import com.altedex.cft.body.CouponBody;
import com.altedex.cft.body.DirectBody;
import com.altedex.cft.body.SaveOrderBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.event.SelectedAddressEvent;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.CouponBean;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.ConfigGoodsPresent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfigGoodsActivity extends XActivity<ConfigGoodsPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_goodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_goodsSpecifcation)
    TextView tvGoodsSpecifcation;
    @BindView(R.id.tv_goodsMoney)
    TextView tvGoodsMoney;
    @BindView(R.id.edit_note)
    TextInputEditText editNote;
    @BindView(R.id.tv_earnestMoney)
    TextView tvEarnestMoney;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;

    /**
     * Supplied by the caller under the intent key goodsInfo. Its group-buy price is the base
     * price, and its product id both selects the coupon and keys the order.
     */
    private GoodsInfoBean.GoodsInfo goodsInfo;
    String specifcation = "";
    String pic = "";
    /**
     * Replaced by the intent's list in initData. Each entry is split on commas at order time into
     * one SkusBean.
     */
    List<String> skus = new ArrayList<>();
    /**
     * Formats every amount shown to two decimal places, so 5 becomes 5.00.
     */
    DecimalFormat format = new DecimalFormat("0.00");
    double goodsMoney = 0.00;
    double earnestMoney = 0.00;
    double couponMoney = 0.00;
    double totalMoney = 0.00;
    /**
     * -1 means no recipient yet, and the confirm button refuses to submit while it holds this
     * value.
     */
    private int addressId = -1;
    /**
     * Stays 0 when no coupon matches the item, and is sent in the order as it is.
     */
    private int couponId = 0;
    private String userName = "";
    private String phone = "";
    DepositPayBean.DepositPay depositPay;

    @Override
    public int getLayoutId() {
        return R.layout.layout_config_goods;
    }

    @Override
    public ConfigGoodsPresent newP() {
        return new ConfigGoodsPresent();
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("确认订单");
        // The extras must be read before any request starts, because the coupon callback compares
        // coupons against goodsInfo's product id.
        goodsInfo = (GoodsInfoBean.GoodsInfo) getIntent().getSerializableExtra("goodsInfo");
        specifcation = getIntent().getStringExtra("specifcation");
        pic = getIntent().getStringExtra("pic");
        skus = getIntent().getStringArrayListExtra("skus");
        ILFactory.getLoader().loadNet(ivGoodsPic,pic,null);
        tvGoodsName.setText(goodsInfo.getName());
        tvGoodsMoney.setText("￥"+format.format(goodsInfo.getGroupBuy()));
        tvGoodsSpecifcation.setText(specifcation);
        // goodsMoney is the starting point for the total computed in detail.
        goodsMoney = goodsInfo.getGroupBuy();
        getP().addressList(PreManager.instance(context).getUserId());
        // Only the coupon reply goes on to request user data, so the address list loads
        // independently of the total.
        getP().coupons(PreManager.instance(context).getUserId(),new CouponBody(1));
    }

    //地址列表
    public void addressList(boolean isSuccess, AddressBean bean, NetError error){
        if (isSuccess){
            // A failed request, a non-zero code or an empty list leaves addressId at -1 and the
            // labels unchanged.
            if (bean.getCode() == 0&& CollectionUtils.isNotEmpty(bean.getData())){
                boolean hasDefault = false;
                // The loop does not stop at a match, so if several entries are flagged default,
                // the last one wins.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getIsDefault() == 1){
                        userName = bean.getData().get(i).getUserName();
                        phone = bean.getData().get(i).getUserPhone();
                        tvUser.setText("收货人："+bean.getData().get(i).getUserName()+"  "+bean.getData().get(i).getUserPhone());
                        tvAddress.setText("收货地址："+bean.getData().get(i).getDetailedAddress());
                        addressId = bean.getData().get(i).getAddressId();
                        hasDefault = true;
                    }
                }
                // If no entry is the default, the first address in the list is used.
                if (!hasDefault){
                    userName = bean.getData().get(0).getUserName();
                    phone = bean.getData().get(0).getUserPhone();
                    addressId = bean.getData().get(0).getAddressId();
                    tvUser.setText("收货人："+bean.getData().get(0).getUserName()+"  "+bean.getData().get(0).getUserPhone());
                    tvAddress.setText("收货地址："+bean.getData().get(0).getDetailedAddress());
                }
            }
        }
    }

    //地址选择事件
    @Subscribe
    public void onEvent(SelectedAddressEvent event){
        // Overwrites whatever the address list chose. This handler runs only while the activity is
        // registered, which happens in onCreate.
        userName = event.getAddress().getUserName();
        phone = event.getAddress().getUserPhone();
        addressId = event.getAddress().getAddressId();
        tvUser.setText("收货人："+event.getAddress().getUserName()+"  "+event.getAddress().getUserPhone());
        tvAddress.setText("收货地址："+event.getAddress().getDetailedAddress());
    }

    //优惠券列表
    public void coupons(boolean isSuccess, CouponBean bean, NetError error){
        if (isSuccess && bean.getCode() == 0&& CollectionUtils.isNotEmpty(bean.getData())){
            // The loop has no break, so the last coupon for this product id wins. If none match,
            // couponId and couponMoney stay 0 and the label keeps its layout text.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getProductId() == goodsInfo.getProductId()){
                    couponId = bean.getData().get(i).getCouponId();
                    couponMoney = bean.getData().get(i).getCouponMoney();
                    tvCoupon.setText("-￥"+format.format(bean.getData().get(i).getCouponMoney()));
                }
            }
        }else {
            tvCoupon.setText("您暂无可用优惠券");
        }
        // Called in both branches, so the total is always computed after the coupon is settled.
        getP().detail(PreManager.instance(context).getUserId());
    }

    //用户数据
    public void detail(boolean isSuccess, UserBean bean, NetError error){
        // Example: price 100.00 and coupon 10.00 give 90.00. A totalFront of -30 becomes 30.00
        // earnest money, leaving 60.00 to pay. Without the user's data no earnest money is taken.
        totalMoney = goodsMoney - couponMoney;
        // On failure, earnestMoney keeps its earlier value and its label is not updated.
        if (isSuccess && bean.getCode() == 0){
            earnestMoney = Math.abs(bean.getData().getTotalFront());
            // The cap stops the earnest money from exceeding what is left after the coupon.
            if (earnestMoney > totalMoney){
                earnestMoney = totalMoney;
            }
            tvEarnestMoney.setText("-￥"+format.format(earnestMoney));
        }
        totalMoney = totalMoney - earnestMoney;
        // A coupon larger than the price can make the total negative; in that case it is shown and
        // sent as 0.00.
        if (totalMoney <= 0){
            totalMoney = 0.00;
        }
        tvTotalMoney.setText("￥"+format.format(totalMoney));
    }

    @OnClick({R.id.iv_title_back, R.id.rl_address,R.id.btn_config})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_address:
                readyGo(SelectedAddressActivity.class);
                break;
            case R.id.btn_config:
                // Blocks submission until a recipient exists, either from the list or from the
                // selection screen.
                if (addressId == -1){
                    showToast(context,"请添加一个收货地址",1);
                    return;
                }
                SaveOrderBody saveOrderBody = new SaveOrderBody();
                saveOrderBody.setActualPayAmount(totalMoney);
                saveOrderBody.setAddressId(addressId);
                // The address sent is the label text, including its display prefix.
                saveOrderBody.setAddress(tvAddress.getText().toString());
                saveOrderBody.setBuyerNotes(editNote.getText().toString());
                saveOrderBody.setCouponId(couponId);
                saveOrderBody.setFrontAmount(earnestMoney);
                saveOrderBody.setPreferentialAmount(couponMoney);
                // The order always carries a quantity of one.
                saveOrderBody.setProductCount(1);
                saveOrderBody.setUserName(userName);
                saveOrderBody.setUserPhone(phone);
                List<SaveOrderBody.SkusBean> skuslist = new ArrayList<>();
                // Each entry must contain a comma: the parts before and after it become the
                // SkusBean's two arguments, so "a,b" gives a and b. An entry without a comma
                // throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < skus.size(); i++) {
                    String[] arrs = skus.get(i).split(",");
                    skuslist.add(new SaveOrderBody.SkusBean(arrs[0],arrs[1]));
                }
                saveOrderBody.setSkus(skuslist);
                // Every branch of saveOrder closes the progress dialog opened here.
                showSweetDialog(context);
                getP().saveOrder(PreManager.instance(context).getUserId(),goodsInfo.getProductId()+"",saveOrderBody);
                break;
        }
    }

    //保存订单
    public void saveOrder(boolean isSuccess, DepositPayBean bean, NetError error){
        if (isSuccess){
            if (bean.getCode() == 0){
                depositPay = bean.getData();
                // A value of 1 passes the returned payment data to GoodsPayActivity and closes
                // this screen. Any other value asks the user to confirm a purchase that needs no
                // payment.
                if (bean.getData().getIsNeedPay() == 1){//需要支付
                    hideSweetDialog(0,"");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean",bean.getData());
                    readyGo(GoodsPayActivity.class,bundle);
                    finish();
                }else {//不需要支付
                    hideSweetDialog(0,"");
                    final AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(context);
                    normalDialog.setTitle("无需支付，是否购买");
                    normalDialog.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Sends the money, subject and trade id from the save reply,
                                    // and the result arrives in direct.
                                    getP().direct(PreManager.instance(context).getUserId(),new DirectBody(bean.getData().getMoney(),bean.getData().getSubject(),bean.getData().getTradeId()));
                                }
                            });
                    // Cancelling only closes the dialog and makes no further request.
                    normalDialog.setNegativeButton("取消", null);
                    // 显示
                    normalDialog.show();
                }
            }else {
                hideSweetDialog(1,"");
                showToast(context,bean.getMsg(),1);
            }
        }else {
            hideSweetDialog(1,"");
        }
    }

    /**
     * Closes the screen only when the code is 0. Other codes show the server message, and a failed
     * request shows the network error.
     */
    public void direct(boolean isSuccess, BaseModel bean, NetError error){
        if (isSuccess){
            if (bean.getCode() == 0){
                showToast(context,"购买成功",1);
                finish();
            }else {
                showToast(context,bean.getMsg(),1);
            }
        }else {
            showToast(context,error.getErrorMessage(),1);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be registered before any address event is posted, or onEvent is never called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
